/*
 * Carries the four values returned after binding an external account: access token, sync flag,
 * open id and account type, with getters, setters and a toString.
 */
package com.fenvatia.scale.logic.bean;

/**
 * 绑定第三方账号后，返回的数据
 *
 */
public class BindAccountInfo {
    /**
     * 第三方上的access_token
     */
    private String accessToken;

    /**
     * 历史数据是否已同步
     */
    private int isSyncData;
    /**
     * 第三方上的单个号码
     */
    private String openId;
    /**
     * 第三方类型
     */
    private int type;

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Returned as the raw int; the class gives no meaning to its values.
     */
    public int getIsSyncData() {
        return isSyncData;
    }

    public String getOpenId() {
        return openId;
    }

    public int getType() {
        return type;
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

    /**
     * Prints all four fields in declaration order, the access token included.
     */
    @Override
    public String toString() {
        return "BindAccountInfo{" +
                "accessToken='" + accessToken + '\'' +
                ", isSyncData=" + isSyncData +
                ", openId='" + openId + '\'' +
                ", type=" + type +
                '}';
    }
}
