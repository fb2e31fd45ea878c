/*
 * Shows a full-screen, bottom-anchored popup that holds a CustomSelectTimeScrollLayout for picking
 * an alert time for one CustomSelectTimeView row. The constructor inflates the content and primes
 * the scroll layout with the row and its current hour and minute. showPopup then builds the
 * PopupWindow once and displays it over the anchor. On every dismissal the scroll layout is told
 * first, and the row is dimmed again if its stored flag reads as switched off. Each row click
 * creates a fresh instance, so the lazily created window belongs to one opening.
 */
package com.fenvatia.haoqing.ui.activity.setting.alert;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

import app.logging.FileLogger;

import com.fenvatia.haoqing.ui.ActivityStack;

public class CustomSelectTimePopWindow {
    public static final String TAG = "CustomScrollTimePopWindows";
    public View anchorView;
    public LinearLayout contentLayout;
    public LinearLayout.LayoutParams layoutParams;
    public CustomSelectTimeScrollLayout scrollLayout;
    public PopupWindow popupWindow;
    public CustomSelectTimeView timeView = null;



    /**
     * timetext is the row's displayed time split on ':', so "07:30" arrives as {"07", "30"};
     * parent becomes the anchor for showAtLocation and may be null.
     */
    public CustomSelectTimePopWindow(Context context, View parent,CustomSelectTimeView.TimeviewType timevewType, CustomSelectTimeView timeView, String [] timetext) {

        this.anchorView = parent;
        this.timeView = timeView;
        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentLayout = (LinearLayout)inflater.inflate(R.layout.custom_alerttimescrolllayout, null);
        // FILL_PARENT is -1, which PopupWindow reads as match parent for both width and height.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        scrollLayout = (CustomSelectTimeScrollLayout)contentLayout.findViewById(R.id.alertscrolllayout);
        scrollLayout.setTimeView(timeView);
        scrollLayout.setVisibility(View.VISIBLE);

        scrollLayout.setupTime(timevewType, timetext);
    }


    /**
     * Skipped while the top activity is finishing, but a null top activity still lets the dismiss
     * go ahead; does nothing before showPopup has created the window.
     */
    public void dismissPopup() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (popupWindow != null && (activity == null || !activity.isFinishing())) {
            popupWindow.dismiss();
        }
    }

    public void showPopup() {
        if (popupWindow == null) {

            popupWindow = new PopupWindow(contentLayout, layoutParams.width, layoutParams.height);
            // A non-null background lets outside touches dismiss the window on older platform
            // versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            contentLayout.findViewById(R.id.time_topView).setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    popupWindow.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // The dismiss listener is reassigned on each call, so repeated showPopup calls keep only
        // one listener.
        scrollLayout.setCustomPopwindows(this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener () {

            @Override
            public void onDismiss() {
                scrollLayout.sendDismissMessage();
                FileLogger.debug(TAG, "onDismiss...............");
                if (timeView != null && timeView.getChoicestate()) {
                    timeView.setViewSelected(false);
                }

            }
        });
        // With no anchor the window is built but never shown.
        if (anchorView != null) {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);


        }
    }
}
