/*
 * Holds a list of per-day calorie rows together with a minDayNum value as a serializable bean.
 * Rows compare by dateNum, so sorting a list of them orders it by ascending day number.
 */
package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;
import java.util.List;

public class DietMonthBean implements Serializable {

    private int minDayNum;
    private List<RowsBean> rows;

    public int getMinDayNum() {
        return minDayNum;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setMinDayNum(int minDayNum) {
        this.minDayNum = minDayNum;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable, Comparable<RowsBean> {

        private int calory;
        private int dateNum;
        private int recommendCalory;

        public RowsBean() {

        }

        public int getCalory() {
            return calory;
        }

        public int getDateNum() {
            return dateNum;
        }

        public int getRecommendCalory() {
            return recommendCalory;
        }

        public void setCalory(int calory) {
            this.calory = calory;
        }

        public void setDateNum(int dateNum) {
            this.dateNum = dateNum;
        }

        public void setRecommendCalory(int recommendCalory) {
            this.recommendCalory = recommendCalory;
        }

        @Override
        public int compareTo(RowsBean oRowsBean) {
            // Subtracts the day numbers, so rows for day 5 and day 12 give -7 and day 5 sorts
            // first; equal days give 0.
            return this.dateNum - oRowsBean.dateNum;
        }

        /**
         * Takes dateNum first, then calory and recommendCalory, which is not the field declaration
         * order, so callers must pass arguments in this sequence.
         */
        public RowsBean(int dateNum, int calory, int recommendCalory) {
            this.calory = calory;
            this.dateNum = dateNum;
            this.recommendCalory = recommendCalory;
        }

    }
}
