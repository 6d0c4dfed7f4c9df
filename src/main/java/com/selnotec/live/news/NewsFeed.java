/*
 * Decodes a news feed response made of named sections: two NewsTopSection blocks, a paged
 * NewsList, several flat NewsItem lists and a list of podcasts. Each getter returns its decoded
 * field unchanged, so a section absent from the JSON comes back as null rather than as an empty
 * list.
 */
package com.selnotec.live.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnotec.live.model.NewsItem;
import com.selnotec.live.podcast.PodcastItem;

import java.util.List;

public class NewsFeed {
    @Expose
    @SerializedName("topItem")
    private NewsTopSection topItem;

    @Expose
    @SerializedName("f5Life")
    private List<NewsItem> f5Life;

    @Expose
    @SerializedName("newest")
    private List<NewsItem> newest;

    @Expose
    @SerializedName("vovMedia")
    private NewsTopSection vovMedia;

    @Expose
    @SerializedName("otherNews")
    private NewsList otherNews;

    /**
     * Uses the snake_case key most_view, while the other keys here are camelCase.
     */
    @Expose
    @SerializedName("most_view")
    private List<NewsItem> mostView;

    @Expose
    @SerializedName("highlight")
    private List<NewsItem> highlight;

    @Expose
    @SerializedName("podcasts")
    private List<PodcastItem> podcasts;

    /**
     * Filled from the JSON key newest1, separate from the newest key that fills the field above.
     */
    @Expose
    @SerializedName("newest1")
    private List<NewsItem> newsUpdates;

    public NewsTopSection getTopItem() {
        return topItem;
    }

    public List<NewsItem> getF5Life() {
        return f5Life;
    }

    public List<NewsItem> getNewest() {
        return newest;
    }

    public NewsTopSection getVovMedia() {
        return vovMedia;
    }

    public NewsList getOtherNews() {
        return otherNews;
    }

    public List<NewsItem> getMostView() {
        return mostView;
    }

    public List<NewsItem> getHighlight() {
        return highlight;
    }

    public List<PodcastItem> getPodcasts() {
        return podcasts;
    }

    public List<NewsItem> getNewsUpdates() {
        return newsUpdates;
    }
}
