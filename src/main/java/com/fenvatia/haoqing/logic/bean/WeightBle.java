/*
 * Holds one weighing result: the user it belongs to, the device it came from, the weight, fat,
 * resistance and heart-rate readings, a creation time, and command and type codes. There is only
 * the implicit no-argument constructor, so every value arrives through the public fields or the
 * setters. toString prints all fifteen fields.
 */
package com.fenvatia.haoqing.logic.bean;

import java.util.Date;

/**
 *  代表一组数据
 */
public class WeightBle {
    public int userId;
    public String deviceNo;
    public String deviceName;
    public String macNo;
    public String deviceUuid;
    /**
     * weight, resistance, fat and scaleDevicesVer are set to 0 explicitly. syncOptUId, weightCmd,
     * weightType and heartRate rely on Java's default 0.
     */
    public float weight = 0;
    public int resistance = 0;
    public int syncOptUId;
    /**
     * Null until setCreateTime is called, and toString then prints null for it.
     */
    public Date createTime;
    /**
     * Starts at -1 instead of 0, so a result whose historydata was never set can be told apart
     * from one explicitly set to 0.
     */
    public int historydata = -1;
    public float fat = 0;
    public int scaleDevicesVer = 0;
    public int weightCmd;
    public int weightType;
    public int heartRate;


    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setWeightCmd(int weightCmd) {
        this.weightCmd = weightCmd;
    }

    public void setWeightType(int weightType) {
        this.weightType = weightType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getDeviceName() {
        return deviceName;
    }


    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public float getFat() {
        return fat;
    }

    public int getHeartRate(){ return heartRate;}

    public int getHistorydata() {
        return historydata;
    }


    public String getMacNo() {
        return macNo;
    }


    public int getResistance() {
        return resistance;
    }


    public int getScaleDevicesVer() {
        return scaleDevicesVer;
    }


    public int getSyncOptUId() {
        return syncOptUId;
    }


    public int getUserId() {
        return userId;
    }


    public float getWeight() {
        return weight;
    }


    public int getWeightCmd() {
        return weightCmd;
    }


    public int getWeightType() {
        return weightType;
    }


    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }


    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }


    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }


    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public void setHeartRate(int heartRate){ this.heartRate = heartRate;}

    public void setHistorydata(int historydata) {
        this.historydata = historydata;
    }


    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }


    public void setResistance(int resistance) {
        this.resistance = resistance;
    }


    public void setScaleDevicesVer(int scaleDevicesVer) {
        this.scaleDevicesVer = scaleDevicesVer;
    }


    public void setSyncOptUId(int syncOptUId) {
        this.syncOptUId = syncOptUId;
    }

    /**
     * Quotes the string fields but not the numbers, so a missing deviceNo prints as 'null' while
     * an unset weight prints as 0.0.
     */
    @Override
    public String toString() {
        return "WeightBle{" +
            "userId=" + userId +
            ", deviceNo='" + deviceNo + '\'' +
            ", deviceName='" + deviceName + '\'' +
            ", macNo='" + macNo + '\'' +
            ", deviceUUID='" + deviceUuid + '\'' +
            ", weight=" + weight +
            ", resistance=" + resistance +
            ", syncOptUId=" + syncOptUId +
            ", createTime=" + createTime +
            ", historydata=" + historydata +
            ", fat=" + fat +
            ", scaleDevicesVer=" + scaleDevicesVer +
            ", weightCmd=" + weightCmd +
            ", weightType=" + weightType +
            ", heartRate=" + heartRate +
            '}';
    }
}
