/*
 * Holds one podcast banner (image, link and id), decoded from JSON and made Parcelable for passing
 * between Android components. The parcel format is string, string, int in that order, and the
 * parcel constructor and writeToParcel must keep it the same.
 */
package com.selnotec.live.podcast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PodcastBanner implements Parcelable {
    public static final Creator<PodcastBanner> CREATOR = new Creator<PodcastBanner>() {
        @Override
        public PodcastBanner createFromParcel(Parcel in) {
            return new PodcastBanner(in);
        }

        @Override
        public PodcastBanner[] newArray(int size) {
            return new PodcastBanner[size];
        }
    };

    @Expose
    @SerializedName("image")
    private String image;


    /**
     * The link is parcelled but has no getter; only image and id are read back out.
     */
    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("id")
    private int id;

    protected PodcastBanner(Parcel in) {
        image = in.readString();
        link = in.readString();
        id = in.readInt();
    }

    public String getImage() {
        return image;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(link);
        dest.writeInt(id);
    }
}
