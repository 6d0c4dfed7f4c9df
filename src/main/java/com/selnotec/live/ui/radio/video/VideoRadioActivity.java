/*
 * Plays one channel's HLS stream in an ExoPlayer view. initViews reads the MediaItem passed in the
 * intent, then builds, prepares and starts the player. The lifecycle callbacks pause, release and
 * rebuild that player, with the split between onPause/onResume and onStop depending on the API
 * level. The expand icon's selected state is shared between the click handler and the
 * configuration callback to switch between portrait and landscape full screen.
 */
package com.selnotec.live.ui.radio.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseActivity;
import com.selnotec.live.media.MediaItem;

public class VideoRadioActivity extends BaseActivity implements com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener, PlaybackPreparer, VideoRadioView {

    @BindView(R.id.playerView)
    PlayerView playerView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivSwitchExpand)
    ImageView ivSwitchExpand;

    VideoRadioPresenter<VideoRadioView> presenter;
    MediaItem channel;
    private SimpleExoPlayer player;
    private MediaSource sourceHolder;
    private DataSource.Factory dataSourceFactory;

    /**
     * The extra key must match the one initViews reads back, since the stream link comes from this
     * channel.
     */
    public static Intent newIntent(Context context, MediaItem channel) {
        Intent intent = new Intent(context, VideoRadioActivity.class);
        intent.putExtra("ARG_CHANNEL_BROADCAST", channel);
        return intent;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initViews() {
        // Injection comes first because attachView below uses the presenter field.
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        // Precondition: the intent carries a channel under the key set by newIntent.
        channel = getIntent().getParcelableExtra("ARG_CHANNEL_BROADCAST");
        playerView.requestFocus();

        // The user agent is built from the app name and is sent with the HTTP requests for the HLS
        // playlist and segments.
        dataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(getApplicationContext(), getString(R.string.app_name)));
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(channel.getMediaLinkNew()));
        player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
        // The true flag lets the player handle audio focus for these attributes.
        player.setAudioAttributes(com.google.android.exoplayer2.audio.AudioAttributes.DEFAULT, true);
        // Playback starts by itself as soon as prepare below has made the player ready.
        player.setPlayWhenReady(true);
        playerView.setPlayer(player);
        // Registering this activity means the view's play button calls preparePlayback when the
        // player needs preparing again.
        playerView.setPlaybackPreparer(this);
        playerView.setControllerVisibilityListener(this);
        player.prepare(mediaSource);
    }

    /**
     * The null check makes repeated calls, such as onStop followed by onDestroy, do nothing;
     * clearing the field is what makes onResume rebuild the player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
            sourceHolder = null;
        }
    }

    //region implement callbacks

    @Override
    public void preparePlayback() {
        // Retries with the source last given to prepare, for example after a playback error.
        player.retry();
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // The back and expand icons show and hide together with the player controls.
        ivSwitchExpand.setVisibility(visibility);
        ivBack.setVisibility(visibility);
    }

    //endregion

    @OnClick(R.id.ivBack)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Entering landscape marks the expand icon selected and goes full screen; portrait
        // reverses both, and any other orientation value changes nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ivSwitchExpand.setSelected(true);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ivSwitchExpand.setSelected(false);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below the view is paused here; later APIs wait for onStop.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the view on API 23 and below, or on any API after onStop released the player and
        // set it to null; initViews then builds and prepares a new player first.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            if (player == null) {
                initViews();
            }
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // On API 24 and above the player is released here instead of in onPause; onResume then
        // sees a null player and builds a new one.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @OnClick(R.id.ivSwitchExpand)
    public void onSwitchExpandClick(View view) {
        // Selected means landscape, so a tap requests portrait and otherwise requests landscape;
        // onConfigurationChanged then updates the icon.
        setRequestedOrientation(ivSwitchExpand.isSelected() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
