/*
 * Assigns dependencies to package-visible fields of a PodcastDetailFragment, with one overloaded
 * static inject method per dependency type. Each call only stores the given reference and
 * overwrites any earlier one, so the needed overloads must run before the fragment reads those
 * fields. Passing null leaves the field null.
 */
package com.selnotec.live.ui.podcard.detail;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class PodcastDetailFragmentInjector {

  public static void inject(PodcastDetailFragment target,
      GridLayoutManager gridLayoutManager) {
    target.gridLayoutManager = gridLayoutManager;
  }

  /**
   * GridLayoutManager is a subclass of LinearLayoutManager, so Java picks the overload from the
   * argument's static type. An argument declared as GridLayoutManager goes to the overload above,
   * while one declared as LinearLayoutManager lands here even if it is a grid.
   */
  public static void inject(PodcastDetailFragment target,
      LinearLayoutManager layoutManager) {
    target.linearLayoutManager = layoutManager;
  }

  public static void inject(PodcastDetailFragment target,
      NewestPodcastAdapter newestAdapter) {
    target.newestAdapter = newestAdapter;
  }

  public static void inject(PodcastDetailFragment target,
      SuggestCateAdapter suggestCateAdapter) {
    target.suggestCateAdapter = suggestCateAdapter;
  }

  public static void inject(PodcastDetailFragment target,
      PodcastDetailPresenter<PodcastDetailView> presenter) {
    target.presenter = presenter;
  }
}
