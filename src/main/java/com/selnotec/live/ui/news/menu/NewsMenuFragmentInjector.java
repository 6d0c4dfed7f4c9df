package com.selnotec.live.ui.news.menu;

/**
 * Assigns the injected dependencies to the fields of a {@link NewsMenuFragment}.
 */
public final class NewsMenuFragmentInjector {

    /**
     * Assigns directly, so the field must remain package-visible.
     */
    public static void injectPresenter(NewsMenuFragment fragment, NewsMenuPresenter<NewsMenuView> presenter) {
        fragment.presenter = presenter;
    }
}
