/*
 * Binds a FooterPodCardViewHolder's view-more button field to its view in the footer layout and
 * nulls it on unbind. The lookup throws if the id is missing or the view is not a Button.
 * Unbinding twice throws because the first call clears the stored target.
 */
package com.selnotec.live.ui.podcard.search;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PodCardSearchAdapter$FooterPodCardViewHolder_ViewBinding implements Unbinder {
  private PodCardSearchAdapter.FooterPodCardViewHolder target;

  public PodCardSearchAdapter$FooterPodCardViewHolder_ViewBinding(
      PodCardSearchAdapter.FooterPodCardViewHolder target, View source) {
    this.target = target;

    target.btnViewMore = Utils.findRequiredViewAsType(source, R.id.btnViewMore, "field 'btnViewMore'", Button.class);
  }

  @Override
  public void unbind() {
    PodCardSearchAdapter.FooterPodCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnViewMore = null;
  }
}
