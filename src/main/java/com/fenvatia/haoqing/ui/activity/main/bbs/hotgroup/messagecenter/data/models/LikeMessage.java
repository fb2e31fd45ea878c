/*
 * ORMLite entity for a like notification, stored in table_35. It holds foreign references to the
 * user who liked and the liked paste, both loaded on read. Equality first applies Message.equals,
 * which checks null, class and createTime, and then compares paste and user.
 */
package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Objects;

@DatabaseTable(tableName = "table_35")
public class LikeMessage extends Message implements Serializable {


    private static final long serialVersionUID = 1991327412886667782L;
    public static final String USER_ID = "c_01";
    public static final String PASTE_ID = "c_02";

    @DatabaseField(canBeNull = true, columnName = USER_ID, foreign = true, foreignAutoRefresh = true)
    private User usersInfo;

    @DatabaseField(canBeNull = true, columnName = PASTE_ID, foreign = true, foreignAutoRefresh = true)
    private Paste paste;

    public LikeMessage() {
        super();
        // Each LikeMessage built with this constructor starts with type 2. When ORMLite loads a
        // row, it also uses this constructor and then overwrites type from column c_31.
        setType(2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Message.equals returns false for null or a different class and requires equal
        // createTime, so equal likes must share time, paste and user.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LikeMessage other = (LikeMessage) obj;

        return Objects.equals(paste, other.getPaste())
                && Objects.equals(usersInfo, other.getUsersInfo());
    }


    public Paste getPaste() {
        return paste;
    }

    public User getUsersInfo() {
        return usersInfo;
    }

    @Override
    public int hashCode() {
        // Leaves createTime out of the hash. Since equals requires paste and user to match, equal
        // likes still produce equal hashes.
        return Objects.hash(paste, usersInfo);
    }

    public void setPaste(Paste paste) {
        this.paste = paste;
    }

    public void setUsersInfo(User usersInfo) {
        this.usersInfo = usersInfo;
    }

    @Override
    public String toString() {
        return "LikeMessage [usersInfo=" + usersInfo + ", paste=" + paste + ", key=" + key + ", type="
                + type + ", createTime=" + createTime + "]";
    }


}
