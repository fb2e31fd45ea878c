/*
 * Holds the fields of one upgrade record, namely a hex file URL, an MD5 string, a version number,
 * a description, an update flag, a path and an id, each with a plain getter and setter that store
 * values without any checks.
 */
package com.fenvatia.scale.logic.taldalix.upgrade;

import java.io.Serializable;

/**
 * All fields are strings, ints or booleans, so default serialization covers them; Cloneable lets
 * Object.clone make a shallow field copy, though no public clone is declared here.
 */
public class TaldalixUpgradeBean implements Serializable, Cloneable {
    private String fileMD5;
    private String hexFileUrl;
    private int id;
    private boolean isUpdate;
    private String path;
    private int updateVer;
    private String upgradeDesc;

    public String getFileMD5() {
        return this.fileMD5;
    }

    public String getHexFileUrl() {
        return this.hexFileUrl;
    }

    public int getId() {
        return this.id;
    }

    public String getPath() {
        return this.path;
    }

    public int getUpdateVer() {
        return this.updateVer;
    }

    public String getUpgradeDesc() {
        return this.upgradeDesc;
    }

    public boolean isUpdate() {
        return this.isUpdate;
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

    public void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setUpdateVer(int updateVer) {
        this.updateVer = updateVer;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    @Override
    public String toString() {
        return "TaldalixUpgradeBean{hexFileUrl='" + this.hexFileUrl + "', fileMD5='" + this.fileMD5 + "', updateVer=" + this.updateVer + ", upgradeDesc='" + this.upgradeDesc + "', isUpdate=" + this.isUpdate + ", path='" + this.path + "'}";
    }
}
