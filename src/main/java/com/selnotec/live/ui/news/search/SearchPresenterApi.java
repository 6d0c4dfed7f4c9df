/*
 * Presenter contract for SearchView screens that adds nothing beyond MvpPresenter.
 */
package com.selnotec.live.ui.news.search;

import com.selnotec.live.base.MvpPresenter;

public interface SearchPresenterApi<V extends SearchView> extends MvpPresenter<V> {

}
