/*
 * Presenter contract for the category screen; it adds nothing beyond MvpPresenter.
 */
package com.selnotec.live.ui.podcard.category.subcate;

import com.selnotec.live.base.MvpPresenter;

public interface PodcastSubCatePresenter<V extends PodcastSubCateView> extends MvpPresenter<V> {
}
