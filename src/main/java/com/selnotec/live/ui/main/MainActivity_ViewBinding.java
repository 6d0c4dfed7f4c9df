/*
 * Connects MainActivity's view fields and click handlers to the views inside a given root, and
 * reverses that in unbind. The constructor looks up each view by id and assigns it to the matching
 * field. For seven controls it also installs a click listener that calls a handler method on the
 * activity, and the mini and large player controls share the same play, next and previous
 * handlers. unbind nulls every field and detaches every listener, so the views stop referring to
 * the activity.
 */
package com.selnotec.live.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnotec.live.R;
import com.selnotec.live.ui.widget.UiMainToolbar;

import me.ibrahimsn.lib.NiceBottomBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The seven view fields below keep the views that received click listeners. This lets unbind
   * detach those listeners after the activity's own fields are already null.
   */
  private View viewIcPlayMini;

  private View viewIcNextMini;

  private View viewIcPrevMini;

  private View viewIvPlayLarge;

  private View viewIvNextLarge;

  private View viewIvPrevLarge;

  private View viewIvVOVRadio;

  /**
   * Every lookup is required: a view absent from source, or of the wrong type, makes the
   * constructor throw, so the activity's layout must contain all these ids.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped view just long enough to attach the
    // listener and remember the view in a view field.
    View view;
    target.mainController = Utils.findRequiredViewAsType(source, R.id.mainController, "field 'mainController'", ConstraintLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", NiceBottomBar.class);
    target.miniController = Utils.findRequiredViewAsType(source, R.id.miniController, "field 'miniController'", ConstraintLayout.class);
    target.uiToolbar = Utils.findRequiredViewAsType(source, R.id.uiToolbar, "field 'uiToolbar'", UiMainToolbar.class);
    target.drawerMain = Utils.findRequiredViewAsType(source, R.id.drawerMain, "field 'drawerMain'", DrawerLayout.class);
    target.rcMenu = Utils.findRequiredViewAsType(source, R.id.rcMenu, "field 'rcMenu'", RecyclerView.class);
    target.frameMediaController = Utils.findRequiredViewAsType(source, R.id.frameMediaController, "field 'frameMediaController'", ConstraintLayout.class);
    target.tvTitleMini = Utils.findRequiredViewAsType(source, R.id.tvTitleMini, "field 'tvTitleMini'", TextView.class);
    target.imgMediaMini = Utils.findRequiredViewAsType(source, R.id.imgMediaMini, "field 'imgMediaMini'", ImageView.class);
    // The message names both the field and the handler, so a failure points at everything that
    // needs this view.
    view = Utils.findRequiredView(source, R.id.icPlayMini, "field 'icPlayMini' and method 'onPlayControllerClick'");
    target.icPlayMini = Utils.castView(view, R.id.icPlayMini, "field 'icPlayMini'", ImageView.class);
    viewIcPlayMini = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, so a rapid double tap normally runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which lets one handler tell the mini and large
        // buttons apart.
        target.onPlayControllerClick(p0);
      }
    });
    target.progressMedia = Utils.findRequiredViewAsType(source, R.id.progressMedia, "field 'progressMedia'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.icNextMini, "field 'icNextMini' and method 'onNextPlayerClick'");
    target.icNextMini = Utils.castView(view, R.id.icNextMini, "field 'icNextMini'", ImageView.class);
    viewIcNextMini = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPlayerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icPrevMini, "field 'icPrevMini' and method 'onPrevPlayerClick'");
    target.icPrevMini = Utils.castView(view, R.id.icPrevMini, "field 'icPrevMini'", ImageView.class);
    viewIcPrevMini = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevPlayerClick(p0);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.ctlMain = Utils.findRequiredViewAsType(source, R.id.ctlMain, "field 'ctlMain'", ConstraintLayout.class);
    target.rivMediaImage = Utils.findRequiredViewAsType(source, R.id.rivMediaImage, "field 'rivMediaImage'", RoundedImageView.class);
    target.tvTitleLarge = Utils.findRequiredViewAsType(source, R.id.tvTitleLarge, "field 'tvTitleLarge'", TextView.class);
    target.tvCateLarge = Utils.findRequiredViewAsType(source, R.id.tvCateLarge, "field 'tvCateLarge'", TextView.class);
    // The large play button calls the same onPlayControllerClick as icPlayMini, so both
    // controllers share one play path.
    view = Utils.findRequiredView(source, R.id.ivPlayLarge, "field 'ivPlayLarge' and method 'onPlayControllerClick'");
    target.ivPlayLarge = Utils.castView(view, R.id.ivPlayLarge, "field 'ivPlayLarge'", ImageView.class);
    viewIvPlayLarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayControllerClick(p0);
      }
    });
    target.progressMediaLarge = Utils.findRequiredViewAsType(source, R.id.progressMediaLarge, "field 'progressMediaLarge'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivNextLarge, "field 'ivNextLarge' and method 'onNextPlayerClick'");
    target.ivNextLarge = Utils.castView(view, R.id.ivNextLarge, "field 'ivNextLarge'", ImageView.class);
    viewIvNextLarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPlayerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPrevLarge, "field 'ivPrevLarge' and method 'onPrevPlayerClick'");
    target.ivPrevLarge = Utils.castView(view, R.id.ivPrevLarge, "field 'ivPrevLarge'", ImageView.class);
    viewIvPrevLarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevPlayerClick(p0);
      }
    });
    // The radio icon is the last view with a handler; the lookups after it bind display-only
    // views.
    view = Utils.findRequiredView(source, R.id.ivVOVRadio, "field 'ivVOVRadio' and method 'onVOVRadioClick'");
    target.ivVOVRadio = Utils.castView(view, R.id.ivVOVRadio, "field 'ivVOVRadio'", ImageView.class);
    viewIvVOVRadio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVOVRadioClick(p0);
      }
    });
    // llDrawerlayout through tvRepeat are plain lookups with no listener, so unbind only nulls
    // them.
    target.llDrawerlayout = Utils.findRequiredViewAsType(source, R.id.llDrawerlayout, "field 'llDrawerlayout'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.sbPlayer = Utils.findRequiredViewAsType(source, R.id.sbPlayer, "field 'sbPlayer'", SeekBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tvCurrentTime, "field 'tvCurrentTime'", TextView.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tvRepeat, "field 'tvRepeat'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point all of the activity's view fields are null, so code that runs later on the
    // activity must not touch them.
    target.mainController = null;
    target.bottomBar = null;
    target.miniController = null;
    target.uiToolbar = null;
    target.drawerMain = null;
    target.rcMenu = null;
    target.frameMediaController = null;
    target.tvTitleMini = null;
    target.imgMediaMini = null;
    target.icPlayMini = null;
    target.progressMedia = null;
    target.icNextMini = null;
    target.icPrevMini = null;
    target.tvCategory = null;
    target.ctlMain = null;
    target.rivMediaImage = null;
    target.tvTitleLarge = null;
    target.tvCateLarge = null;
    target.ivPlayLarge = null;
    target.progressMediaLarge = null;
    target.ivNextLarge = null;
    target.ivPrevLarge = null;
    target.ivVOVRadio = null;
    target.llDrawerlayout = null;
    target.tvDuration = null;
    target.sbPlayer = null;
    target.tvCurrentTime = null;
    target.tvRepeat = null;

    // Listeners are removed through the remembered views, because the activity's fields are
    // already null by now. This drops the anonymous listeners' hold on the activity.
    viewIcPlayMini.setOnClickListener(null);
    viewIcPlayMini = null;
    viewIcNextMini.setOnClickListener(null);
    viewIcNextMini = null;
    viewIcPrevMini.setOnClickListener(null);
    viewIcPrevMini = null;
    viewIvPlayLarge.setOnClickListener(null);
    viewIvPlayLarge = null;
    viewIvNextLarge.setOnClickListener(null);
    viewIvNextLarge = null;
    viewIvPrevLarge.setOnClickListener(null);
    viewIvPrevLarge = null;
    viewIvVOVRadio.setOnClickListener(null);
    viewIvVOVRadio = null;
  }
}
