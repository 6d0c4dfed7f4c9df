/*
 * Holds one article's fields: Gson fills them from the API's JSON keys, and Parcel rebuilds them.
 * The Parcel constructor and writeToParcel must handle the same nine fields in the same order. A
 * parcel has no field names, so one mismatch shifts every later value.
 */
package com.selnotec.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news article as the API lists it.
 */
public class NewsItem implements Parcelable {
    public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel in) {
            return new NewsItem(in);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };

    /**
     * The JSON key comes from SerializedName, so a field name may differ from its key, as with
     * image mapped to imageUrl.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("image")
    private String imageUrl;
    @Expose
    @SerializedName("audio")
    private String audioUrl;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * An int field left out of the JSON keeps 0, so a missing category is indistinguishable from
     * category 0.
     */
    @Expose
    @SerializedName("categoryId")
    private int categoryId;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;

    /**
     * Called by CREATOR. The ints and strings are read in exactly the order writeToParcel writes
     * them.
     */
    protected NewsItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        summary = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        audioUrl = in.readString();
        url = in.readString();
        categoryId = in.readInt();
        categoryName = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it in the Parcel constructor at the
        // same place.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(audioUrl);
        dest.writeString(url);
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
    }
}
