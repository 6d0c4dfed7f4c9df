/*
 * Callbacks the presenter uses to replace the list, append a further page and stop the refresh
 * indicator.
 */
package com.selnotec.live.ui.podcard.category.subcate;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.podcast.PodcastItem;

import java.util.List;

public interface PodcastSubCateView extends MvpView {
    void showPodcasts(List<PodcastItem> podcasts);

    void stopRefreshing();

    void appendPodcasts(List<PodcastItem> podcasts);
}
