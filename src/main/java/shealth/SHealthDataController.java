/*
 * Connects to the Samsung Health data store, checks or requests read access to step counts and
 * write access to weights, and then starts step observation and the weight upload. connectSHealth
 * stores the mode and prompt flag, merges the pending weights and opens a fresh store connection.
 * The connection listener then decides, from the granted permissions and the mode, whether to
 * request permissions, start a StepCountReader or hand the pending list to a
 * SHealthWeightInfoReporter. The permission callback repeats those follow-up steps after the user
 * answers. Both listeners read the mode, prompt flag and pending list when they run, so a
 * connectSHealth call made before a callback arrives changes what that callback does.
 */
package shealth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthDataService;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.oblanor.R;
import com.fenvatia.lib.application.BaseApplication;

import app.storage.AlertFacade;
import app.storage.UserPrefs;
import app.logging.FileLogger;
import com.fenvatia.haoqing.ui.ActivityStack;
import jaldelio.JaldeLio;
import app.util7.ResourceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One process-wide instance is used through getInstance; the step reader is static as well, so it
 * is shared by both listeners and replaced on every successful connection.
 */
public class SHealthDataController {
    public static final String SHEALTH_PACKAGE = "com.sec.android.app.shealth";
    public static final String TAG = "SHealthDataController";
    /**
     * Public and not final, so it can be replaced or set to null; getInstance creates a new
     * instance only when it finds null here.
     */
    public static SHealthDataController instance = new SHealthDataController();
    /**
     * Null until the first onConnected, which is the only place it is assigned; each later
     * connection replaces it with a reader bound to the new store.
     */
    private static StepCountReader stepReader;
    private Activity topActivity;
    private HealthDataStore healthDataStore;
    private Context context;
    private SHealthWeightInfoReporter weightReporter;
    /**
     * Weights waiting to be written: mergeWeightInfos fills it, and the reporter clears it after a
     * successful insert because it is handed this same list object.
     */
    private List<WeightInfo> weightInfos;
    /**
     * Holds exactly the two keys added in the constructor: step count with READ and weight with
     * WRITE.
     */
    private Set<HealthPermissionManager.PermissionKey> permissionKeys;
    private HealthPermissionManager.PermissionKey stepPermissionKey;
    private HealthPermissionManager.PermissionKey weightPermissionKey;
    private HealthConnectionErrorResult connectionError;
    /**
     * Selects the onConnected path. With prompting allowed and no request pending, 3 always
     * requests permissions, 2 also requests them when some access but not step access is granted,
     * and any other value requests them only when nothing is granted; weights are uploaded only in
     * mode 1.
     */
    private int permissionMode = 0;
    /**
     * When false, no permission dialog is requested; the grant checks and the follow-up steps
     * still run.
     */
    private boolean promptAllowed = true;
    /**
     * Set after each request and cleared only by permissionResultListener, so while a dialog is
     * pending, further connects do not open a second one.
     */
    private boolean permissionRequested = false;
    public final HealthDataStore.ConnectionListener connectionListener = new HealthDataStore.ConnectionListener() {
        @Override // com.samsung.android.sdk.healthdata.HealthDataStore.ConnectionListener
        public void onConnected() {
            FileLogger.debug(SHealthDataController.TAG, "Health data service is connected.");
            // A new permission manager, step reader and weight reporter are built on every
            // connect, all bound to the store that has just connected.
            HealthPermissionManager pmsManager = new HealthPermissionManager(SHealthDataController.this.healthDataStore);
            SHealthDataController.stepReader = new StepCountReader(SHealthDataController.this.healthDataStore);
            SHealthDataController.this.weightReporter = new SHealthWeightInfoReporter(SHealthDataController.this.context, SHealthDataController.this.healthDataStore);
            try {
                // Grant state for both keys, read before any request so the branches below can act
                // on what is already allowed.
                Map<HealthPermissionManager.PermissionKey, Boolean> resultMap = pmsManager.isPermissionAcquired(SHealthDataController.this.permissionKeys);
                // Mode 3 requests whenever it may prompt, even if everything is already granted;
                // the follow-up steps then wait for permissionResultListener.
                if (SHealthDataController.this.permissionMode == 3 && SHealthDataController.this.promptAllowed && !SHealthDataController.this.permissionRequested) {
                    pmsManager.requestPermissions(SHealthDataController.this.permissionKeys, SHealthDataController.this.topActivity).setResultListener(SHealthDataController.this.permissionResultListener);
                    SHealthDataController.this.permissionRequested = true;
                } else if (resultMap.containsValue(true)) {
                    UserPrefs.setHealthPermission(true);
                    if (resultMap.get(SHealthDataController.this.stepPermissionKey).booleanValue()) {
                        // While the alert flag is set, the method returns here, so neither step
                        // observation nor the weight upload below runs.
                        if (AlertFacade.getAlertFlag()) {
                            FileLogger.debug(SHealthDataController.TAG, "tttt:checkSHealthermission ......");
                            return;
                        } else {
                            SHealthDataController.stepReader.startObserving();
                        }
                    } else if (SHealthDataController.this.permissionMode == 2 && SHealthDataController.this.promptAllowed && !SHealthDataController.this.permissionRequested) {
                        pmsManager.requestPermissions(SHealthDataController.this.permissionKeys, SHealthDataController.this.topActivity).setResultListener(SHealthDataController.this.permissionResultListener);
                        SHealthDataController.this.permissionRequested = true;
                    }
                    // Mode 1 with weight write access uploads the pending list; in other modes it
                    // is left in weightInfos.
                    if (resultMap.get(SHealthDataController.this.weightPermissionKey).booleanValue() && SHealthDataController.this.permissionMode == 1) {
                        FileLogger.debug(SHealthDataController.TAG, "mDatas000 = " + SHealthDataController.this.weightInfos.size());
                        SHealthDataController.this.weightReporter.reportWeights(SHealthDataController.this.weightInfos);
                    }
                } else {
                    // Nothing granted: the saved flag is cleared and every mode except 3 may ask;
                    // mode 3 reaches this branch only when prompting is off or a request is
                    // already pending.
                    UserPrefs.setHealthPermission(false);
                    if (SHealthDataController.this.permissionMode != 3 && SHealthDataController.this.promptAllowed && !SHealthDataController.this.permissionRequested) {
                        pmsManager.requestPermissions(SHealthDataController.this.permissionKeys, SHealthDataController.this.topActivity).setResultListener(SHealthDataController.this.permissionResultListener);
                        SHealthDataController.this.permissionRequested = true;
                    }
                }
            } catch (Exception e) {
                // Any exception in the checks or follow-up steps is logged here; nothing is
                // retried until the next connectSHealth.
                FileLogger.error(SHealthDataController.TAG, e.getClass().getName() + " - " + e.getMessage());
                FileLogger.error(SHealthDataController.TAG, "Permission setting fails.");
            }
        }

        @Override // com.samsung.android.sdk.healthdata.HealthDataStore.ConnectionListener
        public void onConnectionFailed(HealthConnectionErrorResult error) {
            FileLogger.debug(SHealthDataController.TAG, "Health data service is not available.");
            // The failure is only logged unless the conditions checked in
            // showConnectionErrorDialog allow a dialog.
            SHealthDataController.this.showConnectionErrorDialog(error);
        }

        @Override // com.samsung.android.sdk.healthdata.HealthDataStore.ConnectionListener
        public void onDisconnected() {
            FileLogger.debug(SHealthDataController.TAG, "Health data service is disconnected.");
        }
    };
    /**
     * Runs when the user answers a permission request, reading the mode, alert flag and pending
     * weights as they are at that moment.
     */
    private final HealthResultHolder.ResultListener<HealthPermissionManager.PermissionResult> permissionResultListener = new HealthResultHolder.ResultListener<HealthPermissionManager.PermissionResult>() {
        @Override // com.samsung.android.sdk.healthdata.HealthResultHolder.ResultListener
        public void onResult(HealthPermissionManager.PermissionResult result) {
            FileLogger.debug(SHealthDataController.TAG, "Permission callback is received.");
            Map<HealthPermissionManager.PermissionKey, Boolean> resultMap = result.getResultMap();
            // Cleared before anything else, so a later connect may ask again whatever the answer
            // was.
            SHealthDataController.this.permissionRequested = false;
            // Same follow-up as in onConnected when something is granted, except that mode 2 never
            // asks again from here.
            if (resultMap.containsValue(Boolean.TRUE)) {
                FileLogger.error(SHealthDataController.TAG, "Permission ok.... ConnSHealth....");
                if (resultMap.get(SHealthDataController.this.stepPermissionKey).booleanValue()) {
                    if (AlertFacade.getAlertFlag()) {
                        FileLogger.debug(SHealthDataController.TAG, "tttt:checkSHealthermission ......");
                        // This early return also skips the weight report below.
                        UserPrefs.setHealthPermission(true);
                        return;
                    }
                    SHealthDataController.stepReader.startObserving();
                }
                if (resultMap.get(SHealthDataController.this.weightPermissionKey).booleanValue() && SHealthDataController.this.permissionMode == 1) {
                    FileLogger.debug(SHealthDataController.TAG, "mDatas111 = " + SHealthDataController.this.weightInfos.size());
                    SHealthDataController.this.weightReporter.reportWeights(SHealthDataController.this.weightInfos);
                }
                UserPrefs.setHealthPermission(true);
                return;
            }
            // Nothing granted: a toast asks the user to check permissions and the saved flag is
            // cleared.
            FileLogger.error(SHealthDataController.TAG, "Permission fail ConnSHealth.");
            SHealthDataController.this.showPermissionFailureNotice();
            UserPrefs.setHealthPermission(false);
        }
    };

