/*
 * Holds one training camp's detail as a serializable bean: plain fields with getters and setters,
 * a nested TrainDataBean of summary counts, and a few derived views. Most accessors pass fields
 * through unchanged. The exceptions are the two list getters, which return a fresh empty ArrayList
 * when their field is null; getAverageDayMinute, which turns averageDay into a whole-number
 * string; and getDateRange, which formats startDate and endDate as epoch seconds. No method checks
 * fields against each other, so setters can be called in any order and every value is stored as
 * given.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean;

import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;

/**
 * Serializable lets Java serialization write the whole object graph, so the nested TrainDataBean
 * and each element of the CourseEveryDayBean list must be serializable too, or writing throws
 * NotSerializableException.
 */
public class TrainDetailBean implements Serializable {
    /**
     * Read unchanged by getAverageDay and in whole sixtieths by getAverageDayMinute.
     */
    private int averageDay;
    /**
     * endDate and startDate are ints that getDateRange reads as seconds since the epoch, so they
     * top out at 2,147,483,647 seconds.
     */
    private int endDate;
    private int trainId;
    private String subTitle;
    private int userTrainId;
    private String imgUrl;
    private String name;
    private String desc;
    private int startDate;
    private int statuss;
    private int totalDay;
    private int trainDay;
    private String uuid;
    /**
     * May be left null by whoever fills the bean; getUserTrainEveryCourseList hides that behind an
     * empty list.
     */
    private List<CourseEveryDayBean> userTrainEveryCourseList;
    private TrainDataBean trainData;
    private int versionCode;

    private int durationEachTrain;//每次训练时长
    private int estimatedBurn;//预估消耗
    private int goal;//目的
    private int isAddRuning;//是否运动
    private int sportRate;//运动强度

    private List<String> showGoals; // 训练营目标

    private int sportDaysEachWeek;
    private int allowSkipCount;// 默认 停留总次数
    private String fitPerson;
    private String notice;

    /**
     * Nothing here keeps skipRemainCount at or below allowSkipCount, or askLeaveRemainCount above
     * zero; each is stored exactly as set.
     */
    private int skipRemainCount; // 可用停留次数
    private int askLeaveRemainCount; // 可用请假天数

    private List<Integer> abrosiaDates; // 缺勤天数的时间戳

    /**
     * Non-static inner class, so each instance keeps a hidden reference to the TrainDetailBean
     * that created it and is built as outer.new TrainDataBean(). Serializing one also writes that
     * enclosing bean. Averages and totals are stored as set, not computed from one another.
     */
    public class TrainDataBean implements Serializable {
        private int courseCount; // 训练课程总数
        private int courseFinPer; // 训练课程完成度
        private int fatBurningAvg; // 平均燃脂时长
        private int fatBurningCount; // 总燃脂时长
        private int finishDayCount; // 训练营完成天数
        private int trainCount; // 训练天数
        private int trainTimeAvg; // 平均训练时长
        private int trainTimeCount; // 总训练时长


        public int getCourseCount() {
            return courseCount;
        }

        public int getCourseFinPer() {
            return courseFinPer;
        }

        public int getFatBurningAvg() {
            return fatBurningAvg;
        }

        public int getFatBurningCount() {
            return fatBurningCount;
        }

        public int getFinishDayCount() {
            return finishDayCount;
        }

        public int getTrainCount() {
            return trainCount;
        }

        public int getTrainTimeAvg() {
            return trainTimeAvg;
        }

        public int getTrainTimeCount() {
            return trainTimeCount;
        }


        public void setCourseCount(int courseCount) {
            this.courseCount = courseCount;
        }

        public void setCourseFinPer(int courseFinPer) {
            this.courseFinPer = courseFinPer;
        }

        public void setFatBurningAvg(int fatBurningAvg) {
            this.fatBurningAvg = fatBurningAvg;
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

        public void setTrainTimeAvg(int trainTimeAvg) {
            this.trainTimeAvg = trainTimeAvg;
        }

        public void setTrainTimeCount(int trainTimeCount) {
            this.trainTimeCount = trainTimeCount;
        }

        @Override
        public String toString() {
            return "TrainDataBean{" +
                    "trainCount=" + trainCount +
                    ", courseCount=" + courseCount +
                    ", trainTimeCount=" + trainTimeCount +
                    ", trainTimeAvg=" + trainTimeAvg +
                    ", fatBurningCount=" + fatBurningCount +
                    ", fatBurningAvg=" + fatBurningAvg +
                    ", courseFinPer=" + courseFinPer +
                    ", finishDayCount=" + finishDayCount +
                    '}';
        }
    }

    /**
     * When the field is null this returns a new, unattached empty list, so callers can iterate
     * without a null check. Anything they add to that list is not stored in the bean;
     * setAbrosiaDates is needed to keep values.
     */
    public List<Integer> getAbrosiaDates() {
        return abrosiaDates == null ? new ArrayList<>() : abrosiaDates;
    }

    public void setAbrosiaDates(List<Integer> abrosiaDates) {
        this.abrosiaDates = abrosiaDates;
    }

    public int getAllowSkipCount() {
        return allowSkipCount;
    }

    public void setAllowSkipCount(int allowSkipCount) {
        this.allowSkipCount = allowSkipCount;
    }

    public int getSkipRemainCount() {
        return skipRemainCount;
    }

    public void setSkipRemainCount(int skipRemainCount) {
        this.skipRemainCount = skipRemainCount;
    }

