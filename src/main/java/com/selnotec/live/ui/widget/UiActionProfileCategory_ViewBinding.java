/*
 * ButterKnife binding that fills the ivAction and tvTitle fields of UiActionProfileCategory from
 * the inflated view, failing when an id is missing, and clears them on unbind.
 */
package com.selnotec.live.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class UiActionProfileCategory_ViewBinding implements Unbinder {
  private UiActionProfileCategory target;

  public UiActionProfileCategory_ViewBinding(UiActionProfileCategory target, View source) {
    this.target = target;

    target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UiActionProfileCategory target = this.target;
    // A second unbind sees the null target and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction = null;
    target.tvTitle = null;
  }
}
