/*
 * Builds and shows modal alert dialogs with optional confirm and cancel buttons. showAlertDialog
 * gets its builder from createConfirmDialogBuilder and then adds the message. It turns off outside
 * taps and swallows the back key before showing the dialog. A failure to show is logged rather
 * than thrown, and the dialog is returned either way.
 */
package app.dialog3;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import logging.Logger;

public class DialogHelper {
    public static android.app.AlertDialog.Builder createConfirmDialogBuilder(Context context, String title, String cancelString, DialogInterface.OnClickListener cancelListener, String confirmString, DialogInterface.OnClickListener confirmListener) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        // A button is added only when its label is non-empty and its listener is non-null; if
        // either half is missing, that button is silently left out.
        if (!TextUtils.isEmpty(confirmString) && confirmListener != null) {
            builder.setPositiveButton(confirmString, confirmListener);
        }
        if (!TextUtils.isEmpty(cancelString) && cancelListener != null) {
            builder.setNegativeButton(cancelString, cancelListener);
        }
        return builder;
    }

    public static android.app.Dialog showAlertDialog(Context context, String title, String message, String cancelString, DialogInterface.OnClickListener cancelListener, String confirmString, DialogInterface.OnClickListener confirmListener) {
        android.app.AlertDialog.Builder builder = createConfirmDialogBuilder(context, title, cancelString, cancelListener, confirmString, confirmListener);
        builder.setTitle(title);
        builder.setMessage(message);
        final android.app.AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                // Returning true for the back key consumes it, so it cannot dismiss the dialog,
                // while other keys fall through to default handling; with outside touches also
                // disabled, only a button can close the dialog.
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                return true;
            }
        });


        // show can throw at runtime; the error is logged and the dialog is still returned,
        // possibly unshown.
        try {
            dialog.show();
        } catch (Throwable e) {
            Logger.error("mspl", "showDialog ", e);
        }
        return dialog;
    }
}
