/*
 * Fills the tvTitle of a PrioritizeNewsViewHolder from its item view by id, and throws if it is
 * missing or not a TextView. unbind nulls target before the field, so a second call throws.
 */
package com.selnotec.live.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PrioritizeNewsAdapter$PrioritizeNewsViewHolder_ViewBinding implements Unbinder {
  private PrioritizeNewsAdapter.PrioritizeNewsViewHolder target;

  public PrioritizeNewsAdapter$PrioritizeNewsViewHolder_ViewBinding(
      PrioritizeNewsAdapter.PrioritizeNewsViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PrioritizeNewsAdapter.PrioritizeNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
