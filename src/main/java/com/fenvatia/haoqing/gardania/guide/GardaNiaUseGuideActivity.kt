/*
 * Shows the fascia gun use guide after a device bind, reading the device name, MAC and bind id
 * from the launching intent. Confirm opens the detail guide with TYPE_FROM_BIND and closes this
 * page. Skip and back both go through finishGuide, which tracks the chosen label, routes onward or
 * sets the login flag, posts a BindResultEvent and finishes.
 */
package com.fenvatia.haoqing.gardania.guide

import android.os.Bundle
import android.view.View
import analytics2.SensorsTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.gardania.databinding.ActivityGardaNiaUseGuideBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import events.FasciaGunEvent
import org.greenrobot.eventbus.EventBus
import app.elrovel.openAfterUseGuide
import app.device2.AppState
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.expendfunction.batchViewOnClick

/**
 * 筋膜枪使用引导页
 */
@Route(path = "/gardania/activity/useguide")
class GardaNiaUseGuideActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityGardaNiaUseGuideBinding>() {


    private val deviceName: String? by lazy { intent?.getStringExtra("key_device_name") }

    private val macNo: String? by lazy { intent?.getStringExtra("key_device_mac") }

    /**
     * A missing extra and a null intent both give 0L.
     */
    private val bindId: Long by lazy { intent?.getLongExtra("key_device_bind_id", 0L) ?: 0L }

    override fun createPresenter(): BasePresenter2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.apply {
            // Both views share one handler, with 1000L passed to batchViewOnClick; inside the
            // lambda `this` is the clicked view, matched against the binding's views.
            arrayOf<View>(tvConfirmFasciaGuide, layoutSkipFasciaGuide).batchViewOnClick(1000L) {
                when (this) {
                    tvConfirmFasciaGuide -> {
                        // This path skips finishGuide, so no tracking call and no BindResultEvent
                        // happen here.
                        GardaNiaUseGuideDetailActivity.start(this@GardaNiaUseGuideActivity, deviceName, macNo, bindId, GardaNiaUseGuideDetailActivity.TYPE_FROM_BIND)
                        finish()
                    }

                    layoutSkipFasciaGuide -> {//离开
                        finishGuide("跳过")
                    }
                }
            }
        }
    }

    /**
     * super is not called; finishGuide finishes the activity itself and reports "关闭".
     */
    override fun onBackPressed() {
        finishGuide("关闭")
    }

    private fun finishGuide(confirmText: String) {
        reportAction(confirmText)
        if (AppState.isUserFuncHasLogin) {
            // A device matched by either bind-route check goes to the device guide with fromType 1000;
            // any other goes to the fascia gun main page.
            openAfterUseGuide(this, deviceName, macNo, bindId)
        } else {
            // When the flag was false, it is set to true and nothing is opened, but the event
            // below is still posted.
            AppState.isUserFuncHasLogin = true
        }
        // The event carries refresh true, clearData false and fromGuide true, plus the name and
        // MAC; bindId is not sent.
        val challengeRefreshMainEvent: FasciaGunEvent.BindResultEvent =
            FasciaGunEvent.BindResultEvent()
        challengeRefreshMainEvent.setRefresh(true)
        challengeRefreshMainEvent.setClearData(false)
        challengeRefreshMainEvent.setFromGuide(true)
        challengeRefreshMainEvent.setDeviceName(deviceName)
        challengeRefreshMainEvent.setMacNo(macNo)
        EventBus.getDefault().post(challengeRefreshMainEvent)
        finish()
    }

    private fun reportAction(confirmText: String) {
        SensorsTracker.getInstance().trackFascialLeadClose(confirmText)
    }
}
