/*
 * Drives MainActivity the way a user would and checks which fragment ends up shown. Before each
 * test, Firebase and AuthManager are logged out, ButterKnife's click-debounce flag is forced back
 * on, and a MediaService is bound; after each test the activity and service are destroyed. Tests
 * reach MainActivity either directly through startMain or through the manifest's launcher activity
 * through startFromLauncher. They then tap, which clicks and idles the main looper, and poll with
 * waitFor on conditions built from shown and tab. Sign-in goes through signIn, which answers the
 * provider's started-for-result intent with a made-up result.
 */
package com.selnotec.live.ui.main;

import static com.selnotec.live.AppTestSupport.count;
import static com.selnotec.live.AppTestSupport.find;
import static com.selnotec.live.AppTestSupport.homeLoaded;
import static com.selnotec.live.AppTestSupport.idle;
import static com.selnotec.live.AppTestSupport.row;
import static com.selnotec.live.AppTestSupport.text;
import static com.selnotec.live.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.selnotec.live.AppTestSupport;
import com.selnotec.live.AppTestSupport.ApiServer;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseRecyclerView;
import com.selnotec.live.model.Album;
import com.selnotec.live.model.media.MediaItem;
import com.selnotec.live.service.MediaService;
import com.selnotec.live.ui.auth.LoginDialog;
import com.selnotec.live.ui.fav.FavFragment;
import com.selnotec.live.ui.home.HomeFragment;
import com.selnotec.live.ui.news.NewsFragment;
import com.selnotec.live.ui.news.menu.NewsMenuFragment;
import com.selnotec.live.ui.news.search.NewsSearchFragment;
import com.selnotec.live.ui.podcard.PodcardFragment;
import com.selnotec.live.ui.podcard.detail.PodcastDetailFragment;
import com.selnotec.live.ui.profile.ProfileFragment;
import com.selnotec.live.ui.webloader.WebLoaderFragment;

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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import me.ibrahimsn.lib.NiceBottomBar;

