/*
 * Holds one image found on the device: its path and folder name, whether it is picked, a pick
 * orientation, a mirror flag, a placeholder color and how it should be cropped. The setters for
 * path, folder, selection and orientation return the object so calls can chain, as PhotoQuery
 * does. Equality and hash cover every field, including selected and orientation, so changing
 * either one changes how a Photo compares and hashes. It is passed between components as a
 * Parcelable, written and read field by field in one fixed order.
 */
package com.quatatro.common.photo;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public class Photo implements Parcelable {

    // 文件夹名称
    private String folderName;

    // 图片路径
    private String path;

    // 是否已选择
    private boolean selected = false;

    // 图片旋转
    private int orientation = -1;

    // 文件大小
    private int size;

    // 时间戳
    private long timestamp;

    // 是否镜像
    private boolean mirror;

    // 占位颜色
    private int placeholderColor = Color.parseColor("#000001");

    /**
     * New photos crop to fill by default; setScaleType or setCropMode changes this.
     */
    private CropMode cropMode = CropMode.CENTER_CROP;

    public enum CropMode{
        CENTER_INSIDE,
        CENTER_CROP,
    }

    public Photo() {
    }

    public Photo setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public Photo setPath(String path) {
        this.path = path;
        return this;
    }

    public String getPath() {
        return path;
    }


    public int getSize() {
        return size;
    }

    public CropMode getCropMode() {
        return cropMode;
    }

    /**
     * [folderName+path+selected+orientation+timestamp+size+mirror+placeholderColor+cropMode]共同决定文件的唯一性
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The class must match exactly, so an instance of a subclass never equals a plain Photo.
        if (null != obj && Photo.class == obj.getClass()) {
            final Photo photo = (Photo) obj;
            if (!TextUtils.equals(photo.getFolderName(), folderName))
                return false;
            if (!TextUtils.equals(photo.getPath(), path))
                return false;
            if (photo.selected != this.selected)
                return false;
            if (this.orientation != photo.orientation)
                return false;
            if (this.timestamp != photo.timestamp)
                return false;
            if (this.size != photo.size)
                return false;
            if (this.mirror != photo.mirror)
                return false;
            if (this.placeholderColor != photo.placeholderColor)
                return false;
            return this.cropMode == photo.cropMode;
        } else {
            return false;
        }
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * The rotation the file's EXIF data asks for, in degrees; 0 when it has none or can't be read.
     * The pick number in orientation plays no part in it.
     */
    public int getRotation() {
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }

    public boolean isMirror() {
        return mirror;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Null and empty strings both hash to 0; equals tells them apart, which the hash contract
        // allows.
        hashCode = 31 * hashCode + (TextUtils.isEmpty(folderName) ? 0 : folderName.hashCode());
        hashCode = 31 * hashCode + (TextUtils.isEmpty(path) ? 0 : path.hashCode());
        hashCode = 31 * hashCode + (selected ? 1 : 0);
        hashCode = 31 * hashCode + orientation;
        // The sum is computed as a long, and the cast keeps only its low 32 bits.
        hashCode = (int) (31 * hashCode + timestamp);
        hashCode = 31 * hashCode + size;
        hashCode = 31 * hashCode + (mirror ? 1 : 0);
        // The ordinal, 0 or 1, gives a value that does not vary between runs, whereas an enum's
        // own hashCode is identity-based.
        hashCode = 31 * hashCode + cropMode.ordinal();
        hashCode = 31 * hashCode + placeholderColor;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // For example, path /a.jpg with size 0, no mirror and crop mode CENTER_CROP gives
        // /a.jpg_0_, then the color integer, then _1; a mirrored photo gets mirror_ before the
        // color.
        builder.append(path);
        builder.append("_").append(size)
               .append("_").append(mirror ? "mirror_" : "")
               .append(placeholderColor)
               .append("_").append(cropMode.ordinal());
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Photo(Parcel); timestamp is not written.
        dest.writeString(this.folderName);
        dest.writeString(this.path);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.orientation);
        dest.writeInt(this.size);
        dest.writeByte(this.mirror ? (byte) 1 : (byte) 0);
        dest.writeInt(this.placeholderColor);
        dest.writeInt(this.cropMode.ordinal());
    }

    /**
     * Android requires a public static field named CREATOR to rebuild parcelled instances.
     */
    public static final Parcelable.Creator<Photo> CREATOR = new PhotoCreator();

    public String getFolderName() {
        return folderName;
    }

    public Photo setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public Photo setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public int getPlaceholderColor() {
        return placeholderColor;
    }

    public void setPlaceholderColor(int placeholderColor) {
        this.placeholderColor = placeholderColor;
    }

    public void setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
    }

    protected Photo(Parcel in) {
        this.folderName = in.readString();
        this.path = in.readString();
        // Any nonzero byte reads as selected, while mirror below needs exactly 1; both were
        // written as 0 or 1, so the results match.
        this.selected = in.readByte() != 0;
        this.orientation = in.readInt();
        this.size = in.readInt();
        this.mirror = (1 == in.readByte());
        this.placeholderColor = in.readInt();
        // Ordinal 0 maps back to CENTER_INSIDE and any other value to CENTER_CROP, matching the
        // enum's declaration order.
        this.cropMode = (in.readInt() == 0 ? CropMode.CENTER_INSIDE : CropMode.CENTER_CROP);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // Only FIT_CENTER maps to CENTER_INSIDE; every other scale type, including null, becomes
        // CENTER_CROP.
        if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            this.cropMode = CropMode.CENTER_INSIDE;
        } else {
            this.cropMode = CropMode.CENTER_CROP;
        }
    }

}
