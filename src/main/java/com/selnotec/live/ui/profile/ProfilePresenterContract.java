/*
 * Types the profile presenter as an MvpPresenter over a view and adds no methods.
 */
package com.selnotec.live.ui.profile;

import com.selnotec.live.base.MvpPresenter;
import com.selnotec.live.base.MvpView;

public interface ProfilePresenterContract<V extends MvpView> extends MvpPresenter<V> {
}
