/*
 * ButterKnife binding that fills rcNewsPost and tvTitle of UiFrameNewsCategory, failing on a
 * missing id or wrong type, and nulls both on unbind.
 */
package com.selnotec.live.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class UiFrameNewsCategory_ViewBinding implements Unbinder {
  private UiFrameNewsCategory target;

  public UiFrameNewsCategory_ViewBinding(UiFrameNewsCategory target, View source) {
    this.target = target;

    target.rcNewsPost = Utils.findRequiredViewAsType(source, R.id.rcNewsPost, "field 'rcNewsPost'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UiFrameNewsCategory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind throw; the view fields are then nulled.
    this.target = null;

    target.rcNewsPost = null;
    target.tvTitle = null;
  }
}
