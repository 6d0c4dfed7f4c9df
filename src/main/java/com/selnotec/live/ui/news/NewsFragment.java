/*
 * Shows one news page. The fragment's arguments carry a menu position and a CategoryNode; initView
 * wires the views and adapters, and the presenter's loadNewsDetail result arrives in
 * showNewsDetail. showNewsDetail fills a top block, a large suggestion card, several lists and
 * frames, and hides the sections its data lacks. bindViews asks the injector to fill this fragment
 * and binds the views, so it has to run before initView: initView uses those views and the
 * adapter, layout manager and presenter fields, none of which this class assigns itself. Only the
 * fragment at position 0 loads straight away; the others load when a KEY_CHANGE_CATE message names
 * their position. The loaded flag then blocks repeat loads, while pull-to-refresh always reloads.
 */
package com.selnotec.live.ui.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.home.HomeContent;
import com.selnotec.live.model.media.MediaItem;
import com.selnotec.live.category.CategoryNode;
import com.selnotec.live.news.NewsTopSection;
import com.selnotec.live.ui.home.NewsPostAdapter;
import com.selnotec.live.ui.home.NormalPostAdapter;
import com.selnotec.live.ui.home.PrioritizeNewsAdapter;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.news.cate.NewsByCateFragment;
import com.selnotec.live.ui.news.search.NewsSearchFragment;
import com.selnotec.live.ui.widget.UiFrameNewsCategory;
import com.selnotec.live.util.ImageLoader;
import com.selnotec.live.util.rx.Event;
import com.selnotec.live.util.rx.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EventBus.OnMessageListener, NewsView {
    public static final String TAG = NewsFragment.class.getCanonicalName();
    /**
     * LIFE_TAG adds a suffix to TAG, giving a second, distinct tag string for another instance.
     */
    public static final String LIFE_TAG = NewsFragment.class.getCanonicalName() + "TAG_LIFE";
    @BindView(R.id.rcPrioritizeNews)
    RecyclerView rcPrioritizeNews;
    @BindView(R.id.rcSuggestNews)
    RecyclerView rcSuggestNews;
    @BindView(R.id.rcNews)
    RecyclerView rcNews;
    @BindView(R.id.frameTopViews)
    UiFrameNewsCategory frameTopViews;
    @BindView(R.id.frameSuggest)
    UiFrameNewsCategory frameSuggest;
    @BindView(R.id.ivVOVMedia)
    ImageView ivVOVMedia;
    @BindView(R.id.tvVOVNewsTitle)
    TextView tvVOVNewsTitle;
    @BindView(R.id.tvVOVNewsSummary)
    TextView tvVOVNewsSummary;
    @BindView(R.id.tvListen)
    TextView tvListen;
    @BindView(R.id.vSuggestLarge)
    View vSuggestLarge;
    @BindView(R.id.tvViewMore)
    TextView tvViewMore;
    @BindView(R.id.rcEvent)
    RecyclerView rcEvent;
    @BindView(R.id.topEvent)
    View topEvent;
    @BindView(R.id.ctlLifeNewsExpand)
    ConstraintLayout ctlLifeNewsExpand;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * These four are filled in initView from inside vSuggestLarge rather than by ButterKnife, so
     * they point at the card's own copies of those views, not the top block's.
     */
    ImageView ivVOVMediaExpand;
    TextView tvVOVNewsTitleExpand;
    TextView tvVOVNewsSummaryExpand;
    TextView tvListenExpand;

    NewsPresenter<NewsView> presenter;
    LinearLayoutManager prioritizeLayoutManager;

    PrioritizeNewsAdapter prioritizeAdapter;
    LinearLayoutManager suggestLayoutManager;
    NewsPostAdapter suggestNewsAdapter;
    LinearLayoutManager newsLayoutManager;
    NewsPostAdapter newsAdapter;
    NormalPostAdapter topViewsFrameAdapter;
    NormalPostAdapter suggestFrameAdapter;
    LinearLayoutManager eventLayoutManager;
    EventAdapter eventAdapter;
    private CategoryNode menuData;
    /**
     * Set to true once showNewsDetail has run. After that, loadNewsForPosition only records the
     * category id, and new data comes only through onRefresh.
     */
    private boolean loaded = false;
    /**
     * Set only when arguments exist, so a fragment made by the no-argument newInstance never
     * listens for category changes.
     */
    private io.reactivex.disposables.Disposable busSubscription;
    /**
     * Stays -1 until arguments are read, so a fragment made without arguments never takes the
     * position-0 auto-load in initView.
     */
    private int menuPosition = -1;
    /**
     * Holds a category id, not a list index: loadNewsForPosition receives
     * menuData.getCategoryId(), and onRefresh reloads with this value. It is 0 until the first
     * load is requested.
     */
    private int currentPosition;

    /**
     * initView reads back these same two keys, so the keys used here and there must stay in step.
     */
    public static NewsFragment newInstance(int position, CategoryNode data) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt("TAG_POSITION", position);
        args.putParcelable("TAG_MENU_DATA", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the category list with the whole otherNews section of the data that was captured when
     * the click listener was set.
     */
    private void openCategoryList(HomeContent data, View v) {
        ((MainActivity) requireActivity()).pushFragment(NewsByCateFragment.newInstance(data.getOtherNews()), NewsByCateFragment.TAG);
    }

    /**
     * Makes a fragment without arguments. It neither subscribes to the bus nor loads in initView,
     * and stays empty until loadNewsForPosition or onRefresh is called.
     */
    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_news;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            menuPosition = getArguments().getInt("TAG_POSITION");
            menuData = getArguments().getParcelable("TAG_MENU_DATA");

            // The returned Disposable is kept so that onDetach can end the subscription; messages
            // arrive in onMessageReceived.
            busSubscription = MainApp.getInstance().getEventBus().subscribe(this);
        }
        // the large suggestion card reuses the same view ids as the top news block
        ivVOVMediaExpand = vSuggestLarge.findViewById(R.id.ivVOVMedia);
        tvVOVNewsTitleExpand = vSuggestLarge.findViewById(R.id.tvVOVNewsTitle);
        tvVOVNewsSummaryExpand = vSuggestLarge.findViewById(R.id.tvVOVNewsSummary);
        tvListenExpand = vSuggestLarge.findViewById(R.id.tvListen);
        srlRefresh.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        srlRefresh.setOnRefreshListener(this);

        rcPrioritizeNews.setHasFixedSize(true);
        rcPrioritizeNews.setLayoutManager(prioritizeLayoutManager);
        rcPrioritizeNews.setAdapter(prioritizeAdapter);

        rcSuggestNews.setLayoutManager(suggestLayoutManager);
        rcSuggestNews.setHasFixedSize(true);
        rcSuggestNews.setAdapter(suggestNewsAdapter);

        rcNews.setLayoutManager(newsLayoutManager);
        rcNews.setHasFixedSize(true);
        rcNews.setAdapter(newsAdapter);

        frameTopViews.setAdapter(topViewsFrameAdapter);
        frameSuggest.setAdapter(suggestFrameAdapter);

        rcEvent.setHasFixedSize(true);
        rcEvent.setLayoutManager(eventLayoutManager);
        rcEvent.setAdapter(eventAdapter);
        // Only the first menu page loads as soon as its view exists; other pages wait for a
        // KEY_CHANGE_CATE message carrying their position.
        if (menuPosition == 0 && menuData != null) {
            loadNewsForPosition(menuData.getCategoryId());
        }
    }

    @Override
    protected void bindViews(View view) {
        // With no injector, nothing is injected or bound, and the presenter is not attached.
        UiInjector injector = getComponent();
        if (injector != null) {
            injector.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }

    }

    /**
     * Always records the id, so a later onRefresh uses it. Data is requested only before the first
     * showNewsDetail; once loaded, a newly selected category is not fetched by this call.
     */
    public void loadNewsForPosition(int position) {
        currentPosition = position;
        if (!loaded) {
            presenter.loadNewsDetail(currentPosition);
        }
    }

    private void stopRefreshing() {
        srlRefresh.setRefreshing(false);
    }

    private void openNewsDetail(HomeContent dt, View v) {
        ((MainActivity) requireActivity()).openWebPage(dt.getCenterNews());
    }

    /**
     * Builds a one-item playlist from the center news, labelled with the radio category title, and
     * hands it to the media service; true, 1 and 0 are passed to play() unchanged.
     */
    private void playLiveRadio(HomeContent dt, View view) {
        List<MediaItem> dtt = new ArrayList<>();
        dtt.add(new MediaItem(
                dt.getCenterNews().getTitle(),
                getString(R.string.title_cate_radio),
                dt.getCenterNews().getImageUrl(),
                dt.getCenterNews().getAudioUrl()));
        if (dtt.isEmpty()) {
            return;
        }
        MainApp.getInstance().getMediaService().play(true, 1, 0, dtt);
    }

    private void openLifeNews(HomeContent dt, View v) {
        ((MainActivity) requireActivity()).openWebPage(dt.getTopNews().getTopItem());
    }

    /**
     * Being static, it reaches the activity through MainApp's current activity rather than through
     * this fragment, and plays the top item's audio under the fixed label Radio.
     */
    private static void openRadio(HomeContent data, View v) {
        ((MainActivity) MainApp.getInstance().getCurrentActivity())
                .playMediaItem(data.getTopNews().getTopItem().getTitle(),
                        "Radio",
                        data.getTopNews().getTopItem().getImageUrl(),
                        data.getTopNews().getTopItem().getAudioUrl());
    }

    /**
     * Opens a search page seeded with the tapped event item, with null as the second argument.
     */
    private void openEventItem(int position) {
        ((MainActivity) requireActivity()).pushFragment(NewsSearchFragment.newInstance(eventAdapter.getItems().get(position), null), NewsSearchFragment.TAG);
    }

    /**
     * Each of these open methods looks up the tapped position in its adapter's current items, so a
     * tap reflects the list set by the latest showNewsDetail.
     */
    private void openSuggestFrameItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(
                suggestFrameAdapter.getItems().get(position));
    }

    private void openTopViewItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(
                topViewsFrameAdapter.getItems().get(position));
    }

    private void openNewsItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(
                newsAdapter.getItems().get(position));
    }

    private void openSuggestNewsItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(
                suggestNewsAdapter.getItems().get(position));
    }

    private void openPrioritizeItem(int position) {
        ((MainActivity) requireActivity()).openWebPage(
                prioritizeAdapter.getItems().get(position));
    }

    @Override
    public void onLoadMore() {

        // Posts to the UI thread because SwipeRefreshLayout must be changed there; this callback
        // only stops the spinner and loads nothing.
        requireActivity().runOnUiThread(() -> NewsFragment.this.stopRefreshing());
    }

    @Override
    public void showNewsDetail(HomeContent data) {
        // The flag is set before any view work, so any delivered data, even partial, blocks
        // further first-time loads from loadNewsForPosition.
        loaded = true;
        NewsTopSection topSection = data.getTopNews();

        // Without a top section, the top block, the life-news card and the prioritized list keep
        // whatever visibility and content they already had.
        if (topSection != null) {
            if (topSection.getTopItem() != null) {
                // An empty image URL, title or summary leaves the old image or text in place
                // rather than clearing it.
                if (!TextUtils.isEmpty(topSection.getTopItem().getImageUrl())) {
                    ImageLoader.loadImageWithSize(getContext(), topSection.getTopItem().getImageUrl(),
                            ivVOVMedia, R.drawable.image_default, R.drawable.image_default);
                }

                if (!TextUtils.isEmpty(topSection.getTopItem().getTitle())) {
                    tvVOVNewsTitle.setText(topSection.getTopItem().getTitle());
                }
                if (!TextUtils.isEmpty(topSection.getTopItem().getSummary())) {
                    tvVOVNewsSummary.setText(topSection.getTopItem().getSummary());
                }
                // The listen button appears only when the top item has an audio URL, but its click
                // listener is set either way.
                tvListen.setVisibility(!TextUtils.isEmpty(topSection.getTopItem().getAudioUrl()) ? View.VISIBLE : View.GONE);
                tvListen.setOnClickListener(v -> openRadio(data, v));
                ctlLifeNewsExpand.setOnClickListener(v -> openLifeNews(data, v));
                ctlLifeNewsExpand.setVisibility(View.VISIBLE);

            } else {
                ctlLifeNewsExpand.setVisibility(View.GONE);
            }

            // A non-null but empty otherNews list still leaves the prioritized list visible.
            rcPrioritizeNews.setVisibility(topSection.getOtherNews() != null ?
                    View.VISIBLE : View.GONE);

            if (topSection.getOtherNews() != null) {
                prioritizeAdapter.setItems(topSection.getOtherNews());
                prioritizeAdapter.setOnItemClickListener(position -> {
                    openPrioritizeItem(position);
                });
            }
        }


        if ((data.getNewest() != null) && !data.getNewest().isEmpty()) {
            suggestNewsAdapter.setItems(data.getNewest());
            suggestNewsAdapter.setOnItemClickListener(position -> {
                openSuggestNewsItem(position);
            });
            // Shown again here, so a later refresh with data undoes an earlier hide.
            rcSuggestNews.setVisibility(View.VISIBLE);
        } else {
            rcSuggestNews.setVisibility(View.GONE);
        }

        // The large card follows the top block's rules: a missing image, title or summary keeps
        // the earlier value, and no center news hides the whole card.
        if (data.getCenterNews() != null) {
            if (!TextUtils.isEmpty(data.getCenterNews().getImageUrl())) {
                ImageLoader.loadImage(getContext(), data.getCenterNews().getImageUrl(), ivVOVMediaExpand);
            }

            if (!TextUtils.isEmpty(data.getCenterNews().getTitle())) {
                tvVOVNewsTitleExpand.setText(data.getCenterNews().getTitle());
            }
            if (!TextUtils.isEmpty(data.getCenterNews().getSummary())) {
                tvVOVNewsSummaryExpand.setText(data.getCenterNews().getSummary());
            }
            tvListenExpand.setVisibility(!TextUtils.isEmpty(data.getCenterNews().getAudioUrl()) ? View.VISIBLE : View.GONE);
            tvListenExpand.setOnClickListener(v -> playLiveRadio(data, v));

            vSuggestLarge.setOnClickListener(v -> openNewsDetail(data, v));
            vSuggestLarge.setVisibility(View.VISIBLE);
        } else {
            vSuggestLarge.setVisibility(View.GONE);
        }

        // Unlike the other sections, the news list is never hidden here; without list items it
        // keeps its old content.
        if ((data.getOtherNews() != null) && (data.getOtherNews().getListItems() != null)) {
            newsAdapter.setItems(data.getOtherNews().getListItems());
            newsAdapter.setOnItemClickListener(position -> {
                openNewsItem(position);
            });
        }
        // View more is shown only when all of these hold: otherNews and its items exist, the items
        // are non-empty, a data page exists, and it reports a next page. For example, 10 items
        // with isNextPage false hides it.
        tvViewMore.setVisibility((data.getOtherNews() != null) &&
                (data.getOtherNews().getListItems() != null) && !data.getOtherNews().getListItems().isEmpty() &&
                (data.getOtherNews().getDataPage() != null) && data.getOtherNews().getDataPage().isNextPage() ?
                View.VISIBLE : View.GONE);
        // The click listener is set even while the button is hidden; it opens the category list
        // with this data.
        tvViewMore.setOnClickListener(v -> openCategoryList(data, v));
        if ((data.getMostView() != null) && !data.getMostView().isEmpty()) {
            topViewsFrameAdapter.setItems(data.getMostView());
            topViewsFrameAdapter.setOnItemClickListener(position -> {
                openTopViewItem(position);
            });
            frameTopViews.setVisibility(View.VISIBLE);
        } else {
            frameTopViews.setVisibility(View.GONE);
        }
        if ((data.getHighlight() != null) && !data.getHighlight().isEmpty()) {
            suggestFrameAdapter.setItems(data.getHighlight());
            suggestFrameAdapter.setOnItemClickListener(position -> {
                openSuggestFrameItem(position);
            });
            frameSuggest.setVisibility(View.VISIBLE);
        } else {
            frameSuggest.setVisibility((data.getHighlight() != null) && !data.getHighlight().isEmpty() ? View.VISIBLE : View.GONE);
        }
        // The event list controls both the adapter and the topEvent header; a null or empty list
        // hides the header.
        if ((data.getHighlightEvent() != null) && !data.getHighlightEvent().isEmpty()) {
            eventAdapter.setItems(data.getHighlightEvent());
            eventAdapter.setOnItemClickListener(position -> {
                openEventItem(position);
            });
            topEvent.setVisibility(View.VISIBLE);
        } else {
            topEvent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Ends this fragment's own subscription; the other subscribers of the app-wide bus keep
        // theirs.
        if (busSubscription != null) {
            busSubscription.dispose();
        }
    }

    @Override
    public void onMessageReceived(Event msg) {
        // Only KEY_CHANGE_CATE is handled; other message types are ignored.
        switch (msg.getType()) {
            case "KEY_CHANGE_CATE":
                // The payload is cast to Integer and compared with this fragment's menu position,
                // so only the announced page asks to load, and even then the request is skipped
                // once loaded is true.
                if (menuPosition == (Integer) msg.getPayload()) {
                    loadNewsForPosition(menuData.getCategoryId());
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh bypasses the loaded flag and reloads the last recorded category id.
        presenter.loadNewsDetail(currentPosition);
    }
}
