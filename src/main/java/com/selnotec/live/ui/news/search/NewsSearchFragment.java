/*
 * Shows news search results for either a keyword or an event, and pages in more items as the user
 * scrolls to the bottom. newInstance stores the keyword and the event in the arguments. bindViews
 * injects the dependencies, binds the views and attaches the presenter. initView then reads the
 * arguments, wires the two lists and asks the presenter for the first page. The presenter answers
 * through onSearchResult, which fills the top story and both lists, and through onNewsListLoaded,
 * which appends later pages. initView and onScrollChanged both use whether searchEvent is null to
 * choose between keyword and event requests, so the two choices stay consistent.
 */
package com.selnotec.live.ui.news.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.model.NewsItem;
import com.selnotec.live.category.CategoryNode;
import com.selnotec.live.home.EventItem;
import com.selnotec.live.home.HomeTopNews;
import com.selnotec.live.ui.home.NewsPostAdapter;
import com.selnotec.live.ui.home.PrioritizeNewsAdapter;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.news.menu.NewsMenuFragment;
import com.selnotec.live.util.ImageLoader;

import java.util.List;

public class NewsSearchFragment extends BaseFragment implements ViewTreeObserver.OnScrollChangedListener, SearchView {

    public static final String TAG = NewsSearchFragment.class.getCanonicalName();

    /**
     * When searchEvent is non-null it takes precedence over keyword: initView shows the event
     * title and loads results by event, and the keyword is not used for any request.
     */
    public static NewsSearchFragment newInstance(EventItem searchEvent, String keyword) {
        NewsSearchFragment searchFragment = new NewsSearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        args.putParcelable(ARG_EVENT, searchEvent);
        // The arguments bundle is handed over through setArguments(args), so initView reads both values back
        // from getArguments().
        searchFragment.setArguments(args);
        return searchFragment;
    }

    /**
     * Expected to be set by the injection in bindViews, because attachView and every request in
     * initView and onScrollChanged dereference it.
     */
    SearchPresenter<SearchView> presenter;

    LinearLayoutManager prioritizeLayoutManager;
    PrioritizeNewsAdapter prioritizeAdapter;
    NewsPostAdapter postAdapter;
    LinearLayoutManager searchLayoutManager;
    LinearLayoutManager newsLayoutManager;
    NewsPostAdapter newsAdapter;
    /**
     * ButterKnife assigns these view fields in NewsSearchFragment_ViewBinding and sets them back
     * to null in unbind, so they hold views only between binding and unbinding.
     */
    @BindView(R.id.ctlLifeNewsExpand) ConstraintLayout ctlLifeNewsExpand;

    @BindView(R.id.rcPrioritizeNews) RecyclerView rcPrioritizeNews;
    @BindView(R.id.rcNews) RecyclerView rcNews;
    @BindView(R.id.ivVOVMedia) ImageView ivVOVMedia;
    @BindView(R.id.tvVOVNewsTitle) TextView tvVOVNewsTitle;
    @BindView(R.id.tvVOVNewsSummary) TextView tvVOVNewsSummary;
    @BindView(R.id.tvListen) TextView tvListen;
    @BindView(R.id.tvViewMore) TextView tvViewMore;
    @BindView(R.id.nsvSearch) NestedScrollView nsvSearch;
    @BindView(R.id.tvSearchKey) TextView tvSearchKey;

