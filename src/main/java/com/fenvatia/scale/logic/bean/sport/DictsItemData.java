/*
 * Holds one int and carries it between Android components as a Parcelable: writeToParcel writes
 * the int, and the Parcel constructor, called through CREATOR, reads it back.
 */
package com.fenvatia.scale.logic.bean.sport;

import android.os.Parcel;
import android.os.Parcelable;

public class DictsItemData implements Parcelable {
    private int value;

    public DictsItemData() {
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }

    protected DictsItemData(Parcel in) {
        // Must read exactly what writeToParcel wrote, which here is a single int.
        this.value = in.readInt();
    }

    public static final Creator<DictsItemData> CREATOR = new Creator<DictsItemData>() {
        @Override
        public DictsItemData createFromParcel(Parcel source) {
            return new DictsItemData(source);
        }

        @Override
        public DictsItemData[] newArray(int size) {
            return new DictsItemData[size];
        }
    };

    public int getValue() {
        return value;
    }
}
