package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter;

import android.app.Activity;

import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.R;

/**
 * The answer to the message center's "clear the history?" dialog (older-version helper, written from the like and
 * fans lists, which clear their history on confirm). The dialog is the one the older base fragment showed
 * (showIgnoreDialog, which the live base fragment of these lists does not hold): the clear-data text, yes and
 * cancel, each closing it first.
 */
public interface IgnoreDialogCallback {

    void onConfirm();

    void onCancel();

    void onDismiss();

    /** Shows the dialog; nothing while the screen is finishing. */
    static void showIgnoreDialog(Activity activity, IgnoreDialogCallback callback) {
        if (activity == null || activity.isFinishing() || callback == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, null, activity.getString(R.string.clear_data_text));
        dialog.setPositiveButton(activity.getString(R.string.btnYes), (d, which) -> {
            d.dismiss();
            callback.onConfirm();
        });
        dialog.setNegativeButton(activity.getString(R.string.btnCancel), (d, which) -> {
            d.dismiss();
            callback.onCancel();
        });
        dialog.setOnDismissListener(d -> callback.onDismiss());
        dialog.show();
    }
}
