/*
 * Lets the presenter deliver the followed-album list and signal that a request has finished.
 */
package com.selnotec.live.ui.fav;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.podcast.PodcastItem;

import java.util.List;

public interface FavView extends MvpView {

    void onLoadMore();

    void showFavs(List<PodcastItem> favoriteItems);
}
