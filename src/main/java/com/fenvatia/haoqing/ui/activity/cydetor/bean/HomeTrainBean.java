/*
 * Carries the summary of one user's training plan: id, name, image address, goal, start and end
 * seconds and status. It also holds a UserTrainData of totals and a CourseEveryDayBean for the
 * current day. All accessors store and return values as given, with no checks or defaults, so both
 * nested objects are null until set. The nested classes are inner rather than static, so each
 * instance is tied to an enclosing HomeTrainBean. Only UserTrainData derives a value, converting
 * trainTimeCount to whole minutes.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 个人定制训练方案
 */
public class HomeTrainBean implements Serializable {

    /**
     * userTrainId : 3
     * name : 身体测量
     * imgUrl : xxxx
     * goal : 1
     * startDate : 15645435213
     * endDate : 15645435213
     * statuss : 2
     * userTrainCurCourse : {"dayNum":1,"startDate":15645435213,"userTrainCourseList":[]}
     * userTrainData : {"rank":12,"fatBurningCount":7234,"trainTimeCount":2123,"courseCount":0,"courseFinPer":0}
     */

    private int userTrainId;
    private String name;
    private String imgUrl;
    private int goal;
    private int startDate;
    private int endDate;
    private int statuss;
    private UserTrainData userTrainData;
    /**
     * Typed as CourseEveryDayBean, so that class's helpers apply to the current day: the today
     * checks, the course-list scans and the null-safe list getter. The getter returns the stored
     * reference, which is null until set.
     */
    private CourseEveryDayBean userTrainCurCourse;

    public int getUserTrainId() {
        return userTrainId;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getGoal() {
        return goal;
    }

    public int getStartDate() {
        return startDate;
    }

    public int getEndDate() {
        return endDate;
    }

    public int getStatuss() {
        return statuss;
    }

    public UserTrainData getUserTrainData() {
        return userTrainData;
    }

    public CourseEveryDayBean getUserTrainCurCourse() {
        return userTrainCurCourse;
    }

    public void setUserTrainId(int userTrainId) {
        this.userTrainId = userTrainId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }


    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public void setUserTrainData(UserTrainData userTrainData) {
        this.userTrainData = userTrainData;
    }

    public void setUserTrainCurCourse(CourseEveryDayBean userTrainCurCourse) {
        this.userTrainCurCourse = userTrainCurCourse;
    }

    /**
     * Being non-static, an instance is created as outerBean.new UserTrainData(). Java
     * serialization of it also writes the enclosing HomeTrainBean.
     */
    public class UserTrainData implements Serializable {
        /**
         * rank : 12
         * fatBurningCount : 7234
         * trainTimeCount : 2123
         * courseCount : 0
         * courseFinPer : 0
         */

        private int rank;
        private int fatBurningCount;
        private int trainTimeCount;
        private int courseCount;
        private int courseFinPer;

        public int getRank() {
            return rank;
        }

        public int getFatBurningCount() {
            return fatBurningCount;
        }

        public int getTrainTimeCount() {
            return trainTimeCount;
        }

        /**
         * Integer division drops the leftover seconds: 2123 gives 35, since 35 × 60 = 2100 and the
         * remaining 23 are discarded. CourseBean.getTrainTimeMinute instead goes through float
         * division and NumberUtils.roundToInt.
         */
        public int getTrainTimeCountMinute() {
            return trainTimeCount / 60;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public int getCourseFinPer() {
            return courseFinPer;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setFatBurningCount(int fatBurningCount) {
            this.fatBurningCount = fatBurningCount;
        }

        public void setTrainTimeCount(int trainTimeCount) {
            this.trainTimeCount = trainTimeCount;
        }

        public void setCourseCount(int courseCount) {
            this.courseCount = courseCount;
        }

        public void setCourseFinPer(int courseFinPer) {
            this.courseFinPer = courseFinPer;
        }
    }

    /**
     * Holds a day number, start seconds and a course list like CourseEveryDayBean, plus pasteId
     * and pasteTitle. Its list getter returns the stored reference, which can be null, unlike
     * CourseEveryDayBean.getUserTrainCourseList. It is also an inner class needing an enclosing
     * HomeTrainBean.
     */
    public class UserTrainCurCourse implements Serializable {
        /**
         * dayNum : 1
         * startDate : 15645435213
         * userTrainCourseList : []
         *
         * pasteId : 1
         * pasteTitle : 运动量3
         */

        private int dayNum;
        private int startDate;
        private int pasteId;
        private String pasteTitle;
        private List<CourseBean> userTrainCourseList;

        public int getDayNum() {
            return dayNum;
        }

        public int getStartDate() {
            return startDate;
        }

        public List<CourseBean> getUserTrainCourseList() {
            return userTrainCourseList;
        }

        public int getPasteId() {
            return pasteId;
        }

        public String getPasteTitle() {
            return pasteTitle;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public void setStartDate(int startDate) {
            this.startDate = startDate;
        }


        public void setUserTrainCourseList(List<CourseBean> userTrainCourseList) {
            this.userTrainCourseList = userTrainCourseList;
        }

        public void setPasteId(int pasteId) {
            this.pasteId = pasteId;
        }

        public void setPasteTitle(String pasteTitle) {
            this.pasteTitle = pasteTitle;
        }
    }
}
