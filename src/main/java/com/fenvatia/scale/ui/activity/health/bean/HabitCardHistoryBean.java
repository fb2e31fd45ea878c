/*
 * Serializable holder for a check-in history: three counters (total, seriesTotal, currStatus) and
 * a list of rows, each with a dayNum, a status and a punchDay. It only stores what is set on it;
 * no method here derives one value from another.
 */
package com.fenvatia.scale.ui.activity.health.bean;

import java.io.Serializable;
import java.util.List;

public class HabitCardHistoryBean implements Serializable {

    private int total;
    private int seriesTotal;
    private int currStatus;
    /**
     * Null until setRows is called; getRows hands back the same list instance that was set.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSeriesTotal() {
        return seriesTotal;
    }

    public void setSeriesTotal(int seriesTotal) {
        this.seriesTotal = seriesTotal;
    }

    public int getCurrStatus() {
        return currStatus;
    }

    public void setCurrStatus(int currStatus) {
        this.currStatus = currStatus;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable{

        /**
         * Nothing in this class sorts rows or checks dayNum for duplicates.
         */
        private int dayNum;
        private int status;
        private int punchDay;

        public int getDayNum() {
            return dayNum;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPunchDay() {
            return punchDay;
        }

        public void setPunchDay(int punchDay) {
            this.punchDay = punchDay;
        }
    }
}
