/*
 * Runs the dialogs and runtime permission requests needed before BLE scanning or Wi-Fi location
 * use, and returns each outcome as an Observable<Boolean> that emits one value. The BLE path runs
 * in order: requestGpsEnable emits whether location services are on, gpsThenLocationPermission
 * stops with false if they are off, requestLocationPermission asks for BLE_SCAN_PERMISSIONS behind
 * a dialog, and checkBluetoothState emits the final answer. The Wi-Fi path uses
 * showPermissionDialog and WifiLocationListener to request WIFI_PERMISSIONS. Results reach
 * subscribers through onNext followed by onComplete on the emitter passed down the chain, called
 * directly or from button, dismiss or permission-result callbacks. Dialog texts and the icon live
 * in companion fields shared by all callers.
 */
package com.fenvatia.haoqing.common

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.dialog.BaseDialogFragment
import app.dialog.GpsDialogFragment
import app.logging.FileLogger
import app.permission.PermissionHelper
import app.permission.PermissionRequester
import app.util2.LocationUtil
import app.util7.ResourceUtils
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import schedulers.RxSchedulers
import fold.FoldUtil
import permissionconfig.PermissionGroups
import app.date.DensityUtils

/**
 * Holds no instance state; every member is in the companion, so Kotlin callers use
 * BlePermissionUtils.requestPermission(...) and similar calls directly.
 */
public class BlePermissionUtils {

    public companion object Companion {

        /**
         * Intent action for the system app-details page; AppSettingsListener pairs it with a
         * package URI for this app.
         */
        public const val APP_DETAILS_SETTINGS_ACTION: String =
            "android.settings.APPLICATION_DETAILS_SETTINGS"

        /**
         * Backing fields for the public properties below, filled by init and replaceable through
         * the setters.
         */
        private var scanDeviceDescText: String = ""

        /**
         * Drawable resource id shown at the top of the permission dialogs; it stays 0 only until
         * init assigns it.
         */
        private var permissionIconRes: Int = 0

        private var scanDeviceNoAllowText: String = ""

        private var wifiLocationNoAllowText: String = ""

        private var scanWifiDescText: String = ""

        /**
         * Runs once, when the companion is first used, so the strings are resolved through
         * ResourceUtils at that moment. On Android 12 (S) and later the devices icon and
         * scan-device texts are chosen; below it, the GPS icon and the general texts.
         */
        init {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                permissionIconRes = R.drawable.ble_permission_devices
                scanDeviceDescText =
                        ResourceUtils.getString(R.string.permission_dialog_scan_device_desc)
            } else {
                permissionIconRes = R.drawable.ble_permission_gps
                scanDeviceDescText = ResourceUtils.getString(R.string.permission_dialog_desc)
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                scanDeviceNoAllowText =
                        ResourceUtils.getString(R.string.permission_dialog_scan_device_no_allow)
            } else {
                scanDeviceNoAllowText =
                        ResourceUtils.getString(R.string.permission_dialog_no_allow)
            }
            // The Wi-Fi texts are the same on every SDK level.
            wifiLocationNoAllowText =
                    ResourceUtils.getString(R.string.permission_dialog_wifi_location_no_allow)
            scanWifiDescText = ResourceUtils.getString(R.string.permission_dialog_scan_wifi_desc)
        }

        /**
         * Each setter replaces the shared value for every later dialog in the process, not only
         * for the caller that set it.
         */
        public var scanDeviceDesc: String
            get() = scanDeviceDescText
            set(value) {
                scanDeviceDescText = value
            }

        public var permissionIcon: Int
            get() = permissionIconRes
            set(value) {
                permissionIconRes = value
            }

        /**
         * Text shown by onRationaleResult when the BLE scan permissions are refused.
         */
        public var rationaleContent: String
            get() = scanDeviceNoAllowText
            set(value) {
                scanDeviceNoAllowText = value
            }

        /**
         * Text shown by WifiLocationListener when the Wi-Fi permissions are refused.
         */
        public var rejectWifiLocationContent: String
            get() = wifiLocationNoAllowText
            set(value) {
                wifiLocationNoAllowText = value
            }

        public var scanWifiDesc: String
            get() = scanWifiDescText
            set(value) {
                scanWifiDescText = value
            }

