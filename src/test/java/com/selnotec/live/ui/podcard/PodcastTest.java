/*
 * Robolectric UI tests for the podcast screens, each starting from a new MainActivity after the
 * shared login state has been reset to a guest. startApp keeps the ActivityController as well as
 * the activity, so tests can deliver a new intent or pause and resume, and stopPlayback hands the
 * bound service back after each test. Navigation helpers such as podcastTab, categoryLoaded,
 * detailLoaded and searchLoaded click their way to a screen and wait for its content before
 * returning, and most tests chain them. Playback is checked through the URL of the media service's
 * current item, and the local row helper scrolls a row into view before returning it.
 */
package com.selnotec.live.ui.podcard;

import static com.selnotec.live.AppTestSupport.bindMediaService;
import static com.selnotec.live.AppTestSupport.count;
import static com.selnotec.live.AppTestSupport.idle;
import static com.selnotec.live.AppTestSupport.text;
import static com.selnotec.live.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.gson.Gson;
import com.selnotec.live.AppTestSupport;
import com.selnotec.live.AppTestSupport.ApiServer;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.auth.AuthManager;
import com.selnotec.live.base.BaseRecyclerView;
import com.selnotec.live.model.Album;
import com.selnotec.live.podcast.PodcastDetail;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.podcast.PodcastResponse;
import com.selnotec.live.service.MediaService;
import com.selnotec.live.ui.auth.LoginDialog;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.podcard.category.PodcardCategoryFragment;
import com.selnotec.live.ui.podcard.category.subcate.PodcastSubCateFragment;
import com.selnotec.live.ui.podcard.category.subcate.SubPodcastAdapter;
import com.selnotec.live.ui.podcard.detail.PodcastDetailFragment;
import com.selnotec.live.ui.podcard.search.SearchPodcastFragment;
import com.selnotec.live.ui.podcard.search.file.PodcastFileFragment;
import com.selnotec.live.ui.podcard.search.podcast.PodcastMoreFragment;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Podcast tab, category, sub-category, detail (listen, share, follow) and podcast search, driven
 * from MainActivity against the replacement API server (data: stubs/stubserver/data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastTest {

    /**
     * One server for the whole class; JUnit requires a class rule to be public and static.
     */
    @ClassRule
    public static final ApiServer server = new ApiServer();

    private ServiceController<MediaService> serviceController;
    /**
     * Kept beside the activity because only the controller can deliver newIntent or run pause and
     * resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startApp() {
        Application app = RuntimeEnvironment.getApplication();
        // AuthManager and the sign-in stand-in are process-wide: every test starts as a guest.
        AuthManager.getInstance(app).setLoggedIn(false);
        // The token is cleared along with the logged-in flag, and Firebase is signed out as well,
        // all before the activity is built.
        AuthManager.getInstance(app).setAccessToken("");
        FirebaseAuth.getInstance().signOut();
        serviceController = bindMediaService("podcast-test");
        // setup() runs the activity through create, start, resume and visible; get() then takes
        // the instance the tests click on.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopPlayback() {
        AppTestSupport.stopPlayback(serviceController, activity);
    }

    @Test
    public void podcastTabShowsCyclingBannersTypeTabsAndSections() {
        View tab = podcastTab().requireView();
        TabLayout tabs = tab.findViewById(R.id.tabLayoutPodcast);
        // Three type tabs; row 0 of the list is the first section's header and carries the same
        // label as tab 0.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Sách nói", tabs.getTabAt(0).getText().toString());
        assertEquals("Bản tin", tabs.getTabAt(2).getText().toString());
        assertEquals("Sách nói", text(row(tab, R.id.rcPodCard, 0), R.id.tvTitle));
        assertEquals("Truyện Kiều", text(row(tab, R.id.rcPodCard, 1), R.id.tvTitle));

        // The slider's first child is its ViewPager, which the cast depends on.
        ViewPager pager = (ViewPager) ((ViewGroup) tab.findViewById(R.id.sliderViewPodcard)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Advancing the main looper clock by 5 seconds moves the banner exactly one page, from 0
        // to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void typeTabScrollsToItsSectionAndScrollingSelectsTheTab() {
        View tab = podcastTab().requireView();
        TabLayout tabs = tab.findViewById(R.id.tabLayoutPodcast);
        RecyclerView list = tab.findViewById(R.id.rcPodCard);
        // Selecting tab 1 scrolls the grid so that the first visible row is that section's header.
        tabs.getTabAt(1).select();
        idle();
        int first = ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("Âm nhạc", text(row(tab, R.id.rcPodCard, first), R.id.tvTitle));

        // Scrolling back to the top selects tab 0 again, so the tab selection follows the scroll
        // position.
        list.scrollToPosition(0);
        idle();
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void podcastAndBannerOpenTheDetail() {
        View tab = podcastTab().requireView();
        // Row 2 is a podcast in the first section; the row helper scrolls it into view before the
        // click.
        row(tab, R.id.rcPodCard, 2).performClick();
        assertEquals("Dế Mèn phiêu lưu ký", text(detailLoaded().requireView(), R.id.tvTitle));

        activity.onBackPressed();
        idle();
        // Back pops the first detail; the banner then opens the detail of its own podcast.
        tab.findViewById(R.id.ivBanner).performClick();
        waitFor("banner detail", () -> shown(PodcastDetailFragment.class) != null
                && "Truyện Kiều".equals(text(shown(PodcastDetailFragment.class).requireView(), R.id.tvTitle)));
    }

    @Test
    public void sectionFooterOpensCategoryWhosePodcastOpensTheDetail() {
        View category = categoryLoaded().requireView();
        TabLayout tabs = category.findViewById(R.id.tabLayoutPodcast);
        // The category screen reuses the tab layout id but shows two sub-category tabs.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Văn học", tabs.getTabAt(0).getText().toString());
        assertEquals("Kỹ năng sống", tabs.getTabAt(1).getText().toString());
        // Row 5 is the first section's footer, whose button names the section.
        assertEquals("Xem thêm Văn học", text(row(category, R.id.rcPodCard, 5), R.id.btnViewMore));

        row(category, R.id.rcPodCard, 1).performClick();
        assertEquals("Truyện Kiều", text(detailLoaded().requireView(), R.id.tvTitle));
    }

    @Test
    public void subCategoryPagesToTheLastPageAndRefreshStartsOver() {
        // Row 0 of the category screen is a section header; clicking it opens that sub-category's
        // list.
        row(categoryLoaded().requireView(), R.id.rcPodCard, 0).performClick();
        waitFor("sub-category", () -> shown(PodcastSubCateFragment.class) != null
                && count(subCateList()) == 3);
        assertEquals("Văn học", text(shown(PodcastSubCateFragment.class).requireView(), R.id.tvTitle));
        RecyclerView list = subCateList();
        // The first scroll loads a second page, 3 rows to 4; scrolling up and down again loads
        // nothing more, so 4 is the last page.
        list.scrollBy(0, 100000);
        waitFor("next page", () -> count(list) == 4);
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        idle();
        assertEquals(4, count(list));

        // A row that showed a cover and is reused for a podcast without one shows the default.
        RecyclerView.ViewHolder reused = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        // Row 0 is bound first so that the holder has shown a cover before it is rebound.
        list.getAdapter().bindViewHolder(reused, 0);
        ImageView cover = reused.itemView.findViewById(R.id.ivNews);
        // A red drawable stands in the image view, so any leftover image would remain visible
        // after the rebind.
        cover.setImageDrawable(new ColorDrawable(Color.RED));
        ((SubPodcastAdapter) list.getAdapter()).appendItems(List.of(new PodcastItem(999)));
        // The list held 4 rows, so position 4 is the appended podcast 999, which has no cover.
        list.getAdapter().bindViewHolder(reused, 4);
        // The drawable is checked through the shadow's source resource id, since drawables cannot
        // be compared directly.
        assertEquals(R.drawable.image_default, shadowOf(cover.getDrawable()).getCreatedFromResId());

        ((BaseRecyclerView) shown(PodcastSubCateFragment.class).requireView().findViewById(R.id.rcSubCate)).onRefresh();
        // Refresh discards the second page and reloads the first 3 rows.
        waitFor("first page again", () -> count(list) == 3);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Truyện Kiều", text(detailLoaded().requireView(), R.id.tvTitle));
    }

    @Test
    public void detailShowsPodcastEpisodesSuggestionsAndFollowLabel() {
        // Row 1 of the podcast tab is the first podcast under the first section header.
        row(podcastTab().requireView(), R.id.rcPodCard, 1).performClick();
        View detail = detailLoaded().requireView();
        assertEquals("Truyện Kiều", text(detail, R.id.tvTitle));
        assertEquals("Nguyễn Du", text(detail, R.id.tvSubPodcast));
        assertEquals("Kênh 6", text(detail, R.id.tvCateChannel));
        assertTrue(text(detail, R.id.tvSummary).startsWith("Kiệt tác thơ lục bát"));
        // Three newest episodes and five suggestions; the follow button shows the guest label.
        assertEquals(3, count(detail.findViewById(R.id.rcNewest)));
        assertEquals("Truyện Kiều - Phần 1", text(row(detail, R.id.rcNewest, 0), R.id.tvTitle));
        assertEquals(5, count(detail.findViewById(R.id.rcSuggestCates)));
        assertEquals("Theo dõi", text(detail, R.id.btnFollow));

        // A suggestion opens another detail of the same fragment class, so the wait checks that
        // the title changes.
        row(detail, R.id.rcSuggestCates, 0).performClick();
        waitFor("suggested detail", () -> "Dế Mèn phiêu lưu ký".equals(text(shown(PodcastDetailFragment.class).requireView(), R.id.tvTitle)));
    }

    @Test
    public void listenPlaysTheEpisodesAndATappedEpisodePlaysFromThere() {
        row(podcastTab().requireView(), R.id.rcPodCard, 1).performClick();
        View detail = detailLoaded().requireView();
        // Listen starts at the first episode, and the current item's category is set to the
        // podcast's title.
        detail.findViewById(R.id.btnListen).performClick();
        assertTrue(playing().endsWith("/media/ep1.wav"));
        assertEquals("Truyện Kiều", MainApp.getInstance().getMediaService().getCurrentItem().getCategory());

        // Tapping the second episode plays from that episode instead.
        row(detail, R.id.rcNewest, 1).performClick();
        assertTrue(playing().endsWith("/media/ep2.wav"));
    }

    @Test
    public void notificationOpensTheDetailAndPlaysAtOnce() {
        // newIntent hands a notification intent for album 209 to the running activity, which opens
        // that detail and starts playback without a tap.
        controller.newIntent(MainActivity.createNotificationIntent(activity, new Album("209", server.baseUrl())));
        View detail = detailLoaded().requireView();
        assertEquals("Bản tin 6 giờ", text(detail, R.id.tvTitle));
        // The pattern accepts either of two episode files, so the test does not depend on which
        // one starts.
        assertTrue(playing().matches(".*/media/ep1[56]\\.wav"));
    }

    @Test
    public void episodeShareOpensTheShareSheetWithItsLink() {
        row(podcastTab().requireView(), R.id.rcPodCard, 1).performClick();
        row(detailLoaded().requireView(), R.id.rcNewest, 0).findViewById(R.id.ivShare).performClick();
        // Sharing goes through a chooser that wraps an ACTION_SEND intent; the episode link is in
        // its text extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/podcast/201.html"));
    }

    @Test
    public void guestFollowAsksToLogIn() {
        row(podcastTab().requireView(), R.id.rcPodCard, 1).performClick();
        View detail = detailLoaded().requireView();
        // A guest tapping follow gets the login dialog, and the label does not change.
        detail.findViewById(R.id.btnFollow).performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG));
        assertEquals("Theo dõi", text(detail, R.id.btnFollow));
    }

    @Test
    public void loginReloadsTheDetailAndFollowTogglesTheLabel() {
        row(podcastTab().requireView(), R.id.rcPodCard, 1).performClick();
        View detail = detailLoaded().requireView();
        // The sign-in screen puts the app in the background and back; the detail still hears of
        // the login.
        controller.pause().resume();
        // The follow is made on the server with the token first, blocking until done, so the
        // reloaded detail shows the followed label.
        MainApp.getInstance().getApiService().followAlbum("user-token", 1, 201).blockingFirst();
        MainApp.getInstance().getAuthManager().setAccessToken("user-token");
        MainApp.getInstance().getAuthManager().setLoggedIn(true);
        // The token and the logged-in flag are set before the login callback, which then reloads
        // the detail.
        activity.onLoginSuccess();
        waitFor("reloaded detail", () -> "Bỏ theo dõi".equals(text(detail, R.id.btnFollow)));

        // Each tap flips the label, waiting for the server round trip in between.
        detail.findViewById(R.id.btnFollow).performClick();
        waitFor("unfollowed", () -> "Theo dõi".equals(text(detail, R.id.btnFollow)));
        detail.findViewById(R.id.btnFollow).performClick();
        waitFor("followed", () -> "Bỏ theo dõi".equals(text(detail, R.id.btnFollow)));
    }

    @Test
    public void detailWithoutItsInnerObjectPlaysAndFollowsByThePodcastAndRetriesOnce() {
        // The server knows no album 999, so it answers every follow of it with code 2.
        activity.openPodcastDetail(false, new PodcastItem(999));
        waitFor("detail screen", () -> shown(PodcastDetailFragment.class) != null);
        PodcastDetailFragment fragment = shown(PodcastDetailFragment.class);
        // showDetail gets a hand-built detail that has only the follow flag and one similar
        // episode, whose URL points at this test's server.
        fragment.showDetail(new Gson().fromJson("{\"isFollow\":false,\"similar\":[{\"name\":\"Tập 1\",\"mp3_url\":"
                + "\"http://127.0.0.1:" + server.port() + "/media/ep1.wav\"}]}", PodcastDetail.class));
        View detail = fragment.requireView();
        // Listen falls back to the similar episodes when the detail has no inner object.
        detail.findViewById(R.id.btnListen).performClick();
        assertTrue(playing().endsWith("/media/ep1.wav"));

        // A Firebase sign-in plus a token and the logged-in flag make the follow call run as a
        // user, not open the login dialog.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-id-token", null));
        MainApp.getInstance().getAuthManager().setAccessToken("user-token");
        MainApp.getInstance().getAuthManager().setLoggedIn(true);
        // The toast count is read before the click so the wait can spot the new error toast.
        int toasts = ShadowToast.shownToastCount();
        detail.findViewById(R.id.btnFollow).performClick();
        // One token refresh and one retry, then the error is shown.
        waitFor("error message", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals(activity.getString(R.string.message_unknow_error), ShadowToast.getTextOfLatestToast());
        // After the failed follow the label stays on the not-followed text.
        assertEquals("Theo dõi", text(detail, R.id.btnFollow));
    }

    @Test
    public void searchShowsEpisodesThatPlayAndViewMorePagesTheFiles() {
        // Waits until three episode files are listed for the keyword.
        View search = searchLoaded("Phần", 3).requireView();
        // The keyword appears in quotes inside the search key text.
        assertTrue(text(search, R.id.tvSearchKey).contains("\"Phần\""));
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvViewMore).getVisibility());
        row(search, R.id.rcNewest, 1).performClick();
        assertTrue(playing().endsWith("/media/ep2.wav"));

        // View more opens the full file list, which pages from 3 rows to 5 on a scroll.
        search.findViewById(R.id.tvViewMore).performClick();
        waitFor("file list", () -> shown(PodcastFileFragment.class) != null
                && count(shown(PodcastFileFragment.class).requireView().findViewById(R.id.rcNewest)) == 3);
        RecyclerView files = shown(PodcastFileFragment.class).requireView().findViewById(R.id.rcNewest);
        files.scrollBy(0, 100000);
        waitFor("more files", () -> count(files) == 5);
        // The first file in the paged list plays its own episode.
        row(shown(PodcastFileFragment.class).requireView(), R.id.rcNewest, 0).performClick();
        assertTrue(playing().endsWith("/media/ep1.wav"));
    }

    @Test
    public void searchCategoryOpensThePagedPodcastGrid() {
        // This keyword lists podcast categories; row 0 is the first category.
        View search = searchLoaded("n", 3).requireView();
        assertEquals("Sách nói", text(row(search, R.id.rcPodCard, 0), R.id.tvTitle));
        row(search, R.id.rcPodCard, 0).performClick();
        waitFor("podcast grid", () -> shown(PodcastMoreFragment.class) != null
                && count(shown(PodcastMoreFragment.class).requireView().findViewById(R.id.rcNewest)) == 3);
        RecyclerView grid = shown(PodcastMoreFragment.class).requireView().findViewById(R.id.rcNewest);
        // A scroll past the end loads the next page of the grid, 3 rows to 5.
        grid.scrollBy(0, 100000);
        waitFor("next page", () -> count(grid) == 5);
        row(shown(PodcastMoreFragment.class).requireView(), R.id.rcNewest, 0).performClick();
        assertEquals("Truyện Kiều", text(detailLoaded().requireView(), R.id.tvTitle));
    }

    @Test
    public void searchWithoutMatchShowsOnlyTheKeywordMessage() {
        // No files match, so the view-more link is hidden and no category rows are shown.
        View search = searchLoaded("khongcoketqua", 0).requireView();
        assertTrue(text(search, R.id.tvSearchKey).contains("\"khongcoketqua\""));
        assertEquals(View.GONE, search.findViewById(R.id.tvViewMore).getVisibility());
        assertEquals(0, count(search.findViewById(R.id.rcPodCard)));

        // A file list without a type name leaves the title as it is.
        String title = text(search, R.id.tvTitle);
        // The response has a file list with no items and no type name; the title read just before
        // must stay the same.
        shown(SearchPodcastFragment.class).showSearchResult(new Gson().fromJson("{\"listFile\":{\"items\":[]}}", PodcastResponse.class));
        assertEquals(title, text(search, R.id.tvTitle));
    }

    // ------------------------------------------------------------------ helpers

    private PodcardFragment podcastTab() {
        ((ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        // Waits until the grid has rows, not merely until the fragment is shown.
        waitFor("podcast tab", () -> shown(PodcardFragment.class) != null
                && count(shown(PodcardFragment.class).requireView().findViewById(R.id.rcPodCard)) > 0);
        return shown(PodcardFragment.class);
    }

    private PodcardCategoryFragment categoryLoaded() {
        View tab = podcastTab().requireView();
        RecyclerView list = tab.findViewById(R.id.rcPodCard);
        // Starts after row 0, the header, and walks forward to the first row whose view type is
        // -3; precondition: such a row exists.
        int footer = 1;
        while (list.getAdapter().getItemViewType(footer) != -3) {
            footer++;
        }
        // That row's view-more button opens the category screen.
        row(tab, R.id.rcPodCard, footer).findViewById(R.id.btnViewMore).performClick();
        waitFor("category", () -> shown(PodcardCategoryFragment.class) != null
                && count(shown(PodcardCategoryFragment.class).requireView().findViewById(R.id.rcPodCard)) > 0);
        return shown(PodcardCategoryFragment.class);
    }

    private PodcastDetailFragment detailLoaded() {
        // The fragment is shown before its data arrives, so the wait also needs a non-empty title.
        waitFor("podcast detail", () -> shown(PodcastDetailFragment.class) != null
                && !text(shown(PodcastDetailFragment.class).requireView(), R.id.tvTitle).isEmpty());
        return shown(PodcastDetailFragment.class);
    }

    private SearchPodcastFragment searchLoaded(String keyword, int files) {
        EditText edit = podcastTab().requireView().findViewById(R.id.edtSearch);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the search fragment, a filled title and exactly the expected number of file
        // rows, which is 0 for a search without matches.
        waitFor("search", () -> shown(SearchPodcastFragment.class) != null
                && !text(shown(SearchPodcastFragment.class).requireView(), R.id.tvTitle).isEmpty()
                && count(shown(SearchPodcastFragment.class).requireView().findViewById(R.id.rcNewest)) == files);
        return shown(SearchPodcastFragment.class);
    }

    private RecyclerView subCateList() {
        // The sub-category screen wraps its RecyclerView in a BaseRecyclerView.
        return ((BaseRecyclerView) shown(PodcastSubCateFragment.class).requireView().findViewById(R.id.rcSubCate))
                .getRecyclerView();
    }

    private static String playing() {
        // Reads the URL of the media service's current item, the item the tests check playback
        // against.
        return MainApp.getInstance().getMediaService().getCurrentItem().getUrl();
    }

    private <T extends Fragment> T shown(Class<T> type) {
        return AppTestSupport.shown(activity, type);
    }

    /** Scrolls the row into view first: the podcast lists run past the screen. */
    private static View row(View root, int listId, int position) {
        // Scrolls before the lookup because a row off screen has no view holder until it is laid
        // out.
        RecyclerView list = root.findViewById(listId);
        list.scrollToPosition(position);
        idle();
        return AppTestSupport.row(list, position);
    }
}
