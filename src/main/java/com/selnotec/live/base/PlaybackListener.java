/*
 * Receives player events typed with ExoPlayer classes. onLoadingChanged is the only method with a
 * default, so implementers must handle the other four, including errors and track changes.
 */
package com.selnotec.live.base;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface PlaybackListener {
    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    default void onLoadingChanged(boolean isLoading) {
    }

    void onIsPlayingChanged(boolean isPlaying);

    void onPlayerError(ExoPlaybackException error);

    void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);
}
