/*
 * Splash presenter with no behavior beyond BasePresenter; its constructor only passes the
 * AuthStore and CompositeDisposable to the superclass.
 */
package com.selnotec.live.ui.splash;

import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;

import io.reactivex.disposables.CompositeDisposable;

public class SplashPresenterImpl<V extends SplashView> extends BasePresenter<V> implements SplashPresenter<V> {

    public SplashPresenterImpl(AuthStore authStore, CompositeDisposable compositeDisposable) {
        super(authStore, compositeDisposable);
    }

}
