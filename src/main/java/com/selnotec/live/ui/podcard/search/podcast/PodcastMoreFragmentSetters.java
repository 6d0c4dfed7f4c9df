/*
 * Static setters that store the grid layout manager, the podcast adapter and the presenter in
 * PodcastMoreFragment's package-private fields. Each one assigns its argument directly, with no
 * check.
 */
package com.selnotec.live.ui.podcard.search.podcast;

import androidx.recyclerview.widget.GridLayoutManager;

// Field injection helpers for PodcastMoreFragment's dependencies.
public final class PodcastMoreFragmentSetters {
    public static void setGridLayoutManager(PodcastMoreFragment fragment, GridLayoutManager gridLayoutManager) {
        fragment.gridLayoutManager = gridLayoutManager;
    }

    public static void setPodcastAdapter(PodcastMoreFragment fragment, PodcastMoreAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void setPresenter(PodcastMoreFragment fragment, PodcastMorePresenter<PodcastMoreView> presenter) {
        fragment.presenter = presenter;
    }
}
