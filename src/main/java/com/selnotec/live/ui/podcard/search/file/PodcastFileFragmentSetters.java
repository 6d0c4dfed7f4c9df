/*
 * Static setters that store the linear layout manager, the newest-podcast adapter and the
 * presenter in PodcastFileFragment's package-private fields. Each one assigns its argument
 * directly, with no check.
 */
package com.selnotec.live.ui.podcard.search.file;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnotec.live.ui.podcard.detail.NewestPodcastAdapter;

// Field injection helpers for PodcastFileFragment's dependencies.
public final class PodcastFileFragmentSetters {
    public static void setLinearLayoutManager(PodcastFileFragment fragment, LinearLayoutManager layoutManager) {
        fragment.layoutManager = layoutManager;
    }

    public static void setNewestAdapter(PodcastFileFragment fragment, NewestPodcastAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void setPresenter(PodcastFileFragment fragment, PodcastFilePresenter<PodcastFileView> presenter) {
        fragment.presenter = presenter;
    }
}
