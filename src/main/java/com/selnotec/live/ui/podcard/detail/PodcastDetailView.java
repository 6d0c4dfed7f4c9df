/*
 * Callbacks the detail presenter uses to display a loaded podcast and the current follow state.
 */
package com.selnotec.live.ui.podcard.detail;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.podcast.PodcastDetail;

public interface PodcastDetailView extends MvpView {

  void showDetail(PodcastDetail detail);

  void setFollowing(boolean following);
}
