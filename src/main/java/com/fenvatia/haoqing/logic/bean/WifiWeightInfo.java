package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Weight record received over WiFi, stored in the old table_20. Only the message-center upgrade
 * reads it, to copy its rows into the message center before the table is dropped.
 */
@DatabaseTable(tableName = "table_20")
public class WifiWeightInfo extends WeightInfo {
    /** Key of the weighed user. */
    @DatabaseField(columnName = "c_30", defaultValue = "")
    private String key;

    /** Local card type: 10/11 full body composition, 12-14 weight only. */
    @DatabaseField(columnName = "c_32")
    private int localCardType;

    public String getKey() {
        return key;
    }

    public int getLocalCardType() {
        return localCardType;
    }
}
