/*
 * Carries what a third-party sign-in returns: user name, avatar URL, user id, access token and
 * union id. All are strings that start as null and are read or replaced through plain accessors.
 */
package com.fenvatia.haoqing.logic.bean;

public class ThirdPartyAccessResult {

    public String userName = null;
    public String userHeadUrl = null;
    public String userId = null;

    public String accessToken = null;
    public String unionId = null;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Labels itself ThirdPartyAccessResultVo and wraps each value in quotes, so a null field
        // prints as 'null' inside quotes.
        return "ThirdPartyAccessResultVo{" +
                "userName='" + userName + '\'' +
                ", userHeadUrl='" + userHeadUrl + '\'' +
                ", userId='" + userId + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", unionId='" + unionId + '\'' +
                '}';
    }

    /**
     * The arguments come in the order name, head URL, id. Only these three profile fields are set;
     * accessToken and unionId stay null until their setters run.
     */
    public ThirdPartyAccessResult(String userName, String userHeadUrl, String userId) {
        this.userId = userId;
        this.userName = userName;
        this.userHeadUrl = userHeadUrl;
    }


    /**
     * Leaves every field null so that the setters can fill it piece by piece.
     */
    public ThirdPartyAccessResult() {
    }
}
