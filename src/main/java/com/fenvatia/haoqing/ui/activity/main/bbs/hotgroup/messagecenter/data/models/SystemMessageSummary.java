/*
 * Persists a summary row for system messages: an ORMLite table keyed by summary type that holds a
 * message count, a read flag, the owning user id and a foreign link to a SystemMessage row.
 */
package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_32")
public class SystemMessageSummary implements Serializable {
    private static final long serialVersionUID = -480940021068505184L;
    public static final String SUMMARY_TYPE = "c_01";
    public static final String COUNT = "c_03"; //消息总数
    public static final String IS_READ = "c_04"; //是否已读
    public static final String SYSTEM_FOREIGN_KEY = "c_05";
    public static final String CURRENT_USER_ID = "c_06"; //c_06 登录用户的id

    /**
     * Primary key, defaulting to 1; because it is the id column, each summary type maps to at most
     * one row.
     */
    @DatabaseField(id = true, columnName = SUMMARY_TYPE)
    private int summaryType = 1; //1,处理系统消息
    @DatabaseField(columnName = COUNT)
    private int count;
    @DatabaseField(columnName = IS_READ)
    private boolean isRead;
    /**
     * Stores the referenced SystemMessage's id; foreignAutoRefresh loads that message when the
     * summary is read, and the column may be null.
     */
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true, columnName = SYSTEM_FOREIGN_KEY)
    private SystemMessage last;
    @DatabaseField(columnName = CURRENT_USER_ID)
    private int currentUserId;

    public int getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public int getSummaryType() {
        return summaryType;
    }

    public void setSummaryType(int summaryType) {
        this.summaryType = summaryType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public SystemMessage getLast() {
        return last;
    }

    public void setLast(SystemMessage last) {
        this.last = last;
    }
}
