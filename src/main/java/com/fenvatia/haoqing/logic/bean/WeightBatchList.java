/*
 * Groups a batch of WeightBatchVo rows with the user id and the identity of the device that
 * produced them. toJson serializes only the rows, so the owner and device fields travel
 * separately.
 */
package com.fenvatia.haoqing.logic.bean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class WeightBatchList {
    public int userId;
    public String deviceNo;
    public String deviceName;
    public String macNo;
    public String deviceUuid;
    /**
     * Starts as an empty ArrayList, so rows can be added through getRows without calling setRows.
     * getRows hands out this same list, so anything added through it shows up in toJson.
     */
    public List<WeightBatchVo> rows = new ArrayList<WeightBatchVo>();


    /**
     * Sets the owner and the device identity; rows begins empty.
     */
    public WeightBatchList(int userId, String deviceNo, String deviceName, String macNo, String deviceUuid) {
        super();
        this.userId = userId;
        this.deviceNo = deviceNo;
        this.deviceName = deviceName;
        this.macNo = macNo;
        this.deviceUuid = deviceUuid;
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


    public String getMacNo() {
        return macNo;
    }


    public List<WeightBatchVo> getRows() {
        return rows;
    }

    /**
     * Serializes only rows with fastjson, for example two WeightBatchVo objects become a
     * two-element JSON array. userId, deviceNo, deviceName, macNo and deviceUuid are left out.
     */
    public String toJson() {
        return JSON.toJSON(rows).toString();
    }


    public int getUserId() {
        return userId;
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


    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }


    public void setRows(List<WeightBatchVo> rows) {
        this.rows = rows;
    }


    public void setUserId(int userId) {
        this.userId = userId;
    }


    @Override
    public String toString() {
        return "WeightBatchListVo [userId=" + userId + ", deviceNo=" + deviceNo
                + ", deviceName=" + deviceName + ", macNo=" + macNo
                + ", deviceUUID=" + deviceUuid + ", rows=" + rows + "]";
    }


}
