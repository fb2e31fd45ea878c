/*
 * Uses the same builder pattern as the plain loading dialog but inflates the ymdialog_loading_new
 * layout. Builder.build creates a YmDialogLoadingNew with the shared dialog style, stops outside
 * touches from cancelling it, and can optionally block the back key.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvatia.haoqing.base.common.R;

public class YmDialogLoadingNew extends Dialog {
    public YmDialogLoadingNew(Context context) {
        super(context);
    }

    public YmDialogLoadingNew(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        public Context context;
        public Builder(Context context) {
            this.context = context;
        }

        public YmDialogLoadingNew build() {
            return build(false);
        }

        /**
         * When cannotCancleByBackKey is false, only the style and content are set, so the back key
         * still cancels the dialog as Dialog does by default.
         */
        public YmDialogLoadingNew build(boolean cannotCancleByBackKey) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            final YmDialogLoadingNew dialog = new YmDialogLoadingNew(context, R.style.dialog);
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(com.fenvatia.haoqing.base.view.R.layout.ymdialog_loading_new, null);
            dialog.setContentView(layout);


            if (cannotCancleByBackKey) {
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Consuming back-key events keeps the dialog open, while returning false
                        // for other keys leaves them to the default handling.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }

                        return false;
                    }
                });
            }

            return dialog;
        }
    }
}
