package com.selnotec.live.ui.news;

import com.selnotec.live.base.MvpPresenter;

/**
 * Marker type with no members of its own; it extends the presenter interface, not a view
 * interface.
 */
public interface NewsView<V extends NewsView2> extends MvpPresenter<V> {
}
