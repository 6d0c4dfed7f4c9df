/*
 * Presenter for BackView that only passes the auth store and the disposable container to
 * BasePresenter and adds no behaviour of its own.
 */
package com.selnotec.live.ui.main;

import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;

public class BackPresenterImpl<V extends BackView> extends BasePresenter<V> implements BackPresenter<V> {

    public BackPresenterImpl(AuthStore authStore, io.reactivex.disposables.CompositeDisposable disposables) {
        super(authStore, disposables);
    }
}
