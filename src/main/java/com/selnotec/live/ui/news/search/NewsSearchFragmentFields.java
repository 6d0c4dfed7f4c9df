/*
 * Static setters that write NewsSearchFragment's package-private dependency fields from outside
 * the fragment. Each method assigns exactly one field and does nothing else. Whatever calls them
 * must do so before bindViews attaches the presenter and before initView installs the adapters and
 * layout managers.
 */
package com.selnotec.live.ui.news.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnotec.live.ui.home.NewsPostAdapter;
import com.selnotec.live.ui.home.PrioritizeNewsAdapter;

public final class NewsSearchFragmentFields {
  public static void setPrioritizeLayoutManager(NewsSearchFragment newsSearchFragment,
      LinearLayoutManager prioritizeLayoutManager) {
    newsSearchFragment.prioritizeLayoutManager = prioritizeLayoutManager;
  }

  public static void setPostAdapter(NewsSearchFragment newsSearchFragment, NewsPostAdapter postAdapter) {
    newsSearchFragment.postAdapter = postAdapter;
  }

  public static void setPrioritizeAdapter(NewsSearchFragment newsSearchFragment,
      PrioritizeNewsAdapter prioritizeAdapter) {
    newsSearchFragment.prioritizeAdapter = prioritizeAdapter;
  }

  public static void setPresenter(NewsSearchFragment newsSearchFragment,
      SearchPresenter<SearchView> presenter) {
    newsSearchFragment.presenter = presenter;
  }

  public static void setSearchLayoutManager(NewsSearchFragment newsSearchFragment,
      LinearLayoutManager searchLayoutManager) {
    newsSearchFragment.searchLayoutManager = searchLayoutManager;
  }

  public static void setNewsAdapter(NewsSearchFragment newsSearchFragment, NewsPostAdapter newsAdapter) {
    newsSearchFragment.newsAdapter = newsAdapter;
  }

  public static void setNewsLayoutManager(NewsSearchFragment newsSearchFragment,
      LinearLayoutManager newsLayoutManager) {
    newsSearchFragment.newsLayoutManager = newsLayoutManager;
  }
}
