/*
 * Wraps a list of podcast items with a result code and paging info.
 */
package com.selnotec.live.podcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PodcastItemsResponse {
    @Expose
    @SerializedName("result_code")
    private int resultCode;

    @Expose
    @SerializedName("result_podcast_items")
    private List<PodcastItem> resultPodcastItems;

    @Expose
    @SerializedName("dataPage")
    private PodcastPagingInfo dataPage;

    public List<PodcastItem> getResultPodcastItems() {
        return resultPodcastItems;
    }

    public PodcastPagingInfo getDataPage() {
        return dataPage;
    }

    /**
     * A missing result_code also reads as 0, so such a reply counts as success.
     */
    public boolean isSuccess() {
        return resultCode == 0;
    }

    /**
     * Needs both checks. For example, code 0 with no result_podcast_items key gives false, while
     * code 0 with an empty list gives true.
     */
    public boolean hasItems() {
        return isSuccess() && resultPodcastItems != null;
    }
}
