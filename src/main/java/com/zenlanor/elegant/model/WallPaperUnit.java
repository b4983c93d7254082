package com.zenlanor.elegant.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wallpaper of the store, as the server lists it and the store's database keeps it. Two units
 * are equal when their onlyId is.
 */
public final class WallPaperUnit implements Parcelable {

    public static final Parcelable.Creator<WallPaperUnit> CREATOR = new WallPaperUnitCreator();

    public String onlyId;
    public String title;
    public String url;
    public String thumbnail;
    public String price;
    public String localPath;
    /** 0 not downloaded, 3 downloading, 4 downloaded. */
    public int downloadState;

    @Override
    public boolean equals(Object o) {
        // A unit whose onlyId is null equals no unit. Its hashCode is 0.
        return o instanceof WallPaperUnit && onlyId != null && onlyId.equals(((WallPaperUnit) o).onlyId);
    }

    @Override
    public int hashCode() {
        return onlyId == null ? 0 : onlyId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order must match the reads in WallPaperUnitCreator. A new field has to be
        // added to both.
        dest.writeString(onlyId);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(thumbnail);
        dest.writeString(price);
        dest.writeString(localPath);
        dest.writeInt(downloadState);
    }
}
