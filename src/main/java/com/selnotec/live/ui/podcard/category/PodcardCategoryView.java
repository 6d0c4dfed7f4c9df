/*
 * Contract the presenter calls to hand over the loaded podcast categories for display.
 */
package com.selnotec.live.ui.podcard.category;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.podcast.PodcastCategory;

import java.util.List;

public interface PodcardCategoryView extends MvpView {
    void showPodcasts(List<PodcastCategory> podcasts);
}
