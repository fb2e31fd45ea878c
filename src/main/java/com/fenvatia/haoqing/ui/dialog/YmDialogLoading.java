/*
 * Builds a loading dialog. The nested Builder inflates the ymdialog_loading layout into a
 * YmDialogLoading that uses the shared dialog style, turns off cancel-on-outside-touch, and can
 * also block the back key.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvatia.haoqing.base.common.R;

public class YmDialogLoading extends Dialog {
    public YmDialogLoading(Context context) {
        super(context);
    }

    public YmDialogLoading(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        public Context context;
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The default build leaves the back key able to cancel the dialog.
         */
        public YmDialogLoading build() {
            return build(false);
        }

        public YmDialogLoading build(boolean cannotCancleByBackKey) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            final YmDialogLoading dialog = new YmDialogLoading(context, R.style.dialog);
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(com.fenvatia.haoqing.base.view.R.layout.ymdialog_loading, null);
            dialog.setContentView(layout);


            if (cannotCancleByBackKey) {
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true consumes both the down and up events of the back key, so
                        // the dialog cannot be cancelled that way. Any other key returns false and
                        // goes through normal handling.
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
