/*
 * Groups a month of habit data: a minimum day number, entries typed as
 * HabitData.HabitRecentWeekBean, and a list of integer rows, all passed through getters and
 * setters without checks.
 */
package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;
import java.util.List;

public class HabitMonthBean implements Serializable {

    private int minDayNum;
    private List<HabitData.HabitRecentWeekBean> monthList;
    /**
     * rows holds boxed Integer values, so an element can be null, and unboxing a null element
     * throws.
     */
    private List<Integer> rows;

    public int getMinDayNum() {
        return minDayNum;
    }

    public List<HabitData.HabitRecentWeekBean> getMonthList() {
        return monthList;
    }

    public List<Integer> getRows() {
        return rows;
    }

    public void setMinDayNum(int minDayNum) {
        this.minDayNum = minDayNum;
    }

    public void setMonthList(List<HabitData.HabitRecentWeekBean> monthList) {
        this.monthList = monthList;
    }

    public void setRows(List<Integer> rows) {
        this.rows = rows;
    }
}
