/*
 * Defines the contract between the points screen's presenter and its view. The presenter interface
 * covers setup, teardown, task refresh, notification config loading, group loading, home data and
 * new-user gift lookup. The view interface receives each section of data to display, a loading
 * flag, a seckill click, and a total-score sync.
 */
package com.fenvatia.haoqing.integral;

import android.content.Context;

import com.fenvatia.haoqing.integral.bean.IntegralNotificationBean;
import com.fenvatia.haoqing.integral.seckill.SeckillCommodityBean;
import com.fenvatia.haoqing.logic.advertisement.bean.NewUserGiftBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

import java.util.List;

public class MyIntegralContract {
    /**
     * Three plain int constants with the values 1, 2 and 3; nothing in this contract reads them.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    /**
     * Extends IBasePresenter, so implementations must also satisfy that interface's members.
     */
    public interface Presenter extends IBasePresenter{
        void init();

        void clear();

        void refreshTasks();

        void loadNotificationConfig();

        /**
         * Takes the group list as input rather than fetching it, so the caller supplies groups
         * already obtained, for example from IntegralHomeBean.getGroupList.
         */
        void loadHubbleGroups(List<HubbleBean> hubbleGroups);

        void getHomeData();

        NewUserGiftBean getNewUserGift();
    }

    public interface IntegralView{

        void showHubble(List<HubbleBean> list);

        void showBonusTask(List<TaskListBean> list);
        void showEden(List<IntegranBannerBean> bannerBeans);

        /**
         * Carries both the clicked child position and an int parent type, so the view can tell
         * which item inside which container was tapped.
         */
        void seckillClick(SeckillCommodityBean bean, int childPostion, int parentType);

        void showDailyTask(List<TaskListBean> list);

        void showMultiTask(List<TaskListBean> list);

        void showIntegralTip(String tip);

        void showNewTask(List<TaskListBean> list);

        void showSiginCalendar(List<Integer> sigin);

        void sycnTotalScore(int score);

        void showNotificationConfig(IntegralNotificationBean bean);


        void showLoading(boolean isShow);

        /**
         * Lets the presenter get a Context through the view interface without depending on a
         * concrete activity type.
         */
        Context getContext();
    }
}
