/*
 * Checks, in a fixed order, that the device is ready for BLE scanning: location services on,
 * Bluetooth or location permission granted, and the Bluetooth adapter on. checkBleAndGpsReady
 * works on the activity at the top of ActivityStack and stops at the first unmet condition. It
 * then returns false and, when asked, shows a dialog or a permission request for that one
 * condition. Two private ButtonListener classes back those dialogs: one opens the app's system
 * settings page and one asks BleManager to turn Bluetooth on.
 */
package app.util7

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.ui.ActivityStack
import app.permission.PermissionConstants
import app.dialog.GpsDialogFragment
import app.util2.LocationUtil
import app.logging.FileLogger
import app.permission.PermissionRequester
import app.permission.PermissionHelper as PermissionUtil
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog

/**
 * 权限帮助类
 */
class PermissionHelper {

    companion object {
        /**
         * Intent action for the system page showing this app's details, where a permission blocked
         * from further prompts can be turned on.
         */
        const val APPLICATION_DETAILS_SETTINGS = "android.settings.APPLICATION_DETAILS_SETTINGS"

        /**
         * Log tag, the simple name of this class.
         */
        val tag: String? by lazy { PermissionHelper::class.simpleName }


        /**
         * 检查 BLE 和 GPS 权限是否就绪
         */
        fun checkBleAndGpsReady(showDialog: Boolean): Boolean {
            // Returns true only when all three checks pass; with showDialog false it only reports
            // state and shows nothing.
            val activity = ActivityStack.getInstance().topActivity
            // 检查位置服务
            if (!LocationUtil.isLocationEnabled(activity)) {
                val locationDialog = GpsDialogFragment().apply {
                    setCheckBoxHidden(true)
                    setDetailText(activity?.getString(R.string.permission_location_switch_desc))
                }

                // The dialog is shown only if the top activity is a YmBasicActivity, and it is
                // made non-cancelable so it must be closed through its buttons.
                if (showDialog && !activity.isFinishing) {
                    (activity as? YmBasicActivity)?.let {
                        locationDialog.show(it.supportFragmentManager, "GpsDialogFragment")
                        locationDialog.isCancelable = false
                    }
                }
                return false
            }

            // 检查蓝牙/定位权限
            if (!PermissionUtil.hasBluetoothLocationPermission(activity)) {
                // The request runs asynchronously, so false is returned before the user answers;
                // the subscriber only reacts to a denial, and the caller must check again later.
                if (showDialog) {
                    (activity as? FragmentActivity)?.let { fragmentActivity ->
                        PermissionRequester(fragmentActivity).request(
                            *PermissionConstants.BLUETOOTH_PERMISSIONS
                        )
                            .subscribe { permission ->
                                if (!permission) {
                                    // 用户勾选了不再询问时，引导去设置页开启
                                    val isPermissionForbidden = !ActivityCompat.shouldShowRequestPermissionRationale(
                                        activity,
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                            // Android 12 (S) and later ask about BLUETOOTH_SCAN,
                                            // older versions about ACCESS_FINE_LOCATION.
                                            Manifest.permission.BLUETOOTH_SCAN
                                        } else {
                                            Manifest.permission.ACCESS_FINE_LOCATION
                                        }
                                    )
                                    // A false rationale result after a denial means the system
                                    // will not show the prompt again, so a dialog offers the
                                    // settings page instead; otherwise nothing more happens.
                                    if (isPermissionForbidden) {
                                        // The message text is chosen by the same SDK split as the
                                        // permission checked above.
                                        val messeage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                            ResourceUtils.getString(R.string.permission_dialog_scan_device_no_allow)
                                        } else {
                                            ResourceUtils.getString(R.string.permission_dialog_no_allow)
                                        }
                                        val theColorDialog = YmThemeColorDialog(activity)
                                        theColorDialog.setTitle(activity.getString(R.string.ble_premission_reject))
                                            .setContent(messeage)
                                            .setYesBtnText(activity.getString(R.string.sure))
                                            .setNoBtnText(activity.getString(R.string.cancel))
                                            .setButtonListener(OpenSettingsListener(activity, fragmentActivity))
                                        if (showDialog && !activity.isFinishing) {
                                            theColorDialog.show()
                                        }
                                    }
                                }
                            }
                    }
                }
                return false
            }

            // 检查蓝牙开关
            if (BleManager.getInstance() != null && !BleManager.getInstance().isBluetoothEnabled) {
                val dialog = YmThemeColorDialog(activity)
                dialog.setTitle(activity?.getString(R.string.ble_off_describe))
                    .setContent(activity?.getString(R.string.ble_off_needed_describe))
                    .setYesBtnText(activity?.getString(R.string.ble_open))
                    .setNoBtnText(activity?.getString(R.string.cancel))
                    .setButtonListener(EnableBluetoothListener(activity))

                if (showDialog && activity != null && !activity.isFinishing) {
                    dialog.show()
                }
                return false
            }

            return true
        }


        /**
         * 蓝牙开启监听器
         */
        private class EnableBluetoothListener(
            private val activity: Activity?
        ) : YmThemeColorDialog.ButtonListener {
            /**
             * Any exception from the enable request is caught and logged under tag, so the dialog
             * button does not throw.
             */
            override fun onYesClick() {
                try {
                    BleManager.getInstance()?.requestEnableBluetooth(activity)
                } catch (e: Exception) {
                    FileLogger.error(tag, "请求蓝牙权限异常 ：$e")
                }
            }

            override fun onNoClick() {}
        }


        /**
         * 打开设置监听器
         */
        private class OpenSettingsListener(
            private val activity: Activity,
            private val fragmentActivity: FragmentActivity
        ) : YmThemeColorDialog.ButtonListener {
            /**
             * Builds a settings intent for this package with FLAG_ACTIVITY_NEW_TASK; a failure to
             * start it, such as no matching activity, is caught and printed.
             */
            override fun onYesClick() {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                try {
                    fragmentActivity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onNoClick() {}
        }
    }
}
