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

    // A community card's user tag (name, icon url, type) as the older version's card beans read it from JSON.
    private String name;
    private String url;
    private int type;

    public UserTags() {
        super();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
