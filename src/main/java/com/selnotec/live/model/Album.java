/*
 * Carries an album id and url. Gson fills it from the annotated JSON keys, and Parcel moves it
 * with the same two strings.
 */
package com.selnotec.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Album named by a push notification: its id and link.
 */
public class Album implements Parcelable {
    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            // Reads id and then url, the order in which writeToParcel writes them. Swapping either
            // side swaps the fields.
            return new Album(in.readString(), in.readString());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    /**
     * Expose matters only to a Gson built with excludeFieldsWithoutExposeAnnotation.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("url")
    private String url;

    public Album(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
    }
}
