/*
 * Binds PodcastFileFragment's search-key label, title label and RecyclerView from an inflated
 * view, and clears them again on unbind.
 */
package com.selnotec.live.ui.podcard.search.file;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PodcastFileFragment_ViewBinding implements Unbinder {
  private PodcastFileFragment target;

  public PodcastFileFragment_ViewBinding(PodcastFileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type, so the
    // layout must contain all three views.
    target.tvSearchKey = Utils.findRequiredViewAsType(source, R.id.tvSearchKey, "field 'tvSearchKey'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rcNewest = Utils.findRequiredViewAsType(source, R.id.rcNewest, "field 'rcNewest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PodcastFileFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchKey = null;
    target.tvTitle = null;
    target.rcNewest = null;
  }
}
