/*
 * Binds the fragment's list, slider, tab row and coordinator views from the root view when
 * ButterKnife.bind runs in bindViews. It nulls them again on unbind so the fragment stops holding
 * the destroyed view tree. The returned Unbinder is handed to setUnbinder, and a second unbind
 * throws.
 */
package com.selnotec.live.ui.podcard.category;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;
import com.selnotec.live.R;

public class PodcardCategoryFragment_ViewBinding implements Unbinder {

    private PodcardCategoryFragment target;

    public PodcardCategoryFragment_ViewBinding(PodcardCategoryFragment target, View source) {
        this.target = target;
        // Every lookup is required, so fragment_podcast must contain all four ids with matching
        // view types or binding fails here.
        target.rcPodCard = Utils.findRequiredViewAsType(source, R.id.rcPodCard, "field 'rcPodCard'", RecyclerView.class);
        target.sliderViewPodcard = Utils.findRequiredViewAsType(source, R.id.sliderViewPodcard, "field 'sliderViewPodcard'", SliderView.class);
        target.tabLayoutPodcast = Utils.findRequiredViewAsType(source, R.id.tabLayoutPodcast, "field 'tabLayoutPodcast'", TabLayout.class);
        target.coordinatorPodcast = Utils.findRequiredViewAsType(source, R.id.coordinatorPodcast, "field 'coordinatorPodcast'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        PodcardCategoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes the check above reject any repeat call.
        this.target = null;
        target.rcPodCard = null;
        target.sliderViewPodcard = null;
        target.tabLayoutPodcast = null;
        target.coordinatorPodcast = null;
    }
}
