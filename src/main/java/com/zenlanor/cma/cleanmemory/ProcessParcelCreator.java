package com.zenlanor.cma.cleanmemory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Process from a Parcel and makes arrays of Process for the Parcelable mechanism.
 */
final class ProcessParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        return new RunningProcessManager.Process(paramParcel);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new RunningProcessManager.Process[paramInt];
    }
}
