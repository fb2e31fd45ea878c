// Stand-in for the Xiaomi wearable SDK (com.xiaomi.xms.wearable): classes the in-tree partial copy
// and the app need.
package com.xiaomi.xms.wearable.node;

import android.os.Parcel;
import android.os.Parcelable;

/** A kind of device state that can be queried or subscribed to. */
public class DataItem implements Parcelable {
    public static final DataItem ITEM_CONNECTION = new DataItem(1);
    public static final DataItem ITEM_CHARGING = new DataItem(2);
    public static final DataItem ITEM_SLEEP = new DataItem(3);
    public static final DataItem ITEM_WEARING = new DataItem(4);
    public static final DataItem ITEM_BATTERY = new DataItem(5);

    private final int type;

    public DataItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    public static final Creator<DataItem> CREATOR = new Creator<DataItem>() {
        @Override
        public DataItem createFromParcel(Parcel in) {
            return new DataItem(in.readInt());
        }

        @Override
        public DataItem[] newArray(int size) {
            return new DataItem[size];
        }
    };
}
