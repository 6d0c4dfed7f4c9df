/*
 * Binds the footer holder's view-more button from its row view through ButterKnife and clears it
 * again on unbind. The constructor sets the target, and unbind may run only once per binding.
 */
package com.selnotec.live.ui.podcard.category;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PodCardCateAdapter$FooterPodCardViewHolder_ViewBinding implements Unbinder {

    private PodCardCateAdapter.FooterPodCardViewHolder target;

    public PodCardCateAdapter$FooterPodCardViewHolder_ViewBinding(PodCardCateAdapter.FooterPodCardViewHolder target, View source) {
        this.target = target;
        // The lookup is required, so a footer row layout without this button id fails here rather
        // than later at bind time.
        target.btnViewMore = Utils.findRequiredViewAsType(source, R.id.btnViewMore, "field 'btnViewMore'", Button.class);
    }

    @Override
    public void unbind() {
        PodCardCateAdapter.FooterPodCardViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnViewMore = null;
    }
}
