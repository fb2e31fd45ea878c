/*
 * Pairs the two interfaces of the device main screen. GardaNiaPresenter takes user actions and
 * lifecycle calls, and GardaNiaView receives what the presenter works out, from connection state
 * and gear to battery, course lists and offline-sync progress. Neither interface holds code, so
 * the order of calls is set by the implementations; this final class only groups them.
 */
package com.fenvatia.haoqing.gardania.main;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleCoursePreviewBean;
import com.fenvatia.haoqing.gardania.export.GardaNiaGearEnum;
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDeviceDecodeBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class GardaNiaContract {
    public static final int STABILITY_VERSION = 0; // 稳定性标记

    public interface GardaNiaView {

        @NotNull
        Context getContext(); // 获取上下文

        /**
         * 是否处于活动状态
         */
        boolean isActive();

        /* 连接状态 **/

        void onBleStateConning(); //连接中
        void onBleStateSyncing(); //同步中
        void onBleStateSynced(); //同步完成
        void onBleStateNoConn(); //未连接


        //显示档位
        void refreshGear(@NotNull GardaNiaGearEnum currentGardaNiaGear);

        //是否隐藏红点
        void isHideRed(boolean isHide);

        //显示电量
        void refreshBattery(int battery);

        //推荐课程数据更新
        void showFasciaRecommendCourse(@Nullable List<? extends CourseBean> list);

        // 最近训练
        void showFasciaRecentCourse(@Nullable List<? extends CourseBean> courseList);

        //继续提示弹窗
        void showGardaNiaContinueTip();

        //刷新连接View标题
        void refreshConnectTitle(@NotNull String deviceName);

        //今日累计时长
        void showFasciaTodayDuration(int todayDurationSec);

        //脱机数据统计
        void showFasciaOfflineTips(int allOfflineSize);

        // 电量低提示
        void showPowerLow();

        //显示断开连接Tips
        void showGardaNiaDisconnectTip();

        //显示提示
        void showFasciaTips(boolean isShowTips);

        //显示安装加热视频
        void showInstallHotVideo();

        // 加载肌肉放松课程
        void showFasciaHasMuscleCourse(@Nullable List<? extends GardaNiaMuscleCoursePreviewBean> courseList);

        //更新筋膜枪信息
        void refreshFasciaInfo(@NotNull GardaNiaDeviceDecodeBean bean);

        //更新脱机数据进度条
        void showOfflineProgress(int progress, int total);

        /**
         * Takes only the total, while showOfflineProgress carries both a count and the total;
         * Success, Error and Cancel are separate callbacks, one per outcome.
         */
        void showOfflineProgressStart(int total);

        void showOfflineProgressSuccess();

        void showOfflineProgressError(@NotNull Throwable e);

        /**
         * Takes no argument, unlike the error callback, so it reports no cause.
         */
        void showOfflineProgressCancel();



    }


    /**
     * This is the presenter side of the contract, each member named for its job. onResume takes
     * the host screen's lifecycle event of the same name.
     */
    public interface GardaNiaPresenter {

        /**
         * 检查蓝牙权限，获准后连接
         */
        void checkBlePermission();

        //切换档位
        void switchGear();

        //设置设备
        void setDeviceBean(@Nullable DeviceCommonBean bleDevice);

        // 切换热敷
        void switchHot();

        // 是否显示产品提示
        void checkFasciaTips();

        //查询设备状态
        void refreshDeviceStatus();

        //已连接标题
        @NotNull
        String getConnectedTitle();


        void onResume();

        void loadCourseData();

        /**
         * checkBlePermission's comment ties connecting to a granted permission, but this signature
         * names no permission step.
         */
        void startConnect();
    }
}
