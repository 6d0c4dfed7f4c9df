/*
 * Finds the fragment's four views by id through ButterKnife and sets them on its fields; unbind
 * clears those fields.
 */
package com.selnotec.live.ui.recent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selnotec.live.R;

public class RecentChannelFragment_ViewBinding implements Unbinder {
  private RecentChannelFragment target;

  public RecentChannelFragment_ViewBinding(RecentChannelFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the layout, and the message names the
    // field.
    target.tvSelectChannel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvSelectChannel, "field 'tvSelectChannel'", TextView.class);
    target.tvTimeSelect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTimeSelect, "field 'tvTimeSelect'", TextView.class);
    target.srlRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvListRecentChannel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvListRecentChannel, "field 'rvListRecentChannel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentChannelFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are cleared, the fragment no longer points at the old views.
    target.tvSelectChannel = null;
    target.tvTimeSelect = null;
    target.srlRefresh = null;
    target.rvListRecentChannel = null;
  }
}
