/*
 * Groups the two interfaces that split course playback between a screen and the object that drives
 * it. PlayView supplies the video layout, the Context and the course file path, and takes
 * callbacks for progress, action prompts, countdowns, rest and completion. PlayPresenter exposes
 * play control, course loading and saving, and read access to the action list, the current and
 * next action, the player and two integer maps.
 */
package com.fenvatia.haoqing.course.play;

import android.content.Context;
import android.widget.LinearLayout;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import playback.Player2;

/**
 * Holds no state of its own; it only namespaces the two interfaces so that a screen and its
 * presenter are written against matching types.
 */
public class PlayContract {
    public interface PlayView {
        /**
         * 播放器视频根布局
         */
        LinearLayout getVideoRootView();

        /**
         * 初始化课程动作列表
         */
        void initCourseAction(ArrayList<CourseActionBean> courseActionBeans);

        /**
         * 初始化进度控件
         */
        void initProgressView(long videoPlayTime, ArrayList<Long> pointList);

        /**
         * 进度回调
         */
        void onProgress(long videoPlayTime, long realPlayDuration, ArrayList<Long> pointList);

        /**
         * 设置带编组的动作时的进度
         * @param totalPlayTime 总时间
         * @param position  开始组时间
         * @param duration  本组进度时间
         */
        void onActionProgress(int totalPlayTime, long position, long duration);


        /**
         * 播放完成
         */
        void onPlayComplete(CourseRecordBean courseRecordBean);

        /**
         * 播放失败
         */
        void onPlayFail(int errorCode, int errorMsg);

        /**
         * 播放器初始化
         */
        void onPlayInit();

        /**
         * 上一步、下一步图标 开放权限
         */
        void onShowBackIcon(boolean show);
        /**
         * Takes its own flag, separate from onShowBackIcon, so the back and forward icons can be
         * shown or hidden independently.
         */
        void onShowForwardIcon(boolean show);
        /**
         * Receives a bare int count, unlike onPlayTimer, which also gets a ready-formatted time
         * string.
         */
        void onCountDown(int countDown);

        /**
         * Lets the presenter ask the view for the course file location, so the path comes from the
         * view side.
         */
        String getCurrentCoursesFilePath();

        /**
         * 动作提示名字播放
         */
        void onPlayActonName(String actionName, int currentNo, int totalNumber, int currentGroup, int totalGroup, int singleScends, String actionMusic);
        /**
         * 最后倒计时显示
         */
        void onPlayTimer(String time, int timerValue);

        /**
         * Takes the action id, group position and a time value in one call, so the view can update
         * the action and group in progress together.
         */
        void refreshActionState(int currentActionId, int groupPos, int timeValue);

        /**
         * 休息时间显示
         */
        void onShowRest(long actualVideoPlayTime, String currentActionName, String nextActionName, String nextGroupNo, String nextGroupTime);

        /**
         * Gives code that holds only the view an Android Context, for example to resolve
         * resources.
         */
        Context getContext();
    }

    /**
     * Extends BasePresenter2, so implementations must also provide whatever that base type
     * declares in addition to the playback calls here.
     */
    public interface PlayPresenter extends BasePresenter2 {

        /**
         * 暂停
         */
        void pausePlay();
        /**
         * 停止
         */
        void stopPlay();

        /**
         *设置背景音乐开关
         */
        void setBgmEnabled(boolean isShowOn);

        /**
         * 初始化课程信息
         */
        void loadCourseInfo(CourseInfoBean courseInfoBean);

        /**
         * 保存课程信息
         */
        void saveCourseInfo(CourseInfoBean courseInfoBean);

        /**
         * 获取当前动作id
         */
        int getCurrentStep();

        /**
         * 获取当前动作
         */
        CourseActionBean getCurrentAction();

        /**
         * 获取下一动作
         */
        CourseActionBean getNextAction();

        /**
         * 完成课程
         */
        void finishCourse();

        /**
         * 创建课程记录
         */
        CourseRecordBean createCourseRecordBean();

        /**
         * 获得播放时间
         */
        int getPlayTime();

        //获取播放组件
        Player2 getMusicPlayer();

        /**
         * Returns the actions as a List, while PlayView.initCourseAction receives them as an
         * ArrayList of the same bean type.
         */
        List<CourseActionBean> getActionList();

        /**
         * Has the same Integer-to-Integer shape as getTimesMap, so the types alone will not catch
         * the two maps being mixed up.
         */
        HashMap<Integer, Integer> getMetsMap();

        HashMap<Integer, Integer> getTimesMap();

        /**
         * 释放资源
         */
        void onDestroy();


    }
}
