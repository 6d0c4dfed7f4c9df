/*
 * Shows a paged grid of podcasts that match a keyword within one type, and opens a podcast's
 * detail screen when an item is tapped. newInstance puts the type id, type name and keyword into
 * the arguments. bindViews injects the dependencies, binds the views and attaches the presenter.
 * initView reads the arguments, wires the grid and asks for the first page. onLoadMore asks for
 * later pages. The presenter calls showPodcastList to replace the items and appendPodcastList to
 * add to them.
 */
package com.selnotec.live.ui.podcard.search.podcast;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseAdapter;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.base.OnItemClickListener;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.podcast.PodcastListResponse;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.ui.main.MainActivity;

public class PodcastMoreFragment extends BaseFragment implements BaseAdapter.LoadMoreListener, OnItemClickListener, PodcastMoreView {

    public static final String TAG = PodcastMoreFragment.class.getCanonicalName();
    private static final String ARG_TYPE_ID = "ARG_TYPE_ID";
    private static final String ARG_KEYWORD = "ARG_KEYWORD";
    private static final String ARG_TYPE_NAME = "ARG_TYPE_NAME";
    /**
     * Filled from the arguments in initView.
     */
    private int typeId;
    private String keyword;
    private String typeName;

    /**
     * Assigned by component.inject through PodcastMoreFragmentSetters. These stay null if
     * bindViews finds no component.
     */
    PodcastMorePresenter<PodcastMoreView> presenter;
    PodcastMoreAdapter adapter;
    GridLayoutManager gridLayoutManager;
    @BindView(R.id.tvSearchKey)
    TextView tvSearchKey;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rcNewest)
    RecyclerView rcNewest;


    public static PodcastMoreFragment newInstance(int typeId, String typeName, String keyword) {
        PodcastMoreFragment fragment = new PodcastMoreFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_ID, typeId);
        args.putString(ARG_TYPE_NAME, typeName);
        args.putString(ARG_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        // The presenter drops this call unless a next page is known and none is loading.
        presenter.loadNextPage(keyword, typeId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Main layout mode is turned off while this fragment is attached and turned back on in
        // onDetach().
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setMainLayoutMode(false);
        }
    }

    @Override
    public void showPodcastList(PodcastListResponse podcastListResponse) {
        // A response with no podcast list leaves the grid unchanged.
        if (podcastListResponse.getListPodcast() != null) {
            adapter.setItems(podcastListResponse.getListPodcast().getItems());
        }
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as the file list, so it relies on the same tvSearchKey, tvTitle and
        // rcNewest ids.
        return R.layout.fragment_more_file_podcast;
    }

    @Override
    protected void initView(View view) {
        // This assumes the fragment was created through newInstance, so getArguments() is not
        // null.
        typeId = getArguments().getInt(ARG_TYPE_ID);
        keyword = getArguments().getString(ARG_KEYWORD, "");
        typeName = getArguments().getString(ARG_TYPE_NAME, "");

        rcNewest.setHasFixedSize(true);
        rcNewest.setLayoutManager(gridLayoutManager);
        rcNewest.setAdapter(adapter);
        // The adapter is attached with this fragment as the load-more listener, so onLoadMore
        // fires when the end of the grid is reached.
        adapter.attachToRecyclerView(rcNewest, this);
        adapter.setOnItemClickListener(this);

        tvSearchKey.setText(String.format("Kết quả tìm kiếm với từ khoá \"%s\"", keyword));
        tvTitle.setText(typeName);

        // The request is made after the adapter and click listener are set, so the response has an
        // adapter to fill.
        presenter.loadFirstPage(keyword, typeId);
    }

    @Override
    public void appendPodcastList(PodcastListResponse podcastListResponse) {
        if (podcastListResponse.getListPodcast() != null) {
            adapter.appendItems(podcastListResponse.getListPodcast().getItems());
        }
    }

    @Override
    protected void bindViews(View view) {
        // Binding happens before attachView, so the presenter's callbacks find bound views.
        final UiInjector component = getComponent();
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The cast only runs when the host is a MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setMainLayoutMode(true);
        }
    }

    /**
     * The cast assumes the host is a MainActivity and that the item at position is a PodcastItem.
     * Either mismatch throws.
     */
    @Override
    public void onClick(int position) {
        ((MainActivity)requireActivity()).openPodcastDetail(false, (PodcastItem) adapter.getItems().get(position));
    }
}
