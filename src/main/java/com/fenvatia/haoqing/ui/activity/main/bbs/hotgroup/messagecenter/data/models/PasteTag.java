package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Tag of a post named by a system message. Rows are keyed by id; the message tables refer to it by that id.
 */
@DatabaseTable(tableName = "table_40")
public class PasteTag implements Serializable {

    public static final String ID = "c_01";

    @DatabaseField(columnName = ID, id = true)
    private int id;

    public PasteTag() {
        super();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
