/*
 * Holds the data for binding an account: an access token, an open id, a type code and a sync flag
 * stored as an int. The fields are public, so they can be read or written directly as well as
 * through the accessors.
 */
package com.fenvatia.haoqing.logic.bean;

public class BindAccountInfo {
    public String accessToken;
    public int isSyncData;
    public String openId;
    public int type;

    public String getAccessToken() {
        return this.accessToken;
    }

    public int getIsSyncData() {
        return this.isSyncData;
    }

    public String getOpenId() {
        return this.openId;
    }

    public int getType() {
        return this.type;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setIsSyncData(int isSyncData) {
        this.isSyncData = isSyncData;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints all four fields, the token included, with the strings in quotes.
        return "BindAccountInfo{accessToken='" + this.accessToken + "', isSyncData=" + this.isSyncData + ", openId='" + this.openId + "', type=" + this.type + '}';
    }
}
