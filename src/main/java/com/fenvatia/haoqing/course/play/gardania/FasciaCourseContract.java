/*
 * Two callback contracts for a course played with a connected device. DeviceView is the side that
 * receives course start, pause and exit commands and refreshes gear, play icon, battery, device
 * info and summary or real-time data. Presenter is the side that receives screen events: start,
 * pause, stop, resume, back press, entering or exiting, action card switches, gear changes and
 * teardown. Every parameter is annotated non-null except the action bean passed on a card switch.
 */
package com.fenvatia.haoqing.course.play.gardania;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.fenvatia.haoqing.gardania.export.FasciaCourseEnterOrExitEnum;
import com.fenvatia.haoqing.gardania.export.GardaNiaGearEnum;
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDataDecodeBean;
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDeviceDecodeBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;

@StabilityInferred(parameters = 1)
public final class FasciaCourseContract {
    public static final int STABLE_VERSION = 0;

    /**
     * exitCourse takes a finish flag and a non-null reason string, and refreshGear takes a gear
     * enum value rather than a raw number.
     */
    public interface DeviceView {
        /**
         * 开始课程控制
         */
        void bleStartCourse();
        /**
         * 暂停课程控制
         */
        void blePauseCourse();
        /**
         * 退出课程控制
         */
        void bleExitCourse(boolean isFinish, @NotNull String exitReason);
        /**
         * 更新档位显示
         */
        void refreshGear(@NotNull GardaNiaGearEnum gear);
        /**
         * 刷新播放图标状态
         */
        void refreshPlayIcon(boolean isPlaying);
        /**
         * 刷新电池电量
         */
        void refreshBattery(int battery);
        /**
         * 刷新枪型信息
         */
        void refreshFasciaInfo(@NotNull GardaNiaDeviceDecodeBean gardaNiaDeviceDecodeBean);
        /**
         * 刷新筋膜枪汇总数据
         */
        void refreshFasciaSummaryInfo(@NotNull GardaNiaDataDecodeBean bean);
        /**
         * 刷新筋膜枪实时数据
         */
        void refreshFasciaRealTimeInfo(@NotNull GardaNiaDataDecodeBean bean);
    }

    /**
     * This is a separate interface from PlayCourseContract.Presenter, which is the one
     * FasciaCoursePresenter implements. onActionChanged receives the action type, a bean that may
     * be null, and whether the card is the last one.
     */
    public interface Presenter {
        /**
         * 开始锻炼课程
         */
        void onStartCourse();
        /**
         * 暂停课程
         */
        void onPauseCourse();
        /**
         * 停止课程
         */
        void onStopCourse();
        /**
         * 退出提示
         */
        void onBackPressed();
        /**
         * 进入退出方式
         */
        void onEnterOrExit(@NotNull FasciaCourseEnterOrExitEnum type);
        /**
         * 切换动作卡片回调
         */
        void onActionChanged(int actionType, @Nullable CourseActionBean action, boolean isLast);
        /**
         * 恢复课程
         */
        void onResumeCourse();
        /**
         * 释放
         */
        void onDestroy();
        /**
         * 挡位改变监听
         */
        void onGearChanged(@NotNull GardaNiaGearEnum gear);

    }
}
