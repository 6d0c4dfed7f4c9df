package com.selnotec.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotec.live.service.MediaService;
import com.selnotec.live.ui.home.HomeFragment;
import com.selnotec.live.ui.main.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ApiStubServer;

/**
 * What the app's Robolectric tests (and the start command) share: the replacement API server,
 * the bound media service, stepping the main looper, and finding fragments, list rows and texts.
 */
public final class AppTestSupport {

    /** The system property the app reads the API server's address from when it is created. */
    public static final String API_URL_PROPERTY = "selnotec.api.url";

    /** App time one {@link #idle()} lets pass on the main looper. */
    private static final Duration STEP = Duration.ofMillis(50);

    /** {@link #waitFor} gives up after at least this many steps ... */
    private static final int WAIT_STEPS = 600;

    /** ... and at least this much real time, which the app's own threads need. */
    private static final long WAIT_MILLIS = 15000;

    /**
     * No instances; only static helpers and the nested rule.
     */
    private AppTestSupport() {
    }

    /**
     * The replacement API server around a test class ({@code @ClassRule}): started on a free port
     * with the app pointed at it before the class's tests, since the app reads the address when it
     * is created, and stopped after them.
     */
    public static final class ApiServer extends ExternalResource {

        private ApiStubServer server;

        @Override
        protected void before() {
            // Port 0 lets the system pick a free port, so runs never collide on a fixed one.
            server = ApiStubServer.start(0);
            // Must be set before the application is created, or the app reads no address.
            System.setProperty(API_URL_PROPERTY, server.baseUrl());
        }

        @Override
        protected void after() {
            server.stop();
            // Cleared so a later class does not reach this stopped server.
            System.clearProperty(API_URL_PROPERTY);
        }

        public int port() {
            return server.port();
        }

        public String baseUrl() {
            return server.baseUrl();
        }
    }

    /**
     * Gives the device an ANDROID_ID and creates the media service that the app's binds to
     * MediaService reach.
     */
    public static ServiceController<MediaService> bindMediaService(String androidId) {
        Application app = RuntimeEnvironment.getApplication();
        // The app sends ANDROID_ID as its device id, so it is set before anything reads it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        ServiceController<MediaService> service = Robolectric.buildService(MediaService.class).create();
        // Robolectric does not start services on bind. Registering this binder makes the app's
        // binds to MediaService reach this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class),
                service.get().onBind(new Intent(app, MediaService.class)));
        return service;
    }

    /**
     * MainActivity's progress timer runs while something plays: stops it and releases the player,
     * so nothing posts into the next test.
     */
    public static void stopPlayback(ServiceController<MediaService> service, MainActivity activity) {
        // The listener is cleared first so the service stops notifying the activity before
        // teardown.
        service.get().setPlaybackListener(null);
        activity.onIsPlayingChanged(false);
        service.destroy();
    }

    /** Runs the main looper for one step of app time. */
    public static void idle() {
        // Advances the looper clock by STEP and runs every task due up to then.
        shadowOf(Looper.getMainLooper()).idleFor(STEP);
    }

    /**
     * Steps the main looper and the clock, letting the loader, playback and server threads work in
     * between, until the condition holds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        // Stops only when both limits are used up: at least 600 steps (30 s of app time) and 15 s
        // of real time.
        for (int i = 0; i < WAIT_STEPS || System.currentTimeMillis() < end; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A real pause, because the app's background threads do not move with the looper
                // clock.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the Home tab's feed and returns the tab. */
    public static HomeFragment homeLoaded(FragmentActivity activity) {
        // The tab must be shown with its view, and count stays 0 until the list has an adapter.
        waitFor("home feed", () -> shown(activity, HomeFragment.class) != null
                && count(shown(activity, HomeFragment.class).requireView(), R.id.rcNews) > 0);
        return shown(activity, HomeFragment.class);
    }

    /** The activity's first fragment of the type, shown or not. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The activity's last added fragment of the type that is visible with its view. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Keeps the last match, so the most recently added visible fragment wins.
            if (type.isInstance(f) && f.isAdded() && !f.isHidden() && f.getView() != null) {
                found = type.cast(f);
            }
        }
        return found;
    }

    /** The laid-out row at the position of a RecyclerView. */
    public static View row(View list, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        // The holder is null when the row is not laid out, for example before any layout pass or
        // when scrolled away.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    public static View row(View root, int listId, int position) {
        return row(root.findViewById(listId), position);
    }

    /** The number of items of a RecyclerView, 0 while it has no adapter. */
    public static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public static int count(View root, int listId) {
        return count(root.findViewById(listId));
    }

    public static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
