/*
 * Base type for the notification entities. It has no @DatabaseTable of its own; its columns c_30
 * to c_34 are mapped by ORMLite into each subclass's table, with key as the String primary key.
 * Its own equality and hash use only createTime. compareTo orders messages newest first.
 */
package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class Message implements Serializable, Comparable<Message> {

    public static final String KEY = "c_30", TYPE = "c_31", CREATE_TIME = "c_32", CURRENT_USER_ID = "c_33", IS_READ = "c_34";

    /**
     * Primary key of every subclass table; the summary tables' foreign columns store this value.
     */
    @DatabaseField(id = true, columnName = KEY)
    protected String key;

    @DatabaseField(columnName = TYPE)
    protected int type;

    /**
     * Must be non-null for compareTo; equals and hashCode accept null.
     */
    @DatabaseField(columnName = CREATE_TIME)
    protected Date createTime;

    @DatabaseField(columnName = CURRENT_USER_ID)
    private int currentUserId;


    @DatabaseField(columnName = IS_READ)
    private boolean isRead;


    public Message() {
        super();
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Message that = (Message) obj;
        // Null-safe. Two messages of the same class with equal timestamps are equal whatever their
        // keys.
        return Objects.equals(getCreateTime(), that.getCreateTime());
    }

    public Date getCreateTime() {
        return createTime;
    }


    public int getCurrentUserId() {
        return currentUserId;
    }


    public String getKey() {
        return key;
    }


    public int getType() {
        return type;
    }


    @Override
    public int hashCode() {
        // Returns 0 when createTime is null, and stays consistent with equals.
        return Objects.hashCode(createTime);
    }

    public boolean isRead() {
        return isRead;
    }


    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }


    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }


    public void setKey(String key) {
        this.key = key;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public String toString() {
        return "Message [key=" + key + ", type=" + type + ", createTime="
                + createTime + "]";
    }

    /**
     * Sorts in descending time order. Example: if this is at 10:00 and another is at 11:00,
     * another is after this, so the method returns 1 and this sorts behind another. Equal times
     * return 0. A null createTime on either side throws NullPointerException.
     */
    @Override
    public int compareTo(Message another) {
        if (another.getCreateTime().after(this.getCreateTime())) {
            return 1;
        } else if (another.getCreateTime().before(this.getCreateTime())) {
            return -1;
        } else {
            return 0;
        }
    }
}
