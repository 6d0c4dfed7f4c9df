package com.selnotec.live.ui.webloader;

import com.selnotec.live.base.MvpPresenter;

/**
 * MvpPresenter with no methods of its own.
 */
public interface WebLoaderPresenter<V extends WebLoaderView>  extends MvpPresenter<V> {
}
