/*
 * Rebuilds a WallPaperUnit by reading its seven fields in the order writeToParcel writes them.
 * Adding or reordering a field therefore means changing both methods together.
 */
package com.zenlanor.elegant.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a WallPaperUnit back from a parcel, in the order writeToParcel wrote it.
 */
final class WallPaperUnitCreator implements Parcelable.Creator<WallPaperUnit> {

    @Override
    public WallPaperUnit createFromParcel(Parcel source) {
        WallPaperUnit unit = new WallPaperUnit();
        unit.onlyId = source.readString();
        unit.title = source.readString();
        unit.url = source.readString();
        unit.thumbnail = source.readString();
        unit.price = source.readString();
        unit.localPath = source.readString();
        unit.downloadState = source.readInt();
        return unit;
    }

    @Override
    public WallPaperUnit[] newArray(int size) {
        // Returns empty slots for the platform to fill when it unparcels arrays.
        return new WallPaperUnit[size];
    }
}
