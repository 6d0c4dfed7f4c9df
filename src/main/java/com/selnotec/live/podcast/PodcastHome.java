/*
 * Decodes the podcast home response into banners and categories. The categories come from the JSON
 * key postcast, and getCategories returns that ArrayList typed as a List.
 */
package com.selnotec.live.podcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PodcastHome {
    @Expose
    @SerializedName("banner")
    private ArrayList<PodcastBanner> banner;

    @Expose
    @SerializedName("postcast")
    private ArrayList<PodcastCategory> categories;

    public ArrayList<PodcastBanner> getBanner() {
        return banner;
    }

    public List<PodcastCategory> getCategories() {
        return categories;
    }
}
