/*
 * Gson model for one media entry, mapping the JSON keys media_id and media_name to string fields
 * that stay null when a key is absent.
 */
package com.selnotec.live.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaItem {
    @Expose
    @SerializedName("media_id")
    private String mediaId;

    @Expose
    @SerializedName("media_name")
    private String mediaName;

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }
}
