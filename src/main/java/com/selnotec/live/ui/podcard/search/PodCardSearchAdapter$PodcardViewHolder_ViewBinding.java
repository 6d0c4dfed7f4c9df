/*
 * Binds a PodcardViewHolder's title and image fields to the views in its row layout and nulls both
 * on unbind. Each lookup throws if its id is missing or the view has another type. Unbinding twice
 * throws because the first call clears the stored target.
 */
package com.selnotec.live.ui.podcard.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PodCardSearchAdapter$PodcardViewHolder_ViewBinding implements Unbinder {
  private PodCardSearchAdapter.PodcardViewHolder target;

  public PodCardSearchAdapter$PodcardViewHolder_ViewBinding(
      PodCardSearchAdapter.PodcardViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", ImageView.class);
  }

  @Override
  public void unbind() {
    PodCardSearchAdapter.PodcardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivNews = null;
  }
}
