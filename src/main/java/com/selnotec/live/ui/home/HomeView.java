/*
 * Contract for the home screen: showData takes a NewsFeed, and onLoadMore takes no arguments.
 */
package com.selnotec.live.ui.home;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.news.NewsFeed;

public interface HomeView extends MvpView {
    void showData(NewsFeed feed);
    void onLoadMore();
}
