/*
 * Checks, before Bluetooth work, that the Bluetooth manager is open, location services are on and
 * fine location permission is granted. When asked to, it shows a dialog for the first check that
 * fails. checkBleAndLocation uses the activity at the top of ActivityStack and returns false as
 * soon as a check fails. A missing permission starts an asynchronous request, and its result goes
 * to showGoToSettingsDialog, which can send the user to this app's system settings page. The
 * Bluetooth-off dialog hands its confirm button to BluetoothEnableListener.
 */
package com.fenvatia.scale.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fenvatia.ble.core.BleManager
import unnamed.LocationUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog2
import app.dialog.GpsDialogFragment
import logging.Logger
import unnamed.PermissionHelper

class YmPermissionUtil {
    companion object {
        /**
         * Simple class name, computed once on first use; getTag exposes it for log calls such as
         * the one in BluetoothEnableListener.
         */
        private val tagLazy = lazy { YmPermissionUtil::class.simpleName }

        fun getTag(): String? = tagLazy.value

        /**
         * Same string as the platform's application details settings action;
         * showGoToSettingsDialog pairs it with a package URI for this app.
         */
        const val APPLICATION_DETAILS_SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS"

        /**
         * Returns false whenever it shows or starts something the user must act on. With
         * showDialog false, every dialog and the permission request are skipped, but the same
         * checks still decide the result.
         */
        fun checkBleAndLocation(showDialog: Boolean): Boolean {
            val activity = ActivityStack.getInstance().topActivity
            val bleManager = BleManager.getInstance()
            // A null manager is treated like an open one, so the location checks still run.
            if (bleManager == null || bleManager.isOpen()) {
                if (!LocationUtils.isLocationEnabled(activity)) {
                    val gpsDialog = GpsDialogFragment()
                    gpsDialog.setShowSwitch(true)

                    gpsDialog.setDescription(activity?.getString(R.string.permission_location_switch_desc))

                    // The GPS dialog is built in every case but shown only on a live
                    // YmBasicActivity, which supplies the fragment manager; false is returned
                    // either way.
                    if (showDialog
                            && activity != null && !activity.isFinishing
                            && activity is YmBasicActivity) {
                        gpsDialog.show(activity.supportFragmentManager, "GpsDialogFragment")
                        gpsDialog.isCancelable = false
                    }
                    return false
                } else if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && showDialog) {

                    if (activity is FragmentActivity){
                        val permissionHelper = PermissionHelper(activity)
                        // The result arrives later, after this call has already returned false, so
                        // the caller must check again once the user answers.
                        permissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe {
                             showGoToSettingsDialog(activity, showDialog, it)
                        }
                    }
                    return false
                }
                return true
            } else {
                // Bluetooth is off: the dialog is configured even when it will not be shown, and
                // its confirm button runs BluetoothEnableListener.
                val confirmDialog = ConfirmDialog2(activity)
                confirmDialog.setTitle(activity?.getString(R.string.ble_off_describe))
                    .setMessage(activity?.getString(R.string.ble_off_needed_describe))
                    .setConfirmText(activity?.getString(R.string.ble_open))
                    .setCancelText(activity?.getString(R.string.cancel))
                    .setListener(BluetoothEnableListener())
                if (showDialog &&  activity != null && !activity.isFinishing ){
                    confirmDialog.show()
                }
                return false
            }
        }

        /**
         * 弹窗提示
         */
        private fun showGoToSettingsDialog(activity: Activity, showDialog: Boolean, it: Boolean) {
            // it is the request result. A denial with no rationale to show means the system will
            // not prompt again, so only then is the settings dialog offered.
            if (!it && !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                val confirmDialog = ConfirmDialog2(activity)
                confirmDialog.setTitle(activity.getString(R.string.ble_off_describe))
                    .setMessage(activity.getString(R.string.permission_dialog_no_allow))
                    .setConfirmText(activity.getString(R.string.sure))
                    .setCancelText(activity.getString(R.string.cancel))
                    .setListener(object : ConfirmDialog2.ConfirmDialogListener {
                        override fun onConfirm() {
                            val intent = Intent()
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.action = APPLICATION_DETAILS_SETTINGS_ACTION
                            // A package URI naming this app opens its own details page.
                            intent.data = Uri.fromParts("package", activity.packageName, null)
                            activity.startActivity(intent)
                        }

                        override fun onCancel() {
                        }
                    })

                // The cast holds because the only caller passes a FragmentActivity.
                if (showDialog && !(activity as FragmentActivity).isFinishing) {
                    confirmDialog.show()
                }
            }
        }

        /**
         * Confirm handler of the Bluetooth-off dialog; cancel does nothing.
         */
        class BluetoothEnableListener : ConfirmDialog2.ConfirmDialogListener {
            override fun onConfirm() {
                try {
                    // Exceptions from init are logged and swallowed, so the dialog callback does
                    // not throw.
                    BleManager.getInstance()?.init()
                } catch (e: Exception) {
                    Logger.e(getTag(), "请求蓝牙权限异常 ：$e")
                }
            }

            override fun onCancel() {
            }
        }

    }
}
