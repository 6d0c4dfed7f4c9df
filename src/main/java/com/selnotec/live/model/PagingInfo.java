/*
 * Holds whether another page exists and the last publisher id, and can be written to and rebuilt
 * from a Parcel.
 */
package com.selnotec.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable page cursor from an API response; Gson fills the fields, and only the parcel
 * constructor is declared.
 */
public class PagingInfo implements Parcelable {
    @Expose
    @SerializedName(value = "isNextPage")
    private boolean nextPage;

    @Expose
    @SerializedName(value = "lastPublisherId")
    private int lastPublisherId;

    /**
     * Reads in the order writeToParcel writes: the flag as one byte, nonzero meaning true, then
     * the int; changing one method alone misreads the parcel.
     */
    protected PagingInfo(Parcel in) {
        nextPage = in.readByte() != 0;
        lastPublisherId = in.readInt();
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public int getLastPublisherId() {
        return lastPublisherId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nextPage ? 1 : 0));
        dest.writeInt(lastPublisherId);
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray returns an array of nulls
     * of the given size.
     */
    public static final Creator<PagingInfo> CREATOR = new Creator<PagingInfo>() {
        @Override
        public PagingInfo createFromParcel(Parcel in) {
            return new PagingInfo(in);
        }

        @Override
        public PagingInfo[] newArray(int size) {
            return new PagingInfo[size];
        }
    };
}
