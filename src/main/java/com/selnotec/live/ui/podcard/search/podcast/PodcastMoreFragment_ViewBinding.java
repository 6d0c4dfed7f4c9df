/*
 * Binds PodcastMoreFragment's search-key label, title label and RecyclerView from an inflated
 * view, and clears them on unbind.
 */
package com.selnotec.live.ui.podcard.search.podcast;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PodcastMoreFragment_ViewBinding implements Unbinder {
  private PodcastMoreFragment target;

  public PodcastMoreFragment_ViewBinding(PodcastMoreFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has the wrong type.
    target.tvSearchKey = Utils.findRequiredViewAsType(source, R.id.tvSearchKey, "field 'tvSearchKey'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rcNewest = Utils.findRequiredViewAsType(source, R.id.rcNewest, "field 'rcNewest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PodcastMoreFragment target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchKey = null;
    target.tvTitle = null;
    target.rcNewest = null;
  }
}
