/*
 * Shows podcast search results for a keyword from the fragment arguments: a list of newest
 * episodes with an optional view-more link, and a grid of categories. bindViews injects
 * dependencies, binds views and attaches the presenter. initView then reads the keyword, sets up
 * both lists and starts the search, and the presenter answers through showSearchResult. Episode
 * taps play the episode list, item taps open podcast detail, and header or view-more taps push a
 * listing fragment for that category or file type. While attached to MainActivity it turns off the
 * activity's main layout mode and turns it back on in onDetach.
 */
package com.selnotec.live.ui.podcard.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BaseFragment;
import com.selnotec.live.base.OnItemClickListener;
import com.selnotec.live.base.adapter.OnGroupItemClickListener;
import com.selnotec.live.di.UiInjector;
import com.selnotec.live.model.media.MediaItem;
import com.selnotec.live.podcast.PodcastEpisode;
import com.selnotec.live.podcast.PodcastResponse;
import com.selnotec.live.ui.main.MainActivity;
import com.selnotec.live.ui.podcard.detail.NewestPodcastAdapter;
import com.selnotec.live.ui.podcard.search.file.PodcastFileFragment;
import com.selnotec.live.ui.podcard.search.podcast.PodcastMoreFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchPodcastFragment extends BaseFragment implements OnGroupItemClickListener,
    OnItemClickListener, SearchPodcastView {

  public static final String TAG = SearchPodcastFragment.class.getCanonicalName();
  @BindView(R.id.rcNewest)
  RecyclerView rcNewest;
  @BindView(R.id.rcPodCard)
  RecyclerView rcPodCard;
  @BindView(R.id.tvSearchKey)
  TextView tvSearchKey;
  @BindView(R.id.tvViewMore)
  TextView tvViewMore;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @Inject
  NewestPodcastAdapter newestAdapter;
  @Inject
  LinearLayoutManager linearLayoutManager;
  @Inject
  GridLayoutManager gridLayoutManager;
  @Inject
  PodCardSearchAdapter searchAdapter;
  @Inject
  SearchPodcastPresenter<SearchPodcastView> presenter;
  /**
   * newestAdapter gets items only in showSearchResult, which sets this field first, so onClick
   * reads it only after it is set.
   */
  private PodcastResponse searchResult;
  /**
   * Read from the arguments in initView and passed on to the listing fragments opened from this
   * screen.
   */
  private String keyword;

  /**
   * Opens the file listing for the response's file type id and name, together with the current
   * keyword.
   */
  private void onViewMoreClick(PodcastResponse podcastResponse, View view) {
    ((MainActivity) requireActivity()).pushFragment(PodcastFileFragment
            .newInstance(podcastResponse.getListFile().getTypeId(),
                podcastResponse.getListFile().getTypeName(), keyword),
        PodcastFileFragment.TAG);
  }

  /**
   * The keyword travels in the arguments bundle so it is kept with the fragment; initView reads it
   * under the same key and defaults to an empty string.
   */
  public static SearchPodcastFragment newInstance(String keyword) {
    SearchPodcastFragment fragment = new SearchPodcastFragment();
    Bundle bundle = new Bundle();
    bundle.putString("ARG_KEY_WORD", keyword);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Both positions come from PodCardSearchAdapter and index into its live category list to find
   * the tapped item.
   */
  @Override
  public void onChildClick(int groupPosition, int childPosition) {
    ((MainActivity) requireActivity())
        .openPodcastDetail(false,
            searchAdapter.getCategories().get(groupPosition).getItems().get(childPosition));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The check uses getActivity(), but the cast uses requireActivity(). Leaving the screen restores the mode in onDetach().
    if (getActivity() instanceof MainActivity)
      ((MainActivity) requireActivity()).setMainLayoutMode(false);
  }

  @Override
  public void showSearchResult(PodcastResponse podcastResponse) {
    searchResult = podcastResponse;
    // A missing type name, or one made only of digits, is not shown as the title.
    if (podcastResponse.getListFile() != null &&
        podcastResponse.getListFile().getTypeName() != null &&
        !TextUtils.isDigitsOnly(podcastResponse.getListFile().getTypeName()))
      tvTitle.setText(podcastResponse.getListFile().getTypeName());
    // The view-more link is visible only when the response reports a next page. Its listener
    // captures this response, whose file type id and name the next screen receives.
    if (podcastResponse.getListFile() != null &&
        podcastResponse.getListFile().getItems() != null) {
      newestAdapter.setItems(podcastResponse.getListFile().getItems());
      tvViewMore
          .setVisibility(podcastResponse.getListFile().isNextPage() ? View.VISIBLE : View.GONE);
      tvViewMore.setOnClickListener(view -> onViewMoreClick(podcastResponse, view));
    }
    // The category grid is replaced only when the response has a podcast list, so a response
    // without one leaves the previous categories shown.
    if (podcastResponse.getListPodcast() != null) {
      searchAdapter.setCategories(podcastResponse.getListPodcast());
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_podcast_search;
  }

  @Override
  protected void initView(View view) {
    // getArguments() must be non-null here, which holds when the fragment is made through
    // newInstance.
    keyword = getArguments().getString("ARG_KEY_WORD", "");
    // The keyword is shown in quotes inside the result heading.
    tvSearchKey.setText(String.format("K\u1ebft qu\u1ea3 t\u00ecm ki\u1ebfm v\u1edbi t\u1eeb kho\u00e1 \"%s\"", keyword));
    // setHasFixedSize lets RecyclerView skip resizing the list itself when its items change.
    rcNewest.setHasFixedSize(true);
    rcNewest.setLayoutManager(linearLayoutManager);
    rcNewest.setAdapter(newestAdapter);
    newestAdapter.setOnItemClickListener(this);

    presenter.searchPodcast(keyword);

    // All groups are expanded and footers enabled, so every category shows its header, its items
    // and its view-more button. The adapter gets the same GridLayoutManager instance the
    // RecyclerView uses.
    searchAdapter.setExpandAll(true);
    searchAdapter.setLayoutManager(gridLayoutManager);
    searchAdapter.setFootersEnabled(true);
    searchAdapter.setClickListener(this);
    rcPodCard.setLayoutManager(gridLayoutManager);
    rcPodCard.setAdapter(searchAdapter);
  }

  @Override
  protected void bindViews(View view) {
    // When getComponent returns null nothing here runs, so the injected and bound fields stay
    // unset and the presenter is not attached.
    UiInjector injector = getComponent();
    if (injector != null) {
      injector.inject(this);
      // The Unbinder from ButterKnife is handed to the base fragment through setUnbinder.
      setUnbinder(ButterKnife.bind(this, view));
      presenter.attachView(this);
    }
  }

  /**
   * Header taps and view-more taps both land here and open the more-podcasts listing for that
   * category's type id and name, together with the current keyword.
   */
  @Override
  public void onGroupClick(int groupPosition) {
    ((MainActivity) requireActivity()).pushFragment(
        PodcastMoreFragment.newInstance(searchAdapter.getCategories().get(groupPosition).getTypeId(),
            searchAdapter.getCategories().get(groupPosition).getTypeName(), keyword),
        PodcastMoreFragment.TAG);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (getActivity() instanceof MainActivity)
      ((MainActivity) requireActivity()).setMainLayoutMode(true);
  }

  /**
   * Builds a media list from every newest episode, each tagged with the file type's name, and
   * starts playback at the tapped position. For example, three episodes and a tap on the second
   * row pass a three-item list with position 1.
   */
  @Override
  public void onClick(int position) {
    List<MediaItem> listSongs = new ArrayList<>();
    for (PodcastEpisode item : newestAdapter.getItems()) {
      listSongs.add(new MediaItem(item.getName(),
          searchResult.getListFile().getTypeName(), item.getUrl(),
          item.getMp3Url()));
    }
    // An empty list returns before the media service is called.
    if (listSongs.isEmpty()) return;
    MainApp.getInstance().getMediaService().play(true, 1, position,
        listSongs);
  }
}
