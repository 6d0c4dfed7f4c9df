/*
 * Binds the title and image views of a PodcastMoreViewHolder from its item view, and clears them
 * on unbind.
 */
package com.selnotec.live.ui.podcard.search.podcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PodcastMoreAdapter$PodcastMoreViewHolder_ViewBinding implements Unbinder {
  private PodcastMoreAdapter.PodcastMoreViewHolder target;

  public PodcastMoreAdapter$PodcastMoreViewHolder_ViewBinding(
      PodcastMoreAdapter.PodcastMoreViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the item layout with these types, or binding fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", ImageView.class);
  }

  @Override
  public void unbind() {
    PodcastMoreAdapter.PodcastMoreViewHolder target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivNews = null;
  }
}
