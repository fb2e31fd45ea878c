package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Subject of a post in the message center. Rows are keyed by id; the message tables refer to it by that id.
 */
@DatabaseTable(tableName = "table_39")
public class PasteSubject implements Serializable {

    public static final String ID = "c_01";

    @DatabaseField(columnName = ID, id = true)
    private int id;

    public PasteSubject() {
        super();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
