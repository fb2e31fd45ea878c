/*
 * Maps one row of the ORMLite table exercise_advice, holding an activity's id, MET value, name and
 * type with plain accessors.
 */
package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "exercise_advice")
public class ExerciseAdvice {

    /**
     * Column names shared by the annotations below, so a query can refer to the same strings.
     */
    public static final String COLUMN_ID = "id";

    public static final String COLUMN_MET = "met";

    public static final String COLUMN_NAME = "name";

    public static final String COLUMN_TYPE = "type";

    /**
     * generatedId is false and id is not declared, so ORMLite treats this as an ordinary column
     * whose value comes from whoever fills the row. Nothing here makes it unique.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = false)
    public int id;

    @DatabaseField(columnName = COLUMN_MET)
    public float met;

    @DatabaseField(columnName = COLUMN_NAME)
    public String name;

    @DatabaseField(columnName = COLUMN_TYPE)
    public String type;

    public int getId() {
        return this.id;
    }

    public float getMet() {
        return this.met;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMet(float met) {
        this.met = met;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
