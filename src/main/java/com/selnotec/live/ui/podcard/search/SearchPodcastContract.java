/*
 * Ties the MvpPresenter contract to views that implement SearchPodcastView, adding no methods of
 * its own.
 */
package com.selnotec.live.ui.podcard.search;

import com.selnotec.live.base.MvpPresenter;

public interface SearchPodcastContract<V extends SearchPodcastView> extends MvpPresenter<V> {

}
