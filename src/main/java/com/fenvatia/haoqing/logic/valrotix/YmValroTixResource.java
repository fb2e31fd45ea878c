/*
 * ORMLite table mapping for one downloaded offline web package record. It stores where the package
 * came from, its MD5 and version text, where it was saved locally, its owner and a deletion flag.
 * The class is Serializable, and fastjson can map JSON onto it. Two fields carry an explicit JSON
 * key through @JSONField, and the rest use fastjson's default getter and setter names. Column
 * names are short codes held in constants, so queries should go through those constants.
 */
package com.fenvatia.haoqing.logic.valrotix;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * h5 离线资源信息
 **/

@DatabaseTable(tableName = "table_80")
public class YmValroTixResource implements Serializable {

    public static final String CN_ID = "c_01";

    public static final String CN_URL = "c_02";

    /**
     * MD5
     **/
    public static final String CN_MD5 = "c_03";
    /**
     * These column codes are separate from YmOfflineStep's even where the strings match, because
     * each class maps a different table.
     */
    public static final String CN_CREATE_ID = "c_04";
    public static final String CN_LOCALPATH = "c_05";
    public static final String CN_ISDELECT = "c_06";
    public static final String CN_VERSION = "c_07";

    /**
     * Assigned by the database on insert and written back by ORMLite, so it stays null on an
     * object that has not been created.
     */
    @DatabaseField(generatedId = true, columnName = CN_ID)
    private Long cid;

    @DatabaseField(columnName = CN_VERSION)
    private String digestVer;

    /**
     * 用户ID
     **/
    @JSONField(name = "userId")
    @DatabaseField(columnName = CN_CREATE_ID, defaultValue = "0")
    private int userId;

    /**
     * 是否删除
     **/
    @JSONField(name = "is_del")
    @DatabaseField(columnName = CN_ISDELECT)
    private int isDelect = 0;

    /**
     * 离线包下载url
     **/
    @DatabaseField(columnName = CN_URL)
    private String url;

    /**
     * 离线包md5标志
     **/
    @DatabaseField(columnName = CN_MD5)
    private String md5;

    /**
     * 离线包本地路径
     **/
    @DatabaseField(columnName = CN_LOCALPATH)
    private String path;

    /**
     * Plain accessors. Their names also set the JSON keys for url, md5, path and digestVer.
     */
    public Long getCid() {
        return cid;
    }

    public String getDigestVer() {
        return digestVer;
    }

    public int getIsDelect() {
        return isDelect;
    }

    public String getMd5() {
        return md5;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public int getUserId() {
        return userId;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setDigestVer(String digestVer) {
        this.digestVer = digestVer;
    }

    public void setIsDelect(int isDelect) {
        this.isDelect = isDelect;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Prints every persisted field. The string fields are quoted, so a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "YmValroTixResource{" +
                "cid=" + cid +
                ", digestVer='" + digestVer + '\'' +
                ", userId=" + userId +
                ", isDelect=" + isDelect +
                ", url='" + url + '\'' +
                ", md5='" + md5 + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
