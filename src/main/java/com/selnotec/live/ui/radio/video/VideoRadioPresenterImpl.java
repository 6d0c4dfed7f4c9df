/*
 * Video screen presenter with no behavior of its own; the store and disposable go straight to
 * BasePresenter.
 */
package com.selnotec.live.ui.radio.video;

import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;

public class VideoRadioPresenterImpl<V extends VideoRadioView> extends BasePresenter<V> implements VideoRadioPresenter<V> {
    public VideoRadioPresenterImpl(AuthStore store, io.reactivex.disposables.CompositeDisposable schedulerProvider) {
        super(store, schedulerProvider);
    }
}
