/*
 * Shows one podcast: its header, its episode list, suggested podcasts and a follow button.
 * initView wires both lists and asks the presenter for the detail by the podcast's id, and the
 * presenter answers through showDetail and setFollowing. Tapping an episode or the Listen button
 * turns the episode list into a play queue for the media service, and the share icon sends an
 * episode URL through a chooser. A login event on the app event bus reloads the detail, and
 * attaching or detaching switches MainActivity's layout and toolbar mode.
 */
package com.selnotec.live.ui.podcard.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.base.OnItemClickListener;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.model.media.MediaItem;
import com.selnotec.live.podcast.PodcastDetail;
import com.selnotec.live.podcast.PodcastEpisode;
import com.selnotec.live.podcast.PodcastItem;
import com.selnotec.live.ui.fav.FavFragment;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.util.ImageLoader;
import com.selnotec.live.util.TextViewUtils;
import com.selnotec.live.util.rx.Event;
import com.selnotec.live.util.rx.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PodcastDetailFragment extends BaseFragment implements OnItemClickListener,
        EventBus.OnMessageListener, NewestPodcastAdapter.OnShareClickListener, PodcastDetailView {

    public static final String TAG = PodcastDetailFragment.class.getCanonicalName();

    /**
     * Argument keys written by newInstance and read in initView.
     */
    private static final String ARG_PODCAST = "ARG_PODCAST";
    private static final String ARG_AUTO_PLAY = "ARG_AUTO_PLAY";

    @Inject
    NewestPodcastAdapter newestAdapter;
    @Inject
    LinearLayoutManager linearLayoutManager;
    @Inject
    GridLayoutManager gridLayoutManager;
    @Inject
    SuggestCateAdapter suggestCateAdapter;
    @Inject
    PodcastDetailPresenter<PodcastDetailView> presenter;
    @BindView(R.id.ivPodcast)
    ImageView ivPodcast;

    @BindView(R.id.tvSubPodcast)
    TextView tvSubPodcast;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCateChannel)
    TextView tvCateChannel;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.btnFollow)
    Button btnFollow;
    @BindView(R.id.btnListen)
    Button btnListen;
    @BindView(R.id.rcNewest)
    RecyclerView rcNewest;
    @BindView(R.id.rcSuggestCates)
    RecyclerView rcSuggestCates;

    @BindView(R.id.groupNewest)
    Group groupNewest;

    /**
     * The podcast passed in the arguments. Its id drives every detail load, and it stands in for
     * the detail's inner object when that object is absent.
     */
    private PodcastItem podcast;
    /**
     * Null until the first showDetail; onClick reads it, so playback needs a loaded detail.
     */
    private PodcastDetail detail;
    private io.reactivex.disposables.Disposable busSubscription;

    /**
     * Mirrors the button label, and the follow click asks the presenter for the opposite state.
     */
    private boolean following = false;
    private boolean autoPlay = false;

    /**
     * Keeps both values in the arguments, so initView reads them back after recreation.
     */
    public static PodcastDetailFragment newInstance(boolean autoPlay, PodcastItem podcast) {
        PodcastDetailFragment fragment = new PodcastDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PODCAST, podcast);
        args.putBoolean(ARG_AUTO_PLAY, autoPlay);
        fragment.setArguments(args);
        return fragment;
    }

    private void onFollowClicked(PodcastDetail podcastDetail, View view) {
        // If the presenter does not allow following, the user is asked to log in instead, and a
        // successful login triggers a reload through onMessageReceived.
        if (presenter.canFollow()) {
            // A detail without its inner object follows by the podcast this screen was opened for.
            presenter.toggleFollow(podcastDetail.getDetail() != null ? podcastDetail.getDetail().getId() : podcast.getId(), !following);
        } else {
            ((MainActivity) requireActivity()).showLoginDialog();
        }
    }

    /**
     * Opens a suggested podcast's detail without autoplay, taking the item at the tapped position
     * from the suggestion adapter.
     */
    private void openPodcast(int position) {
        ((MainActivity) requireActivity()).openPodcastDetail(false, suggestCateAdapter.getItems().get(position));
    }

    public PodcastDetail getDetail() {
        return detail;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The toolbar is switched to back-navigation mode while the detail screen is shown; this
        // is undone in onDetach().
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).applyTheme(true);
            ((MainActivity) requireActivity()).setMainLayoutMode(false);
            ((MainActivity) requireActivity()).setToolbarBackEnabled(true);
        }
    }

    @Override
    public void showDetail(PodcastDetail detail) {
        // The last loaded detail is kept, and getDetail returns it.
        this.detail = detail;

        // Each header field is written only when it is present, so an empty value leaves the view
        // as it was: the layout text on the first load, or the earlier value on a reload.
        if (detail.getDetail() != null) {

            if (!TextUtils.isEmpty(detail.getDetail().getImageUrl())) {
                ImageLoader.loadImage(getContext(), detail.getDetail().getImageUrl(), ivPodcast);
            }

            if (!TextUtils.isEmpty(detail.getDetail().getSubtitle())) {
                tvSubPodcast.setText(detail.getDetail().getSubtitle());
            }

            if (!TextUtils.isEmpty(detail.getDetail().getTitle())) {
                tvTitle.setText(detail.getDetail().getTitle());
            }

            if (!TextUtils.isEmpty(detail.getDetail().getChannelName())) {
                tvCateChannel.setText(detail.getDetail().getChannelName());
            }

            if (!TextUtils.isEmpty(detail.getDetail().getSummary())) {
                tvSummary.setText(detail.getDetail().getSummary());
                // Applied after setText; collapses the summary to three lines behind the expand
                // label.
                TextViewUtils.makeExpandable(tvSummary, 3, "Xem thêm", true);
            }
        }

        if (detail.getSimilar() != null) {
            // The detail's similar list feeds the episode list, which playback and sharing also
            // read.
            newestAdapter.setItems(detail.getSimilar());
            // Autoplay starts at episode 0 only when there is at least one episode, and only once:
            // the reload after login does not start it again.
            if (!detail.getSimilar().isEmpty() && autoPlay) {
                onClick(0);
                autoPlay = false;
            }
        }

        // The newest list feeds the suggestion grid, and the whole group is hidden when that list
        // is null or empty.
        if (detail.getNewest() != null && !detail.getNewest().isEmpty()) {
            suggestCateAdapter.setItems(detail.getNewest());
            groupNewest.setVisibility(View.VISIBLE);
        } else {
            groupNewest.setVisibility(View.GONE);
        }

        following = detail.isFollow();
        btnFollow.setText(detail.isFollow() ? "Bỏ theo dõi" : "Theo dõi");
        // Rebound on every call, so the click handler uses the latest detail.
        btnFollow.setOnClickListener(view -> onFollowClicked(detail, view));
    }

    @Override
    public void setFollowing(boolean following) {
        this.following = following;
        btnFollow.setText(following ? "Bỏ theo dõi" : "Theo dõi");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_podcast_detail;
    }

    @Override
    protected void initView(View view) {
        podcast = getArguments().getParcelable(ARG_PODCAST);
        autoPlay = getArguments().getBoolean(ARG_AUTO_PLAY, false);

        rcNewest.setHasFixedSize(true);
        rcNewest.setLayoutManager(linearLayoutManager);
        rcNewest.setAdapter(newestAdapter);
        newestAdapter.setOnItemClickListener(this);
        newestAdapter.setShareListener(this);

        // Registers for login events; on the way out onDetach() ends this subscription.
        busSubscription = MainApp.getInstance().getEventBus().subscribe(this);

        rcSuggestCates.setHasFixedSize(true);
        rcSuggestCates.setLayoutManager(gridLayoutManager);
        rcSuggestCates.setAdapter(suggestCateAdapter);
        suggestCateAdapter.setOnItemClickListener(this::openPodcast);

        // Requires the podcast argument; the result arrives in showDetail.
        presenter.loadDetail(podcast.getId());
    }

    @Override
    protected void bindViews(View view) {
        // Injection, binding and attaching the presenter happen only when a component is
        // available, and initView depends on all three.
        UiInjector injector = getComponent();
        if (injector != null) {
            injector.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }

    @Override
    public void onShareClick(int position) {
        // Nothing happens for an episode without a URL. Otherwise the URL becomes the shared text,
        // and the app name becomes the subject and the chooser title.
        if (!TextUtils.isEmpty(newestAdapter.getItems().get(position).getUrl())) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, newestAdapter.getItems().get(position).getUrl());
            startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setMainLayoutMode(true);
            ((MainActivity) requireActivity()).setToolbarBackEnabled(false);
        }
        // If the screen now in frameMain is the favourites list, it reloads, so a follow change
        // made here shows there.
        if (requireActivity().getSupportFragmentManager().findFragmentById(R.id.frameMain) != null &&
                requireActivity().getSupportFragmentManager().findFragmentById(R.id.frameMain) instanceof FavFragment) {
            ((FavFragment) requireActivity().getSupportFragmentManager().findFragmentById(R.id.frameMain)).reloadFavs();
        }

        // Only this fragment's registration ends; other subscribers of the app-wide bus stay.
        if (busSubscription != null) {
            busSubscription.dispose();
        }
    }

    @OnClick(R.id.btnListen)
    public void onListenClick(View view) {
        // Starts the first episode; with no episodes the button does nothing.
        if (!newestAdapter.getItems().isEmpty()) {
            onClick(0);
        }
    }

    @Override
    public void onClick(int position) {
        // Builds the whole episode list as a queue; each entry gets the podcast's title and image
        // with that episode's name and audio URL. A detail without its inner object takes them
        // from the podcast this screen was opened for.
        List<MediaItem> listMedia = new ArrayList<>();
        PodcastItem album = detail.getDetail() != null ? detail.getDetail() : podcast;
        for (PodcastEpisode episode : newestAdapter.getItems()) {
            listMedia.add(new MediaItem(episode.getName(), album.getTitle(), album.getImageUrl(), episode.getMp3Url()));
        }

        if (listMedia.isEmpty()) return;
        // position selects the entry in listMedia, which keeps adapter order, so it matches the
        // tapped row.
        MainApp.getInstance().getMediaService().play(true, 1, position, listMedia);
    }

    @Override
    public void onMessageReceived(Event event) {
        // Only the login event is handled; any other type is ignored.
        switch (event.getType()) {
            case "KEY_DID_LOGIN":
                // Reloads the detail now that the user is logged in, and showDetail then rewrites
                // the screen.
                presenter.loadDetail(podcast.getId());
                break;
        }
    }
}
