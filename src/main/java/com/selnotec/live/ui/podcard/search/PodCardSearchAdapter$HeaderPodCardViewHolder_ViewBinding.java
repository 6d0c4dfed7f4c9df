/*
 * Binds a HeaderPodCardViewHolder's title field to its TextView in the header layout and nulls it
 * on unbind. The lookup throws if the id is missing or has another type. A second unbind throws
 * because the first call clears the stored target.
 */
package com.selnotec.live.ui.podcard.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PodCardSearchAdapter$HeaderPodCardViewHolder_ViewBinding implements Unbinder {
  private PodCardSearchAdapter.HeaderPodCardViewHolder target;

  public PodCardSearchAdapter$HeaderPodCardViewHolder_ViewBinding(
      PodCardSearchAdapter.HeaderPodCardViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PodCardSearchAdapter.HeaderPodCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
