/*
 * Shows a fixed 100×42 dp popup with a transparent background, placed near the right screen edge
 * just below a given view.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.fenvatia.haoqing.scale.R;

import app.date.DensityUtils;

public class BindDeviceHelpPopupWindow extends PopupWindow {

    public static final String TAG = "BindDeviceHelpPopupWindow";

    public LayoutInflater inflater = null;
    public View popupView;
    public Context context;
    public int popupWidth;
    public int popupHeight;

    public BindDeviceHelpPopupWindow(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        init();
    }

    public final void init() {
        popupWidth = DensityUtils.dp2px(context,100f);
        popupHeight= DensityUtils.dp2px(context,42f);
        popupView = inflater.inflate(R.layout.bind_device_help_popup_layout, null);
        this.setWidth(popupWidth);
        this.setHeight(popupHeight);
        this.setBackgroundDrawable(new ColorDrawable(Color.argb(0,0,0,0)));
        this.setContentView(popupView);
    }

    public void showNearView(View promptView) {

        int width = DensityUtils.getScreenSize(context).x;

        // Does nothing while the popup is already showing, so repeated calls do not move it.
        if (!isShowing()) {
            int[] location = new int[2];
            if(promptView!=null){
                promptView.getLocationOnScreen(location);
            }
            int y = location[1];

            // x is screen width minus popup width minus a 15 dp margin, measured from the left
            // because of START|TOP; e.g. a 1080 px screen at density 3 gives 1080 - 300 - 45 = 735
            // px. y is the view's top on screen plus its measured height plus 4 dp, so the popup
            // sits just under the view.
            showAtLocation(promptView, Gravity.START | Gravity.TOP
                    , width - popupWidth-DensityUtils.dp2px(context, 15f)
                    ,
                    y
                            + promptView.getMeasuredHeight()
                            + DensityUtils.dp2px(context, 4f));
        }
    }

}
