/*
 * Looks up the list view of a NewsByCateFragment in its root view, throwing if the id is missing
 * or the view has another type, and clears it on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.selnotec.live.ui.news.cate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseRecyclerView;

public class NewsByCateFragment_ViewBinding implements Unbinder {
  private NewsByCateFragment target;

  public NewsByCateFragment_ViewBinding(NewsByCateFragment target, View source) {
    this.target = target;

    target.rcNewsByCate = Utils.findRequiredViewAsType(source, R.id.rcNewsByCate, "field 'rcNewsByCate'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsByCateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcNewsByCate = null;
  }
}
