/*
 * Ties each of NewsFragment's fifteen view fields to the view with the matching id under the
 * fragment's root, and unbind() sets all of them back to null. findRequiredView and
 * findRequiredViewAsType throw if an id is missing or the view has another type, so the layout
 * must provide every id listed here. The four Expand fields are not handled here and keep their
 * values after unbind.
 */
package com.selnotec.live.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;
import com.selnotec.live.ui.widget.UiFrameNewsCategory;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Until this constructor runs, every field listed below is null in the fragment.
   */
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.rcPrioritizeNews = Utils.findRequiredViewAsType(source, R.id.rcPrioritizeNews, "field 'rcPrioritizeNews'", RecyclerView.class);
    target.rcSuggestNews = Utils.findRequiredViewAsType(source, R.id.rcSuggestNews, "field 'rcSuggestNews'", RecyclerView.class);
    target.rcNews = Utils.findRequiredViewAsType(source, R.id.rcNews, "field 'rcNews'", RecyclerView.class);
    target.frameTopViews = Utils.findRequiredViewAsType(source, R.id.frameTopViews, "field 'frameTopViews'", UiFrameNewsCategory.class);
    target.frameSuggest = Utils.findRequiredViewAsType(source, R.id.frameSuggest, "field 'frameSuggest'", UiFrameNewsCategory.class);
    target.ivVOVMedia = Utils.findRequiredViewAsType(source, R.id.ivVOVMedia, "field 'ivVOVMedia'", ImageView.class);
    target.tvVOVNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvVOVNewsTitle, "field 'tvVOVNewsTitle'", TextView.class);
    target.tvVOVNewsSummary = Utils.findRequiredViewAsType(source, R.id.tvVOVNewsSummary, "field 'tvVOVNewsSummary'", TextView.class);
    target.tvListen = Utils.findRequiredViewAsType(source, R.id.tvListen, "field 'tvListen'", TextView.class);
    // vSuggestLarge and topEvent are looked up as plain Views, with no type check.
    target.vSuggestLarge = Utils.findRequiredView(source, R.id.vSuggestLarge, "field 'vSuggestLarge'");
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tvViewMore, "field 'tvViewMore'", TextView.class);
    target.rcEvent = Utils.findRequiredViewAsType(source, R.id.rcEvent, "field 'rcEvent'", RecyclerView.class);
    target.topEvent = Utils.findRequiredView(source, R.id.topEvent, "field 'topEvent'");
    target.ctlLifeNewsExpand = Utils.findRequiredViewAsType(source, R.id.ctlLifeNewsExpand, "field 'ctlLifeNewsExpand'", ConstraintLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before its fields, so a second unbind() finds null and throws
    // IllegalStateException instead of clearing twice.
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcPrioritizeNews = null;
    target.rcSuggestNews = null;
    target.rcNews = null;
    target.frameTopViews = null;
    target.frameSuggest = null;
    target.ivVOVMedia = null;
    target.tvVOVNewsTitle = null;
    target.tvVOVNewsSummary = null;
    target.tvListen = null;
    target.vSuggestLarge = null;
    target.tvViewMore = null;
    target.rcEvent = null;
    target.topEvent = null;
    target.ctlLifeNewsExpand = null;
    target.srlRefresh = null;
  }
}
