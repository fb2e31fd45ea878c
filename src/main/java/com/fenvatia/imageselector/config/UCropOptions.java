/*
 * Holds crop settings set through a chainable ratio setter and plain boolean setters, carries them
 * across a Parcel, and reduces them to one number in getCropRatio. The Parcel constructor reads
 * two floats and then five bytes in exactly the order writeToParcel writes them. CREATOR connects
 * that constructor to Parcelable unmarshalling, including arrays. In getCropRatio, free-style
 * takes precedence over circle, and circle takes precedence over the stored x:y ratio.
 */
package com.fenvatia.imageselector.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Cropping options handed to the image selector: the crop frame's aspect ratio (0 means free).
 * Free-style cropping drops the ratio (the whole picture is kept); a circle crop is cut square.
 * The selector has no crop screen, so the frame, grid and bottom-control flags are only kept.
 */
public class UCropOptions implements Parcelable {

    private float aspectRatioX;
    private float aspectRatioY;
    private boolean freeStyleCropEnabled;
    private boolean circleCrop;
    /**
     * Frame and grid default to shown, but a Parcel read replaces these defaults with whatever
     * bytes were written.
     */
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private boolean hideBottomControls;

    public UCropOptions() {
    }

    /**
     * Must read the same field order and types that writeToParcel writes; moving one read or write
     * shifts every later field.
     */
    protected UCropOptions(Parcel in) {
        aspectRatioX = in.readFloat();
        aspectRatioY = in.readFloat();
        freeStyleCropEnabled = in.readByte() != 0;
        circleCrop = in.readByte() != 0;
        showCropFrame = in.readByte() != 0;
        showCropGrid = in.readByte() != 0;
        hideBottomControls = in.readByte() != 0;
    }

    public static final Creator<UCropOptions> CREATOR = new Creator<UCropOptions>() {
        @Override
        public UCropOptions createFromParcel(Parcel in) {
            return new UCropOptions(in);
        }

        @Override
        public UCropOptions[] newArray(int size) {
            return new UCropOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(aspectRatioX);
        dest.writeFloat(aspectRatioY);
        // Each boolean travels as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte((byte) (freeStyleCropEnabled ? 1 : 0));
        dest.writeByte((byte) (circleCrop ? 1 : 0));
        dest.writeByte((byte) (showCropFrame ? 1 : 0));
        dest.writeByte((byte) (showCropGrid ? 1 : 0));
        dest.writeByte((byte) (hideBottomControls ? 1 : 0));
    }

    /**
     * Returns this so calls can be chained. No value is checked here, so a zero or negative y is
     * handled only in getCropRatio.
     */
    public UCropOptions withAspectRatio(float x, float y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }

    /**
     * With both free-style and circle set, the result is 0. Otherwise a 16 by 9 ratio gives about
     * 1.78, and a y of 0 or below gives 0 rather than an infinite or NaN quotient.
     */
    public float getCropRatio() {
        if (freeStyleCropEnabled) return 0f;
        if (circleCrop) return 1f;
        return aspectRatioY > 0 ? aspectRatioX / aspectRatioY : 0f;
    }

    public void setFreeStyleCropEnabled(boolean enabled) {
        freeStyleCropEnabled = enabled;
    }

    public void setCircleCrop(boolean circleCrop) {
        this.circleCrop = circleCrop;
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
    }

    public void setHideBottomControls(boolean hide) {
        hideBottomControls = hide;
    }
}
