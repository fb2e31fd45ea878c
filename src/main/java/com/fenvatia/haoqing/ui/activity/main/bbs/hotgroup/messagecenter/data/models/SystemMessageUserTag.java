package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Custom user tag carried by a system message. Keyed by the key of its system message.
 */
@DatabaseTable(tableName = "table_41")
public class SystemMessageUserTag implements Serializable {

    public static final String KEY = "c_01";

    @DatabaseField(columnName = KEY, id = true)
    private String key;

    public SystemMessageUserTag() {
        super();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
