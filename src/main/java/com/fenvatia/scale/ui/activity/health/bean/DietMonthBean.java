/*
 * Carries a month of diet data: a minDayNum value plus a list of per-date rows. Each row holds a
 * dateNum with a calory and a recommendCalory figure. Both classes are Serializable, and rows sort
 * by dateNum through compareTo.
 */
package com.fenvatia.scale.ui.activity.health.bean;

import java.io.Serializable;
import java.util.List;

public class DietMonthBean implements Serializable {

    private int minDayNum;
    private List<RowsBean> rows;

    public int getMinDayNum() {
        return minDayNum;
    }

    public void setMinDayNum(int minDayNum) {
        this.minDayNum = minDayNum;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable, Comparable<RowsBean> {

        private int dateNum;
        private int calory;
        private int recommendCalory;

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

        public RowsBean() {

        }

        /**
         * Declaring this constructor removes Java's implicit no-argument one, which is why the
         * empty constructor above is written out.
         */
        public RowsBean(int dateNum, int calory, int recommendCalory) {
            this.dateNum = dateNum;
            this.calory = calory;
            this.recommendCalory = recommendCalory;
        }

        @Override
        public int compareTo(RowsBean o) {
            // Sorts ascending by dateNum: comparing 3 with 5 gives -2, so Collections.sort puts 3
            // first.
            return this.dateNum - o.dateNum;
        }
    }
}
