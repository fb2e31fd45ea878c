/*
 * Builds a bottom-anchored dialog that shows a selectable name and reports taps to a listener. The
 * Builder's create inflates the layout, forwards any tap on it as a positive-button click and
 * records the click for analytics. It then stretches the window to the full screen width at 85 dp
 * tall and shows the dialog before returning it.
 */
package com.fenvatia.haoqing.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

import app.date.DensityUtils;

/**
 * 类描述：显示微信公众号名称的底部弹窗
 */
public class YmDialogWeiXin extends Dialog {

    public YmDialogWeiXin(Context context) {
        super(context);
    }
    public YmDialogWeiXin(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        public DialogInterface.OnClickListener listener;
        public Context context;
        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, String text) {
            this.context = context;
        }

        /**
         * Should be called before the dialog can be tapped, since the click handler calls the
         * listener directly.
         */
        public Builder setListener(
                DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public YmDialogWeiXin create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final YmDialogWeiXin dialog = new YmDialogWeiXin(context,
                    R.style.dialog);
            View layout = inflater.inflate(R.layout.aboutshowweinxi, null);
            dialog.setCanceledOnTouchOutside(true);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A tap anywhere on the layout counts as BUTTON_POSITIVE; the dialog is not dismissed
            // here, so that is left to the listener.
            layout.setOnClickListener(new View.OnClickListener() {
              @Override
              @SensorsDataInstrumented
                public void onClick(View view) {
                listener.onClick(dialog,
                        DialogInterface.BUTTON_POSITIVE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

               }
              });
            TextView nameView = (TextView) layout.findViewById(R.id.txtWeiXinName);
            // Lets the user long-press and copy the name.
            nameView.setTextIsSelectable(true);
            dialog.setContentView(layout);

            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            // Screen width in pixels, used as the window width so the dialog spans edge to edge.
            int width = wm.getDefaultDisplay().getWidth();
            int heigth = wm.getDefaultDisplay().getHeight();

            WindowManager.LayoutParams params = dialog.getWindow()
                    .getAttributes();
            // Zero offsets combined with bottom gravity place the window flush with the screen's
            // bottom edge.
            params.y = 0;
            params.x = 0;
            params.height = DensityUtils.dpToPx(context, 85);
            params.width = width;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setAttributes(params);
            // create already shows the dialog, so the caller receives it visible.
            dialog.show();
            return dialog;
        }

    }
}
