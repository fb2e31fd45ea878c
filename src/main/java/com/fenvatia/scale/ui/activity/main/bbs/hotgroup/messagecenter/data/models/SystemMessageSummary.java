/*
 * Stores a summary row for system messages: a count, a read flag and a foreign link to the latest
 * SystemMessage, which ORMLite loads together with the summary. summaryType is the primary key and
 * defaults to 1, so a summary saved without setting it uses the system-message type and keeps one
 * row per type.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * <b>类描述：</b> 系统消息提醒摘要<br>
 */
@DatabaseTable(tableName = "table_32")
public class SystemMessageSummary implements Serializable {


    public static final String SUMMARY_TYPE = "c_01";
    /**
     * 统计个数
     */
    public static final String COUNT = "c_03";
    /**
     * 是否已读
     */
    public static final String IS_READ = "c_04";
    /**
     * 关联系统消息的外键
     */
    public static final String SYSTEM_FOREIGN_KEY = "c_05";
    public static final String CURRENT_USER_ID = "c_06";
    private static final long serialVersionUID = -480940021068505184L;
    /**
     * 消息摘要的类型 1 系统消息
     */
    @DatabaseField(columnName = SUMMARY_TYPE, id = true)
    private int summaryType = 1;
    /**
     * 消息摘要统计个数
     */
    @DatabaseField(columnName = COUNT)
    private int count;
    /**
     * 是否已读
     */
    @DatabaseField(columnName = IS_READ)
    private boolean isRead;

    /**
     * 关联本地表
     */
    @DatabaseField(columnName = SYSTEM_FOREIGN_KEY, canBeNull = true, foreign = true, foreignAutoRefresh = true)
    private SystemMessage last;
    /**
     * A plain column, not part of the key, so two users' summaries of the same type share one
     * primary-key value.
     */
    @DatabaseField(columnName = CURRENT_USER_ID)
    private int currentUserId;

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

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * Holds the linked message as ORMLite refreshed it when the summary was queried; it is null
     * when the foreign column is empty.
     */
    public SystemMessage getLast() {
        return last;
    }

    public void setLast(SystemMessage last) {
        this.last = last;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }


}
