/*
 * Builds the settings screen for the user's bound device each time it resumes. It finds the
 * original device among the bound devices stored for the current user id, shows a battery
 * placeholder or the cached level, and sends a fresh battery request whose reply is only logged.
 * The label is later updated from ConnectedEvent posted on EventBus, so the activity registers in
 * onCreate and unregisters in onDestroy. Unbinding passes a confirmation dialog, a network-type
 * check and an ownership check from the bind repository before UnbindRunnable is posted to do the
 * local teardown.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvatia.haoqing.ui.ActivityStack
import taldalix.bluetooth.BluetoothSender
import taldalix.bluetooth.PressureBleManager
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.logic.bean.YmDevicesBean
import com.fenvatia.haoqing.logic.db.BindedScaleDBManager
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.haoqing.ui.activity.taldalix.TaldalixFirmwareUpdateActivity
import com.fenvatia.haoqing.ui.view.CustomTitleView
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import device.export.DeviceBindRepository
import device.export.bindRepository
import app.device2.BindEvents
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.routing.WebViewNavigator
import jaldelio.JaldeLio
import app.util7.NetworkStateUtils
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper
import app.util7.UserInfoUtil
import java.util.ArrayList

/**
 * Settings screen for the bound Taldalix device: shows the battery level, opens help and firmware
 * update, and unbinds after confirmation.
 */
class TaldalixSettingActivity : YmBasicActivity() {

    /**
     * Assigned in init(), which runs from onResume, so they must not be read before the first
     * onResume.
     */
    lateinit var mTitleView: CustomTitleView
    lateinit var battery_tv: TextView
    lateinit var unbind_layout: LinearLayout
    lateinit var setting_use_help: LinearLayout

    /**
     * Replaced each time the dialog is opened; kept so show() can be called after the builder
     * chain.
     */
    private var unbindDialog: YmDialogYesNo? = null

    /**
     * The bound device flagged isOriDevices, or null when none was found; null hides the unbind
     * row and makes showComfirmDialog return at once.
     */
    var orioriddevice: YmDevicesBean? = null

