/*
 * Holds one set of readings tied to a device address (macNo): a 3D position list, a fractional
 * grip force, a battery level, horizontal and vertical acceleration and speed maxima, a hit speed,
 * a wrist direction flag and an integer finger grip value. All state sits in plain mutable fields
 * that setters fill and getters return unchanged, with no checks, copies or derived values.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.bluetooth;

import java.io.Serializable;
import java.util.List;

/**
 * Because this implements Serializable without a serialVersionUID, any field change breaks older
 * serialized copies. Serialization also requires the List placed in pos3d to be a serializable
 * implementation, which the declared interface type does not enforce.
 */
public class TaldalixBleDataBean implements Serializable {
    /**
     * Null until setPos3d runs. The list is stored by reference, so changes the caller makes to it
     * later show through getPos3d.
     */
    private List<Integer> pos3d;
    // 力量
    private double gripNum;
    // 基础电量
    private int battery;
    // 手腕数据
    private int maxAccH;
    /**
     * The H and V pairs are separate maxima for each axis and are never combined here.
     */
    private int maxSpeedH;
    private int maxAccV;
    private int maxSpeedV;
    private int hitSpeed;
    // 手腕方向
    private boolean direction;
    // 手指
    private int gripNumSub;
    /**
     * macNo is the only field that ties a reading to a device.
     */
    private String macNo;

    public int getBattery() {
        return battery;
    }

    public double getGripNum() {
        return gripNum;
    }

    public int getGripNumSub() {
        return gripNumSub;
    }

    public int getHitSpeed() {
        return hitSpeed;
    }

    public String getMacNo() {
        return macNo;
    }

    public int getMaxAccH() {
        return maxAccH;
    }

    public int getMaxAccV() {
        return maxAccV;
    }

    public int getMaxSpeedH() {
        return maxSpeedH;
    }

    public int getMaxSpeedV() {
        return maxSpeedV;
    }

    public List<Integer> getPos3d() {
        return pos3d;
    }

    public boolean isDirection() {
        return direction;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setDirection(boolean direction) {
        this.direction = direction;
    }

    public void setGripNum(double gripNum) {
        this.gripNum = gripNum;
    }

    public void setGripNumSub(int gripNumSub) {
        this.gripNumSub = gripNumSub;
    }

    public void setHitSpeed(int hitSpeed) {
        this.hitSpeed = hitSpeed;
    }

    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }

    public void setMaxAccH(int maxAccH) {
        this.maxAccH = maxAccH;
    }

    public void setMaxAccV(int maxAccV) {
        this.maxAccV = maxAccV;
    }

    public void setMaxSpeedH(int maxSpeedH) {
        this.maxSpeedH = maxSpeedH;
    }

    public void setMaxSpeedV(int maxSpeedV) {
        this.maxSpeedV = maxSpeedV;
    }

    public void setPos3d(List<Integer> pos3d) {
        this.pos3d = pos3d;
    }


    /**
     * Prints every field except macNo. An unset pos3d prints as "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TaldalixBleDataBean{");
        sb.append("pos3d=").append(pos3d);
        sb.append(", gripNum=").append(gripNum);
        sb.append(", gripNumSub=").append(gripNumSub);
        sb.append(", battery=").append(battery);
        sb.append(", maxAccH=").append(maxAccH);
        sb.append(", maxSpeedH=").append(maxSpeedH);
        sb.append(", maxAccV=").append(maxAccV);
        sb.append(", maxSpeedV=").append(maxSpeedV);
        sb.append(", hitSpeed=").append(hitSpeed);
        sb.append(", direction=").append(direction);
        sb.append('}');
        return sb.toString();
    }
}
