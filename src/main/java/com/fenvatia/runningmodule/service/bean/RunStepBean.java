/*
 * Maps one ORMLite table row holding a step figure as a string against an integer date, with an
 * ORMLite-generated id. The column-name constants let queries name the columns without repeating
 * the strings. RunningStepReceiver reads the first row for today's date and parses steps with
 * Integer.parseInt, so stored steps must be a plain decimal integer.
 */
package com.fenvatia.runningmodule.service.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_74")
public class RunStepBean implements Serializable {

    public static final String C_ID = "c_01";
    public static final String C_CURDATE = "c_02";
    public static final String C_STEPS = "c_03";

    @DatabaseField(columnName = C_ID, generatedId = true)
    private int id;
    @DatabaseField(columnName = C_CURDATE)
    private int curDate;
    @DatabaseField(columnName = C_STEPS)
    private String steps;

    public int getCurDate() {
        return curDate;
    }

    public int getId() {
        return id;
    }

    public String getSteps() {
        return steps;
    }

    public void setCurDate(int curDate) {
        this.curDate = curDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    @Override
    public String toString() {
        return "RunStepBean{" +
                "id=" + id +
                ", curDate='" + curDate + '\'' +
                ", steps='" + steps + '\'' +
                '}';
    }
}
