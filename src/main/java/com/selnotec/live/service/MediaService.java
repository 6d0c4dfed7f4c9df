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

import com.google.android.exoplayer2.aa;
import com.google.android.exoplayer2.ah;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.l.af;
import com.google.android.exoplayer2.r;
import com.google.android.exoplayer2.source.h;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.s;
import com.google.android.exoplayer2.upstream.o;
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

import okhttp3.z;

/**
 * Bound service that owns one player, its notification and media session; clients bind through
 * LocalBinder and call play() with the whole list.
 */
public class MediaService extends Service {
    private ah player;
    private com.google.android.exoplayer2.ui.c_2 notificationManager;
    private IBinder binder;
    private PlaybackListener playbackListener;
    private MediaSessionCompat mediaSession;

    private int currentIndex;
    private List<MediaItem> mediaList;

    private boolean isMediaUrl(String url) {
        return url.contains("media.kythuatvov.vn");
    }

    private void initNotification() {
        notificationManager = com.google.android.exoplayer2.ui.c_2.a(getApplicationContext(),
                getString(R.string.channel_media_id),
                R.string.channel_media_name,
                R.string.channel_media_desc,
                10000,
                new MediaDescriptionAdapter(),
                new NotificationListener());
        // Zero increments hide fast-forward and rewind actions in the notification.
        notificationManager.b(0L);
        notificationManager.a(0L);
        notificationManager.a(false);
        notificationManager.a(player);
    }

    private void releasePlayer() {
        if (player != null) {
            // Detach the notification before releasing so it never refers to a released player.
            notificationManager.a(null);
            player.I();
            player = null;
        }
    }

