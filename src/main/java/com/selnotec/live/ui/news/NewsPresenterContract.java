package com.selnotec.live.ui.news;

import com.selnotec.live.base.MvpPresenter;

/**
 * Presenter contract for the news screen, with no members of its own.
 */
public interface NewsPresenterContract<V extends NewsView> extends MvpPresenter<V> {
}
