/*
 * Provides a themed, non-layout-resizable loading dialog, built by a Builder that inflates the
 * loading layout and turns off cancel-on-outside-touch. Its dismiss acts only while
 * ActivityStack's current activity exists and is not finishing.
 */
package com.fenvatia.haoqing.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvatia.scale.R;

import com.fenvatia.haoqing.ui.ActivityStack;

public class YmDialogLoading extends Dialog {

    public YmDialogLoading(Context context) {
        super(context);
    }
    public YmDialogLoading(Context context, int theme) {
        super(context, theme);
    }

    /**
     * If the current activity is missing or finishing, the dialog stays as it is; any exception
     * from dismissing is discarded.
     */
    @Override
    public void dismiss() {
        Activity act = ActivityStack.getInstance().getCurrentActivity();
        if (act != null && !act.isFinishing()) {
            try {
                if(super.isShowing())
                super.dismiss();
            } catch (Exception e) {
            }
        }
    }

    public static class Builder {


        public Context context;
        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Same as createDialog(false); neither method shows the dialog.
         */
        public YmDialogLoading create() {
            return createDialog(false);
        }

        public YmDialogLoading createDialog(boolean isCancel) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final YmDialogLoading dialog = new YmDialogLoading(context,
                    R.style.dialog);
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.ymdialog_loading, null);
            dialog.setContentView(layout);
            // With true, a key listener returns true for BACK, consuming it so the back key does
            // not cancel the dialog; with false, back keeps the dialog's default handling.
            if(isCancel){
                dialog.setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return keyCode==event.KEYCODE_BACK;
                    }
                });
            }

            return dialog;
        }
    }

}
