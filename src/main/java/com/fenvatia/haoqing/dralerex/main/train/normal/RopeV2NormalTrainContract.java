/*
 * Defines the contract between the normal rope-training screen and its presenter. The view side
 * lists the UI operations and state queries the presenter drives, and the presenter side lists its
 * lifecycle calls.
 */
package com.fenvatia.haoqing.dralerex.main.train.normal;

import android.content.Context;

import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.dralerex.main.train.bean.ChallengeTrainBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class RopeV2NormalTrainContract {

    public interface RopeV2NormalTrainView {
        void showLoading();

        void hideLoading();

        void showMsg(String msg);

        Context getContext();

        /**
         * The activity fulfils this with Activity.finish, which closes the screen.
         */
        void finish();

        void setHeartRateWarning(boolean isWarning);

        boolean isFromRopeActivity();

        /**
         * 展示挑战训练完成结果页面
         */
        void showChallengeResult(RopeV2RowDetailBean detailBean, String shareId);

        /**
         * 设置ui主题
         *
         * @param isDarkTheme 是否是深色主题
         * @param isNearScreen 是否靠近屏幕
         */
        void refreshTrainThemeUi(boolean isDarkTheme, boolean isNearScreen);

        /**
         * The activity returns the bean read from its launch Intent, which is null outside
         * challenge mode.
         */
        ChallengeTrainBean getChallengeBean();

        /**
         * 显示设备按键指引弹窗
         */
        void showRopeFirmwareButtonTipsDialog(boolean isShow);

    }

    /**
     * The activity calls start at the end of onCreate and calls onDestroy from its own onDestroy.
     */
    public interface RopeV2NormalTrainPresenter extends BasePresenter2{

        void start();

        void initData();

        void onDestroy();
    }
}
