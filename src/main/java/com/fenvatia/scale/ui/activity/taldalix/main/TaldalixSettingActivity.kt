/*
 * Shows the settings screen for the user's bound device: its battery level, an unbind action, a
 * firmware-update entry and a help page. Each resume rebuilds the screen from the local device
 * records for the current user and, when a device is found, reads the cached battery value from
 * BleCommands and sends a new battery request over Bluetooth. Battery replies arrive later as
 * EventBus PowerEvents, so the activity is registered with EventBus for its whole life. Unbinding
 * runs through a confirm dialog, a network check, a server delete and then local Bluetooth and
 * storage cleanup on the UI thread.
 */
package com.fenvatia.scale.ui.activity.taldalix.main

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.common.DensityUtil2
import app.util2.NetworkUtil
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.deviceinfo.basic.DeviceInfoCore
import com.fenvatia.scale.logic.bean.YmDevicesBean
import com.fenvatia.scale.ui.activity.taldalix.upgrade.TaldalixFirmwareUpdateActivity
import com.fenvatia.scale.ui.basic.FenvatiaBasicActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.view.CustomTitleView

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

import unnamed.BatteryEvents
import unnamed.QueryBuilder
import unnamed.BleEvents

import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.scale.logic.taldalix.upgrade.LocalDeviceStore
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BatteryRequest
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BleCommands

class TaldalixSettingActivity : FenvatiaBasicActivity() {

