/*
 * Static setters that write the layout manager, adapter and presenter into NewsByCateFragment's
 * package-visible fields; initView uses all three, so injection has to fill them before it runs.
 */
package com.selnotec.live.ui.news.cate;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnotec.live.ui.home.NewsPostAdapter;

/**
 * Assigns the injected dependencies to the fields of a {@link NewsByCateFragment}.
 */
public final class NewsByCateFragmentInjector {

    public static void injectLayoutManager(NewsByCateFragment fragment, LinearLayoutManager layoutManager) {
        fragment.layoutManager = layoutManager;
    }

    public static void injectAdapter(NewsByCateFragment fragment, NewsPostAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void injectPresenter(NewsByCateFragment fragment, NewsByCatePresenter<NewsByCateView> presenter) {
        fragment.presenter = presenter;
    }
}
