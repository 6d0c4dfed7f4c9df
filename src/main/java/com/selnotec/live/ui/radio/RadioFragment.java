/*
 * Shows radio channels in a grid as a browsable tree. Channels come from the "ARG_CHANNEL"
 * argument or, when that is absent or empty, from RadioPresenter.loadChannels, which returns them
 * through showChannels. Tapping a channel with children pushes a copy of the current level onto
 * history and shows the children; getHistory exposes that stack and nothing here pops it. A leaf
 * of media type "0" queues the whole level on the media service and finishes the activity; type
 * "1" pauses playback and opens VideoRadioActivity; other types do nothing.
 */
package com.selnotec.live.ui.radio;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.base.OnItemClickListener;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.media.MediaItem;
import com.selnotec.live.ui.radio.video.VideoRadioActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class RadioFragment extends BaseFragment implements OnItemClickListener, RadioView {
    public static final String TAG = RadioFragment.class.getCanonicalName();
    /**
     * Each entry is a level shown before drilling into children; the stack is created in initView.
     */
    private Stack<List<MediaItem>> history;
    /**
     * Read from the arguments only to choose between showing it directly and loading from the API.
     */
    private List<MediaItem> channels;

    @BindView(R.id.rcRadio)
    RecyclerView rcRadio;

    RadioPresenter<RadioView> presenter;
    /**
     * Set by RadioFragmentInjector together with adapter; initView attaches both to rcRadio.
     */
    GridLayoutManager layoutManager;
    RadioChannelAdapter adapter;

    public static RadioFragment newInstance() {
        return new RadioFragment();
    }

    @Override
    public void showChannels(List<MediaItem> items) {
        // Replaces the adapter's items, both for API results and when descending into a channel's
        // children.
        adapter.setItems(items);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vov_radio;
    }


    @Override
    protected void initView(View view) {
        history = new Stack<>();
        rcRadio.setHasFixedSize(true);
        rcRadio.setLayoutManager(layoutManager);
        rcRadio.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Throws if the fragment was created without an arguments bundle, as newInstance does;
        // when the channel list is missing or empty, it is loaded from the API.
        channels = getArguments().getParcelableArrayList("ARG_CHANNEL");
        if (channels == null || channels.isEmpty()) {
            presenter.loadChannels();
        } else {
            adapter.setItems(channels);
        }
    }

    @Override
    protected void bindViews(View view) {
        UiInjector component = getComponent();
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }


    @Override
    public void onClick(int position) {
        // Children take priority: a channel with a non-empty child list always opens as a new
        // level, whatever its media type.
        if (adapter.getItems().get(position).getChildInfos() != null && !adapter.getItems().get(position).getChildInfos().isEmpty()) {
            List<MediaItem> mediaItemList = new ArrayList<>();
            // A copy is pushed, so later changes to the adapter's list cannot alter the saved
            // level.
            mediaItemList.addAll(adapter.getItems());
            history.push(mediaItemList);
            showChannels(adapter.getItems().get(position).getChildInfos());
        } else if (adapter.getItems().get(position).getMediaType().equals("0")) {
            List<com.selnotec.live.model.media.MediaItem> sourceList = new ArrayList<>();
            int index = 0;
            // Builds the playlist from every leaf channel on this level, with nested children
            // flattened in place; index is the tapped channel's place in sourceList.
            for (MediaItem mediaItem : adapter.getItems()) {
                if (mediaItem.getChildInfos() != null && !mediaItem.getChildInfos().isEmpty()) {
                    flattenChannels(sourceList, mediaItem.getChildInfos());
                    continue;
                } else {
                    // Identity comparison finds the tapped item, and size() before the add is its
                    // index. Example: level [A(children X,Y), B, C] with C tapped gives [X, Y, B,
                    // C] and index 3.
                    if (mediaItem == adapter.getItems().get(position)) index = sourceList.size();
                    sourceList.add(new com.selnotec.live.model.media.MediaItem(mediaItem.getMediaName(),
                            getString(R.string.title_cate_radio),
                            mediaItem.getMediaImage(),
                            mediaItem.getMediaLinkNew()));
                }

            }
            if (sourceList.isEmpty()) {
                return;
            }
            // The whole level is queued and playback starts at the tapped channel's index; the
            // hosting activity is then finished.
            MainApp.getInstance().getMediaService().play(true, 0, index, sourceList);
            getActivity().finish();
        } else if (adapter.getItems().get(position).getMediaType().equals("1")) {
            // Audio playback is paused before the video screen opens.
            MainApp.getInstance().getMediaService().pausePlayback();
            startActivity(VideoRadioActivity.newIntent(getContext(), adapter.getItems().get(position)));
        }
    }

    /**
     * Adds every channel without children, from any depth of the tree, to the destination list.
     *
     * @param destination
     * @param channels
     */
    public void flattenChannels(List<com.selnotec.live.model.media.MediaItem> destination, List<MediaItem> channels) {
        for (MediaItem mediaItem : channels) {
            // Parents are recursed into but not added, giving depth-first order in which children
            // take their parent's place.
            if (mediaItem.getChildInfos() != null && !mediaItem.getChildInfos().isEmpty()) {
                flattenChannels(destination, mediaItem.getChildInfos());
                continue;
            }
            // Each leaf becomes a playback item with its name, the radio category title, its image
            // and its link.
            destination.add(new com.selnotec.live.model.media.MediaItem(mediaItem.getMediaName(),
                    getString(R.string.title_cate_radio),
                    mediaItem.getMediaImage(),
                    mediaItem.getMediaLinkNew()));
        }
    }

    /**
     * Returns null until initView has created the stack.
     */
    public Stack<List<MediaItem>> getHistory() {
        return history;
    }
}
