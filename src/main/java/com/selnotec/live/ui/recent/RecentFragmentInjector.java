/*
 * Assigns the presenter to the fragment's package-visible field, so that field must stay
 * non-private.
 */
package com.selnotec.live.ui.recent;

public final class RecentFragmentInjector  {

  public static void injectPresenter(final RecentChannelFragment fragment, final RecentPresenterImpl<RecentView> presenter) {
    fragment.presenter = presenter;
  }

}
