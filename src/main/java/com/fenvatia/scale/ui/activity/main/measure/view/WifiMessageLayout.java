/*
 * Shows a sliding entry to Wi-Fi weight messages on the main measure list. After inflation,
 * clicking entryView opens WeightMessageAcivity from the top activity on ActivityStack and records
 * a tracking event. Methods marked with Subscribe react to app events. A bound-device-name event
 * slides the layout in or back. MainListFragment lifecycle events call refresh on resume and
 * unregisterEvents on destroy.
 */
package com.fenvatia.scale.ui.activity.main.measure.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.fenvatia.scale.common.FragmentType;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.AppEvents;
import com.fenvatia.haoqing.logic.bean.WifiWeightInfo;
import com.fenvatia.scale.logic.db.WifiWeightQuery;
import com.fenvatia.scale.logic.statistics.event.EventTracker;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.measure.MainListFragment;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.WeightMessageAcivity;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WifiMessageLayout extends RelativeLayout {
    private static final String TAG = "WifiMessageLayout";

    /**
     * Tapping this view opens the weight message screen.
     */
    private View entryView;
    /**
     * Unread marker: shown when the unread count is above zero and hidden otherwise.
     */
    private View badgeView;

    public WifiMessageLayout(Context context) {
        super(context);
    }

    public WifiMessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WifiMessageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EventBus.getDefault().a(this);
        entryView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getContext(), WeightMessageAcivity.class);
                // The activity comes from the top of ActivityStack rather than this view's
                // context, so the new screen is launched from whichever activity is currently in
                // front.
                ActivityStack.getInstance().getTopActivity().startActivity(intent);

                // Recorded after the screen is started, once for each tap.
                EventTracker.onEvent("c_home_wifinews");
            }
        });
        refresh();
    }

    /**
     * Showing makes the view visible and moves it left by its own width over 500 ms. For example,
     * a width of 300 moves translationX from its current value to -300. Hiding moves it back to 0
     * but leaves it VISIBLE.
     */
    private void animateSlide(boolean show) {
        if (show) {
            setVisibility(VISIBLE);
            ObjectAnimator.ofFloat(this, "translationX", -getWidth())
                    .setDuration(500).start();
        } else {
            ObjectAnimator.ofFloat(this, "translationX", 0).setDuration(
                    500).start();
        }
    }

    public void refresh() {
    }

    /**
     * 获取未读记录
     */
    private void requestWifiCount() {

        AppOkHttpManager.getInstance().send(255, new HttpCallback() {
            @Override
            protected void onSuccess(Object responseResult, HttpResponse2 response) {
                if (0 == response.getCode()) {
                    int count = (Integer) responseResult;
                    if (badgeView == null) {
                        return;
                    }
                    animateSlide(true);
                    if (count > 0) {
                        badgeView.setVisibility(VISIBLE);
                    } else {
                        badgeView.setVisibility(GONE);
                    }
                }
            }

            @Override
            protected void onFailure(IOException e) {
                super.onFailure(e);
                ArrayList<WifiWeightInfo> logs = (ArrayList<WifiWeightInfo>) new WifiWeightQuery
                        (1, new Object[]{UserManager.getInstance().getUserId()})
                        .query(WifiWeightInfo.class);
                if (null != logs && logs.size() > 0) {
                    animateSlide(true);
                    badgeView.setVisibility(GONE);
                }
            }
        }, 950, null);
    }


    @Subscribe
    public void onChangeBindedDeviceName(AppEvents.BindedDeviceNameEvent event) {
        // The event's visibility flag decides the direction: true slides the layout in, false
        // slides it back to its resting position.
        if (event.isVisible()) {
            animateSlide(true);
        } else {
            animateSlide(false);
        }
    }

    @Subscribe
    public void onUserinfoFragmentEvent(AppEvents.FragmentEvent event) {
        // Only events whose name matches MainListFragment's simple class name are handled. Events
        // from other fragments are ignored.
        if (event.getFragmentName().equals(MainListFragment.class.getSimpleName())) {
            if (event.getFragmentType() == FragmentType.ONRESUME) {
                refresh();
            } else if (event.getFragmentType() == FragmentType.ONDESTORY) {
                // Once the main list fragment is destroyed, this layout stops handling its events.
                unregisterEvents();
            }
        }
    }

    public void unregisterEvents() {
        EventBus.getDefault().c(this);
    }

}
