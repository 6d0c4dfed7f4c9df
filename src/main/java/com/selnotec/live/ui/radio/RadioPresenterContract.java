/*
 * Types the radio presenter as an MvpPresenter over a view and adds no methods.
 */
package com.selnotec.live.ui.radio;

import com.selnotec.live.base.MvpPresenter;
import com.selnotec.live.base.MvpView;

public interface RadioPresenterContract<V extends MvpView> extends MvpPresenter<V> {

}
