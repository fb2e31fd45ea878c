/*
 * Single row in table_30 that sums up follower notifications: a count, a read flag, the latest
 * FansMessage and the owning user id. It has the same shape as the comment summary, but
 * summaryType defaults to 3 and the read, last and user columns are c_04, c_05 and c_06. Neither
 * equals nor toString is overridden.
 */
package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_30")
public class FansMessageSummary implements Serializable {

    private static final long serialVersionUID = 8444814639134398490L;

    public static final String SUMMARY_TYPE = "c_01", COUNT = "c_02", IS_READ = "c_04", FANS_MESSAGE_KEY = "c_05", CURRENT_USER_ID = "c_06";

    /**
     * Default 3 is this summary's id value; only summaryType forms the primary key.
     */
    @DatabaseField(id = true, columnName = SUMMARY_TYPE)
    private int summaryType = 3;

    @DatabaseField(columnName = COUNT)
    private int count;

    @DatabaseField(columnName = IS_READ)
    private boolean isRead;

    /**
     * Stores the FansMessage's String key; the message and its follower are loaded on read.
     */
    @DatabaseField(canBeNull = true, columnName = FANS_MESSAGE_KEY, foreign = true, foreignAutoRefresh = true)
    private FansMessage last;

    /**
     * Stays 0 until a user id is set.
     */
    @DatabaseField(columnName = CURRENT_USER_ID)
    private int currentUserId = 0;

    public FansMessageSummary() {
        super();
    }

    public int getCount() {
        return count;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public FansMessage getLast() {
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

    public void setLast(FansMessage last) {
        this.last = last;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setSummaryType(int summaryType) {
        this.summaryType = summaryType;
    }

}
