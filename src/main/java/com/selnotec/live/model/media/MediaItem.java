/*
 * Holds one player list entry, built through the constructor or by Gson from the title, category,
 * image and url keys. It has no setters.
 */
package com.selnotec.live.model.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One playable entry of the player's list.
 */
public class MediaItem {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * All four arguments are Strings in the order title, category, image, url, so a swapped pair
     * still compiles.
     */
    public MediaItem(String title, String category, String image, String url) {
        this.title = title;
        this.category = category;
        this.image = image;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
