/*
 * Holds one firmware upgrade record: its checksum, download location, id, an update flag, version
 * number, description and a local path, each with a plain getter and setter. The class is
 * Serializable so it can travel whole, and Cloneable, which lets Object.clone copy it field by
 * field.
 */
package com.fenvatia.scale.rope.bean;

import java.io.Serializable;

public class RopeUpgradeBean implements Serializable, Cloneable {
    private String fileMD5;      //固件MD5值
    private String hexFileUrl;   //固件下载地址
    private int id;
    /**
     * The flag starts false. Its accessors are isUpdate and setUpdate, because bean naming drops
     * the "is" prefix.
     */
    private boolean isUpdate = false;
    private int updateVer;     //固件版本号
    private String upgradeDesc;  //升级描述
    private String path;


    @Override
    public String toString() {
        // Prints every field except id. The strings are quoted, so a null shows as 'null'.
        return "RopeUpgradeBean{" +
                "hexFileUrl='" + hexFileUrl + '\'' +
                ", fileMD5='" + fileMD5 + '\'' +
                ", updateVer=" + updateVer +
                ", upgradeDesc='" + upgradeDesc + '\'' +
                ", isUpdate=" + isUpdate +
                ", path='" + path + '\'' +
                '}';
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public String getHexFileUrl() {
        return hexFileUrl;
    }

    public void setHexFileUrl(String hexFileUrl) {
        this.hexFileUrl = hexFileUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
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
}
