/*
 * Builds the home screen from a single NewsFeed: a top story with an optional listen button, a
 * media block, paged podcast and highlight carousels, several horizontal lists and three framed
 * news lists, each backed by its own injected adapter and layout manager. bindViews injects
 * fields, binds views and attaches to the presenter; initView then wires every list and asks for
 * data, and pull-to-refresh asks again. The presenter replies with showData, which stores the feed
 * and fills only the sections whose data is present, and with onLoadMore, which ends the refresh
 * spinner. Taps route through MainActivity to a web page, a podcast detail, a category menu or a
 * longer news list.
 */
package com.selnotec.live.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.category.CategoryNode;
import com.selnotec.live.news.NewsFeed;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.news.cate.NewsByCateFragment;
import com.selnotec.live.ui.news.menu.NewsMenuFragment;
import com.selnotec.live.ui.widget.UiFrameNewsCategory;
import com.selnotec.live.util.ImageLoader;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator2;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HomeView {

    public static final String TAG = HomeFragment.class.getCanonicalName();

    /**
     * Only creates a new fragment; injection fills its fields later.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * The last feed given to showData; the top-story and media click handlers read it and do
     * nothing while it is still null.
     */
    private NewsFeed homeData;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.rcPrioritizeNews)
    RecyclerView rcPrioritizeNews;

    @BindView(R.id.rcNews)
    RecyclerView rcNews;

    @BindView(R.id.rcNewsUpdate)
    RecyclerView rcNewsUpdate;

    @BindView(R.id.rcVovLife)
    RecyclerView rcVovLife;

    @BindView(R.id.rcVovPodcast)
    RecyclerView rcVovPodcast;

    @BindView(R.id.rcVOVMedia)
    RecyclerView rcVOVMedia;

    @BindView(R.id.tvListen)
    TextView tvListen;

    @BindView(R.id.tvVOVNewsTitle)
    TextView tvVOVNewsTitle;

    @BindView(R.id.tvVOVNewsSummary)
    TextView tvVOVNewsSummary;

    @BindView(R.id.ivVOVNews)
    ImageView ivVOVNews;

    @BindView(R.id.tvVOVMediaTitle)
    TextView tvVOVMediaTitle;

    @BindView(R.id.tvVOVMediaSummary)
    TextView tvVOVMediaSummary;

    @BindView(R.id.ivVOVMedia)
    ImageView ivVOVMedia;

    @BindView(R.id.frameTopNews)
    UiFrameNewsCategory frameTopNews;
    @BindView(R.id.frameTopViews)
    UiFrameNewsCategory frameTopViews;
    @BindView(R.id.frameSuggest)
    UiFrameNewsCategory frameSuggest;

    @BindView(R.id.tvViewMore)
    TextView tvViewMore;


    /**
     * Each adapter backs one list, and the open handlers below look up the tapped item in the
     * matching adapter by position.
     */
    @Inject
    NewsPostAdapter newsAdapter;
    @Inject
    NewsPostAdapter newsUpdateAdapter;
    @Inject
    NewsPostAdapter topNewsAdapter;
    @Inject
    NormalPostAdapter topViewsAdapter;
    @Inject
    NormalPostAdapter suggestAdapter;
    @Inject
    SimpleItemAnimator itemAnimator;
    @Inject
    PrioritizeNewsAdapter prioritizeAdapter;
    @Inject
    PodcastNewsAdapter podcastAdapter;
    @Inject
    LifeNewsAdapter lifeAdapter;
    @Inject
    VovMediaAdapter vovMediaAdapter;

    @BindView(R.id.indicatorPodcast)
    CircleIndicator2 indicatorPodcast;
    @BindView(R.id.indicatorLife)
    CircleIndicator2 indicatorLife;

    @Inject
    HomePresenterImpl<HomeView> presenter;

    /**
     * One layout manager per RecyclerView, since RecyclerView rejects a layout manager already
     * attached to another list.
     */
    @Inject
    LinearLayoutManager newsUpdateLayoutManager;

    @Inject
    LinearLayoutManager newsLayoutManager;

    @Inject
    LinearLayoutManager prioritizeLayoutManager;

    @Inject
    LinearLayoutManager vovMediaLayoutManager;

    @Inject
    LinearLayoutManager lifeLayoutManager;
    @Inject
    LinearLayoutManager podcastLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // The spinner takes the app's primary color; ResourcesCompat reads it without a theme.
        swipeRefresh.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        swipeRefresh.setOnRefreshListener(this);

        // Fixed size lets RecyclerView skip re-measuring itself when only its items change.
        rcPrioritizeNews.setHasFixedSize(true);
        rcPrioritizeNews.setLayoutManager(prioritizeLayoutManager);
        rcPrioritizeNews.setAdapter(prioritizeAdapter);

        rcVovLife.setHasFixedSize(true);
        rcVovLife.setLayoutManager(lifeLayoutManager);
        rcVovLife.setAdapter(lifeAdapter);

        rcVovPodcast.setHasFixedSize(true);
        rcVovPodcast.setLayoutManager(podcastLayoutManager);
        rcVovPodcast.setAdapter(podcastAdapter);

        rcVOVMedia.setHasFixedSize(true);
        rcVOVMedia.setLayoutManager(vovMediaLayoutManager);
        rcVOVMedia.setAdapter(vovMediaAdapter);

        rcNews.setLayoutManager(newsLayoutManager);
        rcNews.setHasFixedSize(true);
        rcNews.setAdapter(newsAdapter);

        rcNewsUpdate.setLayoutManager(newsUpdateLayoutManager);
        rcNewsUpdate.setHasFixedSize(true);
        rcNewsUpdate.setAdapter(newsUpdateAdapter);

        // The framed lists receive only adapters here; their items and visibility come later from
        // showData.
        frameTopNews.setAdapter(topNewsAdapter);
        frameTopViews.setAdapter(topViewsAdapter);
        frameSuggest.setAdapter(suggestAdapter);
        // The first load passes true and onRefresh passes false; the presenter decides what the
        // flag changes.
        presenter.loadHomeData(true);
    }

    /**
     * Opens the longer news list seeded with the feed's other-news section; only the view-more
     * link calls it.
     */
    private void openNewsByCate(NewsFeed feed, View view) {
        ((MainActivity) requireActivity()).pushFragment(NewsByCateFragment.newInstance(feed.getOtherNews()), NewsByCateFragment.TAG);
    }

    @Override
    protected void bindViews(View view) {
        UiInjector injector = getComponent();
        // Injection must come before binding and attachView, so presenter and adapters exist when
        // initView runs; without an injector none of the three steps happen.
        if (injector != null) {
            injector.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }

    @OnClick(R.id.ctlPrioritize)
    public void onCtlPrioritizeClick(View view) {
        // Every level is checked, so a tap before data arrives or on a feed without a top story
        // does nothing.
        if (homeData != null && homeData.getTopItem() != null && homeData.getTopItem().getTopItem() != null) {
            ((MainActivity) requireActivity()).openWebPage(homeData.getTopItem().getTopItem());
        }
    }

    @OnClick(R.id.ctlTopVovMedia)
    public void onTopVovMediaClick(View view) {
        // Same guard for the media block: no feed, no media section or no media top item means no
        // action.
        if (homeData != null && homeData.getVovMedia() != null && homeData.getVovMedia().getTopItem() != null) {
            ((MainActivity) requireActivity()).openWebPage(homeData.getVovMedia().getTopItem());
        }
    }

    @Override
    public void onRefresh() {
        // Reloads with false; showData then refills the sections and onLoadMore ends the spinner.
        presenter.loadHomeData(false);
    }

    /**
     * Only the listen button calls this, and showData attaches that listener only after confirming
     * the top story exists, so the chain of getters has a top item to read.
     */
    private void playTopItem(NewsFeed feed, View view) {
        ((MainActivity) requireActivity()).playMediaItem(feed.getTopItem().getTopItem().getTitle()
                , feed.getTopItem().getTopItem().getCategoryName()
                , feed.getTopItem().getTopItem().getImageUrl()
                , feed.getTopItem().getTopItem().getAudioUrl());
    }

    /**
     * Like the other open handlers, position indexes the adapter's items as last set by showData.
     */
    private void openSuggestItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(suggestAdapter.getItems().get(position));
    }

    private void openTopViewItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(topViewsAdapter.getItems().get(position));
    }

    private void openNewsItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(newsAdapter.getItems().get(position));
    }

    private void openVovMediaItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(vovMediaAdapter.getItems().get(position));
    }

    /**
     * Builds a CategoryNode from the tapped item's category id and name and pushes a
     * NewsMenuFragment for it; the update and other-news lists take the same path through their
     * category listeners.
     */
    private void openTopNewsCategory(int position) {
        ((MainActivity) requireActivity()).pushFragment(NewsMenuFragment.newInstance(new CategoryNode(topNewsAdapter.getItems().get(position).getCategoryId(), topNewsAdapter.getItems().get(position).getCategoryName())), NewsMenuFragment.TAG);
    }

    private void openTopNewsItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(topNewsAdapter.getItems().get(position));
    }

    private void openLifeItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(lifeAdapter.getItems().get(position));
    }

    private void openNewsUpdateItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(newsUpdateAdapter.getItems().get(position));
    }

    /**
     * Podcast taps open the podcast detail screen instead of a web page.
     */
    private void openPodcastItem(int position) {
        ((MainActivity) requireActivity()).openPodcastDetail(false, podcastAdapter.getItems().get(position));
    }

    private void openPrioritizeItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(prioritizeAdapter.getItems().get(position));
    }


    @OnClick(R.id.tvTitlePodcast)
    public void onTitlePodcastClick(View view) {
        ((MainActivity) requireActivity()).onDropdownClick(3);
    }

    @Override
    public void onLoadMore() {
        // Stops the pull-to-refresh spinner once the presenter reports that a load has ended.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showData(NewsFeed feed) {
        this.homeData = feed;
        // The feed is stored first; when it has no top-story section the method stops here and
        // every other section keeps its previous content.
        if (feed.getTopItem() == null) return;

        if (feed.getTopItem().getTopItem() != null) {
            // Null or empty strings leave the previous image or text in place instead of clearing
            // it.
            if (!TextUtils.isEmpty(feed.getTopItem().getTopItem().getImageUrl())) {
                ImageLoader.loadImage(getContext(), feed.getTopItem().getTopItem().getImageUrl(), ivVOVNews);
            }
            if (!TextUtils.isEmpty(feed.getTopItem().getTopItem().getTitle())) {
                tvVOVNewsTitle.setText(feed.getTopItem().getTopItem().getTitle());
            }

            if (!TextUtils.isEmpty(feed.getTopItem().getTopItem().getSummary())) {
                tvVOVNewsSummary.setText(feed.getTopItem().getTopItem().getSummary());
            }

            // The prioritized strip hides only for a null list; an empty list keeps it visible.
            rcPrioritizeNews.setVisibility(feed.getTopItem().getOtherNews() != null ? View.VISIBLE : View.GONE);
            if (feed.getTopItem().getOtherNews() != null) {
                prioritizeAdapter.setItems(feed.getTopItem().getOtherNews());
                prioritizeAdapter.setOnItemClickListener(this::openPrioritizeItem);
            }

            tvListen.setVisibility(!TextUtils.isEmpty(feed.getTopItem().getTopItem().getAudioUrl()) ? View.VISIBLE : View.GONE);
            // The listener is replaced on each call that reaches here and captures this feed, so a
            // tap plays the story shown now.
            tvListen.setOnClickListener(view -> playTopItem(feed, view));
        }

        if (feed.getPodcasts() != null) {
            podcastAdapter.setItems(feed.getPodcasts());
            podcastAdapter.setOnItemClickListener(this::openPodcastItem);
            // A new PagerSnapHelper is made on each call; attachToRecyclerView throws
            // IllegalStateException when the list already has a fling listener, as after a
            // refresh, so the catch leaves the first helper and indicator in place.
            try {
                PagerSnapHelper helper = new PagerSnapHelper();
                helper.attachToRecyclerView(rcVovPodcast);
                indicatorPodcast.attachToRecyclerView(rcVovPodcast, helper);
            } catch (IllegalStateException e) {
                e.printStackTrace();

            }
        }

        if (feed.getNewsUpdates() != null) {
            newsUpdateAdapter.setItems(feed.getNewsUpdates());
            newsUpdateAdapter.setOnItemClickListener(this::openNewsUpdateItem);
            // Category taps in the update list open the NewsMenuFragment for the tapped item's
            // category.
            newsUpdateAdapter.setCategoryListener(new NewsPostAdapter.OnCategoryClickListener() {
                @Override
                public void onCategoryClick(int position) {
                    ((MainActivity) requireActivity()).pushFragment(NewsMenuFragment.newInstance(new CategoryNode(newsUpdateAdapter.getItems().get(position).getCategoryId(), newsUpdateAdapter.getItems().get(position).getCategoryName())), NewsMenuFragment.TAG);
                }
            });
        }

        if (feed.getHighlight() != null) {
            lifeAdapter.setItems(feed.getHighlight());
            lifeAdapter.setOnItemClickListener(this::openLifeItem);
            // Same snap-helper handling as the podcast carousel: a second attach throws and is
            // caught.
            try {
                PagerSnapHelper helper = new PagerSnapHelper();
                helper.attachToRecyclerView(rcVovLife);
                indicatorLife.attachToRecyclerView(rcVovLife, helper);
            } catch (IllegalStateException e) {
                e.printStackTrace();

            }
        }

        // check nullable for newest data
        frameTopNews.setVisibility(feed.getNewest() != null ? View.VISIBLE : View.GONE);
        // Unlike the top-views and suggest frames, this frame stays visible for an empty list.
        if (feed.getNewest() != null) {
            topNewsAdapter.setItems(feed.getNewest());
            topNewsAdapter.setOnItemClickListener(this::openTopNewsItem);
            topNewsAdapter.setCategoryListener(this::openTopNewsCategory);
        }


        // Without a media top item the whole block, including the media list's items and
        // visibility, is left unchanged.
        if (feed.getVovMedia() != null && feed.getVovMedia().getTopItem() != null) {

            if (!TextUtils.isEmpty(feed.getVovMedia().getTopItem().getImageUrl())) {
                ImageLoader.loadImage(getContext(), feed.getVovMedia().getTopItem().getImageUrl(), ivVOVMedia);
            }
            if (!TextUtils.isEmpty(feed.getVovMedia().getTopItem().getTitle())) {
                tvVOVMediaTitle.setText(feed.getVovMedia().getTopItem().getTitle());
            }

            if (!TextUtils.isEmpty(feed.getVovMedia().getTopItem().getSummary())) {
                tvVOVMediaSummary.setText(feed.getVovMedia().getTopItem().getSummary());
            }

            // As with the prioritized strip, only a null list hides the media list.
            rcVOVMedia.setVisibility(feed.getVovMedia().getOtherNews() != null ? View.VISIBLE : View.GONE);
            if (feed.getVovMedia().getOtherNews() != null) {
                vovMediaAdapter.setItems(feed.getVovMedia().getOtherNews());
                vovMediaAdapter.setOnItemClickListener(this::openVovMediaItem);
            }
        }
        // Only the paged list inside the other-news section fills the main news list; a null
        // section or list keeps the old items.
        if (feed.getOtherNews() != null && feed.getOtherNews().getListItems() != null) {
            newsAdapter.setItems(feed.getOtherNews().getListItems());
            newsAdapter.setOnItemClickListener(this::openNewsItem);
            newsAdapter.setCategoryListener(new NewsPostAdapter.OnCategoryClickListener() {
                @Override
                public void onCategoryClick(int position) {
                    ((MainActivity) requireActivity()).pushFragment(NewsMenuFragment.newInstance(new CategoryNode(newsAdapter.getItems().get(position).getCategoryId(), newsAdapter.getItems().get(position).getCategoryName())), NewsMenuFragment.TAG);
                }
            });
        }

        // The link shows only with at least one item and a next page; for example ten items whose
        // page info reports no next page hide it.
        tvViewMore.setVisibility((feed.getOtherNews() != null
                && feed.getOtherNews().getListItems() != null
                && !feed.getOtherNews().getListItems().isEmpty()
                && feed.getOtherNews().getDataPage() != null && feed.getOtherNews().getDataPage().isNextPage()) ? View.VISIBLE : View.GONE);
        // The listener is set even while the link is hidden, so it targets the feed of the latest
        // showData call.
        tvViewMore.setOnClickListener(view -> openNewsByCate(feed, view));

        // check nullable for top-view data
        if (feed.getMostView() != null) {
            topViewsAdapter.setItems(feed.getMostView());
            // A null list skips this block, leaving the frame's items and visibility as before; an
            // empty list hides the frame.
            frameTopViews.setVisibility((feed.getMostView() != null && !feed.getMostView().isEmpty()) ? View.VISIBLE : View.GONE);
            topViewsAdapter.setOnItemClickListener(this::openTopViewItem);
        }

        // check nullable for suggest data
        if (feed.getF5Life() != null) {
            suggestAdapter.setItems(feed.getF5Life());
            // Same rule for the suggest frame: null skips the update, empty hides the frame.
            frameSuggest.setVisibility((feed.getF5Life() == null || feed.getF5Life().isEmpty()) ? View.GONE : View.VISIBLE);
            suggestAdapter.setOnItemClickListener(this::openSuggestItem);
        }



    }
}
