/*
 * Defines the view/presenter contract for the points screen. The presenter loads each section:
 * banners, sign-in calendar, new and daily tasks, bubbles, or all of them at once. It hands the
 * results to the matching show callback on the view, along with the total score and loading state.
 * Three integer type constants, 1 to 3, are declared alongside.
 */
package com.fenvatia.scale.ui.integral;
import com.fenvatia.haoqing.integral.HubbleBean;
import com.fenvatia.haoqing.integral.IntegranBannerBean;
import com.fenvatia.haoqing.integral.TaskListBean;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;
import com.fenvatia.haoqing.integral.seckill.SeckillCommodityBean;

import java.util.List;

public class MyIntegralContract {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * The presenter pushes one list per screen section through these callbacks.
     */
    public interface MyIntegralView extends BaseView{

        void showEden(List<IntegranBannerBean> url);//伊甸园

        void showSiginCalendar(List<Integer> siginDayList);//签到日历

        void showNewTask(List<TaskListBean> newTaskList);//新手任务

        void showDailyTask(List<TaskListBean> dailyTaskList);//日常任务

        void showHubble(List<HubbleBean> hubbleList);//泡泡

        void sycnTotalScore(int totalScore);//刷新积分

        void seckillClick(SeckillCommodityBean bean,int cid,int id);//秒杀点击过后的操作

        void showLoading(boolean isShow);

        /**
         * Exposes a Context so the presenter can get one without holding an Activity itself.
         */
        Context getContext();
    }

    /**
     * loadAllData refreshes every section. loadHubble works from a list the caller supplies
     * instead of fetching one.
     */
    public interface Presenter extends IBasePresenter{

        void loadEden() ;//伊甸园

        void loadSigninCalendar() ;//签到日历

        void loadNewTasks();//新手任务

        void loadDailyTasks();//日常任务

        void loadHubble(List<HubbleBean> hubbleList);//泡泡

        void loadAllData();//更新全部数据
    }
}
