/*
 * Runs the bind-confirmation step for a rope device over Bluetooth: it asks the device to confirm
 * the bind, then waits for the device's reply. onCreate registers bleListener, starts a 20-second
 * timeoutTask on the shared ActivityStack handler and sends the bind command after a short delay.
 * A reply whose order type is 1 sets isBound, cancels the timeout and moves on to the bind-success
 * screen. If the timeout fires first, a dialog asks the user to rebind. onDestroy undoes the
 * listener and timeout registration and drops the connection unless the bind was confirmed.
 */
package com.fenvatia.scale.dralerex.bind.main

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityRopeV2SearchCheckbindTipsBinding
import com.fenvatia.scale.logic.ropeble.RopeBleManager
import com.fenvatia.scale.logic.ropeble.RopeDataParser
import com.fenvatia.scale.dralerex.ble.RopeV2OrderApi
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.device.activity.bindsuccess.DeviceBindSuccessActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.IMvpBaseView
import com.fenvatia.scale.ui.base.MvpBasePresenter
import com.fenvatia.scale.ui.dialog.ConfirmDialog2
import com.fenvatia.utils.common.ByteUtils
import com.fenvatia.utils.common.StringUtils

import timber.log.Timber

import unnamed.BindFailDialog
import unnamed.DeviceStateUtils
import logging.Logger

class RopeV2CheckActivity : BaseMVPViewBindingActivity<ActivityRopeV2SearchCheckbindTipsBinding, IMvpBaseView, MvpBasePresenter<IMvpBaseView>>(){

    companion object {
        /**
         * Extra keys written by gotoActivity and read back in onCreate.
         */
        const val BIND_DATA_BLE_ADDRESS = "bind_data_ble_address"
        const val BIND_DATA_BLE_NAME = "bind_data_ble_name"
        @JvmStatic
        fun gotoActivity(fragmentActivity: FragmentActivity, macNo: String, deviceName: String) {
            fragmentActivity.startActivity(Intent(fragmentActivity, RopeV2CheckActivity::class.java)
                    .putExtra(BIND_DATA_BLE_ADDRESS, macNo)
                    .putExtra(BIND_DATA_BLE_NAME, deviceName))
        }

    }

