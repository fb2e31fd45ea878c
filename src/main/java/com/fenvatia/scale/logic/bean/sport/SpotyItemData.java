/*
 * Pairs an int value with a text label and carries them between Android components as a
 * Parcelable. writeToParcel writes the int and then the string, and the Parcel constructor, called
 * through CREATOR, reads them back in that same order.
 */
package com.fenvatia.scale.logic.bean.sport;

import android.os.Parcel;
import android.os.Parcelable;

public class SpotyItemData implements Parcelable {
    private int value;

    private String text;

    public SpotyItemData() {
    }

    public void setText(String mText) {
        this.text = mText;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
        dest.writeString(this.text);
    }

    protected SpotyItemData(Parcel in) {
        // The int was written first, so it must be read before the string; swapping these two
        // reads would misread the parcel.
        this.value = in.readInt();
        this.text = in.readString();
    }

    public static final Creator<SpotyItemData> CREATOR = new Creator<SpotyItemData>() {
        @Override
        public SpotyItemData createFromParcel(Parcel source) {
            return new SpotyItemData(source);
        }

        @Override
        public SpotyItemData[] newArray(int size) {
            return new SpotyItemData[size];
        }
    };

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
