/*
 * Rebuilds PhotoAdjustBean objects from a Parcel through its Parcel constructor, and allocates
 * typed arrays of them for the platform.
 */
package com.aw.musicvideo.photo.backgroud;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoAdjustBeanCreator implements Parcelable.Creator<PhotoAdjustBean> {
    @Override
    public PhotoAdjustBean createFromParcel(Parcel source) {
        return new PhotoAdjustBean(source);
    }

    @Override
    public PhotoAdjustBean[] newArray(int size) {
        return new PhotoAdjustBean[size];
    }
}
