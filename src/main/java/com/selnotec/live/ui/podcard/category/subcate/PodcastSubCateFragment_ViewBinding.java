/*
 * Binds the fragment's list and title views from the inflated layout and clears them again on
 * unbind.
 */
package com.selnotec.live.ui.podcard.category.subcate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseRecyclerView;

public class PodcastSubCateFragment_ViewBinding implements Unbinder {
  private PodcastSubCateFragment target;

  public PodcastSubCateFragment_ViewBinding(PodcastSubCateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change fails here at bind time.
    target.rcSubCate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rcSubCate, "field 'rcSubCate'", BaseRecyclerView.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PodcastSubCateFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcSubCate = null;
    target.tvTitle = null;
  }
}
