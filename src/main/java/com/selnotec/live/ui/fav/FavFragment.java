/*
 * Shows the user's followed podcast albums in a pull-to-refresh grid and opens an album's detail
 * screen when one is tapped. bindViews injects the presenter, layout manager and adapter, binds
 * the list and attaches to the presenter; initView then wires the list and requests the favorites.
 * The presenter answers through showFavs and, when a request ends, through onLoadMore, which stops
 * the refresh spinner. Attaching to a MainActivity switches its theme and layout mode, and
 * detaching restores them.
 */
package com.selnotec.live.ui.fav;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.base.BaseRecyclerView;
import com.selnotec.live.base.OnItemClickListener;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.podcard.detail.SuggestCateAdapter;

import java.util.List;

import javax.inject.Inject;

public class FavFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, FavView {

    public static final String TAG = FavFragment.class.getCanonicalName();

    public static FavFragment newInstance() {
        return new FavFragment();
    }

    @Inject
    FavPresenter<FavView> presenter;

    @Inject
    GridLayoutManager layoutManager;

    @Inject
    SuggestCateAdapter adapter;

    @BindView(R.id.rcPodcast)
    BaseRecyclerView rcPodcast;

    private void stopRefresh() {
        rcPodcast.setRefresh(false);
    }

    @Override
    public void onLoadMore() {
        // Posting to the UI thread lets the presenter's finish callback end the spinner whatever
        // thread it runs on.
        requireActivity().runOnUiThread(this::stopRefresh);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).applyTheme(true);
            ((MainActivity) requireActivity()).setMainLayoutMode(false);
        }
    }

    @Override
    public void showFavs(List<PodcastItem> dataList) {
        // A null list leaves the grid showing its previous items.
        if (dataList != null) {
            adapter.setItems(dataList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_postcard_fav;
    }

    public void reloadFavs() {
        presenter.loadFavs();
    }

    @Override
    protected void initView(View view) {
        rcPodcast.setLayoutManager(layoutManager);
        rcPodcast.setAdapter(adapter);
        rcPodcast.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        presenter.loadFavs();
    }

    @Override
    protected void bindViews(View view) {
        UiInjector injector = getComponent();
        // Injection must come before binding and attachView; without an injector none of the three
        // happen.
        if (injector != null) {
            injector.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes onAttach in reverse order: layout mode first, then theme.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setMainLayoutMode(true);
            ((MainActivity) requireActivity()).applyTheme(false);
        }
    }

    /**
     * The position indexes the adapter's current items, which are the last list passed to
     * showFavs.
     */
    @Override
    public void onClick(int position) {
        ((MainActivity) requireActivity()).openPodcastDetail(false, adapter.getItems().get(position));
    }

    @Override
    public void onRefresh() {
        // Reloads the full list; the spinner stops through onLoadMore when the request finishes.
        presenter.loadFavs();
    }
}
