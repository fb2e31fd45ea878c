/*
 * Declares the contract between the rope home screen and its presenter. View2 holds the render
 * callbacks: statistics, chart, latest training, course lists, banner ads, battery, offline voice
 * tips, Bluetooth connection state and a loading flag. It also exposes the Context, activity and
 * fragment manager. Presenter extends IBasePresenter with page start, resume and stop hooks, home
 * data and banner requests, a Bluetooth state check and a title name it stores and returns.
 */
package com.fenvatia.haoqing.dralerex.main.main

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainRowBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean
import com.fenvatia.haoqing.dralerex.views.main.main_column.RopeV2MainChartBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

/**
 * Only a namespace for the two nested interfaces, so it is never instantiated.
 */
class RopeV2MainContactNew {

    /**
     * The presenter pushes every screen change through these methods, so each one must handle
     * being called again with fresh data.
     */
    interface View2 {
        //是否隐藏红点
        fun isHideRed(isHide: Boolean)

        fun getContext(): Context

        fun getActivity(): FragmentActivity

        fun getSupportFragmentManager(): FragmentManager

        fun refreshTitleName()

        //刷新电量
        fun refreshBattery(battery: Int)

        //刷新关于靶蓝语音离线提示
        fun refreshOfflineTips(voiceResouceResult: Int)

        //正在连接
        fun onBleStateConning()

        //已连接
        fun onBleStateConned()

        //未连接
        fun onBleStateNoConn()

        fun refreshHomeStatics(data: RopeV2MainStaticsBean)

        fun refreshHomeChart(data: RopeV2MainChartBean)

        fun refreshLatestTrainData(data: RopeV2LatestTrainRowBean)

        fun addRopeCoursesData(data: List<RopeV2CourseBean.CourseInfoBean>)

        fun setRecentTrainsData(data: List<RopeV2CourseBean.CourseInfoBean>)

        fun showBannerAdv(utilList: MutableList<AdvertisementChildBean>)

        fun showDailyTargetComplete()

        // 加载中
        fun syncLoading(isLoading: Boolean)
    }

    /**
     * The page lifecycle hooks give an implementation a place to start and stop work in step with
     * the screen.
     */
    interface Presenter : IBasePresenter {

        //重新刷新页面数据
        fun refreshData()

        fun onPageStart()

        fun onPageResume()

        fun onPageStop()

        //获取首页数据
        fun getHomeData()

        //设备连接状态
        fun checkBleState()

        fun checkBanner()
        /**
         * refreshTitleName passes no text, so the title it shows must come from elsewhere, for
         * example from the value kept here.
         */
        fun setTitleName(titleName: String)
        fun getTitleName(): String
    }
}
