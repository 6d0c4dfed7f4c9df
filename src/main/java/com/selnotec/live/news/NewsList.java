/*
 * Wraps a page of news: the decoded item list plus the paging info that comes with it, and can be
 * carried in a Parcel. The items are parcelled first as a typed list, then the paging object with
 * its class name. The parcel constructor reads them back in that same order.
 */
package com.selnotec.live.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnotec.live.model.PagingInfo;
import com.selnotec.live.model.NewsItem;

import java.util.ArrayList;

public class NewsList implements Parcelable {
    public static final Creator<NewsList> CREATOR = new Creator<NewsList>() {
        @Override
        public NewsList createFromParcel(Parcel in) {
            return new NewsList(in);
        }

        @Override
        public NewsList[] newArray(int size) {
            return new NewsList[size];
        }
    };
    @Expose
    @SerializedName("listItems")
    private ArrayList<NewsItem> listItems;

    @Expose
    @SerializedName("dataPage")
    private PagingInfo dataPage;

    protected NewsList(Parcel in) {
        listItems = in.createTypedArrayList(NewsItem.CREATOR);
        // Uses PagingInfo's class loader so the class name stored by writeParcelable can be
        // resolved; a null dataPage is written and read back as null.
        dataPage = in.readParcelable(PagingInfo.class.getClassLoader());
    }

    public ArrayList<NewsItem> getListItems() {
        return listItems;
    }

    public PagingInfo getDataPage() {
        return dataPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(listItems);
        dest.writeParcelable(dataPage, flags);
    }
}
