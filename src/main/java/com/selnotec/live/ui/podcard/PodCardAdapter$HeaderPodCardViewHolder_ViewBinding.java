/*
 * Finds the header row's title TextView and assigns it to the holder's field. unbind nulls that
 * field and marks this binding as used up.
 */
package com.selnotec.live.ui.podcard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PodCardAdapter$HeaderPodCardViewHolder_ViewBinding implements Unbinder {
    private PodCardAdapter.HeaderPodCardViewHolder target;

    public PodCardAdapter$HeaderPodCardViewHolder_ViewBinding(PodCardAdapter.HeaderPodCardViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PodCardAdapter.HeaderPodCardViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
