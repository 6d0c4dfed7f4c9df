/*
 * Finds the fragment's recycler view by id in the inflated layout, failing if it is missing or of
 * another type, and unbind clears it again.
 */
package com.selnotec.live.ui.fav;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseRecyclerView;

public class FavFragment_ViewBinding implements Unbinder {
  private FavFragment target;

  public FavFragment_ViewBinding(FavFragment target, View source) {
    this.target = target;

    target.rcPodcast = Utils.findRequiredViewAsType(source, R.id.rcPodcast, "field 'rcPodcast'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    FavFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw.
    this.target = null;

    target.rcPodcast = null;
  }
}
