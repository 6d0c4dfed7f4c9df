/*
 * Pairs a tab title with the Fragment shown under it. Both are final and set only in the
 * constructor.
 */
package com.selnotec.live.model;

import androidx.fragment.app.Fragment;

public class Tab {
    private final String title;
    private final Fragment fragment;

    public Tab(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
