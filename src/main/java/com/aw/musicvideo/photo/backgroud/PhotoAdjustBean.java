/*
 * Carries the scale type, background colour, size position and photo ratio chosen in
 * BackgroundActivity across an Intent as a Parcelable.
 */
package com.aw.musicvideo.photo.backgroud;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

public class PhotoAdjustBean implements Parcelable {
    /**
     * Creator the platform uses to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PhotoAdjustBean> CREATOR = new PhotoAdjustBeanCreator();

    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private int backgroundColor = -1;

    private int sizePos = 4;

    private float photoRatio = 1;

    public PhotoAdjustBean(ImageView.ScaleType scaleType, int backgroundColor, int sizePos, float photoRatio) {
        this.scaleType = scaleType;
        this.backgroundColor = backgroundColor;
        this.sizePos = sizePos;
        this.photoRatio = photoRatio;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public int getSizePos() {
        return sizePos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Scale type is written as its enum ordinal, or -1 for null; the four fields go out in a
        // fixed order that the Parcel constructor must read back identically.
        dest.writeInt(this.scaleType == null ? -1 : this.scaleType.ordinal());
        dest.writeInt(this.backgroundColor);
        dest.writeInt(this.sizePos);
        dest.writeFloat(this.photoRatio);
    }

    private PhotoAdjustBean() {
    }

    protected PhotoAdjustBean(Parcel in) {
        int tmpScaleType = in.readInt();
        // Reverses the ordinal encoding, which depends on ScaleType having the same constant order
        // on the writing and reading sides.
        this.scaleType = tmpScaleType == -1 ? null : ImageView.ScaleType.values()[tmpScaleType];
        this.backgroundColor = in.readInt();
        this.sizePos = in.readInt();
        this.photoRatio = in.readFloat();
    }
}
