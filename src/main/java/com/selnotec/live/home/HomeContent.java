/*
 * Groups the sections of a home screen response as Gson decodes them: a top section, highlighted
 * events, and several news lists, each keyed by the JSON name on its field. It has no logic of its
 * own. Each getter returns its decoded field unchanged, and a section missing from the JSON stays
 * null.
 */
package com.selnotec.live.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnotec.live.model.NewsItem;
import com.selnotec.live.news.NewsList;
import com.selnotec.live.news.NewsTopSection;

import java.util.List;

public class HomeContent {
    @Expose
    @SerializedName("topNews")
    private NewsTopSection topNews;
    @Expose
    @SerializedName("highlightEvent")
    private List<EventItem> highlightEvent;
    @Expose
    @SerializedName("newest")
    private List<NewsItem> newest;
    @Expose
    @SerializedName("centerNews")
    private NewsItem centerNews;
    @Expose
    @SerializedName("otherNews")
    private NewsList otherNews;
    /**
     * Maps the snake_case key most_view, unlike the camelCase keys on the other fields.
     */
    @Expose
    @SerializedName("most_view")
    private List<NewsItem> mostView;
    @Expose
    @SerializedName("highlight")
    private List<NewsItem> highlight;

    public NewsTopSection getTopNews() {
        return topNews;
    }

    public List<EventItem> getHighlightEvent() {
        return highlightEvent;
    }

    public List<NewsItem> getNewest() {
        return newest;
    }

    public NewsItem getCenterNews() {
        return centerNews;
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
}
