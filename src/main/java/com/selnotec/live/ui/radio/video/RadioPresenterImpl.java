package com.selnotec.live.ui.radio.video;

import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;

/**
 * Only passes the store and scheduler provider to the base presenter.
 */
public class RadioPresenterImpl<V extends RadioView> extends BasePresenter<V> implements RadioPresenter<V> {
    public RadioPresenterImpl(AuthStore store, io.reactivex.disposables.CompositeDisposable schedulerProvider) {
        super(store, schedulerProvider);
    }
}
