/*
 * An ORMLite row and fastjson bean for one period, holding its start and end, sync and delete
 * flags, and an ignore state. Setters fill it from the database or from JSON; getPeriodDays
 * computes its length rather than reading a stored one. compareTo orders records by start, and
 * toNewRecordBean makes a detached copy that keeps the same row id.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.db;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import app.date.DateUtils2;

/**
 * Table and column names are opaque codes, so the CN_* constants let queries refer to columns
 * without repeating the literal strings.
 */
@DatabaseTable(tableName = "table_63")
public class MenstruationRecord implements Serializable, Comparable<MenstruationRecord> {
    public static final String CN_ID = "c_00";
    public static final String CN_RECORD_ID = "c_01";
    public static final String CN_USER_ID = "c_02";
    public static final String CN_STARTTIME = "c_03";
    public static final String CN_ENDTTIME = "c_04";
    public static final String CN_CREATETIME = "c_05";
    public static final String CN_UPDATETTIME = "c_06";
    public static final String CN_ISSYNC = "c_07";
    public static final String CN_ISDELECT = "c_08";
    public static final String CN_IS_IGNORE_STATE = "c_09";

    /**
     * Boxed Long because ORMLite fills the generated id on insert; a record not yet stored has no
     * id here.
     */
    @DatabaseField(columnName = CN_ID, generatedId = true)
    private Long cid;
    @JSONField(name = "userId")
    @DatabaseField(columnName = CN_USER_ID, defaultValue = "0")
    private int userId;
    /**
     * The server's id, kept apart from the local cid and sent as "id" in JSON; it stays 0 until
     * one is assigned.
     */
    @JSONField(name = "id")
    @DatabaseField(columnName = CN_RECORD_ID, defaultValue = "0")
    private int recordId = 0;
    @JSONField(name = "startDate")
    @DatabaseField(columnName = CN_STARTTIME, defaultValue = "0")
    private int startTime;
    /**
     * An endTime of 0 means the period has not ended; isEnd and getPeriodDays both test for that.
     */
    @JSONField(name = "endDate")
    @DatabaseField(columnName = CN_ENDTTIME, defaultValue = "0")
    private int endTime;
    @DatabaseField(columnName = CN_CREATETIME)
    private int createTime;
    @DatabaseField(columnName = CN_UPDATETTIME)
    private int updateTime;
    @DatabaseField(columnName = CN_ISSYNC)
    private int isSync = 0;
    @DatabaseField(columnName = CN_ISDELECT)
    private int isDelect = 0;
    /**
     * Has neither a column nor a JSON name, so it is never stored in the table, and getPeriodDays
     * does not read it.
     */
    private int periodDays;
    /**
     * Mapped to the JSON key "ignore" and stored with a default of 0.
     */
    @JSONField(name = "ignore")
    @DatabaseField(columnName = CN_IS_IGNORE_STATE, defaultValue = "0")
    private int ignoreState;

    public Long getCid() {
        return this.cid;
    }

    public int getCreateTime() {
        return this.createTime;
    }

    public int getEndTime() {
        return this.endTime;
    }

    public int getIgnoreState() {
        return this.ignoreState;
    }

    public int getIsDelect() {
        return this.isDelect;
    }

    public int getIsSync() {
        return this.isSync;
    }

    /**
     * An open period (endTime 0) reports a fixed 28; otherwise the count is inclusive, so if
     * daysBetween returns 4 for start and end, the period is 5 days.
     */
    public int getPeriodDays() {
        if (endTime == 0) {
            return 28;
        }
        return DateUtils2.daysBetween(startTime, endTime) + 1;
    }

    public int getRecordId() {
        return this.recordId;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public int getUpdateTime() {
        return this.updateTime;
    }

    public int getUserId() {
        return this.userId;
    }

    /**
     * True once any end has been set, meaning non-zero.
     */
    public boolean isEnd() {
        return endTime != 0;
    }

    public void setCid(final Long cid) {
        this.cid = cid;
    }

    public void setCreateTime(final int createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(final int endTime) {
        this.endTime = endTime;
    }

    public void setIgnoreState(final int ignorState) {
        this.ignoreState = ignorState;
    }

    public void setIsDelect(final int isDelect) {
        this.isDelect = isDelect;
    }

    public void setIsSync(final int isSync) {
        this.isSync = isSync;
    }

    public void setPeriodDays(final int periodDays) {
        this.periodDays = periodDays;
    }

    public void setRecordId(final int recordId) {
        this.recordId = recordId;
    }

    public void setStartTime(final int startTime) {
        this.startTime = startTime;
    }

    public void setUpdateTime(final int updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(final int userId) {
        this.userId = userId;
    }

    /**
     * Copies every field, cid included, so an update or delete made with the copy still targets
     * the same row while the caller's object stays untouched.
     */
    public MenstruationRecord toNewRecordBean() {
        final MenstruationRecord recordBean = new MenstruationRecord();
        recordBean.setCid(this.cid);
        recordBean.setIsSync(this.isSync);
        recordBean.setIsDelect(this.isDelect);
        recordBean.setRecordId(this.recordId);
        recordBean.setEndTime(this.endTime);
        recordBean.setStartTime(this.startTime);
        recordBean.setCreateTime(this.createTime);
        recordBean.setUpdateTime(this.updateTime);
        recordBean.setPeriodDays(this.periodDays);
        recordBean.setUserId(this.userId);
        recordBean.setIgnoreState(this.ignoreState);
        return recordBean;
    }

    @Override
    public String toString() {
        return "MenstruationRecord{" +
                "cid=" + cid +
                ", userId=" + userId +
                ", recordId=" + recordId +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", isSync=" + isSync +
                ", isDelect=" + isDelect +
                ", periodDays=" + periodDays +
                ", ignoreState=" + ignoreState +
                '}';
    }

    /**
     * Sorts ascending by startTime; two records that start at the same time compare as equal.
     */
    @Override
    public int compareTo(@NonNull MenstruationRecord bean) {
        return this.startTime - bean.startTime;
    }
}
