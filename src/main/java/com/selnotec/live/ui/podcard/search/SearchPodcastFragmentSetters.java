/*
 * Static setters that store the grid and linear layout managers, the newest-podcast adapter, the
 * search adapter and the presenter in SearchPodcastFragment's package-private fields. Each setter
 * assigns its argument directly, with no null check and no other side effect, so the fragment sees
 * exactly what the caller passes in.
 */
package com.selnotec.live.ui.podcard.search;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnotec.live.ui.podcard.detail.NewestPodcastAdapter;

// Field injection helpers for SearchPodcastFragment's dependencies.
public final class SearchPodcastFragmentSetters {
    public static void setGridLayoutManager(SearchPodcastFragment fragment, GridLayoutManager gridLayoutManager) {
        fragment.gridLayoutManager = gridLayoutManager;
    }

    public static void setLinearLayoutManager(SearchPodcastFragment fragment, LinearLayoutManager layoutManager) {
        fragment.linearLayoutManager = layoutManager;
    }

    public static void setNewestAdapter(SearchPodcastFragment fragment, NewestPodcastAdapter newestAdapter) {
        fragment.newestAdapter = newestAdapter;
    }

    public static void setSearchAdapter(SearchPodcastFragment fragment, PodCardSearchAdapter searchAdapter) {
        fragment.searchAdapter = searchAdapter;
    }

    public static void setPresenter(SearchPodcastFragment fragment, SearchPodcastPresenter<SearchPodcastView> presenter) {
        fragment.presenter = presenter;
    }
}
