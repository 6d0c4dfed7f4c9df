/*
 * Connects the fragment's @BindView fields to views found in the inflated layout, and clears them
 * again. The constructor looks up each id under source and assigns the view to the matching field.
 * unbind nulls the same fields and drops the reference to the fragment, so after unbinding the
 * fragment holds none of these views.
 */
package com.selnotec.live.ui.news.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotec.live.R;

public class NewsSearchFragment_ViewBinding implements Unbinder {
  private NewsSearchFragment target;

  public NewsSearchFragment_ViewBinding(NewsSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout lacking any of these ids fails at bind time rather than later.
    target.rcPrioritizeNews = Utils.findRequiredViewAsType(source, R.id.rcPrioritizeNews, "field 'rcPrioritizeNews'", RecyclerView.class);
    target.rcNews = Utils.findRequiredViewAsType(source, R.id.rcNews, "field 'rcNews'", RecyclerView.class);
    target.ivVOVMedia = Utils.findRequiredViewAsType(source, R.id.ivVOVMedia, "field 'ivVOVMedia'", ImageView.class);
    target.tvVOVNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvVOVNewsTitle, "field 'tvVOVNewsTitle'", TextView.class);
    target.tvVOVNewsSummary = Utils.findRequiredViewAsType(source, R.id.tvVOVNewsSummary, "field 'tvVOVNewsSummary'", TextView.class);
    target.tvListen = Utils.findRequiredViewAsType(source, R.id.tvListen, "field 'tvListen'", TextView.class);
    target.ctlLifeNewsExpand = Utils.findRequiredViewAsType(source, R.id.ctlLifeNewsExpand, "field 'ctlLifeNewsExpand'", ConstraintLayout.class);
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tvViewMore, "field 'tvViewMore'", TextView.class);
    target.nsvSearch = Utils.findRequiredViewAsType(source, R.id.nsvSearch, "field 'nsvSearch'", NestedScrollView.class);
    target.tvSearchKey = Utils.findRequiredViewAsType(source, R.id.tvSearchKey, "field 'tvSearchKey'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsSearchFragment target = this.target;
    // target is cleared before the fields are, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcPrioritizeNews = null;
    target.rcNews = null;
    target.ivVOVMedia = null;
    target.tvVOVNewsTitle = null;
    target.tvVOVNewsSummary = null;
    target.tvListen = null;
    target.ctlLifeNewsExpand = null;
    target.tvViewMore = null;
    target.nsvSearch = null;
    target.tvSearchKey = null;
  }
}
