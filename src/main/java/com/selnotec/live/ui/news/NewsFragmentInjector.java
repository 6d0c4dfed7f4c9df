package com.selnotec.live.ui.news;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnotec.live.ui.home.NewsPostAdapter;
import com.selnotec.live.ui.home.NormalPostAdapter;
import com.selnotec.live.ui.home.PrioritizeNewsAdapter;

/**
 * Assigns the injected dependencies to the fields of a {@link NewsFragment}.
 */
public final class NewsFragmentInjector {

    /**
     * Every field is set by direct assignment, so these fields must stay package-visible in
     * NewsFragment.
     */
    public static void injectMainLayoutManager(NewsFragment fragment, LinearLayoutManager mainLayoutManager) {
        fragment.mainLayoutManager = mainLayoutManager;
    }

    public static void injectNewsPostAdapter(NewsFragment fragment, NewsPostAdapter newsPostAdapter) {
        fragment.newsPostAdapter = newsPostAdapter;
    }

    public static void injectNormalPostAdapter(NewsFragment fragment, NormalPostAdapter normalPostAdapter) {
        fragment.normalPostAdapter = normalPostAdapter;
    }

    public static void injectPrioritizeNewsAdapter(NewsFragment fragment, PrioritizeNewsAdapter prioritizeNewsAdapter) {
        fragment.prioritizeNewsAdapter = prioritizeNewsAdapter;
    }

    public static void injectEventAdapter(NewsFragment fragment, EventAdapter eventAdapter) {
        fragment.eventAdapter = eventAdapter;
    }

    /**
     * The presenter is typed to NewsView2, which must match the field's declared type in
     * NewsFragment.
     */
    public static void injectPresenter(NewsFragment fragment, NewsPresenter<NewsView2> presenter) {
        fragment.presenter = presenter;
    }

    public static void injectSecondLayoutManager(NewsFragment fragment, LinearLayoutManager secondLayoutManager) {
        fragment.secondLayoutManager = secondLayoutManager;
    }

    public static void injectSecondNewsPostAdapter(NewsFragment fragment, NewsPostAdapter secondNewsPostAdapter) {
        fragment.secondNewsPostAdapter = secondNewsPostAdapter;
    }

    public static void injectSecondNormalPostAdapter(NewsFragment fragment, NormalPostAdapter secondNormalPostAdapter) {
        fragment.secondNormalPostAdapter = secondNormalPostAdapter;
    }

    public static void injectThirdLayoutManager(NewsFragment fragment, LinearLayoutManager thirdLayoutManager) {
        fragment.thirdLayoutManager = thirdLayoutManager;
    }

    public static void injectFourthLayoutManager(NewsFragment fragment, LinearLayoutManager fourthLayoutManager) {
        fragment.fourthLayoutManager = fourthLayoutManager;
    }
}
