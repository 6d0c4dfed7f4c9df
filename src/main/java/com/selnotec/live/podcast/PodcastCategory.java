/*
 * Groups podcast items under a type name and id, and also carries a category name and id from
 * JSON. It is Parcelable, but the parcel holds only typeName, typeId and items, written and read
 * in that order. categoryName and categoryId are not in it, so after a trip through a Parcel their
 * getters return null.
 */
package com.selnotec.live.podcast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PodcastCategory implements Parcelable {
    public static final Creator<PodcastCategory> CREATOR = new Creator<PodcastCategory>() {
        @Override
        public PodcastCategory createFromParcel(Parcel in) {
            return new PodcastCategory(in);
        }

        @Override
        public PodcastCategory[] newArray(int size) {
            return new PodcastCategory[size];
        }
    };
    @Expose
    @SerializedName("type_name")
    private String typeName;
    @Expose
    @SerializedName("type_id")
    private int typeId;
    @Expose
    @SerializedName("items")
    private List<PodcastItem> items;

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    /**
     * Decoded as a String, unlike the int typeId, so compare it as text.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    protected PodcastCategory(Parcel in) {
        typeName = in.readString();
        typeId = in.readInt();
        // Rebuilds the items with PodcastItem's own CREATOR; an items list written as null comes
        // back null.
        items = in.createTypedArrayList(PodcastItem.CREATOR);
    }

    public String getTypeName() {
        return typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public List<PodcastItem> getItems() {
        return items;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeName);
        dest.writeInt(typeId);
        dest.writeTypedList(items);
    }
}
