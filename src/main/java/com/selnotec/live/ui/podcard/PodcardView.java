/*
 * View contract that receives the loaded podcast home data from the presenter.
 */
package com.selnotec.live.ui.podcard;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.podcast.PodcastHome;

public interface PodcardView extends MvpView {
    void onDataLoaded(PodcastHome home);
}
