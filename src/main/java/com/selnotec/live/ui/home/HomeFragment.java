package com.selnotec.live.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o;
import androidx.recyclerview.widget.s;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.base.OnItemClickListener;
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

/**
 * Home screen: several horizontal lists, a headline card, a media card and three category frames,
 * all filled from one NewsFeed.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HomePresenter {

    public static final String TAG = HomeFragment.class.getCanonicalName();

    /**
     * Only creates a new fragment; it shows no dialog despite the name.
     */
    public static HomeFragment showLoadingDialog() {
        return new HomeFragment();
    }

    /**
     * Last feed shown; click handlers for the headline and media cards read it, so it is null
     * until the first showData.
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
     * Three separate NewsPostAdapter fields; injection must give each its own instance or the
     * lists would share items.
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
    s snapHelper;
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
    HomePresenter2<HomePresenter> presenter;

    /**
     * Each RecyclerView needs its own layout manager, because one cannot be attached to two views
     * at once.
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
        swipeRefresh.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        swipeRefresh.setOnRefreshListener(this);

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

        frameTopNews.setAdapter(topNewsAdapter);
        frameTopViews.setAdapter(topViewsAdapter);
        frameSuggest.setAdapter(suggestAdapter);
        // True on first load and false from pull-to-refresh; what the flag changes happens in the
        // presenter.
        presenter.loadHomeData(true);
    }

    /**
     * Assumes getOtherNews is non-null; the View More link is only visible when it is.
     */
    private void openNewsByCate(NewsFeed feed, View view) {
        ((MainActivity) s()).pushFragment(NewsByCateFragment.newInstance(feed.getOtherNews()), NewsByCateFragment.TAG);
    }

    @Override
    protected void bindViews(View view) {
        UiInjector injector = getComponent();
        if (injector != null) {
            injector.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }

    @OnClick(R.id.ctlPrioritize)
    public void onCtlPrioritizeClick(View view) {
        // Every level may be null before data arrives or in a partial feed, so each is checked
        // before opening.
        if (homeData != null && homeData.getTopItem() != null && homeData.getTopItem().getItem() != null) {
            ((MainActivity) s()).openWebPage(homeData.getTopItem().getItem());
        }
    }

    @OnClick(R.id.ctlVOVMedia)
    public void onTopVovMediaClick(View view) {
        if (homeData != null && homeData.getVovMedia() != null && homeData.getVovMedia().getItem() != null) {
            ((MainActivity) s()).openWebPage(homeData.getVovMedia().getItem());
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadHomeData(false);
    }

    /**
     * Assumes the top item and its item are non-null; the Listen button is only wired after those
     * checks in showData.
     */
    private void openDetail(NewsFeed feed, View view) {
        ((MainActivity) s()).playMediaItem(feed.getTopItem().getItem().getTitle()
                , feed.getTopItem().getItem().getCategoryName()
                , feed.getTopItem().getItem().getImageUrl()
                , feed.getTopItem().getItem().getAudioUrl());
    }

    private void openSuggestItem(int position) {
        ((MainActivity) s()).openWebPage(suggestAdapter.getItems().get(position));
    }

    private void openTopViewItem(int position) {
        ((MainActivity) s()).openWebPage(topViewsAdapter.getItems().get(position));
    }

    private void openNewsItem(int position) {
        ((MainActivity) s()).openWebPage(newsAdapter.getItems().get(position));
    }

    private void openVovMediaItem(int position) {
        ((MainActivity) s()).openWebPage(vovMediaAdapter.getItems().get(position));
    }

    private void openTopNewsCategory(int position) {
        ((MainActivity) s()).pushFragment(NewsMenuFragment.newInstance(new CategoryNode(topNewsAdapter.getItems().get(position).getCategoryId(), topNewsAdapter.getItems().get(position).getCategoryName())), NewsMenuFragment.TAG);
    }

    private void openTopNewsItem(int position) {
        ((MainActivity) s()).openWebPage(topNewsAdapter.getItems().get(position));
    }

    private void openLifeItem(int position) {
        ((MainActivity) s()).openWebPage(lifeAdapter.getItems().get(position));
    }

    private void openNewsUpdateItem(int position) {
        ((MainActivity) s()).openWebPage(newsUpdateAdapter.getItems().get(position));
    }

    private void openPodcastItem(int position) {
        ((MainActivity) s()).openPodcastDetail(false, podcastAdapter.getItems().get(position));
    }

    private void openPrioritizeItem(int position) {
        ((MainActivity) s()).openWebPage(prioritizeAdapter.getItems().get(position));
    }


    @OnClick(R.id.tvTitlePodcast)
    public void onTitlePodcastClick(View view) {
        ((MainActivity) s()).onDropdownClick(3);
    }

    @Override
    public void onLoadMore() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Sections missing from the feed keep whatever an earlier feed put there, except where
     * visibility is set explicitly.
     */
    @Override
    public void showData(NewsFeed feed) {
        this.homeData = feed;
        // Without a top item nothing below is updated, even sections that do have data.
        if (feed.getTopItem() == null) return;

        if (feed.getTopItem().getItem() != null) {
            if (!TextUtils.isEmpty(feed.getTopItem().getItem().getImageUrl())) {
                ImageLoader.loadImage(p(), feed.getTopItem().getItem().getImageUrl(), ivVOVNews);
            }
            if (!TextUtils.isEmpty(feed.getTopItem().getItem().getTitle())) {
                tvVOVNewsTitle.setText(feed.getTopItem().getItem().getTitle());
            }

            if (!TextUtils.isEmpty(feed.getTopItem().getItem().getSummary())) {
                tvVOVNewsSummary.setText(feed.getTopItem().getItem().getSummary());
            }

            // Only null hides the row; an empty list still leaves it visible.
            rcPrioritizeNews.setVisibility(feed.getTopItem().getItems() != null ? View.VISIBLE : View.GONE);
            if (feed.getTopItem().getItems() != null) {
                prioritizeAdapter.setItems(feed.getTopItem().getItems());
                prioritizeAdapter.setOnItemClickListener(this::openPrioritizeItem);
            }

            tvListen.setVisibility(!TextUtils.isEmpty(feed.getTopItem().getItem().getAudioUrl()) ? View.VISIBLE : View.GONE);
            tvListen.setOnClickListener(view -> openDetail(feed, view));
        }

        if (feed.getPodcasts() != null) {
            podcastAdapter.setItems(feed.getPodcasts());
            podcastAdapter.setOnItemClickListener(this::openPodcastItem);
            // Each refresh attaches a new snap helper; a RecyclerView that already has a fling
            // listener makes attach throw IllegalStateException, which is caught so the rest of
            // the feed still renders.
            try {
                o helper = new o();
                helper.attachToRecyclerView(rcVovPodcast);
                indicatorPodcast.attachToRecyclerView(rcVovPodcast, helper);
            } catch (IllegalStateException e) {
                e.printStackTrace();

            }
        }

        if (feed.getNewest1() != null) {
            newsUpdateAdapter.setItems(feed.getNewest1());
            // The cast picks the OnItemClickListener overload, so the method reference is not
            // ambiguous with the category listener.
            newsUpdateAdapter.setOnItemClickListener((OnItemClickListener) this::openNewsUpdateItem);
            newsUpdateAdapter.setCategoryListener(new NewsPostAdapter.OnCategoryClickListener() {
                @Override
                public void onCategoryClick(int position) {
                    ((MainActivity) s()).pushFragment(NewsMenuFragment.newInstance(new CategoryNode(newsUpdateAdapter.getItems().get(position).getCategoryId(), newsUpdateAdapter.getItems().get(position).getCategoryName())), NewsMenuFragment.TAG);
                }
            });
        }

        if (feed.getHighlight() != null) {
            lifeAdapter.setItems(feed.getHighlight());
            lifeAdapter.setOnItemClickListener((OnItemClickListener) this::openLifeItem);
            try {
                o helper = new o();
                helper.attachToRecyclerView(rcVovLife);
                indicatorLife.attachToRecyclerView(rcVovLife, helper);
            } catch (IllegalStateException e) {
                e.printStackTrace();

            }
        }

        // check nullable for newest data
        frameTopNews.setVisibility(feed.getNewest() != null ? View.VISIBLE : View.GONE);
        if (feed.getNewest() != null) {
            topNewsAdapter.setItems(feed.getNewest());
            topNewsAdapter.setOnItemClickListener((OnItemClickListener) this::openTopNewsItem);
            topNewsAdapter.setCategoryListener(this::openTopNewsCategory);
        }


        if (feed.getVovMedia() != null && feed.getVovMedia().getItem() != null) {

            if (!TextUtils.isEmpty(feed.getVovMedia().getItem().getImageUrl())) {
                ImageLoader.loadImage(p(), feed.getVovMedia().getItem().getImageUrl(), ivVOVMedia);
            }
            if (!TextUtils.isEmpty(feed.getVovMedia().getItem().getTitle())) {
                tvVOVMediaTitle.setText(feed.getVovMedia().getItem().getTitle());
            }

            if (!TextUtils.isEmpty(feed.getVovMedia().getItem().getSummary())) {
                tvVOVMediaSummary.setText(feed.getVovMedia().getItem().getSummary());
            }

            rcVOVMedia.setVisibility(feed.getVovMedia().getItems() != null ? View.VISIBLE : View.GONE);
            if (feed.getVovMedia().getItems() != null) {
                vovMediaAdapter.setItems(feed.getVovMedia().getItems());
                vovMediaAdapter.setOnItemClickListener(this::openVovMediaItem);
            }
        }
        if (feed.getOtherNews() != null && feed.getOtherNews().getItems() != null) {
            newsAdapter.setItems(feed.getOtherNews().getItems());
            newsAdapter.setOnItemClickListener((OnItemClickListener) this::openNewsItem);
            newsAdapter.setCategoryListener(new NewsPostAdapter.OnCategoryClickListener() {
                @Override
                public void onCategoryClick(int position) {
                    ((MainActivity) s()).pushFragment(NewsMenuFragment.newInstance(new CategoryNode(newsAdapter.getItems().get(position).getCategoryId(), newsAdapter.getItems().get(position).getCategoryName())), NewsMenuFragment.TAG);
                }
            });
        }

        // View More shows only when there are other-news items and pagination reports more pages.
        tvViewMore.setVisibility((feed.getOtherNews() != null
                && feed.getOtherNews().getItems() != null
                && !feed.getOtherNews().getItems().isEmpty()
                && feed.getOtherNews().getPagination() != null && feed.getOtherNews().getPagination().isHasMore()) ? View.VISIBLE : View.GONE);
        tvViewMore.setOnClickListener(view -> openNewsByCate(feed, view));

        // check nullable for top-view data
        if (feed.getMostView() != null) {
            topViewsAdapter.setItems(feed.getMostView());
            // The frame is hidden for an empty list; a null list never reaches here, so the frame
            // keeps its previous visibility.
            frameTopViews.setVisibility((feed.getMostView() != null && !feed.getMostView().isEmpty()) ? View.VISIBLE : View.GONE);
            topViewsAdapter.setOnItemClickListener((OnItemClickListener) this::openTopViewItem);
        }

        // check nullable for suggest data
        if (feed.getSuggestions() != null) {
            suggestAdapter.setItems(feed.getSuggestions());
            // The null test cannot be true here; only an empty list hides the frame.
            frameSuggest.setVisibility((feed.getSuggestions() == null || feed.getSuggestions().isEmpty()) ? View.GONE : View.VISIBLE);
            suggestAdapter.setOnItemClickListener((OnItemClickListener) this::openSuggestItem);
        }



    }
}
