/*
 * Shows the challenge level screen: a title bar, the user's count of successful challenges and a
 * vertical RecyclerView of levels. startActivity passes the origin type as a Serializable extra,
 * and onCreate sets the layout and calls initData, which reads that extra, builds the adapter with
 * it and configures the title and status bars. createPresenter ties this view to a
 * RopeV2ChallengeLevelPresenter, and each onResume asks it for a page of level data, which comes
 * back through setLevelData. showLoading and dismissLoading map the presenter's loading hooks onto
 * the base class's dialog.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.chooselevel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.lib.util.FontUtil;
import com.fenvatia.scale.rope.exercise.setting.ExerciseSettingActivity;
import com.fenvatia.scale.dralerex.bean.RopeV2ChallengeMainBean;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;

import unnamed.ChallengeLevelAdapter;

public class RopeV2ChallengeLevelActivity extends BaseMVPActivity implements RopeV2ChallengeLevelContract.BBSFollowView {

    @BindView(R.id.tv_number)
    TextView numberTv;
    @BindView(R.id.id_title_layout)
    MainTitleLayout mMainTitleLayout;
    @BindView(R.id.level_rv)
    RecyclerView levelRv;

    private ChallengeLevelAdapter adapter;

    private RopeV2Enums.ChallengeFromType challengeFromType = RopeV2Enums.ChallengeFromType.DraleRex;

    /**
     * Extra key shared by startActivity and initData; both must use it for the origin type to
     * arrive.
     */
    private static final String challengeFromTypeKey = "challengeFromType";

    private RopeV2ChallengeLevelPresenter presenter;

    /**
     * Never changed in this class, so every resume requests page 1.
     */
    private int pageNumber = 1;

    /**
     * The enum goes in as a Serializable extra, which works because every Java enum is
     * Serializable.
     */
    public static void startActivity(Context context, RopeV2Enums.ChallengeFromType challengeFromType) {
        Intent intent = new Intent();
        intent.putExtra(challengeFromTypeKey, challengeFromType);
        intent.setClass(context, RopeV2ChallengeLevelActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new RopeV2ChallengeLevelPresenter(this);
        return presenter;
    }

    @Override
    public void dismissLoading() {
        hideLoadDialog();
    }

    public void initData() {
        numberTv.setTypeface(FontUtil.getTypeface(this));

        // This overwrites the DraleRex default. A missing extra yields null, which is then handed to
        // the adapter.
        challengeFromType = (RopeV2Enums.ChallengeFromType) getIntent().getSerializableExtra(challengeFromTypeKey);

        adapter = new ChallengeLevelAdapter(this, challengeFromType);
        levelRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        levelRv.setAdapter(adapter);

        mMainTitleLayout
                .setTitleText(getString(R.string.exercise_pattern_challenge))
                .setLeftImageVisibility(View.VISIBLE)
                .setLeftTextVisibility(View.INVISIBLE)
                .setLeftImageResource(R.drawable.btn_title_b_back)
                .setTitleColor(ContextCompat.getColor(this, R.color.guide_text_black))
                .setBarColor(ContextCompat.getColor(this, R.color.white))
                .setBottomLineVisibility(View.INVISIBLE)
                .setOnClickListener(v -> {
                    // The two ids are checked separately: the left icon finishes the screen, the
                    // right icon opens exercise settings, and every click is then reported to the
                    // analytics helper.
                    if (v.getId() == R.id.id_left_iv) {
                        finish();
                    }
                    if (v.getId() == R.id.id_right_iv) {
                        ExerciseSettingActivity.to(this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        // Runs after the title setup and makes the status bar translucent in light mode, above the
        // white title bar.
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setLightStatusBar(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dralerex_challenge_level);

        // Runs after setContentView, so the layout is already inflated when initData configures
        // its views.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped if createPresenter has not run; otherwise the list is fetched again each time
        // the screen returns to the foreground.
        if (presenter != null){
            presenter.getLevelData(pageNumber);
        }
    }

    @Override
    public void setLevelData(@NonNull RopeV2ChallengeMainBean data) {
        // The success count is shown as plain digits, and the level list is skipped if initData
        // has not yet created the adapter.
        numberTv.setText(String.valueOf(data.getMySuccessCount()));

        if (adapter != null) {
            adapter.setData(data.getLevels());
        }
    }

    @Override
    public void showLoading() {
        showLoadDialog(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        // Same layout as the one passed to setContentView in onCreate, so the base class and
        // onCreate refer to one layout.
        return R.layout.activity_dralerex_challenge_level;
    }

}
