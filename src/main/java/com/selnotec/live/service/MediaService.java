/*
 * Bound service that plays a list of media items with ExoPlayer and keeps a media notification for
 * it. A client binds, gets the instance through LocalBinder, and calls play with the items and a
 * start index. play tears down any earlier player and session, builds one source per item into a
 * concatenated playlist, and starts a new player whose events go to the registered
 * PlaybackListener. The notification reads titles, subtitles and artwork from mediaList by the
 * player's current window index, so mediaList and the playlist must keep the same order. The
 * transport methods act on the player that play last created.
 */
package com.selnotec.live.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.GlideApp;
import com.selnotec.live.base.PlaybackListener;
import com.selnotec.live.data.api.ApiClient;
import com.selnotec.live.model.media.MediaItem;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.util.CommonUtils;
import com.selnotec.live.util.ImageLoader;

import java.util.List;

import okhttp3.OkHttpClient;

public class MediaService extends Service {
    /**
     * Null before the first play call and again after releasePlayer.
     */
    private SimpleExoPlayer player;
    private com.google.android.exoplayer2.ui.PlayerNotificationManager notificationManager;
    /**
     * Created once in onCreate and handed to every client that binds.
     */
    private IBinder binder;
    /**
     * Optional; each PlayerEventListener callback is dropped while this is null.
     */
    private PlaybackListener playbackListener;
    /**
     * Replaced on every play call and released together with the player in releasePlayer.
     */
    private MediaSessionCompat mediaSession;

    /**
     * Holds the start index given to play, then follows the player's window index on each track
     * change; getCurrentItem reads it.
     */
    private int currentIndex;
    private List<MediaItem> mediaList;

    /**
     * play keeps items whose URL contains this host off the OkHttp data source.
     */
    private boolean isMediaUrl(String url) {
        return url.contains("media.kythuatvov.vn");
    }

    private void initNotification() {
        // 10000 is the notification ID, which NotificationListener passes to startForeground when
        // a notification is posted.
        notificationManager = com.google.android.exoplayer2.ui.PlayerNotificationManager.createWithNotificationChannel(getApplicationContext(),
                getString(R.string.channel_media_id),
                R.string.channel_media_name,
                R.string.channel_media_desc,
                10000,
                new MediaDescriptionAdapter(),
                new NotificationListener());
        // A zero increment removes the fast-forward and rewind buttons from the notification.
        notificationManager.setFastForwardIncrementMs(0L);
        notificationManager.setRewindIncrementMs(0L);
        notificationManager.setUseStopAction(false);
        // This needs the player to exist already, because the notification follows this player's
        // state and window index.
        notificationManager.setPlayer(player);
    }

    private void releasePlayer() {
        if (player != null) {
            // Detaches the notification before the release so it stops observing a released
            // player.
            notificationManager.setPlayer(null);
            player.release();
            player = null;
            // The session made with this player goes with it, so sessions do not pile up.
            mediaSession.release();
        }
    }

    /**
     * Does nothing when nothing has been played or playback is already paused.
     */
    public void pausePlayback() {
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    /**
     * Rebuilds the whole pipeline on each call, so the same method also switches playlists; type
     * decides how URLs are loaded. Example: with type 0, an HLS playlist URL gets the default data
     * source and an HLS source, and a plain URL off the media host gets OkHttp and a progressive
     * source. Any other type gets the default data source and a progressive source.
     */
    public void play(boolean playWhenReady, int type, final int currentItemIndex, List<MediaItem> mediaList) {
        currentIndex = currentItemIndex;
        this.mediaList = mediaList;
        // This must come before the new player is built, so the old player, its notification
        // binding and its session are released first.
        releasePlayer();

        // One client and one factory are shared by every item that takes the OkHttp path.
        OkHttpClient okHttpClient = ApiClient.buildHttpClient(getApplicationContext()).build();
        com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory(okHttpClient,
                Util.getUserAgent(getApplicationContext(), getString(R.string.app_name)));

        // Window i of this playlist is mediaList item i, and the notification adapter and
        // getCurrentItem rely on that.
        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();

        for (MediaItem mediaItem : mediaList) {
            com.google.android.exoplayer2.upstream.DataSource.Factory itemDataSourceFactory;
            // OkHttp only for type 0 streams that are neither HLS nor on the media host
            if (type == 0 && !CommonUtils.isM3u8Url(mediaItem.getUrl()) && !isMediaUrl(mediaItem.getUrl())) {
                itemDataSourceFactory = dataSourceFactory;
            } else {
                itemDataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(),
                        Util.getUserAgent(getApplicationContext(), getString(R.string.app_name)));
            }
            // HLS parsing is only used for type 0; with any other type an HLS URL still gets a
            // progressive source.
            if (type == 0 && CommonUtils.isM3u8Url(mediaItem.getUrl())) {
                concatenatingMediaSource.addMediaSource(new HlsMediaSource.Factory(itemDataSourceFactory).createMediaSource(Uri.parse(mediaItem.getUrl())));
            } else {
                concatenatingMediaSource.addMediaSource(new ProgressiveMediaSource.Factory(itemDataSourceFactory).createMediaSource(Uri.parse(mediaItem.getUrl())));
            }
        }

        player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
        // Passing true lets the player request and give up audio focus by itself.
        player.setAudioAttributes(com.google.android.exoplayer2.audio.AudioAttributes.DEFAULT, true);
        player.addListener(new PlayerEventListener());
        player.setPlayWhenReady(playWhenReady);

        mediaSession = new MediaSessionCompat(getApplicationContext(), "MEDIA_SESSION_TAG");
        mediaSession.setActive(true);
        // Runs after the player is built, because initNotification hands this player to the
        // notification manager.
        initNotification();
        player.prepare(concatenatingMediaSource);

        // Jumps to the default start of the requested item. For example, index 2 starts the third
        // item from its beginning, or from the live edge for a live stream. The index must lie
        // within mediaList.
        player.seekToDefaultPosition(currentItemIndex);
    }

