/*
 * Shows the settings screen for the device whose MAC is held in GardaNiaMainActivity.deviceMac,
 * and sends each setting entry to rename, guide, help page, firmware upgrade, delete or course
 * detail. The presenter returns the current smart course and the delete result through the View
 * callbacks. refreshData reloads the device record on every onResume and again whenever the
 * presenter's connection listener fires. The fields deviceCommonBean and smartCourseBean are
 * filled by refreshData and refreshCurrentSmartCourse, so the guide, upgrade and course entries do
 * nothing until those have run with data.
 */
package com.fenvatia.haoqing.gardania.setting

import com.fenvatia.haoqing.ui.ActivityStack
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.date.DensityUtils
import app.device.config.FotaNavigator
import app.listener.GardaNiaBluetooth
import app.registry.ServiceRegistry
import app.routing.WebViewNavigator
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.StatusBarUtils
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.gardania.bean.FasciaSettingSmartCourseBean
import com.fenvatia.haoqing.gardania.databinding.ActivityGardaNiaSettingBinding
import com.fenvatia.haoqing.gardania.guide.GardaNiaUseGuideDetailActivity
import com.fenvatia.haoqing.gardania.main.GardaNiaMainActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import course.router.CourseNavigator
import device.export.AppConstants
import device.export.DeviceRouter
import device.export.toJService

/**
 * The Activity reads the device from the repository by the value of
 * GardaNiaMainActivity.deviceMac, so it has no launch extras of its own.
 */
class GardaNiaSettingActivity : BaseMVPViewBindingActivity<GardaNiaSettingPresenter, ActivityGardaNiaSettingBinding>(), FasciaSettingContract.View {

    /**
     * Device record looked up by MAC in refreshData; it stays null if the lookup fails, which
     * makes the guide and upgrade entries do nothing.
     */
    var deviceCommonBean: DeviceCommonBean? = null

    /**
     * Set only by refreshCurrentSmartCourse while the device is bound; a null value makes the
     * course image click do nothing.
     */
    private var smartCourseBean: FasciaSettingSmartCourseBean? = null

    var deviceBean: BleDevice? = null

