/*
 * Describes one firmware upgrade: download URL, file MD5, target version, description, type, local
 * file path and owner. ORMLite maps it to a table, and fastjson reads it from JSON. Eleven fields
 * carry @DatabaseField and are stored. sign, isUpdate, dfumac, dfudevicename and isDfuFail have
 * none, so they live only in memory and in Java serialization. The server's id lands in pid
 * through @JSONField, while localid is the row key the database assigns.
 */
package com.fenvatia.scale.logic.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 硬件版本升级 实体类
 */
@DatabaseTable(tableName = "table_71")
public class HardwareUpgradeBean implements Serializable, Cloneable {

    /**
     * hex文件路径
     */
    public static final String C_FILEPATH = "c_10";

    /**
     * hexMD5
     */
    public static final String C_FILEMD5 = "c_06";

    /**
     * hex文件下载地址
     */
    public static final String C_FILEURL = "c_05";

    /**
     * 升级描述
     */
    public static final String C_UPDATEDESC = "c_08";

    /**
     *  版本号
     */
    public static final String C_UPDATEVER = "c_07";

    /**
     * 升级类型
     */
    public static final String C_UPDATE_TYEP = "c_09";

    /**
     * These values are the stored column names, so changing one points a field at a different
     * column in existing tables.
     */
    public static final String C_ID = "c_01";

    public static final String C_USER_ID = "c_02";

    public static final String C_MAC = "c_03";

    /**
     * 硬件设备类型
     */
    public static final String C_TYPE = "c_04";

    /**
     * Column for pid, which holds the JSON id rather than the local row key.
     */
    public static final String C_P_ID = "c_11";


    public static final String C_HARDWAREVER="c_12";


    /**
     * hex文件下载地址
     */
    @DatabaseField(columnName = C_FILEURL)
    private String hexFileUrl;

    /**
     * 固件HEX文件的MD5
     */
    @DatabaseField(columnName = C_FILEMD5)
    private String fileMD5;

    /**
     *  版本号
     */
    @DatabaseField(columnName = C_UPDATEVER)
    private int updateVer;

    /**
     * 升级描述
     */
    @DatabaseField(columnName = C_UPDATEDESC)
    private String upgradeDesc;

    /**
     *  升级类型
     */
    @DatabaseField(columnName = C_UPDATE_TYEP)
    private int updateType;

    /**
     * Local file path stored in column C_FILEPATH; null until set.
     */
    @DatabaseField(columnName = C_FILEPATH)
    private String path;

    /**
     * Assigned by ORMLite on insert; a new object reads 0 until then.
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private int localid;

    /**
     * The column declares default "0", and in Java the field also starts at 0.
     */
    @DatabaseField(columnName = C_USER_ID, defaultValue = "0")
    private int userid;

    /**
     * MAC address string from column C_MAC; no format check is made.
     */
    @DatabaseField(columnName = C_MAC)
    private String mac;

    /**
     * fastjson fills this from the JSON key "id" and writes it back under that name, so "id" in
     * JSON never reaches localid.
     */
    @JSONField(name = "id")
    @DatabaseField(columnName = C_P_ID)
    private int pid;


    /**
     * Stored as an int alongside updateVer; the class itself compares neither.
     */
    @DatabaseField(columnName = C_HARDWAREVER)
    private int hardwareVer;


    /**
     * 签名
     */
    private String sign;

    /**
     * 是否已升级
     */
    private boolean isUpdate;

    /**
     * DFU升级状态
     */
    private String dfumac;
    private String dfudevicename;

    /**
     * Like the DFU fields above it, this has no column, so it is false again when a row is
     * reloaded from the database.
     */
    private boolean isDfuFail;

    /**
     * No-argument constructor needed by ORMLite to create instances before filling columns.
     */
    public HardwareUpgradeBean() {

    }

    public String getHexFileUrl() {
        return hexFileUrl;
    }

    public void setHexFileUrl(String hexFileUrl) {
        this.hexFileUrl = hexFileUrl;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public int getUpdateVer() {
        return updateVer;
    }

    public void setUpdateVer(int updateVer) {
        this.updateVer = updateVer;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getLocalid() {
        return localid;
    }

    public void setLocalid(int localid) {
        this.localid = localid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getHardwareVer() {
        return hardwareVer;
    }

    public void setHardwareVer(int hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * The accessor pair isUpdate/setUpdate drops the "is" on the setter; the field is not
     * persisted.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public String getDfumac() {
        return dfumac;
    }

    public void setDfumac(String dfumac) {
        this.dfumac = dfumac;
    }

    public String getDfudevicename() {
        return dfudevicename;
    }

    public void setDfudevicename(String dfudevicename) {
        this.dfudevicename = dfudevicename;
    }

    public boolean isDfuFail() {
        return isDfuFail;
    }

    public void setDfuFail(boolean dfuFail) {
        isDfuFail = dfuFail;
    }


    /**
     * Lists all sixteen fields, stored and in-memory alike, the sign included.
     */
    @Override
    public String toString() {
        return "HardwareUpgradeBean{" +
                "hexFileUrl='" + hexFileUrl + '\'' +
                ", fileMD5='" + fileMD5 + '\'' +
                ", updateVer=" + updateVer +
                ", upgradeDesc='" + upgradeDesc + '\'' +
                ", updateType=" + updateType +
                ", path='" + path + '\'' +
                ", localid=" + localid +
                ", userid=" + userid +
                ", mac='" + mac + '\'' +
                ", pid=" + pid +
                ", hardwareVer=" + hardwareVer +
                ", sign='" + sign + '\'' +
                ", isUpdate=" + isUpdate +
                ", dfumac='" + dfumac + '\'' +
                ", dfudevicename='" + dfudevicename + '\'' +
                ", isDfuFail=" + isDfuFail +
                '}';
    }
}
