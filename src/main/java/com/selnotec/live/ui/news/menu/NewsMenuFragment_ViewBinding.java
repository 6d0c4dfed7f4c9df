/*
 * Looks up the title, tab row and pager of a NewsMenuFragment in its root view and clears them on
 * unbind. Each lookup throws if the id is missing or the view has another type.
 */
package com.selnotec.live.ui.news.menu;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selnotec.live.R;

public class NewsMenuFragment_ViewBinding implements Unbinder {
  private NewsMenuFragment target;

  public NewsMenuFragment_ViewBinding(NewsMenuFragment target, View source) {
    this.target = target;

    target.tvParent = Utils.findRequiredViewAsType(source, R.id.tvParent, "field 'tvParent'", TextView.class);
    target.tabNewsCate = Utils.findRequiredViewAsType(source, R.id.tabNewsCate, "field 'tabNewsCate'", TabLayout.class);
    target.vpNewsCate = Utils.findRequiredViewAsType(source, R.id.vpNewsCate, "field 'vpNewsCate'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewsMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of nulling
    // the fields again.
    this.target = null;

    target.tvParent = null;
    target.tabNewsCate = null;
    target.vpNewsCate = null;
  }
}
