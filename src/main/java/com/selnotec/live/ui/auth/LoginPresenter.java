/*
 * Login presenter with no behaviour beyond BasePresenter, which receives the AuthStore and the
 * CompositeDisposable.
 */
package com.selnotec.live.ui.auth;

import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;

public class LoginPresenter<V extends LoginView> extends BasePresenter<V> implements LoginPresenterContract<V> {

    public LoginPresenter(AuthStore authStore, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(authStore, compositeDisposable);
    }
}
