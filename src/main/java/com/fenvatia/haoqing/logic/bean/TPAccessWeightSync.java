/*
 * An ORMLite row in table_14 that links a weight record id to a third-party sync type and a user
 * id, with an access token and a target weight. The database generates the id on insert. The C_
 * constants repeat the column names for building queries, so a column rename must change the
 * annotation and the constant together.
 */
package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@DatabaseTable(tableName = "table_14")
public class TPAccessWeightSync implements Serializable {
    /**
     * These are the five values syncType is meant to take. No code in this class checks stored
     * values against them.
     */
    public static final int TYPE_QQ_HEALTH = 1;
    public static final int TYPE_WEIBO_HEALTH = 2;
    public static final int TYPE_BAIDU_HEALTH = 3;
    public static final int TYPE_kEEP_HEALTH = 4;
    public static final int TYPE_ALISPORT_HEALTH = 5;
    @DatabaseField(generatedId = true, columnName = "c-01")
    private int id;
    @DatabaseField(columnName = "c-02")
    private long weightId;
    @DatabaseField(columnName = "c-03")
    private int syncType;
    @DatabaseField(columnName = "c-04")
    private String userId;
    @DatabaseField(columnName = "c-05")
    private String accessToken;
    @DatabaseField(columnName = "c-06")
    private float targetWeight;
    /**
     * Each string must match the columnName of the annotated field above. Queries that use a
     * mismatched constant would not find the column.
     */
    public static final String C_ID = "c-01";
    public static final String C_WEIGHT_ID = "c-02";
    public static final String C_SYNC_TYPE = "c-03";
    public static final String C_USER_ID = "c-04";
    public static final String C_TOKEN = "c-05";
    public static final String C_TARGETWEIGHT = "c-06";

    /**
     * 第三方类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {

    }

    /**
     * ORMLite needs a no-argument constructor to create objects for rows it reads.
     */
    public TPAccessWeightSync() {
    }

    /**
     * The token stays null, the target weight stays 0, and id stays 0 until the row is inserted.
     */
    public TPAccessWeightSync(long weightId, int syncType, String userId) {
        this.weightId = weightId;
        this.syncType = syncType;
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public int getSyncType() {
        return syncType;
    }

    public float getTargetWeight() {
        return targetWeight;
    }

    /**
     * Reads the accessToken field, which is stored in column c-05.
     */
    public String getToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public long getWeightId() {
        return weightId;
    }

    public void setSyncType(int syncType) {
        this.syncType = syncType;
    }

    public void setTargetWeight(float targetWeight) {
        this.targetWeight = targetWeight;
    }

    public void setToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeightId(long weightId) {
        this.weightId = weightId;
    }
}
