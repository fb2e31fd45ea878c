/*
 * Holds the full description of one user's training plan. It covers identity and display text, a
 * start and end pair in seconds since the epoch, day counters, plan settings such as skip and
 * leave allowances, a per-day course list, and aggregate results in a nested TrainDataBean. Most
 * members are plain field accessors, but three kinds of getter derive values. getDateRange turns
 * the two second counts into formatted text, and getAverageDayMinute divides averageDay by 60. The
 * two list getters replace a null field with an empty list. TrainDataBean is an inner class, so
 * each instance is tied to an enclosing TrainDetailBean and is serialized along with it.
 */
package com.fenvatia.scale.ui.activity.cydetor.bean;

import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrainDetailBean implements Serializable {

    private int averageDay;
    /**
     * endDate and startDate count seconds since the Unix epoch, because getDateRange multiplies
     * each by 1000 to build a Date. As ints they cannot go past 2,147,483,647 seconds.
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
     * This list may be null if it was never set. Read it through getUserTrainEveryCourseList to
     * get an empty list instead.
     */
    private List<CourseEveryDayBean> userTrainEveryCourseList;
    private TrainDataBean trainData;
    private int versionCode;
    private int durationEachTrain;// 每次训练时长
    private int estimatedBurn;// 预计消耗
    private int goal;//  练习目标
    private int isAddRuning;// 是否允许在计划进行中添加训练
    private int sportRate;// 运动频率
    /**
     * Unlike the two other lists, getShowGoals returns this field as it is, so callers must handle
     * null themselves.
     */
    private List<String> showGoals;// 展示的目标数组
    private int sportDaysEachWeek;// 运动 运动频率
    private int allowSkipCount;// 允许跳过
    private String fitPerson;// 适合人群
    private String notice;// 注意事项
    private int skipRemainCount;// 可跳过
    private int askLeaveRemainCount;// 可请假的天数
    /**
     * This Integer list has the same null-to-empty getter as userTrainEveryCourseList.
     */
    private List<Integer> abrosiaDates;

    /**
     * On null, this returns a fresh ArrayList on each call without storing it, so anything added
     * to that result never reaches the bean. When the field is set, the live list comes back and
     * edits to it do change the bean.
     */
    public List<Integer> getAbrosiaDates() {
        return abrosiaDates == null ? new ArrayList<>() : abrosiaDates;
    }

    public int getAllowSkipCount() {
        return allowSkipCount;
    }

    public int getAskLeaveRemainCount() {
        return askLeaveRemainCount;
    }

    public int getAverageDay() {
        return averageDay;
    }

    /**
     * Integer division truncates toward zero: averageDay 150 gives 2, 59 gives 0, and -90 gives
     * -1. The result is only the number as text, with no unit attached.
     */
    public String getAverageDayMinute() {
        return String.valueOf(averageDay/60);
    }

    /**
     * Each int is multiplied by the long literal 1000l, so the product is computed in long. In int
     * arithmetic, any value above 2,147,483 would overflow. Both ends use the same
     * EnumDateFormatter pattern and are joined by a spaced hyphen. A field left at 0 formats as
     * the epoch start instead of failing.
     */
    public String getDateRange() {
        return DateUtils2.formatDate(new Date(startDate * 1000l), EnumDateFormatter.DATE_DOT_YEAR.getFormatter()) + " - " + DateUtils2.formatDate(new Date(endDate * 1000l), EnumDateFormatter.DATE_DOT_YEAR.getFormatter());
    }

    public String getDesc() {
        return desc;
    }

    public int getDurationEachTrain() {
        return durationEachTrain;
    }

    public int getEndDate() {
        return endDate;
    }

    public int getEstimatedBurn() {
        return estimatedBurn;
    }

    public String getFitPerson() {
        return fitPerson;
    }

    public int getGoal() {
        return goal;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsAddRuning() {
        return isAddRuning;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public List<String> getShowGoals() {
        return showGoals;
    }

    public int getSkipRemainCount() {
        return skipRemainCount;
    }

    public int getSportDaysEachWeek() {
        return sportDaysEachWeek;
    }

    public int getSportRate() {
        return sportRate;
    }

    public int getStartDate() {
        return startDate;
    }

    public int getStatuss() {
        return statuss;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public TrainDataBean getTrainData() {
        return trainData;
    }

    public int getTrainDay() {
        return trainDay;
    }

    public int getTrainId() {
        return trainId;
    }

    /**
     * This follows the same rule as getAbrosiaDates: an empty, unstored list when the field is
     * null, and the live list otherwise.
     */
    public List<CourseEveryDayBean> getUserTrainEveryCourseList() {
        return userTrainEveryCourseList == null? new ArrayList<>():userTrainEveryCourseList;
    }

    public int getUserTrainId() {
        return userTrainId;
    }

    public String getUuid() {
        return uuid;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setAbrosiaDates(List<Integer> abrosiaDates) {
        this.abrosiaDates = abrosiaDates;
    }

    public void setAllowSkipCount(int allowSkipCount) {
        this.allowSkipCount = allowSkipCount;
    }

    public void setAskLeaveRemainCount(int askLeaveRemainCount) {
        this.askLeaveRemainCount = askLeaveRemainCount;
    }

    public void setAverageDay(int averageDay) {
        this.averageDay = averageDay;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDurationEachTrain(int durationEachTrain) {
        this.durationEachTrain = durationEachTrain;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    public void setEstimatedBurn(int estimatedBurn) {
        this.estimatedBurn = estimatedBurn;
    }

    public void setFitPerson(String fitPerson) {
        this.fitPerson = fitPerson;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsAddRuning(int isAddRuning) {
        this.isAddRuning = isAddRuning;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setShowGoals(List<String> showGoals) {
        this.showGoals = showGoals;
    }

    public void setSkipRemainCount(int skipRemainCount) {
        this.skipRemainCount = skipRemainCount;
    }

    public void setSportDaysEachWeek(int sportDaysEachWeek) {
        this.sportDaysEachWeek = sportDaysEachWeek;
    }

    public void setSportRate(int sportRate) {
        this.sportRate = sportRate;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public void setTrainData(TrainDataBean trainData) {
        this.trainData = trainData;
    }

    public void setTrainDay(int trainDay) {
        this.trainDay = trainDay;
    }

    public void setTrainId(int trainId) {
        this.trainId = trainId;
    }

    public void setUserTrainEveryCourseList(List<CourseEveryDayBean> userTrainEveryCourseList) {
        this.userTrainEveryCourseList = userTrainEveryCourseList;
    }

    public void setUserTrainId(int userTrainId) {
        this.userTrainId = userTrainId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * List fields print through List.toString and trainData through its own toString. A null
     * member shows as the text null.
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
                ", abrosiaDates=" + abrosiaDates +
                '}';
    }

    /**
     * These are the plan's aggregate statistics, all plain ints that default to 0. Nothing here
     * keeps the averages consistent with the counts, for example trainTimeAvg against
     * trainTimeCount and trainCount.
     */
    public class TrainDataBean implements Serializable{
        private int trainCount;
        private int courseCount;
        private int trainTimeCount;
        private int trainTimeAvg;
        private int fatBurningCount;
        private int fatBurningAvg;
        private int courseFinPer;
        private int finishDayCount;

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

}
