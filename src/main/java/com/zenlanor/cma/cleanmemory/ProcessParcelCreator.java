/*
 * Parcelable creator that rebuilds RunningProcessManager.Process objects by handing the Parcel to
 * the Process constructor, and allocates Process arrays of the requested size.
 */
package com.zenlanor.cma.cleanmemory;

import android.os.Parcel;
import android.os.Parcelable;

final class ProcessParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new RunningProcessManager.Process(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RunningProcessManager.Process[size];
    }
}
