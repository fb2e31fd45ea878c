package com.fenvatia.haoqing.dralerex.bind.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.base.view.R as BaseViewR
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager2
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeUtils
import com.fenvatia.haoqing.dralerex.databinding.ActivityRopeV2SearchCheckbindTipsBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import com.fenvatia.lib.application.BaseApplication
import device.export.DeviceRouter
import app.rope.train.DeviceCheckUtils
import dialog.BindDialog
import app.logging.FileLogger
import logging.Logger
import app.date.ByteUtil
import app.date.DensityUtils
import app.date.StringUtil
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper
import kotlin.math.roundToInt

/**
 * Reached by router path as well as gotoActivity; both must supply the "key_device_mac" and
 * "key_device_name" extras, or no success page opens after binding.
 */
@Route(path = "/ropemodule2/activity/check")
class RopeV2CheckActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityRopeV2SearchCheckbindTipsBinding>() {

    companion object {

        private fun sendInitCommand() {
            RopeBleManager2.sendBind(1.toByte())
        }

        @JvmStatic
        fun gotoActivity(fragmentActivity: FragmentActivity, macNo: String, deviceName: String) {
            fragmentActivity.startActivity(
                Intent(
                    fragmentActivity,
                    RopeV2CheckActivity::class.java
                ).putExtra("key_device_mac", macNo).putExtra("key_device_name", deviceName)
            )
        }
    }

    override fun createPresenter(): BasePresenter2? {
        return null
    }

    fun onBackClickView(v: View) {
        // Clicks are handled only when TouchAreaHelper grants this view id.
        if (TouchAreaHelper.tryAcquireDefault(v.id)) {
            when (v.id) {
                R.id.dralerex_search_ble_tips_back_btn -> {
                    finish()
                }

                R.id.dralerex_search_ble_tips_btn -> {
                    showRetryDialog(
                        getString(R.string.dralerex_bindclick),
                        getString(R.string.dralerex_bindclick_desc)
                    )
                }
            }
        }
    }

    var macNo: String? = null
    var deviceName: String? = null
    var isBound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        macNo = intent.getStringExtra("key_device_mac")
        deviceName = intent.getStringExtra("key_device_name")

        // The image is picked by the device name passed in, before any packet arrives.
        val isDeviceBonded = DeviceCheckUtils.isDeviceBonded(deviceName)
        binding.ropev2SearchBleTipsRopeImg.setImageResource(if (isDeviceBonded) R.drawable.ic_rope_v3_guide_switch else R.drawable.dralerex_switch_img)
        StatusBarUtils.setFullScreenTransparent(this, true)

        RopeLocalBluetoothInstance.instance.addConnectListener(bleListener)

        // Bind countdown: with no confirmation packet within 20 s the timeout dialog appears. It
        // is cancelled on confirmation and in onDestroy, since the shared handler outlives this
        // activity.
        ActivityStack.getInstance().handler.postDelayed(timeoutTask, 20 * 1000L)

        // Sent 500 ms after creation, after the connect listener is registered, so the reply is
        // not missed. This delayed call is cancelled in onDestroy.
        ActivityStack.getInstance().handler.postDelayed(initTask, 500L)

        binding.ropev2SearchBleTipsBackBtn.setOnClickListener {
            onBackBtnClick(it)
        }
        binding.ropev2SearchBleTipsBtn.setOnClickListener {
            onTipsBtnClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.getInstance().handler.removeCallbacks(timeoutTask)
        ActivityStack.getInstance().handler.removeCallbacks(initTask)
        RopeLocalBluetoothInstance.instance.removeConnectListener(bleListener)
        // isBound is set only by a bind confirmation packet, so leaving any other way (back,
        // timeout, system finish) restores the previous connection.
        if (!isBound) {
            RopeLocalBluetoothInstance.instance.reconnectLastDevice()
        }
    }

    override fun resetScreenLayoutParams(landscape: Boolean) {
        super.resetScreenLayoutParams(landscape)
        //横版 修改下绳子图片的大小
        binding.ropev2SearchBleTipsRopeImg.layoutParams.width =
            if (landscape) {
                (DensityUtils.getScreenWidth(BaseApplication.mContext) * 0.4f).roundToInt()
            } else {
                0
            }
    }

