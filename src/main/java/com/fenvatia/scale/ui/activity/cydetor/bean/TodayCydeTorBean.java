/*
 * Carries one training plan's progress for the current day. The outer bean holds the plan-level
 * day counters and ids, a UserTrainTodayData holds today's figures, and a UserTrainSumData holds
 * the running totals. Every class here is a plain mutable holder with no logic: values go in
 * through setters and come out through getters and toString. Both nested objects are returned by
 * reference, so a caller that mutates one changes this bean. All three types implement
 * Serializable, so the whole tree is written as one object graph.
 */
package com.fenvatia.scale.ui.activity.cydetor.bean;

import java.io.Serializable;

public class TodayCydeTorBean implements Serializable {

    /**
     * totalDay and trainDay are independent ints. Nothing here keeps trainDay at or below
     * totalDay, so any such bound must be checked by the code that reads them.
     */
    private int totalDay;
    private int trainDay;
    private int userTrainId;
    private int versionCode;
    /**
     * Either nested object stays null until its setter runs, and its getter returns the field as
     * it is, with no default.
     */
    private UserTrainTodayData userTrainTodayData;
    private UserTrainSumData userTrainSumData;

    public int getTotalDay() {
        return totalDay;
    }

    public int getTrainDay() {
        return trainDay;
    }

    public int getUserTrainId() {
        return userTrainId;
    }

    public UserTrainSumData getUserTrainSumData() {
        return userTrainSumData;
    }

    public UserTrainTodayData getUserTrainTodayData() {
        return userTrainTodayData;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public void setTrainDay(int trainDay) {
        this.trainDay = trainDay;
    }

    public void setUserTrainId(int userTrainId) {
        this.userTrainId = userTrainId;
    }

    public void setUserTrainSumData(UserTrainSumData userTrainSumData) {
        this.userTrainSumData = userTrainSumData;
    }

    public void setUserTrainTodayData(UserTrainTodayData userTrainTodayData) {
        this.userTrainTodayData = userTrainTodayData;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Each nested object is concatenated through its own toString, so a child that was never set
     * prints as the text null instead of throwing.
     */
    @Override
    public String toString() {
        return "TodayCydeTorBean{" +
                "totalDay=" + totalDay +
                ", trainDay=" + trainDay +
                ", userTrainId=" + userTrainId +
                ", versionCode=" + versionCode +
                ", userTrainTodayData=" + userTrainTodayData +
                ", userTrainSumData=" + userTrainSumData +
                '}';
    }

    /**
     * Not static, so each instance holds a hidden reference to an enclosing TodayCydeTorBean.
     * It cannot be created without one, and serializing it also writes that enclosing bean.
     */
    public class UserTrainTodayData implements Serializable{
        /**
         * Both counts are ints that default to 0, so a value that was never set cannot be told
         * apart from a real zero.
         */
        private int todayFatBurningCount;
        private int todayTrainTimeCount;

        public int getTodayFatBurningCount() {
            return todayFatBurningCount;
        }

        public int getTodayTrainTimeCount() {
            return todayTrainTimeCount;
        }

        public void setTodayFatBurningCount(int todayFatBurningCount) {
            this.todayFatBurningCount = todayFatBurningCount;
        }

        public void setTodayTrainTimeCount(int todayTrainTimeCount) {
            this.todayTrainTimeCount = todayTrainTimeCount;
        }

        @Override
        public String toString() {
            return "UserTrainSumData{" +
                    "todayFatBurningCount=" + todayFatBurningCount +
                    ", todayTrainTimeCount=" + todayTrainTimeCount +
                    '}';
        }
    }

    /**
     * This class is inner (non-static) as well, so it also needs an enclosing TodayCydeTorBean to
     * be built. Any of its four counters left unset reads as 0.
     */
    public class UserTrainSumData implements Serializable{

        private int fatBurningCount;
        private int finishDayCount;
        private int trainCount;
        private int trainTimeCount;

        public int getFatBurningCount() {
            return fatBurningCount;
        }

        public int getFinishDayCount() {
            return finishDayCount;
        }

        public int getTrainCount() {
            return trainCount;
        }

        public int getTrainTimeCount() {
            return trainTimeCount;
        }

        public void setFatBurningCount(int fatBurningCount) {
            this.fatBurningCount = fatBurningCount;
        }

        public void setFinishDayCount(int finishDayCount) {
            this.finishDayCount = finishDayCount;
        }

        public void setTrainCount(int trainCount) {
            this.trainCount = trainCount;
        }

        public void setTrainTimeCount(int trainTimeCount) {
            this.trainTimeCount = trainTimeCount;
        }

        @Override
        public String toString() {
            return "UserTrainTodayData{" +
                    "fatBurningCount=" + fatBurningCount +
                    ", finishDayCount=" + finishDayCount +
                    ", trainCount=" + trainCount +
                    ", trainTimeCount=" + trainTimeCount +
                    '}';
        }
    }

}
