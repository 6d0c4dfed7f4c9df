/*
 * Presenter contract for PodcastFileView that adds nothing to MvpPresenter.
 */
package com.selnotec.live.ui.podcard.search.file;

import com.selnotec.live.base.MvpPresenter;

public interface PodcastFilePresenterContract<V extends PodcastFileView> extends MvpPresenter<V> {

}