    public void pausePlayback() {
        if (player != null && player.a()) {
            player.a(false);
        }
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    /**
     * Every call rebuilds the player from scratch: the old one is released first, so state from a
     * previous list never carries over.
     */
    public void play(boolean playWhenReady, int type, final int currentItemIndex, List<MediaItem> mediaList) {
        currentIndex = currentItemIndex;
        this.mediaList = mediaList;
        // Must run before a new player is assigned, otherwise the old instance would keep playing
        // unreleased.
        releasePlayer();

        z okHttpClient = ApiClient.buildHttpClient(getApplicationContext()).getOkHttpClient();
        com.google.android.exoplayer2.e.a.b_2 dataSourceFactory = new com.google.android.exoplayer2.e.a.b_2(okHttpClient,
                af.a(getApplicationContext(), getString(R.string.app_name)));

        h concatenatingMediaSource = new h();

        // One child source per item, in list order, so a window index in the player equals the
        // index into mediaList.
        for (MediaItem mediaItem : mediaList) {
            com.google.android.exoplayer2.upstream.h.a_2 cacheDataSourceFactory;
            // OkHttp only for type 0 streams that are neither HLS nor on the media host
            if (type == 0 && !CommonUtils.isM3u8Url(mediaItem.getUrl()) && !isMediaUrl(mediaItem.getUrl())) {
                cacheDataSourceFactory = dataSourceFactory;
            } else {
                cacheDataSourceFactory = new o(getApplicationContext(),
                        af.a(getApplicationContext(), getString(R.string.app_name)));
            }
            // Only type 0 with an m3u8 URL gets an HLS source; everything else, including m3u8
            // under other types, is built as a progressive source.
            if (type == 0 && CommonUtils.isM3u8Url(mediaItem.getUrl())) {
                concatenatingMediaSource.a(new HlsMediaSource.Factory(cacheDataSourceFactory).a(Uri.parse(mediaItem.getUrl())));
            } else {
                concatenatingMediaSource.a(new s.a_2(cacheDataSourceFactory).a(Uri.parse(mediaItem.getUrl())));
            }
        }

        player = new ah.a_2(getApplicationContext()).a();
        // The true flag lets the player manage audio focus with the given attributes.
        player.a(com.google.android.exoplayer2.b.c_2.a, true);
        player.a(new PlayerEventListener());
        player.a(playWhenReady);

        mediaSession = new MediaSessionCompat(getApplicationContext(), "MEDIA_SESSION_TAG");
        mediaSession.a(true);
        // Built after the player exists because initNotification attaches the player to the
        // notification manager.
        initNotification();
        player.a(concatenatingMediaSource);

        // Seeks to the requested item; currentItemIndex must be a valid index into mediaList.
        player.a(currentItemIndex);
    }

    public void resumePlayback() {
        if (player != null && !player.a()) {
            player.a(true);
        }
    }

    /**
     * Seeks to the window index the player reports as previous; player must not be null here.
     */
    public void playPrevious() {
        try {
            player.a(player.d());
        } catch (r exoPlayerException) {
            exoPlayerException.printStackTrace();
        }
    }

    public void playNext() {
        try {
            player.a(player.e());
        } catch (r exoPlayerException) {
            exoPlayerException.printStackTrace();
        }
    }

    /**
     * currentIndex is kept in sync by the tracks-changed callback, so it follows automatic
     * advances too.
     */
    public MediaItem getCurrentItem() {
        return mediaList == null ? null : mediaList.get(currentIndex);
    }

    public ah getPlayer() {
        return player;
    }

    @Override
    public IBinder onBind(Intent intent) {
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
        releasePlayer();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public class LocalBinder extends Binder {
        public MediaService getService() {
            return MediaService.this;
        }
    }

    private class NotificationListener implements com.google.android.exoplayer2.ui.c_2.e_2 {

        @Override
        public void a(int notificationId, Notification notification, boolean ongoing) {
            // Promotes the service to foreground each time a notification is posted so playback
            // survives in the background.
            startForeground(notificationId, notification);
        }

        @Override
        public void a(int notificationId, boolean dismissedByUser) {
        }
    }

    private class MediaDescriptionAdapter implements com.google.android.exoplayer2.ui.c_2.c_3 {

        /**
         * Starts as the bundled default image and is replaced by the last loaded artwork.
         */
        Bitmap cachedArtwork = BitmapFactory.decodeResource(getResources(), R.drawable.image_default);

        public String getTitle(aa player) {
            return mediaList.get(player.u()).getTitle();
        }

        public String getSubtitle(aa player) {
            return mediaList.get(player.u()).getDescription();
        }

        @Override
        public CharSequence a(aa player) {
            return getTitle(player);
        }

        @Override
        public CharSequence c(aa player) {
            return getSubtitle(player);
        }

        @Override
        public PendingIntent b(aa player) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        /**
         * Returns the previously cached bitmap immediately; the fresh image arrives later through
         * the callback, so the notification may briefly show the last item's artwork.
         */
        @Override
        public Bitmap a(aa player, com.google.android.exoplayer2.ui.c_2.a_2 callback) {
            GlideApp.with(MainApp.getInstance())
                    .l()
                    .b(mediaList.get(player.u()).getImageUrl())
                    .a(new com.bumptech.glide.e.a.c_2<Bitmap>() {
                        @Override
                        public void a(Bitmap resource, com.bumptech.glide.e.b.b_2<? super Bitmap> transition) {
                            callback.a(resource);
                            cachedArtwork = resource;
                        }

                        @Override
                        public void a(Drawable placeholder) {
                        }
                    });
            return cachedArtwork;
        }
    }

    private class PlayerEventListener implements aa.a_2 {

        @Override
        public void a(k_2 error) {
            if (playbackListener != null) {
                playbackListener.onPlayerError(error);
            }
        }

        @Override
        public void a(com.google.android.exoplayer2.source.aa trackGroups, com.google.android.exoplayer2.k.g trackSelections) {
            // Keeps currentIndex aligned with the playing window after track changes.
            currentIndex = player.u();
            if (playbackListener != null) {
                playbackListener.onTracksChanged(trackGroups, trackSelections);
            }
        }

        @Override
        public void a(boolean playWhenReady, int playbackState) {
            if (playbackListener != null) {
                playbackListener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }

        @Override
        public void b_(boolean isLoading) {
            if (playbackListener != null) {
                playbackListener.onLoadingChanged(isLoading);
            }
        }
    }
}
