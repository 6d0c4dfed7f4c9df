/*
 * View contract that receives a successful top-results search response for display.
 */
package com.selnotec.live.ui.podcard.search;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.podcast.PodcastResponse;

public interface SearchPodcastView extends MvpView {

    void showSearchResult(PodcastResponse podcastResponse);
}
