/*
 * Screen shown while a device is being bound: it reads the device name and MAC from the intent,
 * chooses a resource set from the name to fill the tip texts, the image and the help dialog, then
 * starts the bind through GardaNiaBindPresenter. The presenter answers through bindSuccess,
 * bindError and the loading callbacks. On success the screen reports the result, opens the
 * bind-success route and finishes. On error it shows the Bluetooth-off dialog or a retry dialog.
 * The back press and onDestroy set or read the hasBindError and backPressed flags to decide
 * whether to drop the current Bluetooth connection.
 */
package com.fenvatia.haoqing.gardania.bind

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.databinding.ActivityGardaNiaBindConfirmBinding
import com.fenvatia.haoqing.gardania.export.GardaNiaBindEnum
import com.fenvatia.haoqing.gardania.product.GardaNiaResourceEnum
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import app.listener.GardaNiaBluetooth
import app.listener.SmartCourseCommander
import app.ui.ViewUtils
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import core.di.IntegralTaskListener
import core.di.resolveInstance
import device.export.DeviceRouter
import com.fenvatia.haoqing.ui.ActivityStack

@Route(path = "/gardania/activity/checkbind")
class GardaNiaBindConfirmActivity :
    BaseMVPViewBindingActivity<GardaNiaBindPresenter, ActivityGardaNiaBindConfirmBinding>(),
    BindContract.BindView {
    /**
     * A new dialog is created on each bindError that reaches the retry path. The field is kept so
     * the previous dialog can be dismissed and onDestroy can close the last one.
     */
    private var errorDialog: YmThemeColorDialog? = null
    /**
     * Set by any bindError call and never cleared. It makes onDestroy disconnect even when the
     * presenter reports the device as bound.
     */
    private var hasBindError: Boolean = false
    /**
     * Set on back navigation and read only in onDestroy, where it forces a disconnect.
     */
    private var backPressed: Boolean = false
    /**
     * Read lazily from the intent on first use; a missing extra becomes an empty string.
     */
    private val deviceName: String by lazy {
        intent?.getStringExtra(KEY_DEVICE_NAME) ?: ""
    }
    private val deviceMac: String by lazy {
        intent?.getStringExtra(KEY_DEVICE_MAC) ?: ""
    }

    /**
     * Stays at this default until renderTexts replaces it. The lazy dialogs read it, so they must
     * be built after renderTexts has run.
     */
    private var resourceEnum: GardaNiaResourceEnum = GardaNiaResourceEnum.FASCIA_GUN_PB2

    private val bleOffDialog: YmThemeColorDialog by lazy {
        YmThemeColorDialog(this)
            .setTitle(getString(R.string.fascia_bind_ble_off_title))
            .setContent(getString(R.string.fascia_bind_ble_off_content))
            .setNoBtnVisible(View.GONE)
            .setButtonListener(CloseListener(this))
    }
    /**
     * Built on the first help click. It reads resourceEnum and the lateinit confirmList, so
     * creating it before renderTexts would throw.
     */
    private val confirmDialog: YmThemeColorDialog by lazy {
        YmThemeColorDialog(this)
            .setTitle(
                getString(
                    R.string.fascia_bind_confirm_help_title,
                    ResourceUtils.getString(resourceEnum.placeholderAction),
                    ResourceUtils.getString(resourceEnum.placeholderTip),
                )
            )
            .setYesBtnText(getString(R.string.fascia_connect_retry))
            .setNoBtnText(getString(com.fenvatia.haoqing.base.view.R.string.cancel))
            .setMultiContent(confirmList)
            .setButtonListener(RetryListener(this))
    }

    private lateinit var confirmList: List<String>

    /**
     * Both nested listeners hold the activity explicitly. CloseListener finishes the screen;
     * RetryListener calls the presenter's cancelBind.
     */
    private class CloseListener(private val activity: GardaNiaBindConfirmActivity) :
        YmThemeColorDialog.ButtonListener {
        override fun onYesClick() {
            activity.finish()
        }

        override fun onNoClick() {}
    }

    private class RetryListener(private val activity: GardaNiaBindConfirmActivity) :
        YmThemeColorDialog.ButtonListener {
        override fun onYesClick() {
            activity.mPresenter.cancelBind()
        }

        override fun onNoClick() {
        }
    }

    override fun createPresenter(): GardaNiaBindPresenter {
        return GardaNiaBindPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // The texts and confirmList are set from deviceName before the bind request starts.
        renderTexts()
        setupHelpClick()
        mPresenter.onBindRequest(deviceMac, deviceName)
        // Posts mPresenter.cancelBind through ActivityStack 500 ms after the request. This is the
        // same call the retry buttons make.
        ActivityStack.getInstance().postDelayed({ mPresenter.cancelBind() }, 500L)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Reports EXIT and turns bind mode off before the activity finishes. The flag is set
        // afterwards and only matters later, in onDestroy.
        SmartCourseCommander.bindDevice(GardaNiaBindEnum.EXIT.type)
        GardaNiaBluetooth.bindMode = false
        super.onBackPressed()
        backPressed = true
    }


    private fun setupHelpClick() {
        binding?.tvGardaNiaBindConfirmHelp?.setThrottledClickListener {
            // The guard stops a second show while the dialog is open, and stops showing it on a
            // finishing activity.
            if (!confirmDialog.isShowing && !isFinishing) confirmDialog.show()
        }
    }

    private fun renderTexts() {
        // Every text and image below, and the help dialog, take their placeholders from this
        // choice.
        resourceEnum = GardaNiaResourceEnum.fromDeviceName(deviceName)
        binding.tvGardaNiaBindConfirmTip.text =
            String.format(
                ResourceUtils.getString(R.string.fascia_bind_confirm_tip),
                ResourceUtils.getString(resourceEnum.placeholderAction),
                ResourceUtils.getString(resourceEnum.placeholderTip),
            )
        binding.ivGardaNiaBindConfirmTip.setImageResource(resourceEnum.bindConfirmRes)
        binding.tvGardaNiaBindConfirmHelp.text =
            String.format(
                ResourceUtils.getString(R.string.fascia_bind_confirm_help_tip),
                ResourceUtils.getString(resourceEnum.placeholderAction),
            )
        // Three help lines; only the second is formatted with the device-specific placeholders.
        confirmList = listOf(
            ResourceUtils.getString(R.string.fascia_bind_confirm_help_content_1),
            String.format(
                ResourceUtils.getString(R.string.fascia_bind_confirm_help_content_2),
                ResourceUtils.getString(resourceEnum.placeholderHelp),
                ResourceUtils.getString(resourceEnum.placeholderTip),
            ),
            ResourceUtils.getString(R.string.fascia_bind_confirm_help_content_3)
        )
    }


    /**
     * Reports SUCCESS, opens the success route with the new did, shows the bind-task dialog, then
     * finishes.
     */
    override fun bindSuccess(did: Long) {
        SmartCourseCommander.bindDevice(GardaNiaBindEnum.SUCCESS.type)
        DeviceRouter.startBindSuccess(this, did, deviceName, deviceMac)
        IntegralTaskListener.Companion.resolveInstance().showTaskDialog(
            this,
            EnumIntegralTaskV2.TASK_UNLOCK_SPECIAL_BIND_FASCIA,
            true
        )
        finish()
    }

    /**
     * The Bluetooth-off case and the skipErrorDialog case both show bleOffDialog and return early,
     * so FAILURE is reported only on the retry-dialog path.
     */
    override fun bindError(errorTitle: String, errorMsg: String, skipErrorDialog: Boolean, isBleOff: Boolean) {
        hasBindError = true
        if (isBleOff) {
            if (!bleOffDialog.isShowing && !isFinishing) bleOffDialog.show()
            return
        }
        if (skipErrorDialog) {
            if (!bleOffDialog.isShowing && !isFinishing) bleOffDialog.show()
            return
        }
        // A visible earlier dialog is dismissed before the field is replaced, so only one error
        // dialog stays on screen.
        if (errorDialog?.isShowing == true) {
            errorDialog?.dismiss()
        }
        errorDialog = YmThemeColorDialog(this)
            .setTitle(errorTitle)
            .setYesBtnText(getString(R.string.fascia_connect_retry))
            .setNoBtnText(getString(com.fenvatia.haoqing.base.view.R.string.cancel))
            .setButtonListener(object : YmThemeColorDialog.ButtonListener {
                override fun onYesClick() {
                    mPresenter.cancelBind()
                }

                override fun onNoClick() {
                    finish()
                }
            })
        // With a blank message the dialog shows only its title and buttons.
        if (errorMsg.isNotBlank()) {
            errorDialog?.setContent(errorMsg)
        }
        // A newly built dialog is normally not yet showing, so this mainly guards against a
        // finishing activity.
        if (errorDialog?.isShowing == false && !isFinishing) {
            errorDialog?.show()
        }
        SmartCourseCommander.bindDevice(GardaNiaBindEnum.FAILURE.type)
    }

    override fun showLoading(loadingString: String) {
        setLoadDialogPrefix(loadingString)
        showLoadDialog(false)
    }

    override fun hideLoading() {
        hideLoadDialog()
    }

    override fun onDestroy() {
        hideLoading()
        ViewUtils.dismissDialog(errorDialog)
        ViewUtils.dismissDialog(bleOffDialog)
        super.onDestroy()
        // The condition reduces to unbound, or any error, or back pressed. For example, a device
        // that is bound with no error and no back press keeps its connection, while a device that
        // is bound after an error is disconnected.
        if (!mPresenter.isBound() || (hasBindError && mPresenter.isBound()) || backPressed) {
            GardaNiaBluetooth.getInstance().disconnectCurrentDevice()
        }
    }

    companion object {
        val TAG: String = GardaNiaBindConfirmActivity::class.java.simpleName
        private const val KEY_DEVICE_NAME = "key_device_name"
        private const val KEY_DEVICE_MAC = "key_device_mac"
    }
}
