/*
 * Assigns HomeFragment's collaborators from outside the fragment: each static setter writes its
 * argument straight into one field of the target, with no checks and no other effect, so passing
 * null leaves that field null. The fields must be reachable from this package for these writes to
 * work.
 */
package com.selnotec.live.ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

public final class HomeFragmentInjector {
    /**
     * The manager is stored in prioritizeLayoutManager. Setter names and field names do not line
     * up one to one, so check which field a setter writes before changing a call site.
     */
    public static void setLayoutManager(HomeFragment target, LinearLayoutManager v) {
        target.prioritizeLayoutManager = v;
    }

    public static void setItemAnimator(HomeFragment target, SimpleItemAnimator v) {
        target.itemAnimator = v;
    }

    public static void setLifeNewsAdapter(HomeFragment target, LifeNewsAdapter v) {
        target.lifeAdapter = v;
    }

    public static void setNewsPostAdapter(HomeFragment target, NewsPostAdapter v) {
        target.newsAdapter = v;
    }

    public static void setNormalPostAdapter(HomeFragment target, NormalPostAdapter v) {
        target.topViewsAdapter = v;
    }

    public static void setPodcastNewsAdapter(HomeFragment target, PodcastNewsAdapter v) {
        target.podcastAdapter = v;
    }

    public static void setPrioritizeNewsAdapter(HomeFragment target, PrioritizeNewsAdapter v) {
        target.prioritizeAdapter = v;
    }

    public static void setVovMediaAdapter(HomeFragment target, VovMediaAdapter v) {
        target.vovMediaAdapter = v;
    }

    public static void setPresenter(HomeFragment target, HomePresenterImpl<HomeView> v) {
        target.presenter = v;
    }

    /**
     * The secondary, tertiary, quaternary, quinary and senary managers go to
     * vovMediaLayoutManager, newsLayoutManager, newsUpdateLayoutManager, lifeLayoutManager and
     * podcastLayoutManager, in that order.
     */
    public static void setSecondaryLayoutManager(HomeFragment target, LinearLayoutManager v) {
        target.vovMediaLayoutManager = v;
    }

    public static void setSecondaryNewsPostAdapter(HomeFragment target, NewsPostAdapter v) {
        target.topNewsAdapter = v;
    }

    /**
     * This second NormalPostAdapter becomes suggestAdapter, while setNormalPostAdapter fills
     * topViewsAdapter.
     */
    public static void setSecondaryNormalPostAdapter(HomeFragment target, NormalPostAdapter v) {
        target.suggestAdapter = v;
    }

    public static void setTertiaryLayoutManager(HomeFragment target, LinearLayoutManager v) {
        target.newsLayoutManager = v;
    }

    public static void setTertiaryNewsPostAdapter(HomeFragment target, NewsPostAdapter v) {
        target.newsUpdateAdapter = v;
    }

    public static void setQuaternaryLayoutManager(HomeFragment target, LinearLayoutManager v) {
        target.newsUpdateLayoutManager = v;
    }

    public static void setQuinaryLayoutManager(HomeFragment target, LinearLayoutManager v) {
        target.lifeLayoutManager = v;
    }

    public static void setSenaryLayoutManager(HomeFragment target, LinearLayoutManager v) {
        target.podcastLayoutManager = v;
    }

}
