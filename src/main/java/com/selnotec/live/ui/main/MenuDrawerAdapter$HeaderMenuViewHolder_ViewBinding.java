/*
 * Connects a drawer header row's title and dropdown icon fields to views inside the row's root,
 * and clears both fields on unbind.
 */
package com.selnotec.live.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class MenuDrawerAdapter$HeaderMenuViewHolder_ViewBinding implements Unbinder {
  private MenuDrawerAdapter.HeaderMenuViewHolder target;

  public MenuDrawerAdapter$HeaderMenuViewHolder_ViewBinding(MenuDrawerAdapter.HeaderMenuViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required: a row layout without tvTitle or icdropDown of these types makes
    // construction throw.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.icdropDown = Utils.findRequiredViewAsType(source, R.id.icdropDown, "field 'icdropDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuDrawerAdapter.HeaderMenuViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.icdropDown = null;
  }
}
