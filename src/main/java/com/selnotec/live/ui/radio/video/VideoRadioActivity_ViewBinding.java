/*
 * Binds the activity's player view and two icons by id with ButterKnife, and routes icon taps to
 * onSwitchExpandClick and onBackClick; unbind reverses all of it.
 */
package com.selnotec.live.ui.radio.video;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.selnotec.live.R;

public class VideoRadioActivity_ViewBinding implements Unbinder {
  private VideoRadioActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewSwitchExpand;

  private View viewBack;

  public VideoRadioActivity_ViewBinding(final VideoRadioActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is absent from the layout, and the message names the
    // field.
    target.playerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ivSwitchExpand, "field 'ivSwitchExpand' and method 'onSwitchExpandClick'");
    target.ivSwitchExpand = butterknife.internal.Utils.castView(view, R.id.ivSwitchExpand, "field 'ivSwitchExpand'", ImageView.class);
    viewSwitchExpand = view;
    // Taps pass through a debouncing listener before they reach the activity handler.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSwitchExpandClick(clicked);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = butterknife.internal.Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoRadioActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.ivSwitchExpand = null;
    target.ivBack = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewSwitchExpand.setOnClickListener(null);
    viewSwitchExpand = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
