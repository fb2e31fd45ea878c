/*
 * Single row in table_42 that sums up comment notifications: an unread count, a read flag, the
 * latest CommentMessage and the owning user id. summaryType is the table's id and defaults to 4.
 * Because currentUserId is not part of the id, rows for different users with the same summaryType
 * share one id. equals is not overridden, so instances compare by identity.
 */
package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 评论消息总结实体类，用于显示评论信息的概述；
 */
@DatabaseTable(tableName = "table_42")
public class CommentMessageSummary implements Serializable {

    private static final long serialVersionUID = -2288174481370710181L;

    public static final String SUMMARY_TYPE = "c_01", COUNT = "c_02", IS_READ = "c_03", COMMENT_MESSAGE_KEY = "c_04", CURRENT_USER_ID = "c_05";

    /**
     * Default 4 keeps this row apart from the like summary (2) and the fans summary (3), which
     * live in their own tables.
     */
    @DatabaseField(id = true, columnName = SUMMARY_TYPE)
    private int summaryType = 4;

    @DatabaseField(columnName = COUNT)
    private int count;

    @DatabaseField(columnName = IS_READ)
    private boolean isRead;

    /**
     * Holds the latest comment's Message key, a String id; foreignAutoRefresh loads the whole
     * CommentMessage, including its nested user and paste.
     */
    @DatabaseField(canBeNull = true, columnName = COMMENT_MESSAGE_KEY, foreign = true, foreignAutoRefresh = true)
    private CommentMessage last;

    /**
     * Defaults to 0 until a user id is set.
     */
    @DatabaseField(columnName = CURRENT_USER_ID)
    private int currentUserId = 0;

    public CommentMessageSummary() {
        super();
    }

    public int getCount() {
        return count;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public CommentMessage getLast() {
        return last;
    }

    public int getSummaryType() {
        return summaryType;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setLast(CommentMessage last) {
        this.last = last;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setSummaryType(int summaryType) {
        this.summaryType = summaryType;
    }


    /**
     * Prints last through CommentMessage.toString, so the output includes the nested user and
     * paste.
     */
    @Override
    public String toString() {
        return "CommentMessageSummary{" +
                "summaryType=" + summaryType +
                ", count=" + count +
                ", isRead=" + isRead +
                ", last=" + last +
                ", currentUserId=" + currentUserId +
                '}';
    }
}
