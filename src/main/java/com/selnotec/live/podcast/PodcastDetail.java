/*
 * Decodes the detail view of one podcast: the podcast item itself, a follow flag, similar entries
 * and the newest podcasts. The similar entries are PodcastEpisode objects, while newest holds
 * whole PodcastItem objects.
 */
package com.selnotec.live.podcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PodcastDetail {
    @Expose
    @SerializedName("detail")
    private PodcastItem detail;

    @Expose
    @SerializedName("isFollow")
    private boolean isFollow;

    @Expose
    @SerializedName("similar")
    private List<PodcastEpisode> similar;

    @Expose
    @SerializedName("newest")
    private List<PodcastItem> newest;

    public PodcastItem getDetail() {
        return detail;
    }

    public List<PodcastEpisode> getSimilar() {
        return similar;
    }

    public List<PodcastItem> getNewest() {
        return newest;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
