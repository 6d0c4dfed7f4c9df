package com.selnotec.live.ui.webloader;

import com.selnotec.live.base.MvpPresenter;

/**
 * Raw MvpPresenter with no type argument and no methods of its own.
 */
public interface WebLoaderPresenter  extends MvpPresenter {
}
