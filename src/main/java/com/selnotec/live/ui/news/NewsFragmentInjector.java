/*
 * Writes dependencies straight into package-visible fields of a NewsFragment, one static method
 * per field, with no checks, so each call overwrites whatever the field held. Several method names
 * do not match the fields they fill, so read the body before wiring a new dependency.
 */
package com.selnotec.live.ui.news;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnotec.live.ui.home.NewsPostAdapter;
import com.selnotec.live.ui.home.NormalPostAdapter;
import com.selnotec.live.ui.home.PrioritizeNewsAdapter;

/**
 * Assigns the injected dependencies to the fields of a {@link NewsFragment}.
 */
public final class NewsFragmentInjector {

    public static void setMainLayoutManager(NewsFragment fragment, LinearLayoutManager mainLayoutManager) {
        // The main layout manager is stored as prioritizeLayoutManager.
        fragment.prioritizeLayoutManager = mainLayoutManager;
    }

    public static void setNewsPostAdapter(NewsFragment fragment, NewsPostAdapter newsPostAdapter) {
        // The first NewsPostAdapter becomes newsAdapter; setSecondNewsPostAdapter fills a
        // different field with the same type.
        fragment.newsAdapter = newsPostAdapter;
    }

    public static void setNormalPostAdapter(NewsFragment fragment, NormalPostAdapter normalPostAdapter) {
        // The normal post adapter goes into topViewsFrameAdapter.
        fragment.topViewsFrameAdapter = normalPostAdapter;
    }

    public static void setPrioritizeNewsAdapter(NewsFragment fragment, PrioritizeNewsAdapter prioritizeNewsAdapter) {
        fragment.prioritizeAdapter = prioritizeNewsAdapter;
    }

    public static void setEventAdapter(NewsFragment fragment, EventAdapter eventAdapter) {
        fragment.eventAdapter = eventAdapter;
    }

    /**
     * The presenter is typed to NewsView, which must match the field's declared type in
     * NewsFragment.
     */
    public static void setPresenter(NewsFragment fragment, NewsPresenter<NewsView> presenter) {
        fragment.presenter = presenter;
    }

    public static void setSecondLayoutManager(NewsFragment fragment, LinearLayoutManager secondLayoutManager) {
        // All three second setters fill the suggest fields: layout manager, news adapter and frame
        // adapter.
        fragment.suggestLayoutManager = secondLayoutManager;
    }

    public static void setSecondNewsPostAdapter(NewsFragment fragment, NewsPostAdapter secondNewsPostAdapter) {
        fragment.suggestNewsAdapter = secondNewsPostAdapter;
    }

    public static void setSecondNormalPostAdapter(NewsFragment fragment, NormalPostAdapter secondNormalPostAdapter) {
        fragment.suggestFrameAdapter = secondNormalPostAdapter;
    }

    public static void setThirdLayoutManager(NewsFragment fragment, LinearLayoutManager thirdLayoutManager) {
        // The third layout manager becomes newsLayoutManager.
        fragment.newsLayoutManager = thirdLayoutManager;
    }

    public static void setFourthLayoutManager(NewsFragment fragment, LinearLayoutManager fourthLayoutManager) {
        // The fourth layout manager becomes eventLayoutManager.
        fragment.eventLayoutManager = fourthLayoutManager;
    }
}
