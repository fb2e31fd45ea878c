/*
 * Starts a run after making sure location can be used, acting on the top activity of
 * ActivityStack. requestLocationPermission either prompts for GPS or, after 500 ms, opens the
 * running page when both location permissions are held, and otherwise shows an explanation dialog
 * whose confirm action requests them. requestLocationPermissions merges the two permission answers
 * into one outcome, and handlePermissionResult acts on it. openRunningPage picks between the
 * first-run permission screen and the running page. Flip devices folded closed get a different
 * dialog style in each place.
 */
package app.pritarel;

import app.dialog.GpsDialogFragment;

import observer.HttpObserver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import app.persistence.RunSettingCache;

import app.permission.Permission2;
import app.permission.PermissionHelper;
import app.permission.PermissionRequester;

import app.util2.LocationUtil;
import app.util7.ResourceUtils;
import app.compose.stability.FlagHolder;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.running.activity.setting.premission.RunPremissionActivity;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;

import com.fenvatia.haoqing.ui.ActivityStack;
import fold.FoldUtil;
import io.reactivex.disposables.Disposable;
import logging.Logger;
import running.RunningConfig;
import jalderio.JaldeRioConfig;
import app.date.StringUtil;

public class LocationPermissionHelper {

    private LocationPermissionHelper() {

    }

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first loaded, on the first
     * getInstance call, and class initialization runs once even across threads.
     */
    private static class InstanceHolder {

        private static final LocationPermissionHelper INSTANCE = new LocationPermissionHelper();

        public static LocationPermissionHelper getInstance() {
            return INSTANCE;
        }
    }

    public static LocationPermissionHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    // Request Location Permission
    public void requestLocationPermission() {
        Activity activity = ActivityStack.getInstance().getTopActivity();

        if (activity == null) {
            return;
        }

        if (JaldeRioConfig.showOfflineToastIfNeeded(activity)) {
            return;
        }

        // The dialogs below use the FragmentManager and state check of YmBasicActivity, so other
        // activities are ignored silently.
        if (!(activity instanceof YmBasicActivity)) {
            return;
        }

        YmBasicActivity yb = (YmBasicActivity)activity;
        PermissionRequester requester = new PermissionRequester(yb);

        // 检查 GPS 是否打开
        if (!LocationUtil.isLocationEnabled(yb)) {
            // If the activity's state check fails, the GPS prompt is skipped altogether.
            if (!yb.isStateEnable()) {
                return;
            }
            showGpsSettingDialog(yb, requester);
            return;
        }

        // The check runs 500 ms later. It uses yb and requester as captured here, not whatever
        // activity is on top when it runs.
        ActivityStack.getInstance().postDelayed(()->{
            Logger.e("tubage:request permission");
            // Both fine and coarse must be granted to skip the dialog; if either is missing, both
            // are requested again.
            if (new PermissionRequester(yb).isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    && new PermissionRequester(yb).isGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                openRunningPage(yb);
                return;
            }

            // Both branches make the same request on confirm; only the dialog style differs, and
            // the flip variant passes null for cancel.
            if (FoldUtil.isFlipDeviceClosed(yb.getApplicationContext())) {
                PermissionHelper.showFlipFoldDialog(yb.getSupportFragmentManager(),
                        ResourceUtils.getString(R.string.request_permission_desc_title),
                        ResourceUtils.getString(R.string.permission_gps_running_desc),
                        ResourceUtils.getString(R.string.agree_request_permission),
                        ResourceUtils.getString(R.string.cancel_request_permission),
                        () -> {
                            requestLocationPermissions(requester);
                        }, null);
            } else {
                PermissionHelper.showRequestPermissionDialog(
                        yb.getSupportFragmentManager(),
                        R.string.permission_gps_running_desc,
                        () -> {
                            requestLocationPermissions(requester);
                        });
            }

        }, 500);
    }

    // Request Location Permission
    @SuppressLint("CheckResult")
    private void requestLocationPermissions(PermissionRequester requester) {
        requester.requestEach(android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new HttpObserver<Permission2>() {
                    // Per-subscription state: results counts the answers received, and denied
                    // keeps the first refused permission.
                    private int results;
                    private Permission2 denied;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission2 permission) {
                        if (!permission.granted && denied == null) {
                            denied = permission;
                        }
                        // requestEach emits once per permission, and two are requested, so the
                        // decision waits for the second emission. Example: fine refused, then
                        // coarse granted, gives results 1 then 2, and the refused fine permission
                        // is what gets handled.
                        if (++results < 2) {
                            return;
                        }
                        handlePermissionResult(denied != null ? denied : permission);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Looks up the top activity again, because the result arrives after the system permission UI;
     * openRunningPage returns early if it is null.
     */
    private void handlePermissionResult(Permission2 permission) {
        Activity activity = ActivityStack.getInstance().getTopActivity();

        if (permission.granted) {
            openRunningPage(activity);
        } else {
            // While a rationale may still be shown, only a log happens; otherwise the user is sent
            // to the app settings screen.
            if (permission.shouldShowRationale) {
                Logger.e("tubage:shouldShowRequestPermissionRationale");
            } else {
                Logger.e("tubage:denie Location permission");
                PermissionHelper.openAppSettings();
            }
        }
    }

    private void showGpsSettingDialog(YmBasicActivity activity, PermissionRequester requester) {
        if (FoldUtil.isFlipDeviceClosed(activity.getApplicationContext())) {
            PermissionHelper.showFlipFoldDialog(activity.getSupportFragmentManager(),
                    ResourceUtils.getString(R.string.permission_gps_open_title),
                    ResourceUtils.getString(R.string.permission_gps_open_desc),
                    ResourceUtils.getString(R.string.permission_location_home_gps_open),
                    ResourceUtils.getString(R.string.cancel),
                    () -> {
                        try {
                            Intent gpsIntent =new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // The flag lets the settings screen start in a new task; a missing
                            // settings activity is caught and only printed.
                            gpsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(gpsIntent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }, null);
        } else {
            GpsDialogFragment gpsDialogFragment = new GpsDialogFragment();
            gpsDialogFragment.setCheckBoxHidden(true);
            gpsDialogFragment.setDetailText(activity.getString(com.fenvatia.haoqing.running.R.string.run_no_open_gps));
            gpsDialogFragment.show(activity.getSupportFragmentManager(), "GpsDialogFragment");
            // Back presses and outside touches cannot close it, so it ends only through its own
            // controls, which then trigger the dismiss listener below.
            gpsDialogFragment.setCancelable(false);
            gpsDialogFragment.setDismissListener2(() -> {
                Logger.e("tubage:gps dialog dismiss");
                // Permissions are requested 500 ms after any dismissal, without checking again
                // whether GPS was turned on.
                ActivityStack.getInstance().postDelayed(() -> {
                    Logger.e("tubage:request permission");
                    requestLocationPermissions(requester);
                }, 500);
            });
        }
    }

    private void openRunningPage(Activity activity) {
        if (activity == null) {
            return;
        }
        if (JaldeRioConfig.showOfflineToastIfNeeded(activity)) {
            return;
        }
        int uid = RunningConfig.getUserInfo().getUserId();
        // An empty stored run path for this user id marks a first run, which goes to the
        // permission setup screen instead of the running page.
        boolean isFirst = StringUtil.isNullOrEmpty(RunSettingCache.RunPathCache.get(activity, uid));
        if (isFirst) {
            RunPremissionActivity.to(activity);
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder.EmptyFlags());
            RunningPageActivity.toActivity(activity, 0, -1);
        }
    }
}