/**
 * The app's shell from the launcher: splash, tabs, bottom bar, drawer, toolbar, article, back,
 * login, profile, favourites and the notification deep link, against the replacement API server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * One ApiServer is shared by the class; its port builds the URLs the article and replay tests
     * expect.
     */
    @ClassRule
    public static final ApiServer server = new ApiServer();

    private Application app;
    private ServiceController<MediaService> service;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void bindMediaService() throws Exception {
        // Stand-ins and ButterKnife keep static state across tests in one sandbox.
        FirebaseAuth.getInstance().signOut();
        MainApp.getInstance().getAuthManager().logout();
        // ButterKnife's DebouncingOnClickListener keeps a static enabled flag that a click clears
        // until a posted reset runs. Left false by a previous test, it would make the next test's
        // first tap do nothing.
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        app = RuntimeEnvironment.getApplication();
        service = AppTestSupport.bindMediaService("main-shell-test");
    }

    @After
    public void closeApp() {
        // Destroying the activity cancels its progress timer and the service releases its player,
        // either of which would otherwise post into the next test.
        service.get().setPlaybackListener(null);
        // controller is null when a test failed before opening MainActivity.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        service.destroy();
    }

    @Test
    public void launcherSplashOpensMainWithFiveTabsAndHome() throws Exception {
        startFromLauncher(null);
        // Counts NewsFragment instances: there are two, one for NewsFragment.TAG and one for
        // LIFE_TAG. With home, podcast and profile that makes five tabs.
        int news = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            news += f instanceof NewsFragment ? 1 : 0;
        }
        assertEquals(2, news);
        assertNotNull(find(activity, HomeFragment.class));
        assertNotNull(find(activity, PodcardFragment.class));
        assertNotNull(find(activity, ProfileFragment.class));
        homeLoaded(activity);
        // Only home is visible at start; shown returns null for the hidden news and profile
        // fragments.
        assertNull(shown(NewsFragment.class));
        assertNull(shown(ProfileFragment.class));
    }

    @Test
    public void bottomBarSwitchesTabsAndFollowsDrawerHeaders() {
        startMain();
        homeLoaded(activity);
        NiceBottomBar bar = activity.findViewById(R.id.bottomBar);
        // Bottom-bar children 1 to 4 open news, life, podcast and profile. Each wait also requires
        // that tab's list to have rows from the server.
        tap(bar.getChildAt(1));
        // tab checks that the fragment is present and not hidden, so this fails if the tap only
        // selected the bar item.
        waitFor("news tab", () -> tab(NewsFragment.TAG) && count(shown(NewsFragment.class).requireView(), R.id.rcNews) > 0);
        tap(bar.getChildAt(2));
        waitFor("life tab", () -> tab(NewsFragment.LIFE_TAG) && count(shown(NewsFragment.class).requireView(), R.id.rcNews) > 0);
        tap(bar.getChildAt(3));
        waitFor("podcast home", () -> tab(PodcardFragment.TAG) && count(shown(PodcardFragment.class).requireView(), R.id.rcPodCard) > 0);
        tap(bar.getChildAt(4));
        waitFor("profile tab", () -> tab(ProfileFragment.TAG));

        // The drawer lists five top-level rows. Row 1 opens the news tab, and the bottom bar
        // follows by moving its selection from child 4 to child 1.
        tap(toolbar(R.id.ivMenu));
        RecyclerView menu = activity.findViewById(R.id.rcMenu);
        waitFor("menu", () -> count(menu) == 5);
        tap(row(menu, 1));
        waitFor("news tab from drawer", () -> tab(NewsFragment.TAG));
        assertTrue(bar.getChildAt(1).isSelected());
        assertFalse(bar.getChildAt(4).isSelected());
    }

    @Test
    public void drawerOpensFromToolbarExpandsOneGroupAndOpensCategory() {
        startMain();
        homeLoaded(activity);
        DrawerLayout drawer = activity.findViewById(R.id.drawerMain);
        tap(toolbar(R.id.ivMenu));
        // settled always returns true after stepping the slide, so this really waits on
        // isDrawerOpen, with each poll advancing the animation.
        waitFor("drawer open", () -> settled(drawer) && drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView menu = activity.findViewById(R.id.rcMenu);
        waitFor("menu", () -> count(menu) == 5);
        assertEquals("Trang chủ", text(row(menu, 0), R.id.tvTitle));
        assertEquals("Tin tức", text(row(menu, 1), R.id.tvTitle));

        // Expanding row 1 adds three children (5 to 8 rows), which puts the next header at row 5.
        // Expanding that header collapses the news group, so the header moves back to row 2 with
        // its two children after it: 5 + 2 = 7 rows.
        tap(row(menu, 1).findViewById(R.id.icdropDown));
        waitFor("news group open", () -> count(menu) == 8);
        assertEquals("Thời sự", text(row(menu, 2), R.id.tvTitle));
        tap(row(menu, 5).findViewById(R.id.icdropDown));
        waitFor("only life group open", () -> count(menu) == 7);
        assertEquals("Đời sống", text(row(menu, 2), R.id.tvTitle));
        assertEquals("Sức khỏe", text(row(menu, 3), R.id.tvTitle));

        // Row 3 is a child of the open group; tapping it opens NewsMenuFragment and closes the
        // drawer.
        tap(row(menu, 3));
        waitFor("category screen", () -> shown(NewsMenuFragment.class) != null);
        waitFor("drawer closed", () -> settled(drawer) && !drawer.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void toolbarSearchOpensNewsSearchAndShareSendsArticleAndPodcastLinks() {
        startMain();
        homeLoaded(activity);
        tap(toolbar(R.id.ivSearch));
        assertEquals(View.VISIBLE, toolbar(R.id.groupSearch).getVisibility());
        EditText edit = (EditText) toolbar(R.id.edtSearch);
        edit.setText("Quốc hội");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as pressing the keyboard's search
        // key, which runs the query.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("news search", () -> shown(NewsSearchFragment.class) != null
                && count(shown(NewsSearchFragment.class).requireView(), R.id.rcNews) > 0);

        tap(row(shown(NewsSearchFragment.class).requireView().findViewById(R.id.rcNews), 0));
        waitFor("article", () -> shown(WebLoaderFragment.class) != null && shown(WebLoaderFragment.class).getNews() != null);
        // On the article screen the ivSearch button shares: sharedText reads the chooser it
        // starts, and the text must equal the article's share URL.
        tap(toolbar(R.id.ivSearch));
        assertEquals(shown(WebLoaderFragment.class).getNews().getUrlShare(), sharedText());

        // Opens podcast 201 directly; once its detail loads, the same button shares the detail's
        // share URL instead.
        activity.openPodcastDetail(false, new com.selnotec.live.podcast.PodcastItem(201));
        waitFor("podcast detail", () -> shown(PodcastDetailFragment.class) != null
                && shown(PodcastDetailFragment.class).getDetail() != null);
        tap(toolbar(R.id.ivSearch));
        String link = shown(PodcastDetailFragment.class).getDetail().getDetail().getShareUrl();
        assertNotNull(link);
        assertEquals(link, sharedText());
    }

    @Test
    public void articleLoadsPageRunsCleanupAndListenPlaysItsAudio() {
        startMain();
        tap(row(homeLoaded(activity).requireView().findViewById(R.id.rcNews), 0));
        waitFor("article", () -> shown(WebLoaderFragment.class) != null && shown(WebLoaderFragment.class).getNews() != null);
        WebLoaderFragment article = shown(WebLoaderFragment.class);
        WebView web = article.requireView().findViewById(R.id.webLoader);
        String page = article.getNews().getUrl();
        assertTrue(page.startsWith("http://127.0.0.1:" + server.port() + "/") && page.contains("/article/"));
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // onPageFinished is called by hand because the WebView under test loads nothing itself;
        // the client then loads a javascript: URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));

        View listen = toolbar(R.id.ivPlayNews);
        assertEquals(View.VISIBLE, listen.getVisibility());
        // The listen button puts a news audio item from the server's /media/ path on MediaService
        // before the tap returns.
        tap(listen);
        MediaItem playing = MainApp.getInstance().getMediaService().getCurrentItem();
        assertTrue(playing.getUrl().contains("/media/news"));
    }

    @Test
    public void backPopsPushedScreensOneAtATimeThenLeavesAtRoot() {
        startMain();
        homeLoaded(activity);
        EditText edit = (EditText) toolbar(R.id.edtSearch);
        tap(toolbar(R.id.ivSearch));
        edit.setText("Quốc hội");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("news search", () -> shown(NewsSearchFragment.class) != null
                && count(shown(NewsSearchFragment.class).requireView(), R.id.rcNews) > 0);
        tap(row(shown(NewsSearchFragment.class).requireView().findViewById(R.id.rcNews), 0));
        waitFor("article", () -> shown(WebLoaderFragment.class) != null);
        // Pushed screens hide the bottom bar; it is checked visible again once back reaches home.
        assertEquals(View.GONE, activity.findViewById(R.id.bottomBar).getVisibility());

        // On a pushed screen, ivMenu acts as back, popping the article and revealing the search
        // results under it.
        tap(toolbar(R.id.ivMenu));
        waitFor("search again", () -> shown(WebLoaderFragment.class) == null && shown(NewsSearchFragment.class) != null);
        activity.onBackPressed();
        waitFor("home again", () -> shown(NewsSearchFragment.class) == null && shown(HomeFragment.class) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomBar).getVisibility());
        assertFalse(activity.isFinishing());

        // At the root with nothing pushed, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAtRootWhileAudioPlaysKeepsTheAppRunning() {
        startMain();
        homeLoaded(activity);
        waitFor("radio playlist", () -> MainApp.getInstance().getMediaService().getPlayer() != null
                && MainApp.getInstance().getMediaService().getPlayer().getPlaybackState() == Player.STATE_READY);
        // Robolectric's audio output plays the short test tones through at once, so back is
        // pressed the moment playback starts.
        AtomicBoolean pressed = new AtomicBoolean();
        // The compareAndSet makes back press only once, even if the playing state turns on again
        // later.
        MainApp.getInstance().getMediaService().getPlayer().addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying && pressed.compareAndSet(false, true)) {
                    activity.onBackPressed();
                }
            }
        });
        tap(activity.findViewById(R.id.icPlayMini));
        waitFor("back while playing", pressed::get);
        // With audio playing, back at the root leaves the activity running instead of finishing
        // it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void googleSignInFromProfileLogsInAndProfileShowsUser() {
        startMain();
        NiceBottomBar bar = activity.findViewById(R.id.bottomBar);
        tap(bar.getChildAt(4));
        waitFor("profile tab", () -> tab(ProfileFragment.TAG));
        View profile = shown(ProfileFragment.class).requireView();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btnLogin).getVisibility());
        tap(profile.findViewById(R.id.btnLogin));
        // true makes the provider's screen return an account, so the login completes.
        signIn(R.id.btnLoginGG, true);

        // The profile view was taken before login; the wait shows the same fragment refreshed in
        // place.
        waitFor("profile refreshed", () -> profile.findViewById(R.id.btnLogin).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tvUserName).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btnLogout).getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG));

        // On start a logged-in user's token is refreshed.
        String token = MainApp.getInstance().getAuthManager().getAccessToken();
        // Restarting runs the activity's start path again, which replaces the token captured
        // before it; the wait compares against that old value.
        controller.pause().stop().restart().start().resume();
        waitFor("token refresh", () -> !token.equals(MainApp.getInstance().getAuthManager().getAccessToken()));
        assertTrue(MainApp.getInstance().getAuthManager().isLoggedIn());
    }

    @Test
    public void facebookSignInFromGuestFollowLogsIn() {
        startMain();
        tap(((NiceBottomBar) activity.findViewById(R.id.bottomBar)).getChildAt(4));
        waitFor("profile tab", () -> tab(ProfileFragment.TAG));
        // As a guest, following opens the login dialog instead of favourites, so FavFragment does
        // not exist yet.
        tap(shown(ProfileFragment.class).requireView().findViewById(R.id.uiActionFollow));
        assertNull(find(activity, FavFragment.class));
        signIn(R.id.btnLoginFb, true);
        assertTrue(MainApp.getInstance().getAuthManager().isLoggedIn());
        // Besides AuthManager, Firebase also holds a signed-in user after the second provider's
        // login.
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void failedSignInShowsMessageAndStaysGuest() {
        startMain();
        tap(((NiceBottomBar) activity.findViewById(R.id.bottomBar)).getChildAt(4));
        waitFor("profile tab", () -> tab(ProfileFragment.TAG));
        tap(shown(ProfileFragment.class).requireView().findViewById(R.id.btnLogin));
        // Counting toasts first lets the wait spot the new error message, whatever earlier tests
        // showed.
        int toasts = ShadowToast.shownToastCount();
        signIn(R.id.btnLoginGG, false);
        waitFor("message", () -> ShadowToast.shownToastCount() > toasts);
        assertFalse(MainApp.getInstance().getAuthManager().isLoggedIn());
        // After a failed sign-in the dialog stays open and the profile still offers login.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG));
        assertEquals(View.VISIBLE, shown(ProfileFragment.class).requireView().findViewById(R.id.btnLogin).getVisibility());

        // A login dialog made with touch-outside off stays open when touched outside.
        LoginDialog fixed = LoginDialog.newInstance(false);
        fixed.show(activity.getSupportFragmentManager(), "fixed");
        idle();
        Dialog window = fixed.requireDialog();
        // ACTION_OUTSIDE at 0,0 acts as a touch outside the dialog's window.
        window.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        idle();
        assertTrue(window.isShowing());
    }

    @Test
    public void profileLogoutClearsStateAndReplayPlaysItsChoice() {
        startMain();
        tap(((NiceBottomBar) activity.findViewById(R.id.bottomBar)).getChildAt(4));
        waitFor("profile tab", () -> tab(ProfileFragment.TAG));
        View profile = shown(ProfileFragment.class).requireView();
        tap(profile.findViewById(R.id.btnLogin));
        signIn(R.id.btnLoginGG, true);
        waitFor("logged in", () -> profile.findViewById(R.id.btnLogout).getVisibility() == View.VISIBLE);

        // Logging out switches the profile back to the login button and clears AuthManager.
        tap(profile.findViewById(R.id.btnLogout));
        waitFor("logged out", () -> profile.findViewById(R.id.btnLogin).getVisibility() == View.VISIBLE);
        assertFalse(MainApp.getInstance().getAuthManager().isLoggedIn());
        assertEquals(View.GONE, profile.findViewById(R.id.btnLogout).getVisibility());

        // Replay opens BackActivity tagged TAG_RECENT for result 2001. The result is faked with a
        // MediaItem serialized to JSON in EXTRA_MEDIA_DATA, and the activity plays that URL.
        tap(profile.findViewById(R.id.uiActionReplay));
        ShadowActivity.IntentForResult replay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2001, replay.requestCode);
        assertEquals(BackActivity.class.getName(), replay.intent.getComponent().getClassName());
        assertEquals("TAG_RECENT", replay.intent.getStringExtra("ARG_TAG"));
        String url = "http://127.0.0.1:" + server.port() + "/media/news101.wav";
        shadowOf(activity).receiveResult(replay.intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_MEDIA_DATA",
                new Gson().toJson(new MediaItem("Bản tin sáng", "06:00", "", url))));
        idle();
        assertEquals(url, MainApp.getInstance().getMediaService().getCurrentItem().getUrl());
    }

    @Test
    public void favouritesListFollowedPodcastsRefreshAndOpenDetail() {
        startMain();
        tap(((NiceBottomBar) activity.findViewById(R.id.bottomBar)).getChildAt(4));
        waitFor("profile tab", () -> tab(ProfileFragment.TAG));
        View profile = shown(ProfileFragment.class).requireView();
        tap(profile.findViewById(R.id.btnLogin));
        signIn(R.id.btnLoginGG, true);
        String token = MainApp.getInstance().getAuthManager().getAccessToken();
        // Follows are made directly through the API with the fresh token, so the favourites list
        // has exactly one album to show when it opens.
        assertTrue(MainApp.getInstance().getApiService().followAlbum(token, 1, 201).blockingFirst().isSuccess());

        tap(profile.findViewById(R.id.uiActionFollow));
        waitFor("favourites", () -> shown(FavFragment.class) != null);
        BaseRecyclerView grid = shown(FavFragment.class).requireView().findViewById(R.id.rcPodcast);
        waitFor("one favourite", () -> count(grid.getRecyclerView()) == 1);

        assertTrue(MainApp.getInstance().getApiService().followAlbum(token, 1, 202).blockingFirst().isSuccess());
        // Setting refreshing to true first matches a user's pull; the wait then also checks that
        // the spinner is turned off once the second album arrives.
        grid.getSwipeRefreshLayout().setRefreshing(true);
        grid.onRefresh();
        waitFor("two favourites", () -> count(grid.getRecyclerView()) == 2 && !grid.getSwipeRefreshLayout().isRefreshing());

        tap(row(grid.getRecyclerView(), 0));
        waitFor("podcast detail", () -> shown(PodcastDetailFragment.class) != null);
    }

    @Test
    public void notificationOpensPodcastDetailFromStartAndWhileRunning() throws Exception {
        // The album id goes on the launcher intent as albumid; the splash passes it on, and
        // MainActivity opens that album's detail.
        startFromLauncher(new Album("201", null));
        waitFor("detail of the album", () -> shown(PodcastDetailFragment.class) != null
                && shown(PodcastDetailFragment.class).getDetail() != null);
        assertEquals(201, shown(PodcastDetailFragment.class).getDetail().getDetail().getId());

        // newIntent delivers a second notification intent to the running activity, which switches
        // the detail to album 202.
        controller.newIntent(MainActivity.createNotificationIntent(app, new Album("202", null)));
        waitFor("detail of the second album", () -> shown(PodcastDetailFragment.class) != null
                && shown(PodcastDetailFragment.class).getDetail() != null
                && shown(PodcastDetailFragment.class).getDetail().getDetail().getId() == 202);
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the manifest's MAIN/LAUNCHER activity and follows it to MainActivity. */
    @SuppressWarnings("unchecked")
    private void startFromLauncher(Album push) throws Exception {
        // Resolves the launcher activity through the package manager, so the test follows whatever
        // the manifest declares.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertNotNull(info);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        if (push != null) {
            launcher.putExtra("albumid", push.getId());
        }
        // The resolved class name is loaded so Robolectric can build that activity type.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity splash = Robolectric.buildActivity(type, launcher).setup().get();
        // The splash window must carry FLAG_FULLSCREEN.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        Intent next = null;
        // Polls up to 250 rounds for the intent the splash starts. Each round idles the main
        // looper so posted work runs, then sleeps 20 ms so work on other threads can progress,
        // about 5 s of sleep in all.
        for (int i = 0; i < 250 && next == null; i++) {
            idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The captured intent, including any albumid passed on, builds the real MainActivity.
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        activity = controller.get();
    }

    private void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Taps a login button of the shown dialog and answers the provider's screen. */
    private void signIn(int button, boolean withAccount) {
        // The dialog is added through a fragment transaction, so the wait lets it appear under
        // LoginDialog.TAG.
        waitFor("login dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG) != null);
        LoginDialog dialog = (LoginDialog) activity.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG);
        tap(dialog.requireView().findViewById(button));
        // The login button starts the provider's screen for a result, which the test answers
        // itself.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        // With an account, the result echoes the request's extras back; an empty intent is the
        // failing answer used by failedSignInShowsMessageAndStaysGuest.
        Intent result = withAccount ? new Intent().putExtras(request.intent) : new Intent();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        if (withAccount) {
            // Waits both for the login flag and for the dialog to be dismissed.
            waitFor("logged in", () -> MainApp.getInstance().getAuthManager().isLoggedIn()
                    && activity.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG) == null);
        }
    }

    private String sharedText() {
        // Sharing goes through a chooser that wraps an ACTION_SEND intent; its text extra is what
        // gets shared.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private View toolbar(int id) {
        // The lookup is scoped to uiToolbar, so ids also used in fragment layouts resolve to the
        // toolbar's own views.
        return activity.findViewById(R.id.uiToolbar).findViewById(id);
    }

    private boolean tab(String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A tab counts only if its fragment exists, is not hidden and has a created view.
        return f != null && !f.isHidden() && f.getView() != null;
    }

    private <T extends Fragment> T shown(Class<T> type) {
        return AppTestSupport.shown(activity, type);
    }

    /** Runs the drawer's slide, which a screen would drive frame by frame. */
    private static boolean settled(DrawerLayout drawer) {
        // The true result lets callers put this first in a wait condition purely for the scroll
        // step.
        drawer.computeScroll();
        return true;
    }

    private static void tap(View view) {
        assertNotNull(view);
        // performClick returns false when no click listener ran, so the assert catches taps on
        // inert views.
        assertTrue(view.performClick());
        idle();
    }
}
