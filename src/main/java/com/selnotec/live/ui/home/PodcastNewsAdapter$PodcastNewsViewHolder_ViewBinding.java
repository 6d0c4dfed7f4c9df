/*
 * Fills the ivPodcast and tvTitle fields of a PodcastNewsViewHolder from its item view by id;
 * either lookup throws if the id is missing or the view's class differs. unbind nulls both fields
 * and throws when called again after target was cleared.
 */
package com.selnotec.live.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PodcastNewsAdapter$PodcastNewsViewHolder_ViewBinding implements Unbinder {
  private PodcastNewsAdapter.PodcastNewsViewHolder target;

  public PodcastNewsAdapter$PodcastNewsViewHolder_ViewBinding(
      PodcastNewsAdapter.PodcastNewsViewHolder target, View source) {
    this.target = target;

    target.ivPodcast = Utils.findRequiredViewAsType(source, R.id.ivPodcast, "field 'ivPodcast'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PodcastNewsAdapter.PodcastNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPodcast = null;
    target.tvTitle = null;
  }
}
