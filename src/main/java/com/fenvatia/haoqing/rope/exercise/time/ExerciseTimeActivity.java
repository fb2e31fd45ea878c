/*
 * Shows the pre-start screen for timed rope training: the target duration from RopePrefs, a rope
 * connection row, and a Go button that is enabled only while DeviceType.flag is true. Each
 * ResponseHolder event from EventBus re-runs refreshBleState, so the row and button follow the
 * connection. The edit button opens RopeTargetTimeDialog, which saves a new target and updates the
 * text. Go opens the countdown in mode 1 and closes this screen, and the title's right icon opens
 * the settings with training type 1.
 */
package com.fenvatia.haoqing.rope.exercise.time;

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
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.rope.ble.DeviceType;
import com.fenvatia.haoqing.rope.databinding.ActivityRopeExerciseTimeBinding;
import com.fenvatia.haoqing.rope.exercise.ExerciseCountDown;
import com.fenvatia.haoqing.rope.exercise.setting.ExerciseSettingActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;

import app.device2.BindEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.rope3.RopePrefs;

import app.date.DateUtils2;

import app.util7.FontCache;
import app.util7.StatusBarUtils;

import app.share.ShareHolders;

public class ExerciseTimeActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityRopeExerciseTimeBinding> {

    public TextView targetValueTv;
    public TextView editTv;
    public MainTitleLayout titleLayout;
    public LinearLayout bleLayout;
    public RelativeLayout goButton;
    public TextView bleTv;
    public ImageView bleImg;


    public static void to(Context context) {
        Intent intent = new Intent(context, ExerciseTimeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is used; this screen works directly with the prefs, EventBus and its views.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here in onCreate, so the check in initView finds it already registered and
        // skips a second register, which EventBus would reject.
        EventBus.getDefault().register(this);
        initView();
        // Must run after initView, because setOnClickListener makes the Go button clickable;
        // refreshBleState has to come later to disable it while no rope is connected.
        refreshBleState();
        setDefaultTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so that unregister is called only when registration actually took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void belConnectEvent(ShareHolders.ResponseHolder event) {
        refreshBleState();
    }

    private void initView() {
        titleLayout = binding.includeLayout.idTitleLayout;
        targetValueTv = binding.edTargetValue;
        editTv = binding.tvEdit;
        editTv.setOnClickListener(this::click);
        bleLayout = binding.llBle;
        bleLayout.setOnClickListener(this::click);
        goButton = binding.btnGo;
        goButton.setOnClickListener(this::click);
        bleTv = binding.llBleTv;
        bleImg = binding.llBleImg;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        targetValueTv.setTypeface(FontCache.getBoldTypeface(this));
        // The target time is read from RopePrefs and formatted by DateUtils2.formatDurationHms.
        targetValueTv.setText(DateUtils2.formatDurationHms(RopePrefs.getTargetTime()));
    }

    @SensorsDataInstrumented
    public void click(View v) {
        int viewId = v.getId();
        if (viewId == com.fenvatia.scale.R.id.ll_ble) {
            // Posts a bind request and shows the connecting text with the icon hidden. The next
            // ResponseHolder event then restores the row through refreshBleState.
            EventBus.getDefault().post(new BindEvents.BindStart());
            bleTv.setText(getString(com.fenvatia.haoqing.rope.R.string.rope_connecting));
            bleImg.setVisibility(View.INVISIBLE);
        } else if (viewId == com.fenvatia.scale.R.id.btn_go) {
            // Mode 1 is the timed mode passed on to the countdown. This screen is finished so the
            // user does not return to it.
            ExerciseCountDown.to(this, 1);
            finish();
        } else if (viewId == com.fenvatia.scale.R.id.tv_edit) {
            showTargetDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void refreshBleState() {
        // When not connected, the row is shown with the no-connection text, Go gets the unready
        // background and clicks are blocked. When connected, the row is hidden and Go becomes
        // active.
        if (!DeviceType.flag) {
            bleLayout.setVisibility(View.VISIBLE);
            bleTv.setText(getString(com.fenvatia.haoqing.rope.R.string.rope_no_connect));
            bleImg.setVisibility(View.VISIBLE);
            goButton.setBackground(getResources().getDrawable(com.fenvatia.haoqing.rope.R.drawable.rope_v1_unready_go_bg));
            goButton.setClickable(false);
        } else {
            bleLayout.setVisibility(View.GONE);
            goButton.setClickable(true);
            goButton.setBackground(getResources().getDrawable(com.fenvatia.haoqing.rope.R.drawable.run_resume_bg));
        }

    }

    /**
     * 初始化默认标题栏
     */

    private void setDefaultTitle() {
        titleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
                .setRightTextVisibility(View.VISIBLE)
                .setRightIconResource(com.fenvatia.haoqing.rope.R.drawable.common_nav_set2)
                .setTitleResource(com.fenvatia.haoqing.rope.R.string.exercise_pattern_time)
                .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setOnClickListener((v) -> {
                    //点击左边按钮
                    if (v.getId() == com.fenvatia.scale.R.id.id_left_iv) {
                        finish();
                    }
                    if (v.getId() == com.fenvatia.scale.R.id.id_right_iv) {
                        // Opens the settings with type 1 so that its reports are tagged as timed
                        // training.
                        ExerciseSettingActivity.to(this, 1);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
    }

    /**
     * The chosen target is saved to RopePrefs, and the text supplied by the dialog is shown as is,
     * without being formatted again here.
     */
    public final void showTargetDialog() {
        RopeTargetTimeDialog dialog = new RopeTargetTimeDialog();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialog.show(transaction, "TargetTimeDialogFragment");
        dialog.setOnTargetSelectedListener((target, text) -> {
            RopePrefs.setTargetTime(target);
            targetValueTv.setText(text);
        });
    }


}
