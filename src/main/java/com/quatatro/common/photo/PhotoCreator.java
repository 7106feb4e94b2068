package com.quatatro.common.photo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Photo through its Parcel constructor; exposed as Photo.CREATOR.
 */
final class PhotoCreator implements Parcelable.Creator<Photo> {
    @Override
    public Photo createFromParcel(Parcel source) {
        return new Photo(source);
    }

    @Override
    public Photo[] newArray(int size) {
        return new Photo[size];
    }
}