        /**
         * Confirm action of the flip-fold Bluetooth dialog in checkBluetoothState. Any exception
         * from BleManager is logged and swallowed so the dialog callback does not throw.
         */
        private fun enableBluetooth(activity: FragmentActivity) {
            try {
                com.fenvatia.ble.core.BleManager.getInstance().requestEnableBluetooth(activity)
            } catch (e: Exception) {
                FileLogger.error("BleRermissionUtils", "请求蓝牙权限异常 ：$e")
            }
        }

        /**
         * Shown after a refusal. On a closed flip device only the title and text go to the fold
         * dialog, with no settings action. Otherwise YmThemeColorDialog confirms through
         * AppSettingsListener, which opens this app's details page.
         */
        public fun showRationaleDialog(activity: FragmentActivity, rejectContent: String) {
            val needFlip = FoldUtil.isFlipDeviceClosed(activity.getApplicationContext())
            if (needFlip) {
                PermissionHelper.showFlipFoldDescDialog(
                    activity.getSupportFragmentManager(),
                    ResourceUtils.getString(R.string.ble_premission_reject),
                    rejectContent,
                )
                return
            }
            YmThemeColorDialog(activity)
                .setTitle(ResourceUtils.getString(R.string.ble_premission_reject))
                .setContent(rejectContent)
                .setYesBtnText(ResourceUtils.getString(R.string.permission_dialog_go_setting))
                .setNoBtnText(ResourceUtils.getString(R.string.cancel))
                .setButtonListener(AppSettingsListener(activity))
                .show()
        }

        /** Same as requestPermissionForDevice, under the name most callers use. */
        public fun requestPermission(
            activity: FragmentActivity,
            permissionFrom: EnumDevicePermission
        ): Observable<Boolean> = requestPermissionForDevice(activity, permissionFrom)

        /**
         * Maps the enum's title and desc onto the dialog title and content arguments of the full
         * GPS, permission and Bluetooth chain.
         */
        public fun requestPermissionForDevice(
            activity: FragmentActivity,
            permissionFrom: EnumDevicePermission
        ): Observable<Boolean> = requestPermissionWithTexts(
            activity,
            permissionFrom.title,
            permissionFrom.desc
        )

        /**
         * Same mapping as above, but for the Wi-Fi flow, which skips the location-services and
         * Bluetooth checks.
         */
        public fun requestWifiLocationPermissionForDevice(
            activity: FragmentActivity,
            permissionFrom: EnumDevicePermission
        ): Observable<Boolean> = requestPermissionWithTitle(
            activity,
            permissionFrom.title,
            permissionFrom.desc
        )

        /** Asks for the Wi-Fi location permissions, emitting whether they were granted. */
        public fun requestPermissionWithTitle(
            activity: FragmentActivity,
            scanDeviceName: String?,
            scanRejectBtnText: String?
        ): Observable<Boolean> {
            // A finishing activity gets an error Observable at once, so no dialog is attached to a
            // closing window.
            if (activity.isFinishing) {
                return Observable.error(Throwable("activity finishing!!"))
            }
            // Observable.create reruns the lambda for each subscription, so every subscriber sees
            // the dialog again. Subscribing on the main thread keeps the dialog work on the UI
            // thread.
            return Observable.create<Boolean> { emitter ->
                showPermissionDialog(activity, scanDeviceName, scanRejectBtnText, emitter)
            }.subscribeOn(RxSchedulers.mainThread())
        }

        /**
         * Emits the location-services state once the check, or its dialog, finishes; that value
         * feeds the flatMap in requestPermissionWithTexts.
         */
        private fun createGpsCheck(activity: FragmentActivity): Observable<Boolean> =
            Observable.create { emitter -> requestGpsEnable(activity, emitter) }

        /** Checks location services, then the BLE scan permissions, then the Bluetooth state. */
        public fun requestPermissionWithTexts(
            activity: FragmentActivity,
            scanDeviceName: String?,
            scanRejectBtnText: String?
        ): Observable<Boolean> {
            if (activity.isFinishing) {
                return Observable.error(Throwable("activity finishing!!"))
            }
            // For example, if location services stay off, gpsOpen is false and the chain ends with
            // false without asking for any permission.
            return createGpsCheck(activity).flatMap { gpsOpen ->
                gpsThenLocationPermission(
                    activity,
                    scanDeviceName,
                    scanRejectBtnText,
                    gpsOpen,
                )
            }
        }

