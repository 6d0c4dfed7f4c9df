package com.selnotec.live.ui.podcard.search.file;

import com.selnotec.live.base.MvpPresenter;

/**
 * Marker contract with no methods of its own.
 */
public interface PodcastFilePresenterContract extends MvpPresenter {

}
