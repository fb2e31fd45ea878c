/*
 * Carries a habit's check-in history: a current status, two totals and a list of per-day rows,
 * each pairing a day number and punch day with a status. It is plain storage; no method computes
 * the totals or checks them against the rows.
 */
package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;
import java.util.List;

public class HabitCardHistoryBean implements Serializable {

    private int currStatus;
    private int seriesTotal;
    private int total;
    /**
     * rows stays null until setRows is called, so code that iterates it must handle null as well
     * as an empty list.
     */
    private List<RowsBean> rows;

    public int getCurrStatus() {
        return currStatus;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getSeriesTotal() {
        return seriesTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrStatus(int currStatus) {
        this.currStatus = currStatus;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setSeriesTotal(int seriesTotal) {
        this.seriesTotal = seriesTotal;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsBean implements Serializable{

        private int dayNum;
        /**
         * punchDay is an int here, whereas FoodsTypeBean and ExercisesTypeBean hold their punchDay
         * as a long.
         */
        private int punchDay;
        private int status;

        public int getDayNum() {
            return dayNum;
        }

        public int getPunchDay() {
            return punchDay;
        }

        public int getStatus() {
            return status;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public void setPunchDay(int punchDay) {
            this.punchDay = punchDay;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
