/*
 * Decides when and how to start a Samsung Health connection through SHealthDataController, passing
 * the report type on as its permission mode and choosing whether a permission dialog may appear.
 * report and reportIfInstalled each skip the connection under certain conditions, and flushReports
 * clears stored offline steps.
 */
package shealth;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.lib.application.BaseApplication;

import app.storage.AlertFacade;
import app.util7.UserInfoUtil;
import app.locator.SettingsLocator;
import app.locator.OfflineStepApi;
import app.logging.FileLogger;

import java.util.ArrayList;
import java.util.List;

public class SHealthManager {
    public static final String TAG = "SHealthManager";
    /**
     * Built eagerly, so the application context is captured when the class loads.
     */
    public static final SHealthManager INSTANCE = new SHealthManager();
    public final Context context;

    /**
     * Does nothing for user id 199999999. Types 1 and 2 may prompt on first use or while the saved
     * permission flag is false; type 3 always may prompt; any other type does nothing.
     */
    public static void report(int type, List<WeightInfo> weightInfos) {
        if (UserInfoUtil.getInstance().getUserId() != 199999999) {
            if (type == 1 || type == 2) {
                // While the first-S-Health-data flag is set, prompting is allowed. The flag is then
                // cleared, so this applies once.
                if (AlertFacade.isFirstShealthData()) {
                    reportToSHealth(type, true, weightInfos);
                    AlertFacade.setFirstShealthData(false);
                    return;
                }
                reportToSHealth(type, !SHealthDataController.isSHealthConnected(), weightInfos);
            } else if (type == 3) {
                reportToSHealth(type, true, weightInfos);
            }
        }
    }

    public static SHealthManager getInstance() {
        return INSTANCE;
    }

    public SHealthManager() {
        this.context = BaseApplication.mContext;
    }

    /**
     * Connects only when the Samsung Health package is installed; the final log line is written
     * either way.
     */
    public static void reportToSHealth(int type, boolean userAssent, List<WeightInfo> weightInfos) {
        if (SHealthDataController.isSHealthInstalled()) {
            SHealthDataController.getInstance().connectSHealth(weightInfos, type, userAssent);
            FileLogger.debug(TAG, "ssss: first：" + userAssent);
        }
        FileLogger.debug(TAG, "ssss: first........：" + type + ":" + userAssent);
    }

    public void flushReports() {
        if (UserInfoUtil.getInstance().getUserId() != 199999999) {
            SettingsLocator.resolve(OfflineStepApi.INSTANCE).clearSteps();
        }
    }

    /**
     * A silent check: mode 0 with prompting off never asks for permission or uploads weights, but
     * starts step observation if step access is granted. The empty list also clears any weights
     * pending in the controller.
     */
    public static void reportIfInstalled() {
        if (!SHealthDataController.isSamsungDevice() || AlertFacade.getAlertFlag()) {
            return;
        }
        if (SHealthDataController.isSHealthInstalled()) {
            List<WeightInfo> weightInfos = new ArrayList<>();
            SHealthDataController.getInstance().connectSHealth(weightInfos, 0, false);
        }
    }
}
