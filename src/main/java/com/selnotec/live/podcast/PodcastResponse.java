/*
 * Wraps a result code with a list of podcast categories and a file list. isSuccess treats only
 * code 0 as success, and a missing code defaults to 0. Either list is null if its key is absent.
 */
package com.selnotec.live.podcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PodcastResponse {
    @Expose
    @SerializedName("result_code")
    private int resultCode;
    @Expose
    @SerializedName("listPodcast")
    private List<PodcastCategory> listPodcast;

    @Expose
    @SerializedName("listFile")
    private FileList listFile;

    public List<PodcastCategory> getListPodcast() {
        return listPodcast;
    }

    public FileList getListFile() {
        return listFile;
    }

    public boolean isSuccess() {
        return resultCode == 0;
    }
}
