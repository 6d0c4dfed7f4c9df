/*
 * Static setters that place the injected presenter, grid layout manager and adapter straight into
 * FavFragment's package-private fields, which is why this class sits in the same package.
 */
package com.selnotec.live.ui.fav;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selnotec.live.ui.podcard.detail.SuggestCateAdapter;

// Field setters used for member injection of FavFragment
public final class FavFragmentInjector {

    public static void setLayoutManager(FavFragment fragment, GridLayoutManager gridLayoutManager) {
        fragment.layoutManager = gridLayoutManager;
    }

    public static void setPresenter(FavFragment fragment, FavPresenter<FavView> presenter) {
        fragment.presenter = presenter;
    }

    public static void setAdapter(FavFragment fragment, SuggestCateAdapter adapter) {
        fragment.adapter = adapter;
    }

}
