/*
 * Assigns the four injected collaborators straight into PodcardFragment's package-private fields.
 * Each setter overwrites without checks, so injection must finish before initView uses them.
 */
package com.selnotec.live.ui.podcard;

import androidx.recyclerview.widget.GridLayoutManager;

// Setters for the fragment's injected dependencies.
public final class PodcardFragmentBinder {
    public static void setLayoutManager(PodcardFragment fragment, GridLayoutManager layoutManager) {
        fragment.layoutManager = layoutManager;
    }

    public static void setAdapter(PodcardFragment fragment, PodCardAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void setSliderAdapter(PodcardFragment fragment, SliderViewPodcastAdapter sliderAdapter) {
        fragment.sliderAdapter = sliderAdapter;
    }

    /**
     * The presenter is typed to PodcardView, which matches the fragment's attachView(this) call.
     */
    public static void setPresenter(PodcardFragment fragment, PodcardPresenterImpl<PodcardView> presenter) {
        fragment.presenter = presenter;
    }
}
