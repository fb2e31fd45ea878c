/*
 * Shows one challenge before it starts and lets the user begin it once the rope is connected over
 * BLE. onCreate registers for EventBus and sets the connect banner and go button from
 * MainApplication.isBleConnect. It then reads the ChallengeModel extra to fill the target text and
 * the title bar. A BleConnectEvent re-runs the banner update on the main thread. Tapping the
 * banner posts a connect request, and tapping go hands the model to ExerciseCountDown and closes
 * this screen. The activity builds no presenter.
 */
package com.fenvatia.scale.rope.exercise.challenge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.rope.RopeEvents;
import com.fenvatia.scale.rope.exercise.ExerciseCountDown;
import com.fenvatia.scale.rope.exercise.setting.ExerciseSettingActivity;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.MainTitleLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BleEvents;

public class ChallengeStartActivity extends BaseMVPActivity {

    /**
     * Read from the "challengeModel" extra. It stays null if the extra is missing, and go then
     * passes null on.
     */
    private ChallengeModel challengeModel;
    private String title;

    @BindView(R.id.id_title_layout)
    MainTitleLayout mMainTitleLayout;
    @BindView(R.id.ll_ble)
    LinearLayout bleLayout;
    @BindView(R.id.btn_go)
    RelativeLayout btnGo;
    @BindView(R.id.tv_target_type)
    TextView targetTypeTv;
    @BindView(R.id.tv_challenge_title)
    TextView challengeTitleTv;
    @BindView(R.id.ll_ble_tv)
    TextView bleConnectTv;
    @BindView(R.id.ll_ble_img)
    ImageView bleConnectImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rope_challenge_start;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and again, guarded, in initData(). onDestroy() unregisters only if still
        // registered.
        EventBus.getDefault().register(this);
        // Runs before initData(), so the go button's state is set even when the extra is missing
        // and initData() returns early.
        updateBleState();
        initView();
        initData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {

    }

    private void updateBleState(){
        // Below KITKAT neither branch runs, so the banner and button keep their layout defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Not connected: show the banner with the no-connect text and icon, and make go
            // unclickable with the not-ready background.
            if(!MainApplication.isBleConnect){
                bleLayout.setVisibility(View.VISIBLE);
                bleConnectTv.setText(getString(R.string.rope_no_connect));
                bleConnectImg.setVisibility(View.VISIBLE);
                btnGo.setBackground(getResources().getDrawable(R.drawable.rope_v1_unready_go_bg));
                btnGo.setClickable(false);
            }
            else {
                bleLayout.setVisibility(View.GONE);
                btnGo.setClickable(true);
                btnGo.setBackground(getResources().getDrawable(R.drawable.run_resume_bg));
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The key must match the one written by to().
        challengeModel = (ChallengeModel) getIntent().getSerializableExtra("challengeModel");

        // Returning here skips setDefaultTitle(), so the title bar keeps its layout defaults and
        // gets no click listener.
        if(challengeModel==null) {
            return;
        }

        title = getString(R.string.challenge) +"-"+ challengeModel.getTitle();

        challengeTitleTv.setText(challengeModel.getTitle());
        // Gap-rope challenges show only the count target. Others put the duration in whole minutes
        // before the same count text, so 120 s puts "2" in front.
        if (challengeModel.isGapRope()) {
            targetTypeTv.setText(String.format(getString(R.string.challenge_target_gap), challengeModel.getTargetCount()));
        } else {
            targetTypeTv.setText(challengeModel.getTargetDurationToMin() + String.format(getString(R.string.challenge_target_gap), challengeModel.getTargetCount()));
        }
        // Overwrites the model's title with the shown target text. This changed model is what go
        // passes to ExerciseCountDown, while the title bar keeps the title built above from the
        // original.
        challengeModel.setTitle(targetTypeTv.getText().toString());
        setDefaultTitle();
    }

    private void setDefaultTitle() {

        mMainTitleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setLeftImageResource(R.drawable.btn_title_b_back)
                .setRightTextVisibility(View.VISIBLE)
                .setRightImageResource(R.drawable.common_nav_set2)
                .setTitleText(title)
                .setTitleColor(ContextCompat.getColor(this, R.color.guide_text_black))
                .setOnClickListener(v -> {
                    // The listener checks both ids. Settings opens with 3, the same value go
                    // passes to ExerciseCountDown.
                    if (v.getId() == R.id.id_left_iv) {
                        finish();
                    }
                    if (v.getId() == R.id.id_right_iv) {
                        ExerciseSettingActivity.to(this, 3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this, true);
    }


    /**
     * Starts this screen with the model as a Serializable extra under "challengeModel".
     */
    public static void to(Context mContext, ChallengeModel model) {
        Intent intent = new Intent(mContext, ChallengeStartActivity.class);
        intent.putExtra("challengeModel", model);
        mContext.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void belConnectEvent(RopeEvents.BleConnectEvent event) {
        updateBleState();
    }

    @OnClick({R.id.ll_ble, R.id.btn_go})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_ble:
                // Shows the connecting text after posting the request. The banner changes again
                // only when a BleConnectEvent arrives.
                EventBus.getDefault().post(new BleEvents.BleConnectRequest());
                bleConnectTv.setText(getString(R.string.rope_connecting));
                bleConnectImg.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_go:
                // finish() right after starting the countdown removes this screen from the back
                // stack.
                ExerciseCountDown.to(this, 3, challengeModel);
                finish();
                break;
        }


    }

}
