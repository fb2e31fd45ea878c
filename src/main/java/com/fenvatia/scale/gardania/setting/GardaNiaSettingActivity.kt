/*
 * Settings screen for the device whose MAC GardaNiaMainActivity.getCurrentMac returns. Taps on
 * rename, guide, help, upgrade, delete and the smart-course image all go through one click
 * handler, which starts another screen, opens a dialog or asks the presenter to act. Each onResume
 * calls refreshData, which reloads the device beans, shows the nickname and, for devices that
 * support smart courses, asks the presenter for the course. The presenter answers through
 * refreshCurrentSmartCourse, and reports a finished unbind through unBindSuccess. onCreate sets
 * the upgrade red dot once from the upgrade helper, and the dot is hidden when the upgrade screen
 * opens.
 */
package com.fenvatia.scale.gardania.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityGardaNiaSettingBinding
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.gardania.bean.FasciaSettingSmartCourseBean
import com.fenvatia.scale.gardania.guide.GardaNiaUseGuideDetailActivity
import com.fenvatia.scale.gardania.main.GardaNiaMainActivity
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.course.detail.CourseDetailActivity
import com.fenvatia.scale.ui.activity.device.activity.DeviceRenameActivity
import com.fenvatia.scale.ui.activity.fota.FenvatiaFotaActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog2
import app.registry.ServiceRegistry

