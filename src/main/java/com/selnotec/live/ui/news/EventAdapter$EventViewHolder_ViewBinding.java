/*
 * Links an EventViewHolder's tvEvent field to the view with id tvEvent in the given row, and
 * unbind() clears it again. A second unbind() throws IllegalStateException, because the first call
 * sets target to null.
 */
package com.selnotec.live.ui.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class EventAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private EventAdapter.EventViewHolder target;

  public EventAdapter$EventViewHolder_ViewBinding(EventAdapter.EventViewHolder target,
      View source) {
    this.target = target;

    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tvEvent, "field 'tvEvent'", TextView.class);
  }

  @Override
  public void unbind() {
    EventAdapter.EventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvent = null;
  }
}
