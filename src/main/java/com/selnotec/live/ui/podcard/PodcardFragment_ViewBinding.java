/*
 * Finds the fragment's five views in its inflated layout and stores them on the fragment's fields;
 * the fragment keeps this binding through setUnbinder. unbind nulls all five fields, so the views
 * are no longer reachable through the fragment. unbind may run only once.
 */
package com.selnotec.live.ui.podcard;

import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;
import com.selnotec.live.R;

public class PodcardFragment_ViewBinding implements Unbinder {
    private PodcardFragment target;

    public PodcardFragment_ViewBinding(PodcardFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another class, so
        // fragment_podcast must contain all five views.
        target.rcPodCard = Utils.findRequiredViewAsType(source, R.id.rcPodCard, "field 'rcPodCard'", RecyclerView.class);
        target.sliderViewPodcard = Utils.findRequiredViewAsType(source, R.id.sliderViewPodcard, "field 'sliderViewPodcard'", SliderView.class);
        target.tabLayoutPodcast = Utils.findRequiredViewAsType(source, R.id.tabLayoutPodcast, "field 'tabLayoutPodcast'", TabLayout.class);
        target.coordinatorPodcast = Utils.findRequiredViewAsType(source, R.id.coordinatorPodcast, "field 'coordinatorPodcast'", CoordinatorLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        PodcardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind fails the null check.
        this.target = null;

        target.rcPodCard = null;
        target.sliderViewPodcard = null;
        target.tabLayoutPodcast = null;
        target.coordinatorPodcast = null;
        target.edtSearch = null;
    }
}
