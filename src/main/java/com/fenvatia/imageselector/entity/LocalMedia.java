package com.fenvatia.imageselector.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked image or video: its paths, type, size and its selection state in the picker grid.
 */
public class LocalMedia implements Parcelable {

    public long id;

    /** The path or content uri the picker read the item from. */
    public String path;

    /** The file path on disk; falls back to path when unknown. */
    public String realPath;

    /** The cropped copy's path, when the item was cropped. */
    public String cutPath;

    /** The compressed copy's path, when the item was compressed. */
    public String compressPath;

    public String mimeType;

    public int width;

    public int height;

    /** Video length in milliseconds; 0 for images. */
    public long duration;

    /** Bytes of the original file. */
    public long size;

    public boolean compressed;

    /** Bytes of the compressed copy. */
    public long compressedSize;

    public boolean isOriginal;

    public boolean isChecked;

    /** 1-based selection order shown on the grid cell. */
    public int num;

    public int position;

    /** Grid position of the cell showing this item, for refreshing its order number. */
    public int adapterPosition;

    public boolean maskEnabled;

    /** -1 while width and height were read from the file instead of the media store. */
    public int sizeFlag;
    /** -1 until the grid has checked whether the image is a long one (longImage). */
    public int longImageState = -1;
    public boolean longImage;

    public LocalMedia() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath != null ? realPath : path;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isVideoItem() {
        return mimeType != null && mimeType.startsWith("video");
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public long getCompressedSize() {
        return compressedSize;
    }

    public void setCompressedSize(long compressedSize) {
        this.compressedSize = compressedSize;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isMaskEnabled() {
        return maskEnabled;
    }

    public void setMaskEnabled(boolean maskEnabled) {
        this.maskEnabled = maskEnabled;
    }

    public int getSizeFlag() {
        return sizeFlag;
    }

    public void setSizeFlag(int sizeFlag) {
        this.sizeFlag = sizeFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in the order the Parcel constructor reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(cutPath);
        dest.writeString(compressPath);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(duration);
        dest.writeLong(size);
        dest.writeByte(compressed ? (byte) 1 : (byte) 0);
        dest.writeLong(compressedSize);
        dest.writeByte(isOriginal ? (byte) 1 : (byte) 0);
        dest.writeByte(isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(num);
        dest.writeInt(position);
        dest.writeByte(maskEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(sizeFlag);
    }

    public LocalMedia(Parcel in) {
        id = in.readLong();
        path = in.readString();
        realPath = in.readString();
        cutPath = in.readString();
        compressPath = in.readString();
        mimeType = in.readString();
        width = in.readInt();
        height = in.readInt();
        duration = in.readLong();
        size = in.readLong();
        compressed = in.readByte() != 0;
        compressedSize = in.readLong();
        isOriginal = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        num = in.readInt();
        position = in.readInt();
        maskEnabled = in.readByte() != 0;
        sizeFlag = in.readInt();
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
