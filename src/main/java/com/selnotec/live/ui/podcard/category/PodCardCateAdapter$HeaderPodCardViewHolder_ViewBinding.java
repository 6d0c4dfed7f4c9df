/*
 * Fills the header holder's title field from the inflated header row and nulls it on unbind, so
 * the holder stops pointing at the row's view.
 */
package com.selnotec.live.ui.podcard.category;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PodCardCateAdapter$HeaderPodCardViewHolder_ViewBinding implements Unbinder {

    private PodCardCateAdapter.HeaderPodCardViewHolder target;

    public PodCardCateAdapter$HeaderPodCardViewHolder_ViewBinding(PodCardCateAdapter.HeaderPodCardViewHolder target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PodCardCateAdapter.HeaderPodCardViewHolder target = this.target;
        if (target == null) {
            // A repeated unbind call lands here because the first call already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
    }
}
