/*
 * Presenter contract for PodcastMoreView that adds nothing to MvpPresenter.
 */
package com.selnotec.live.ui.podcard.search.podcast;

import com.selnotec.live.base.MvpPresenter;

public interface PodcastMorePresenterContract<V extends PodcastMoreView> extends MvpPresenter<V> {

}
