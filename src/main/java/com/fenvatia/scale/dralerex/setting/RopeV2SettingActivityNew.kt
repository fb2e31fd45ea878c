package com.fenvatia.scale.dralerex.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityRopeV2SettingNewBinding
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean
import com.fenvatia.scale.logic.bean.HardwareUpgradeBean
import com.fenvatia.scale.logic.ropeble.RopeBleManager
import com.fenvatia.scale.rope.upgrade.UpgradeHelper
import com.fenvatia.scale.dralerex.bind.main.guide.RopeV2GuideActivity
import com.fenvatia.scale.dralerex.main.main.RopeV2MainActivityNew
import com.fenvatia.scale.dralerex.setting.upgrade.RopeV2BindFirmwareUpdateActivity
import com.fenvatia.scale.ui.activity.device.activity.DeviceRenameActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import unnamed.DailyTargetDialog
import unnamed.AppPreferences
import unnamed.DeviceStateUtils
import unnamed.RopeAlertHelper

/**
 * @Description 跳绳设备设置页
 */
class RopeV2SettingActivityNew :
    BaseMVPViewBindingActivity<RopeV2SettingPresenterNew, ActivityRopeV2SettingNewBinding>(),
    ChallengeDataManager.BindPhoneView {


    /**
     * getContext delegates to getActivity, so both return this activity.
     */
    override fun getActivity(): FragmentActivity = this
    override fun getContext(): Context = this.getActivity()

    companion object {
        @JvmStatic
        fun gotoActivity(fragmentActivity: FragmentActivity) {
            val starter = Intent(fragmentActivity, RopeV2SettingActivityNew::class.java)
            fragmentActivity.startActivity(starter)
        }
    }

    override fun createPresenter(): RopeV2SettingPresenterNew {
        return RopeV2SettingPresenterNew(this)
    }

    override fun showLoading() {
        showLoadDialog(false)
    }

    override fun dismissLoading() {
        hideLoadDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setStatusBarColor(
            getActivity(), getActivity()
                .getResources().getColor(R.color.white), true
        )
        mPresenter.initData()
        initClickListeners()
    }


    /**
     * Removes the listener that refreshData registers.
     */
    override fun onDestroy() {
        super.onDestroy()
        RopeBleManager.getInstance().removeConnectListener(connectListener)
    }

    /**
     * Refreshing on every resume shows a rename or target change made on another page when the
     * user returns.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    var deviceBean: BleDevice? = null

    /**
     * Every RopeV2MainActivityNew in the stack is finished before this page, so no page for the
     * unbound rope stays open.
     */
    override fun unBindSuccess() {
        val tasks = ActivityStack.getInstance().getActivityList()
        for (activity in tasks) {
            if (activity is RopeV2MainActivityNew) {
                activity.finish()
            }
        }
        this.finish()
    }

    /**
     * The target text is cleared when there is no daily target. With no bound bean or an empty
     * MAC, the method returns early. Name and upgrade views then keep their old values, and the
     * connect listener is not registered on that pass.
     */
    override fun refreshData() {
        deviceBean = RopeBleManager.getInstance().getCurrentDevice()

        if (DeviceStateUtils.hasDailyTarget()) {
            val targetCount = AppPreferences.getDailyTargetCount()
            binding.ropev2SettingTargetCountTv.text =
                StringBuffer().append(targetCount.toString()).append("个").toString()
        } else {
            binding.ropev2SettingTargetCountTv.text = ""
        }

        val bleName = RopeV2MainActivityNew.getRopeName()
        // This local deviceBean shadows the BleDevice property of the same name.
        val deviceBean: DeviceCommonBean? = DeviceStateUtils.getBindRopeBean(bleName)
        if (deviceBean == null) {
            return
        }
        if (TextUtils.isEmpty(deviceBean.getMacNo())) {
            return
        }
        binding.ropev2SettingDeviceNameTv.text = deviceBean.getNickName()
        val bean: HardwareUpgradeBean? = UpgradeHelper.getUpgradeBean(this, bleName)
        if (bean != null) {
            // The red dot shows only when isUpdate() is false and the rope's BLE connection
            // reports connected. The upgrade image shows exactly when isUpdate() is true.
            binding.ropev2SettingUpgradeRedImg.setVisibility(
                if (bean.isUpdate()) View.GONE else if (BleManager.getInstance()
                        ?.getBleConnection(RopeV2MainActivityNew.getRopeName())
                        ?.isConnected() == true)
                    View.VISIBLE
                else View.GONE
            )
            binding.ropev2SettingUpgradeImg.setVisibility(if (bean.isUpdate()) View.VISIBLE else View.GONE)
        }
        // Runs on every refresh that gets this far. It is removed only in onDestroy.
        RopeBleManager.getInstance().addConnectListener(connectListener)
    }

    /**
     * Refreshing on discovery or disconnect keeps the red dot in step with the connection state.
     */
    var connectListener: BleManager.BleResponseListener =
        BleManager.BleResponseListener { device ->

            if (device.getCode() == BleResponse.BleResponseCode.BLEDISCOVERED
                || device.getCode() == BleResponse.BleResponseCode.DISCONNECT
            ) {
                refreshData()
            }
        }

    /**
     * Both handlers branch on view id. A listener put on a view whose id has no branch does
     * nothing.
     */
    private fun initClickListeners() {
        // 心率警告描述点击事件
        binding.ropev2SettingHeartRateWarningDescription.setOnClickListener {
            handleDeleteOrWarningClick(it)
        }

        // 删除设备点击事件
        binding.deleteTv.setOnClickListener {
            handleDeleteOrWarningClick(it)
        }

        // 教程点击事件
        binding.ropev2SettingTeach.setOnClickListener {
            handleSettingItemClick(it)
        }

        // 指南手册点击事件
        binding.ropev2SettingTeachBook.setOnClickListener {
            handleSettingItemClick(it)
        }

        // 固件更新点击事件
        binding.ropev2SettingUpgrade.setOnClickListener {
            handleSettingItemClick(it)
        }

        // 设备名称点击事件
        binding.ropev2SettingDeviceName.setOnClickListener {
            handleSettingItemClick(it)
        }

        // 目标次数点击事件
        binding.ropev2SettingTargetCount.setOnClickListener {
            showTargetCountDialog(it)
        }
    }

    private fun handleDeleteOrWarningClick(view: View) {
        when (view.id) {
            R.id.deleteTv -> {
                // Deletion needs a bound bean with a non-empty MAC. Otherwise the click does
                // nothing.
                val deleteDeviceBean =
                    DeviceStateUtils.getBindRopeBean(
                        RopeV2MainActivityNew.getRopeName()
                    ) ?: return
                if (TextUtils.isEmpty(deleteDeviceBean.getMacNo())) return
                // No dialog is shown while the activity is finishing.
                if (!this.isFinishing()) {
                    ConfirmDialog(
                        this.getContext()
                    )
                        .setTitleText(this.getString(R.string.device_delete_title))
                        .setOkText(this.getString(R.string.sure))
                        .setCancelText(this.getString(R.string.cancel))
                        .setContentText(this.getString(R.string.device_delete_content))
                        .setDialogListener(object : ConfirmDialog.ConfirmDialogListener {
                            override fun onConfirm() {
                                // Uses the bind and product ids captured when the delete was
                                // clicked.
                                mPresenter.unbindDevice(deleteDeviceBean.getBindId(), deleteDeviceBean.getProductId())
                            }

                            override fun onCancel() {}
                        })
                        .show()
                }
            }
            R.id.dralerex_setting_heart_rate_warning_description -> {
                RopeV2HeartRateDescribeActivity.gotoActivity(this)
            }
            else -> {}
        }
    }

    private fun handleSettingItemClick(view: View) {
        when (view.id) {
            R.id.dralerex_setting_device_name -> {
                val deviceBean: DeviceCommonBean =
                    DeviceStateUtils.getBindRopeBean(RopeV2MainActivityNew.getRopeName())
                        ?: return
                if (TextUtils.isEmpty(deviceBean.getMacNo())) return
                DeviceRenameActivity.start(this, deviceBean)
            }
            R.id.dralerex_setting_teach -> {
                RopeV2GuideActivity.start(
                    this,
                    "", "", 200
                )
            }
            R.id.dralerex_setting_teach_book -> {
                DensityUtil2.openWebPage(
                    this,
                    "https://www.vendor.example/others/skip2/help",
                    29
                )
            }
            R.id.dralerex_setting_upgrade -> {
                // Firmware update opens only while a device is connected. Otherwise an error
                // dialog appears, and both of its buttons only dismiss it.
                if (!DeviceStateUtils.isDeviceConnected()) {
                    RopeAlertHelper.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_UNCONNECTED_DEVICE_UPGRADE)
                        .setDialogListener(object : ConfirmDialog.ConfirmDialogListener {
                            override fun onCancel() {
                                RopeAlertHelper.dismissDialog()
                            }

                            override fun onConfirm() {
                                RopeAlertHelper.dismissDialog()
                            }
                        })
                } else {
                    startActivity(Intent(this, RopeV2BindFirmwareUpdateActivity::class.java))
                }
            }
            else -> {}
        }
    }

    private fun showTargetCountDialog(view: View) {
        if (view.id == R.id.dralerex_setting_target_count) {
            // Clicks rejected by ClickUtils.isValidClick open no dialog.
            if (!ClickUtils.isValidClick(view.id)) {
                return
            }

            val itemView = DailyTargetDialog(this)
            itemView.setOnTargetListener(object : DailyTargetDialog.DailyTargetListener {
                override fun onConfirm(targetCount: Int) {
                    // An invalid count shows a toast and leaves the dialog open so the value can
                    // be changed.
                    if (!DeviceStateUtils.isValidTarget(targetCount)) {
                        showToast("每日目标设置范围是 100 ~ 50000")
                        return
                    }
                    mPresenter.setTarget(RopeV2Enums.TrainMode.COUNT, targetCount, 0)
                    itemView.dismiss()
                }

                // Asks for confirmation first. Either answer closes both dialogs, but only
                // confirming calls cancelTarget.
                override fun onCancel() {
                    val m = ConfirmDialog(getContext())
                    m.setTitleText("取消每日目标")
                        .setContentText("确认取消 ?")
                        .setOkText(getContext().getString(R.string.sure))
                        .setCancelText(getContext().getString(R.string.cancel))
                        .setDialogListener(object : ConfirmDialog.ConfirmDialogListener {
                            override fun onCancel() {
                                m.dismiss()
                                itemView.dismiss()
                            }

                            override fun onConfirm() {
                                mPresenter.cancelTarget()
                                m.dismiss()
                                itemView.dismiss()
                            }
                        })
                    m.show()
                }
            })
            itemView.show()
        }
    }
}
