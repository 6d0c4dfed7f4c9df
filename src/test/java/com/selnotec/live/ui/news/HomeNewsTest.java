/*
 * Robolectric UI tests that build a fresh MainActivity for each test and drive the home screen,
 * the bottom tabs, the category menu, the paged "view more" list and news search with real clicks
 * and direct fragment callbacks, then check the rendered text and row counts. startApp binds the
 * media service before the activity goes through setup, and stopPlayback returns both to the
 * shared support helper after each test. Loading is asynchronous, so each step waits with waitFor
 * on a visible condition before it asserts. The private helpers at the end find the shown
 * fragment, a menu page by its pager tag, a bottom tab by index, or the search box and its scroll
 * view.
 */
package com.selnotec.live.ui.news;

import static com.selnotec.live.AppTestSupport.bindMediaService;
import static com.selnotec.live.AppTestSupport.count;
import static com.selnotec.live.AppTestSupport.homeLoaded;
import static com.selnotec.live.AppTestSupport.idle;
import static com.selnotec.live.AppTestSupport.row;
import static com.selnotec.live.AppTestSupport.text;
import static com.selnotec.live.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnotec.live.AppTestSupport;
import com.selnotec.live.AppTestSupport.ApiServer;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseRecyclerView;
import com.selnotec.live.category.CategoryNode;
import com.selnotec.live.service.MediaService;
import com.selnotec.live.ui.home.HomeFragment;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.news.cate.NewsByCateFragment;
import com.selnotec.live.ui.news.menu.NewsMenuFragment;
import com.selnotec.live.ui.news.search.NewsSearchFragment;
import com.selnotec.live.ui.podcard.PodcardFragment;
import com.selnotec.live.ui.podcard.detail.PodcastDetailFragment;
import com.selnotec.live.ui.webloader.WebLoaderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * Home, News and Life tabs, category menu, "view more" list and news search, driven from
 * MainActivity against the replacement API server (data: stubs/stubserver/data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {

    /**
     * A class rule, so one server serves all tests in this class; JUnit requires a class rule
     * field to be public and static.
     */
    @ClassRule
    public static final ApiServer server = new ApiServer();

    /**
     * Reassigned in startApp before every test, so no test sees another test's activity or
     * fragments.
     */
    private MainActivity activity;
    /**
     * Kept so that stopPlayback can hand the same service controller back to the support helper.
     */
    private ServiceController<MediaService> serviceController;

    @Before
    public void startApp() {
        // The media service is bound first; setup() on the next line then takes the activity
        // through create, start, resume and visible in one call.
        serviceController = bindMediaService("home-news-test");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopPlayback() {
        // As an @After method this runs even when the test fails, so playback is handed to the
        // helper after every test.
        AppTestSupport.stopPlayback(serviceController, activity);
    }

    @Test
    public void homeShowsEveryFeedSectionAndPullToRefreshReloads() {
        // homeLoaded returns the home fragment, and every assertion below reads from its root
        // view.
        View home = homeLoaded(activity).requireView();
        assertEquals("Giải quần vợt trẻ toàn quốc khởi tranh", text(home, R.id.tvVOVNewsTitle));
        assertEquals("Đội tuyển Việt Nam thắng trận mở màn", text(home, R.id.tvVOVMediaTitle));
        assertEquals(3, count(home, R.id.rcPrioritizeNews));
        assertEquals(5, count(home, R.id.rcVovPodcast));
        assertEquals(5, count(home, R.id.rcNewsUpdate));
        assertEquals(5, count(home, R.id.rcVovLife));
        assertEquals(3, count(home, R.id.rcVOVMedia));
        assertEquals(3, count(home, R.id.rcNews));
        // The three frames each contain a list with the same id rcNewsPost, so each count starts
        // from its frame view and cannot pick up another frame's list.
        assertEquals(5, count(home.findViewById(R.id.frameTopNews), R.id.rcNewsPost));
        assertEquals(5, count(home.findViewById(R.id.frameTopViews), R.id.rcNewsPost));
        assertEquals(5, count(home.findViewById(R.id.frameSuggest), R.id.rcNewsPost));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvViewMore).getVisibility());

        SwipeRefreshLayout refresh = home.findViewById(R.id.swipeRefresh);
        // No swipe gesture is simulated: the layout is marked as refreshing by hand and the
        // fragment's listener is called directly, so the wait below ends only when the reload sets
        // refreshing back to false.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) shown(HomeFragment.class)).onRefresh();
        waitFor("refresh to end", () -> !refresh.isRefreshing());
        // Still 3 rows after the reload, not 6, so the reload replaces the list contents instead
        // of appending to them.
        assertEquals(3, count(home, R.id.rcNews));
    }

    @Test
    public void homeHeadlineOpensArticleAndListenPlaysItsAudio() {
        View home = homeLoaded(activity).requireView();
        home.findViewById(R.id.tvListen).performClick();
        idle();
        // Only the end of the URL is compared, because the server's host and port are not fixed in
        // the test.
        assertTrue(MainApp.getInstance().getMediaService().getCurrentItem().getUrl().endsWith("/media/news120.wav"));

        // The headline block, not the listen button, opens the article screen.
        home.findViewById(R.id.ctlPrioritize).performClick();
        waitFor("article", () -> shown(WebLoaderFragment.class) != null);
    }

    @Test
    public void homeRowCategoryOpensCategoryMenu() {
        View home = homeLoaded(activity).requireView();
        // The category label inside the first update row is clicked, not the row itself; that
        // label is what opens the category menu.
        row(home, R.id.rcNewsUpdate, 0).findViewById(R.id.tvCate).performClick();
        waitFor("category menu", () -> shown(NewsMenuFragment.class) != null);
        View menu = shown(NewsMenuFragment.class).requireView();
        assertEquals("Kinh tế", text(menu, R.id.tvParent));
        TabLayout tabs = menu.findViewById(R.id.tabNewsCate);
        // A menu opened from a row's category has a single tab, so its only page sits at position
        // 0.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Tất cả", tabs.getTabAt(0).getText().toString());
        // The title is read from the page fragment, which page(0) finds by the pager's fragment
        // tag.
        waitFor("category page", () -> "Xuất khẩu nông sản tăng trưởng".equals(text(page(0).requireView(), R.id.tvVOVNewsTitle)));
    }

    @Test
    public void homePodcastTitleSwitchesTabAndCarouselOpensDetail() {
        View home = homeLoaded(activity).requireView();
        // Row 0 of the podcast carousel opens the detail; back then pops it, so the same home view
        // can be clicked again.
        row(home, R.id.rcVovPodcast, 0).performClick();
        waitFor("podcast detail", () -> shown(PodcastDetailFragment.class) != null);
        activity.onBackPressed();
        idle();
        // The podcast section title switches to the podcast tab instead of opening a detail.
        home.findViewById(R.id.tvTitlePodcast).performClick();
        waitFor("podcast tab", () -> shown(PodcardFragment.class) != null);
    }

    @Test
    public void newsAndLifeTabsLoadTheirCategoryAndOpenArticles() {
        homeLoaded(activity);
        // Bottom bar child 1 is the News tab and child 2 the Life tab; both are read through
        // newsTab(), so each wait also checks the headline to tell their data apart.
        tapTab(1);
        waitFor("news tab", () -> newsTab() != null
                && "Xuất khẩu nông sản tăng trưởng".equals(text(newsTab().requireView(), R.id.tvVOVNewsTitle)));
        View news = newsTab().requireView();
        assertEquals(2, count(news, R.id.rcEvent));
        assertEquals(3, count(news, R.id.rcNews));
        assertEquals(View.VISIBLE, news.findViewById(R.id.tvViewMore).getVisibility());
        // The first news row opens an article; back then returns to the tabs before the Life tab
        // is tapped.
        row(news, R.id.rcNews, 0).performClick();
        waitFor("article", () -> shown(WebLoaderFragment.class) != null);

        activity.onBackPressed();
        idle();
        tapTab(2);
        waitFor("life tab", () -> newsTab() != null
                && "Phú Quốc mở thêm đường bay quốc tế".equals(text(newsTab().requireView(), R.id.tvVOVNewsTitle)));
    }

    @Test
    public void eventChipShowsEventNewsAndPagesToTheEnd() {
        homeLoaded(activity);
        tapTab(1);
        // Waits for both event chips to be laid out before the first one is tapped.
        waitFor("event chips", () -> newsTab() != null && count(newsTab().requireView(), R.id.rcEvent) == 2);
        row(newsTab().requireView(), R.id.rcEvent, 0).performClick();
        waitFor("event news", () -> shown(NewsSearchFragment.class) != null
                && count(shown(NewsSearchFragment.class).requireView(), R.id.rcNews) == 3);
        View search = shown(NewsSearchFragment.class).requireView();
        // An event chip opens the search screen with the event's name as its search key.
        assertEquals("Kỳ họp Quốc hội", text(search, R.id.tvSearchKey));
        assertEquals("Quốc hội bế mạc, thông qua bảy luật", text(search, R.id.tvVOVNewsTitle));

        // The first scroll to the end loads a second page, 3 rows to 4; the second scroll finds no
        // further page, so the count stays at 4.
        scrollToEnd();
        waitFor("second page", () -> count(search, R.id.rcNews) == 4);
        scrollToEnd();
        idle();
        assertEquals(4, count(search, R.id.rcNews));
    }

    @Test
    public void categoryMenuTabLoadsItsPage() {
        homeLoaded(activity);
        CategoryNode news = null;
        // Category 2 is taken straight from the API with a blocking call; if several nodes match,
        // the last one wins, and if none does, news stays null.
        for (CategoryNode node : MainApp.getInstance().getApiService().getMenu().blockingFirst().getResultDetail()) {
            if (node.getCategoryId() == 2) {
                news = node;
            }
        }
        // The menu is pushed directly instead of being reached through the UI.
        activity.pushFragment(NewsMenuFragment.newInstance(news), NewsMenuFragment.TAG);
        waitFor("category menu", () -> shown(NewsMenuFragment.class) != null);
        TabLayout tabs = shown(NewsMenuFragment.class).requireView().findViewById(R.id.tabNewsCate);
        // Category 2 gives four tabs, unlike the single tab for a category opened from a home row.
        assertEquals(4, tabs.getTabCount());
        waitFor("first page", () -> "Xuất khẩu nông sản tăng trưởng".equals(text(page(0).requireView(), R.id.tvVOVNewsTitle)));
        // Page 2 already exists but shows an empty title until its tab is selected.
        assertEquals("", text(page(2).requireView(), R.id.tvVOVNewsTitle));

        tabs.getTabAt(2).select();
        waitFor("chosen page", () -> "World leaders meet on trade".equals(text(page(2).requireView(), R.id.tvVOVNewsTitle)));
    }

    @Test
    public void viewMorePagesToTheEndAndRefreshStartsOver() {
        // The home screen's view-more link opens the paged news list.
        homeLoaded(activity).requireView().findViewById(R.id.tvViewMore).performClick();
        waitFor("paged list", () -> shown(NewsByCateFragment.class) != null);
        BaseRecyclerView list = shown(NewsByCateFragment.class).requireView().findViewById(R.id.rcNewsByCate);
        RecyclerView rv = list.getRecyclerView();
        // The list holds 6 items before any scroll.
        waitFor("next page", () -> rv.getAdapter().getItemCount() == 6);
        // The screen's state is saved and restored, as on rotation.
        SparseArray<Parcelable> state = new SparseArray<>();
        // Saving and restoring the hierarchy on the same list mimics a rotation; the paging below
        // must still work afterwards.
        list.saveHierarchyState(state);
        list.restoreHierarchyState(state);
        // Each round scrolls far past the end and waits for the count to grow; the cap of 20
        // rounds bounds the loop if the list stops before 20 items.
        for (int i = 0; i < 20 && rv.getAdapter().getItemCount() < 20; i++) {
            int before = rv.getAdapter().getItemCount();
            rv.scrollBy(0, 100000);
            waitFor("a page", () -> rv.getAdapter().getItemCount() > before);
        }
        assertEquals(20, rv.getAdapter().getItemCount());
        // One more scroll at 20 items adds nothing, so 20 is the full list.
        rv.scrollBy(0, 100000);
        idle();
        assertEquals(20, rv.getAdapter().getItemCount());

        // Refresh drops the loaded pages and starts again from the same 6 items.
        list.onRefresh();
        waitFor("first pages again", () -> rv.getAdapter().getItemCount() == 6);
        // Position 0 has to be laid out to have a view holder, which it is after the refresh.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("article", () -> shown(WebLoaderFragment.class) != null);
    }

    @Test
    public void keywordSearchShowsResultsAndLoadsMore() {
        homeLoaded(activity);
        submitSearch("Quốc hội");
        waitFor("results", () -> shown(NewsSearchFragment.class) != null
                && count(shown(NewsSearchFragment.class).requireView(), R.id.rcNews) == 3);
        View search = shown(NewsSearchFragment.class).requireView();
        assertEquals("Quốc hội", text(search, R.id.tvSearchKey));
        assertEquals("Quốc hội bế mạc, thông qua bảy luật", text(search, R.id.tvVOVNewsTitle));
        scrollToEnd();
        waitFor("more results", () -> count(search, R.id.rcNews) == 4);

        row(search, R.id.rcNews, 0).performClick();
        waitFor("article", () -> shown(WebLoaderFragment.class) != null);
    }

    @Test
    public void emptySearchShowsMessageInsteadOfCrashing() {
        homeLoaded(activity);
        int toasts = ShadowToast.shownToastCount();
        // A keyword made only of spaces shows a toast and leaves the result list empty.
        submitSearch("   ");
        waitFor("message", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals(0, count(shown(NewsSearchFragment.class).requireView(), R.id.rcNews));

        // Back leaves the empty search screen before the next keyword is submitted.
        activity.onBackPressed();
        int before = ShadowToast.shownToastCount();
        submitSearch("khongcokết quảnào");
        // The count check alone could pass on another toast, so the toast's text is checked as
        // well.
        waitFor("no-match message", () -> ShadowToast.shownToastCount() > before
                && ShadowToast.getTextOfLatestToast().startsWith("Không tìm thấy"));
        assertEquals(0, count(shown(NewsSearchFragment.class).requireView(), R.id.rcNews));
    }

    // ------------------------------------------------------------------ helpers

    private void submitSearch(String keyword) {
        // The search box is looked up on the activity, not inside a fragment.
        EditText edit = activity.findViewById(R.id.edtSearch);
        edit.setText(keyword);
        // Sends the keyboard's search action, which is what submits the keyword.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private void scrollToEnd() {
        // Precondition: NewsSearchFragment is shown; otherwise fragment is null and requireView
        // cannot be reached.
        NewsSearchFragment fragment = shown(NewsSearchFragment.class);
        NestedScrollView scroll = fragment.requireView().findViewById(R.id.nsvSearch);
        idle();
        // Scrolls by the content's full height to reach the bottom, then calls onScrollChanged by
        // hand right after, which the paging tests rely on to load the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        fragment.onScrollChanged();
    }

    private void tapTab(int position) {
        ((ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(position).performClick();
        idle();
    }

    private NewsFragment newsTab() {
        return shown(NewsFragment.class);
    }

    private Fragment page(int position) {
        ViewPager pager = shown(NewsMenuFragment.class).requireView().findViewById(R.id.vpNewsCate);
        // The tag follows the form that FragmentPagerAdapter gives the pages it adds, built from
        // the pager's id and the page position.
        Fragment page = shown(NewsMenuFragment.class).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        // Fails at once when the pager has not created that page yet.
        assertNotNull(page);
        return page;
    }

    private <T extends Fragment> T shown(Class<T> type) {
        return AppTestSupport.shown(activity, type);
    }
}