    /**
     * A dialog appears only on a Samsung-branded device with a top activity that is not finishing;
     * otherwise nothing is shown.
     */
    private void showConnectionErrorDialog(HealthConnectionErrorResult error) {
        if (isSamsungDevice() && this.topActivity != null && !this.topActivity.isFinishing()) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this.topActivity);
            // Kept in a field so the button listener below can still resolve it after this method
            // returns.
            this.connectionError = error;
            String message = this.topActivity.getString(R.string.notavailableshealth);
            // Without a resolution the generic not-available message stays; with one, the error
            // code picks one of five messages, e.g. code 4 uses upgradesHealth and any unlisted
            // code uses checkshealth.
            if (this.connectionError.hasResolution()) {
                switch (error.getErrorCode()) {
                    case 2:
                        message = this.topActivity.getString(R.string.noinstallshealth);
                        break;
                    case 4:
                        message = this.topActivity.getString(R.string.upgradesHealth);
                        break;
                    case 6:
                        message = this.topActivity.getString(R.string.enableshealth);
                        break;
                    case 9:
                        message = this.topActivity.getString(R.string.agreeshealth);
                        break;
                    default:
                        message = this.topActivity.getString(R.string.checkshealth);
                        break;
                }
            }
            alert.setMessage(message);
            // Yes calls resolve on the stored error with the top activity when it has a
            // resolution; an ActivityNotFoundException is caught so the click does not crash.
            alert.setPositiveButton(this.context.getString(com.fenvatia.maiutils.R.string.btnYes), new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialogInterface, int which) {
                    try {
                        if (SHealthDataController.this.connectionError != null && SHealthDataController.this.connectionError.hasResolution()) {
                            SHealthDataController.this.connectionError.resolve(SHealthDataController.this.topActivity);
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                }
            });
            // Cancel is offered only when there is something to resolve; otherwise Yes is the only
            // button.
            if (error != null && error.hasResolution()) {
                alert.setNegativeButton(this.context.getString(com.fenvatia.maiutils.R.string.btnCancel), null);
            }
            alert.show();
        }
    }

    private void showPermissionFailureNotice() {
        // The top activity serves only as a liveness check here; the toast itself goes through
        // JaldeLio.INSTANCE.
        if (this.topActivity != null && !this.topActivity.isFinishing()) {
            JaldeLio.INSTANCE.makeLongToast(ResourceUtils.getString(R.string.notify) + ":" + ResourceUtils.getString(R.string.checkpermission));
        }
    }

    /**
     * Recreates the instance only if the public field was set to null; there is no synchronization
     * around the check.
     */
    public static SHealthDataController getInstance() {
        if (instance == null) {
            instance = new SHealthDataController();
        }
        return instance;
    }

    /**
     * Returns the saved permission flag from UserPrefs, not the live state of the store
     * connection.
     */
    public static boolean isSHealthConnected() {
        return UserPrefs.hasHealthPermission();
    }

    /**
     * Scans every installed package for the Samsung Health package name; any exception during the
     * scan counts as not installed.
     */
    public static boolean isSHealthInstalled() {
        try {
            List<PackageInfo> list = BaseApplication.mContext.getPackageManager().getInstalledPackages(0);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                PackageInfo packageInfo = list.get(i);
                if (packageInfo.applicationInfo.packageName.equals("com.sec.android.app.shealth")) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Case-insensitive substring match, so any brand string containing samsung matches; a null
     * brand returns false.
     */
    public static boolean isSamsungDevice() {
        String brand = Build.BRAND;
        if (brand == null) {
            return false;
        }
        if (brand.toLowerCase().contains("samsung")) {
            return true;
        }
        return false;
    }

    /**
     * Builds the two permission keys and initializes the SDK service; an initialization failure is
     * only printed. The top activity is captured here and again on every connectSHealth.
     */
    public SHealthDataController() {
        this.permissionKeys = new HashSet();
        this.stepPermissionKey = new HealthPermissionManager.PermissionKey("com.samsung.health.step_count", HealthPermissionManager.PermissionType.READ);
        this.weightPermissionKey = new HealthPermissionManager.PermissionKey("com.samsung.health.weight", HealthPermissionManager.PermissionType.WRITE);
        this.context = BaseApplication.mContext;
        this.weightInfos = new ArrayList();
        this.permissionKeys.add(this.stepPermissionKey);
        this.permissionKeys.add(this.weightPermissionKey);
        HealthDataService healthDataService = new HealthDataService();
        try {
            healthDataService.initialize(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.topActivity = ActivityStack.getInstance().getTopActivity();
        FileLogger.debug(TAG, "topActivity:" + this.topActivity);
    }

    /**
     * Always returns true, even when connecting throws; the real outcome arrives later through
     * connectionListener.
     */
    public boolean connectSHealth(List<WeightInfo> list, int mode, boolean autoPrompt) {
        this.topActivity = ActivityStack.getInstance().getTopActivity();
        try {
            this.permissionMode = mode;
            this.promptAllowed = autoPrompt;
            // The previous store is disconnected before it is replaced, so at most one store
            // opened here stays connected.
            if (this.healthDataStore != null) {
                this.healthDataStore.disconnectService();
            }
            this.healthDataStore = new HealthDataStore(BaseApplication.mContext, this.connectionListener);
            // Merging happens before connectService so the list is ready when onConnected uploads
            // it; a null list throws here, is logged below, and no connection is started.
            mergeWeightInfos(list);
            this.healthDataStore.connectService();
            FileLogger.error(TAG, "Permission startConnSHealth.");
        } catch (Exception e) {
            FileLogger.error(TAG, e.getClass().getName() + " - " + e.getMessage());
            FileLogger.error(TAG, "Permission setting fails111.");
        }
        return true;
    }

    public void setPermissionMode(int permissionMode) {
        this.permissionMode = permissionMode;
    }

    public void setPromptAllowed(boolean promptAllowed) {
        this.promptAllowed = promptAllowed;
    }

    /**
     * When both lists are non-empty, each incoming entry is appended unless compareTo finds it
     * equal to one of the entries present before the call; otherwise the list is replaced.
     * Example: pending [A, B] plus [B, C] gives [A, B, C], and pending [A] plus an empty list
     * gives an empty list. Entries added during this call are not compared, so duplicates within
     * the incoming list are both kept.
     */
    public void mergeWeightInfos(List<WeightInfo> _weightInfos) {
        int weightInfosSize = this.weightInfos.size();
        int weightInfosSize2 = _weightInfos.size();
        if (weightInfosSize > 0 && weightInfosSize2 > 0) {
            for (int j = 0; j < weightInfosSize2; j++) {
                boolean found = false;
                for (int i = 0; i < weightInfosSize; i++) {
                    if (this.weightInfos.get(i).compareTo(_weightInfos.get(j)) == 0) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    this.weightInfos.add(_weightInfos.get(j));
                }
            }
            return;
        }
        this.weightInfos.clear();
        this.weightInfos.addAll(_weightInfos);
    }
}
