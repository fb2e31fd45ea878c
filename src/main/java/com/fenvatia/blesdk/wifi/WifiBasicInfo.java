/*
 * Serializable description of one Wi-Fi network: its MAC, name, signal strength, channel, an
 * optional password, its position in a list, and a connected flag. The four-argument constructor
 * fills in the scan fields. The password, list index and connected flag are set afterwards through
 * setters. toString prints MAC, name, signal, channel and the connected flag, but leaves out the
 * password and list index, so logging an instance does not expose the password.
 */
package com.fenvatia.blesdk.wifi;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and changing the
 * fields breaks reading of older serialized instances.
 */
public class WifiBasicInfo implements Serializable{
	private int list_index;
	/**
	 * wifi的MAc
	 */
	private String wifiMac;
	/**
	 * wifi的名称
	 */
	private String wifiName;
	/**
	 * wifi的信号强度
	 */
	private int wifiSignal;
	/**
	 * wifi的密码
	 */
	private String password;
	/**
	 * wifi的信道
	 */
	private int wifiChannel;

	/**
	 * false until setIsConn is called, including after either constructor.
	 */
	private boolean isConn;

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

	public void setIsConn(boolean isConn) {
		this.isConn = isConn;
	}

	public void setList_index(int list_index) {
        this.list_index = list_index;
    }

    /**
     * 请为该Wifi设置密码
     * @param password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setWifiChannel(int wifiChannel) {
        this.wifiChannel = wifiChannel;
    }

    public WifiBasicInfo(String wifiMac, String wifiName, int wifiSignal, int wifiChannel) {
        this.wifiMac = wifiMac;
        this.wifiName = wifiName;
        this.wifiSignal = wifiSignal;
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

	@Override
	public String toString() {
		return "WifiBasicInfo{" +
				"wifiMac='" + wifiMac + '\'' +
				", wifiName='" + wifiName + '\'' +
				", wifiSignal=" + wifiSignal +
				", wifiChannel=" + wifiChannel +
				", isConn =" + isConn +
				'}';
	}

    /**
     * Leaves every string null and every number 0, so the setters must fill in the fields.
     */
    public WifiBasicInfo() {

    }
}
