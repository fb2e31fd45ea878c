/*
 * Holds today's progress for one training plan: the total and trained day counts, the plan id and
 * a version code. It also holds today's figures in UserTrainTodayData and accumulated figures in
 * UserTrainSumData. All accessors store and return values unchanged, so the two nested objects are
 * null until set. Both nested classes are inner rather than static, which ties each instance to an
 * enclosing TodayCydeTorBean.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean;

import java.io.Serializable;

public  class TodayCydeTorBean implements Serializable {


    /**
     * totalDay : 6
     * trainDay : 5
     * userTrainId : 12
     * versionCode : 1
     * userTrainTodayData : {"todayFatBurningCount":0,"todayTrainTimeCount":3123}
     * userTrainSumData : {"fatBurningCount":7754,"finishDayCount":1,"trainCount":4,"trainTimeCount":353146}
     */

    private int totalDay;
    /**
     * trainDay and totalDay are independent ints. Nothing here keeps trainDay at or below totalDay
     * or derives a ratio from them.
     */
    private int trainDay;
    private int userTrainId;
    private int versionCode;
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

    public int getVersionCode() {
        return versionCode;
    }

    public UserTrainTodayData getUserTrainTodayData() {
        return userTrainTodayData;
    }

    public UserTrainSumData getUserTrainSumData() {
        return userTrainSumData;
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

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setUserTrainTodayData(UserTrainTodayData userTrainTodayData) {
        this.userTrainTodayData = userTrainTodayData;
    }

    public void setUserTrainSumData(UserTrainSumData userTrainSumData) {
        this.userTrainSumData = userTrainSumData;
    }

    @Override
    public String toString() {
        // Embeds the nested objects' own toString output, and a nested object that was never set
        // prints as null.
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
     * A non-static inner class. An instance needs an enclosing TodayCydeTorBean, created as
     * outer.new UserTrainTodayData(), and Java serialization writes that outer object with it.
     */
    public  class UserTrainTodayData implements Serializable {
        /**
         * todayFatBurningCount : 0
         * todayTrainTimeCount : 3123
         */

        private int todayFatBurningCount;
        /**
         * todayTrainTimeCount is returned raw, with no minute conversion, unlike
         * HomeTrainBean.UserTrainData.getTrainTimeCountMinute.
         */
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
     * Also an inner class, so the same enclosing-instance rule stated for UserTrainTodayData
     * applies here.
     */
    public  class UserTrainSumData implements Serializable {
        /**
         * fatBurningCount : 7754
         * finishDayCount : 1
         * trainCount : 4
         * trainTimeCount : 353146
         */

        private int fatBurningCount;
        private int finishDayCount;
        private int trainCount;
        /**
         * These accumulated counts are kept as raw ints. For example, trainTimeCount holds 353146
         * in the sample above, and this class has no minute helper for it.
         */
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
