/*
 * Assigns the fragment's package-visible injected fields, which are the presenter, the grid layout
 * manager and the adapter, through static setters; each setter overwrites whatever the field held.
 */
package com.selnotec.live.ui.podcard.category.subcate;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PodcastSubCateFragmentInjector {

    public static void setLayoutManager(PodcastSubCateFragment target, GridLayoutManager layoutManager) {
        target.layoutManager = layoutManager;
    }

    public static void setAdapter(PodcastSubCateFragment target, SubPodcastAdapter adapter) {
        target.adapter = adapter;
    }

    public static void setPresenter(PodcastSubCateFragment target, PodcastSubCatePresenterImpl<PodcastSubCateView> presenter) {
        target.presenter = presenter;
    }
}
