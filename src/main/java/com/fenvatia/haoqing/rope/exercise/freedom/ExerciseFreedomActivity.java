/*
 * Start screen for free jumping: it reports whether a rope device is connected and lets the user
 * start a bind or begin. The go button stays unclickable until DeviceType.flag is set, and every
 * RopeModels.EmptyState event, delivered on the main thread, re-checks that flag. Starting opens
 * the countdown with mode 2 and closes this screen, and the settings icon opens exercise settings
 * with the same mode. The screen has no presenter and is subscribed to the default EventBus from
 * onCreate until onDestroy.
 */
package com.fenvatia.haoqing.rope.exercise.freedom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.rope.ble.DeviceType;
import com.fenvatia.haoqing.rope.databinding.ActivityRopeExerciseFreedomBinding;
import com.fenvatia.haoqing.rope.exercise.ExerciseCountDown;
import com.fenvatia.haoqing.rope.exercise.setting.ExerciseSettingActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;

import app.device2.BindEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rope.ble.RopeModels;

import app.util7.StatusBarUtils;

/**
 * The type Exercise freedom activity.
 */
public class ExerciseFreedomActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityRopeExerciseFreedomBinding> {


    public MainTitleLayout titleLayout;
    public LinearLayout bleLayout;
    public RelativeLayout goButton;
    public TextView bleText;
    public ImageView bleImage;

    /**
     * To.
     *
     * @param context the context
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, ExerciseFreedomActivity.class);
        context.startActivity(intent);
    }

    /**
     * Caches the bound views and sends device-bar and go taps to click. It runs before
     * updateBleState and setDefaultTitle, which read these fields.
     */
    private void initView() {
        titleLayout = binding.includeTitle.idTitleLayout;
        bleLayout = binding.llBle;
        bleLayout.setOnClickListener(this::click);

        goButton = binding.btnGo;
        goButton.setOnClickListener(this::click);

        bleText = binding.llBleTv;
        bleImage = binding.llBleImg;

    }

    private void updateBleState() {
        // When unconnected, it shows the bar with the not-connected text and icon and disables go
        // with the unready background. When connected, it hides the bar and restores go.
        if (!DeviceType.flag) {
            bleLayout.setVisibility(View.VISIBLE);
            bleText.setText(this.getString(com.fenvatia.haoqing.rope.R.string.rope_no_connect));
            bleImage.setVisibility(View.VISIBLE);
            goButton.setBackground(getResources().getDrawable(com.fenvatia.haoqing.rope.R.drawable.rope_v1_unready_go_bg));
            goButton.setClickable(false);
        } else {
            bleLayout.setVisibility(View.GONE);
            goButton.setClickable(true);
            goButton.setBackground(getResources().getDrawable(com.fenvatia.haoqing.rope.R.drawable.run_resume_bg));
        }

    }

    private void setDefaultTitle() {
        // The title comes from a string resource. Back finishes the screen, and the right icon
        // opens settings in mode 2.
        titleLayout.setBottomLineVisibility(View.INVISIBLE).setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back).setRightIconVisibility(View.VISIBLE).
                setRightIconResource(com.fenvatia.haoqing.rope.R.drawable.common_nav_set2).setTitleResource(com.fenvatia.haoqing.rope.R.string.exercise_pattern_freedom).setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color)).setOnClickListener(view -> {
                    if (view.getId() == com.fenvatia.scale.R.id.id_left_iv) {
                        finish();
                    }
                    if (view.getId() == com.fenvatia.scale.R.id.id_right_iv) {
                        ExerciseSettingActivity.to(this, 2);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.setStatusBarDarkMode(this, true);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initView();
        updateBleState();
        setDefaultTitle();
        // Registration already happened above, so this check finds the activity registered and
        // skips a second call, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so the bus is never asked to drop an unknown
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }


    /**
     * Bel connect event 绑定设备的事件
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void belConnectEvent(RopeModels.EmptyState event) {
        updateBleState();
    }

    @SensorsDataInstrumented
    public void click(View view) {
        int viewId = view.getId();
        // Posts a bind request and switches the bar to its connecting text with the icon hidden.
        // The actual state change comes back through belConnectEvent.
        if (viewId == com.fenvatia.scale.R.id.ll_ble) {
            EventBus.getDefault().post(new BindEvents.BindStart());
            bleText.setText(this.getString(com.fenvatia.haoqing.rope.R.string.rope_connecting));
            bleImage.setVisibility(View.INVISIBLE);
        } else if (viewId == com.fenvatia.scale.R.id.btn_go) {
            // Mode 2 matches the settings mode, and finishing keeps this start screen off the back
            // stack.
            ExerciseCountDown.to(this, 2);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
