/*
 * Binds the slider page's banner ImageView onto the holder and releases it on unbind. A second
 * unbind throws because the target was already cleared.
 */
package com.selnotec.live.ui.podcard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class SliderViewPodcastAdapter$SliderViewPodcastViewHolder_ViewBinding implements Unbinder {
    private SliderViewPodcastAdapter.SliderViewPodcastViewHolder target;

    public SliderViewPodcastAdapter$SliderViewPodcastViewHolder_ViewBinding(SliderViewPodcastAdapter.SliderViewPodcastViewHolder target, View source) {
        this.target = target;

        // Throws if the slide layout has no view with this id, or if that view is not an
        // ImageView.
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    }

    @Override
    public void unbind() {
        SliderViewPodcastAdapter.SliderViewPodcastViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBanner = null;
    }
}
