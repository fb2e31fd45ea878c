package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Tags of a message-center user. Rows are keyed by id; the message tables refer to it by that id.
 */
@DatabaseTable(tableName = "table_43")
public class UserTags implements Serializable {

    public static final String ID = "c_01";

    @DatabaseField(columnName = ID, id = true)
    private int id;

    public UserTags() {
        super();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
