/*
 * Opens one of three camera-based screens (photo recognition, the punch home screen or food
 * recognition) from the activity on top of ActivityStack. Each public entry point returns quietly
 * when there is no current activity, when it is finishing, or when it is not a FragmentActivity.
 * If CAMERA is already granted, the screen opens at once. Otherwise an explanation dialog is
 * shown, and its callback requests the permission through PermissionRequester's stream. A grant
 * opens the same screen, and a denial shows a dialog that points the user to system settings.
 */
package com.fenvatia.haoqing.health.airecognition

import com.fenvatia.haoqing.ui.ActivityStack
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.home.HealthPunchHomeActivity
import com.fenvatia.haoqing.health.recipe.detail.anyingredients.PhotoRecognitionActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import kotlin.jvm.JvmStatic
import app.permission.PermissionHelper
import app.permission.PermissionRequester
import app.util7.ResourceUtils

class HealthAIRecognitionJumpUtil {
    companion object {
        @SuppressLint("CheckResult")
        @JvmStatic
        fun openPhotoRecognition() {
            // A null current activity and a finishing activity both end here, so nothing is
            // launched or shown on a screen that is closing.
            val activity = ActivityStack.getInstance().getCurrentActivity()?.takeIf { !it.isFinishing } ?: return
            // The dialog needs supportFragmentManager, so a plain Activity gets neither the screen
            // nor the dialog.
            if (activity is FragmentActivity) {
                val requester = PermissionRequester(activity)
                if (requester.hasPermission(Manifest.permission.CAMERA)) {
                    PhotoRecognitionActivity.launch(activity)
                } else {
                    // The permission request is not made directly but from the dialog's callback,
                    // so the explanation dialog comes first.
                    PermissionHelper.showRequestPermissionDialog(
                        activity.supportFragmentManager,
                        com.fenvatia.haoqing.base.view.R.string.permission_camera_request_desc
                    ) {
                        requestCameraPermissionForPhoto(requester, activity)
                    }
                }
            }
        }

        @SuppressLint("CheckResult")
        @JvmStatic
        fun openPunchHome() {
            val activity = ActivityStack.getInstance().getCurrentActivity()?.takeIf { !it.isFinishing } ?: return
            if (activity is FragmentActivity) {
                val requester = PermissionRequester(activity)
                if (requester.hasPermission(Manifest.permission.CAMERA)) {
                    // The 0 and 105 arguments go to HealthPunchHomeActivity.to unchanged, and
                    // requestCameraPermissionForPunch passes the same pair after a grant.
                    HealthPunchHomeActivity.to(
                        activity,
                        0,
                        105
                    )
                } else {
                    PermissionHelper.showRequestPermissionDialog(
                        activity.supportFragmentManager,
                        com.fenvatia.haoqing.base.view.R.string.permission_camera_request_desc
                    ) {
                        requestCameraPermissionForPunch(requester, activity)
                    }
                }
            }
        }

        @SuppressLint("CheckResult")
        @JvmStatic
        fun openFoodRecognition(
            date: CustomDate,
            homeBean: HealthHomeBean?
        ) {
            val activity = ActivityStack.getInstance().getCurrentActivity()?.takeIf { !it.isFinishing } ?: return
            if (activity is FragmentActivity) {
                val requester = PermissionRequester(activity)
                if (requester.hasPermission(Manifest.permission.CAMERA)) {
                    // date and homeBean (which may be null) are forwarded as given, and the
                    // permission path carries them to the same start call.
                    HealthAIRecognitionFoodActivity.start(activity, date, homeBean)
                } else {
                    PermissionHelper.showRequestPermissionDialog(
                        activity.supportFragmentManager,
                        com.fenvatia.haoqing.base.view.R.string.permission_camera_request_desc
                    ) {
                        requestCameraPermissionForFood(requester, activity, date, homeBean)
                    }
                }
            }
        }

        /**
         * The value returned by subscribe is ignored, which is what the CheckResult suppression
         * covers. A true result means CAMERA was granted.
         */
        @SuppressLint("CheckResult")
        private fun requestCameraPermissionForPhoto(requester: PermissionRequester, activity: Activity) {
            requester.request(Manifest.permission.CAMERA).subscribe {
                if (it) {
                    PhotoRecognitionActivity.launch(activity)
                } else {
                    // A denial does not ask again. It shows the settings dialog with the camera
                    // description text instead.
                    PermissionHelper.showGoToSettingsDialog(
                        activity,
                        ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.permission_camera_desc)
                    )
                }
            }
        }

        /**
         * This follows the same grant-or-deny flow as the photo path, but opens the punch home
         * screen with the fixed 0 and 105.
         */
        @SuppressLint("CheckResult")
        private fun requestCameraPermissionForPunch(requester: PermissionRequester, activity: Activity) {
            requester.request(Manifest.permission.CAMERA).subscribe {
                if (it) {
                    HealthPunchHomeActivity.to(
                        activity,
                        0,
                        105
                    )
                } else {
                    PermissionHelper.showGoToSettingsDialog(
                        activity,
                        ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.permission_camera_desc)
                    )
                }
            }
        }

        /**
         * The result callback uses the date and homeBean captured from openFoodRecognition, so
         * they reach the screen unchanged after the grant.
         */
        @SuppressLint("CheckResult")
        private fun requestCameraPermissionForFood(
            requester: PermissionRequester,
            activity: Activity,
            date: CustomDate,
            homeBean: HealthHomeBean?
        ) {
            requester.request(Manifest.permission.CAMERA).subscribe {
                if (it) {
                    HealthAIRecognitionFoodActivity.start(
                        activity,
                        date,
                        homeBean
                    )
                } else {
                    PermissionHelper.showGoToSettingsDialog(
                        activity,
                        ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.permission_camera_desc)
                    )
                }
            }
        }
    }
}