    /**
     * Nothing is torn down until the repository answers: true posts UnbindRunnable through
     * ActivityStack, while false or an error only shows the service-error toast.
     */
    private fun unbindDevice(deviceId: Long, productId: Long) {
        DeviceBindRepository.Companion.bindRepository().isDeviceOwned(deviceId, productId).subscribe(object :
            Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(success: Boolean) {
                if (success) {
                    val device = orioriddevice
                    // Read from the field again; if it is null here the callback does nothing and
                    // shows no toast.
                    if (device != null) {
                        ActivityStack.getInstance().post(UnbindRunnable(device, this@TaldalixSettingActivity))
                    }
                } else {
                    showToast(getString(R.string.service_error_cn))
                }
            }

            override fun onError(e: Throwable) {
                showToast(getString(R.string.service_error_cn))
            }
            override fun onComplete() {}
        })
    }

    /**
     * Runs on every onResume, so views are looked up again, listeners replaced, the device list
     * queried again and a battery request sent each time the screen returns.
     */
    fun init() {
        mTitleView = findViewById(com.fenvatia.haoqing.taldalix.R.id.title)
        battery_tv = findViewById(com.fenvatia.haoqing.taldalix.R.id.setting_battery_tv)
        unbind_layout = findViewById(com.fenvatia.haoqing.taldalix.R.id.setting_unbind_layout)
        setting_use_help = findViewById(com.fenvatia.haoqing.taldalix.R.id.setting_use_help)

        findViewById<LinearLayout>(com.fenvatia.haoqing.taldalix.R.id.setting_unbind).setOnClickListener {
            // 解除绑定
            if (!TouchAreaHelper.isRapidRepeat(it.id)) {
                showComfirmDialog()
            }
        }

        findViewById<LinearLayout>(com.fenvatia.haoqing.taldalix.R.id.setting_update).setOnClickListener {
            TaldalixFirmwareUpdateActivity.to(this)
        }

        mTitleView.setTitleBg(resources.getDrawable(com.fenvatia.haoqing.taldalix.R.drawable.shape_taldalix_setting_title_bg))
        val deviceList =
            BindedScaleDBManager(BindedScaleDBManager.ACTION_QUERY_BY_USER_ID, arrayOf(UserInfoUtil.getInstance().storedUId)).query(YmDevicesBean::class.java) as ArrayList<YmDevicesBean>
        if (deviceList.size > 0) {
            // The first flagged device wins: with [A(false), B(true), C(true)] the field becomes
            // B; an empty list leaves the field as it was.
            for (bean in deviceList){
                if (bean.isOriDevices){
                    orioriddevice = bean
                    break
                }
            }
        }
        // Reset to the placeholder first, so a level from an earlier resume is not left when no
        // cached value applies.
        battery_tv.text = getString(com.fenvatia.haoqing.taldalix.R.string.taldalix_setting_battery, "--")
        if (orioriddevice == null) {
            // INVISIBLE rather than GONE keeps the row's space in the layout.
            unbind_layout.visibility = View.INVISIBLE
        } else {
            unbind_layout.visibility = View.VISIBLE
            // pressureLevel is shared state; a value above 100 is clamped in place, so later
            // readers also see at most 100. Zero or below keeps the placeholder.
            if (PressureBleManager.pressureLevel > 0) {
                if (PressureBleManager.pressureLevel > 100)
                    PressureBleManager.pressureLevel = 100
                battery_tv.text = getString(com.fenvatia.haoqing.taldalix.R.string.taldalix_setting_batterys,
                    PressureBleManager.pressureLevel.toString()
                )
            }
            startGetBatteryData()
        }
        // A second entry to the same dialog; showComfirmDialog itself returns early when no device
        // is set.
        unbind_layout.setOnClickListener {
            // 解除绑定
            showComfirmDialog()
        }
        setting_use_help.setOnClickListener {
            // 用户帮助
            WebViewNavigator.openMainForResult(
                this,
                "https://www.acmehealth.example/others/gripBall/help/index.html",
                0
            )
        }
    }

    fun onBackClick(view: View?) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.fenvatia.haoqing.taldalix.R.layout.activity_taldalix_setting)
        StatusBarUtils.setStatusBarTransparent(this)
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so events are not delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        init()
    }

    fun showComfirmDialog() {
        if (orioriddevice == null) return

        // Captured before the dialog is built; the yes handler uses this copy, so its !! rests on
        // the null check above.
        val device = orioriddevice
        val unBindMsg = getString(com.fenvatia.haoqing.taldalix.R.string.taldalix_device_unbind_message)
        val ymDialog = YmDialogYesNo(
            this,
            getString(R.string.tips),
            unBindMsg
        )
        unbindDialog = ymDialog
        ymDialog
            .setBtnYesText(com.fenvatia.maiutils.R.string.btnYes) { dialog, which ->
                dialog.dismiss()

                // The network type is checked when the user confirms, not when the dialog opens;
                // types 0 and 5 only show the no-network toast, any other type goes on to the
                // ownership check.
                val type = NetworkStateUtils.getNetworkType(this@TaldalixSettingActivity)
                if (type == 0 || type == 5) {
                    JaldeLio.makeShortToast(com.fenvatia.haoqing.base.common.R.string.not_network)
                } else {
                    unbindDevice(device!!.deviceId.toLong(), device.productId.toLong())
                }
            }
            ?.setBtnNoText(com.fenvatia.maiutils.R.string.btnCancel) { dialog, which -> dialog.dismiss() }
        // Shown through the stored field because the builder chain uses safe calls and its result
        // is nullable.
        unbindDialog?.show()
    }

    /**
     * Main thread because it writes battery_tv. Levels above 100 show as 100; pressureLevel is left
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBatteryEvent(event: BindEvents.ConnectedEvent) {
        // Example: battery 130 shows 100 and 57 shows 57; values at or below zero are shown as
        // they are.
        if (event.battery > 100)
            battery_tv.text =
                getString(com.fenvatia.haoqing.taldalix.R.string.taldalix_setting_batterys, "100")
        else
            battery_tv.text = getString(
                com.fenvatia.haoqing.taldalix.R.string.taldalix_setting_batterys,
                event.battery.toString()
            )
    }

    /**
     * Hands the request stream to BatterySubscriber, which only logs the reply; the Disposable is
     * not stored.
     */
    fun startGetBatteryData() {
        BluetoothSender().sendData(
            PressureBleManager.getBatteryData(),
            100
        ).subscribe(
            BatterySubscriber()
        )
    }

    companion object {
        /**
         * Starts the screen with no extras, since init looks the device up from the database
         * itself.
         */
        fun start(context: Context) {
            val intent = Intent(context, TaldalixSettingActivity()::class.java)
            context.startActivity(intent)
        }
    }
}
