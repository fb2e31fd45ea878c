/*
 * A plain mutable holder for one offline session record, pairing a device MAC with its duration in
 * seconds, work state and mode. It has no logic beyond getters, setters and a toString that prints
 * every field.
 */
package com.fenvatia.emsmodule.ble;

public class OfflineDataBean {

    private int duration;// 持续时间，s


    private int workState;// ems工作状态

    private int pmode;// 运动模式
    private String mac;


    public int getDuration() {
        return duration;
    }

    public String getMac() {
        return mac;
    }

    public int getPmode() {
        return pmode;
    }

    public int getWorkState() {
        return workState;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPmode(int pmode) {
        this.pmode = pmode;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }

    /**
     * The MAC is quoted, so a null MAC prints as mac='null'.
     */
    @Override
    public String toString() {
        return "OfflineDataBean{" +
                "duration=" + duration +
                ", workState=" + workState +
                ", pmode=" + pmode +
                ", mac='" + mac + '\'' +
                '}';
    }
}
