/*
 * Shows the first guide screen for a device identified by name and MAC number, and offers two ways
 * out. The confirm view passes both values to GardaNiaUseGuideDetailActivity with TYPE_FROM_BIND
 * and closes this screen. The skip view and the back key both go through exitGuide. exitGuide
 * records an event, opens GardaNiaMainActivity only if MainApplication.jumpDeviceHome is already
 * true (otherwise it sets that flag), posts a BridgeConnectEvent and finishes.
 */
package com.fenvatia.scale.gardania.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityGardaNiaUseGuideBinding
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.gardania.main.GardaNiaMainActivity
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.course.CourseEvents
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BasePresenter
import org.greenrobot.eventbus.EventBus

class GardaNiaUseGuideActivity : BaseMVPViewBindingActivity<BasePresenter, ActivityGardaNiaUseGuideBinding>() {

    companion object {
        /**
         * The detail activity declares the same key strings, so both screens read these values
         * under matching keys.
         */
        private const val EXTRA_DEVICE_NAME = "FASCIA_GUN_DEVICE_NAME"
        private const val EXTRA_MAC_NO = "FASCIA_GUN_MAC_NO"

        /**
         * 启动筋膜枪使用说明
         */
        @JvmStatic
        fun start(context: Context, deviceName: String?, macNo: String?) {
            val intent = Intent(context, GardaNiaUseGuideActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_NAME, deviceName)
            intent.putExtra(EXTRA_MAC_NO, macNo)
            context.startActivity(intent)
        }
    }

    /**
     * Read once on first access. A missing extra leaves it null, and it is passed on unchanged to
     * the next screen.
     */
    private val deviceName: String? by lazy {
        intent?.getStringExtra(EXTRA_DEVICE_NAME)
    }
    private val macNo: String? by lazy {
        intent?.getStringExtra(EXTRA_MAC_NO)
    }

    override fun createPresenter(): BasePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this, true)
        initClickEvent()
    }

    private fun initClickEvent() {
        binding.run {
            // Both views share one handler. Inside it, `this` is the clicked view, which is
            // matched against the binding's views.
            batchViewOnClick(tvConfirmFasciaGuide, layoutSkipFasciaGuide, clickTime = 1000) {
                when (this) {
                    tvConfirmFasciaGuide -> {
                        GardaNiaUseGuideDetailActivity.start(
                            this@GardaNiaUseGuideActivity,
                            deviceName,
                            macNo,
                            GardaNiaUseGuideDetailActivity.TYPE_FROM_BIND
                        )
                        // Finishes without tracking an event or posting one, because the detail
                        // screen's own exit does both later.
                        finish()
                    }

                    layoutSkipFasciaGuide -> {
                        exitGuide("跳过")
                    }
                }
            }
        }
    }

    private fun exitGuide(eventName: String) {
        trackEvent(eventName)
        // When the flag is false the main screen is not opened, and the flag is set to true so
        // that a later exit will open it.
        if (MainApplication.jumpDeviceHome) {
            GardaNiaMainActivity.launch(
                this@GardaNiaUseGuideActivity,
                macNo,
                BleGalteLin.isNotPb2Device(deviceName)
            )
        } else {
            MainApplication.jumpDeviceHome = true
        }

        // Posted on every exit through this method, whether or not the main screen was launched.
        EventBus.getDefault().post(CourseEvents.BridgeConnectEvent().apply {
            isBridgeConnect = true
            isNeedTip = false
            isNeedFinish = true
        })

        finish()
    }

    private fun trackEvent(eventName: String) {
        SensorsTracker.getInstance().track(eventName)
    }

    override fun onBackPressed() {
        exitGuide("关闭")
    }
}
