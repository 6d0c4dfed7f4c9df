/*
 * Sample presenter with no behavior beyond BasePresenter; its constructor only passes the
 * AuthStore and CompositeDisposable to the superclass.
 */
package com.selnotec.live.ui.sample;

import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;

import io.reactivex.disposables.CompositeDisposable;

public class SamplePresenterImpl<V extends SampleView> extends BasePresenter<V> implements SamplePresenter<V> {

    public SamplePresenterImpl(AuthStore authStore, CompositeDisposable compositeDisposable) {
        super(authStore, compositeDisposable);
    }

}
