/*
 * Looks up the footer's view-more button in the inflated row and stores it on the holder. unbind
 * clears that field once, and a second unbind call throws IllegalStateException.
 */
package com.selnotec.live.ui.podcard;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PodCardAdapter$FooterPodCardViewHolder_ViewBinding implements Unbinder {
    private PodCardAdapter.FooterPodCardViewHolder target;

    public PodCardAdapter$FooterPodCardViewHolder_ViewBinding(PodCardAdapter.FooterPodCardViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the row layout has no view with this id, or if that view is not a
        // Button.
        target.btnViewMore = Utils.findRequiredViewAsType(source, R.id.btnViewMore, "field 'btnViewMore'", Button.class);
    }

    @Override
    public void unbind() {
        PodCardAdapter.FooterPodCardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnViewMore = null;
    }
}
