/*
 * Describes one ORMLite row of table_102 that holds a user's membership end time, accumulated free
 * days and an extra-arguments string. It has plain getters and setters and is Serializable, so an
 * instance can be written out whole.
 */
package com.fenvatia.haoqing.member;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_102")
public class HQMemberBean implements Serializable {
    /**
     * These constants are also the columnName values in the annotations below, so changing one
     * renames a column in the stored table.
     */
    public static final String C_ID = "c-01";     //	是 int 自动增加ID
    public static final String C_USER_ID = "c-02";// 用户ID
    public static final String C_EXT_ARGS = "c-03";// 扩展字段
    public static final String C_END_TIME = "c-04";// 到期时间
    public static final String C_RECEIVE_DAYS = "c-05";// 累计赠送天数



    /**
     * generatedId makes ORMLite assign id when the row is created, so a new bean does not need
     * setId.
     */
    @DatabaseField(generatedId = true, columnName = C_ID)
    private int id;
    @DatabaseField(columnName = C_USER_ID, defaultValue = "0")
    private int userId;
    @DatabaseField(columnName = C_EXT_ARGS, defaultValue = "")
    private String extArgs;
    @DatabaseField(columnName = C_END_TIME, defaultValue = "0")
    private int endTime; //  到期时间
    @DatabaseField(columnName = C_RECEIVE_DAYS, defaultValue = "0")
    private int freeDays; //  累计赠送天数


    public int getEndTime() {
        return endTime;
    }

    public String getExtArgs() {
        return extArgs;
    }

    public int getFreeDays() {
        return freeDays;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setExtArgs(String extArgs) {
        this.extArgs = extArgs;
    }

    public void setFreeDays(int freeDays) {
        this.freeDays = freeDays;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
