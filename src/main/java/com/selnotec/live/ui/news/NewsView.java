/*
 * View side of the news screen: it receives a loaded page and a load-more signal.
 */
package com.selnotec.live.ui.news;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.home.HomeContent;

public interface NewsView extends MvpView {
    void showNewsDetail(HomeContent homeContent);

    void onLoadMore();
}
