/*
 * Maps a row of the ORMLite table bmi_percent, which links a sex and a BMI value to a percentage.
 */
package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * BMI评分表
 */
@DatabaseTable(tableName = "bmi_percent")
public class WeightBmiScore {

    /**
     * These column-name constants are used in the field annotations and can be reused by queries,
     * so a column is renamed in one place.
     */
    public static final String BMI_COLUMN = "bmi";
    public static final String SEX_COLUMN = "sex";
    public static final String PERCENT_COLUMN = "percent";

    @DatabaseField(columnName = SEX_COLUMN)
    public int sex;
    @DatabaseField(columnName = BMI_COLUMN)
    public float bmi;
    @DatabaseField(columnName = PERCENT_COLUMN)
    public double percent;

    public float getBmi() {
        return bmi;
    }

    public double getPercent() {
        return percent;
    }

    public int getSex() {
        return sex;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
