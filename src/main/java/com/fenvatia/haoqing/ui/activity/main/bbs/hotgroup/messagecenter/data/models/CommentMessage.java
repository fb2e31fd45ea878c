/*
 * ORMLite entity for a comment notification, stored in table_33. The key, type, time, user and
 * read columns come from Message. It adds the comment text and foreign references to the
 * commenting user and to the paste that was commented on; both references are loaded in full when
 * the row is read. Equality and hashing use only the text, paste and user, not the inherited key
 * or time.
 */
package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.facebook.common.internal.Objects;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 评论消息实体类；
 */
@DatabaseTable(tableName = "table_33")
public class CommentMessage extends Message implements Serializable {


    private static final long serialVersionUID = 2148522224875813585L;


    /**
     * Column names are used by the field annotations below. Note that the user column is c_02 and
     * the content column is c_01.
     */
    public static final String USER_ID = "c_02";

    public static final String CONTENT = "c_01";

    public static final String PASTE_ID = "c_03";


    /**
     * As a foreign field, only the User's id is stored in c_02; foreignAutoRefresh loads the full
     * User whenever a CommentMessage is queried.
     */
    @DatabaseField(canBeNull = true, columnName = USER_ID, foreign = true, foreignAutoRefresh = true)
    private User usersInfo;


    @DatabaseField(columnName = CONTENT)
    private String content;


    /**
     * Stores the Paste's int id in c_03; the Paste row is refreshed on load.
     */
    @DatabaseField(canBeNull = true, columnName = PASTE_ID, foreign = true, foreignAutoRefresh = true)
    private Paste paste;

    public CommentMessage() {
        super();
    }



    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null || getClass() != obj.getClass())
            return false;
        CommentMessage that = (CommentMessage) obj;
        // The comparisons are null-safe. Two comments with the same text, paste and user are equal
        // even if their keys and createTime differ.
        return Objects.equal(content, that.getContent()) &&
                Objects.equal(paste, that.getPaste()) &&
                Objects.equal(usersInfo, that.getUsersInfo());
    }


    public String getContent() {
        return content;
    }


    public Paste getPaste() {
        return paste;
    }


    public User getUsersInfo() {
        return usersInfo;
    }


    @Override
    public int hashCode() {

        // Hashes the same three fields that equals compares, so equal comments always hash the
        // same.
        return Objects.hashCode(content, paste, usersInfo);
    }


    public void setContent(String content) {
        this.content = content;
    }


    public void setPaste(Paste paste) {
        this.paste = paste;
    }


    public void setUsersInfo(User usersInfo) {
        this.usersInfo = usersInfo;
    }


    @Override
    public String toString() {
        return "CommentMessage [content=" + content + ", usersInfo=" + usersInfo + ", paste=" + paste
                + "]";
    }
}
