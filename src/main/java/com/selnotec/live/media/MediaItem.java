/*
 * Describes a media entry decoded from JSON, with a name, image, type, several link strings and a
 * list of nested child entries of the same type. It implements Parcelable so an entry and its
 * whole child tree can be passed between Android components. The parcel constructor and
 * writeToParcel walk the eleven fields in the same order, mixing strings and ints. Any field
 * added, removed or moved must change in both places, or every later read picks up the wrong
 * value.
 */
package com.selnotec.live.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaItem implements Parcelable {
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
    @Expose
    @SerializedName("media_image")
    private String mediaImage;
    @Expose
    @SerializedName("media_type")
    private String mediaType;
    @Expose
    @SerializedName("parent_id")
    private int parentId;
    @Expose
    @SerializedName("flag_web")
    private String flagWeb;
    @Expose
    @SerializedName("media_id")
    private int mediaId;
    @Expose
    @SerializedName("media_link")
    private String mediaLink;
    @Expose
    @SerializedName("media_link_new")
    private String mediaLinkNew;
    @Expose
    @SerializedName("media_name")
    private String mediaName;
    @Expose
    @SerializedName("channel_type")
    private String channelType;
    @Expose
    @SerializedName("link_web")
    private String linkWeb;
    /**
     * Has the same type as its parent, so a JSON tree of any depth decodes into nested MediaItem
     * objects.
     */
    @Expose
    @SerializedName("child_infos")
    private List<MediaItem> childInfos;

    protected MediaItem(Parcel in) {
        mediaImage = in.readString();
        mediaType = in.readString();
        parentId = in.readInt();
        flagWeb = in.readString();
        mediaId = in.readInt();
        mediaLink = in.readString();
        mediaLinkNew = in.readString();
        mediaName = in.readString();
        channelType = in.readString();
        linkWeb = in.readString();
        // Rebuilds children with this class's own CREATOR; a list written as null comes back null,
        // not empty.
        childInfos = in.createTypedArrayList(CREATOR);
    }

    public String getMediaImage() {
        return mediaImage;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaName() {
        return mediaName;
    }

    public List<MediaItem> getChildInfos() {
        return childInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaImage);
        dest.writeString(mediaType);
        dest.writeInt(parentId);
        dest.writeString(flagWeb);
        dest.writeInt(mediaId);
        dest.writeString(mediaLink);
        dest.writeString(mediaLinkNew);
        dest.writeString(mediaName);
        dest.writeString(channelType);
        dest.writeString(linkWeb);
        // Written last to match the final read in the parcel constructor; writeTypedList stores a
        // length, then each child through its own writeToParcel.
        dest.writeTypedList(childInfos);
    }

    public String getMediaLinkNew() {
        return mediaLinkNew;
    }
}
