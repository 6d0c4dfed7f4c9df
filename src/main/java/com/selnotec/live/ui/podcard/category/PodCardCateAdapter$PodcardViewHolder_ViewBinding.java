/*
 * Looks up the podcast row's title text and news image into the item holder at construction. On
 * unbind it nulls both fields along with the holder reference. A row layout missing either id
 * fails at lookup.
 */
package com.selnotec.live.ui.podcard.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PodCardCateAdapter$PodcardViewHolder_ViewBinding implements Unbinder {

    private PodCardCateAdapter.PodcardViewHolder target;

    public PodCardCateAdapter$PodcardViewHolder_ViewBinding(PodCardCateAdapter.PodcardViewHolder target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", ImageView.class);
    }

    @Override
    public void unbind() {
        PodCardCateAdapter.PodcardViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call throw instead of touching
        // the holder again.
        this.target = null;
        target.tvTitle = null;
        target.ivNews = null;
    }
}
