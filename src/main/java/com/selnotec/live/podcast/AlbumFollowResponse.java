/*
 * Decodes the reply to a request for followed albums: a login flag, an error code and the followed
 * podcast items. The class does not interpret the code, so callers read the flag and the code
 * themselves; a missing key leaves false or 0.
 */
package com.selnotec.live.podcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlbumFollowResponse {
    @Expose
    @SerializedName("loginSuccess")
    private boolean loginSuccess;
    @Expose
    @SerializedName("errorCode")
    private int errorCode;
    @Expose
    @SerializedName("listAlbumFollow")
    private List<PodcastItem> listAlbumFollow;

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public List<PodcastItem> getListAlbumFollow() {
        return listAlbumFollow;
    }
}
