/*
 * Serializable holder for one Wi-Fi network entry. It carries the MAC, name, signal and channel of
 * a network, plus a password, a list position and a connection flag that are filled in later
 * through setters.
 */
package com.fenvatia.scale.logic.bean;

import java.io.Serializable;

public class WifiBasicInfo implements Serializable {

    public WifiBasicInfo() {

    }

    /**
     * Sets only the four network values; password stays null, list_index stays 0 and isConn stays
     * false until their setters run.
     */
    public WifiBasicInfo(String wifiMac, String wifiName, int wifiSignal, int wifiChannel) {
        this.wifiMac = wifiMac;
        this.wifiName = wifiName;
        this.wifiSignal = wifiSignal;
        this.wifiChannel = wifiChannel;
    }

    public int getList_index() {
        return list_index;
    }

    public String getPassword() {
        return password;
    }

    public int getWifiChannel() {
        return wifiChannel;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public String getWifiName() {
        return wifiName;
    }

    public int getWifiSignal() {
        return wifiSignal;
    }

    public boolean isConn() {
        return isConn;
    }

    /**
     * Flag read back through isConn(); it starts false with both constructors.
     */
    public void setIsConn(boolean isConn) {
        this.isConn = isConn;
    }

    public void setList_index(int list_index) {
        this.list_index = list_index;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setWifiChannel(int wifiChannel) {
        this.wifiChannel = wifiChannel;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiSignal(int wifiSignal) {
        this.wifiSignal = wifiSignal;
    }

    /**
     * Leaves out password and list_index, so the printed text shows only the four network values
     * and the connection flag.
     */
    @Override
    public String toString() {
        return "WifiBasicInfo{" + "wifiMac=\'" + wifiMac + '\'' + ", wifiName=\'" + wifiName
                + '\''
                + ", wifiSignal=" + wifiSignal + ", wifiChannel=" + wifiChannel + ", isConn =" + isConn + '}';
    }

    /**
     * The fields are declared after the methods; serialization covers all seven, since none is
     * marked transient.
     */
    private String wifiMac;
    private String wifiName;
    private String password;
    private int wifiSignal;
    private int wifiChannel;
    private int list_index;
    private boolean isConn;
}