        private fun gpsThenLocationPermission(
            activity: FragmentActivity,
            scanDeviceName: String?,
            scanRejectBtnText: String?,
            gpsOpen: Boolean,
        ): ObservableSource<Boolean> {
            // No permission dialog is shown while location services are off.
            if (!gpsOpen) {
                return Observable.just(false)
            }
            // Switches to the main thread because requestLocationPermission may build dialogs.
            return Observable.create<Boolean> { emitter ->
                requestLocationPermission(activity, scanDeviceName, scanRejectBtnText, emitter)
            }.subscribeOn(RxSchedulers.mainThread())
        }

        private fun showPermissionDialog(
            activity: FragmentActivity,
            scanDeviceName: String?,
            scanRejectBtnText: String?,
            emitter: ObservableEmitter<Boolean>
        ) {
            // The dialog appears only when fine location is missing; otherwise the observable
            // emits true and completes at once.
            val noPermission = !PermissionHelper.hasFineLocationPermission(activity)
            if (noPermission) {
                // The image spans 80% of the screen width, e.g. a 1080 px screen gives 864 px.
                val width = (0.8f * DensityUtils.getScreenWidth(activity)).toInt()

                YmThemeColorDialog(activity)
                    .setTitle(scanDeviceName?.let {
                        ResourceUtils.getString(R.string.ble_premission_reject)
                        it
                    })
                    .setContent(scanRejectBtnText?.let {
                        scanDeviceDescText
                        it
                    })
                    .setYesBtnText(ResourceUtils.getString(R.string.permission_dialog_go_permiss))
                    .setNoBtnText(ResourceUtils.getString(R.string.cancel))
                    .setImgDrawable(permissionIconRes)
                    .setImgHeight(150.0f)
                    .setImgTrulyWidth(width)
                    .setImageMarginTop(1)
                    .setImageRadius(DensityUtils.dp2px(activity, 16.0f).toFloat())
                    .setButtonListener(
                        WifiLocationListener(
                            activity,
                            emitter,
                        )
                    )
                    .show()
            } else {
                // The permission is already held, so no dialog is needed.
                emitter.onNext(true)
                emitter.onComplete()
            }
        }

        /**
         * Emits whether location services are on, asking the user to turn them on first when they
         * are off.
         */
        private fun requestGpsEnable(
            activity: FragmentActivity,
            emitter: ObservableEmitter<Boolean>
        ) {
            // Fast path: location is already on, so no dialog is shown.
            if (LocationUtil.isLocationEnabled(activity.applicationContext)) {
                emitter.onNext(true)
                emitter.onComplete()
                return
            }
            // On a closed flip device the fold dialog's confirm opens location settings, and its
            // dismiss listener re-reads the state to emit the result.
            val needFlip = FoldUtil.isFlipDeviceClosed(activity.applicationContext)
            if (needFlip) {
                PermissionHelper.showFlipFoldDialog(
                    activity.supportFragmentManager,
                    ResourceUtils.getString(R.string.permission_gps_open_title),
                    ResourceUtils.getString(R.string.permission_gps_open_desc),
                    ResourceUtils.getString(R.string.permission_location_home_gps_open),
                    ResourceUtils.getString(R.string.cancel),
                    Runnable { openLocationSettings(activity) },
                    BaseDialogFragment.DismissListener { notifyLocationEnabled(emitter, activity) },
                )
                return
            }
            // Otherwise GpsDialogFragment is used with its checkbox hidden. Being non-cancelable,
            // it closes only through its own buttons, and its dismiss listener supplies the
            // result.
            val gpsDialogFragment = GpsDialogFragment()
            gpsDialogFragment.setCheckBoxHidden(true)
            gpsDialogFragment.setDetailText(
                ResourceUtils.getString(R.string.permission_location_switch_desc)
            )
            gpsDialogFragment.show(activity.getSupportFragmentManager(), "GpsDialogFragment")
            gpsDialogFragment.setCancelable(false)
            gpsDialogFragment.setDismissListener2 {
                notifyLocationEnabledAfterSettings(emitter, activity)
            }
        }

