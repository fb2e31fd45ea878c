/*
 * Maps one row of the ORMLite table "table_14", tying a weight record id to a sync type code, a
 * user id, an access token and a target weight. Column names come from the C_ constants, so
 * queries built elsewhere have to use those names rather than field names.
 */
package com.fenvatia.scale.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@DatabaseTable(tableName = "table_14")
public class TPAccessWeightSync implements Serializable {

    /**
     * Five integer codes, 1 through 5; nothing in this class checks syncType against them, so any
     * int can be stored.
     */
    public static final int TYPE_QQ_HEALTH = 1;
    public static final int TYPE_WEIBO_HEALTH = 2;
    public static final int TYPE_BAIDU_HEALTH = 3;
    public static final int TYPE_kEEP_HEALTH = 4;
    public static final int TYPE_ALISPORT_HEALTH = 5;
    public static final String C_ID = "c-01";
    public static final String C_WEIGHT_ID = "c-02";
    public static final String C_SYNC_TYPE = "c-03";
    public static final String C_USER_ID = "c-04";
    public static final String C_TOKEN = "c-05";
    public static final String C_TARGETWEIGHT = "c-06";


    /**
     * ORMLite assigns this id when the row is created. There is no setter, so a fresh object keeps
     * 0 until it is saved.
     */
    @DatabaseField(generatedId = true, columnName =  C_ID)
    private int id;
    
    @DatabaseField(columnName = C_WEIGHT_ID )
    private long weightId;

    @DatabaseField(columnName = C_SYNC_TYPE )
    private int syncType;
    
    @DatabaseField(columnName = C_USER_ID )
    private String userId;

    @DatabaseField(columnName = C_TOKEN)
    private String accessToken;

    @DatabaseField(columnName = C_TARGETWEIGHT)
    private float targetWeight;



    /**
     * SOURCE retention means the compiler discards this annotation, so it never appears in class
     * files or to reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly {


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
     * The token accessors are named getToken and setToken but read and write accessToken, stored
     * in column C_TOKEN.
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

    public void setToken(String token) {
        this.accessToken = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeightId(long weightId) {
        this.weightId = weightId;
    }

    /**
     * ORMLite needs this no-argument constructor to build objects when it reads rows.
     */
    public TPAccessWeightSync() {
        super();
    }
    
    /**
     * Leaves accessToken null and targetWeight 0; set them separately before saving if they are
     * needed.
     */
    public TPAccessWeightSync(long weightId, int syncType, String userId) {
        super();
        this.weightId = weightId;
        this.syncType = syncType;
        this.userId = userId;
    }
}
