/*
 * Static setters that write each injected dependency straight into the fragment's fields. They
 * work only because the fragment is in this package and those fields are not private.
 */
package com.selnotec.live.ui.podcard.category;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selnotec.live.ui.podcard.SliderViewPodcastAdapter;

public final class PodcardCategoryInjector {
    /**
     * initView hands this one GridLayoutManager to both the RecyclerView and the adapter.
     */
    public static void setLayoutManager(PodcardCategoryFragment instance, GridLayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void setSliderAdapter(PodcardCategoryFragment instance, SliderViewPodcastAdapter sliderAdapter) {
        instance.sliderAdapter = sliderAdapter;
    }

    public static void setAdapter(PodcardCategoryFragment instance, PodCardCateAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void setPresenter(PodcardCategoryFragment instance, PodcardCategoryPresenterImpl<PodcardCategoryView> presenter) {
        instance.presenter = presenter;
    }
}
