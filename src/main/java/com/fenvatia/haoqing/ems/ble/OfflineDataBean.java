/*
 * Mutable record of one offline data entry: duration, work state, mode and device MAC. It has
 * plain accessors and a toString used for readable output.
 */
package com.fenvatia.haoqing.ems.ble;

public class OfflineDataBean {
    //数据时间长度
    private int duration;
    //工作状态
    private int workState;
    //模式
    private int pmode;
    /**
     * Stays null until setMac is called; toString then prints mac='null'.
     */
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
     * Example output: OfflineDataBean{duration=30, workState=1, pmode=2, mac='AA'}.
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
