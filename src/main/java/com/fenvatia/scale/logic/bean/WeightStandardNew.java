/*
 * Maps one row of the StandardNew table through ORMLite. Each row is a standard entry keyed by
 * type, name and sex and bounded by an integer age range and a float data range, with a title, a
 * brief text and a long text attached. Column names are exposed as public constants that match
 * each field's columnName. All fields are set and read through plain accessors without validation,
 * and toString prints every column.
 */
package com.fenvatia.scale.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 标准表（数据表）
 */
@DatabaseTable(tableName = "StandardNew")
public class WeightStandardNew {
    public static final String ID = "Id";
    public static final String TYPE = "Type";
    public static final String NAME = "Name";
    public static final String SEX = "Sex";
    public static final String START_AGE = "StartAge";
    public static final String END_AGE = "EndAge";

    public static final String START_DATA = "StartData";
    public static final String END_DATA = "EndData";

    public static final String TITLE = "Title";

    public static final String BRIEF_TEXT = "BriefText";
    /**
     * Unlike the other constants, this column name is all upper case (LONGTEXT), so query code
     * must use the constant; the casing differs from the field name longText.
     */
    public static final String LONG_TEXT = "LONGTEXT";

    /**
     * ID
     */
    @DatabaseField(columnName = ID, id = true)
    private int id;

    /**
     * 类型
     */
    @DatabaseField(columnName = TYPE)
    private int type;

    /**
     * Name column stored as a string; it stays null until setName is called.
     */
    @DatabaseField(columnName = NAME)
    private String name;

    /**
     * 性别
     */
    @DatabaseField(columnName = SEX)
    private int sex;
    
    /**
     * 起始年龄。
     */
    @DatabaseField(columnName = START_AGE)
    private int startAge;
    /**
     * 结束年龄。
     */
    @DatabaseField(columnName = END_AGE)
    private int endAge;

    /**
     * 数据范围起点。
     */
    @DatabaseField(columnName = START_DATA)
    private float startData;
    /**
     * 数据范围终点。
     */
    @DatabaseField(columnName = END_DATA)
    private float endData;

    /**
     * Title, brief text and long text are three independent string columns, and none is derived
     * from another.
     */
    @DatabaseField(columnName = TITLE)
    private String title;

    @DatabaseField(columnName = BRIEF_TEXT)
    private String briefText;

    /**
     * Persisted with the same plain string mapping as the other text columns, since the annotation
     * gives no explicit data type.
     */
    @DatabaseField(columnName = LONG_TEXT)
    private String longText;

    public String getBriefText() {
        return briefText;
    }

    public int getEndAge() {
        return endAge;
    }

    public float getEndData() {
        return endData;
    }

    public int getId() {
        return id;
    }

    public String getLongText() {
        return longText;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public int getStartAge() {
        return startAge;
    }

    public float getStartData() {
        return startData;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setBriefText(String briefText) {
        this.briefText = briefText;
    }

    public void setEndAge(int endAge) {
        this.endAge = endAge;
    }

    public void setEndData(float endData) {
        this.endData = endData;
    }

    /**
     * The id is the ORM primary key without generation, so each row needs a distinct
     * caller-assigned value before it is saved.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLongText(String longText) {
        this.longText = longText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStartAge(int startAge) {
        this.startAge = startAge;
    }

    public void setStartData(float startData) {
        this.startData = startData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * String fields are wrapped in single quotes, so an unset one prints as 'null' and stays
     * distinguishable from the numeric fields.
     */
    @Override
    public String toString() {
        return "WeightStandardNew{" +
                "id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", startAge=" + startAge +
                ", endAge=" + endAge +
                ", startData=" + startData +
                ", endData=" + endData +
                ", title='" + title + '\'' +
                ", briefText='" + briefText + '\'' +
                ", longText='" + longText + '\'' +
                '}';
    }
}
