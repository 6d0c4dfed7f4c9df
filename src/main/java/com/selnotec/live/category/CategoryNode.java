/*
 * Represents one node of a category tree decoded from JSON, where each node can hold nested child
 * nodes under the "childs" key, and lets a whole tree be passed through an Android Parcel. The
 * parcel constructor and writeToParcel handle the same four fields in the same order (id, parent
 * id, name, children). Children recurse through CREATOR, so a subtree travels with its root.
 */
package com.selnotec.live.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryNode implements Parcelable {
    public static final Creator<CategoryNode> CREATOR = new Creator<CategoryNode>() {
        @Override
        public CategoryNode createFromParcel(Parcel in) {
            return new CategoryNode(in);
        }

        @Override
        public CategoryNode[] newArray(int size) {
            return new CategoryNode[size];
        }
    };
    @Expose
    @SerializedName("id")
    private int categoryId;
    @Expose
    @SerializedName("itemName")
    private String itemName;
    @Expose
    @SerializedName("parentId")
    private int parentId;
    @Expose
    @SerializedName("childs")
    private List<CategoryNode> childs;

    /**
     * Leaves parentId at 0 and childs null; writeTypedList stores a null list as length -1, and
     * createTypedArrayList reads that back as null.
     */
    public CategoryNode(int categoryId, String itemName) {
        this.categoryId = categoryId;
        this.itemName = itemName;
    }

    protected CategoryNode(Parcel in) {
        categoryId = in.readInt();
        parentId = in.readInt();
        itemName = in.readString();
        // Each child is rebuilt with this same CREATOR, so the rebuilt tree has the depth that was
        // written.
        childs = in.createTypedArrayList(CREATOR);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getItemName() {
        return itemName;
    }

    public List<CategoryNode> getChilds() {
        return childs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeInt(parentId);
        dest.writeString(itemName);
        dest.writeTypedList(childs);
    }
}
