/*
 * Exercises playback end to end from a running MainActivity. Each test first waits for
 * MediaService's player to reach READY on the radio playlist. It then drives the player bar, the
 * radio grid in BackActivity, the replay screen's result, the video activity, or notifications
 * from MessageService. The service is bound before every test, and each activity opened through
 * launch is recorded, so tearDown can detach the service's listener, mark main as not playing and
 * destroy everything before the service. Tests observe asynchronous player state in two ways: with
 * watchPlaying latches and with waitFor polls.
 */
package com.selnotec.live.media;

import static com.selnotec.live.AppTestSupport.bindMediaService;
import static com.selnotec.live.AppTestSupport.count;
import static com.selnotec.live.AppTestSupport.find;
import static com.selnotec.live.AppTestSupport.idle;
import static com.selnotec.live.AppTestSupport.text;
import static com.selnotec.live.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.messaging.RemoteMessage;
import com.selnotec.live.AppTestSupport;
import com.selnotec.live.AppTestSupport.ApiServer;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.model.Album;
import com.selnotec.live.service.MediaService;
import com.selnotec.live.service.MessageService;
import com.selnotec.live.ui.main.BackActivity;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.podcard.detail.PodcastDetailFragment;
import com.selnotec.live.ui.radio.video.VideoRadioActivity;
import com.selnotec.live.ui.recent.RecentChannelFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Playback through the running app against the replacement server: the media service and player
 * bar, the radio grid, replay, the video screen and push messages. ExoPlayer's own threads run
 * freely; the main looper (its listener callbacks) and the clock are stepped by
 * {@link AppTestSupport#waitFor}.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlaybackTest {

    /**
     * One ApiServer serves every test in the class; its baseUrl is also the url that the push
     * payloads carry.
     */
    @ClassRule
    public static final ApiServer server = new ApiServer();

    private MainActivity main;
    private ServiceController<MediaService> serviceController;
    /**
     * Every activity built through launch is kept here, so tearDown can finish the ones a test
     * leaves alive.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void bindService() {
        serviceController = bindMediaService("media-test");
    }

    /** Stops the activities' progress timers and the players, whose threads would outlive the test. */
    @After
    public void tearDown() {
        // Cleared before any activity is destroyed, so nothing the service reports during teardown
        // is handed to them.
        serviceController.get().setPlaybackListener(null);
        // main stays null when a test never opens MainActivity.
        if (main != null) {
            main.onIsPlayingChanged(false);
        }
        idle();
        for (ActivityController<?> controller : started) {
            // Skips activities the test already destroyed, so their lifecycle is not driven twice.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        serviceController.destroy();
    }

    @Test
    public void radioPlaylistPlaysOnServerAudioAndPlayerBarShowsIt() {
        startMain();
        MediaService service = service();
        // The first playlist item comes from the server's radio list and points at its
        // /media/ch1.wav file.
        assertEquals("Kênh 1 Thời sự", service.getCurrentItem().getTitle());
        assertTrue(service.getCurrentItem().getUrl().endsWith("/media/ch1.wav"));
        assertEquals("Kênh 1 Thời sự", text(main, R.id.tvTitleMini));
        assertTrue(main.findViewById(R.id.icPlayMini).isSelected());

        main.findViewById(R.id.icPlayMini).performClick();
        // The listener is attached right after the click; since player events reach listeners
        // through the main looper, none has been delivered yet.
        AtomicBoolean played = watchPlaying(service.getPlayer());
        waitFor("playing", played::get);
        // Robolectric's AudioTrack takes the samples as fast as they come, so the 1.5 s tones
        // run through quickly: the bar follows whichever item is current.
        assertEquals(service.getCurrentItem().getTitle(), text(main, R.id.tvTitleMini));
        assertEquals(main.getString(R.string.title_cate_radio), text(main, R.id.tvCategory));
    }

    @Test
    public void previousAtTheStartAndNextAtTheEndStayPut() {
        startMain();
        MediaService service = service();
        SimpleExoPlayer player = service.getPlayer();
        // The server's playlist has six items, so the last window index is 5.
        int last = player.getCurrentTimeline().getWindowCount() - 1;
        assertEquals(5, last);

        main.findViewById(R.id.icPrevMini).performClick();
        idle();
        assertEquals(0, player.getCurrentWindowIndex());
        // At index 0 the previous button is hidden but keeps its space, and clicking it leaves the
        // index unchanged.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.icPrevMini).getVisibility());

        for (int i = 0; i < last; i++) {
            // Five playNext calls walk the index from 0 to 5; the wait is needed because the index
            // changes on the player's own schedule.
            service.playNext();
        }
        waitFor("last item", () -> player.getCurrentWindowIndex() == last);
        // A sixth playNext at the end keeps the index at last instead of wrapping to 0.
        service.playNext();
        idle();
        assertEquals(last, player.getCurrentWindowIndex());
        waitFor("bar shows the last item", () -> "Kênh Truyền hình".equals(text(main, R.id.tvTitleMini)));

        service.playPrevious();
        waitFor("one back", () -> player.getCurrentWindowIndex() == last - 1);
        // One step back from the last item lands on index 4, which is this channel.
        assertEquals("Kênh GT TP.HCM", service.getCurrentItem().getTitle());
    }

    @Test
    public void groupOpensItsChildrenBackReturnsAndTappedChannelPlays() {
        startMain();
        // BackActivity opened with the RAG_VOV_RADIO tag hosts the radio grid, which loads its
        // five channels from the server.
        ActivityController<BackActivity> back = launch(Robolectric.buildActivity(BackActivity.class,
                BackActivity.createIntent(main, "RAG_VOV_RADIO", new Bundle())));
        RecyclerView grid = back.get().findViewById(R.id.rcRadio);
        waitFor("channels from the API", () -> count(grid) == 5);

        // Row 3 is a group: tapping it replaces the grid with its two children, and back restores
        // the five top-level rows without finishing the activity.
        row(grid, 3).performClick();
        idle();
        assertEquals(2, count(grid));
        back.get().onBackPressed();
        idle();
        assertEquals(5, count(grid));
        assertTrue(!back.get().isFinishing());

        row(grid, 3).performClick();
        idle();
        // Row 1 of the reopened group is a playable channel. Tapping it finishes BackActivity and
        // sets the service's current item before the next line runs, as the asserts right after it
        // show.
        row(grid, 1).performClick();
        AtomicBoolean played = watchPlaying(service().getPlayer());
        assertTrue(back.get().isFinishing());
        assertEquals("Kênh GT TP.HCM", service().getCurrentItem().getTitle());
        assertTrue(service().getCurrentItem().getUrl().endsWith("/media/ch12.wav"));
        waitFor("tapped channel playing", played::get);
    }

    @Test
    public void tappedReplayProgrammeComesBackAndPlays() {
        startMain();
        main.findViewById(R.id.tvRepeat).performClick();
        // tvRepeat starts the replay screen for a result with request code 2001; the test launches
        // that intent by hand and feeds its result back to main below.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2001, request.requestCode);

        ActivityController<BackActivity> back = launch(Robolectric.buildActivity(BackActivity.class, request.intent));
        RecentChannelFragment recent = find(back.get(), RecentChannelFragment.class);
        View view = recent.requireView();
        RecyclerView programmes = view.findViewById(R.id.rvListRecentChannel);
        // The playing station (Kênh 1) is preselected and its programmes for today load.
        waitFor("programmes", () -> count(programmes) > 1);
        assertEquals("Kênh 1 Thời sự", text(view, R.id.tvSelectChannel));
        // A row first bound at the top and then reused further down loses the top spacing, and
        // back at the top it loses the bottom one.
        RecyclerView.Adapter adapter = programmes.getAdapter();
        // The holder is created outside the RecyclerView, so the same one can be bound to several
        // positions in a chosen order.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(programmes, adapter.getItemViewType(0));
        adapter.bindViewHolder(reused, 0);
        adapter.bindViewHolder(reused, 1);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) reused.itemView.getLayoutParams()).topMargin);
        adapter.bindViewHolder(reused, 0);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) reused.itemView.getLayoutParams()).bottomMargin);

        row(programmes, 0).performClick();
        assertTrue(back.get().isFinishing());
        ShadowActivity shadowBack = shadowOf(back.get());
        assertEquals(Activity.RESULT_OK, shadowBack.getResultCode());
        // Hands BackActivity's result to main, which starts the chosen programme on the service.
        shadowOf(main).receiveResult(request.intent, shadowBack.getResultCode(), shadowBack.getResultIntent());

        MediaService service = service();
        AtomicBoolean played = watchPlaying(service.getPlayer());
        // While it plays, the seek bar is touched and let go without a drag: the progress keeps
        // being updated.
        SeekBar seekBar = main.findViewById(R.id.sbPlayer);
        // The listener sends a touch start and stop as soon as playback begins, then resets
        // progress to 0, so the later wait shows that updates resumed after the touch.
        service.getPlayer().addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    main.onStartTrackingTouch(seekBar);
                    main.onStopTrackingTouch(seekBar);
                    seekBar.setProgress(0);
                }
            }
        });
        // A programme URL has the form rec1-, then eight digits, a dash and one digit, then .wav,
        // under /media/.
        assertTrue(service.getCurrentItem().getUrl().matches(".*/media/rec1-\\d{8}-\\d\\.wav"));
        waitFor("programme playing", played::get);
        assertEquals(service.getCurrentItem().getTitle(), text(main, R.id.tvTitleMini));
        waitFor("progress after the touch", () -> seekBar.getProgress() > 0);
    }

    @Test
    public void videoScreenPreparesItsPlayerOnTheServersPlaylistAndTurnsFullScreen() {
        startMain();
        ActivityController<BackActivity> back = launch(Robolectric.buildActivity(BackActivity.class,
                BackActivity.createIntent(main, "RAG_VOV_RADIO", new Bundle())));
        RecyclerView grid = back.get().findViewById(R.id.rcRadio);
        waitFor("channels from the API", () -> count(grid) == 5);
        // Row 4 of the grid is the video channel: it starts VideoRadioActivity instead of playing
        // through MediaService.
        row(grid, 4).performClick();
        Intent videoIntent = shadowOf(back.get()).getNextStartedActivity();
        assertEquals(VideoRadioActivity.class.getName(), videoIntent.getComponent().getClassName());

        ActivityController<VideoRadioActivity> video = launch(Robolectric.buildActivity(VideoRadioActivity.class, videoIntent));
        PlayerView playerView = video.get().findViewById(R.id.playerView);
        Player player = playerView.getPlayer();
        assertNotNull(player);
        // Any state other than IDLE means the player was prepared during setup. A duration over
        // 3000 ms needs both 2.011 s segments counted (4022 ms), since one alone gives only 2011
        // ms.
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());
        // The HLS playlist (two 2.011 s segments) is read from the server.
        waitFor("playlist loaded", () -> player.getDuration() > 3000);
        assertTrue(player.getPlayWhenReady());

        // Leaving the screen releases the player; coming back prepares a new one.
        video.pause().stop().restart().start().resume();
        Player again = playerView.getPlayer();
        assertNotSame(player, again);
        assertNotEquals(Player.STATE_IDLE, again.getPlaybackState());
        waitFor("playlist loaded again", () -> again.getDuration() > 3000);

        View expand = video.get().findViewById(R.id.ivSwitchExpand);
        // The expand button requests landscape. The test delivers the configuration change by
        // hand, and after it the button reads as selected.
        expand.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.get().getRequestedOrientation());
        Configuration land = new Configuration(video.get().getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        video.configurationChange(land);
        assertTrue(expand.isSelected());
    }

    @Test
    public void pushWithNoActivityInFrontOpensTheAppAtThePodcast() {
        // Precondition: no activity has been launched yet in this test, so MainApp reports none in
        // front.
        assertEquals(null, MainApp.getInstance().getCurrentActivity());
        Bundle data = new Bundle();
        data.putString("id", "209");
        // The url extra points MessageService at the test server's base URL.
        data.putString("url", server.baseUrl());
        data.putString("gcm.notification.body", "Tập mới");
        Robolectric.setupService(MessageService.class).onMessageReceived(new RemoteMessage(data));
        // The copy keeps url and body and changes only the id, so the two notifications differ by
        // album alone.
        Bundle newer = new Bundle(data);
        newer.putString("id", "201");
        Robolectric.setupService(MessageService.class).onMessageReceived(new RemoteMessage(newer));

        // Each notification opens its own album, the older one included.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        Intent open = null;
        List<String> albums = new ArrayList<>();
        for (Notification notification : posted) {
            Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            Album album = intent.getParcelableExtra("ARG_NOTIFICATION");
            albums.add(album.getId());
            // Keeps the intent for album 209 to launch below, whatever order the notifications
            // come back in.
            open = "209".equals(album.getId()) ? intent : open;
        }
        assertTrue(albums.containsAll(List.of("209", "201")));

        // Launching MainActivity with that intent makes it open the podcast detail of album 209.
        main = launch(Robolectric.buildActivity(MainActivity.class, open)).get();
        waitFor("podcast detail", () -> find(main, PodcastDetailFragment.class) != null);
        // Back is pressed and the looper idled, so the detail is popped before tearDown runs.
        main.onBackPressed();
        idle();
    }

    private void startMain() {
        main = launch(Robolectric.buildActivity(MainActivity.class)).get();
        // A READY state means the server's radio playlist has been prepared; every test that calls
        // this starts from that state.
        waitFor("radio playlist prepared", () -> service() != null && service().getPlayer() != null
                && service().getPlayer().getPlaybackState() == Player.STATE_READY);
    }

    /**
     * The controller is recorded before setup, so tearDown still sees it if setup fails partway.
     */
    private <T extends Activity> ActivityController<T> launch(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup();
    }

    /** Player events reach listeners through the main looper, so none is missed before the next idle. */
    private static AtomicBoolean watchPlaying(Player player) {
        AtomicBoolean played = new AtomicBoolean();
        player.addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // compareAndSet(false, isPlaying) latches the first true. Later false events
                // cannot reset it, so a short tone that has already ended still counts as played.
                played.compareAndSet(false, isPlaying);
            }
        });
        return played;
    }

    private static MediaService service() {
        return MainApp.getInstance().getMediaService();
    }

    /**
     * Measuring and laying out at 1080 by 4000 first makes sure rows up to the requested position
     * exist as child views.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return AppTestSupport.row(list, position);
    }
}
