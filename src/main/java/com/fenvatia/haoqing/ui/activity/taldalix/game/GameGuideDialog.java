/*
 * A full-screen, dimmed two-step guide shown over the game. Taps on the content, or qualifying
 * Bluetooth readings, move from the first panel to the second and then dismiss the dialog. Steps
 * are rate-limited to one per second. The dialog subscribes to EventBus when its view is created
 * and unsubscribes in onDestroy.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.eventbus.EventBusEvents;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import logging.Logger;

public class GameGuideDialog extends BaseDialogFragment {
    private View rootView;
    private FrameLayout contentLayout;
    private LinearLayout guideOne;
    private LinearLayout guideTwo;
    /**
     * Time in milliseconds of the last accepted step; it starts at 0, so the first step is always
     * accepted.
     */
    private long lastClickTime;
    /**
     * Mirrors the latest reading: true when its GripNumSub is 0. Device input advances the guide
     * only while this is true.
     */
    boolean noGripSub = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.black_70);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A touch outside the content cancels the guide.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_taldalix_game_guide, null);
        // The isRegistered check stops a second registration if the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        init();
        getDialog().getWindow().requestFeature(1);
        Logger.debug("devtag", "GameGuideDialog。。。。");
        return rootView;
    }

    private void init() {
        contentLayout = rootView.findViewById(R.id.fl_content);
        guideOne = rootView.findViewById(R.id.ll_guide_1);
        guideTwo = rootView.findViewById(R.id.ll_guide_2);

        contentLayout.setOnClickListener(v -> {
            advanceGuide();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void advanceGuide() {
        // For example, with steps at 0 ms, 600 ms and 1200 ms, the 600 ms one is ignored because
        // it is under 1000 ms after the last accepted step, and the 1200 ms one is accepted.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // While guideOne is visible, a step swaps it for guideTwo; in any other state the step
        // dismisses the dialog.
        if (guideOne.getVisibility() == View.VISIBLE) {
            guideOne.setVisibility(View.GONE);
            guideTwo.setVisibility(View.VISIBLE);
        } else {
            dismiss();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(EventBusEvents.BleDataEvent event) {
        TaldalixBleDataBean bean = event.getBleData();
        if (bean.getGripNumSub() == 0) {
            noGripSub = true;
        } else {
            noGripSub = false;
        }
        // Any non-zero grip or acceleration value counts as input. The null checks skip readings
        // that arrive before init has found the panels.
        if (bean.getGripNum() != 0 || bean.getMaxAccH() != 0 || bean.getMaxAccV() != 0) {
            if (guideOne != null && guideTwo != null && noGripSub) {
                advanceGuide();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
