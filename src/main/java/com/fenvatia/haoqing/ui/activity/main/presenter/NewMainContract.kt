/*
 * Declares the contract between the main screen and its presenter. NewMainView is what the
 * presenter may call back on the screen: its active and finished state, context and launch intent,
 * tab setup, toasts, the AI assistant module and the guide. Presenter extends IBasePresenter. It
 * takes the screen's lifecycle calls (onCreate, onResume, onPause, onDestroy), launch and new
 * intents, loaded user info and scale chart data, plus tab and refresh requests.
 */
package com.fenvatia.haoqing.ui.activity.main.presenter

import android.content.Context
import android.content.Intent

import com.fenvatia.haoqing.logic.bean.UserBase
import app.scale.config.ScaleModels
import com.fenvatia.haoqing.ui.base.IBasePresenter
import com.fenvatia.haoqing.ui.view.CustomTabLayout

class NewMainContract {

    interface NewMainView {
        fun isActive(): Boolean

        fun context(): Context

        fun checkMeasuerView(showTip: Int)

        fun finish()

        fun isFinish(): Boolean

        fun initTabData()

        fun tabChwckMeasuerView(position: Int)

        fun showToastStr(str: String)

        fun intent(): Intent

        fun refreshAIAssistantModule(initSuccess: Boolean)

        fun setFindTipsViewInVisible()

        fun showGuideLogic()

        /**
         * 切换账号成功提示
         */
        fun showSwitchAccountSuccessedToast()

    }

    interface Presenter : IBasePresenter {

        fun bindTabLayout(view: CustomTabLayout)

        fun handleLaunchIntent(intent: Intent)

        fun onUserInfoLoaded(userInfo: UserBase)

        fun onCreate()

        fun loadTabData()

        fun checkAccountSwitch()

        fun checkGuideStatus()

        fun loadAdvertisement()

        fun onResume()

        fun refreshAIAssistant()

        fun checkAIAssistant()

        fun onPause()

        fun onDestroy()

        fun checkMeasureStatus()

        fun handleNewIntent(intent: Intent)

        fun onScaleDataReceived(scaleDataEvent: ScaleModels.ChartDisplayState)

        fun onTabSelected()

        fun refreshMainData()

        fun showFindTips()
    }
}
