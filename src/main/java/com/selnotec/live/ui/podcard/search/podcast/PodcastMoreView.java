/*
 * View contract with one method that replaces the podcast grid's items and one that appends a
 * further page to them.
 */
package com.selnotec.live.ui.podcard.search.podcast;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.podcast.PodcastListResponse;

public interface PodcastMoreView extends MvpView {

    void showPodcastList(PodcastListResponse podcastListResponse);

    void appendPodcastList(PodcastListResponse podcastListResponse);
}
