package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_17")
public class UseageAlertBean implements Serializable {
    public static final String CN_SID = "SID";
    /** 自增id*/
    @DatabaseField(columnName = CN_SID, generatedId = true)
    private int sid;
    /**
     * A plain column, separate from the generated sid key. ORMLite does not assign it, so callers
     * set it through setId.
     */
    public static final String CN_ID = "id";
    @DatabaseField(columnName = UseageAlertBean.CN_ID)
    private int id;
    public static final String CN_CONTENT = "content";
    @DatabaseField(columnName = UseageAlertBean.CN_CONTENT)
    private String content;
    public static final String CN_DAY_NUMBER = "day_number";
    @DatabaseField(columnName = UseageAlertBean.CN_DAY_NUMBER)
    private int day_number;

    public static final String CN_SEX = "sex";
    @DatabaseField(columnName = UseageAlertBean.CN_SEX)
    private int sex;

    /**
     * begin_bmi is a double column while end_bmi is an int column. The setters take the same
     * types, so an upper bound passed in must already be a whole number.
     */
    public static final String CN_BEGIN_BMI = "begin_bmi";
    @DatabaseField(columnName = UseageAlertBean.CN_BEGIN_BMI)
    private double begin_bmi;

    public static final String CN_END_BMI = "end_bmi";
    @DatabaseField(columnName = UseageAlertBean.CN_END_BMI)
    private int end_bmi;

    /**
     * The age bounds are plain ints. This class applies no ordering or range check between
     * begin_age and end_age.
     */
    public static final String CN_BEGIN_AGE = "begin_age";
    @DatabaseField(columnName = UseageAlertBean.CN_BEGIN_AGE)
    private int begin_age;

    public static final String CN_END_AGE = "end_age";
    @DatabaseField(columnName = UseageAlertBean.CN_END_AGE)
    private int end_age;


    /**
     * Stored as a free-form string. The class gives it no fixed set of values.
     */
    public static final String CN_TYPE = "type";
    @DatabaseField(columnName = UseageAlertBean.CN_TYPE)
    private String type;

    public static final String CN_SHOW_TIME = "show_time";
    @DatabaseField(columnName = UseageAlertBean.CN_SHOW_TIME)
    private int show_time;

    public int getBegin_age() {
        return begin_age;
    }

    public double getBegin_bmi() {
        return begin_bmi;
    }

    public String getContent() {
        return content;
    }

    public int getDay_number() {
        return day_number;
    }

    public int getEnd_age() {
        return end_age;
    }

    public int getEnd_bmi() {
        return end_bmi;
    }

    public int getId() {
        return id;
    }

    public int getSex() {
        return sex;
    }

    public int getShow_time() {
        return show_time;
    }

    public int getSid() {
        return sid;
    }

    public String getType() {
        return type;
    }

    public void setBegin_age(int begin_age) {
        this.begin_age = begin_age;
    }

    public void setBegin_bmi(double begin_bmi) {
        this.begin_bmi = begin_bmi;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDay_number(int day_number) {
        this.day_number = day_number;
    }

    public void setEnd_age(int end_age) {
        this.end_age = end_age;
    }

    public void setEnd_bmi(int end_bmi) {
        this.end_bmi = end_bmi;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Lists every mapped field except sid. The text is built by plain concatenation, so a null
     * content or type prints as "null".
     */
    @Override
    public String toString() {
        return "UseageAlertBean:[" +
                "id=" + id +
                ",content=" + content +
                ",day_number=" + day_number +
                ",sex=" + sex +
                ",begin_bmi=" + begin_bmi +
                ",end_bmi" + end_bmi +
                ",begin_age=" + begin_age +
                ",end_age=" + end_age +
                ",type" + type +
                ",show_time" + show_time +
                "]";
    }
}
