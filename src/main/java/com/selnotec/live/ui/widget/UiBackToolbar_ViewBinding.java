/*
 * ButterKnife binding that sets a debounced click listener on ivBack calling onBackClick and
 * removes it on unbind; it assigns no toolbar fields.
 */
package com.selnotec.live.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class UiBackToolbar_ViewBinding implements Unbinder {
  private UiBackToolbar target;

  private View backView;

  public UiBackToolbar_ViewBinding(final UiBackToolbar target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null; removing the listener drops its
    // reference to the toolbar.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
