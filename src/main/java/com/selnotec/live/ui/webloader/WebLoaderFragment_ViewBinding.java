/*
 * Binds WebLoaderFragment's views and click handler with ButterKnife: the constructor looks up
 * webLoader and ivPlay in the source view and routes ivPlay clicks to onPlayClick through a
 * debouncing listener. unbind clears these fields and the listener.
 */
package com.selnotec.live.ui.webloader;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class WebLoaderFragment_ViewBinding implements Unbinder {
  private WebLoaderFragment target;

  private View ivPlayView;

  public WebLoaderFragment_ViewBinding(final WebLoaderFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, naming the field
    // in the message.
    target.webLoader = Utils.findRequiredViewAsType(source, R.id.webLoader, "field 'webLoader'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onPlayClick'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    // Kept so unbind can remove the click listener after target's field is cleared.
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebLoaderFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webLoader = null;
    target.ivPlay = null;

    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
