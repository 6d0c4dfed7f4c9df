/*
 * Fills the ivNews and tvTitle fields of a VovMediaViewHolder from its item view by id; each
 * lookup throws if the view is absent or of another class. unbind nulls both fields and throws if
 * the binding was already cleared.
 */
package com.selnotec.live.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class VovMediaAdapter$VovMediaViewHolder_ViewBinding implements Unbinder {
  private VovMediaAdapter.VovMediaViewHolder target;

  public VovMediaAdapter$VovMediaViewHolder_ViewBinding(VovMediaAdapter.VovMediaViewHolder target,
      View source) {
    this.target = target;

    target.ivNews = Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VovMediaAdapter.VovMediaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNews = null;
    target.tvTitle = null;
  }
}