    // One shared click handler for all setting entries, dispatched by the clicked view
    private fun bindClickListeners() {
        batchViewOnClick(
            binding.tvFasciaSettingRename,
            binding.tvFasciaSettingGuide,
            binding.tvFasciaSettingHelp,
            binding.tvFasciaSettingUpgrade,
            binding.tvFasciaSettingDel,
            binding.ivFasciaSettingSmartCourse
        ) {
            when (this) {
                binding.tvFasciaSettingRename -> {
                    // Rename looks the record up again instead of using deviceCommonBean, so it
                    // works even before refreshData has stored one; a null MAC or unknown device
                    // ends the click silently.
                    val deviceName = GardaNiaMainActivity.deviceMac ?: return@batchViewOnClick
                    val deviceCommonBean = toJService(AppConstants).findDeviceByMac(deviceName) ?: return@batchViewOnClick

                    DeviceRouter.startDeviceRename(this@GardaNiaSettingActivity, deviceCommonBean)
                }
                binding.tvFasciaSettingGuide -> {
                    deviceCommonBean?.let { bean ->
                        GardaNiaUseGuideDetailActivity.start(this@GardaNiaSettingActivity, bean.deviceName, "", bean.bindId, GardaNiaUseGuideDetailActivity.TYPE_FROM_OTHER)
                    }
                }
                binding.tvFasciaSettingHelp -> {
                    WebViewNavigator.openMainForResult(this@GardaNiaSettingActivity, "https://www.vendor.example/others/currency-help/?type=5&reveal=1", 0x001d)
                }
                binding.tvFasciaSettingUpgrade -> {
                    // Upgrading needs a live connection; without one, a dialog with fixed text and
                    // no-op buttons is shown and nothing else happens.
                    if (!GardaNiaBluetooth.getInstance().isConnected()) {
                        YmThemeColorDialog(this@GardaNiaSettingActivity)
                            .setTitle("\u7b4b\u819c\u67aa\u5c1a\u672a\u8fde\u63a5")
                            .setYesBtnText("\u77e5\u9053\u4e86")
                            .setContent("\u8bf7\u5148\u8fde\u63a5\u7b4b\u819c\u67aa\u540e\u8fdb\u884c\u5347\u7ea7")
                            .setButtonListener(object : YmThemeColorDialog.ButtonListener {
                                override fun onYesClick() {}
                                override fun onNoClick() {}
                            }).show()
                    } else {
                        deviceCommonBean?.let { bean ->
                            FotaNavigator.navigateToDeviceFota(this@GardaNiaSettingActivity, bean.macNo, bean.deviceName)
                            // The red upgrade tip is hidden as soon as the upgrade screen is
                            // opened, and only when deviceCommonBean is set.
                            isHideRed(true)
                        }
                    }
                }
                binding.tvFasciaSettingDel -> {
                    // Deletion starts only after the user confirms in the dialog; the presenter
                    // then checks with the server and calls unBindSuccess on success.
                    val bean = toJService(AppConstants).findDeviceByMac(GardaNiaMainActivity.deviceMac) ?: return@batchViewOnClick

                    YmThemeColorDialog(this@GardaNiaSettingActivity)
                        .setTitle(getString(com.fenvatia.haoqing.base.view.R.string.device_delete_title))
                        .setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.sure))
                        .setNoBtnText(getString(com.fenvatia.haoqing.base.view.R.string.cancel))
                        .setContent(getString(com.fenvatia.haoqing.base.view.R.string.device_delete_content))
                        .setButtonListener(object : YmThemeColorDialog.ButtonListener {
                            override fun onYesClick() {
                                // Passes the bind id, product id and MAC of the record found at
                                // click time, not those of deviceCommonBean.
                                mPresenter.saveSmartCourseTime(bean.bindId, bean.productId, bean.macNo)
                            }

                            override fun onNoClick() {}
                        }).show()
                }
                binding.ivFasciaSettingSmartCourse -> {
                    smartCourseBean?.let { bean ->
                        CourseNavigator.navigateToCourseDetail(this@GardaNiaSettingActivity, bean.courseNo, 1017)
                    }
                }
            }
        }
    }
    /**
     * Controls only the red upgrade tip; true uses GONE so the tip takes no layout space.
     */
    private fun isHideRed(isHide: Boolean) {
        binding.viewUpgradeTip.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        bindClickListeners()
        // If no upgrade record exists for the MAC, the tip keeps the visibility set in the layout.
        ServiceRegistry.getInstance().getUpgrade().getUpgradeBean(GardaNiaMainActivity.deviceMac)?.let { fotaBean ->
            val isHide = !(!fotaBean.isUpdate && GardaNiaBluetooth.getInstance().isConnected())
            isHideRed(isHide)

        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the device record each time the screen returns to the foreground, for example
        // after the rename screen closes.
        refreshData()
    }

    override fun createPresenter(): GardaNiaSettingPresenter {
        return GardaNiaSettingPresenter(this)
    }

    override fun showToastStr(stringId: Int) {
        showToast(stringId)
    }

    override fun showLoading() {
        showLoadDialog(false)
    }

    override fun dismissLoading() {
        hideLoadDialog()
    }

    override fun unBindSuccess() {
        // Every GardaNiaMainActivity in the stack is finished before this screen, so going back
        // does not return to the removed device's main screen.
        val stack = ActivityStack.getInstance().getActivities()
        if (!stack.isNullOrEmpty()) {
            for (activity in stack) {
                if (activity is GardaNiaMainActivity) {
                    activity.finish()
                }
            }
        }
        // This screen is finished last, after the main screens.
        finish()
    }

    override fun refreshData() {
        deviceBean = GardaNiaBluetooth.getInstance().device

        GardaNiaMainActivity.deviceMac?.let { macNo ->
            val bean = toJService(AppConstants).findDeviceByMac(macNo) ?: return
            deviceCommonBean = bean
            binding.tvFasciaCurNickname.text = deviceCommonBean?.nickName

            deviceCommonBean?.let { deviceBean ->
                val isBound = toJService(AppConstants).isDeviceBound(deviceBean.deviceName)
                if (isBound) {
                    binding.groupSettingSmartCourse.visibility = View.VISIBLE
                    mPresenter.onSmartCourseSelected(GardaNiaMainActivity.deviceMac)
                } else {
                    binding.groupSettingSmartCourse.visibility = View.GONE
                }
            }
        }
        // Registers the presenter's connection listener, whose events call refreshData again.
        mPresenter.unbindDevice()
    }

    override fun refreshCurrentSmartCourse(bean: FasciaSettingSmartCourseBean?) {
        // The bound check is repeated because the course arrives asynchronously; for an unbound
        // device, smartCourseBean and the views are left unchanged.
        val isBound = toJService(AppConstants).isDeviceBound(deviceCommonBean?.deviceName)
        if (!isBound) {
            return
        }
        smartCourseBean = bean

        // A null course, from a failed request or a null MAC, hides the whole group.
        binding.groupSettingSmartCourse.visibility = if (bean == null) View.GONE else View.VISIBLE
        bean?.let {
            // The image is loaded at the screen width, with the default drawable used both as
            // placeholder and on failure.
            binding.ivFasciaSettingSmartCourse
                .setPlaceholderRes(com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default)
                .setFailureImageRes(com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default)
                .loadImageResized(it.imgUrl, DensityUtils.getScreenWidth(this))
            binding.tvFasciaCourseName.text = it.courseName
            binding.tvFasciaCourseDuration.text = it.durationStr
            // The tip is only ever made visible here; a null bean leaves it as it was.
            binding.tvFasciaSettingSmartModeTip.visibility = View.VISIBLE
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, GardaNiaSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

}