    lateinit var mTitleView: CustomTitleView
    lateinit var battery_tv: TextView
    /**
     * Kept so the dialog built by the latest showComfirmDialog call can be shown.
     */
    private var unbindDialog: ConfirmDialog? = null
    lateinit var unbind_layout: LinearLayout
    lateinit var setting_use_help: LinearLayout
    /**
     * Stays null when the user has no record with isOriDevices set; the battery request and
     * unbinding only run when it is non-null.
     */
    var orioriddevice : YmDevicesBean? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TaldalixSettingActivity()::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_taldalix_setting)
        StatusBarUtil.setStatusBar(this)
        // The isRegistered check stops a second registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so views, listeners, the device query and the battery request are
        // all redone each time the screen comes back.
        init()
    }

    fun init() {
        mTitleView = findViewById(R.id.title)
        battery_tv = findViewById(R.id.setting_battery_tv)
        unbind_layout = findViewById(R.id.setting_unbind_layout)
        setting_use_help = findViewById(R.id.setting_use_help)
        findViewById<LinearLayout>(R.id.setting_unbind).setOnClickListener {
            // Fast repeated taps on this row are dropped by ClickUtils, so only one dialog opens.
            if (!ClickUtils.isFastClick(it.id)) {
                showComfirmDialog()
            }
        }
        findViewById<LinearLayout>(R.id.setting_update).setOnClickListener {
            TaldalixFirmwareUpdateActivity.to(this)
        }
        mTitleView.setTitleBg(resources.getDrawable(R.drawable.shape_taldalix_setting_title_bg))
        val userId = UserManager.getInstance().userId
        val query = QueryBuilder(3, arrayOf(userId)).query(YmDevicesBean::class.java)
        // The query result is cast straight to ArrayList, so any other list type would throw here.
        val beans = query as ArrayList<YmDevicesBean>
        if (beans.size > 0) {
            for (bean in beans) {
                // Takes the first matching record; any later matches are ignored.
                if (bean.isOriDevices) {
                    orioriddevice = bean
                    break
                }
            }
        }
        // "--" stays on screen until a cached or newly reported battery value is known.
        val batteryText = getString(R.string.taldalix_setting_battery,"--")
        battery_tv.setText(batteryText)
        if (orioriddevice == null) {
            // 无设备
            unbind_layout.visibility = View.INVISIBLE
        } else {
            // 有设备
            unbind_layout.visibility = View.VISIBLE
            // power is a Byte, so only 1..127 pass; values of 0 or below keep "--".
            if (BleCommands.power > 0){
                if (BleCommands.power > 100){
                    // Clamps the shared cached value itself, so 120 becomes 100 both on screen and
                    // for later readers of BleCommands.power.
                    BleCommands.power = 100.toByte()
                }
                val batteryText = getString(R.string.taldalix_setting_batterys,BleCommands.power.toString())
                battery_tv.setText(batteryText)
            }
            startGetBatteryData()
        }

        unbind_layout.setOnClickListener {
            showComfirmDialog()
        }

        setting_use_help.setOnClickListener {
            DensityUtil2.openWebPage(this,"https://www.acme.example/others/gripBall/help/index.html", 0)
        }
    }

    /**
     * Runs on the main thread so the TextView can be updated directly; any value above 100 is
     * shown as 100.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBatteryEvent(event: BatteryEvents.PowerEvent) {
        if (event.power > 100){
            battery_tv.text = getString(R.string.taldalix_setting_batterys, "100")
        }else{
            battery_tv.text = getString(R.string.taldalix_setting_batterys, event.power.toString())
        }
    }

    fun showComfirmDialog(){
        // With no bound device the dialog is never created.
        val device = orioriddevice ?: return
        val uname = getString(R.string.taldalix_device_unbind_message)
        unbindDialog = ConfirmDialog(this, getString(R.string.menberDeltitle), uname).apply {
            val con = setPositiveButton(R.string.btnYes, DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.dismiss()
                NetworkUtil.getNetworkType(this@TaldalixSettingActivity).apply {
                    // Network types 0 and 5 are treated as offline: a toast is shown and no
                    // request is made.
                    if (this == 5 || this == 0) {
                        showToast(getString(R.string.not_network), 1)
                    } else {
                        unbindDevice(device.deviceId,device.productId)
                    }
                }
            })
            // setPositiveButton may return null, in which case no cancel button is added.
            con?.setNegativeButton(R.string.btnCancel) {dialog, which -> onCancelClick(dialog, which) }
        }
        unbindDialog?.show()
    }

    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss();

    }

    /**
     * Deletes the device on the server; local cleanup happens only after the server answers true.
     */
    private fun unbindDevice(deviceId: Long,productId: Long) {
        DeviceInfoCore.getSharedCommonHttpModel().deleteDevice(deviceId,productId).
            subscribe(object : Observer<Boolean>{
            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                Timber.d("dev: deleteScale error!${e.message}")
                showToast(getString(R.string.service_error_cn));
            }

            override fun onNext(t: Boolean) {
              if (t){
                  orioriddevice?.apply {
                      // Passes the screen's device record to the runnable, which must run on the
                      // UI thread because it shows a toast and finishes the activity.
                      ActivityStack.getInstance().runOnUiThread(UnbindRunnable(this,this@TaldalixSettingActivity))
                  }
              }else{
                  showToast(getString(R.string.service_error_cn));
              }
            }

            override fun onSubscribe(d: Disposable) {

            }

        })
    }

    /**
     * The Bluetooth link is closed before the device is removed. The saved version and MAC address
     * are then cleared, listeners are notified through UnbindEvent and RefreshEvent, and the
     * screen closes.
     */
    class UnbindRunnable(private val bean: YmDevicesBean,private val activity: TaldalixSettingActivity) : Runnable  {
        override fun run() {
            Timber.d("dev: deleteScale success!!")
            BleCommands.instance.disconnect();
            // Builds a BleDevice from the record's name and MAC, with 0 and an empty byte array
            // for its other two arguments.
            BleCommands.instance.removeDevice(BleDevice(bean.deviceName, bean.macNo, 0, ByteArray(0)))
            LocalDeviceStore.saveVersion(activity, "");
            LocalDeviceStore.saveMacAddress(activity, "");
            EventBus.getDefault().post(BatteryEvents.UnbindEvent(bean.deviceName, bean.macNo));
            EventBus.getDefault().post(BleEvents.RefreshEvent());
            activity.showToast(activity.getString(R.string.bind_device_info_unbind_succ),1)
            activity.finish()
        }

    }

    /**
     * Only logs the request's progress; the displayed value is updated separately through
     * onBatteryEvent.
     */
    class BatteryObserver : Observer<String> {

        override fun onComplete() {
            Timber.d("acme:getPower onComplete")
        }

        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: String) {
            Timber.d("acme:getPower onNext t：$t")
        }

        override fun onError(e: Throwable) {
            Timber.d("dev: getPower error!${e.message}")
        }
    }

    fun startGetBatteryData() {
        // Builds the power command and subscribes so that the request runs; the result is only
        // logged by BatteryObserver.
        BatteryRequest().request(BleCommands.buildPowerCommand(), 100)
            .subscribe(BatteryObserver())
    }
}
