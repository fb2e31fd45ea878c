/*
 * Represents one day of a personal training plan: its day number, start time in epoch seconds,
 * rest-day flag, status, menstrual-adjust mode and that day's CourseBean list. It also holds
 * selection, advance-sport and fast-diet flags that are not in the field sample below. The date
 * helpers turn startDate into milliseconds by multiplying by 1000. They then compare its start of
 * day with the current time's start of day through DateUtils2.startOfDaySeconds to decide past,
 * today or future. The course list is scanned to report whether any course is completed or
 * menstrual-adjusted, and a null or empty list gives false for both.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean;

import com.fenvatia.haoqing.common.WeekNumStyle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;

/**
 * 个人定制训练方案是按照day分的组
 */
public class CourseEveryDayBean implements Serializable {
    /**
     * These are the values for statuss. The getter is named getStatus while the setter is
     * setStatuss; both work on the same field.
     */
    public static final int STATUS_UNDERWAY = 0;
    public static final int STATUS_COMPLETE = 1;
    public static final int STATUS_SKIP = 2;//跳过

    public static final int STATUS_LAZY = 3;//懒人模式


    public static final int HAS_MENSTRUAL_ADJUST = 1;//来姨妈

    public static final int IS_RELAX = 1;//是休息日
    public static final int NOT_RELAX = 0;//不是休息日


    /**
     * dayNum : 1
     * startDate : 15645435213
     * isRelaxDay : 0            0训练日 1休息日，
     * statuss : 1             0未完成 1完成 2跳过
     * userTrainCourseList : []
     * menstrualAdjust : 0  0正常模式  1来姨妈，
     */

    private int dayNum;
    private int startDate;
    private int isRelaxDay;

    private int statuss;
    private int menstrualAdjust;
    private List<CourseBean> userTrainCourseList;

    private boolean isSelected;//选中框

    private boolean advanceSport;
    private boolean isFastDietDay;//是否是断食模式

    public int getDayNum() {
        return dayNum;
    }

    /**
     * Pads only values below 10: 7 gives "07", 0 gives "00", and 12 gives "12".
     */
    public String getDayNumShow() {
        return dayNum < 10 ? "0" + dayNum : String.valueOf(dayNum);
    }


    public int getStartDate() {
        return startDate;
    }

    /**
     * The L suffix makes the multiplication long. In int arithmetic, 2,000,000,000 seconds times
     * 1000 would pass the int maximum of 2,147,483,647 before reaching Date.
     */
    public Date getNowdate() {
        return new Date(startDate * 1000L);
    }

    /**
     * Joins, with one space, the month-day text from app.date.DateUtils2 and the LENGTH-style
     * weekday label from app.util7.DateUtils2. Both are built from the same millisecond value.
     */
    public String getStartDateAndWeekString() {
        return DateUtils2.formatMonthDay(startDate * 1000L) + " " + app.util7.DateUtils2.Companion.getWeekdayLabel(new Date(startDate * 1000L), WeekNumStyle.LENGTH);
    }

    public int getIsRelaxDay() {
        return isRelaxDay;
    }

    public int getStatus() {
        return statuss;
    }

    public List<CourseBean> getUserTrainCourseList() {
        // Never returns null. When the field is null, a new empty ArrayList is returned, and items
        // added to that list are not stored in the bean.
        return userTrainCourseList == null ? new ArrayList<>() : userTrainCourseList;
    }

    /**
     * Casts the day of month to int and concatenates it to an empty string, so day 5 gives "5"
     * with no padding, unlike getDayNumShow.
     */
    public String getDateNumString() {
        return "" + (int) DateUtils2.getDayOfMonth(getNowdate());
    }

    /**
     * Today shows the single character 今; any other day gets the SIMPLE-style weekday label for
     * getNowdate().
     */
    public String getSimpleWeekNumString() {
        if (isToday()) {
            return "今";
        } else {
            return app.util7.DateUtils2.Companion.getWeekdayLabel(getNowdate(), WeekNumStyle.SIMPLE);
        }
    }


    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }


    public void setIsRelaxDay(int relaxDay) {
        isRelaxDay = relaxDay;
    }

    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public void setUserTrainCourseList(List<CourseBean> userTrainCourseList) {
        this.userTrainCourseList = userTrainCourseList;
    }

    public int getMenstrualAdjust() {
        return menstrualAdjust;
    }

    public void setMenstrualAdjust(int menstrualAdjust) {
        this.menstrualAdjust = menstrualAdjust;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Reads the field directly rather than getUserTrainCourseList, so it does its own null check.
     * The day's own menstrualAdjust field is not consulted. Only the courses' values equal to
     * HAS_MENSTRUAL_ADJUST (1) count, and the first match returns true.
     */
    public boolean isTodayMenstrualAdjust() {
        if (userTrainCourseList == null || userTrainCourseList.size() == 0) {
            return false;
        }
        for (CourseBean courseBean : userTrainCourseList) {
            if (courseBean.getMenstrualAdjust() == CourseEveryDayBean.HAS_MENSTRUAL_ADJUST) {
                return true;
            }
        }
        return false;
    }


    /**
     * Both sides pass through startOfDaySeconds, so any hour of the same day matches.
     */
    public boolean isToday() {
        return DateUtils2.startOfDaySeconds(System.currentTimeMillis()) == DateUtils2.startOfDaySeconds(getNowdate().getTime());
    }

    /**
     * Returns a string code: "0" when this day starts before today, "1" when it is today, and "2"
     * when it is later. For example, yesterday's startDate yields a smaller start-of-day value and
     * therefore "0".
     */
    public String planFinishTimeType() {
        if (DateUtils2.startOfDaySeconds(System.currentTimeMillis()) > DateUtils2.startOfDaySeconds(getNowdate().getTime())) {
            return String.valueOf(0);
        } else if (DateUtils2.startOfDaySeconds(System.currentTimeMillis()) == DateUtils2.startOfDaySeconds(getNowdate().getTime())) {
            return String.valueOf(1);
        } else {
            return String.valueOf(2);
        }
    }

    /**
     * Returns true as soon as any course has statuss 1, the value of
     * CourseBean.TRAIN_COURSE_STATUS_COMPLETE. A null or empty list gives false, as does a list
     * whose courses all hold 0 or other values.
     */
    public boolean isTodayHasTrain() {
        if (userTrainCourseList == null || userTrainCourseList.size() == 0) {
            return false;
        }
        for (CourseBean courseBean : userTrainCourseList) {
            if (courseBean.getStatuss() == 1) {
                return true;
            }
        }
        return false;
    }

    public boolean isAdvanceSport() {
        return advanceSport;
    }

    public void setAdvanceSport(boolean advanceSport) {
        this.advanceSport = advanceSport;
    }

    public boolean isFastDietDay() {
        return isFastDietDay;
    }

    public void setFastDietDay(boolean fastDietDay) {
        isFastDietDay = fastDietDay;
    }

    @Override
    public String toString() {
        return "CourseEveryDayBean{" +
                "dayNum=" + dayNum +
                ", startDate=" + startDate +
                ", isRelaxDay=" + isRelaxDay +
                ", statuss=" + statuss +
                ", menstrualAdjust=" + menstrualAdjust +
                ", userTrainCourseList=" + userTrainCourseList +
                ", isSelected=" + isSelected +
                ", advanceSport=" + advanceSport +
                ", isFastDietDay=" + isFastDietDay +
                '}';
    }
}
