/*
 * Shows a confirmation dialog when a device has user ids to manage. Confirming opens user
 * management with those ids and the mac. A static flag allows only one dialog at a time; the flag
 * is set once the dialog is shown and cleared by either button.
 */
package app.devicecontrol;

import android.app.Activity;

import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;

import java.util.ArrayList;

import scaleuser.ScaleUserNavigator;

public class FullUserDialogHelper {
    /**
     * Shared across all activities; true from the moment a dialog is shown until one of its
     * buttons is clicked.
     */
    public static boolean dialogShowing = false;

    /**
     * Returns without showing anything for a null activity, a null or empty id list, or while a
     * dialog is already up.
     */
    public static void showFullUserDialog(final Activity activity, final String macNo, final ArrayList<Integer> userIds) {
        if (userIds == null || userIds.size() == 0 || activity == null) {
            return;
        }
        if (dialogShowing) {
            return;
        }
        YmThemeColorDialog ymThemeColorDialog = new YmThemeColorDialog(activity);
        ymThemeColorDialog.setTitle(activity.getString(com.fenvatia.haoqing.scale.R.string.scale_full_user_title))
                .setContent(activity.getString(com.fenvatia.haoqing.scale.R.string.scale_full_user_desc))
                .setYesBtnText(activity.getString(com.fenvatia.haoqing.base.view.R.string.sure))
                .setNoBtnText(activity.getString(com.fenvatia.haoqing.base.view.R.string.cancel))
                .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                    @Override
                    public void onYesClick() {
                        // Opens user management with the same ids and mac the dialog was shown
                        // for, then clears the flag.
                        ScaleUserNavigator.openUserManage(activity, userIds, macNo, 1000);
                        dialogShowing = false;
                    }

                    @Override
                    public void onNoClick() {
                        dialogShowing = false;
                    }
                })
                .showWithAnim();
        dialogShowing = true;
    }

    /**
     * Looks up the current device's mac and delegates to showFullUserDialog.
     */
    public static void showFullUserDialogForCurrent(final Activity activity, final ArrayList<Integer> userIds) {
        String macNo = BleDeviceHelper.getCurrentDevice().getMacNo();
        showFullUserDialog(activity, macNo, userIds);
    }


}
