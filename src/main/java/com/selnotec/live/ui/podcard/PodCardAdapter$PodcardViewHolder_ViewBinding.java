/*
 * Wires a child row's title text and thumbnail image onto the holder from the inflated layout.
 * unbind releases both references, so the holder no longer points at those views.
 */
package com.selnotec.live.ui.podcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PodCardAdapter$PodcardViewHolder_ViewBinding implements Unbinder {
    private PodCardAdapter.PodcardViewHolder target;

    public PodCardAdapter$PodcardViewHolder_ViewBinding(PodCardAdapter.PodcardViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", ImageView.class);
    }

    @Override
    public void unbind() {
        PodCardAdapter.PodcardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later unbind fails the
        // already-cleared check.
        this.target = null;

        target.tvTitle = null;
        target.ivNews = null;
    }
}
