/*
 * Drives the rope settings screen: it shows the selected device's nickname, the stored daily
 * target and an upgrade red dot, and routes taps to renaming, the guide, the help web page,
 * firmware upgrade and deletion. Device data comes from static helpers keyed by
 * DateStateHolder.pendingDate. onCreate asks the presenter for the daily target, and each onResume
 * re-runs refreshData and asks the presenter whether offline rows are pending; that answer sets
 * the flag checked before upgrading. A BLE listener added by refreshData re-runs it on discovery
 * or disconnect, and a confirmed delete ends in unBindSuccess closing the rope main screens and
 * this one.
 */
package com.fenvatia.haoqing.dralerex.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.rope.train.DeviceCheckUtils
import app.rope.train.RopeErrorDialogManager
import app.rope2.DateStateHolder
import app.device.config.FotaNavigator
import app.registry.ServiceRegistry
import app.routing.WebViewNavigator
import app.storage.UserDataFacade
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.rope.upgrade.RopeUpgradeManager2
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bind.main.guide.RopeV2GuideActivity
import com.fenvatia.haoqing.dralerex.databinding.ActivityRopeV2SettingNewBinding
import com.fenvatia.haoqing.dralerex.main.main.RopeV2MainActivityNew
import com.fenvatia.haoqing.dralerex.main.offline.RopeV2OfflineActivity
import com.fenvatia.haoqing.dralerex.main.ropev3.RopeV3MainActivityNew
import com.fenvatia.haoqing.dralerex.setting.upgrade.RopeV2BindFirmwareUpdateActivity
import com.fenvatia.haoqing.dralerex.setting.views.RopeTargetService
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import device.export.DeviceRouter
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.ble.bean.BleDevice

/**
 * 跳绳设置页
 * 说明：展示设备名称、目标次数、使用教程、固件升级和删除设备等。
 */
