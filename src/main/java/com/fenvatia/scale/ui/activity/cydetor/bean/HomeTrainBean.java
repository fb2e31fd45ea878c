/*
 * Holds the home-page summary of a user's current training plan: start and end times, goal, image,
 * status, id and name, the current day as a CourseEveryDayBean and aggregate progress in
 * UserTrainData. Two nested classes describe a plan day and the totals. Both are non-static inner
 * classes, so each instance belongs to an enclosing HomeTrainBean.
 */
package com.fenvatia.scale.ui.activity.cydetor.bean;

import java.io.Serializable;
import java.util.List;

public class HomeTrainBean implements Serializable {
    private int startDate;
    private int endDate;
    private int goal;
    private String imgUrl;
    private int statuss;
    private int userTrainId;
    /**
     * Typed as CourseEveryDayBean rather than the nested UserTrainCurCourse, so the current day's
     * courses come through that class's null-safe list getter.
     */
    private CourseEveryDayBean userTrainCurCourse;
    private UserTrainData userTrainData;
    private String name;

    public int getEndDate() {
        return endDate;
    }

    public int getGoal() {
        return goal;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getStartDate() {
        return startDate;
    }

    public int getStatuss() {
        return statuss;
    }

    public CourseEveryDayBean getUserTrainCurCourse() {
        return userTrainCurCourse;
    }

    public UserTrainData getUserTrainData() {
        return userTrainData;
    }

    public int getUserTrainId() {
        return userTrainId;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public void setUserTrainCurCourse(CourseEveryDayBean userTrainCurCourse) {
        this.userTrainCurCourse = userTrainCurCourse;
    }

    public void setUserTrainData(UserTrainData userTrainData) {
        this.userTrainData = userTrainData;
    }

    public void setUserTrainId(int userTrainId) {
        this.userTrainId = userTrainId;
    }

    /**
     * Describes one plan day with its course list and a paste id and title. Unlike
     * CourseEveryDayBean, its getUserTrainCourseList returns the field as is and can give null.
     */
    public class UserTrainCurCourse implements Serializable {
        private int dayNum;
        private int startDate;
        private int pasteId;
        private String pasteTitle;
        private List<CourseBean> userTrainCourseList;

        public int getDayNum() {
            return dayNum;
        }

        public int getPasteId() {
            return pasteId;
        }

        public String getPasteTitle() {
            return pasteTitle;
        }

        public int getStartDate() {
            return startDate;
        }

        public List<CourseBean> getUserTrainCourseList() {
            return userTrainCourseList;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public void setPasteId(int pasteId) {
            this.pasteId = pasteId;
        }

        public void setPasteTitle(String pasteTitle) {
            this.pasteTitle = pasteTitle;
        }

        public void setStartDate(int startDate) {
            this.startDate = startDate;
        }

        public void setUserTrainCourseList(List<CourseBean> userTrainCourseList) {
            this.userTrainCourseList = userTrainCourseList;
        }

    }

    /**
     * Totals across the plan: course count, completion figure, calories burned, rank and training
     * time.
     */
    public class UserTrainData implements Serializable {
        private int courseCount;
        private int courseFinPer;
        private int fatBurningCount;
        private int rank;
        private int trainTimeCount;

        public int getCourseCount() {
            return courseCount;
        }

        public int getCourseFinPer() {
            return courseFinPer;
        }

        public int getFatBurningCount() {
            return fatBurningCount;
        }

        public int getRank() {
            return rank;
        }

        public int getTrainTimeCount() {
            return trainTimeCount;
        }

        /**
         * Reads trainTimeCount as seconds, and integer division truncates, so 150 gives 2 and 59
         * gives 0.
         */
        public int getTrainTimeCountMinute() {
            return trainTimeCount / 60;
        }

        public void setCourseCount(int courseCount) {
            this.courseCount = courseCount;
        }

        public void setCourseFinPer(int courseFinPer) {
            this.courseFinPer = courseFinPer;
        }

        public void setFatBurningCount(int fatBurningCount) {
            this.fatBurningCount = fatBurningCount;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setTrainTimeCount(int trainTimeCount) {
            this.trainTimeCount = trainTimeCount;
        }
    }
}