    /**
     * 绑定倒计时
     */
    private val timeoutTask: Runnable = Runnable {
        showTimeoutDialog(this@RopeV2CheckActivity)
    }

    private val initTask: Runnable = Runnable { sendInitCommand() }

    private fun showTimeoutDialog(activity: RopeV2CheckActivity) {
        // This command is sent whether or not the dialog below is actually shown.
        RopeBleManager2.sendBind(4.toByte())

        val ymThemeColorDialog = YmThemeColorDialog(activity)
        ymThemeColorDialog
            .setTitle(activity.getString(R.string.wait_time_out))
            .setContent(activity.getString(R.string.please_rebind_rope))
            .setButtonListener(DialogButtonListener(activity))
        // The timeout can fire while the activity is closing; showing a dialog then would fail.
        if (!activity.isFinishing) {
            ymThemeColorDialog.show()
        }
    }

    private var failDialogShown = false

    private fun showRetryDialog(title: String, desc: String) {
        // Guards against stacking several dialogs from repeated taps. Only onYes and onDismiss
        // clear the flag, and onNo does nothing itself.
        if (failDialogShown) return
        failDialogShown = true

        val bindDialog = BindDialog().apply {
            setTitle(title)
            setDesc(desc)
            setYesText(this@RopeV2CheckActivity.getString(BaseViewR.string.retry))
            setNoText(this@RopeV2CheckActivity.getString(BaseViewR.string.exit))
            setCancelable(true)

            setListener(object : BindDialog.BindDialogListener {
                override fun onYes() {
                    failDialogShown = false
                }

                override fun onNo() {

                }

                override fun onDismiss() {
                    failDialogShown = false
                }
            })
        }

        // The flag stays set even when the dialog is skipped because the activity is finishing.
        if (!isFinishing) {
            FileLogger.error("dev", "showFailDialog。。。。")
            bindDialog.show(supportFragmentManager, "showFailDialog")
        }
    }

    /**
     * 蓝牙监听
     */
    private val bleListener: BleManager.ResponseListener = object : BleManager.ResponseListener {
        override fun onResult(bleResponse: BleResponse) {
            when (bleResponse.code) {
                BleResponse.BleResponseCode.DISCONNECT -> {
                    Logger.d(" 蓝牙监听 连接失败 BleSearchPresenter ${bleResponse.bean}")
                }

                BleResponse.BleResponseCode.SUCCESS -> {
                    val bean = bleResponse.bean
                    // Responses without a characteristic carry no payload and are logged and
                    // dropped.
                    if (bean == null || bean.characteristic == null) {
                        Logger.e("bindtag:SUCCESS error!!! bean or Characteristic null!")
                        return
                    }
                    val rawIn = bean.characteristic?.value
                    val hexString = ByteUtil.bytesToHexString(rawIn)
                    Logger.d("bindtag:原始数据：$hexString")
                    // Only packets the decoder classifies as type 1 count as bind confirmation;
                    // hasValue skips empty or null hex before decoding.
                    if (StringUtil.hasValue(hexString) && RopeV2DecodeUtils.getPacketType(
                            hexString
                        ) == 1
                    ) {//绑定
                        Logger.d("bindtag:收到绑定确认指令！")
                        // Set before the 300 ms delay so onDestroy skips reconnectLastDevice even
                        // if the activity closes before ropeNavigate runs.
                        isBound = true
                        // Cancel the countdown first so the timeout dialog cannot appear after a
                        // successful bind.
                        ActivityStack.getInstance().handler.removeCallbacks(timeoutTask)

                        ActivityStack.getInstance().runDelayed({
                            ropeNavigate()
                        }, 300L)
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * 绑定成功，跳转到下一页
     */
    private fun ropeNavigate() {
        // With either extra missing, binding still finishes this page but opens no success page.
        if (null != macNo && null != deviceName) {
            DeviceRouter.startBindSuccessSubType(
                this@RopeV2CheckActivity, macNo!!, deviceName!!, 0
            )
        }
        finish()
    }

    @SensorsDataInstrumented
    fun onBackBtnClick(view: View?) {
        // Set only as a click listener, which always passes the clicked view, so the assertion
        // holds.
        onBackClickView(view!!)
    }

    @SensorsDataInstrumented
    fun onTipsBtnClick(view: View?) {
        onBackClickView(view!!)
    }
}
