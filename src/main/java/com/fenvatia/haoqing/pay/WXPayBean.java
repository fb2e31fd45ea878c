/*
 * Carries the fields of a WeChat Pay order as fastjson reads them from the server reply, and
 * isBlank checks three of them.
 */
package com.fenvatia.haoqing.pay;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/** The WeChat Pay order the server signs: the fields of a WeChat PayReq. */
public class WXPayBean implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key "package" is bound to this field under another
     * name.
     */
    @JSONField(name = "package")
    private String packageVal;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    /**
     * The accessors carry the name too, so fastjson uses "package" both when it writes through the
     * getter and when it reads through the setter.
     */
    @JSONField(name = "package")
    public String getPackageVal() {
        return packageVal;
    }

    @JSONField(name = "package")
    public void setPackageVal(String packageVal) {
        this.packageVal = packageVal;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /** True when the order lacks what WeChat needs to start a payment. */
    @JSONField(serialize = false)
    public boolean isBlank() {
        // Only appid, prepayid and sign are checked: a null or empty prepayid makes the order
        // blank whatever partnerid, package, noncestr or timestamp hold, and serialize = false
        // keeps this getter out of the JSON fastjson writes.
        return appid == null || appid.isEmpty() || prepayid == null || prepayid.isEmpty()
                || sign == null || sign.isEmpty();
    }
}
