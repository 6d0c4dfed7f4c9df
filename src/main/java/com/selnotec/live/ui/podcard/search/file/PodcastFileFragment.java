/*
 * Shows a paged list of podcast episodes that match a keyword within one type, and plays the list
 * when an item is tapped. newInstance puts the type id, type name and keyword into the arguments.
 * bindViews injects the dependencies, binds the views and attaches the presenter. initView then
 * reads the arguments, wires the RecyclerView and asks for the first page. Scrolling calls
 * onLoadMore, which asks the presenter for the next page. The presenter returns results through
 * showPodcastList, which replaces the items, and appendPodcastList, which adds to them.
 */
package com.selnotec.live.ui.podcard.search.file;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseAdapter;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.base.OnItemClickListener;
import com.selnotec.live.model.media.MediaItem;
import com.selnotec.live.podcast.FileListResponse;
import com.selnotec.live.podcast.PodcastEpisode;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.podcard.detail.NewestPodcastAdapter;

import java.util.ArrayList;
import java.util.List;

public class PodcastFileFragment extends BaseFragment implements BaseAdapter.LoadMoreListener, OnItemClickListener, PodcastFileView {

    /**
     * Canonical class name, so the fragment has a stable tag.
     */
    public static final String TAG = PodcastFileFragment.class.getCanonicalName();
    private static final String ARG_TYPE_ID = "ARG_TYPE_ID";
    private static final String ARG_KEYWORD = "ARG_KEYWORD";
    private static final String ARG_TYPE_NAME = "ARG_TYPE_NAME";
    /**
     * Filled from the arguments in initView. Code that runs before initView sees 0 and null.
     */
    private int typeId;
    private String keyword;
    private String typeName;

    /**
     * Assigned by component.inject in bindViews through PodcastFileFragmentSetters. If no
     * component is available these stay null, and initView would throw on its first use of them.
     */
    PodcastFilePresenter<PodcastFileView> presenter;
    NewestPodcastAdapter adapter;
    LinearLayoutManager layoutManager;
    @BindView(R.id.tvSearchKey)
    TextView tvSearchKey;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rcNewest)
    RecyclerView rcNewest;


    /**
     * Keeps the type id, type name and keyword in the arguments Bundle rather than in fields, so
     * initView can read them back each time the view is built.
     */
    public static PodcastFileFragment newInstance(int typeId, String typeName, String keyword) {
        PodcastFileFragment fragment = new PodcastFileFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_ID, typeId);
        args.putString(ARG_TYPE_NAME, typeName);
        args.putString(ARG_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        // Passes the same keyword and type id that the first page used. The presenter ignores the
        // call while no further page is known or while a page is still loading.
        presenter.loadNextPage(keyword, typeId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Leaving main layout mode while this fragment is attached; onDetach() switches it back when it
        // goes away.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setMainLayoutMode(false);
        }
    }

    @Override
    public void showPodcastList(FileListResponse fileListResponse) {
        // A response with no file list leaves the adapter as it is.
        if (fileListResponse.getListFile() != null) {
            adapter.setItems(fileListResponse.getListFile().getItems());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_file_podcast;
    }

    @Override
    protected void initView(View view) {
        // getArguments() is non-null only when the fragment was created through newInstance. A
        // missing keyword or name becomes an empty string, and a missing type id becomes 0.
        typeId = getArguments().getInt(ARG_TYPE_ID);
        keyword = getArguments().getString(ARG_KEYWORD, "");
        typeName = getArguments().getString(ARG_TYPE_NAME, "");

        rcNewest.setHasFixedSize(true);
        rcNewest.setLayoutManager(layoutManager);
        rcNewest.setAdapter(adapter);
        // The adapter is attached with this fragment as its load-more listener, so reaching the
        // end of the list calls onLoadMore.
        adapter.attachToRecyclerView(rcNewest, this);
        adapter.setOnItemClickListener(this);

        // Puts the keyword, in double quotes, into the fixed label text. An empty keyword gives
        // empty quotes.
        tvSearchKey.setText(String.format("Kết quả tìm kiếm với từ khoá \"%s\"", keyword));
        tvTitle.setText(typeName);

        // This runs last, after the adapter and listeners are in place, so the first response has
        // somewhere to go.
        presenter.loadFirstPage(keyword, typeId);
    }

    @Override
    public void appendPodcastList(FileListResponse fileListResponse) {
        if (fileListResponse.getListFile() != null) {
            adapter.appendItems(fileListResponse.getListFile().getItems());
        }
    }

    @Override
    protected void bindViews(View view) {
        // Injection must happen before the presenter is used here. Binding happens before
        // attachView, so the views exist when the presenter calls back.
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
        // The instanceof check guards the cast, so another host activity is left unchanged.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setMainLayoutMode(true);
        }
    }

    @Override
    public void onClick(int position) {
        // Builds one MediaItem for every episode currently in the adapter, using typeName for
        // every item. The tapped position therefore indexes into the full list. For example, with
        // 3 episodes and a tap on position 2, the third item is played from the 3-item list.
        List<MediaItem> list = new ArrayList<>();
        for (PodcastEpisode episode : adapter.getItems()) {
            list.add(new MediaItem(episode.getName(), typeName, episode.getUrl(), episode.getMp3Url()));
        }
        // When the adapter holds no episodes, nothing is sent to the media service.
        if (list.isEmpty()) return;
        MainApp.getInstance().getMediaService().play(true, 1, position, list);
    }
}
