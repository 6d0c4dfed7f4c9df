/*
 * Checks app-wide state under Robolectric: the application singleton with its injected services
 * and font interceptor, login state written by one AuthManager and read back through AuthStorage,
 * and event delivery through EventBus. The teardown reset is needed because the event test
 * replaces RxJava's IO scheduler globally, and that would otherwise carry into later tests in the
 * same sandbox.
 */
package com.selnotec.live.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selnotec.live.MainApp;
import com.selnotec.live.auth.AuthManager;
import com.selnotec.live.data.AuthStorage;
import com.selnotec.live.util.rx.Event;
import com.selnotec.live.util.rx.EventBus;

import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    @After
    public void tearDown() {
        // Undoes the IO scheduler override from eventBusDeliversPostedEventOnMainThread so later
        // tests get RxJava's normal schedulers back.
        RxJavaPlugins.reset();
    }

    @Test
    public void appStartsWithInjectedFieldsAndFontInterceptor() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        assertEquals(app, MainApp.getInstance());
        assertNotNull(app.getApiService());
        assertNotNull(app.getAuthManager());
        assertNotNull(app.getGson());
        assertNotNull(app.getEventBus());
        // Index 0 requires the Calligraphy interceptor to be the first one registered with
        // ViewPump.
        assertTrue(ViewPump.get().interceptors().get(0) instanceof CalligraphyInterceptor);
    }

    @Test
    public void loginStateIsKeptAndLogoutClearsIt() {
        AuthManager manager = new AuthManager(RuntimeEnvironment.getApplication());
        manager.setAccessToken("token-1");
        manager.setLoggedIn(true);

        // A second, fresh AuthManager is passed in, so these asserts show the token and flag were
        // persisted and not only held in the first instance's fields.
        AuthStorage storage = new AuthStorage(RuntimeEnvironment.getApplication(),
                new AuthManager(RuntimeEnvironment.getApplication()));
        assertTrue(storage.isLoggedIn());
        assertEquals("token-1", storage.getAccessToken());

        storage.logout();
        // The logout done through storage is seen through the first manager, so both read the same
        // backing store; the cleared token reads back as an empty string, not null.
        assertFalse(manager.isLoggedIn());
        assertEquals("", manager.getAccessToken());
    }

    @Test
    public void eventBusDeliversPostedEventOnMainThread() {
        // Trampoline runs scheduled work at once on the calling thread, so any IO-scheduled step
        // in the bus becomes synchronous; main-thread delivery still waits for the looper idle
        // below.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        EventBus bus = new EventBus();
        List<String> received = new ArrayList<>();
        bus.subscribe(event -> received.add(event.getType() + ":" + event.getPayload()));

        bus.post(new Event("KEY_DID_LOGIN", 1));
        // Delivery is queued on the main looper; without idling it, received would still be empty
        // at the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals("KEY_DID_LOGIN:1", received.get(0));
    }
}
