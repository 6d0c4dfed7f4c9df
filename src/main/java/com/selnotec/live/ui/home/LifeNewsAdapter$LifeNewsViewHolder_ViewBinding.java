/*
 * Fills the ivLifeNews, tvTitle and tvCate fields of a LifeNewsViewHolder from its item view by
 * id. unbind nulls those fields and throws if it is called a second time.
 */
package com.selnotec.live.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class LifeNewsAdapter$LifeNewsViewHolder_ViewBinding implements Unbinder {
  private LifeNewsAdapter.LifeNewsViewHolder target;

  public LifeNewsAdapter$LifeNewsViewHolder_ViewBinding(LifeNewsAdapter.LifeNewsViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks any of the three ids or a view has another class, so a
    // holder never starts with a null field.
    target.ivLifeNews = Utils.findRequiredViewAsType(source, R.id.ivLifeNews, "field 'ivLifeNews'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tvCate, "field 'tvCate'", TextView.class);
  }

  @Override
  public void unbind() {
    LifeNewsAdapter.LifeNewsViewHolder target = this.target;
    // A null target means unbind already ran; target is cleared before the fields so that this
    // check keeps working.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLifeNews = null;
    target.tvTitle = null;
    target.tvCate = null;
  }
}
