/*
 * Holds one podcast episode decoded from JSON: audio URL, author, name, date, description and
 * length, all kept as strings. Values are returned as decoded; no date or length parsing happens
 * here.
 */
package com.selnotec.live.podcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PodcastEpisode {
    @Expose
    @SerializedName("mp3_url")
    private String mp3Url;
    @Expose
    @SerializedName("author")
    private String author;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("publishedDate")
    private String publishedDate;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("length")
    private String length;

    private boolean enabled = true;

    public String getMp3Url() {
        return mp3Url;
    }

    public String getAuthor() {
        return author;
    }

    public String getName() {
        return name;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getLength() {
        return length;
    }
}
