/*
 * Connects a drawer child row's single title field to the tvTitle view in its root, and clears it
 * on unbind.
 */
package com.selnotec.live.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class MenuDrawerAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private MenuDrawerAdapter.MenuViewHolder target;

  public MenuDrawerAdapter$MenuViewHolder_ViewBinding(MenuDrawerAdapter.MenuViewHolder target, View source) {
    this.target = target;

    // A row without a TextView with the tvTitle id makes this constructor throw.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuDrawerAdapter.MenuViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
