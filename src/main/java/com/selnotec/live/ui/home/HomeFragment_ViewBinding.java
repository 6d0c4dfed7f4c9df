/*
 * Wires HomeFragment to its inflated layout. The constructor finds twenty views in source by id
 * and writes each into a field of the fragment. It then attaches debounced click listeners to
 * three more views, which call onTitlePodcastClick, onCtlPrioritizeClick and onTopVovMediaClick on
 * the fragment. Those three clickable views are kept in this object's own fields rather than on
 * the fragment, so that unbind can later detach their listeners. Calls must come in order:
 * construct once the layout exists, then unbind exactly once, after which the fragment's view
 * fields are null.
 */
package com.selnotec.live.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotec.live.R;
import com.selnotec.live.ui.widget.UiFrameNewsCategory;

import me.relex.circleindicator.CircleIndicator2;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Kept only so that unbind can clear the click listener on the podcast title view; the fragment
   * has no field for this view.
   */
  private View viewTitlePodcast;

  private View viewCtlPrioritize;

  private View viewCtlTopVovMedia;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested class,
   * and the quoted field or method text goes into the message. A layout that lacks any of these
   * ids therefore fails here instead of leaving a null field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.rcPrioritizeNews = Utils.findRequiredViewAsType(source, R.id.rcPrioritizeNews, "field 'rcPrioritizeNews'", RecyclerView.class);
    target.rcVovLife = Utils.findRequiredViewAsType(source, R.id.rcVovLife, "field 'rcVovLife'", RecyclerView.class);
    target.rcVOVMedia = Utils.findRequiredViewAsType(source, R.id.rcVOVMedia, "field 'rcVOVMedia'", RecyclerView.class);
    target.rcNews = Utils.findRequiredViewAsType(source, R.id.rcNews, "field 'rcNews'", RecyclerView.class);
    target.frameTopNews = Utils.findRequiredViewAsType(source, R.id.frameTopNews, "field 'frameTopNews'", UiFrameNewsCategory.class);
    target.frameTopViews = Utils.findRequiredViewAsType(source, R.id.frameTopViews, "field 'frameTopViews'", UiFrameNewsCategory.class);
    target.frameSuggest = Utils.findRequiredViewAsType(source, R.id.frameSuggest, "field 'frameSuggest'", UiFrameNewsCategory.class);
    target.ivVOVNews = Utils.findRequiredViewAsType(source, R.id.ivVOVNews, "field 'ivVOVNews'", ImageView.class);
    target.tvVOVNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvVOVNewsTitle, "field 'tvVOVNewsTitle'", TextView.class);
    target.tvVOVNewsSummary = Utils.findRequiredViewAsType(source, R.id.tvVOVNewsSummary, "field 'tvVOVNewsSummary'", TextView.class);
    target.ivVOVMedia = Utils.findRequiredViewAsType(source, R.id.ivVOVMedia, "field 'ivVOVMedia'", ImageView.class);
    target.tvVOVMediaTitle = Utils.findRequiredViewAsType(source, R.id.tvVOVMediaTitle, "field 'tvVOVMediaTitle'", TextView.class);
    target.tvVOVMediaSummary = Utils.findRequiredViewAsType(source, R.id.tvVOVMediaSummary, "field 'tvVOVMediaSummary'", TextView.class);
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tvViewMore, "field 'tvViewMore'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvListen = Utils.findRequiredViewAsType(source, R.id.tvListen, "field 'tvListen'", TextView.class);
    target.indicatorLife = Utils.findRequiredViewAsType(source, R.id.indicatorLife, "field 'indicatorLife'", CircleIndicator2.class);
    target.rcVovPodcast = Utils.findRequiredViewAsType(source, R.id.rcVovPodcast, "field 'rcVovPodcast'", RecyclerView.class);
    target.indicatorPodcast = Utils.findRequiredViewAsType(source, R.id.indicatorPodcast, "field 'indicatorPodcast'", CircleIndicator2.class);
    target.rcNewsUpdate = Utils.findRequiredViewAsType(source, R.id.rcNewsUpdate, "field 'rcNewsUpdate'", RecyclerView.class);
    // Clickable views are looked up without a type, since only setOnClickListener is needed; the
    // description names the method that the click is routed to.
    view = Utils.findRequiredView(source, R.id.tvTitlePodcast, "method 'onTitlePodcastClick'");
    viewTitlePodcast = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the rest
    // to doClick, which passes the clicked view on to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitlePodcastClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctlPrioritize, "method 'onCtlPrioritizeClick'");
    viewCtlPrioritize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCtlPrioritizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctlTopVovMedia, "method 'onTopVovMediaClick'");
    viewCtlTopVovMedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopVovMediaClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Copying target into a local and nulling the field first makes any later unbind throw,
    // instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy; code that
    // reads them after unbind sees null.
    target.rcPrioritizeNews = null;
    target.rcVovLife = null;
    target.rcVOVMedia = null;
    target.rcNews = null;
    target.frameTopNews = null;
    target.frameTopViews = null;
    target.frameSuggest = null;
    target.ivVOVNews = null;
    target.tvVOVNewsTitle = null;
    target.tvVOVNewsSummary = null;
    target.ivVOVMedia = null;
    target.tvVOVMediaTitle = null;
    target.tvVOVMediaSummary = null;
    target.tvViewMore = null;
    target.swipeRefresh = null;
    target.tvListen = null;
    target.indicatorLife = null;
    target.rcVovPodcast = null;
    target.indicatorPodcast = null;
    target.rcNewsUpdate = null;

    // Removing the listeners breaks the link from each view back to the fragment, because the
    // anonymous listeners capture target.
    viewTitlePodcast.setOnClickListener(null);
    viewTitlePodcast = null;
    viewCtlPrioritize.setOnClickListener(null);
    viewCtlPrioritize = null;
    viewCtlTopVovMedia.setOnClickListener(null);
    viewCtlTopVovMedia = null;
  }
}