class GardaNiaSettingActivity :
    BaseMVPViewBindingActivity<GardaNiaSettingPresenter, ActivityGardaNiaSettingBinding>(),
    GardaNiaSettingContract.View {

    /**
     * Replaced on every refreshData with the Bluetooth instance's connected device.
     */
    var deviceBean: BleDevice? = null
    /**
     * Last course the presenter delivered. While it is null, tapping the course image does
     * nothing.
     */
    private var smartCourseBean: FasciaSettingSmartCourseBean? = null
    /**
     * Stored by refreshData only when a bean exists for the current MAC. While it is null, the
     * guide and upgrade taps do nothing.
     */
    var deviceCommonBean: DeviceCommonBean? = null

    override fun createPresenter(): GardaNiaSettingPresenter {
        return GardaNiaSettingPresenter(this)
    }

    private fun initClickEvent() {
        batchViewOnClick(
            binding.tvFasciaSettingRename,
            binding.tvFasciaSettingGuide,
            binding.tvFasciaSettingHelp,
            binding.tvFasciaSettingUpgrade,
            binding.tvFasciaSettingDel,
            binding.ivFasciaSettingSmartCourse
        ) {
            // Here `this` is the clicked view, matched against the binding's views; the activity
            // is reached through this@GardaNiaSettingActivity.
            when (this) {
                binding.tvFasciaSettingRename -> {
                    // Looks the bean up again by MAC instead of reading the deviceCommonBean
                    // field, so rename does not depend on refreshData having stored one.
                    GardaNiaMainActivity.getCurrentMac()?.let {
                        val deviceCommonBean = BleGalteLin.getDeviceCommonBean(it)
                        deviceCommonBean?.let { DeviceRenameActivity.start(this@GardaNiaSettingActivity, deviceCommonBean) }
                    }
                }
                binding.tvFasciaSettingGuide -> {
                    deviceCommonBean?.let {
                        GardaNiaUseGuideDetailActivity.start(this@GardaNiaSettingActivity, it.deviceName, "", 200)
                    }
                }
                binding.tvFasciaSettingHelp -> {
                    DensityUtil2.openWebActivity(
                        this@GardaNiaSettingActivity,
                        "https://www.help.example/others/currency-help/?type=5&reveal=1",
                        29
                    )
                }
                binding.tvFasciaSettingUpgrade -> {
                    // The upgrade screen opens only while a device is connected. Otherwise a
                    // dialog asks the user to connect first, and its callbacks do nothing.
                    if (GardaNiaLocalBluetoothInstance.getInstance().isDeviceConnected) {
                        deviceCommonBean?.let {
                            FenvatiaFotaActivity.start(this@GardaNiaSettingActivity, it.macNo, it.deviceName)
                            // Hides the red dot once the user has been sent to the upgrade screen.
                            isHideRed(true)
                        }
                    } else {
                        ConfirmDialog2(this@GardaNiaSettingActivity)
                            .title("筋膜枪尚未连接")
                            .confirmText("好")
                            .cancelText(getString(R.string.cancel))
                            .content("请先连接筋膜枪后进行升级")
                            .listener(object : ConfirmDialog2.OnDialogClickListener {
                                override fun cancel() {
                                }

                                override fun sure() {
                                }
                            }).show()
                    }
                }
                binding.tvFasciaSettingDel -> {
                    // If no bean exists for the current MAC, the handler ends for this click and
                    // no dialog is shown.
                    val deviceBean = BleGalteLin.getDeviceCommonBean(GardaNiaMainActivity.getCurrentMac())
                        ?: return@batchViewOnClick
                    ConfirmDialog2(this@GardaNiaSettingActivity)
                        .title(getString(R.string.device_delete_title))
                        .confirmText(getString(R.string.sure))
                        .cancelText(getString(R.string.cancel))
                        .content(getString(R.string.device_delete_content))
                        .listener(object : ConfirmDialog2.OnDialogClickListener {
                            override fun cancel() {
                            }

                            override fun sure() {
                                // The ids come from the bean looked up when the tap happened, not
                                // when sure is pressed.
                                mPresenter.deleteDevice(
                                    deviceBean.bindId,
                                    deviceBean.productId,
                                    deviceBean.macNo
                                )
                            }
                        }).show()
                }
                binding.ivFasciaSettingSmartCourse -> {
                    smartCourseBean?.let {
                        CourseDetailActivity.goActivity(this@GardaNiaSettingActivity, it.courseNo, 1017)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkMode(this, true)
        initClickEvent()
        // The dot is hidden when isUpdate is true or no device is connected, and shown only when
        // isUpdate is false and a device is connected. For example, isUpdate false with a
        // connection gives isHideRed(false), so the dot shows. With no upgrade bean the dot keeps
        // its layout state.
        ServiceRegistry.getInstance()
            .getHardwareUpgradeHelper().getUpgradeBean(GardaNiaMainActivity.getCurrentMac())
            ?.let { bleUpgradeBean ->
                isHideRed(!(!bleUpgradeBean.isUpdate && GardaNiaLocalBluetoothInstance.getInstance().isDeviceConnected))
            }
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * Fills both device fields and the smart-course area, then removes the presenter's BLE
     * listener.
     */
    override fun refreshData() {
        deviceBean = GardaNiaLocalBluetoothInstance.getInstance().connectedDevice
        GardaNiaMainActivity.getCurrentMac()?.let {
            // This return leaves refreshData itself, so removeBleListener is skipped when no bean
            // exists for the MAC. A null MAC skips the block but still reaches removeBleListener.
            val commonBean = BleGalteLin.getDeviceCommonBean(it) ?: return
            deviceCommonBean = commonBean
            binding.tvFasciaCurNickname.text = deviceCommonBean?.nickName
            deviceCommonBean?.apply {
                if (BleGalteLin.isSupportSmartCourse(deviceName)) {
                    binding.groupSettingSmartCourse.visibility = View.VISIBLE
                    // The group is shown before the result arrives, and refreshCurrentSmartCourse
                    // hides it again if the course comes back null.
                    mPresenter.loadSmartCourse(GardaNiaMainActivity.getCurrentMac())
                } else {
                    binding.groupSettingSmartCourse.visibility = View.GONE
                }
            }
        }

        mPresenter.removeBleListener()
    }

    private fun isHideRed(isHide: Boolean) {
        // Passing true hides the upgrade dot, and passing false shows it.
        binding.viewUpgradeTip.isVisible = !isHide;
    }

    override fun unBindSuccess() {
        // Every GardaNiaMainActivity in the stack is finished before this screen, so closing
        // settings does not return to the main screen of the unbound device.
        ActivityStack.getInstance().getActivities()?.forEach {
            if (it is GardaNiaMainActivity) {
                it.finish()
            }
        }
        finish()
    }

    override fun showLoading() {
        showLoadDialog(false)
    }

    override fun dismissLoading() {
        hideLoadDialog()
    }

    override fun showToastStr(msg: Int) {
        showToast(msg)
    }

    override fun refreshCurrentSmartCourse(courseBean: FasciaSettingSmartCourseBean?) {
        // Checks support again against the stored deviceCommonBean name, which is null if
        // refreshData has not yet stored a bean. Results for unsupported devices are then dropped.
        if (BleGalteLin.isSupportSmartCourse(deviceCommonBean?.deviceName).not()) return
        smartCourseBean = courseBean
        // A null course hides the whole group, even though refreshData made it visible.
        binding.groupSettingSmartCourse.isVisible = courseBean != null
        courseBean?.apply {
            binding.ivFasciaSettingSmartCourse
                .placeholderRes(R.drawable.hotgroup_img_default)
                .errorRes(R.drawable.hotgroup_img_default)
                .load(imgUrl, DensityUtil2.getScreenWidth())
            binding.tvFasciaCourseName.text = courseName
            binding.tvFasciaCourseDuration.text = durationStr
            binding.tvFasciaSettingSmartModeTip.isVisible = true
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GardaNiaSettingActivity::class.java))
        }
    }
}
