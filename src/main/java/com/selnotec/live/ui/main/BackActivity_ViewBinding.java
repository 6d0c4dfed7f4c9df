/*
 * Connects BackActivity's toolbar field to the uiBackToolbar view found inside the given root, and
 * clears that field on unbind.
 */
package com.selnotec.live.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;
import com.selnotec.live.ui.widget.UiBackToolbar;

public class BackActivity_ViewBinding implements Unbinder {
  private BackActivity target;

  public BackActivity_ViewBinding(BackActivity target, View source) {
    this.target = target;

    // The lookup is required: a root without a uiBackToolbar view of that type makes construction
    // throw.
    target.uiBackToolbar = Utils.findRequiredViewAsType(source, R.id.uiBackToolbar, "field 'uiBackToolbar'", UiBackToolbar.class);
  }

  @Override
  public void unbind() {
    BackActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uiBackToolbar = null;
  }
}
