/*
 * Holds paging state decoded from JSON: whether another page exists, plus the last podcast id and
 * the last id. Absent keys leave false and 0, so a reply without paging data reads as having no
 * next page.
 */
package com.selnotec.live.podcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PodcastPagingInfo {
    @Expose
    @SerializedName("isNextPage")
    private boolean isNextPage;
    @Expose
    @SerializedName("lastPodcastId")
    private int lastPodcastId;
    @Expose
    @SerializedName("lastId")
    private int lastId;

    public boolean isNextPage() {
        return isNextPage;
    }

    public int getLastPodcastId() {
        return lastPodcastId;
    }

    public int getLastId() {
        return lastId;
    }
}
