/*
 * Describes one typed group of podcast episodes: a type name and id, the episodes, and paging
 * data. It carries two paging signals, its own isNextPage flag and a PodcastPagingInfo object.
 */
package com.selnotec.live.podcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FileList {
    @Expose
    @SerializedName("type_name")
    private String typeName;
    @Expose
    @SerializedName("type_id")
    private int typeId;
    @Expose
    @SerializedName("items")
    private List<PodcastEpisode> items;
    @Expose
    @SerializedName("isNextPage")
    private boolean isNextPage;

    /**
     * Package-private and read from the key dataPage1, not dataPage; without that key getDataPage
     * returns null.
     */
    @Expose
    @SerializedName("dataPage1")
    PodcastPagingInfo dataPage;

    public String getTypeName() {
        return typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public List<PodcastEpisode> getItems() {
        return items;
    }

    public boolean isNextPage() {
        return isNextPage;
    }

    public PodcastPagingInfo getDataPage() {
        return dataPage;
    }
}
