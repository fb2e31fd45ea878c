/*
 * ORMLite table mapping for one offline phone step-count record, also Serializable. Column names
 * are short codes kept in public constants, so queries should use these constants and not the
 * field names.
 */
package com.fenvatia.haoqing.logic.offlinestep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 手机计步离线数据
 */
@DatabaseTable(tableName = "table_85")
public class YmOfflineStep implements Serializable {

    /**
     * Each field's column is set by its constant. Renaming a constant's value changes the stored
     * column and leaves existing rows under the old name.
     */
    public static final String CN_CREATEDATE = "c_04";

    public static final String CN_DATE = "c_08";

    public static final String CN_ID = "c_01";

    public static final String CN_COUNT = "c_02";

    public static final String CN_DISTANCE = "c_03";

    public static final String CN_CALORY = "c_05";

    public static final String CN_STATE = "c_06";

    /**
     * Despite its name, this column stores userId.
     */
    public static final String CN_CREATE_ID = "c_07";

    /**
     * generatedId means the database assigns this on insert and ORMLite writes it back, so a new
     * object keeps a null cid until it is created.
     */
    @DatabaseField(generatedId = true, columnName = CN_ID)
    // 唯一标识
    private Long cid;

    /**
     * The column is declared with default 0, so a row created without a user reads back as user 0.
     */
    @DatabaseField(columnName = CN_CREATE_ID, defaultValue = "0")
    // 用户ID
    private int userId;

    @DatabaseField(columnName = CN_CREATEDATE)
    // 创建日期
    private String createDate;

    @DatabaseField(columnName = CN_COUNT)
    // 走了多少步
    private int count;

    @DatabaseField(columnName = CN_DISTANCE)
    // 距离
    private int distance;

    @DatabaseField(columnName = CN_CALORY)
    // 热量
    private int calory;

    /**
     * The column is declared with default 0, matching the int field's initial value on a fresh
     * object.
     */
    @DatabaseField(columnName = CN_STATE, defaultValue = "0")
    // 状态
    private int state;

    /**
     * Stored as an int, unlike createDate, which is a String.
     */
    @DatabaseField(columnName = CN_DATE)
    // 日期
    private int date;

    public int getCalory() {
        return calory;
    }

    public Long getCid() {
        return cid;
    }

    public int getCount() {
        return count;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getDate() {
        return date;
    }

    public int getDistance() {
        return distance;
    }

    public int getState() {
        return state;
    }

    public int getUserId() {
        return userId;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Prints every persisted field. createDate is wrapped in single quotes, so a null shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "YmOfflineStep{" +
                "cid=" + cid +
                ", userId=" + userId +
                ", createDate='" + createDate + '\'' +
                ", count=" + count +
                ", distance=" + distance +
                ", calory=" + calory +
                ", state=" + state +
                ", date=" + date +
                '}';
    }
}
