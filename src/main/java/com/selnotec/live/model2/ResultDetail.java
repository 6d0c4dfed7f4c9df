/*
 * Gson model holding the media entries found under the result_detail JSON key; the list is null
 * when that key is absent.
 */
package com.selnotec.live.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetail {
    @Expose
    @SerializedName("result_detail")
    private List<MediaItem> items;

    public List<MediaItem> getItems() {
        return items;
    }
}
