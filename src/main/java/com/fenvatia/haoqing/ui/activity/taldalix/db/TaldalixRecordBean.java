/*
 * Stores one ORMLite row in table_65 for a single training record: user, count, creation time,
 * duration, target count, a sync marker and a record type. The two int type constants are the
 * values the type column is meant to hold, a speed record or a wrist training record. Column names
 * are public constants so queries can filter on them, for example by type or sync marker. ORMLite
 * uses the no-argument constructor when reading rows back.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_65")
public class TaldalixRecordBean implements Serializable {

    /**
     * Values for the type field. A row built without setType keeps 0, which matches neither
     * constant.
     */
    public static final int DB_SEPPD_RECORD_TYPE  = 1;
    public static final int DB_WRIST_RECORD_TYPE  = 2;


    /**
     * Column names come from these constants. Changing one makes the field stop matching tables
     * already created.
     */
    public static final String C_ID = "c_01";
    public static final String C_USER_ID = "c_02";
    public static final String C_COUNT = "c_03";
    public static final String C_CREATTIME = "c_04";
    public static final String C_TYPE = "c_05";
    public static final String C_DURATION = "c_06";
    public static final String C_ISSYNC = "c_07";
    public static final String C_TARGETCOUNT = "c_08";

    /**
     * The key is generated on insert and written back into id. A record read back or just created
     * carries its real key.
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private long id;
    /**
     * NOT NULL with a default of 0; an int that was never set is stored as 0.
     */
    @DatabaseField(columnName = C_USER_ID, defaultValue = "0", canBeNull = false)
    private int userId;
    @DatabaseField(columnName = C_COUNT)
    private int count;
    @DatabaseField(columnName = C_CREATTIME)
    private long createTime;
    @DatabaseField(columnName = C_DURATION)
    private int duration;
    @DatabaseField(columnName = C_TARGETCOUNT)
    private int targetCount;

    /**
     * Stored as an int, not a boolean, so any int value is accepted; this class does not limit it
     * to 0 and 1.
     */
    @DatabaseField(columnName = C_ISSYNC)
    private int isSync;

    // 1=> 设置的 速度  记录
    // 2=> 手腕 持续训练 记录
    @DatabaseField(columnName = C_TYPE)
    private int type;


    /**
     * No-argument constructor required by ORMLite to build rows read from the table.
     */
    public TaldalixRecordBean() {
    }


    public long getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getCount() {
        return count;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public int getIsSync() {
        return isSync;
    }

    public int getType() {
        return type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Lists every column value, so a logged record shows its type and sync marker together.
     */
    @Override
    public String toString() {
        return "TaldalixRecordBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", count=" + count +
                ", createTime=" + createTime +
                ", duration=" + duration +
                ", targetCount=" + targetCount +
                ", isSync=" + isSync +
                ", type=" + type +
                '}';
    }
}
