/*
 * Presenter contract for the login dialog that adds nothing to MvpPresenter.
 */
package com.selnotec.live.ui.auth;

import com.selnotec.live.base.MvpPresenter;

public interface LoginPresenterContract<V extends LoginView> extends MvpPresenter<V> {
}
