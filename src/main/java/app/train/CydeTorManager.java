/*
 * Holds the in-memory state of one training plan day. That state covers the plan details, the
 * day's course list, the current course, the next uncompleted course, and the pause and auto-start
 * flags. Callers share the instance from getInstance through public fields and setters.
 * setCurrentCourse searches currentDay, so setCurrentDay must run first. completeCurrentCourse
 * marks the course, tells the CourseCallback which index finished, and recomputes nextCourse
 * through findNextUncompletedCourse, which notifyNextCourse then reports.
 */
package app.train;

import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;

import java.util.List;

import app.date.DateUtils2;

public class CydeTorManager {
    
    // ==================== 单例模式 ====================
    
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the first getInstance call
         * triggers.
         */
        public static final CydeTorManager INSTANCE = new CydeTorManager();
        public static CydeTorManager get() { return INSTANCE; }
    }
    
    public static CydeTorManager getInstance() {
        return InstanceHolder.get();
    }
    
    // ==================== 回调接口 ====================
    
    /**
     * 课程回调接口 - 简单的数据传递
     */
    public interface CourseCallback {
        /**
         * 当前课程完成
         * @param courseIndex 完成的课程索引
         */
        void curCourseComplete(int courseIndex);

        /**
         * 下一个课程
         * @param courseIndex 下一个课程索引
         */
        void nextCourse(int courseIndex);
    }
    
    // ==================== 成员变量 ====================


    public CourseEveryDayBean currentDay = null;
    public CourseBean currentCourse = null;
    public CourseBean nextCourse = null;
    /**
     * -1 means no current course; completeCurrentCourse checks the index against the list bounds
     * before using it.
     */
    public int currentCourseIndex = -1; // 当前课程在列表中的索引
    /**
     * Stays -1 while no uncompleted course is known, and notifyNextCourse forwards it as it is.
     */
    public int nextCourseIndex = -1; // 下一个课程在列表中的索引

    /**
     * A single listener; setCallback replaces any earlier one, and both reset and clearCourseState
     * drop it.
     */
    public CourseCallback callback = null;  // 回调接口，简单的数据传递

    
    // 标记是否需要自动启动课程
    public boolean autoStart = false;
    
    // 暂停状态
    public boolean paused = false;

    public int planId;
    public int planType = 0;
    public String planName = null;
    
    public String planDesc = null;
    
    // 课程总天数
    public int dayCount = 0;

    // 当前开始上课天
    public int startDay = 0;


    // ==================== 构造函数 ====================
    
    public CydeTorManager() {
    }

    // ==================== 核心功能方法 ====================

    /**
     * 完成当前课程
     * 标记当前课程为完成状态，并更新下一个课程
     */
    public void completeCurrentCourse() {
        if (currentCourse != null) {
            // The referenced course is marked even when currentDay is null or the index is out of
            // range.
            currentCourse.setStatuss(TrainConstants.STATE_ACTIVE);
        }
        if (currentDay != null && currentDay.getUserTrainCourseList() != null) {

            List<CourseBean> courses = currentDay.getUserTrainCourseList();

            // The callback fires only for an index inside the list, but the next-course search
            // below runs whenever the list exists.
            if (currentCourseIndex >= 0 && currentCourseIndex < courses.size()) {
                // 标记课程为完成状态
                courses.get(currentCourseIndex).setStatuss(TrainConstants.STATE_ACTIVE);
                
                // 调用回调方法 通知数据发生改变
                if (callback != null) {
                    callback.curCourseComplete(currentCourseIndex);
                }
            }
            // 自动找到下一个未完成的课程并更新
            findNextUncompletedCourse();

        }
    }

    /**
     * 重置定制训练管理器
     * 清空所有数据，恢复到初始状态
     */
    public void reset() {
        // Clears the plan details as well; clearCourseState is the variant that keeps them.
        currentDay = null;
        currentCourse = null;
        nextCourse = null;
        callback = null;
        planName = null;
        planId = 0;
        dayCount = 0;
        startDay = 0;
        planDesc = null;
        autoStart = false;
        paused = false;
        planType = 0;
        currentCourseIndex = -1;
        nextCourseIndex = -1;
    }
    
    
    /**
     * 重置当前上课天的课程状态
     * 计划信息保持不变
     */
    public void clearCourseState() {
        // planId, planName, planType, planDesc, dayCount and startDay survive this call.
        currentDay = null;
        currentCourse = null;
        nextCourse = null;
        callback = null;
        autoStart = false;
        paused = false;
        currentCourseIndex = -1;
        nextCourseIndex = -1;
    }

    /**
     * 检查用户是否完成了任何课程
     * @return boolean true表示用户完成了至少一个课程，false表示没有完成任何课程
     */
    public boolean hasAnyCourseCompleted() {

        if (currentDay == null) {
            return false;
        }

        List<CourseBean> courses = currentDay.getUserTrainCourseList();
        if (courses == null) {
            // A missing list counts as nothing completed, and an empty list also returns false.
            return false;
        }

        for (CourseBean course : courses) {
            if (course.isTrainComplete()) {
                return true; // 找到第一个完成的课程就返回true
            }
        }
        return false; // 没有找到完成的课程
    }

    // ==================== Getter方法 ====================
    
    /**
     * 获取当前课程索引
     */
    public int getCurrentCourseIndex() {
        return currentCourseIndex;
    }
    
    /**
     * 获取当前课程
     */
    public CourseBean getCurrentCourse() {
        return currentCourse;
    }

    /**
     * 判断当前课程是否完成
     */
    public boolean isCurrentCourseComplete() {
        if (currentCourse == null) return false;
        return currentCourse.isTrainComplete();
    }
    
    /**
     * 获取当前上课天
     */
    public CourseEveryDayBean getCurrentDay() {
        return currentDay;
    }

    /**
     * 判断当天所有课程是否完成
     */
    public boolean isAllCoursesComplete() {
        if (currentDay == null) return false;
        List<CourseBean> listCourse = currentDay.getUserTrainCourseList();
        // Unlike in hasAnyCourseCompleted, a missing list here counts as all complete, and an
        // empty list also returns true.
        if (listCourse == null) return true;
        for (CourseBean course : listCourse) {
            if (!course.isTrainComplete()) {
                return false; // 有未完成的课程，返回false
            }
        }
        return true; // 所有课程都已完成
    }
    
    /**
     * 获取课程描述
     */
    public String getPlanDesc() {
        return planDesc;
    }
    
    /**
     * 获取下一个课程
     */
    public CourseBean getNextCourse() {
        return nextCourse;
    }
    
    /**
     * 获取下一个课程索引
     */
    public int getNextCourseIndex() {
        return nextCourseIndex;
    }
    
    /**
     * 获取课程ID
     */
    public int getPlanId() {
        return planId;
    }
    
    /**
     * 获取课程名称
     */
    public String getPlanName() {
        return planName;
    }
    
    /**
     * 获取总天数
     */
    public int getDayCount() {
        return dayCount;
    }

    /**
     * 判断当前上课天是否为开始上课天
     */
    public boolean isStartDay() {
        if (currentDay == null)
            return false;
        return DateUtils2.startOfDaySeconds(currentDay.getStartDate()) == DateUtils2.startOfDaySeconds(startDay);
    }

    /**
     * 获取暂停状态
     */
    public boolean isPaused() {
        return paused;
    }
    
    /**
     * 获取自动启动状态
     */
    public boolean isAutoStart() {
        return autoStart;
    }

    
    // ==================== Setter方法 ====================
    
    /**
     * 设置回调接口
     */
    public void setCallback(CourseCallback callback) {
        this.callback = callback;
    }
    
    /**
     * 移除回调接口
     */
    public void removeCallback() {
        this.callback = null;
    }

    
    /**
     * 设置当前上课天
     */
    public void setCurrentDay(CourseEveryDayBean course) {
        // Replaces only the day. currentCourse, nextCourse and both indices keep their old values
        // until setCurrentCourse or findNextUncompletedCourse runs.
        this.currentDay = course;
    }
    
    /**
     * 设置当前课程并更新索引
     */
    public void setCurrentCourse(int courseId) {
        // Searches linearly by getUserTrainCourseId and takes the first match. If nothing matches,
        // the previous course and index stay, and nextCourse is never touched here.
        if (currentDay != null && currentDay.getUserTrainCourseList() != null) {
            List<CourseBean> courses = currentDay.getUserTrainCourseList();
            for (int i = 0; i < courses.size(); i++) {
                if (courses.get(i).getUserTrainCourseId() == courseId) {
                    currentCourse = courses.get(i);
                    currentCourseIndex = i;
                    return;
                }
            }
        }
    }
    
    /**
     * 设置暂停状态
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }
    
    /**
     * 设置课程基本信息
     */
    public void setPlanInfo(int planId, String planName, int planType, String planDesc, int dayCount, int startDay) {
        this.planId = planId;
        this.planName = planName;
        this.planType = planType;
        this.planDesc = planDesc;
        this.dayCount = dayCount;
        this.startDay = startDay;
    }
    
    /**
     * 设置自动启动标记
     */
    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
    
    
    /**
     * 通知下一个课程
     */
    public void notifyNextCourse() {
        if (callback != null) {
            // Receives -1 when the last search found no uncompleted course.
            callback.nextCourse(nextCourseIndex);
        }
    }


    // ==================== 内部方法 ====================

    /**
     * 更新下一个未完成的课程
     * 当前课程已完成时取其后的第一个未完成课程，否则取列表中第一个未完成课程；
     * 没有未完成课程时置为-1和null
     */
    public final void findNextUncompletedCourse() {
        // Without a list, nextCourse and nextCourseIndex keep whatever values they held before.
        if (currentDay == null || currentDay.getUserTrainCourseList() == null) {
            return;
        }

        List<CourseBean> allCourses = currentDay.getUserTrainCourseList();
        
        // 从后往前遍历，记录最靠前的未完成课程
        int candidateIndex = -1;
        for (int i = allCourses.size() - 1; i >= 0; i--) {
            CourseBean course = allCourses.get(i);

            // 如果当前课程未完成，标记为候选
            if (!course.isTrainComplete()) {
                candidateIndex = i;
            } else {
                // 遇到已完成的当前课程，且其后有未完成课程，停止查找
                if (candidateIndex != -1 && currentCourseIndex == i) {
                    break;
                }
            }
        }
        if (candidateIndex != -1) {
            nextCourse = allCourses.get(candidateIndex);
            nextCourseIndex = candidateIndex;
            return;
        }
        // 没有未完成的课程
        nextCourseIndex = -1;
        nextCourse = null;
    }


}
