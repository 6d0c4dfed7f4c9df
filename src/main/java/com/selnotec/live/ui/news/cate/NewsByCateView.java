/*
 * Callbacks the category presenter uses: append a page of news and stop the refresh spinner.
 */
package com.selnotec.live.ui.news.cate;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.model.NewsItem;

import java.util.List;

public interface NewsByCateView extends MvpView{
    void showNews(List<NewsItem> news);
    void stopRefreshing();
}
