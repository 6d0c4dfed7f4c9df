/*
 * View contract through which the radio presenter hands a loaded channel list to the screen.
 */
package com.selnotec.live.ui.radio;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.media.MediaItem;

import java.util.List;

public interface RadioView extends MvpView {
    void showChannels(List<MediaItem> items);
}
