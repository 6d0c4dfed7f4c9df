/*
 * Binds a SuggestCateViewHolder's title text and image fields to the views in its row layout, and
 * nulls both fields on unbind. Each lookup throws if its id is missing or the view has another
 * type. A second unbind throws because the first call clears the stored target.
 */
package com.selnotec.live.ui.podcard.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class SuggestCateAdapter$SuggestCateViewHolder_ViewBinding implements Unbinder {
  private SuggestCateAdapter.SuggestCateViewHolder target;

  public SuggestCateAdapter$SuggestCateViewHolder_ViewBinding(
      SuggestCateAdapter.SuggestCateViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuggestCateAdapter.SuggestCateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivNews = null;
  }
}
