/*
 * ORMLite entity in table_37 for the content that a like or comment points to. It is keyed by an
 * int id and stores a thumbnail URL, a title and a short message type. Equality and hashing cover
 * all four fields. The two int constants are declared here, but no code here uses them.
 */
package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.facebook.common.internal.Objects;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_37")
public class Paste implements Serializable {


    private static final long serialVersionUID = -323134383057011620L;


    /**
     * messageType is a short, so comparing it against these int constants widens it to int.
     */
    public static final int CARD = 23, POST = 24;


    public static final String ID = "c_01", SMALL_IMG_URL = "c_02",
            TITLE = "c_03", MESSAGE_TYPE = "c_04";


    /**
     * Primary key; CommentMessage and LikeMessage store this int in their paste columns.
     */
    @DatabaseField(columnName = ID, id = true)
    private int id;


    @DatabaseField(columnName = SMALL_IMG_URL)
    private String smallImgUrl;


    @DatabaseField(columnName = TITLE)
    private String title;


    /**
     * Stored as a short; a value outside the short range must be narrowed before setMessageType is
     * called.
     */
    @DatabaseField(columnName = MESSAGE_TYPE)
    private short messageType;


    public Paste() {
        super();
    }



    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Paste other = (Paste) obj;

        // Null-safe comparison of all four fields, with the numbers boxed. A paste with the same
        // id but a changed title or image URL is not equal to the earlier copy.
        return Objects.equal(id, other.getId())
                && Objects.equal(messageType, other.getMessageType())
                && Objects.equal(smallImgUrl, other.getSmallImgUrl())
                && Objects.equal(title, other.getTitle());
    }


    public int getId() {
        return id;
    }



    public short getMessageType() {
        return messageType;
    }



    public String getSmallImgUrl() {
        return smallImgUrl;
    }



    public String getTitle() {
        return title;
    }



    @Override
    public int hashCode() {

        // Hashes the same four fields that equals compares, so equal pastes hash the same.
        return Objects.hashCode(this.id, this.messageType, this.smallImgUrl, this.title);

    }



    public void setId(int id) {
        this.id = id;
    }



    public void setMessageType(short messageType) {
        this.messageType = messageType;
    }



    public void setSmallImgUrl(String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }



    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public String toString() {
        return "Paste [id=" + id + ", smallImgUrl=" + smallImgUrl + ", title="
                + title + ", messageType=" + messageType + "]";
    }


}
