/*
 * Holds one local device's reported state: its address, serial number, version strings and image
 * code, plus int readings for power, charge, mode, position, work state and training time. It
 * keeps no rules of its own. Every setter stores its argument unchanged, and fields start at 0 or
 * null.
 */
package com.fenvatia.haoqing.logic.bean;

import java.io.Serializable;

public class LocalDevicesBean implements Serializable, Cloneable {
    /**
     * Kept separate from power. Both are plain ints, and nothing here links them.
     */
    private int charge;
    private String imageCode;
    private String mac;
    private int pmode;
    /**
     * The field keeps this spelling, and so do getPostionState and setPostionState.
     */
    private int postionState;
    private int power;
    private String serialNumber;
    /**
     * The unit is not fixed here, and the value is stored exactly as set.
     */
    private int trainTime;
    private String versionCode;
    private String versionName;
    private int workState;

    public int getCharge() {
        return this.charge;
    }

    public String getImageCode() {
        return this.imageCode;
    }

    public String getMac() {
        return this.mac;
    }

    public int getPmode() {
        return this.pmode;
    }

    public int getPostionState() {
        return this.postionState;
    }

    public int getPower() {
        return this.power;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public int getTrainTime() {
        return this.trainTime;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public int getWorkState() {
        return this.workState;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPmode(int pmode) {
        this.pmode = pmode;
    }

    public void setPostionState(int postionState) {
        this.postionState = postionState;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTrainTime(int trainTime) {
        this.trainTime = trainTime;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }

    @Override
    public String toString() {
        // Prints every field except charge. serialNumber appears without the quotes the other
        // strings get.
        return "LocalDevicesBean{mac='" + this.mac + "', versionCode='" + this.versionCode + "', imageCode='" + this.imageCode + "', versionName='" + this.versionName + "', power=" + this.power + ", workState=" + this.workState + ", postionState=" + this.postionState + ", pmode=" + this.pmode + ", trainTime=" + this.trainTime + ", serialNumber=" + this.serialNumber + '}';
    }
}