    public int getAskLeaveRemainCount() {
        return askLeaveRemainCount;
    }

    public void setAskLeaveRemainCount(int askLeaveRemainCount) {
        this.askLeaveRemainCount = askLeaveRemainCount;
    }

    public int getEstimatedBurn() {
        return estimatedBurn;
    }

    public String getFitPerson() {
        return fitPerson;
    }

    public void setFitPerson(String fitPerson) {
        this.fitPerson = fitPerson;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setEstimatedBurn(int estimatedBurn) {
        this.estimatedBurn = estimatedBurn;
    }

    public int getAverageDay() {
        return averageDay;
    }

    /**
     * Unlike the two list getters that substitute an empty list, this returns the field as is and
     * can return null.
     */
    public List<String> getShowGoals() {
        return showGoals;
    }

    public void setShowGoals(List<String> showGoals) {
        this.showGoals = showGoals;
    }

    /**
     * Integer division by 60 drops the remainder, and the result is returned as text: averageDay
     * 150 gives "2", 59 gives "0", and -90 gives "-1" because Java truncates toward zero.
     */
    public String getAverageDayMinute() {
        return String.valueOf(averageDay / 60);
    }


    public void setAverageDay(int averageDay) {
        this.averageDay = averageDay;
    }

    public int getEndDate() {
        return endDate;
    }


    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    public int getTrainId() {
        return trainId;
    }

    public void setTrainId(int trainId) {
        this.trainId = trainId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStartDate() {
        return startDate;
    }

    /**
     * Each int is multiplied by 1000L, so the product is computed as a long; with int arithmetic a
     * value such as 1,700,000,000 would overflow before reaching Date. Both ends use the same
     * DATE_DOT_YEAR formatter and are joined with " - ". Zero dates are not skipped, so an unset
     * bean formats the epoch instant on both sides.
     */
    public String getDateRange(){
        Date startDay = new Date(startDate * 1000L);
        Date endDay = new Date(endDate * 1000L);

        String dateRange = DateUtils2.formatWithPattern(startDay, EnumDateFormatter.DATE_DOT_YEAR.getFormatter()) + " - "
                + DateUtils2.formatWithPattern(endDay, EnumDateFormatter.DATE_DOT_YEAR.getFormatter());

        return dateRange;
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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<CourseEveryDayBean> getUserTrainEveryCourseList() {
        return userTrainEveryCourseList == null ? new ArrayList<>() : userTrainEveryCourseList;
    }

    public void setUserTrainEveryCourseList(List<CourseEveryDayBean> userTrainEveryCourseList) {
        this.userTrainEveryCourseList = userTrainEveryCourseList;
    }

    public TrainDataBean getTrainData() {
        return trainData;
    }

    public void setTrainData(TrainDataBean trainData) {
        this.trainData = trainData;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getSportDaysEachWeek() {
        return sportDaysEachWeek;
    }

    public void setSportDaysEachWeek(int sportDaysEachWeek) {
        this.sportDaysEachWeek = sportDaysEachWeek;
    }

    public int getDurationEachTrain() {
        return durationEachTrain;
    }

    public void setDurationEachTrain(int durationEachTrain) {
        this.durationEachTrain = durationEachTrain;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public int getIsAddRuning() {
        return isAddRuning;
    }

    public void setIsAddRuning(int isAddRuning) {
        this.isAddRuning = isAddRuning;
    }



    public int getSportRate() {
        return sportRate;
    }

    public void setSportRate(int sportRate) {
        this.sportRate = sportRate;
    }

    /**
     * The askLeaveRemainCount value is printed under the label leaveRemainCount, and trainOrigin
     * is not printed. trainData and the lists print through their own toString, or as null.
     */
    @Override
    public String toString() {
        return "TrainDetailBean{" +
                "averageDay=" + averageDay +
                ", endDate=" + endDate +
                ", trainId=" + trainId +
                ", subTitle='" + subTitle + '\'' +
                ", userTrainId=" + userTrainId +
                ", imgUrl='" + imgUrl + '\'' +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", startDate=" + startDate +
                ", statuss=" + statuss +
                ", totalDay=" + totalDay +
                ", trainDay=" + trainDay +
                ", uuid='" + uuid + '\'' +
                ", userTrainEveryCourseList=" + userTrainEveryCourseList +
                ", trainData=" + trainData +
                ", versionCode=" + versionCode +
                ", durationEachTrain=" + durationEachTrain +
                ", estimatedBurn=" + estimatedBurn +
                ", goal=" + goal +
                ", isAddRuning=" + isAddRuning +
                ", sportRate=" + sportRate +
                ", showGoals=" + showGoals +
                ", sportDaysEachWeek=" + sportDaysEachWeek +
                ", allowSkipCount=" + allowSkipCount +
                ", fitPerson='" + fitPerson + '\'' +
                ", notice='" + notice + '\'' +
                ", skipRemainCount=" + skipRemainCount +
                ", leaveRemainCount=" + askLeaveRemainCount +
                ", abrosiaDates=" +abrosiaDates +
                '}';
    }

    public int getTrainOrigin() {
        return trainOrigin;
    }

    public void setTrainOrigin(int trainOrigin) {
        this.trainOrigin = trainOrigin;
    }

    /**
     * Declared after its accessors, which Java allows; it stays 0 until setTrainOrigin runs.
     */
    private int trainOrigin;

}
