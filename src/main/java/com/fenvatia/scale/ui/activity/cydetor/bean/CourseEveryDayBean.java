/*
 * Models one day of a training plan: its day number, start time in seconds, relax and status flags
 * and its scheduled courses, plus client-side selection, early-exercise and fast-diet flags. Date
 * helpers turn startDate into a Date by multiplying by 1000, then compare its day stamp with the
 * current time to label the day as today, past or future. Course helpers walk the course list,
 * which reads as empty rather than null, to tell whether any course is complete or
 * menstrual-adjusted.
 */
package com.fenvatia.scale.ui.activity.cydetor.bean;

import com.fenvatia.runningmodule.service.utils.DateFormatUtils;
import com.fenvatia.runningmodule.service.utils.WeekNumStyle;
import com.fenvatia.utils.common.DateUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CourseEveryDayBean implements Serializable {

    /**
     * Values for statuss, matching CourseBean's course status codes; isTodayHasTrain compares each
     * course with STATUS_COMPLETE. IS_RELAX and NOT_RELAX are values of isRelaxDay, and
     * HAS_MENSTRUAL_ADJUST is the value of a course's menstrualAdjust.
     */
    public static final int STATUS_UNDERWAY = 0;
    public static final int STATUS_COMPLETE = 1;
    public static final int STATUS_SKIP = 2;
    public static final int STATUS_LAZY = 3;
    public static final int HAS_MENSTRUAL_ADJUST = 1;
    public static final int NOT_RELAX = 0;
    public static final int IS_RELAX = 1;

    private int dayNum;
    private int startDate; // s
    private int isRelaxDay;
    private int statuss;
    private int menstrualAdjust;// 是否生理期课程
    /**
     * May be null after deserialization, so it should be read through getUserTrainCourseList.
     */
    private List<CourseBean> userTrainCourseList;

    // 自加内容
    private boolean isSelected;
    private boolean advanceSport;//是提前运动
    private boolean isFastDietDay;//判断是否是极速减脂

    /**
     * Built from getNowdate, so it shows the day of month of startDate, not of the current day.
     */
    public String getDateNumString() {
        return "" + (int) DateUtils2.getDayOfMonth(getNowdate());
    }

    public int getDayNum() {
        return dayNum;
    }

    /**
     * Pads one-digit day numbers to two characters: 7 gives "07", while 12 gives "12".
     */
    public String getDayNumShow() {
        return dayNum < 10 ? "0" + dayNum :String.valueOf(dayNum);
    }

    public int getIsRelaxDay() {
        return isRelaxDay;
    }

    public int getMenstrualAdjust() {
        return menstrualAdjust;
    }

    /**
     * Widens startDate to long before multiplying by 1000, because in int arithmetic a seconds
     * value such as 1,700,000,000 would overflow. Despite the name, it returns a new Date for
     * startDate, not for the current time.
     */
    public Date getNowdate() {
        return new Date((long) startDate * 1000);
    }

    /**
     * Shows "今" (today) when isToday holds, and otherwise the short weekday form from
     * DateFormatUtils.
     */
    public String getSimpleWeekNumString() {
        return isToday() ? "今" : DateFormatUtils.Companion
                .formatWeekNum(getNowdate(), WeekNumStyle.SIMPLE);
    }

    public int getStartDate() {
        return startDate;
    }

    /**
     * Gives the formatted date, a space, then the long weekday form. Both parts come from the same
     * startDate converted to milliseconds.
     */
    public String getStartDateAndWeekString() {
        return DateUtils2.formatDate((long) startDate * 1000) + " "+ DateFormatUtils.Companion
                .formatWeekNum(new Date((long) startDate * 1000), WeekNumStyle.LENGTH);
    }

    public int getStatus() {
        return statuss;
    }

    public List<CourseBean> getUserTrainCourseList() {
        // Returns a fresh empty list when the field is null, so items added to that result are not
        // kept.
        return userTrainCourseList == null ? new ArrayList<>() : userTrainCourseList;
    }

    public boolean isAdvanceSport() {
        return advanceSport;
    }

    public boolean isFastDietDay() {
        return isFastDietDay;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Compares DateUtils2 day stamps, so any two instants on the same day match whatever the time
     * of day. The result changes once the clock passes midnight.
     */
    public boolean isToday() {
        return DateUtils2.getDayStamp(System.currentTimeMillis())
                == DateUtils2.getDayStamp(getNowdate().getTime());
    }

    /**
     * Despite the name, checks this bean's own courses: it returns true once any course has
     * STATUS_COMPLETE, and false for an empty list.
     */
    public boolean isTodayHasTrain() {
        for (CourseBean courseBean : getUserTrainCourseList()) {
            if (courseBean.getStatuss() == STATUS_COMPLETE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true as soon as one course is marked menstrual-adjusted; the day's own
     * menstrualAdjust field is not consulted.
     */
    public boolean isTodayMenstrualAdjust() {
        for (CourseBean courseBean : getUserTrainCourseList()) {
            if (courseBean.getMenstrualAdjust() == HAS_MENSTRUAL_ADJUST) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns "0" when this day is before today, "1" when it is today and "2" when it is later.
     * For example, yesterday's startDate yields a smaller day stamp than now, so the result is
     * "0".
     */
    public String planFinishTimeType() {
        return (DateUtils2.getDayStamp(System.currentTimeMillis())
                > DateUtils2.getDayStamp(getNowdate().getTime()))
                ? String.valueOf(0)
                : DateUtils2.getDayStamp(System.currentTimeMillis())
                == DateUtils2.getDayStamp(getNowdate().getTime())
                ? String.valueOf(1)
                : String.valueOf(2);
    }

    public void setAdvanceSport(boolean advanceSport) {
        this.advanceSport = advanceSport;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setFastDietDay(boolean fastDietDay) {
        isFastDietDay = fastDietDay;
    }

    public void setIsRelaxDay(int isRelaxDay) {
        this.isRelaxDay = isRelaxDay;
    }

    public void setMenstrualAdjust(int menstrualAdjust) {
        this.menstrualAdjust = menstrualAdjust;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public void setUserTrainCourseList(List<CourseBean> userTrainCourseList) {
        this.userTrainCourseList = userTrainCourseList;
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
