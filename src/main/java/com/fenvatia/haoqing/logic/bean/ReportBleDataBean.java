/*
 * Holds one Bluetooth connection event for later reporting, stored by ORMLite as a row whose
 * column names are the public CN_ constants. A caller creates a record with the device type, user
 * id and creation time, optionally adding the MAC address and device name. The action, failure
 * reason, retry count, elapsed time and network fields are then filled through setters before the
 * row is saved. The isReprot column holds a report status for each row and can be changed through
 * its setter.
 */
package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 连接埋点
 */
@DatabaseTable(tableName = "table_15")
public class ReportBleDataBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 5508406402327760842L;

    public static final String CN_ID  = "id";
    public static final String CN_USER_ID = "c_01";
    public static final String CN_OPTYPE = "c_02";
    public static final String CN_DEVICE_NO = "c_03";
    public static final String CN_MAC_NO = "c_04";
    public static final String CN_NET = "c_05";
    public static final String CN_CONN_ACTION = "c_06";
    public static final String CN_FAILTYPE = "c_07";
    public static final String CN_RETRY_TIMES = "c_08";
    public static final String CN_CONN_TIME = "c_09";
    public static final String CN_CREATE_TIME = "c_10";
    public static final String CN_DEVICE_UUID = "c_11";
    public static final String CN_ISREPORT = "c_12";


    /**
     * generatedId lets the database assign id on insert; a new object's id stays 0 until ORMLite
     * writes the generated key back after create.
     */
    @DatabaseField(columnName = CN_ID, generatedId = true)
    private long id;

    /**
     * The column default is an empty string, but the Java field stays null until setDeviceUUID is
     * called, because no constructor sets it.
     */
    @DatabaseField(columnName = CN_DEVICE_UUID, defaultValue = "")
    private String deviceUUID; // 设备UUID

    @DatabaseField(columnName = CN_USER_ID, canBeNull = false, defaultValue = "0")
    private int userid; // 用户ID

    @DatabaseField(columnName = CN_OPTYPE, defaultValue = "0")
    private byte optype; // 设备类型

    @DatabaseField(columnName = CN_DEVICE_NO, defaultValue = "")
    private String deviceno; // 蓝牙设备名称

    @DatabaseField(columnName = CN_MAC_NO, defaultValue = "")
    private String macno; // 设备MAC地址

    /**
     * The 0 initialisers here and below match each column's default, so an object built by any
     * constructor already holds the values the table would assume.
     */
    @DatabaseField(columnName = CN_NET, defaultValue = "0")
    private byte net = 0;

    @DatabaseField(columnName = CN_CONN_ACTION, defaultValue = "0")
    private byte action = 0; // 操作动作

    @DatabaseField(columnName = CN_FAILTYPE, defaultValue = "0")
    private short fail = 0; // 设备蓝牙连接失败的原因

    @DatabaseField(columnName = CN_RETRY_TIMES, defaultValue = "0")
    private byte retryno = 0; // 蓝牙连接或重连的第几次

    @DatabaseField(columnName = CN_CONN_TIME, defaultValue = "0")
    private int costtime = 0; // 该次操作耗时

    @DatabaseField(columnName = CN_CREATE_TIME, defaultValue = "0")
    private int ctime = 0; // 创建时间

    @DatabaseField(columnName = CN_ISREPORT, defaultValue = "0")
    private byte isReprot = 0; // 上报状态

    /**
     * Leaves deviceUUID, MAC address and device name null, and every counter and status field at
     * 0.
     */
    public ReportBleDataBean(byte optype, int userid, int ctime) {
        this.optype = optype;
        this.userid = userid;
        this.ctime = ctime;
    }

    /**
     * Same as the three-argument constructor, plus the MAC address and device name; deviceUUID
     * still remains null.
     */
    public ReportBleDataBean(byte optype, int userid, int ctime, String macno, String deviceno) {
        this.optype = optype;
        this.userid = userid;
        this.ctime = ctime;
        this.macno = macno;
        this.deviceno = deviceno;
    }

    /**
     * ORMLite needs a no-argument constructor to instantiate rows when reading the table; the two
     * other constructors suppress the implicit one, so it must be declared explicitly.
     */
    public ReportBleDataBean() {
    }

    public byte getAction() {
        return action;
    }

    public int getCosttime() {
        return costtime;
    }

    public int getCreateTime() {
        return ctime;
    }

    public String getDeviceNo() {
        return deviceno;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public short getFail() {
        return fail;
    }

    public long getId() {
        return id;
    }

    public byte getIsReprot() {
        return isReprot;
    }

    public String getMacNo() {
        return macno;
    }

    /**
     * The byte net value widens to float on return, so a stored 3 comes back as 3.0f, while setNet
     * still takes a byte.
     */
    public float getNet() {
        return net;
    }

    public byte getOptype() {
        return optype;
    }

    public byte getRetryno() {
        return retryno;
    }

    public int getUserId() {
        return userid;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public void setCosttime(int costtime) {
        this.costtime = costtime;
    }

    public void setCreateTime(int ctime) {
        this.ctime = ctime;
    }

    public void setDeviceNo(String deviceno) {
        this.deviceno = deviceno;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setFail(short fail) {
        this.fail = fail;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsReprot(byte isReprot) {
        this.isReprot = isReprot;
    }

    public void setMacNo(String macno) {
        this.macno = macno;
    }

    public void setNet(byte net) {
        this.net = net;
    }

    public void setOptype(byte optype) {
        this.optype = optype;
    }

    public void setRetryno(byte retryno) {
        this.retryno = retryno;
    }

    public void setUserId(int userid) {
        this.userid = userid;
    }
}
