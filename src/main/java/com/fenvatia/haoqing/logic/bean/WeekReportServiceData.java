/*
 * Holds a user's weekly body-measurement reports as received in a service response: a list of
 * per-week summaries, each carrying its own list of daily readings. Each ItemsBean can turn itself
 * into a WeekReportTable through toTable, which copies the weekly scalar values one by one. The
 * daily readings are not copied field by field; they are flattened into a single JSON string.
 * Every class here is Serializable, so whole reports can be passed around as one object.
 */
package com.fenvatia.haoqing.logic.bean;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportTable;

import java.io.Serializable;
import java.util.List;

public class WeekReportServiceData implements Serializable {

    /**
     * One entry per reported week. This stays null until setItems is called, so getItems can
     * return null.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One week's summary: start and end weight, the number of days that have readings, and the
     * daily readings behind them.
     */
    public static class ItemsBean implements Serializable {

        private int createTime;
        /**
         * The table form does not keep this list as objects; toTable serializes it to JSON text.
         */
        private List<DailyBean> daily;
        private float endWeight;
        private String period;
        private int periodType;
        private int startDateOfWeek;
        private float startWeight;
        private int userId;
        private int week;
        private int weightDays;
        private int year;

        public int getCreateTime() {
            return createTime;
        }

        public List<DailyBean> getDaily() {
            return daily;
        }

        public float getEndWeight() {
            return endWeight;
        }

        public String getPeriod() {
            return period;
        }

        public int getPeriodType() {
            return periodType;
        }

        public int getStartDateOfWeek() {
            return startDateOfWeek;
        }

        public float getStartWeight() {
            return startWeight;
        }

        public int getUserId() {
            return userId;
        }

        public int getWeek() {
            return week;
        }

        public int getWeightDays() {
            return weightDays;
        }

        public int getYear() {
            return year;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setDaily(List<DailyBean> daily) {
            this.daily = daily;
        }

        public void setEndWeight(float endWeight) {
            this.endWeight = endWeight;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPeriodType(int periodType) {
            this.periodType = periodType;
        }

        public void setStartDateOfWeek(int startDateOfWeek) {
            this.startDateOfWeek = startDateOfWeek;
        }

        public void setStartWeight(float startWeight) {
            this.startWeight = startWeight;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public void setWeightDays(int weightDays) {
            this.weightDays = weightDays;
        }

        public void setYear(int year) {
            this.year = year;
        }

        /**
         * One day's measurements within the week. bmr and protein are held as int, while the other
         * readings are float.
         */
        public static class DailyBean implements Serializable {

            private float bmi;
            private int bmr;
            private int dateNum;
            private float fat;
            private float muscle;
            private int protein;
            private float water;
            private float weight;

            public float getBmi() {
                return bmi;
            }

            public int getBmr() {
                return bmr;
            }

            public int getDateNum() {
                return dateNum;
            }

            public float getFat() {
                return fat;
            }

            public float getMuscle() {
                return muscle;
            }

            public int getProtein() {
                return protein;
            }

            public float getWater() {
                return water;
            }

            public float getWeight() {
                return weight;
            }

            public void setBmi(float bmi) {
                this.bmi = bmi;
            }

            public void setBmr(int bmr) {
                this.bmr = bmr;
            }

            public void setDateNum(int dateNum) {
                this.dateNum = dateNum;
            }

            public void setFat(float fat) {
                this.fat = fat;
            }

            public void setMuscle(float muscle) {
                this.muscle = muscle;
            }

            public void setProtein(int protein) {
                this.protein = protein;
            }

            public void setWater(float water) {
                this.water = water;
            }

            public void setWeight(float weight) {
                this.weight = weight;
            }
        }
        /**
         * Builds a new WeekReportTable on each call, so the caller owns the result. Every scalar
         * field of this week is copied across, and the daily list becomes a single JSON string.
         * Because the table holds text, later changes to this bean's daily list are not seen by a
         * table that was already built.
         */
        public WeekReportTable toTable() {
            WeekReportTable weekReportTable = new WeekReportTable();
            // This reads the field directly while the lines below use getters; both give the same
            // value here.
            weekReportTable.setCreateTime(createTime);
            weekReportTable.setEndWeight(getEndWeight());
            weekReportTable.setPeriod(getPeriod());
            weekReportTable.setPeriodType(getPeriodType());
            weekReportTable.setStartDateOfWeek(getStartDateOfWeek());
            weekReportTable.setStartWeight(getStartWeight());
            weekReportTable.setUserId(getUserId());
            weekReportTable.setWeek(getWeek());
            weekReportTable.setWeightDays(getWeightDays());
            weekReportTable.setYear(getYear());
            // fastjson writes the whole DailyBean list as one JSON text value. Code that reads the
            // table must parse this text back to get the days.
            weekReportTable.setDaily(JSON.toJSONString(daily));
            return weekReportTable;
        }
    }

}