        /**
         * Opens the system location settings. A missing settings activity is only printed, and the
         * dismiss callback still decides what is emitted.
         */
        private fun openLocationSettings(activity: FragmentActivity) {
            try {
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * Emits the location state as it is at dismissal, e.g. true if the user turned location on
         * before the dialog closed.
         */
        private fun notifyLocationEnabled(
            emitter: ObservableEmitter<Boolean>,
            activity: FragmentActivity
        ) {
            emitter.onNext(LocationUtil.isLocationEnabled(activity.applicationContext))
            emitter.onComplete()
        }

        /**
         * Same emission for the GpsDialogFragment path.
         */
        private fun notifyLocationEnabledAfterSettings(
            emitter: ObservableEmitter<Boolean>,
            activity: FragmentActivity
        ) {
            emitter.onNext(LocationUtil.isLocationEnabled(activity.applicationContext))
            emitter.onComplete()
        }

        /**
         * Asks for the BLE scan permissions behind an explanatory dialog, then hands control to
         * checkBluetoothState.
         */
        private fun requestLocationPermission(
            activity: FragmentActivity,
            scanDeviceName: String?,
            scanRejectBtnText: String?,
            emitter: ObservableEmitter<Boolean>
        ) {
            // When the permissions are already held, the dialogs are skipped and the Bluetooth
            // check follows directly.
            if (!PermissionHelper.hasBluetoothLocationPermission(activity)) {
                val needFlip = FoldUtil.isFlipDeviceClosed(activity.applicationContext)
                // Flip-fold variant: confirm starts requestPermissions with the same emitter, and
                // dismissal emits false. The title and content reach it as passed, as in
                // showPermissionDialog.
                if (needFlip) {
                    PermissionHelper.showFlipFoldDialog(
                        activity.supportFragmentManager,
                        scanDeviceName?.let {
                            ResourceUtils.getString(R.string.ble_premission_reject)
                            it
                        },
                        scanRejectBtnText?.let {
                            scanDeviceDescText
                            it
                        },
                        ResourceUtils.getString(R.string.permission_dialog_go_permiss),
                        ResourceUtils.getString(R.string.cancel),
                        Runnable { requestPermissions(activity, emitter) },
                        BaseDialogFragment.DismissListener { emitFalse(emitter) },
                    )
                    return
                }
                // Same 80%-of-width image sizing as the Wi-Fi dialog.
                val width = (0.8f * DensityUtils.getScreenWidth(activity)).toInt()

                YmThemeColorDialog(activity)
                    .setTitle(scanDeviceName?.let {
                        ResourceUtils.getString(R.string.ble_premission_reject)
                        it
                    })
                    .setContent(scanRejectBtnText?.let {
                        scanDeviceDescText
                        it
                    })
                    .setYesBtnText(ResourceUtils.getString(R.string.permission_dialog_go_permiss))
                    .setNoBtnText(ResourceUtils.getString(R.string.cancel))
                    .setImgDrawable(permissionIconRes)
                    .setImgHeight(150.0f)
                    .setImgTrulyWidth(width)
                    .setImageMarginTop(1)
                    .setImageRadius(DensityUtils.dp2px(activity, 16.0f).toFloat())
                    .setButtonListener(LocationSettingsListener(activity, emitter))
                    .show()
            } else {
                // The permissions are held, so the result depends only on the Bluetooth state.
                checkBluetoothState(activity, emitter)
            }
        }

        private fun requestPermissions(
            activity: FragmentActivity,
            emitter: ObservableEmitter<Boolean>
        ) {
            // The one answer from request, true only if all are granted, goes to onRationaleResult,
            // where a grant moves on to the Bluetooth check and a refusal shows the rationale and
            // emits false.
            PermissionRequester(activity).request(*PermissionGroups.BLE_SCAN_PERMISSIONS).subscribe { granted ->
                onRationaleResult(activity, emitter, granted)
            }
        }

        /**
         * Finishes the BLE permission step with the outcome of the system request.
         */
        private fun onRationaleResult(
            activity: FragmentActivity,
            emitter: ObservableEmitter<Boolean>,
            granted: Boolean
        ) {
            if (granted) {
                checkBluetoothState(activity, emitter)
            } else {
                // The rationale dialog is shown, but false is emitted at once rather than after
                // the user answers it.
                showRationaleDialog(activity, rationaleContent)
                emitter.onNext(false)
                emitter.onComplete()
            }
        }

        /**
         * Dismiss handler for the flip-fold permission dialog; the observable ends with false.
         */
        private fun emitFalse(emitter: ObservableEmitter<Boolean>) {
            emitter.onNext(false)
            emitter.onComplete()
        }

        /**
         * Emits true when Bluetooth is on, and false after offering to turn it on when it is off.
         */
        private fun checkBluetoothState(
            activity: FragmentActivity,
            emitter: ObservableEmitter<Boolean>
        ) {
            // A null BleManager instance is treated as ready, so the result is true.
            if (BleManager.getInstance() != null && !BleManager.getInstance().isBluetoothEnabled) {
                val needFlip = FoldUtil.isFlipDeviceClosed(activity.applicationContext)
                if (needFlip) {
                    PermissionHelper.showFlipFoldDialog(
                        activity.supportFragmentManager,
                        ResourceUtils.getString(R.string.ble_off_describe),
                        ResourceUtils.getString(R.string.ble_off_needed_describe),
                        ResourceUtils.getString(R.string.ble_open),
                        ResourceUtils.getString(R.string.cancel),
                        Runnable { enableBluetooth(activity) },
                        null,
                    )
                } else {
                    YmThemeColorDialog(activity)
                        .setTitle(ResourceUtils.getString(R.string.ble_off_describe))
                        .setContent(ResourceUtils.getString(R.string.ble_off_needed_describe))
                        .setYesBtnText(ResourceUtils.getString(R.string.ble_open))
                        .setNoBtnText(ResourceUtils.getString(R.string.cancel))
                        .setButtonListener(BleOpenListener(activity))
                        .show()
                }
                // False is emitted right after the dialog is shown. Turning Bluetooth on from it
                // does not change this result, so a new request is needed to get true.
                emitter.onNext(false)
            } else {
                emitter.onNext(true)
            }
            emitter.onComplete()
        }

        /**
         * Confirm opens this app's system details page. Any start failure is printed, and cancel
         * does nothing.
         */
        public class AppSettingsListener(private val activity: FragmentActivity) :
            YmThemeColorDialog.ButtonListener {
            public override fun onYesClick() {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setAction(BlePermissionUtils.APP_DETAILS_SETTINGS_ACTION)
                // Builds a URI of the form package:<this app's package name>, so settings opens
                // this app's entry.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null))

                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onNoClick() {
            }
        }

        /**
         * Confirm asks BleManager to turn Bluetooth on, logging and swallowing any exception. No
         * emitter is held, because checkBluetoothState has already emitted its result.
         */
        public class BleOpenListener(private val activity: FragmentActivity) :
            YmThemeColorDialog.ButtonListener {
            public override fun onYesClick() {
                try {
                    com.fenvatia.ble.core.BleManager.getInstance()
                        .requestEnableBluetooth(activity)
                } catch (e: Exception) {
                    FileLogger.error("BleRermissionUtils", "请求蓝牙权限异常 ：$e")
                }
            }

            public override fun onNoClick() {
            }
        }

        /**
         * Holds the emitter of the BLE chain until the user answers the permission dialog.
         */
        public class LocationSettingsListener(
            private val activity: FragmentActivity,
            private val emitter: ObservableEmitter<Boolean>,
        ) : YmThemeColorDialog.ButtonListener {
            public override fun onYesClick() {
                // Passes the same emitter on, so the final result comes from onRationaleResult.
                BlePermissionUtils.Companion.requestPermissions(activity, emitter)
            }

            /**
             * Cancel ends the chain with false.
             */
            public override fun onNoClick() {
                emitter.onNext(false)
                emitter.onComplete()
            }
        }

        /**
         * Confirm requests WIFI_PERMISSIONS and turns the single Boolean from the request into the
         * emitted result.
         */
        public class WifiLocationListener(
            private val activity: FragmentActivity,
            private val emitter: ObservableEmitter<Boolean>,
        ) : YmThemeColorDialog.ButtonListener {
            public override fun onYesClick() {
                val requester = PermissionRequester(activity)
                val permissions = PermissionGroups.WIFI_PERMISSIONS
                requester.request(*permissions).subscribe { granted ->
                    if (granted) {
                        emitter.onNext(true)
                        emitter.onComplete()
                    } else {
                        // On refusal the Wi-Fi rationale text is read from the companion at that
                        // moment, so a value set earlier through the property is used.
                        val rejectWifiLocationContent =
                            BlePermissionUtils.Companion.rejectWifiLocationContent
                        BlePermissionUtils.Companion.showRationaleDialog(
                            activity,
                            rejectWifiLocationContent,
                        )
                        emitter.onNext(false)
                        emitter.onComplete()
                    }
                }
            }

            /**
             * Cancel ends the Wi-Fi request with false without asking the system.
             */
            public override fun onNoClick() {
                emitter.onNext(false)
                emitter.onComplete()
            }
        }
    }
}
