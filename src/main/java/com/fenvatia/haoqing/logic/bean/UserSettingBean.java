/*
 * Each instance is one row of the ORMLite table table_103, holding per-user settings. It stores a
 * kg precision value, three on/off switches kept as ints (0 off, 1 on) and several free-form
 * string columns. Column names sit in public C_ constants. userId defaults to 0 and kgPrecision to
 * 1. The switches default to 0 and the string columns to an empty string. The class stores and
 * returns values only, with no checking or parsing.
 */
package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_103")
public class UserSettingBean implements Serializable{
    public static final String C_ID = "c-01";
    @DatabaseField(columnName = UserSettingBean.C_ID,generatedId = true)
    private int id;

    /**
     * Holds the owning user's id, defaulting to 0 when a row is written without one. This class
     * does not link it to UserBase.
     */
    public static final String C_USER_ID = "c-02";
    @DatabaseField(defaultValue = "0",columnName = UserSettingBean.C_USER_ID)
    private int userId;

    /**
     * The constant is named C_PRECISION while the field is kgPrecision. The column default is 1,
     * but a new Java object starts at 0.
     */
    public static final String C_PRECISION = "c-03";
    @DatabaseField(defaultValue = "1",columnName = UserSettingBean.C_PRECISION)
    private int kgPrecision;

    /**
     * Opaque string, default empty. This class never parses it as JSON.
     */
    public static final String C_EXTRA_JSON = "c-04";
    @DatabaseField(defaultValue = "",columnName = C_EXTRA_JSON)
    private String extraJson;

    /**
     * The switch columns are plain ints, so the setters accept values other than 0 and 1 without
     * complaint.
     */
    public static final String C_CONFIG_A = "c-05";
    /**
     * 健康是否写入体重功能，0不开启，1开启，默认0
     */
    @DatabaseField(defaultValue = "0", columnName = UserSettingBean.C_CONFIG_A)
    private int healthWeightWriteSwitch;
    public static final String C_CONFIG_B = "c-06";
    /**
     * 健康是否同步体重功能，0不开启，1开启，默认0
     */
    @DatabaseField(defaultValue = "0", columnName = UserSettingBean.C_CONFIG_B)
    private int healthWeightSyncSwitch;
    public static final String C_CONFIG_C = "c-07";
    /**
     * 健康是否同步运动步数功能，0不开启，1开启，默认0
     */
    @DatabaseField(defaultValue = "0", columnName = UserSettingBean.C_CONFIG_C)
    private int healthStepSyncSwitch;
    /**
     * extraJsonD through extraJsonH are further opaque string columns, each defaulting to an empty
     * string. They are named after columns c-08 through c-12.
     */
    public static final String C_CONFIG_D = "c-08";
    @DatabaseField(defaultValue = "", columnName = UserSettingBean.C_CONFIG_D)
    private String extraJsonD;
    public static final String C_CONFIG_E = "c-09";
    @DatabaseField(defaultValue = "", columnName = UserSettingBean.C_CONFIG_E)
    private String extraJsonE;
    public static final String C_CONFIG_F = "c-10";
    @DatabaseField(defaultValue = "", columnName = UserSettingBean.C_CONFIG_F)
    private String extraJsonF;
    public static final String C_CONFIG_G = "c-11";
    @DatabaseField(defaultValue = "", columnName = UserSettingBean.C_CONFIG_G)
    private String extraJsonG;
    public static final String C_CONFIG_H = "c-12";
    @DatabaseField(defaultValue = "", columnName = UserSettingBean.C_CONFIG_H)
    private String extraJsonH;



    public String getExtraJson() {
        return extraJson;
    }

    public String getExtraJsonD() {
        return extraJsonD;
    }

    public String getExtraJsonE() {
        return extraJsonE;
    }

    public String getExtraJsonF() {
        return extraJsonF;
    }

    public String getExtraJsonG() {
        return extraJsonG;
    }

    public String getExtraJsonH() {
        return extraJsonH;
    }


    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    public void setExtraJsonD(String extraJsonD) {
        this.extraJsonD = extraJsonD;
    }

    public void setExtraJsonE(String extraJsonE) {
        this.extraJsonE = extraJsonE;
    }

    public void setExtraJsonF(String extraJsonF) {
        this.extraJsonF = extraJsonF;
    }

    public void setExtraJsonG(String extraJsonG) {
        this.extraJsonG = extraJsonG;
    }

    public void setExtraJsonH(String extraJsonH) {
        this.extraJsonH = extraJsonH;
    }


    public int getId() {
        return id;
    }

    public int getKgPrecision() {
        return kgPrecision;
    }

    public int getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKgPrecision(int kgPrecision) {
        this.kgPrecision = kgPrecision;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getHealthWeightWriteSwitch() {
        return healthWeightWriteSwitch;
    }

    public int getHealthWeightSyncSwitch() {
        return healthWeightSyncSwitch;
    }

    public int getHealthStepSyncSwitch() {
        return healthStepSyncSwitch;
    }

    public void setHealthWeightWriteSwitch(int healthWeightWriteSwitch) {
        this.healthWeightWriteSwitch = healthWeightWriteSwitch;
    }

    public void setHealthWeightSyncSwitch(int healthWeightSyncSwitch) {
        this.healthWeightSyncSwitch = healthWeightSyncSwitch;
    }

    public void setHealthStepSyncSwitch(int healthStepSyncSwitch) {
        this.healthStepSyncSwitch = healthStepSyncSwitch;
    }
}
