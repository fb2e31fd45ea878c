/*
 * Runs a two-step guide dialog over a dimmed full-screen background that moves on either on a tap
 * or on a qualifying BLE data event. Both paths go through advanceGuide. It ignores calls within
 * one second of the last accepted one, swaps the first guide panel for the second, and dismisses
 * the dialog once the second is showing. The dialog subscribes to EventBus when its view is
 * created and unsubscribes in onDestroy.
 */
package com.fenvatia.scale.ui.activity.taldalix.game;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.event.BleEvents;
import logging.Logger;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 握力游戏引导图
 */
public class GameGuideDialog extends BaseDialogFragment {
    private View rootView;
    private FrameLayout contentView;
    private LinearLayout guide1Layout;
    private LinearLayout guide2Layout;

    /**
     * Time of the last accepted advance; because it starts at 0, the first call always passes the
     * one-second check.
     */
    private long lastClickTime;


    public GameGuideDialog() {
    }

    /**
     * Whether the latest data event had getGripNumSub() equal to 0; only such an event can advance
     * the guide.
     */
    boolean zeroGripSub = false;

    @Override
    public void onActivityCreated(Bundle arg0) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(arg0);
        Window win = getDialog().getWindow();
        win.setBackgroundDrawableResource(R.color.black_70);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);

        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_taldalix_game_guide, null);

        // Guarded because onCreateView can run again while the fragment is still registered, and
        // registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();

        Logger.log("dev", "GameGuideDialog。。。。");

        return rootView;
    }


    private void initViews() {
        contentView = (FrameLayout) rootView.findViewById(R.id.fl_content);
        guide1Layout = (LinearLayout) rootView.findViewById(R.id.ll_guide_1);
        guide2Layout = (LinearLayout) rootView.findViewById(R.id.ll_guide_2);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onContentClick(view);
            }
        });
    }

    /* package */ final void onContentClick(View view) {
        advanceGuide();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    private void advanceGuide() {
        // Example: a call 400 ms after an accepted one is ignored and leaves the timer unchanged,
        // while a call 1200 ms after it moves the guide on.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        } else {
            lastClickTime = System.currentTimeMillis();
        }

        if (guide1Layout.getVisibility() == View.VISIBLE) {
            guide1Layout.setVisibility(View.GONE);
            guide2Layout.setVisibility(View.VISIBLE);
        } else {
            dismiss();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(BleEvents.BleDataEvent event) {
        TaldalixBleDataBean bean = event.getData();

        if (bean.getGripNumSub() == 0) {
            zeroGripSub = true;
        } else {
            zeroGripSub = false;
        }

        // Readings with getGripNum, getMaxAccH and getMaxAccV all 0 are dropped, though
        // zeroGripSub has already been updated from them.
        if (bean.getGripNum() == 0 && bean.getMaxAccH() == 0 && bean.getMaxAccV() == 0) {
            return;
        }

        // Events can arrive before initViews has found the panels.
        if (guide1Layout == null || guide2Layout == null) {
            return;
        }

        if (!zeroGripSub) {
            return;
        }


        advanceGuide();
    }

}
