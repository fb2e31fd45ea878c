/*
 * Holds one training report as serializable fields with getters and setters, plus two inner types
 * that carry one day's figures: a single one in goodDayReport and a per-day list in
 * userTrainEveryDayCourseReport. The only derived value comes from getDateRange, which reads
 * startDate and endDate as seconds since the epoch and builds a range string from them. Every
 * other accessor just reads or writes its own field. The inner types are non-static, so each of
 * their instances belongs to an enclosing TrainReportBean, and toString descends into both of
 * them.
 */
package com.fenvatia.scale.ui.activity.cydetor.bean;

import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it, and instances serialized before such a change can no longer be
 * read back.
 */
public class TrainReportBean implements Serializable {
    private int averageDay; //平均每日修炼
    private int courseCount; // 修炼总数
    private int coursePer; //  总的数据
    private int dayCount; // 总天数
    /**
     * Seconds since the epoch, not milliseconds: getDateRange multiplies it by 1000 before
     * building a Date.
     */
    private int endDate; //  报告结束时间
    private int fatBurningAvg; // 平均脂肪燃烧
    private int fatBurningCount; //一共燃烧脂肪
    private int userTrainId;
    private String imgUrl;     // 图片url
    private String name;
    private int rank;
    /**
     * Same unit as endDate, and read the same way by getDateRange.
     */
    private int startDate; //  报告开始时间
    private int statuss;
    private int totalDay;
    private int trainDay; //     修炼了多少次
    private int trainId; //     自定义的计划ID
    private int trainTimeAvg; // 平均每日修炼时间
    private int trainTimeCount;
    private int userId;
    /**
     * Starts as null. The getter and setter pass the same list reference in and out, so any change
     * made through either side shows up in this bean.
     */
    private List<UserTrainEveryDayCourseReport> userTrainEveryDayCourseReport; // 每日的修炼情况
    /**
     * Starts as null, in which case toString prints null for it.
     */
    private GoodDayReport goodDayReport;
    private int versionCode;
    private int finishDayCount;  //完成天数
    private int  goal;  //目标天数

    /**
     * Non-static inner class, so creating one needs an enclosing instance (outer.new
     * GoodDayReport()), and Java serialization of it also writes that enclosing TrainReportBean.
     * Its fields match UserTrainEveryDayCourseReport one for one, but the two types cannot be
     * assigned to each other.
     */
    public class GoodDayReport implements Serializable{
        private int dayNum;
        private int fatBurning;
        private int startDate;
        private int statuss;
        private int trainTime;
        private int userTrainId;

        public int getDayNum() {
            return dayNum;
        }

        public int getFatBurning() {
            return fatBurning;
        }

        public int getStartDate() {
            return startDate;
        }

        public int getStatuss() {
            return statuss;
        }

        public int getTrainTime() {
            return trainTime;
        }

        public int getUserTrainId() {
            return userTrainId;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public void setFatBurning(int fatBurning) {
            this.fatBurning = fatBurning;
        }

        public void setStartDate(int startDate) {
            this.startDate = startDate;
        }

        public void setStatuss(int statuss) {
            this.statuss = statuss;
        }

        public void setTrainTime(int trainTime) {
            this.trainTime = trainTime;
        }

        public void setUserTrainId(int userTrainId) {
            this.userTrainId = userTrainId;
        }

        /**
         * Prints every field as a raw int; startDate is not formatted here the way getDateRange
         * formats the outer dates.
         */
        @Override
        public String toString() {
            return "GoodDayReport{" +
                    "dayNum=" + dayNum +
                    ", fatBurning=" + fatBurning +
                    ", startDate=" + startDate +
                    ", statuss=" + statuss +
                    ", trainTime=" + trainTime +
                    ", userTrainId=" + userTrainId +
                    '}';
        }
    }