    private String keyword;
    private EventItem searchEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_search;
    }

    @Override
    protected void bindViews(View view) {
        // The order matters: injection provides presenter, binding provides the views, and only
        // then is the view attached. When no component is available, all three steps are skipped.
        UiInjector appUiInjector = getComponent();
        if (appUiInjector != null) {
            appUiInjector.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);

        }
    }

    @Override
    protected void initView(View view) {
        keyword = getArguments().getString(ARG_KEYWORD);
        searchEvent = getArguments().getParcelable(ARG_EVENT);
        // The header shows the event title when an event was passed, otherwise the raw keyword.
        tvSearchKey.setText(searchEvent == null ? keyword : searchEvent.getTitle());
        rcPrioritizeNews.setHasFixedSize(true);
        rcPrioritizeNews.setLayoutManager(prioritizeLayoutManager);
        rcPrioritizeNews.setAdapter(prioritizeAdapter);
        rcPrioritizeNews.setVisibility(View.GONE);
        rcNews.setLayoutManager(newsLayoutManager);
        // rcNews grows as pages are appended through appendItems, so it is not marked as
        // fixed-size.
        rcNews.setHasFixedSize(false);
        rcNews.setAdapter(newsAdapter);

        // This is the first-page request; its paging info is what later scroll-triggered requests
        // continue from.
        if (searchEvent == null) {
            presenter.search(keyword);
        } else {
            presenter.loadSearchResult(searchEvent);
        }
        // Registered after the first request so that scrolling to the end can ask for the next
        // page; onDestroyView takes it off again.
        nsvSearch.getViewTreeObserver().addOnScrollChangedListener(this);

    }

    @Override
    public void onScrollChanged() {
        // unbind sets nsvSearch to null, so this guard stops a late scroll callback from touching
        // a cleared view.
        if (nsvSearch == null) {
            return;
        }
        // The last child is the scroll content. diff is how far its bottom lies below the visible
        // window. For example, bottom 2000, height 800 and scrollY 1200 give 0.
        View view = nsvSearch.getChildAt(nsvSearch.getChildCount() - 1);
        int diff = (view.getBottom() - (nsvSearch.getHeight() + nsvSearch.getScrollY()));
        // More is requested only when the end is reached exactly. Repeated calls are harmless
        // because the presenter ignores them while a page is loading or when no next page exists.
        if (diff == 0) {
            if (searchEvent == null) {
                presenter.searchMore(keyword);
            } else {
                presenter.loadMore(searchEvent);
            }
        }
    }
    @Override
    public void onSearchResult(HomeTopNews news) {

        // Image, title and summary are set only when non-empty, so an empty value leaves the
        // view's previous or default content in place.
        if (news.getTopNews() != null) {
            //vov news
            if (news.getTopNews().getTopItem() != null) {
                if (!TextUtils.isEmpty(news.getTopNews().getTopItem().getImageUrl())) {
                    ImageLoader.loadImageWithSize(getContext(),
                            news.getTopNews().getTopItem().getImageUrl(), ivVOVMedia, R.drawable.image_default, R.drawable.image_default);
                }
                if (!TextUtils.isEmpty(news.getTopNews().getTopItem().getTitle())) {
                    tvVOVNewsTitle.setText(news.getTopNews().getTopItem().getTitle());
                }

                if (!TextUtils.isEmpty(news.getTopNews().getTopItem().getSummary())) {
                    tvVOVNewsSummary.setText(news.getTopNews().getTopItem().getSummary());
                }

                // The listen action is hidden when the top item has no audio URL, so openRadio is
                // reachable only with one.
                tvListen.setVisibility(TextUtils.isEmpty(news.getTopNews().getTopItem().getAudioUrl()) ? View.GONE : View.VISIBLE);
                tvListen.setOnClickListener(v -> openRadio(news, v));
                ctlLifeNewsExpand.setOnClickListener(v -> {
                    openNews(news, v);
                });
            } else {
                // With no top item, the whole expandable top-story block is hidden.
                ctlLifeNewsExpand.setVisibility(View.GONE);
            }


            //prioritize
            if (news.getTopNews().getOtherNews() != null) {
                prioritizeAdapter.setItems(news.getTopNews().getOtherNews());
                prioritizeAdapter.setOnItemClickListener(this::openPrioritizeItem);
            }
        }

        //news list
        if (news.getOtherNews() != null && news.getOtherNews().getListItems() != null) {
            // setItems replaces the list with the first page, and later pages are added by
            // onNewsListLoaded.
            newsAdapter.setItems(news.getOtherNews().getListItems());
            newsAdapter.setOnItemClickListener(this::openNewsItem);
            // position indexes the adapter's current items, so the category opened matches the row
            // clicked, including rows from appended pages.
            newsAdapter.setCategoryListener(new NewsPostAdapter.OnCategoryClickListener() {
                @Override
                public void onCategoryClick(int position) {
                    ((MainActivity) requireActivity())
                            .pushFragment(NewsMenuFragment.newInstance(new CategoryNode(newsAdapter.getItems().get(position).getCategoryId(),
                                    newsAdapter.getItems().get(position).getCategoryName())), NewsMenuFragment.TAG);
                }
            });
        }
    }

    @Override
    public void onNewsListLoaded(List<NewsItem> newsList) {
        // Pages arrive in request order and are appended after the first page set in
        // onSearchResult.
        newsAdapter.appendItems(newsList);
    }

    private void openNews(HomeTopNews news, View view) {
        ((MainActivity) requireActivity()).openWebPage(news.getTopNews().getTopItem());
    }

    private void openRadio(HomeTopNews news, View view) {
        ((MainActivity) requireActivity()).playMediaItem(
                news.getTopNews().getTopItem().getTitle(),
                "Radio",
                news.getTopNews().getTopItem().getImageUrl(),
                news.getTopNews().getTopItem().getAudioUrl()
        );
    }
    /**
     * position indexes newsAdapter's current items, which include all appended pages.
     */
    private void openNewsItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(newsAdapter.getItems().get(position));
    }
    private void openPrioritizeItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(prioritizeAdapter.getItems().get(position));
    }
    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    private static final String ARG_KEYWORD = "ARG_KEYWORD";

    private static final String ARG_EVENT = "ARG_EVENT";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // While this screen is attached, the host's main layout mode and toolbar actions are
        // turned off. The instanceof check keeps the casts from failing under any other host
        // activity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setMainLayoutMode(false);
            ((MainActivity) requireActivity()).setToolbarActionEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        // The listener went to the window's observer, which outlives this view, so it is taken
        // off there.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the main layout mode and toolbar actions that onAttach turned off.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setMainLayoutMode(true);
            ((MainActivity) requireActivity()).setToolbarActionEnabled(true);
        }
    }
    
}
