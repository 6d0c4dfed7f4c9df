/*
 * Shows the podcasts of one category in a grid with pull-to-refresh and paging. initView reads the
 * category from the arguments, sets up the list and asks the presenter for the first page. The
 * presenter then calls back through PodcastSubCateView to replace the items, append a further page
 * or stop the refresh indicator. Scrolling near the end triggers onLoadMore, and tapping an item
 * opens that podcast's detail screen in MainActivity.
 */
package com.selnotec.live.ui.podcard.category.subcate;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseAdapter;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.base.BaseRecyclerView;
import com.selnotec.live.base.OnItemClickListener;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.podcast.PodcastCategory;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.util.TextViewUtils;

import java.util.List;

import javax.inject.Inject;

public class PodcastSubCateFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseAdapter.LoadMoreListener, OnItemClickListener, PodcastSubCateView {

    public static final String TAG = PodcastSubCateFragment.class.getCanonicalName();
    private static final String ARG_PODCAST = "ARG_PODCAST";

    @Inject
    PodcastSubCatePresenterImpl<PodcastSubCateView> presenter;

    @Inject
    GridLayoutManager layoutManager;

    @Inject
    SubPodcastAdapter adapter;

    @BindView(R.id.rcSubCate)
    BaseRecyclerView rcSubCate;

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    private PodcastCategory podcastCategory;

    /**
     * The category goes into the arguments rather than a field, so it is restored with the
     * fragment when the system recreates it and initView can read it back.
     */
    public static PodcastSubCateFragment newInstance(PodcastCategory podcast) {
        PodcastSubCateFragment fragment = new PodcastSubCateFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PODCAST, podcast);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        // The presenter ignores this call while it knows of no further page, so repeated calls
        // during one scroll send a single request.
        presenter.loadMorePodcasts(podcastCategory.getCategoryId());
    }

    @Override
    public void showPodcasts(List<PodcastItem> podcasts) {
        adapter.setItems(podcasts);
    }

    @Override
    public void stopRefreshing() {
        // Posts the stop to the main thread, since the presenter may call from whichever thread
        // its completion callback runs on.
        requireActivity().runOnUiThread(this::stopRefresh);
    }

    private void stopRefresh() {
        rcSubCate.setRefresh(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_cate_podcast;
    }

    @Override
    protected void initView(View view) {

        podcastCategory = getArguments().getParcelable(ARG_PODCAST);

        // With no category name, the title keeps the text from the layout.
        if (podcastCategory != null && !TextUtils.isEmpty(podcastCategory.getCategoryName())) {
            tvTitle.setText(podcastCategory.getCategoryName());
        }

        rcSubCate.setLayoutManager(layoutManager);
        rcSubCate.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        rcSubCate.setOnRefreshListener(this);
        // Passing this fragment as LoadMoreListener is how onLoadMore gets called.
        adapter.attachToRecyclerView(rcSubCate.getRecyclerView(), this);
        rcSubCate.addItemDecoration(new BottomSpaceDecoration());

        // podcastCategory must be non-null here, because getCategoryId is called on it.
        presenter.loadPodcasts(podcastCategory.getCategoryId());
    }

    class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Extra bottom space under the last two items
            int position = parent.getChildAdapterPosition(view);
            // Example: with 10 items, positions 8 and 9 get a 60 dp bottom offset, and all other
            // positions keep the offset from super.
            if (position == adapter.getItems().size() - 1 || position == adapter.getItems().size() - 2) {
                outRect.bottom = TextViewUtils.dpToPx(60f);
            }
        }
    }

    @Override
    protected void bindViews(View view) {
        // Injection, view binding and attaching the presenter all happen only when a component is
        // available, and initView relies on the injected adapter, layout manager and presenter.
        UiInjector injector = getComponent();
        if (injector != null) {
            injector.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }

    @Override
    public void appendPodcasts(List<PodcastItem> podcasts) {
        adapter.appendItems(podcasts);
    }

    @Override
    public void onClick(int position) {
        ((MainActivity) requireActivity()).openPodcastDetail(false, (PodcastItem) adapter.getItems().get(position));
    }


    @Override
    public void onRefresh() {
        // Restarts at the first page, and showPodcasts then replaces the list instead of appending
        // to it.
        presenter.loadPodcasts(podcastCategory.getCategoryId());
    }

}
