/*
 * Holds two URLs read from the JSON keys url_share and url, returned unchanged by their getters.
 */
package com.selnotec.live.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareLinks {
    @Expose
    @SerializedName("url_share")
    private String urlShare;
    @Expose
    @SerializedName("url")
    private String url;

    public String getUrlShare() {
        return urlShare;
    }

    public String getUrl() {
        return url;
    }
}
