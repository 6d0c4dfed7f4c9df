/*
 * Presenter contract for the recent programs screen, adding nothing to MvpPresenter.
 */
package com.selnotec.live.ui.recent;

import com.selnotec.live.base.MvpPresenter;

public interface RecentPresenter<V extends RecentView> extends MvpPresenter<V> {
}