class RopeV2SettingActivityNew : BaseMVPViewBindingActivity<RopeV2SettingPresenterNew, ActivityRopeV2SettingNewBinding>(),
    RopeV2SettingContract.RopeV2SettingView {

    /**
     * 使用教程链接
     */
    val DRALEREX_WEB_URL_HELP = "https://www.skiphelp.example/others/skip2/help"

    /**
     * 是否存在未上传的离线数据
     */
    private var hasExistNoUploadOfflineBean = false

    var deviceBean: BleDevice? = null


    /**
     * Device record found for DateStateHolder.pendingDate in refreshData; it stays null, or keeps
     * its previous value, when no device is found, and feeds the guide screen and the firmware
     * update routing.
     */
    var deviceCommonBean: DeviceCommonBean? = null

    companion object {
        /**
         * 跳转到设置页
         */
        fun start(fragmentActivity: FragmentActivity) {
            val intent = Intent(fragmentActivity, RopeV2SettingActivityNew::class.java)
            fragmentActivity.startActivity(intent)
        }
    }

    override fun createPresenter(): RopeV2SettingPresenterNew {
        return RopeV2SettingPresenterNew(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // Only the network fetch of the daily target starts here; its success stores the value and
        // calls refreshData again.
        mPresenter.initData()
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener that refreshData adds, so connection events after destruction
        // no longer refresh this screen.
        RopeLocalBluetoothInstance.instance.removeConnectListener(connectListener)
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        binding.ropev2SettingHeartRateWarningDescription.setOnClickListener {
            handleDeleteOrWarningClick(it)
        }
        binding.deleteTv.setOnClickListener {
            handleDeleteOrWarningClick(it)
        }
        binding.ropev2SettingTeach.setOnClickListener {
            handleSettingItemClick(it)
        }
        binding.ropev2SettingTeachBook.setOnClickListener {
            handleSettingItemClick(it)
        }
        binding.ropev2SettingUpgrade.setOnClickListener {
            handleSettingItemClick(it)
        }
        binding.ropev2SettingDeviceName.setOnClickListener {
            handleSettingItemClick(it)
        }
        binding.ropev2SettingTargetCount.setOnClickListener {
            handleTargetCountClick(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // refreshData redraws from local state first, then startBind asynchronously updates the
        // offline-data flag that the upgrade row reads.
        refreshData()
        mPresenter.startBind()
    }

    override fun refreshData() {
        // 当前设备
        deviceBean = RopeLocalBluetoothInstance.instance.currentDevice

        // 目标次数
        if (DeviceCheckUtils.isRopeDailyTargetSet()) {
            // When no daily target is set, the label is set to an empty string instead of a count.
            val targetCount: Int = UserDataFacade.getRopeDailyTarget()
            // For a stored target of 500 the label reads "500个".
            binding.ropev2SettingTargetCountTv.setText(StringBuffer().append(targetCount.toString()).append("个").toString())
        } else {
            binding.ropev2SettingTargetCountTv.setText("")
        }

        // 当前设备
        val currentDeviceDate = DateStateHolder.pendingDate
        // Looks up the device selected for the pending date; the rest of the screen is redrawn
        // only for that device.
        val rope = DeviceCheckUtils.findDevice(currentDeviceDate)

        // Either early return also skips the nickname, warning row, red dot and the connection
        // listener registration at the end.
        if (rope == null) return
        deviceCommonBean = rope
        if (TextUtils.isEmpty(rope.macNo)) return

        // 设置设备昵称
        binding.ropev2SettingDeviceNameTv.setText(deviceCommonBean?.nickName)


        val isBindToUser = DeviceCheckUtils.isDeviceBonded(deviceCommonBean?.deviceName)

        // The heart rate warning row is shown only for devices that isDeviceBonded reports as not
        // bonded.
        val isUpdateHeartRateWarning = !isBindToUser
        // 心率警示文案描述
        binding.ropev2SettingHeartRateWarningDescription.visibility = if (isUpdateHeartRateWarning) View.VISIBLE else View.GONE

        // 升级信息
        val upgradeBean = if (isBindToUser) {
            ServiceRegistry.getInstance().upgrade.getUpgradeBean(currentDeviceDate)
        } else {
            RopeUpgradeManager2.getUpgradeBean(this, currentDeviceDate)
        }
        if (upgradeBean != null) {
            // 仅在无需跳过且设备已连接时显示升级红点
            binding.ropev2SettingUpgradeRedImg.visibility = if (upgradeBean.isUpdate || BleManager.getInstance()
                    ?.getClient2(DateStateHolder.pendingDate)?.isConnected != true) View.GONE else View.VISIBLE
        }

        // 监听连接状态变化
        RopeLocalBluetoothInstance.instance.addConnectListener(connectListener)
    }

    /**
     * 主要处理 删除按钮 和 警告文案 的点击事件
     */
    private fun handleDeleteOrWarningClick(view: View) {
        when (view.id) {
            R.id.dralerex_setting_heart_rate_warning_description -> {
                RopeV2HeartRateDescribeActivity.gotoActivity(this)
            }
            R.id.deleteTv -> {
                // The device is looked up again at click time rather than taken from
                // deviceCommonBean, and deletion is offered only when it has a MAC number.
                val selectedDevice = DeviceCheckUtils.findDevice(DateStateHolder.pendingDate)
                if (selectedDevice != null && !TextUtils.isEmpty(selectedDevice.macNo)) {
                    if (!isFinishing) {
                        // 删除设备
                        YmThemeColorDialog(context).apply {
                            setTitle(getString(com.fenvatia.haoqing.base.view.R.string.device_delete_title))
                            setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.sure))
                            setNoBtnText(getString(com.fenvatia.haoqing.base.view.R.string.cancel))
                            setContent(getString(com.fenvatia.haoqing.base.view.R.string.device_delete_content))
                            setButtonListener(object : YmThemeColorDialog.ButtonListener {
                                override fun onYesClick() {
                                    // Confirming hands the bind and product ids to the presenter,
                                    // whose result decides whether unBindSuccess closes the
                                    // screens; cancelling does nothing.
                                    mPresenter.reportUpdateTime(selectedDevice.bindId, selectedDevice.productId)
                                }

                                override fun onNoClick() {
                                }
                            })
                        }.show()
                    }
                }
            }
        }
    }

    /**
     * 主要处理 当前设备、使用教程、绳固件升级 的点击事件
     */
    private fun handleSettingItemClick(view: View) {
        when (view.id) {
            R.id.dralerex_setting_teach -> { // 使用引导
                RopeV2GuideActivity.gotoActivity(this, deviceCommonBean?.deviceName ?: "", (deviceCommonBean?.macNo ?: ""), 200)
            }

            R.id.dralerex_setting_teach_book -> {
                WebViewNavigator.openMainWithActivityType(this, DRALEREX_WEB_URL_HELP, 29)
            }
            R.id.dralerex_setting_upgrade -> { // 绳固件升级
                // Three outcomes: an unbound current device gets an error dialog, pending offline
                // rows get the offline prompt, otherwise the upgrade starts at once.
                if (!DeviceCheckUtils.isCurrentDeviceBound()) {
                    RopeErrorDialogManager.showStatusDialog(RopeV2Enums.ErrorStatus.STATUS_UNCONNECTED_DEVICE_UPGRADE)
                        .setButtonListener(UpgradeDialogListener())
                    return
                }
                // Set through refreshExistNoUploadOfflineBean by the startBind query, so it stays
                // false until that query answers after onResume.
                if (hasExistNoUploadOfflineBean) {
                    showOfflineUpgradeDialog()
                    return
                }
                // 开始固件升级
                startFirmwareUpdate()
            }

            R.id.dralerex_setting_device_name -> {
                val selectedDevice = DeviceCheckUtils.findDevice(DateStateHolder.pendingDate)
                if (selectedDevice != null && !TextUtils.isEmpty(selectedDevice.macNo)) {
                    DeviceRouter.startDeviceRename(this, selectedDevice)
                }
            }
        }
    }

    /**
     * 处理目标次数点击
     */
    private fun handleTargetCountClick(view: View) {
        // The dialog opens only when TouchAreaHelper.tryAcquireDefault grants this id; a
        // successful target save re-runs refreshData to show the new count.
        if (view.id == R.id.dralerex_setting_target_count && TouchAreaHelper.tryAcquireDefault(view.id)) {
            RopeTargetService(activity).showDailyTargetDialog(object : RopeTargetService.TargetCallback {
                override fun hideLoading() {
                    dismissLoading()
                }
                override fun onSuccess() {
                    refreshData()
                }
                override fun showLoading() {
                    this@RopeV2SettingActivityNew.showLoading()
                }
            })
        }
    }

    /**
     * 当还有未上传数据时，弹出离线升级提示弹框
     */
    private fun showOfflineUpgradeDialog() {
        // Yes opens the offline data screen without upgrading; No leaves the data unuploaded and
        // upgrades anyway.
        RopeErrorDialogManager.showStatusDialog(RopeV2Enums.ErrorStatus.STATUS_UPLOAD_OFFLINE_DEVICE_UPGRADE)
            .setButtonListener(object : YmThemeColorDialog.ButtonListener {
                override fun onYesClick() {
                    RopeV2OfflineActivity.toActivity(this@RopeV2SettingActivityNew)
                }

                override fun onNoClick() {
                    // 开始固件升级
                    startFirmwareUpdate()
                }
            })
    }

    /**
     * 开始固件升级
     */
    private fun startFirmwareUpdate() {
        // Bonded devices go to the FOTA flow with the MAC number and name from deviceCommonBean;
        // all others open the rope's own firmware update screen.
        if (DeviceCheckUtils.isDeviceBonded(deviceCommonBean?.deviceName)) {
            FotaNavigator.navigateToDeviceFota(this, deviceCommonBean?.macNo, deviceCommonBean?.deviceName)
            return
        }
        startActivity(Intent(this, RopeV2BindFirmwareUpdateActivity::class.java))
    }

    override fun refreshExistNoUploadOfflineBean(isExistBean: Boolean) {
        this.hasExistNoUploadOfflineBean = isExistBean
    }

    override fun unBindSuccess() {
        /** 关闭跳绳主页面 */
        val activityList = ActivityStack.getInstance().activityList
        // Finishes every open RopeV2MainActivityNew or RopeV3MainActivityNew in the activity stack
        // before this screen closes itself.
        for (activity in activityList) {
            if (activity is RopeV2MainActivityNew || activity is RopeV3MainActivityNew) {
                activity.finish()
            }
        }
        /** 自己关闭自己 */
        this.finish()
    }

    override fun showLoading() {
        showLoadDialog(false)
    }

    override fun dismissLoading() {
        hideLoadDialog()
    }

    override fun getContext(): Context {
        // Delegates to getActivity, which returns this activity, so callers asking for a context
        // get the activity.
        return activity
    }

    override fun getActivity(): FragmentActivity {
        return this
    }

    /**
     * Discovery and disconnect both redraw the screen, keeping the upgrade red dot in step with
     * the connection state; other response codes are ignored.
     */
    var connectListener: BleManager.ResponseListener =
        BleManager.ResponseListener { response: BleResponse ->
            if (response.code == BleResponse.BleResponseCode.BLEDISCOVERED
                || response.code == BleResponse.BleResponseCode.DISCONNECT
            ) {
                refreshData()
            }
        }

    /**
     * 未连接设备升级提示弹窗监听器
     */
    class UpgradeDialogListener : YmThemeColorDialog.ButtonListener {
        /**
         * Both buttons only clear the dialog through RopeErrorDialogManager; no upgrade starts
         * from it.
         */
        override fun onYesClick() {
            RopeErrorDialogManager.clearDialog()
        }

        override fun onNoClick() {
            RopeErrorDialogManager.clearDialog()
        }
    }
}
