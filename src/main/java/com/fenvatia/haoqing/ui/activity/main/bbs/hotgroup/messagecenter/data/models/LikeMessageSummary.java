/*
 * Single row in table_31 that sums up like notifications: a count, a read flag, the latest
 * LikeMessage and the owning user id. summaryType is the id and defaults to 2. The read, last and
 * user columns are c_05, c_06 and c_07. Neither equals nor toString is overridden.
 */
package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_31")
public class LikeMessageSummary implements Serializable {

    private static final long serialVersionUID = -2288174481370710182L;

    public static final String SUMMARY_TYPE = "c_01", COUNT = "c_02", IS_READ = "c_05",
            LIKE_MESSAGE_KEY = "c_06", CURRENT_USER_ID = "c_07";

    /**
     * Default 2, which matches the type that the LikeMessage constructor sets.
     */
    @DatabaseField(id = true, columnName = SUMMARY_TYPE)
    private int summaryType = 2;

    @DatabaseField(columnName = COUNT)
    private int count;

    @DatabaseField(columnName = IS_READ)
    private boolean isRead;

    /**
     * Stores the LikeMessage's String key; the message, its user and its paste are loaded on read.
     */
    @DatabaseField(canBeNull = true, columnName = LIKE_MESSAGE_KEY, foreign = true, foreignAutoRefresh = true)
    private LikeMessage last;

    @DatabaseField(columnName = CURRENT_USER_ID)

    private int currentUserId = 0;

    public LikeMessageSummary() {
        super();
    }

    public int getCount() {
        return count;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public LikeMessage getLast() {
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

    public void setLast(LikeMessage last) {
        this.last = last;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setSummaryType(int summaryType) {
        this.summaryType = summaryType;
    }
}
