/*
 * Callbacks through which the presenter delivers a full first-page result, and then each further
 * page of items to append.
 */
package com.selnotec.live.ui.news.search;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.model.NewsItem;
import com.selnotec.live.home.HomeTopNews;

import java.util.List;

public interface SearchView extends MvpView {

    void onSearchResult(HomeTopNews news);

    void onNewsListLoaded(List<NewsItem> newsList);
}
