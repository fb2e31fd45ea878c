/*
 * Describes one media folder: its id, name, cover path, counts, check state, the media items
 * loaded so far and paging state (currentDataPage, hasMore). Callers read and change it through
 * plain getters and setters that do no validation and keep no field in step with another. It is
 * Parcelable; writeToParcel and the Parcel constructor handle the same fields in the same order.
 */
package com.fenvatia.imageselector.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolder implements Parcelable {


    /**
     * Holds -1 until setBucketId or a parcel read stores a real id.
     */
    public long bucketId = -1L;

    public String name;

    public String firstImagePath;

    /**
     * Set only through setImageNum; it is not derived from images.size() and can differ from it.
     */
    public int imageNum;

    /**
     * A plain stored counter; nothing here recounts it from the images.
     */
    public int checkedNum;

    public boolean isChecked;

    /**
     * Holds -1 until setOfAllType stores a value, which is accepted unchecked.
     */
    public int ofAllType = -1;

    public boolean isCameraFolder;

    /**
     * Starts as an empty list, so a new folder never returns null from getImages; setImages or a
     * parcel read can still make it null.
     */
    public List<LocalMedia> images = new ArrayList<>();

    /**
     * Paging position; this class only stores it and hasMore, and callers advance them.
     */
    public int currentDataPage;

    public boolean hasMore;

    public void setOfAllType(int ofAllType) {
        this.ofAllType = ofAllType;
    }


    /**
     * The Android runtime uses this CREATOR to rebuild folders from a parcel.
     */
    public static final Creator<LocalMediaFolder> CREATOR = new Creator<LocalMediaFolder>() {
        @Override
        public LocalMediaFolder createFromParcel(Parcel source) {
            return new LocalMediaFolder(source);
        }

        @Override
        public LocalMediaFolder[] newArray(int size) {
            return new LocalMediaFolder[size];
        }
    };


    public long getBucketId() {
        return bucketId;
    }

    public int getCheckedNum() {
        return this.checkedNum;
    }

    public int getCurrentDataPage() {
        return currentDataPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the live list, so changes made through it change this folder.
     */
    public List<LocalMedia> getImages() {
        return images;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public int getImageNum() {
        return imageNum;
    }


    public String getName() {
        return name;
    }

    public int getOfAllType() {
        return ofAllType;
    }

    public boolean isCameraFolder() {
        return isCameraFolder;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public void setCameraFolder(boolean cameraFolder) {
        isCameraFolder = cameraFolder;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
    }

    /**
     * Prints the whole images list under the label "data", so output length grows with the
     * folder's size.
     */
    @Override
    public String toString() {
        return "LocalMediaFolder{" +
                "bucketId=" + bucketId +
                ", name='" + name + '\'' +
                ", firstImagePath='" + firstImagePath + '\'' +
                ", imageNum=" + imageNum +
                ", checkedNum=" + checkedNum +
                ", isChecked=" + isChecked +
                ", ofAllType=" + ofAllType +
                ", isCameraFolder=" + isCameraFolder +
                ", data=" + images +
                ", currentDataPage=" + currentDataPage +
                ", isHasMore=" + hasMore +
                '}';
    }

    public void setCurrentDataPage(int currentDataPage) {
        this.currentDataPage = currentDataPage;
    }

    /**
     * Stores the given reference as is, null included.
     */
    public void setImages(List<LocalMedia> images) {
        this.images = images;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as byte 1 or 0; the Parcel constructor below must read in this
        // same order.
        dest.writeLong(this.bucketId);
        dest.writeString(this.name);
        dest.writeString(this.firstImagePath);
        dest.writeInt(this.imageNum);
        dest.writeInt(this.checkedNum);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ofAllType);
        dest.writeByte(this.isCameraFolder ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.images);
        dest.writeInt(this.currentDataPage);
        dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
    }

    /**
     * Field initializers still apply: bucketId -1, ofAllType -1 and an empty images list.
     */
    public LocalMediaFolder() {
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }


    public void setName(String name) {
        this.name = name;
    }

    /**
     * Field initializers run first, then each parcelled value overwrites its field; a null images
     * list written by writeToParcel comes back as null.
     */
    public LocalMediaFolder(Parcel in) {
        this.bucketId = in.readLong();
        this.name = in.readString();
        this.firstImagePath = in.readString();
        this.imageNum = in.readInt();
        this.checkedNum = in.readInt();
        this.isChecked = in.readByte() != 0;
        this.ofAllType = in.readInt();
        this.isCameraFolder = in.readByte() != 0;
        this.images = in.createTypedArrayList(LocalMedia.CREATOR);
        this.currentDataPage = in.readInt();
        this.hasMore = in.readByte() != 0;
    }

}
