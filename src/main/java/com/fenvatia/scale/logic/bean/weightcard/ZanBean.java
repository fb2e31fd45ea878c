/*
 * Holds a user id and a user name that can be passed through an Android Parcel. Equality and
 * hashing use only the id, so two beans for the same user with different names count as the same.
 */
package com.fenvatia.scale.logic.bean.weightcard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 点赞 实体类
 */
public class ZanBean implements Parcelable {
    private int zanUserId;

    private String zanUserName;

    public int getZanUserId() {
        return zanUserId;
    }

    public String getZanUserName() {
        return zanUserName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof ZanBean)) { return false; }

        ZanBean zanBean = (ZanBean) o;

        return zanUserId == zanBean.zanUserId;

    }

    /**
     * Returns the id itself, which matches equals, since equals compares only zanUserId.
     */
    @Override
    public int hashCode() {
        return zanUserId;
    }

    @Override
    public String toString() {
        return "ZanBean{" + "zanUserId=" + zanUserId + ", zanUserName='" + zanUserName + '\'' + '}';
    }

    public void setZanUserId(int zanUserId) {
        this.zanUserId = zanUserId;
    }

    public void setZanUserName(String zanUserName) {
        this.zanUserName = zanUserName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id then the name; the Parcel constructor must read them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.zanUserId);
        dest.writeString(this.zanUserName);
    }

    public ZanBean() {
    }

    protected ZanBean(Parcel in) {
        this.zanUserId = in.readInt();
        this.zanUserName = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild beans from a Parcel.
     */
    public static final Creator<ZanBean> CREATOR = new Creator<ZanBean>() {
        @Override
        public ZanBean createFromParcel(Parcel source) {
            return new ZanBean(source);
        }

        @Override
        public ZanBean[] newArray(int size) {
            return new ZanBean[size];
        }
    };
}
