/*
 * Connects a PodcastDetailFragment's view fields to the views inside its inflated layout and wires
 * the listen button to the fragment's onListenClick handler. The constructor looks up each view by
 * id and type and assigns it straight to the fragment's fields, so it needs an already inflated
 * source view. Unbind later nulls those fields and detaches the click listener. The stored target
 * doubles as the bound flag, so an instance can unbind only once.
 */
package com.selnotec.live.ui.podcard.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class PodcastDetailFragment_ViewBinding implements Unbinder {
  private PodcastDetailFragment target;

  /**
   * Kept only so unbind can still reach the button and remove its click listener after the
   * fragment's btnListen field has been nulled.
   */
  private View listenView;

  public PodcastDetailFragment_ViewBinding(final PodcastDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout without one of these views fails here rather than at first use.
    target.rcNewest = Utils.findRequiredViewAsType(source, R.id.rcNewest, "field 'rcNewest'", RecyclerView.class);
    target.rcSuggestCates = Utils.findRequiredViewAsType(source, R.id.rcSuggestCates, "field 'rcSuggestCates'", RecyclerView.class);
    target.ivPodcast = Utils.findRequiredViewAsType(source, R.id.ivPodcast, "field 'ivPodcast'", ImageView.class);
    target.tvSubPodcast = Utils.findRequiredViewAsType(source, R.id.tvSubPodcast, "field 'tvSubPodcast'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCateChannel = Utils.findRequiredViewAsType(source, R.id.tvCateChannel, "field 'tvCateChannel'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.groupNewest = Utils.findRequiredViewAsType(source, R.id.groupNewest, "field 'groupNewest'", Group.class);
    // The button is fetched as a plain View first because the same instance serves both as the
    // field value and as the click target; the description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btnListen, "field 'btnListen' and method 'onListenClick'");
    target.btnListen = Utils.castView(view, R.id.btnListen, "field 'btnListen'", Button.class);
    listenView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one finishes,
    // so onListenClick is not run twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListenClick(v);
      }
    });
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", Button.class);
  }

  @Override
  public void unbind() {
    PodcastDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a second unbind call hit the check above and throw,
    // instead of nulling the fields again.
    this.target = null;

    target.rcNewest = null;
    target.rcSuggestCates = null;
    target.ivPodcast = null;
    target.tvSubPodcast = null;
    target.tvTitle = null;
    target.tvCateChannel = null;
    target.tvSummary = null;
    target.groupNewest = null;
    target.btnListen = null;
    target.btnFollow = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the fragment,
    // from the button.
    listenView.setOnClickListener(null);
    listenView = null;
  }
}
