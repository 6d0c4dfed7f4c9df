/*
 * Gson model for a track, read from the capitalised JSON keys Mp3, Title and Time; the time stays
 * an unparsed string and absent keys leave fields null.
 */
package com.selnotec.live.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackInfo {
    @Expose
    @SerializedName("Mp3")
    private String mp3Url;

    @Expose
    @SerializedName("Title")
    private String title;

    @Expose
    @SerializedName("Time")
    private String time;

    public String getMp3Url() {
        return mp3Url;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
