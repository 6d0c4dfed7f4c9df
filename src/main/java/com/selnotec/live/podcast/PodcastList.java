/*
 * Pairs a page of podcast items with the paging data for the next request; both fields are
 * package-private and are read through the getters.
 */
package com.selnotec.live.podcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PodcastList {
    @Expose
    @SerializedName("items")
    List<PodcastItem> items;

    @Expose
    @SerializedName("dataPage")
    PodcastPagingInfo dataPage;

    public List<PodcastItem> getItems() {
        return items;
    }

    public PodcastPagingInfo getDataPage() {
        return dataPage;
    }
}
