/*
 * Start screen for one challenge: it shows the chosen challenge's title and target, and lets the
 * user connect the rope device and begin. Callers open it through to, which passes the model as an
 * extra that initData reads back. The go button is clickable only once DeviceType.flag is set.
 * Tapping the device bar posts a bind request, and each RopeModels.EmptyState event re-runs
 * updateBleState. Going ahead hands the model to the countdown screen with mode 3 and closes this
 * screen.
 */
package com.fenvatia.haoqing.rope.exercise.challenge;

import android.annotation.SuppressLint;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.rope.ble.DeviceType;
import com.fenvatia.haoqing.rope.databinding.ActivityBelleLorStartBinding;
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

import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;

@Route(path = "/ropemodule1/activity/challengev1")
public class ChallengeStartActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityBelleLorStartBinding> {


    public MainTitleLayout titleLayout;
    public LinearLayout bleLayout;
    public RelativeLayout goButton;
    public TextView targetTypeText;
    public TextView challengeTitleText;
    public ChallengeModel challengeModel;
    public String title;
    public TextView bleText;
    public ImageView bleImage;

    /**
     * The model goes in under "key_bean", the same key initData reads back with
     * getSerializableExtra.
     */
    public static void to(Context context, ChallengeModel challengeModel) {
        Intent intent = new Intent(context, ChallengeStartActivity.class);
        intent.putExtra("key_bean", challengeModel);
        context.startActivity(intent);
    }

    /**
     * Caches the bound views and routes both the device bar and the go button to click. It must
     * run before updateBleState and initData, which read these fields.
     */
    private void initView() {
        titleLayout = binding.includeLayout.idTitleLayout;
        bleLayout = binding.llBle;
        bleLayout.setOnClickListener(this::click);

        goButton = binding.btnGo;
        goButton.setOnClickListener(this::click);

        targetTypeText = binding.tvTargetType;
        challengeTitleText = binding.tvChallengeTitle;
        bleText = binding.llBleTv;
        bleImage = binding.llBleImg;

    }

    /**
     * While no device is flagged, it shows the not-connected bar and makes go unclickable with the
     * unready background. Once the flag is set, it hides the bar and re-enables go.
     */
    public final void updateBleState() {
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
        // Back closes the screen. The right icon opens exercise settings with mode 3, the same
        // mode the go button passes to the countdown.
        titleLayout.setBottomLineVisibility(View.INVISIBLE).setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back).setRightIconVisibility(View.VISIBLE).
                setRightIconResource(com.fenvatia.haoqing.rope.R.drawable.common_nav_set2).setTitleText(title).setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color)).setOnClickListener(view -> {
                    if (view.getId() == com.fenvatia.scale.R.id.id_left_iv) {
                        finish();
                    }
                    if (view.getId() == com.fenvatia.scale.R.id.id_right_iv) {
                        ExerciseSettingActivity.to(this, 3);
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
        // Views are bound first so that updateBleState and initData can use them.
        initView();
        updateBleState();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // onCreate has already registered, so this check avoids a second register call, which
        // EventBus rejects for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        challengeModel = (ChallengeModel) getIntent().getSerializableExtra("key_bean");
        // Without the extra, the texts stay empty and setDefaultTitle never runs, so the title bar
        // stays unconfigured.
        if (null == challengeModel) {
            return;
        }
        // Built from the model's own title before setTitle below overwrites that title with the
        // target text.
        title = (getString(com.fenvatia.haoqing.rope.R.string.challenge) + "-" + challengeModel.getTitle());
        challengeTitleText.setText(challengeModel.getTitle());
        // Gap-rope challenges describe only a count target. The others format a duration in
        // minutes together with a count.
        if (challengeModel.isGapRope()) {
            targetTypeText.setText(ResourceUtils.getFormattedString(com.fenvatia.haoqing.rope.res.R.string.dralerex_count_mode_level_desc, challengeModel.getTargetCount()));
        } else {
            targetTypeText.setText((ResourceUtils.getFormattedString(com.fenvatia.haoqing.rope.res.R.string.dralerex_time_mode_level_desc, challengeModel.getTargetDurationToMin(), challengeModel.getTargetCount())));
        }
        // From here on the model carries the displayed target description as its title when it is
        // passed to the countdown.
        challengeModel.setTitle(targetTypeText.getText().toString());
        setDefaultTitle();
    }

    /**
     * Delivered on the main thread, so updateBleState can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void belConnectEvent(RopeModels.EmptyState event) {
        updateBleState();
    }

    @SensorsDataInstrumented
    public void click(View view) {
        int viewId = view.getId();
        if (viewId == com.fenvatia.scale.R.id.ll_ble) {
            // This only shows a connecting state. The bar and the go button change when a later
            // EmptyState event calls updateBleState.
            EventBus.getDefault().post(new BindEvents.BindStart());
            bleText.setText(this.getString(com.fenvatia.haoqing.rope.R.string.rope_connecting));
            bleImage.setVisibility(View.INVISIBLE);
        } else if (viewId == com.fenvatia.scale.R.id.btn_go) {
            ExerciseCountDown.to(this, 3, challengeModel);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
