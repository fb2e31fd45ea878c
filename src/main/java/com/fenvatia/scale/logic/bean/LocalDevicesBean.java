/*
 * Serializable snapshot of one previously seen device: MAC, version code and name, serial number,
 * image code, battery level and several integer state codes. It is a plain holder, and nothing
 * checks ranges. The version code stays a String, so comparing versions needs parsing by the
 * caller. Integer fields start at 0 and Strings at null until set.
 */
package com.fenvatia.scale.logic.bean;

import java.io.Serializable;

/**
 * 本地历史设备信息
 *
 */
public class LocalDevicesBean implements Serializable , Cloneable{

    /**
     *  设备的mac
     */
    private String mac;

    /**
     * 版本号
     */
    private String versionCode;

    /**
     * 序列号
     */
    private String serialNumber;
    /**
     * 图片代码
     */
    private String imageCode;

    /**
     * 剩余电量
     */
    private int power;

    /**
     * 	设备工作状态
     */
    private int workState;

    /**
     * 设备体位状态
     */
    private int postionState;

    /**
     * 设备充电状态
     */
    private int charge;

    /**
     * 充电或锻炼状态
     */
    private int pmode;

    /**
     * Holds a training time as a bare int; the class attaches no unit to it.
     */
    private int trainTime;

    /**
     * 版本名称
     */
    private String versionName;

    /**
     * versionName is kept separately from versionCode; neither is derived from the other here.
     */
    public String getVersionName()
    {
        return versionName;
    }

    public void setVersionName(String versionName)
    {
        this.versionName = versionName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getImageCode() {
        return imageCode;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public int getPower() {
        return power;
    }

    /**
     * Stores any int; no clamp to a battery percentage range is applied.
     */
    public void setPower(int power) {
        this.power = power;
    }

    public int getWorkState() {
        return workState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }

    public int getPostionState() {
        return postionState;
    }

    public void setPostionState(int postionState) {
        this.postionState = postionState;
    }

    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public int getPmode() {
        return pmode;
    }

    public void setPmode(int pmode) {
        this.pmode = pmode;
    }

    public int getTrainTime() {
        return trainTime;
    }

    public void setTrainTime(int trainTime) {
        this.trainTime = trainTime;
    }

    /**
     * Returns the serial number as set, or null if it was never set; the setter does no trimming
     * or checks.
     */
    public String getSerialNumber()
    {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    /**
     * Builds a one-line dump of the fields, with serialNumber printed without quotes, unlike the
     * other Strings.
     */
    @Override
    public String toString()
    {
        return "LocalDevicesBean{" +
                "mac='" + mac + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", imageCode='" + imageCode + '\'' +
                ", versionName='" + versionName + '\'' +
                ", power=" + power +
                ", workState=" + workState +
                ", postionState=" + postionState +
                ", pmode=" + pmode +
                ", trainTime=" + trainTime +
                ", serialNumber=" + serialNumber +
                '}';
    }
}
