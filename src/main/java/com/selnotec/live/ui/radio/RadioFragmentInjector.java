/*
 * Assigns RadioFragment's package-private layout manager, adapter and presenter from the same
 * package; initView attaches the first two to the list, so they must be set before it runs.
 */
package com.selnotec.live.ui.radio;

import androidx.recyclerview.widget.GridLayoutManager;

public final class RadioFragmentInjector {
    public static void injectLayoutManager(RadioFragment injectee, GridLayoutManager layoutManager) {
        injectee.layoutManager = layoutManager;
    }

    public static void injectAdapter(RadioFragment injectee, RadioChannelAdapter adapter) {
        injectee.adapter = adapter;
    }

    public static void injectPresenter(RadioFragment injectee, RadioPresenter<RadioView> presenter) {
        injectee.presenter = presenter;
    }
}
