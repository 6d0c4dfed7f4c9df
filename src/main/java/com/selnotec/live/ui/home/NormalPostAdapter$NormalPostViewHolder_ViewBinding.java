/*
 * Fills tvTitle, the only field of a NormalPostViewHolder, from its item view by id, and throws if
 * that view is missing or is not a TextView. unbind nulls it once and throws on a second call.
 */
package com.selnotec.live.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class NormalPostAdapter$NormalPostViewHolder_ViewBinding implements Unbinder {
  private NormalPostAdapter.NormalPostViewHolder target;

  public NormalPostAdapter$NormalPostViewHolder_ViewBinding(NormalPostAdapter.NormalPostViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalPostAdapter.NormalPostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
