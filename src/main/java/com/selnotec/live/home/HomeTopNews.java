/*
 * Decodes a smaller response that holds only the top news section and the paged list of other
 * news; a key missing from the JSON leaves its getter returning null.
 */
package com.selnotec.live.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnotec.live.news.NewsList;
import com.selnotec.live.news.NewsTopSection;

public class HomeTopNews {
    @Expose
    @SerializedName("topNews")
    private NewsTopSection topNews;
    @Expose
    @SerializedName("otherNews")
    private NewsList otherNews;

    public NewsTopSection getTopNews() {
        return topNews;
    }

    public NewsList getOtherNews() {
        return otherNews;
    }
}
