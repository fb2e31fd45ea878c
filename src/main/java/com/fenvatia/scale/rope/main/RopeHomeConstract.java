/*
 * Declares the contract for the jump-rope home screen. The presenter loads home data, syncs
 * records from the rope, checks the Bluetooth connection, opens device search and loads avatar and
 * red-dot state. The view draws today's, weekly and monthly RopeDailyBean data in one call. It
 * also shows sync progress and the disconnect and low-power dialogs.
 */
package com.fenvatia.scale.rope.main;

import android.content.Context;

import com.fenvatia.haoqing.rope.bean.RopeDailyBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

public class RopeHomeConstract {


    public interface RopeHomeView extends BaseView {

        Context getContext();


        /**
         * 刷新首页UI
         */
        void refreshUi(RopeDailyBean todayData, List<RopeDailyBean> weekData, List<RopeDailyBean> monthData);

        /**
         * 同步显示历史数据条数
         */
        void showSyncHistoryNum(int totalSyncNum);

        /**
         * 同步显示历史数据完成
         */
        void showConnectDeviceSucc();

        /**
         * 蓝牙连接断开UI
         */
        void showBleOffDialog();

        /**
         * 低电量提示蓝牙连接断开UI
         */
        void showPowerLowDialog(int curPower);

        /**
         * 跳转到设备搜索页面
         */
        void toBleSearchActivity();

        /**
         * 显示头像
         */
        void displayAvatar(String avatar);

        /**
         * 是否隐藏小红点
         * @param hasRed
         */
        void isHideRed(boolean hasRed);

        /**
         * 跳绳显示，蓝牙连接状态
         */
        void showBleStatusAlready();
        /**
         * Further connection-status displays alongside showBleStatusAlready; each takes no
         * arguments, so the view picks the state by which method is called.
         */
        void showBleStatusSync();
        void showBleStatusViewPull();
    }

    public interface Presenter extends IBasePresenter {

        void loadHomeData();

        /**
         * 同步数据
         */
        void syncRopeData();
        /**
         * 检查设备连接状态
         */
        void checkBleState();

        /**
         * 进入搜索页面
         */
        void connectRope();

        /**
         * 更新头像
         */
        void updateAvatar();
        /**
         * 获取红点
         */
        void loadRedDot();
    }
}