    public int getAverageDay() {
        return averageDay;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public int getCoursePer() {
        return coursePer;
    }

    /**
     * Each field is multiplied by 1000L so the product is computed as a long; with an int 1000, a
     * value such as 1,700,000,000 seconds would overflow int before reaching Date. Example:
     * startDate 86,400 becomes a Date 86,400,000 ms after the epoch. Both ends go through
     * DateUtils2.h with the same DATE_DOT_YEAR formatter and are joined by " - ". If neither field
     * was ever set, both ends are Date(0).
     */
    public String getDateRange() {
        return DateUtils2.h(new Date(startDate*1000L),
                EnumDateFormatter.DATE_DOT_YEAR.getFormatter()) +
                " - " +
                DateUtils2.h(new Date(endDate*1000L),
                        EnumDateFormatter.DATE_DOT_YEAR.getFormatter());
    }

    public int getDayCount() {
        return dayCount;
    }

    public int getEndDate() {
        return endDate;
    }

    public int getFatBurningAvg() {
        return fatBurningAvg;
    }

    public int getFatBurningCount() {
        return fatBurningCount;
    }

    public int getGoal() {
        return goal;
    }

    public int getUserTrainId() {
        return userTrainId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public int getStartDate() {
        return startDate;
    }

    public int getStatuss() {
        return statuss;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public int getTrainDay() {
        return trainDay;
    }

    public int getTrainId() {
        return trainId;
    }

    public int getTrainTimeAvg() {
        return trainTimeAvg;
    }

    public int getTrainTimeCount() {
        return trainTimeCount;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Returns the stored list itself, not a copy, or null if nothing was set.
     */
    public List<UserTrainEveryDayCourseReport> getUserTrainEveryDayCourseReport() {
        return userTrainEveryDayCourseReport;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setAverageDay(int averageDay) {
        this.averageDay = averageDay;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setCoursePer(int coursePer) {
        this.coursePer = coursePer;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    public void setFatBurningAvg(int fatBurningAvg) {
        this.fatBurningAvg = fatBurningAvg;
    }

    public void setFatBurningCount(int fatBurningCount) {
        this.fatBurningCount = fatBurningCount;
    }

    public int getFinishDayCount() {
        return finishDayCount;
    }

    public void setFinishDayCount(int finishDayCount) {
        this.finishDayCount = finishDayCount;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public void setUserTrainId(int userTrainId) {
        this.userTrainId = userTrainId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public void setTrainDay(int trainDay) {
        this.trainDay = trainDay;
    }

    public void setTrainId(int trainId) {
        this.trainId = trainId;
    }

    public void setTrainTimeAvg(int trainTimeAvg) {
        this.trainTimeAvg = trainTimeAvg;
    }

    public void setTrainTimeCount(int trainTimeCount) {
        this.trainTimeCount = trainTimeCount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Keeps the given reference; later changes the caller makes to that list are seen by this bean
     * and by toString.
     */
    public void setUserTrainEveryDayCourseReport(List<UserTrainEveryDayCourseReport> userTrainEveryDayCourseReport) {
        this.userTrainEveryDayCourseReport = userTrainEveryDayCourseReport;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public GoodDayReport getGoodDayReport() {
        return goodDayReport;
    }

    public void setGoodDayReport(GoodDayReport goodDayReport) {
        this.goodDayReport = goodDayReport;
    }

    /**
     * Renders the nested list and goodDayReport through their own toString methods. A null
     * reference prints as null, and the two String fields are wrapped in single quotes, so a null
     * name prints as 'null'.
     */
    @Override
    public String toString() {
        return "TrainReportBean{" +
                "averageDay=" + averageDay +
                ", courseCount=" + courseCount +
                ", coursePer=" + coursePer +
                ", dayCount=" + dayCount +
                ", endDate=" + endDate +
                ", fatBurningAvg=" + fatBurningAvg +
                ", fatBurningCount=" + fatBurningCount +
                ", userTrainId=" + userTrainId +
                ", imgUrl='" + imgUrl + '\'' +
                ", name='" + name + '\'' +
                ", rank=" + rank +
                ", startDate=" + startDate +
                ", statuss=" + statuss +
                ", totalDay=" + totalDay +
                ", trainDay=" + trainDay +
                ", trainId=" + trainId +
                ", trainTimeAvg=" + trainTimeAvg +
                ", trainTimeCount=" + trainTimeCount +
                ", userId=" + userId +
                ", userTrainEveryDayCourseReport=" + userTrainEveryDayCourseReport +
                ", goodDayReport=" + goodDayReport +
                ", versionCode=" + versionCode +
                ", finishDayCount=" + finishDayCount +
                ", goal=" + goal +
                '}';
    }

    /**
     * One entry of the per-day list. Like GoodDayReport it is a non-static inner class, so each
     * instance holds a reference to its enclosing TrainReportBean, and serializing an entry
     * serializes that bean as well.
     */
    public class UserTrainEveryDayCourseReport implements Serializable {
        private int dayNum; // 第几天
        private int fatBurning; // 燃烧的脂肪
        private int startDate; // 开始时间
        private int statuss;
        private int trainTime; //  修炼时间
        private int userTrainId;

        public int getDayNum() {
            return dayNum;
        }

        public int getFatBurning() {
            return fatBurning;
        }

        public int getStartDate() {
            return startDate;
        }

        public int getStatuss() {
            return statuss;
        }

        public int getTrainTime() {
            return trainTime;
        }

        public int getUserTrainId() {
            return userTrainId;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public void setFatBurning(int fatBurning) {
            this.fatBurning = fatBurning;
        }

        public void setStartDate(int startDate) {
            this.startDate = startDate;
        }

        public void setStatuss(int statuss) {
            this.statuss = statuss;
        }

        public void setTrainTime(int trainTime) {
            this.trainTime = trainTime;
        }

        public void setUserTrainId(int userTrainId) {
            this.userTrainId = userTrainId;
        }

        /**
         * Same layout as GoodDayReport.toString but with a different prefix, which tells the two
         * types apart in logs.
         */
        @Override
        public String toString() {
            return "UserTrainEveryDayCourseReport{" +
                    "dayNum=" + dayNum +
                    ", fatBurning=" + fatBurning +
                    ", startDate=" + startDate +
                    ", statuss=" + statuss +
                    ", trainTime=" + trainTime +
                    ", userTrainId=" + userTrainId +
                    '}';
        }
    }
}
