/*
 * Contract between the combination training presenter and its screen. The presenter receives the
 * target group and course name, theme refreshes, destruction and target completion. The view
 * exposes heart-rate state setters, progress and page navigation, messages and closing, and the
 * serial number of its current group.
 */
package com.fenvatia.haoqing.dralerex.main.train.group;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class TrainContract {
    public interface TrainPresenterApi extends BasePresenter2 {

        /**
         * Value is the group id and name the course name; both are stored with the saved session.
         */
        void setTarget(int value, String name);
        /**
         * 主题改变
         */
        void refreshTheme();

        /**
         * 页面销毁
         */
        void onDestroy();


        /**
         训练目标达成
         **/
        void onTargetFinish(boolean isAnim);
    }

    public interface TrainView {
        /**
         * 获取到总的训练时长
         * @return 总时长
         */
        int getTotalDuration();

        /**
         * 设置心率偏快状态
         */
        void setHeartRateWarning(boolean isWarning);

        /**
         * 设置心率燃脂区间状态
         */
        void setHeartRateBurning(boolean isBurning);

        /**
         * 刷新主题
         * @param isOn 是否开启
         */
        void refreshTrainThemeUi(boolean isOn);

        /**
         * 刷新进度数据
         */
        void refreshProgress();

        void finish();

        Context getContext();

        void showLoading();

        void hideLoading();

        void showMsg(String msg);

        void onTargetFinish(boolean isAnim);

        void gotoPage(int index);

        /**
         * Read by the presenter for each finished row to set that row's group serial number.
         */
        int getCurrentGroupSerialNo();
    }
}
