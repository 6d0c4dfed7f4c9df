/*
 * ButterKnife binding for UiMainToolbar that looks up all eight view fields in the inflated
 * layout, failing on a missing id or wrong type. It attaches debounced click listeners so ivMenu,
 * ivSearch and ivCloseSearch call onMenuClick, onSearchClick and onCloseSearchClick. unbind nulls
 * the fields and removes those three listeners.
 */
package com.selnotec.live.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class UiMainToolbar_ViewBinding implements Unbinder {
  private UiMainToolbar target;

  /**
   * menuView, searchView and closeSearchView keep the clicked views so unbind can detach their
   * listeners after the target's fields are nulled.
   */
  private View menuView;

  private View searchView;

  private View closeSearchView;

  public UiMainToolbar_ViewBinding(final UiMainToolbar target, View source) {
    this.target = target;

    // Lookup and cast are split because one view both fills the field and takes a listener; the
    // description strings appear only in the error for a missing or mistyped view.
    View view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onMenuClick'");
    target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    menuView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap calls
    // onMenuClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onSearchClick'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchClick();
      }
    });
    target.ctlMainToolbar = Utils.findRequiredViewAsType(source, R.id.ctlMainToolbar, "field 'ctlMainToolbar'", ConstraintLayout.class);
    target.groupNormal = Utils.findRequiredViewAsType(source, R.id.groupNormal, "field 'groupNormal'", Group.class);
    target.groupSearch = Utils.findRequiredViewAsType(source, R.id.groupSearch, "field 'groupSearch'", Group.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCloseSearch, "field 'ivCloseSearch' and method 'onCloseSearchClick'");
    target.ivCloseSearch = Utils.castView(view, R.id.ivCloseSearch, "field 'ivCloseSearch'", ImageView.class);
    closeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseSearchClick();
      }
    });
    target.ivPlayNews = Utils.findRequiredViewAsType(source, R.id.ivPlayNews, "field 'ivPlayNews'", ImageView.class);
  }

  @Override
  public void unbind() {
    UiMainToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenu = null;
    target.ivSearch = null;
    target.ctlMainToolbar = null;
    target.groupNormal = null;
    target.groupSearch = null;
    target.edtSearch = null;
    target.ivCloseSearch = null;
    target.ivPlayNews = null;

    // Removing the listeners drops the anonymous classes' references to the target, which would
    // otherwise outlive unbind through the views.
    menuView.setOnClickListener(null);
    menuView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    closeSearchView.setOnClickListener(null);
    closeSearchView = null;
  }
}
