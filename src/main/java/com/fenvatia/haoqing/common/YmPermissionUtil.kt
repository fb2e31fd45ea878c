package com.fenvatia.haoqing.common

import app.util7.ResourceUtils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.fenvatia.biz.config.AppConfig
import com.fenvatia.ble.core.BleCallbacks
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import app.dialog.GpsDialogFragment
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import unnamed.LocationUtils
import com.fenvatia.scale.R
import app.permission.PermissionRequester
import app.permission.Permission2
import logging.Logger

/**
 *  权限检测专用工具类
 */
class YmPermissionUtil {

    companion object {

        /**
         * The type is nullable because simpleName can be null.
         */
        val TAG: String? by lazy {
            YmPermissionUtil::class.simpleName
        }

        /**
         * Same value as Settings.ACTION_APPLICATION_DETAILS_SETTINGS, which opens this app's
         * system details page.
         */
        const val APP_DETAILS_SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS"

        /**
         * Checks whether the location and Bluetooth of the device are ready for the Bluetooth connection of the app.
         * This includes checking the location permissions, GPS status, and Bluetooth status.
         * If any of these are not satisfied, it may show an appropriate dialog to guide the user to enable them.
         *
         * @param isNeedShowGuideDialog A boolean indicating whether a guide dialog should be shown if the location/Bluetooth is not ready.
         * @return True if the location and Bluetooth are ready for the Bluetooth connection; false otherwise.
         */
        fun checkLocationBleReady(isNeedShowGuideDialog: Boolean): Boolean {
            // The checks run in order: GPS, then location permission, then Bluetooth. The first
            // one that fails returns false and, if asked, shows its own guide dialog, so the user
            // sees at most one prompt per call.
            val activity = ActivityStack.getAppManagerInstance().currentActivity()

            // Check GPS status
            if (!LocationUtils.isLocationEnabled(activity)) {
                val gpsDialog = GpsDialogFragment().apply {
                    setCheckBoxHidden(true)
                    setDetailText(activity?.getString(R.string.permission_location_switch_desc))
                }
                if (isNeedShowGuideDialog && activity?.isFinishing == false) {
                    (activity as? YmBasicActivity)?.let { basicActivity ->
                        gpsDialog.show(basicActivity.supportFragmentManager, "GpsDialogFragment")
                        // The user has to act on the GPS dialog and cannot dismiss it by tapping
                        // outside.
                        gpsDialog.isCancelable = false
                    }
                }
                return false
            }

            // Check if location permission is granted
            val isGrantedLocationPermission = LocationUtils.hasLocationPermission(activity)
            // The permission result arrives later through handlePermissionResult. This call still
            // returns false, so callers need to check again after the user responds.
            if (!isGrantedLocationPermission) {
                if (isNeedShowGuideDialog) {
                    (activity as? FragmentActivity)?.let { fragmentActivity ->
                        PermissionRequester(fragmentActivity)
                            .requestEach(*AppConfig.BLE_PERMISSIONS)
                            .subscribe { permissionResult ->
                                handlePermissionResult(activity, isNeedShowGuideDialog, fragmentActivity, permissionResult)
                            }
                    }
                }
                return false
            }

            // Check if Bluetooth is open
            if (BleCallbacks.getInstance() != null && !BleCallbacks.getInstance().isBluetoothOpen()) {
                val dialog = YmThemeColorDialog(activity).apply {
                    setTitle(activity?.getString(R.string.ble_off_describe))
                    setContent(activity?.getString(R.string.ble_off_needed_describe))
                    setYesBtnText(activity?.getString(R.string.ble_open))
                    setNoBtnText(activity?.getString(R.string.cancel))
                    setButtonListener(BluetoothOpenListener(activity))
                }
                if (isNeedShowGuideDialog && activity?.isFinishing == false) {
                    dialog.show()
                }
                return false
            }

            return true
        }

        /**
         * Handles the permission request result and shows a guide dialog if the permission is denied.
         *
         * @param activity The current activity.
         * @param isNeedShowGuideDialog A boolean indicating whether a guide dialog should be shown if the permission is denied.
         * @param fragmentActivity The fragment activity.
         * @param permissionResult The permission request result.
         */
        private fun handlePermissionResult(
            activity: Activity?,
            isNeedShowGuideDialog: Boolean,
            fragmentActivity: FragmentActivity,
            permissionResult: Permission2
        ) {
            if (!permissionResult.granted) {
                // On Android 12 (S) and later the rationale is checked for the Bluetooth scan
                // permission. Earlier versions check fine location.
                val shouldShowRequestPermissionRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ActivityCompat.shouldShowRequestPermissionRationale(activity!!,Manifest.permission.BLUETOOTH_SCAN)
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(activity!!,Manifest.permission.ACCESS_FINE_LOCATION)
                }
                // After a denial with no rationale, the system will not show the prompt again, so
                // the user is offered the app's settings page instead.
                if (!shouldShowRequestPermissionRationale) {
                    val content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        ResourceUtils.getString(R.string.permission_dialog_scan_device_no_allow)
                    } else {
                        ResourceUtils.getString(R.string.permission_dialog_no_allow)
                    }

                    val dialog = YmThemeColorDialog(activity).apply {
                        setTitle(activity?.getString(R.string.ble_premission_reject))
                        setContent(content)
                        setYesBtnText(activity?.getString(R.string.sure))
                        setNoBtnText(activity?.getString(R.string.cancel))
                        setButtonListener(object : YmThemeColorDialog.ButtonListener {
                            override fun onYesClick() {
                                val intent = Intent().apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    action = APP_DETAILS_SETTINGS_ACTION
                                    data = Uri.fromParts("package", activity.packageName, null)
                                }
                                // startActivity throws if nothing handles the intent. That case is
                                // caught and only printed.
                                try {
                                    fragmentActivity.startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onNoClick() {}
                        })
                    }
                    if (isNeedShowGuideDialog && !fragmentActivity.isFinishing) {
                        dialog.show()
                    }
                }
            }
        }

        /**
         * A confirm callback for Bluetooth open operation.
         */
        class BluetoothOpenListener(private val activity: Activity?) : YmThemeColorDialog.ButtonListener {
            override fun onYesClick() {
                try {
                    // A failure while opening Bluetooth is logged and not rethrown.
                    BleCallbacks.getInstance()?.openBluetooth(activity)
                } catch (e: Exception) {
                    Logger.e(TAG, "请求蓝牙权限异常 ：$e")
                }
            }

            override fun onNoClick() {}
        }

    }

}
