/*
 * Empty presenter contract tying the MVP presenter to this screen's view type.
 */
package com.selnotec.live.ui.podcard.category;

import com.selnotec.live.base.MvpPresenter;

public interface PodcardCategoryPresenter<V extends PodcardCategoryView> extends MvpPresenter<V> {
}
