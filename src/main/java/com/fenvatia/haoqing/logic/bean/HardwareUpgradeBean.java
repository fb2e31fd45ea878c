/*
 * Describes one hardware update: the update file's URL, path and checksum, version numbers and a
 * description, plus the device address and the user it belongs to, and state for an update in
 * progress. Only fields that carry a column annotation are stored in a local table through
 * ORMLite. The device name and address for the update, the sign and both flags live only in
 * memory. The server's id arrives under the JSON key id and is stored apart from the generated
 * local id.
 */
package com.fenvatia.haoqing.logic.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_71")
public class HardwareUpgradeBean implements Serializable, Cloneable {
    /**
     * Column names referenced by the annotations. Renaming one changes the column that field is
     * stored in.
     */
    public static final String C_ID = "c_01";
    public static final String C_USER_ID = "c_02";
    public static final String C_MAC = "c_03";
    public static final String C_TYPE = "c_04";
    public static final String C_FILEURL = "c_05";
    public static final String C_FILEMD5 = "c_06";
    public static final String C_UPDATEVER = "c_07";
    public static final String C_UPDATEDESC = "c_08";
    public static final String C_UPDATE_TYEP = "c_09";
    public static final String C_FILEPATH = "c_10";
    public static final String C_P_ID = "c_11";
    public static final String C_HARDWAREVER = "c_12";
    private String dfudevicename;
    private String dfumac;
    /**
     * Stored as text, and nothing in this class compares it with a file.
     */
    @DatabaseField(columnName = C_FILEMD5)
    private String fileMD5;
    @DatabaseField(columnName = C_HARDWAREVER)
    private int hardwareVer;
    @DatabaseField(columnName = C_FILEURL)
    private String hexFileUrl;
    /**
     * Not persisted, so after a row is read back this flag and isUpdate start as false.
     */
    private boolean isDfuFail;
    private boolean isUpdate;
    /**
     * ORMLite generates this row id on insert. It is separate from pid, which holds the id read
     * from JSON.
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private int localid;
    @DatabaseField(columnName = C_MAC)
    private String mac;
    @DatabaseField(columnName = C_FILEPATH)
    private String path;
    /**
     * fastjson maps the JSON key id onto this field, and ORMLite stores it in its own column, so
     * the server id and localid are kept apart.
     */
    @JSONField(name = "id")
    @DatabaseField(columnName = C_P_ID)
    private int pid;
    private String sign;
    /**
     * A plain int with no range check, like updateVer and hardwareVer, so any value is stored.
     */
    @DatabaseField(columnName = C_UPDATE_TYEP)
    private int updateType;
    @DatabaseField(columnName = C_UPDATEVER)
    private int updateVer;
    @DatabaseField(columnName = C_UPDATEDESC)
    private String upgradeDesc;
    /**
     * The column default is 0, which matches the Java default.
     */
    @DatabaseField(columnName = C_USER_ID, defaultValue = "0")
    private int userid;

    public String getDfudevicename() {
        return this.dfudevicename;
    }

    public String getDfumac() {
        return this.dfumac;
    }

    public String getFileMD5() {
        return this.fileMD5;
    }

    public int getHardwareVer() {
        return this.hardwareVer;
    }

    public String getHexFileUrl() {
        return this.hexFileUrl;
    }

    public int getLocalid() {
        return this.localid;
    }

    public String getMac() {
        return this.mac;
    }

    public String getPath() {
        return this.path;
    }

    public int getPid() {
        return this.pid;
    }

    public String getSign() {
        return this.sign;
    }

    public int getUpdateType() {
        return this.updateType;
    }

    public int getUpdateVer() {
        return this.updateVer;
    }

    public String getUpgradeDesc() {
        return this.upgradeDesc;
    }

    public int getUserid() {
        return this.userid;
    }

    public boolean isDfuFail() {
        return this.isDfuFail;
    }

    public boolean isUpdate() {
        return this.isUpdate;
    }

    public void setDfuFail(boolean isDfuFail) {
        this.isDfuFail = isDfuFail;
    }

    public void setDfudevicename(String dfudevicename) {
        this.dfudevicename = dfudevicename;
    }

    public void setDfumac(String dfumac) {
        this.dfumac = dfumac;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public void setHardwareVer(int hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public void setHexFileUrl(String hexFileUrl) {
        this.hexFileUrl = hexFileUrl;
    }

    public void setLocalid(int localid) {
        this.localid = localid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setUpdateVer(int updateVer) {
        this.updateVer = updateVer;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Prints all sixteen fields, persisted or not.
        return "HardwareUpgradeBean{hexFileUrl='" + this.hexFileUrl + "', fileMD5='" + this.fileMD5 + "', updateVer=" + this.updateVer + ", upgradeDesc='" + this.upgradeDesc + "', updateType=" + this.updateType + ", path='" + this.path + "', localid=" + this.localid + ", userid=" + this.userid + ", mac='" + this.mac + "', pid=" + this.pid + ", hardwareVer=" + this.hardwareVer + ", sign='" + this.sign + "', isUpdate=" + this.isUpdate + ", dfumac='" + this.dfumac + "', dfudevicename='" + this.dfudevicename + "', isDfuFail=" + this.isDfuFail + '}';
    }
}
