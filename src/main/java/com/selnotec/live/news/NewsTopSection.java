/*
 * Holds one headline item and a list of further items under it, decoded from the topItem and
 * otherNews keys; the feed and home responses each use this shape for their top sections.
 */
package com.selnotec.live.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnotec.live.model.NewsItem;

import java.util.List;

public class NewsTopSection {
    @Expose
    @SerializedName("topItem")
    private NewsItem topItem;
    @Expose
    @SerializedName("otherNews")
    private List<NewsItem> otherNews;

    public NewsItem getTopItem() {
        return topItem;
    }

    public List<NewsItem> getOtherNews() {
        return otherNews;
    }
}
