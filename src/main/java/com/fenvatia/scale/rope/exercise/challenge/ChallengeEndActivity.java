package com.fenvatia.scale.rope.exercise.challenge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.utils.common.StatusBarUtil;
import app.util7.StatusBarUtils;
import galtelin.AppDeviceInfoProvider;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.rope.bean.UploadRopeBean;
import com.fenvatia.scale.rope.exercise.ShareRopeDialog;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Date;

/**
 * Result screen of a challenge. It shows the stats from the intent's UploadRopeBean and reports
 * the result to analytics.
 */
public class ChallengeEndActivity extends BaseMVPActivity {

    @BindView(R.id.id_title_layout)
    MainTitleLayout mMainTitleLayout;
    @BindView(R.id.img_isSucc)
    ImageView isSuccImg;
    @BindView(R.id.tv_isSucc)
    TextView isSuccTv;
    @BindView(R.id.tv_date)
    TextView dateTv;
    @BindView(R.id.tv_speed)
    TextView speedTv;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_num)
    TextView numTv;
    @BindView(R.id.tv_energy)
    TextView energyTv;

    private ChallengeModel challengeModel;
    private UploadRopeBean uploadRopeBean;
    private String title;

    private boolean shareRequested = false;

    private boolean challengeSucceeded = false;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rope_challenge_end;
    }

    /**
     * Status is set to 0 so the bean handed to the share dialog matches the shown result.
     * challengeSucceeded feeds the finish event in onDestroy.
     */
    private void showChallengeFailure() {
        if (uploadRopeBean != null) {
            uploadRopeBean.setChallengeStatus(0);
        }
        isSuccTv.setText(getString(R.string.challenge_fail));
        challengeSucceeded = false;

        // challengeModel is non-null here, since initData only reaches this after its null check.
        SensorsTracker.getInstance().trackChallengeResult(
                challengeModel.getLevelName(),
                false
        );
        isSuccImg.setBackground(getResources().getDrawable(R.drawable.ts_ic_challenge_fail));
    }

    private void showChallengeSuccess() {
        if (uploadRopeBean != null) {
            uploadRopeBean.setChallengeStatus(1);
        }
        isSuccTv.setText(getString(R.string.challenge_succ));
        challengeSucceeded = true;
        isSuccImg.setBackground(getResources().getDrawable(R.drawable.ts_ic_challenge_success));

        SensorsTracker.getInstance().trackChallengeResult(
                challengeModel.getLevelName(),
                true
        );
    }

    private void initData() {
        // Either extra may be absent. Without a model, title stays null and the bar falls back to
        // exercise_report. Without a bean, the stats keep their layout text and no result is
        // shown.
        challengeModel = (ChallengeModel) getIntent().getSerializableExtra("challengeModel");
        uploadRopeBean = (UploadRopeBean) getIntent().getSerializableExtra("uploadRopeBean");
        if (challengeModel == null) {
            return;
        }
        title = getString(R.string.challenge) + "-" + challengeModel.getTitle();
        if (uploadRopeBean == null) {
            return;
        }
        energyTv.setText(uploadRopeBean.getEnergy() + "");
        timeTv.setText(DateUtils2.formatDuration(uploadRopeBean.getDuration()));
        numTv.setText(uploadRopeBean.getCount() + "/" + uploadRopeBean.getTargetCount());
        // Times are in seconds. The end time is start plus duration, scaled to milliseconds: start
        // 1000 and duration 90 give 1,090,000 ms.
        dateTv.setText(DateUtils2.formatDate(new Date((uploadRopeBean.getStartTime() + uploadRopeBean.getDuration()) * 1000L), EnumDateFormatter.DATE_TIME_STR.getFormatter()));
        // Jumps per minute: 120 jumps over 90 s is 120 / 1.5 = 80. A zero duration divides by 0.0f
        // and gives Infinity, which the cast turns into Integer.MAX_VALUE, or NaN with zero jumps,
        // which the cast turns into 0.
        speedTv.setText((int) (uploadRopeBean.getCount() / (uploadRopeBean.getDuration() / 60.0f)) + "");
        // Status 1 means success; any other value is shown as a failure.
        if (uploadRopeBean.getChallengeStatus() == 1) {
            showChallengeSuccess();
        } else {
            showChallengeFailure();
        }
    }

    private void initView() {
        Typeface typeface = FontUtils.getNumberTypeface(this);
        speedTv.setTypeface(typeface);
        timeTv.setTypeface(typeface);
        numTv.setTypeface(typeface);
        energyTv.setTypeface(typeface);
    }

    private void setDefaultTitle() {
        mMainTitleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setTitleText(title == null ? getString(R.string.exercise_report) : title)
                .setLeftImageVisibility(View.VISIBLE)
                .setLeftImageResource(R.drawable.btn_title_b_back)
                .setRightImageVisibility(View.VISIBLE)
                .setRightImageResource(R.drawable.common_nav_share_2)
                .setTitleColor(ContextCompat.getColor(this, R.color.guide_text_black))
                .setOnClickListener(v -> {
                    if (v.getId() == R.id.id_left_iv) {
                        finish();
                    }
                    if (v.getId() == R.id.id_right_iv) {
                        showShareDialog();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarMode(this, true);
    }

    private void showShareDialog() {
        // Returns without a dialog when ClickUtils refuses the tap or the screen is already
        // closing.
        if (!ClickUtils.isValidClick(R.id.id_right_iv)) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        shareRequested = true;
        new ShareRopeDialog(uploadRopeBean, 3).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initData runs before setDefaultTitle because it fills title, which the bar reads.
        initData();
        setDefaultTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The finish event is sent on destroy, and only when a bean arrived. The float cast avoids
        // integer division: 150 of 200 gives 0.75, not 0. A zero target yields Infinity or NaN.
        if (uploadRopeBean != null) {
            SensorsTracker.getInstance().trackChallengeFinish(
                    AppDeviceInfoProvider.INSTANCE.getProductNameByDevice(uploadRopeBean.getDeviceName()),
                    title,
                    uploadRopeBean.getTargetCount(),
                    challengeSucceeded,
                    uploadRopeBean.getCount() / (float) uploadRopeBean.getTargetCount(),
                    uploadRopeBean.getDuration(),
                    uploadRopeBean.getEnergy(),
                    uploadRopeBean.getCount()
            );
        }
    }

    public static void to(Context context, ChallengeModel challengeModel, UploadRopeBean uploadRopeBean) {
        Intent intent = new Intent(context, ChallengeEndActivity.class);
        intent.putExtra("challengeModel", challengeModel);
        intent.putExtra("uploadRopeBean", uploadRopeBean);
        context.startActivity(intent);
    }
}
