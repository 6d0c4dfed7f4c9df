/*
 * Binds the seven views of an episode row holder by id, assigning each to the holder's field, and
 * sets them all back to null on unbind.
 */
package com.selnotec.live.ui.podcard.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotec.live.R;

public class NewestPodcastAdapter$NewestPodcastViewHolder_ViewBinding implements Unbinder {
  private NewestPodcastAdapter.NewestPodcastViewHolder target;

  public NewestPodcastAdapter$NewestPodcastViewHolder_ViewBinding(
      NewestPodcastAdapter.NewestPodcastViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the inflated row or holds another view type,
    // so a layout lacking any of these ids fails when the holder is created rather than later in
    // bind.
    target.ivPlay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCateChannel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvCateChannel, "field 'tvCateChannel'", TextView.class);
    target.tvDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.ivShare = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewestPodcastAdapter.NewestPodcastViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.tvTitle = null;
    target.tvCateChannel = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.ivShare = null;
  }
}
