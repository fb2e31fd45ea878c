/*
 * Screen that binds a device whose MAC and name arrive as intent extras, handing the work to
 * GardaNiaBindPresenter and reacting to its View callbacks. onCreate gives the device info to the
 * presenter and starts binding 500 ms later, and the help dialog can restart it. Failures set
 * hasBindError and show either a dialog that closes the screen (Bluetooth off or disconnected) or
 * a retry dialog. Success reports the event, opens the success screen, completes the
 * TASK_SPECIAL_BIND_FASCIA task and finishes. Back presses and onDestroy use the two flags to
 * decide whether to drop the device connection.
 */
package com.fenvatia.scale.gardania.bind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityGardaNiaBindConfirmBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.expendfunction.safeDismiss
import com.fenvatia.scale.gardania.GardaNiaBindEnum
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance
import com.fenvatia.scale.logic.fasciagunble.RopeV2ResponseParser
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.device.activity.bindsuccess.DeviceBindSuccessActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog
import com.fenvatia.scale.ui.integral.EnumIntegralTask
import com.fenvatia.scale.ui.integral.IntegralTaskHelper

class GardaNiaBindConfirmActivity : BaseMVPViewBindingActivity<GardaNiaBindPresenter, ActivityGardaNiaBindConfirmBinding>(), GardaNiaBindContract.View {

    /**
     * 是否绑定失败
     */
    private var hasBindError = false

