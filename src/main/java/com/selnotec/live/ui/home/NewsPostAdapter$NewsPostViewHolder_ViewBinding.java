/*
 * Fills the image, category, title, summary and listen views of a NewsPostViewHolder from its item
 * view by id. unbind releases all five and guards against a repeat call.
 */
package com.selnotec.live.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class NewsPostAdapter$NewsPostViewHolder_ViewBinding implements Unbinder {
  private NewsPostAdapter.NewsPostViewHolder target;

  public NewsPostAdapter$NewsPostViewHolder_ViewBinding(NewsPostAdapter.NewsPostViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another class. The ids are searched
    // only inside this row's own view.
    target.ivPost = Utils.findRequiredViewAsType(source, R.id.ivPost, "field 'ivPost'", ImageView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tvCate, "field 'tvCate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.tvListen = Utils.findRequiredViewAsType(source, R.id.tvListen, "field 'tvListen'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsPostAdapter.NewsPostViewHolder target = this.target;
    // A null target means unbind already ran; nulling target before the fields keeps this check
    // effective.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPost = null;
    target.tvCate = null;
    target.tvTitle = null;
    target.tvSummary = null;
    target.tvListen = null;
  }
}