    /**
     * Does nothing when nothing has been played or playback is already running.
     */
    public void resumePlayback() {
        if (player != null && !player.getPlayWhenReady()) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Expects play to have run first. At the first item the previous index is unset, so the seek
     * throws IllegalSeekPositionException and the call changes nothing.
     */
    public void playPrevious() {
        try {
            player.seekToDefaultPosition(player.getPreviousWindowIndex());
        } catch (IllegalSeekPositionException exoPlayerException) {
            exoPlayerException.printStackTrace();
        }
    }

    /**
     * At the last item the next index is unset, so the seek throws and playback stays where it is.
     */
    public void playNext() {
        try {
            player.seekToDefaultPosition(player.getNextWindowIndex());
        } catch (IllegalSeekPositionException exoPlayerException) {
            exoPlayerException.printStackTrace();
        }
    }

    /**
     * Returns the item at currentIndex, which follows the player's window through onTracksChanged;
     * returns null before the first play.
     */
    public MediaItem getCurrentItem() {
        return mediaList == null ? null : mediaList.get(currentIndex);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the same LocalBinder for every bind; clients call getService on it.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, the notification binding and the session if play ever ran.
        releasePlayer();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Gives clients in the same process a direct reference to this service.
     */
    public class LocalBinder extends Binder {
        public MediaService getService() {
            return MediaService.this;
        }
    }

    private class NotificationListener implements com.google.android.exoplayer2.ui.PlayerNotificationManager.NotificationListener {

        @Override
        public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
            // Each time a notification is posted, this makes the service a foreground service that
            // shows the player notification.
            startForeground(notificationId, notification);
        }

        @Override
        public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        }
    }

    private class MediaDescriptionAdapter implements com.google.android.exoplayer2.ui.PlayerNotificationManager.MediaDescriptionAdapter {

        /**
         * Holds the last artwork shown; it starts as the bundled default image and is replaced by
         * each bitmap Glide delivers.
         */
        Bitmap cachedArtwork = BitmapFactory.decodeResource(getResources(), R.drawable.image_default);

        public String getTitle(Player player) {
            return mediaList.get(player.getCurrentWindowIndex()).getTitle();
        }

        public String getSubtitle(Player player) {
            return mediaList.get(player.getCurrentWindowIndex()).getCategory();
        }

        @Override
        public CharSequence getCurrentContentTitle(Player player) {
            return getTitle(player);
        }

        @Override
        public CharSequence getCurrentContentText(Player player) {
            return getSubtitle(player);
        }

        @Override
        public PendingIntent createCurrentContentIntent(Player player) {
            // Tapping the notification returns to MainActivity; CLEAR_TOP together with SINGLE_TOP
            // reuses an existing instance instead of stacking a new one.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT means each call updates the same pending
            // intent.
            return PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        @Override
        public Bitmap getCurrentLargeIcon(Player player, com.google.android.exoplayer2.ui.PlayerNotificationManager.BitmapCallback callback) {
            // Returns cachedArtwork at once, which is the previous item's image or the default.
            // When Glide finishes, callback.onBitmap updates the notification and the new bitmap
            // becomes the cache for the next call.
            GlideApp.with(MainApp.getInstance())
                    .asBitmap()
                    .load(mediaList.get(player.getCurrentWindowIndex()).getImage())
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            callback.onBitmap(resource);
                            cachedArtwork = resource;
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
            return cachedArtwork;
        }
    }

    /**
     * Passes each player event on to playbackListener when one is set.
     */
    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (playbackListener != null) {
                playbackListener.onPlayerError(error);
            }
        }

        @Override
        public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
            // Tracks change when playback moves between items, including automatic moves at the
            // end of an item, so this keeps currentIndex in step with what is playing.
            currentIndex = player.getCurrentWindowIndex();
            if (playbackListener != null) {
                playbackListener.onTracksChanged(trackGroups, trackSelections);
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackListener != null) {
                playbackListener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            if (playbackListener != null) {
                playbackListener.onLoadingChanged(isLoading);
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (playbackListener != null) {
                playbackListener.onIsPlayingChanged(isPlaying);
            }
        }
    }
}
