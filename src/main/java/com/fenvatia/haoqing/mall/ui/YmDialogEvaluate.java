/*
 * 自定义评价确认对话框: a Builder creates a centred, fixed-size dialog from the dialog_evaluate_confirm
 * layout. The layout has a "no" and a "yes" text view. create() inflates the layout, wires both
 * views, and sets the window to 300 by 200 dp with a translucent format. Touches outside the
 * dialog do not cancel it. "Yes" only dismisses. "No" hands the click to the caller's listener as
 * BUTTON_NEGATIVE and does not dismiss.
 */
package com.fenvatia.haoqing.mall.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.base.common.R;

import app.date.DensityUtils;

/**
 * 自定义dialog
 */
public class YmDialogEvaluate extends Dialog{

    public YmDialogEvaluate(Context context, int theme) {
        super(context, theme);
    }

    public YmDialogEvaluate(Context context) {
        super(context);
    }

    /**
     * Collects settings before create(); setNegativeListener must be called before create() for
     * the "no" view to respond.
     */
    public static class Builder {
        public Context context;
        public String message = null;
        public String title = null;
        public DialogInterface.OnClickListener negativeListener;
        public int style = -1;
        public View customView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, String message) {
            this.context = context;
            this.message = message;
        }

        public Builder(Context context, String title, String message) {
            this.context = context;
            this.message = message;
        }

        public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setCustomView(View view) {
            customView = view;
            return this;
        }

        public YmDialogEvaluate create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the shared common-module dialog theme; the layout and ids come from the mall
            // module's R.
            final YmDialogEvaluate dialog = new YmDialogEvaluate(context, R.style.dialog);
            View layout = inflater.inflate(com.fenvatia.haoqing.app.mall.R.layout.dialog_evaluate_confirm, null);
            dialog.setContentView(layout);
            // Without a negative listener the "no" view gets no click handler, so tapping it does
            // nothing.
            if (negativeListener != null) {
                ((TextView) layout.findViewById(com.fenvatia.haoqing.app.mall.R.id.evaluate_no))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // The dialog is not dismissed here; the listener receives the
                                // dialog and must dismiss it if it should close.
                                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                // Sensors Data click tracking runs after the handler, so an
                                // exception in the listener skips the tracking call.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
            }
            ((TextView) layout.findViewById(com.fenvatia.haoqing.app.mall.R.id.evaluate_yes))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // "Yes" has no callback of its own; it only closes the dialog.
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
            dialog.setContentView(layout);
            // The window attributes are edited on a copy read from the window and take effect only
            // through the setAttributes call below.
            WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
            attr.gravity = Gravity.CENTER;
            attr.width = DensityUtils.dp2px(context, 300);
            attr.height = DensityUtils.dp2px(context, 200);

            // A translucent pixel format lets transparent parts of the layout show what lies
            // behind the dialog.
            attr.format = PixelFormat.TRANSLUCENT;
            dialog.getWindow().setAttributes(attr);
            // Only the two buttons, or the back key, close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

    }
}
