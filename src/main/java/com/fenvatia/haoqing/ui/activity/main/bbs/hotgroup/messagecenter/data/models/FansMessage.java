/*
 * ORMLite entity for a new-follower notification, stored in table_34. It adds a foreign reference
 * to the follower, kept in column c_01 and loaded in full on read. Unlike Message, equality and
 * hashing use the key and type rather than createTime.
 */
package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.facebook.common.internal.Objects;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_34")
public class FansMessage extends Message implements Serializable {

    private static final long serialVersionUID = 3058124680274468514L;

    public static final String USER_ID = "c_01";


    @DatabaseField(canBeNull = true, columnName = USER_ID, foreign = true, foreignAutoRefresh = true)
    private User usersInfo;

    public FansMessage() {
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

        // Reads the key and type through the Message view of the other object; the null and class
        // checks above guarantee the cast works.
        Message other = (FansMessage) obj;

        // Null-safe comparison. Two fans messages with the same key and type are equal even if
        // their users or times differ.
        return Objects.equal(key, other.getKey()) && Objects.equal(type, other.getType());
    }




    public User getUsersInfo() {
        return usersInfo;
    }




    @Override
    public int hashCode() {

        // Uses the same key and type as equals, so equal messages hash the same.
        return Objects.hashCode(this.key, this.type);
    }



    public void setUsersInfo(User usersInfo) {
        this.usersInfo = usersInfo;
    }



    @Override
    public String toString() {
        return "FansMessage [usersInfo=" + usersInfo + ", key=" + key + ", type=" + type
                + ", createTime=" + createTime + "]";
    }


}