    /**
     * 是否退出
     */
    private var exitPressed = false
    /**
     * Read once on first use; an absent extra becomes an empty string and is passed to the
     * presenter as is.
     */
    private val fasciaMacNo by lazy {
        intent?.getStringExtra(EXTRA_FASCIA_MAC_NO) ?: ""
    }
    private val fasciaDeviceName by lazy {
        intent?.getStringExtra(EXTRA_FASCIA_DEVICE_NAME) ?: ""
    }
    /**
     * Shown as the content list of the help dialog.
     */
    private val confirmList by lazy {
        arrayListOf(
            "1.附近可能有多个筋膜枪，可关闭其它再进行绑定，或重新搜索需要绑定的筋膜枪",
            """2. 检查设备是否能正常使用：
1) 重启筋膜枪确保屏幕亮起；
2) 短按功能键，查看屏幕是否切换页面。""",
            "3.若依旧无法解决，请联系硬件售后400-000-0000"
        )
    }
    /**
     * Shared by the Bluetooth-off and disconnect cases; it has no cancel button, and confirming
     * closes the screen.
     */
    private val bleOffDialog by lazy {
        ConfirmDialog(this)
            .setTitleText(getString(R.string.fascia_bind_ble_off_title))
            .setContentText(getString(R.string.fascia_bind_ble_off_content))
            .setCancelVisibility(View.GONE)
            .setListener(object : ConfirmDialog.ConfirmDialogListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    finish()
                }

            })
    }
    /**
     * Rebuilt on each ordinary bind failure so it carries the latest title and message; the
     * reference lets an old one be dismissed, and onDestroy dismisses it too.
     */
    private var errorDialog: ConfirmDialog? = null
    private val helpDialog by lazy {
        ConfirmDialog(this)
            .setTitleText(getString(R.string.fascia_bind_confirm_help_title))
            .setConfirmText(getString(R.string.fascia_connect_retry))
            .setCancelText(getString(R.string.cancel))
            .setContentList(confirmList)
            .setListener(object : ConfirmDialog.ConfirmDialogListener {
                override fun onCancel() {

                }

                // Retry restarts binding with the device info already stored by setDeviceInfo.
                override fun onConfirm() {
                    mPresenter.startBind()
                }

            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, true)
        initHelpClick()
        mPresenter.setDeviceInfo(fasciaMacNo, fasciaDeviceName)
        // setDeviceInfo runs first so the delayed startBind has a target.
        ActivityStack.getInstance().postDelayed({
            mPresenter.startBind()
        }, 500L)
    }

    /**
     * 点击提示
     */
    private fun initHelpClick() = with(binding) {
        tvGardaNiaBindConfirmHelp?.click {
            helpDialog.let {
                // Guards against showing the dialog twice or on an activity that is finishing.
                if (it.isShowing.not() && isFinishing.not())
                    it.show()
            }
        }
    }

    override fun createPresenter() = GardaNiaBindPresenter(this)

    override fun showLoading(loadingString: String) {
        setLoadDialogPrefix(loadingString)
        showLoadDialog(false)
    }

    override fun bindError(errorTitle: String, errorMsg: String, isDisconnect: Boolean, isBleOff: Boolean) {
        // Set before any branch so onDestroy disconnects even when the link is still up.
        hasBindError = true
        if (isBleOff) {
            bleOffDialog.let {
                if (it.isShowing.not() && isFinishing.not())
                    it.show()
            }
            // Returning here skips the FAILURE report, so only the retry-dialog branch reports it.
            return
        } else {
            if (isDisconnect) {
                bleOffDialog.let {
                    if (it.isShowing.not() && isFinishing.not())
                        it.show()
                }
                return
            } else {
                // An older error dialog still on screen is closed before its reference is
                // replaced.
                if (errorDialog?.isShowing == true)
                    errorDialog?.dismiss()

                errorDialog = ConfirmDialog(this)
                    .setTitleText(errorTitle)
                    .setConfirmText(getString(R.string.fascia_connect_retry))
                    .setCancelText(getString(R.string.cancel))
                    .setListener(object : ConfirmDialog.ConfirmDialogListener {
                        override fun onCancel() {
                            finish()
                        }

                        override fun onConfirm() {
                            mPresenter.startBind()
                        }
                    })
                // A blank message skips setContentText, leaving only the title and buttons set.
                if (errorMsg.isNotBlank())
                    errorDialog?.setContentText(errorMsg)
                // Cancel closes the screen; confirm calls startBind again.
                errorDialog?.let {
                    if (it.isShowing.not() && isFinishing.not())
                        it.show()
                }
            }
        }
        RopeV2ResponseParser.reportBindEvent(GardaNiaBindEnum.FAILURE.type)
    }

    override fun bindSuccess(bindId: Long) {
        // Reported before navigating; finish afterwards removes this screen from the back stack.
        RopeV2ResponseParser.reportBindEvent(GardaNiaBindEnum.SUCCESS.type)
        DeviceBindSuccessActivity.gotoActivityWithBindSuccess(this, bindId,fasciaDeviceName,fasciaMacNo)
        IntegralTaskHelper.completeTask(this, EnumIntegralTask.TASK_SPECIAL_BIND_FASCIA)
        finish()
    }

    override fun hideLoading() {
        hideLoadDialog()
    }

    override fun onBackPressed() {
        RopeV2ResponseParser.reportBindEvent(GardaNiaBindEnum.EXIT.type)
        // Bind mode is cleared before the default back handling closes the activity.
        GardaNiaLocalBluetoothInstance.setBindMode(false)
        super.onBackPressed()
        // Set before onDestroy runs, so onDestroy then disconnects.
        exitPressed = true
    }

    override fun onDestroy() {
        // Dialogs are dismissed here so none outlives the activity.
        hideLoading()
        errorDialog.safeDismiss()
        bleOffDialog.safeDismiss()
        super.onDestroy()
        // Disconnects when not connected, when connected after a failure, or after back; the first
        // two clauses together mean not connected or hasBindError. Example: connected, no error,
        // no back press, so the link is kept for the bound device.
        if (!mPresenter.isConnected() || (hasBindError && mPresenter.isConnected()) || exitPressed)
            GardaNiaLocalBluetoothInstance.getInstance().disconnect()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, fasciaMac: String, fasciaDeviceName: String) {
            val intent = Intent(context, GardaNiaBindConfirmActivity::class.java)
            intent.putExtra(EXTRA_FASCIA_MAC_NO, fasciaMac)
            intent.putExtra(EXTRA_FASCIA_DEVICE_NAME, fasciaDeviceName)
            context.startActivity(intent)
        }

        private val TAG: String = GardaNiaBindConfirmActivity::class.java.simpleName

        fun getTag() = TAG
        /**
         * Private keys, so start is the only place that writes these extras.
         */
        private const val EXTRA_FASCIA_MAC_NO = "FASCIA_GUN_MAC_NO"
        private const val EXTRA_FASCIA_DEVICE_NAME = "FASCIA_GUN_DEVICE_NAME"
    }
}
