/*
 * Holds update information for a device as parsed from a JSON object: version strings, id fields,
 * a status and several long time values. The JSON constructor copies each key with the opt
 * accessors and turns the two integer version fields into dotted strings through toHexString.
 * Callers can instead fill the object directly through the no-argument constructor and the
 * setters.
 */
package com.fenvatia.scale.logic.bean;

import com.fenvatia.utils.common.StringUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class UpdateInfoBean implements Serializable {

    private int beta;
    private long createTime;
    private long aliveTime;
    private String currentVer;
    private int deciceId;
    private String deviceInterval;
    private int id;
    private int status;
    private long time;
    private long updateTime;
    private String updateVer;
    private String upgradeDesc;

    public UpdateInfoBean() {
    }

    public long getAliveTime() {
        return aliveTime;
    }

    public int getBeta() {
        return beta;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrentVer() {
        return currentVer;
    }

    public int getDeciceId() {
        return deciceId;
    }

    public String getDeviceInterval() {
        return deviceInterval;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateVer() {
        return updateVer;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public void setAliveTime(long aliveTime) {
        this.aliveTime = aliveTime;
    }

    public void setBeta(int beta) {
        this.beta = beta;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrentVer(String currentVer) {
        this.currentVer = currentVer;
    }

    public void setDeciceId(int deciceId) {
        this.deciceId = deciceId;
    }

    public void setDeviceInterval(String deviceInterval) {
        this.deviceInterval = deviceInterval;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateVer(String updateVer) {
        this.updateVer = updateVer;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    /* Formats a version number: all hex digits but the last, a dot, then the last hex digit as decimal */
    public String toHexString(int value) {
        // Integer.toHexString writes lowercase digits with no leading zeros, and writes negative
        // ints as eight two's-complement digits.
        String hexString = Integer.toHexString(value);
        // 291 is hex "123", giving "12" + "." + 3 = "12.3". 26 is "1a", giving "1.10", because the
        // last digit is printed in decimal.
        return StringUtils.substring(hexString, 0, hexString.length() - 1) + "." + Integer.parseInt(StringUtils.substringFrom(hexString, hexString.length() - 1), 16);
    }

    @Override
    public String toString() {
        return "UpdateInfoBean{" +
                "beta=" + beta +
                ", createTime=" + createTime +
                ", currentVer='" + currentVer + '\'' +
                ", deciceId=" + deciceId +
                ", deviceInterval='" + deviceInterval + '\'' +
                ", id=" + id +
                ", status=" + status +
                ", time=" + time +
                ", updateTime=" + updateTime +
                ", aliveTime=" + aliveTime +
                ", updateVer='" + updateVer + '\'' +
                ", upgradeDesc='" + upgradeDesc + '\'' +
                '}';
    }

    public UpdateInfoBean(JSONObject jsonObject) {
        synchronized (this) {
            // A null object leaves every field at its default: 0 for numbers and null for strings.
            if (jsonObject != null) {
                // optInt and optLong return 0 when a key is missing or not numeric, so absent
                // fields cannot be told apart from real zeros.
                this.beta = jsonObject.optInt("beta");
                this.createTime = jsonObject.optLong("createTime");
                // A missing currentVer therefore becomes toHexString(0) rather than null.
                this.currentVer = toHexString(jsonObject.optInt("currentVer"));
                this.deciceId = jsonObject.optInt("deciceId");
                this.id = jsonObject.optInt("id");
                this.status = jsonObject.optInt("status");
                this.updateVer = toHexString(jsonObject.optInt("updateVer"));
                this.time = jsonObject.optLong("time");
                this.updateTime = jsonObject.optLong("updateTime");
                this.aliveTime = jsonObject.optLong("aliveTime");
                // optString returns an empty string for a missing key, so these two fields are
                // never null after a non-null object is parsed.
                this.deviceInterval = jsonObject.optString("deviceInterval");
                this.upgradeDesc = jsonObject.optString("upgradeDesc");
            }
        }
    }
}
