/*
 * Holds a training camp report as a serializable bean: summary totals and averages, a list of
 * per-day records, and one highlighted day, each day record carrying the same six fields in its
 * own nested class. All accessors except getDateRange pass fields through unchanged. getDateRange
 * turns startDate and endDate, read as epoch seconds, into one formatted range string. Nothing
 * computes totals or averages from the daily list; the bean keeps whatever values it is given.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean;

import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;

public class TrainReportBean implements Serializable {

    /**
     * Several of these match fields of TrainDetailBean.TrainDataBean (courseCount, fatBurningAvg,
     * fatBurningCount, trainTimeAvg, trainTimeCount, finishDayCount), but here they sit directly
     * on the report rather than in a nested object.
     */
    private int averageDay;
    private int courseCount;
    /**
     * Stored as given; no code here derives it from courseCount or checks its range.
     */
    private int coursePer;
    private int dayCount;
    private int endDate;
    private int fatBurningAvg;
    private int fatBurningCount;
    private int userTrainId;
    private String imgUrl;
    private String name;
    private int rank;
    private int startDate;
    private int statuss;
    private int totalDay;
    private int trainDay;
    private int trainId;
    private int trainTimeAvg;
    private int trainTimeCount;
    private int userId;
    /**
     * May stay null when never set. Unlike TrainDetailBean's list getter,
     * getUserTrainEveryDayCourseReport returns it without substituting an empty list, so callers
     * must check.
     */
    private List<UserTrainEveryDayCourseReport> userTrainEveryDayCourseReport;
    private GoodDayReport goodDayReport;
    private int versionCode;
    private int finishDayCount;
    private int goal;

    /**
     * Prints every field in declaration order, with the nested list and goodDayReport through
     * their own toString, so the whole report can be logged as one string.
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
     * Non-static inner class, so each instance holds a reference to its enclosing TrainReportBean
     * and must be created as report.new UserTrainEveryDayCourseReport(). Serializing one also
     * writes the enclosing report, which in turn writes the whole list.
     */
    public class UserTrainEveryDayCourseReport implements Serializable{
        /**
         * Inside this class, startDate and statuss refer to its own fields and hide the report's
         * fields of the same names; reaching the outer ones needs TrainReportBean.this.startDate.
         * getDateRange reads only the outer values.
         */
        private int dayNum;
        private int fatBurning;
        private int startDate;
        private int statuss;
        private int trainTime;
        private int userTrainId;

        public int getDayNum() {
            return dayNum;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public int getFatBurning() {
            return fatBurning;
        }

        public void setFatBurning(int fatBurning) {
            this.fatBurning = fatBurning;
        }

        public int getStartDate() {
            return startDate;
        }

        public void setStartDate(int startDate) {
            this.startDate = startDate;
        }

        public int getStatuss() {
            return statuss;
        }

        public void setStatuss(int statuss) {
            this.statuss = statuss;
        }

        public int getTrainTime() {
            return trainTime;
        }

        public void setTrainTime(int trainTime) {
            this.trainTime = trainTime;
        }

        public int getUserTrainId() {
            return userTrainId;
        }

        public void setUserTrainId(int userTrainId) {
            this.userTrainId = userTrainId;
        }

        /**
         * Prints only its own six fields, not the enclosing report.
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

    /**
     * Has the same six fields and accessors as UserTrainEveryDayCourseReport but is a separate
     * type, so a daily list element cannot be assigned to goodDayReport, or back, without copying
     * field by field. It is also non-static and tied to its enclosing report.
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

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public int getFatBurning() {
            return fatBurning;
        }

        public void setFatBurning(int fatBurning) {
            this.fatBurning = fatBurning;
        }

        public int getStartDate() {
            return startDate;
        }

        public void setStartDate(int startDate) {
            this.startDate = startDate;
        }

        public int getStatuss() {
            return statuss;
        }

        public void setStatuss(int statuss) {
            this.statuss = statuss;
        }

        public int getTrainTime() {
            return trainTime;
        }

        public void setTrainTime(int trainTime) {
            this.trainTime = trainTime;
        }

        public int getUserTrainId() {
            return userTrainId;
        }

        public void setUserTrainId(int userTrainId) {
            this.userTrainId = userTrainId;
        }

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

    /**
     * Same steps as TrainDetailBean.getDateRange. Each int is multiplied by 1000L so the product
     * is long: 1,700,000,000 becomes 1,700,000,000,000 milliseconds without int overflow. Both
     * Dates are then formatted with DATE_DOT_YEAR and joined with " - ", and unset dates stay 0
     * and format as the epoch instant.
     */
    public String getDateRange(){
        Date startDay = new Date(startDate * 1000L);
        Date endDay = new Date(endDate * 1000L);

        String dateRange = DateUtils2.formatWithPattern(startDay, EnumDateFormatter.DATE_DOT_YEAR.getFormatter()) + " - "
                + DateUtils2.formatWithPattern(endDay, EnumDateFormatter.DATE_DOT_YEAR.getFormatter());

        return dateRange;
    }

    public void setAverageDay(int averageDay) {
        this.averageDay = averageDay;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public int getCoursePer() {
        return coursePer;
    }

    public void setCoursePer(int coursePer) {
        this.coursePer = coursePer;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getEndDate() {
        return endDate;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    public int getFatBurningAvg() {
        return fatBurningAvg;
    }

    public void setFatBurningAvg(int fatBurningAvg) {
        this.fatBurningAvg = fatBurningAvg;
    }

    public int getFatBurningCount() {
        return fatBurningCount;
    }

    public void setFatBurningCount(int fatBurningCount) {
        this.fatBurningCount = fatBurningCount;
    }

    public int getUserTrainId() {
        return userTrainId;
    }

    public void setUserTrainId(int userTrainId) {
        this.userTrainId = userTrainId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getStartDate() {
        return startDate;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public int getStatuss() {
        return statuss;
    }

    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public int getTrainDay() {
        return trainDay;
    }

    public void setTrainDay(int trainDay) {
        this.trainDay = trainDay;
    }

    public int getTrainId() {
        return trainId;
    }

    public void setTrainId(int trainId) {
        this.trainId = trainId;
    }

    public int getTrainTimeAvg() {
        return trainTimeAvg;
    }

    public void setTrainTimeAvg(int trainTimeAvg) {
        this.trainTimeAvg = trainTimeAvg;
    }

    public int getTrainTimeCount() {
        return trainTimeCount;
    }

    public void setTrainTimeCount(int trainTimeCount) {
        this.trainTimeCount = trainTimeCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<UserTrainEveryDayCourseReport> getUserTrainEveryDayCourseReport() {
        return userTrainEveryDayCourseReport;
    }

    public void setUserTrainEveryDayCourseReport(List<UserTrainEveryDayCourseReport> userTrainEveryDayCourseReport) {
        this.userTrainEveryDayCourseReport = userTrainEveryDayCourseReport;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * goodDayReport may also be null when never set; it is returned without a fallback.
     */
    public GoodDayReport getGoodDayReport() {
        return goodDayReport;
    }

    /**
     * Accepts any GoodDayReport, including one created by a different report; its hidden outer
     * reference still points to that report.
     */
    public void setGoodDayReport(GoodDayReport goodDayReport) {
        this.goodDayReport = goodDayReport;
    }

    public int getFinishDayCount() {
        return finishDayCount;
    }

    public void setFinishDayCount(int finishDayCount) {
        this.finishDayCount = finishDayCount;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }
}
