/*
 * Podcast record that Gson maps from JSON and that travels between components as a Parcelable. The
 * int constructor builds a bare item whose text fields are all null. writeToParcel and the Parcel
 * constructor must keep the same order of one int and six strings.
 */
package com.selnotec.live.podcast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One podcast (album) as the API lists it; a bare one carries only its id.
 */
public class PodcastItem implements Parcelable {
    public static final Creator<PodcastItem> CREATOR = new Creator<PodcastItem>() {
        @Override
        public PodcastItem createFromParcel(Parcel in) {
            return new PodcastItem(in);
        }

        @Override
        public PodcastItem[] newArray(int size) {
            return new PodcastItem[size];
        }
    };

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("image")
    private String imageUrl;
    @Expose
    @SerializedName("channelName")
    private String channelName;
    @Expose
    @SerializedName("shareUrl")
    private String shareUrl;

    /**
     * Every text field stays null here. writeString accepts null and readString returns it, so a
     * bare item survives a parcel round trip unchanged.
     */
    public PodcastItem(int id) {
        this.id = id;
    }

    /**
     * Read in writeToParcel's order: id, title, subtitle, summary, image, channel name, share url.
     */
    protected PodcastItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        summary = in.readString();
        imageUrl = in.readString();
        channelName = in.readString();
        shareUrl = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same place in the Parcel
        // constructor.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(summary);
        dest.writeString(imageUrl);
        dest.writeString(channelName);
        dest.writeString(shareUrl);
    }
}
