/*
 * Holds one week of server data in three parts, which EmsManager.getWeekDailyData passes on after
 * unwrapping the response: a Summary of totals, a per-day EmsDailyBean list and a per-training
 * list. All members are plain accessors with no checks or defaults.
 */
package com.fenvatia.haoqing.ems.net;

import java.io.Serializable;
import java.util.List;

/**
 * One week of EMS training from the server: the week's totals, one record per day for the bar
 * chart and the single trainings for the detail list.
 */
public class EmsWeekBean implements Serializable {

    /**
     * All three fields start null and stay null unless set, so readers must check before use.
     */
    private Summary summary;
    private List<EmsDailyBean> daysList;
    private List<EmsDailyBean> detailList;

    public Summary getSummary() {
        return summary;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    public List<EmsDailyBean> getDaysList() {
        return daysList;
    }

    public void setDaysList(List<EmsDailyBean> daysList) {
        this.daysList = daysList;
    }

    public List<EmsDailyBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<EmsDailyBean> detailList) {
        this.detailList = detailList;
    }

    @Override
    public String toString() {
        // The lists print through their elements' toString. EmsDailyBean does not override it, so
        // entries show as class name and hash, not toString2's fields.
        return "EmsWeekBean{summary=" + summary + ", daysList=" + daysList + ", detailList=" + detailList + "}";
    }

    /** Totals of the week: its title, days trained, seconds trained, calories and trainings. */
    public static class Summary implements Serializable {
        private String name;
        private int totalDays;
        private int duration;
        /**
         * An int here, while EmsDailyBean keeps calories as a float, so the week's calorie total
         * carries whole numbers only.
         */
        private int calory;
        private int totalCount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotalDays() {
            return totalDays;
        }

        public void setTotalDays(int totalDays) {
            this.totalDays = totalDays;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getCalory() {
            return calory;
        }

        public void setCalory(int calory) {
            this.calory = calory;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public String toString() {
            return "Summary{name=" + name + ", totalDays=" + totalDays + ", duration=" + duration
                    + ", calory=" + calory + ", totalCount=" + totalCount + "}";
        }
    }
}
