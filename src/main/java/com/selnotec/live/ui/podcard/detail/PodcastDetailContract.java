/*
 * Ties the MvpPresenter contract to views that implement PodcastDetailView, adding no methods of
 * its own.
 */
package com.selnotec.live.ui.podcard.detail;

import com.selnotec.live.base.MvpPresenter;

public interface PodcastDetailContract<V extends PodcastDetailView> extends MvpPresenter<V> {

}
