/*
 * Holds one firmware upgrade record for serialization: a hex file URL, its MD5, an integer
 * version, a description, a local path, an id and an update flag. The class only stores and
 * returns these values and checks none of them.
 */
package com.fenvatia.haoqing.logic.taldalix.upgrade;

import java.io.Serializable;

/**
 * oriori升级实体
 */
public class TaldalixUpgradeBean implements Serializable, Cloneable {
    private String hexFileUrl;
    private String fileMD5;
    private int updateVer;
    private String upgradeDesc;
    /**
     * Read through isUpdate() and written through setUpdate(), not through a getter and setter
     * named after the field.
     */
    private boolean isUpdate;
    private String path;

    /**
     * Left at 0 until setId is called, and not included in toString.
     */
    private int id;

    public String getFileMD5() {
        return fileMD5;
    }

    public String getHexFileUrl() {
        return hexFileUrl;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getUpdateVer() {
        return updateVer;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public void setHexFileUrl(String hexFileUrl) {
        this.hexFileUrl = hexFileUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public void setUpdateVer(int updateVer) {
        this.updateVer = updateVer;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    /**
     * Produces the class name followed by each field except id as name=value, with the strings
     * quoted.
     */
    @Override
    public String toString() {
        return "TaldalixUpgradeBean{" +
                "hexFileUrl='" + hexFileUrl + '\'' +
                ", fileMD5='" + fileMD5 + '\'' +
                ", updateVer=" + updateVer +
                ", upgradeDesc='" + upgradeDesc + '\'' +
                ", isUpdate=" + isUpdate +
                ", path='" + path + '\'' +
                '}';
    }
}
