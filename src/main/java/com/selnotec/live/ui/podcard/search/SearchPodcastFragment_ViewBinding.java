/*
 * Connects SearchPodcastFragment's five view fields to the views in its layout and nulls them on
 * unbind. ButterKnife.bind in the fragment's bindViews creates this binding, and the fragment
 * passes it to setUnbinder. Each lookup throws if its id is missing or the view has another type.
 * Unbinding twice throws because the first call clears the stored target.
 */
package com.selnotec.live.ui.podcard.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class SearchPodcastFragment_ViewBinding implements Unbinder {
  private SearchPodcastFragment target;

  public SearchPodcastFragment_ViewBinding(SearchPodcastFragment target, View source) {
    this.target = target;

    target.tvSearchKey = Utils.findRequiredViewAsType(source, R.id.tvSearchKey, "field 'tvSearchKey'", TextView.class);
    target.rcNewest = Utils.findRequiredViewAsType(source, R.id.rcNewest, "field 'rcNewest'", RecyclerView.class);
    target.rcPodCard = Utils.findRequiredViewAsType(source, R.id.rcPodCard, "field 'rcPodCard'", RecyclerView.class);
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tvViewMore, "field 'tvViewMore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPodcastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchKey = null;
    target.rcNewest = null;
    target.rcPodCard = null;
    target.tvViewMore = null;
    target.tvTitle = null;
  }
}
