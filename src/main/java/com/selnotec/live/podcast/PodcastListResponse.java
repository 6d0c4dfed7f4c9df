/*
 * Wraps a PodcastList with a result code. isSuccess is true only for code 0, which is also the
 * value left when result_code is missing.
 */
package com.selnotec.live.podcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PodcastListResponse {
    @Expose
    @SerializedName("result_code")
    private int resultCode;
    @Expose
    @SerializedName("listPodcast")
    private PodcastList listPodcast;

    public PodcastList getListPodcast() {
        return listPodcast;
    }

    public boolean isSuccess() {
        return resultCode == 0;
    }
}
