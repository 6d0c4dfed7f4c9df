/*
 * Callbacks the recent programs presenter uses to hand loaded programs and channels to the screen.
 */
package com.selnotec.live.ui.recent;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.model2.MediaItem;
import com.selnotec.live.model2.TrackInfo;

import java.util.List;

public interface RecentView extends MvpView {
    void showPrograms(List<TrackInfo> items);
    void showChannels(List<MediaItem> items);
}
