/*
 * Holds one event entry decoded from JSON (id, image, title, category id) and makes it Parcelable
 * so it can be passed between Android components. Only eventId and title have getters. The parcel
 * constructor and writeToParcel must keep the order int, string, string, int, or values land in
 * the wrong fields.
 */
package com.selnotec.live.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventItem implements Parcelable {
    public static final Creator<EventItem> CREATOR = new Creator<EventItem>() {
        @Override
        public EventItem createFromParcel(Parcel in) {
            return new EventItem(in);
        }

        @Override
        public EventItem[] newArray(int size) {
            return new EventItem[size];
        }
    };
    @Expose
    @SerializedName("eventId")
    private int eventId;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("categoryId")
    private int categoryId;

    /**
     * This is the only declared constructor, so instances are made from a Parcel through CREATOR
     * or by reflective JSON decoding such as Gson.
     */
    protected EventItem(Parcel in) {
        eventId = in.readInt();
        image = in.readString();
        title = in.readString();
        categoryId = in.readInt();
    }

    public int getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eventId);
        dest.writeString(image);
        dest.writeString(title);
        dest.writeInt(categoryId);
    }
}
