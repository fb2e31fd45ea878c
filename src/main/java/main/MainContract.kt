package main

import android.content.Context
import android.content.Intent
import android.view.View
import app.scale.config.ScaleModels.ChartDisplayState
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.view.CustomTabLayout

/** The main screen (NewMainActivity) and its presenter (NewMainPresenter). */
interface MainContract {

    interface MainView {
        fun context(): Context
        fun intent(): Intent
        fun isFinish(): Boolean
        fun finish()
        fun initTabData()
        fun checkMeasuerView(tab: Int)
        fun tabChwckMeasuerView(tab: Int)
        fun showGuideLogic()
        fun setFindTipsViewInVisible()
        fun showSwitchAccountSuccessedToast()
        fun showToastStr(message: String)
        fun handleWeighing(): Boolean
        fun getWeightView(): View
    }

    interface Presenter : BasePresenter2 {
        fun onCreate()
        fun onResume()
        fun onPause()
        fun onHidden()
        fun onDestroy()
        fun onRefresh()
        fun refreshAll()
        fun handleNewIntent(intent: Intent)
        fun handleIntentUri(intent: Intent)
        fun showAddTabGuide(main_tab_custom: CustomTabLayout)
        fun initWatch()
        fun releaseWatch()
        fun scheduleAdCheck()
        fun scheduleUserCheck()
        fun reportSportData()
        fun switchAccount(user: UserBase)
        fun onWeightEvent(event: ChartDisplayState)
        fun requestPointsImage()
        fun reportPlanProgress()
    }
}
