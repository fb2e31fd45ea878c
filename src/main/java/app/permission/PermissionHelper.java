/*
 * Static helpers for Android runtime permissions. They check storage, location, Bluetooth and
 * exact-alarm access, and they build dialogs that explain a request or send the user to the system
 * settings page. The checks only read the current grant state and never request anything; which
 * permission they test depends on the SDK level. The BottomTipDialog builders catch and log any
 * exception from creating or showing the dialog instead of throwing it. The denied-dialog methods
 * show only when the system would not show a rationale, and their Yes button opens this app's
 * details page in Settings.
 */
package app.permission;

import app.dialog.BaseDialogFragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.view.Gravity;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import app.dialog2.BottomTipDialog;

import app.date.StringUtil;

import app.util7.ResourceUtils;

import app.logging.FileLogger;

import com.fenvatia.haoqing.ui.ActivityStack;

public class PermissionHelper {
    /**
     * Both permissions of the chosen pair must be granted; a single denial gives false.
     * PermissionChecker is given this process's pid and uid, so a permission denied through app
     * ops also counts as not granted.
     */
    public static boolean hasStoragePermission(Context context) {
        // Below Android 13 the external-storage read and write permissions apply; from 13 on, the
        // image and video media permissions are checked instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            int permissionWrite = PermissionChecker.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(),
                    Process.myUid(), context.getPackageName());
            int permissionRead = PermissionChecker.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE, Process.myPid(),
                    Process.myUid(), context.getPackageName());
            return permissionWrite == PackageManager.PERMISSION_GRANTED &&
                    permissionRead == PackageManager.PERMISSION_GRANTED;
        } else {
            int permissionReadImages = PermissionChecker.checkPermission(context, Manifest.permission.READ_MEDIA_IMAGES, Process.myPid(),
                    Process.myUid(), context.getPackageName());
            int permissionReadVideo = PermissionChecker.checkPermission(context, Manifest.permission.READ_MEDIA_VIDEO, Process.myPid(),
                    Process.myUid(), context.getPackageName());
            return permissionReadImages == PackageManager.PERMISSION_GRANTED &&
                    permissionReadVideo == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * True only when fine location is granted; coarse location alone gives false.
     */
    public static boolean hasFineLocationPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Tests one permission: BLUETOOTH_SCAN from Android 12, fine location before that. The local
     * flag is just the comparison result and keeps no state between calls.
     */
    public static boolean hasBluetoothLocationPermission(Context context) {
        boolean sBleLocationPermissionOpen;
        String permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permission = Manifest.permission.BLUETOOTH_SCAN;
        } else {
            permission = Manifest.permission.ACCESS_FINE_LOCATION;
        }
        FileLogger.debug("demoapp", "sBleLocationPermissionOpen VERSION_CODES.S");
        sBleLocationPermissionOpen = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        return sBleLocationPermissionOpen;
    }

    /**
     * 检查精准闹钟权限
     *
     * @return true:已授权
     */
    public static boolean canScheduleExactAlarms(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Before Android 12 exact alarms need no special access, so the answer is true without
        // asking AlarmManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        return alarmManager.canScheduleExactAlarms();
    }


    /**
     * 去设置精准闹钟权限
     */
    public static void grantedAlarmPermission(Context context) {
        // The exact-alarm access screen exists only from Android 12, so earlier versions do
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return;
        try {
            // The package: URI points the settings screen at this app rather than a list of all
            // apps.
            Uri uri = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, uri);
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK or Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures, such as no activity handling the intent, are logged and swallowed, so
            // callers get no signal.
            FileLogger.logError("grantedAlarmPermission: " + e.getMessage());
        }
    }

    /**
     * 展示通用弹框
     */
    public static void showFlipFoldDialog(FragmentManager fragmentManager, String titleText, String spannableText,
                                          String positiveBtnText, String negativeBtnText, Runnable stringListener,
                                          BaseDialogFragment.DismissListener dismissListener) {
        try {
            // titleText is passed together with whether it has a value. stringListener::run is
            // evaluated here, so a null stringListener throws at this point; the catch then logs
            // it and no dialog appears.
            BottomTipDialog dialog = BottomTipDialog.newWithDismissListener(titleText, StringUtil.hasValue(titleText),
                    0, false, spannableText, null,
                    positiveBtnText,
                    negativeBtnText,
                    Gravity.CENTER, true, true, true, true, stringListener::run, null, false, dismissListener);
            dialog.show(fragmentManager, "FlipFoldPermissionDialog");
        } catch (Exception e) {
            FileLogger.logError("grantedAlarmPermission: " + e.getMessage());
        }
    }

    /**
     * 展示通用弹框
     */
    public static void showFlipFoldDescDialog(FragmentManager fragmentManager, String titleText, String spannableText) {
        try {
            // Uses fixed confirm and cancel labels, and the confirm action opens this app's
            // settings page through openAppSettings.
            BottomTipDialog dialog = BottomTipDialog.newWithConfirmListener(titleText,
                    StringUtil.hasValue(titleText), 0, false,
                    spannableText, null,
                    ResourceUtils.getString(R.string.permission_granted_confirm),
                    ResourceUtils.getString(R.string.permission_granted_cancel),
                    Gravity.CENTER,
                    true, true, true, true,
                    PermissionHelper::openAppSettings);
            dialog.show(fragmentManager, "FlipFoldPermissionDescDialog");
        } catch (Exception e) {
            FileLogger.logError("grantedAlarmPermission: " + e.getMessage());
        }
    }


    /**
     * 展示通用弹框
     */
    public static void showRequestPermissionTipDialog(FragmentManager fragmentManager, @StringRes int description, Runnable runnable, BaseDialogFragment.DismissListener dismissListener) {
        try {
            // The title is always the fixed request-permission title, and description is a string
            // resource id resolved here. The lambda reads runnable only when the button fires, so
            // a null runnable surfaces at that click rather than when the dialog is built.
            BottomTipDialog dialog = BottomTipDialog.newWithDismissListener(ResourceUtils.getString(R.string.request_permission_desc_title),
                    true, 0, false,
                    ResourceUtils.getString(description), null,
                    ResourceUtils.getString(R.string.agree_request_permission),
                    ResourceUtils.getString(R.string.cancel_request_permission),
                    Gravity.CENTER, true,
                    true, true, true,
                    () -> runnable.run(), null, false, dismissListener);
            dialog.show(fragmentManager, "NewThemeTipDialog");
        } catch (Exception e) {
            FileLogger.logError("grantedAlarmPermission: " + e.getMessage());
        }
    }

    /**
     * Same dialog with no dismiss listener.
     */
    public static void showRequestPermissionDialog(FragmentManager fragmentManager, @StringRes int description, Runnable confirm) {
        showRequestPermissionTipDialog(fragmentManager, description, confirm, null);
    }

    /**
     * Takes the activity from the top of ActivityStack instead of an argument, which lets it serve
     * as a no-argument callback. It does nothing when no activity is current or that activity is
     * finishing.
     */
    public static void openAppSettings() {
        try {
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package scheme with this app's package name selects its details page.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            FileLogger.logError("grantedLocationPermission: " + e.getMessage());
        }
    }


    /**
     * 提示并前往应用设置页
     */
    public static void showGoToSettingsDialog(Activity activity, String title) {
        // The No button is hidden, so the only button dismisses the dialog and opens this app's
        // details page in Settings.
        new YmDialogYesNo(activity, null, title)
                .setBtnYesText(activity.getString(com.fenvatia.maiutils.R.string.btnYes), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivity(intent);
                        // Reports the click to the analytics tracker after the settings page has
                        // been launched.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setBtnNoVisible(false)
                .show();
    }

    /**
     * 定位权限提示
     */
    public static void showLocationDeniedDialog(Activity activity) {
        // The rationale check is false when the permission was never requested or the user chose
        // not to be asked again. In the second case the system prompt no longer appears, so
        // Settings is the remaining route. A null or finishing activity shows nothing.
        if (activity != null && !activity.isFinishing() &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            new YmDialogYesNo(activity, null, activity.getResources().getString(R.string.permission_dialog_no_allow))
                    .setBtnYesText(activity.getString(com.fenvatia.maiutils.R.string.btnYes),
                            new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                    intent.setData(uri);
                                    activity.startActivity(intent);
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })
                    .setBtnNoVisible(false)
                    .show();
        }
    }

    /**
     * Same flow as the location dialog, but for BLUETOOTH_SCAN with its own message.
     */
    public static void showBluetoothScanDeniedDialog(Activity activity) {
        if (activity != null && !activity.isFinishing() &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH_SCAN)) {
            new YmDialogYesNo(activity, null, activity.getResources().getString(R.string.permission_dialog_scan_device_no_allow))
                    .setBtnYesText(activity.getString(com.fenvatia.maiutils.R.string.btnYes),
                            new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                    intent.setData(uri);
                                    activity.startActivity(intent);
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })
                    .setBtnNoVisible(false)
                    .show();
        }
    }
}
