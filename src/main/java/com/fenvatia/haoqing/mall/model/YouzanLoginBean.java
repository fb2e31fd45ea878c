/*
 * Holds the login reply: an access token plus a cookie key and value. fastjson fills these fields
 * from the snake_case JSON names in the JSONField annotations. Renaming a Java field leaves
 * parsing intact, but changing a name attribute breaks it.
 */
package com.fenvatia.haoqing.mall.model;

import com.alibaba.fastjson.annotation.JSONField;

public class YouzanLoginBean {

    /**
     * access_token
     */
    @JSONField(name = "access_token")
    private String accessToken;
    /**
     * cookie_key
     */
    @JSONField(name = "cookie_key")
    private String cookieKey;
    /**
     * cookie_value
     */
    @JSONField(name = "cookie_value")
    private String cookieValue;


    public String getAccessToken() {
        return accessToken;
    }

    public String getCookieKey() {
        return cookieKey;
    }

    public String getCookieValue() {
        return cookieValue;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCookieKey(String cookieKey) {
        this.cookieKey = cookieKey;
    }

    public void setCookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
    }
}
