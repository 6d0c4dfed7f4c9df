/*
 * Binds each podcast row holder's title and image views by id and clears them on unbind; a missing
 * or mistyped view throws at bind time.
 */
package com.selnotec.live.ui.podcard.category.subcate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotec.live.R;

public class SubPodcastAdapter$SubPodcastViewHolder_ViewBinding implements Unbinder {
  private SubPodcastAdapter.SubPodcastViewHolder target;

  public SubPodcastAdapter$SubPodcastViewHolder_ViewBinding(
      SubPodcastAdapter.SubPodcastViewHolder target, View source) {
    this.target = target;

    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Both ids must exist in item_news_podcard, the row layout the adapter inflates.
    target.ivNews = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubPodcastAdapter.SubPodcastViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivNews = null;
  }
}