    /**
     * These stay null if the extras are missing; the success path opens the next screen only when
     * both are non-null.
     */
    var macNo: String? = null
    var deviceName: String? = null

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        macNo = intent.getStringExtra(BIND_DATA_BLE_ADDRESS)
        deviceName = intent.getStringExtra(BIND_DATA_BLE_NAME)
        StatusBarUtil.setStatusBarMode(this, true)
        //初始化
        RopeBleManager.getInstance().addListener(bleListener)
        // (10 + 10) * 1000 = 20000 ms. It is cancelled by a type-1 reply or by onDestroy.
        ActivityStack.getInstance().getHandler().postDelayed(timeoutTask, (10 + 10) * 1000L)
        ActivityStack.getInstance().runDelayed({
            // Sends the bind request with argument 1 to the connected rope, 500 ms after the
            // screen opens.
            RopeV2OrderApi.sendBind(1)
        }, 500)
        binding.ropev2SearchBleTipsBackBtn.setOnClickListener{ view ->
            onBackClickView(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.ropev2SearchBleTipsBtn.setOnClickListener { view ->
            onBackClickView(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The runnable must be removed here because the handler belongs to ActivityStack, not this
        // activity, and would otherwise fire after the screen is gone.
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask)
        RopeBleManager.getInstance().removeListener(bleListener)
        // An unconfirmed bind drops the link when the screen closes; after confirmation the
        // connection is kept for the success screen.
        if (!isBound) {
            RopeBleManager.getInstance().disconnect()
        }
    }

    /**
     * Set only when a type-1 reply arrives; onDestroy reads it to decide whether to disconnect.
     */
    var isBound: Boolean = false

    fun onBackClickView(v: View) {
        if (!ClickUtils.isValidClick(v.getId())) {
            return
        }
        // Dispatch is by resource id; a view whose id matches neither branch does nothing.
        when (v.getId()) {
            R.id.dralerex_search_ble_tips_back_btn ->{
                RopeBleManager.getInstance().disconnect()
                finish()
            }
            R.id.dralerex_search_ble_tips_btn ->{
                 showFailDialog(getString(R.string.dralerex_bindclick), getString(R.string.dralerex_bindclick_desc))
            }
        }
    }

    /**
     * Keeps a second fail dialog from stacking on the first; only the left button and dismissal
     * reset it.
     */
    private var dialogShowing: Boolean = false
    private fun showFailDialog(title: String, message: String) {
        if (!dialogShowing) {
            dialogShowing = true
            val dialog = BindFailDialog()
            dialog.setTitleText(title)
            dialog.setMessageText(message)
            dialog.setRetryText(getString(R.string.bbs_video_reload))
            dialog.setConfirmText(getString(R.string.logout_confirm))
            dialog.setOutsideCancelable(true)
            dialog.setListener(object : BindFailDialog.BindFailListener {
                override fun onLeftClick() {
                    dialogShowing = false
                }

                override fun onRightClick() {
                }

                override fun onDismiss() {
                    dialogShowing = false
                }

            })
            // While the activity is finishing, the dialog is built but not shown.
            if (!isFinishing()) {
                Logger.e("tester", "showFailDialog。。。。")
                dialog.show(getSupportFragmentManager(), "showFailDialog")
            }
        }
    }

    private var bleListener: BleManager.BleResponseListener = object : BleManager.BleResponseListener{
        override fun onResult(bleResponse: BleResponse) {
            when (bleResponse.getCode()) {
                BleResponse.BleResponseCode.SUCCESS -> {
                    val bleDevice: BleDevice? = bleResponse.getBleDevice()
                    // A response without a device or characteristic carries no payload to parse,
                    // so it is logged and dropped.
                    if (bleDevice == null || bleDevice.getCharacteristic() == null) {
                        Timber.e("ropelog:SUCCESS error!!! bean or Characteristic null!")
                        return
                    }
                    val characteristic: BluetoothGattCharacteristic? = bleDevice.getCharacteristic()
                    val tempValue: ByteArray? = characteristic?.value
                    // Converts the characteristic's raw bytes to a hex string, which
                    // RopeDataParser classifies by order type.
                    val hex = ByteUtils.bytesToHex(tempValue)
                    Timber.d("ropelog:原始数据：$hex")
                    if(StringUtils.isNotEmpty(hex)){
                        val type: Int = RopeDataParser.getOrderType(hex)
                        // Only order type 1, the bind confirmation, acts here; every other type is
                        // only logged above as raw data.
                        if(type == 1){
                            Timber.d("ropelog:收到绑定确认指令！")
                            isBound = true
                            ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask)
                            // The 300 ms delay runs before navigation, and finish() runs even when
                            // macNo or deviceName is null, in which case no success screen opens.
                            ActivityStack.getInstance().runDelayed({
                                if(macNo != null && deviceName != null){
                                    DeviceBindSuccessActivity.gotoActivity(this@RopeV2CheckActivity, macNo!!, deviceName!!, 0)
                                }
                                finish()
                            }, 300)
                        }
                    }
                }

                // A disconnect is only logged; the timeout still runs and handles the failure.
                // Other response codes are ignored.
                BleResponse.BleResponseCode.DISCONNECT -> {
                Timber.e(" 蓝牙监听 连接失败 BleSearchPresenter " + bleResponse.getBleDevice())
            }

            }
        }
    }

    /**
     * Runs 20 s after onCreate unless a confirmation arrives. It sends the bind command with
     * argument 4, then offers a dialog whose confirm button closes the screen.
     */
    private val timeoutTask = Runnable{
        RopeV2OrderApi.sendBind(4)
        val confirmDialog2 = ConfirmDialog2(this@RopeV2CheckActivity)
        confirmDialog2.withTitle(getString(R.string.wait_time_out)).withMessage(getString(R.string.please_rebind_rope)).withListener(object : ConfirmDialog2.ConfirmDialogListener{
            override fun onCancel() {
            }

            override fun onConfirm() {
                // The link is dropped only when DeviceStateUtils reports it connected; cancel
                // leaves the screen open.
                if(DeviceStateUtils.isConnected()){
                    RopeBleManager.getInstance().disconnect()
                }
                this@RopeV2CheckActivity.finish()
            }

        })
        if (!isFinishing()) {
            confirmDialog2.show()
        }
    }
}
