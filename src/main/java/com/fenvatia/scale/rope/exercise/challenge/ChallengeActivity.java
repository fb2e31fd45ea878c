package com.fenvatia.scale.rope.exercise.challenge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.rope.exercise.setting.ExerciseSettingActivity;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.MainTitleLayout;

import java.util.List;

/**
 * List of challenge levels; tapping a row opens ChallengeStartActivity with that row's model.
 */
public class ChallengeActivity extends BaseMVPActivity implements ChallengeContract.ChallengeView,ChallengeAdapter.OnItemClickListener {

    @BindView(R.id.tv_number)
    TextView numberTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.id_title_layout)
    MainTitleLayout mMainTitleLayout;

    private ChallengeAdapter adapter;
    int challengeNum;
    private ChallengeContract.Presenter presenter;

    private void initView(){
        numberTv.setTypeface(FontUtils.getNumberTypeface(this));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ChallengeAdapter(this);
        recycler.setHasFixedSize(true);
        // The list neither starts nested scrolling nor takes focus.
        recycler.setNestedScrollingEnabled(false);
        recycler.setFocusable(false);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        presenter.getData();
    }

    private void setDefaultTitle() {
        mMainTitleLayout.setTitleText(getString(R.string.exercise_pattern_challenge))
                .setLeftImageVisibility(View.VISIBLE)
                .setLeftTextVisibility(View.INVISIBLE)
                .setLeftImageResource(R.drawable.btn_title_b_back)
                .setTitleColor(ContextCompat.getColor(getConText(), R.color.guide_text_black))
                .setBarColor(ContextCompat.getColor(getConText(), R.color.white))
                .setBottomLineVisibility(View.INVISIBLE)
                .setOnClickListener(v -> {
                    // The left image closes the screen and the right image opens exercise
                    // settings; both taps are still reported to analytics.
                    if (v.getId() == R.id.id_left_iv) {
                        finish();
                    }
                    if (v.getId() == R.id.id_right_iv) {
                        ExerciseSettingActivity.to(ChallengeActivity.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarTextDark(this, true);
    }

    public static void to(Context context) {
        Intent intent = new Intent(context, ChallengeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        // Kept in a field because initView calls presenter.getData(), so it must be assigned
        // before onCreate reaches initView.
        presenter=new ChallengePresenter(this);
        return presenter;
    }

    @Override
    public void onClick(int position, ChallengeModel challengeModel) {
        ChallengeStartActivity.to(this,challengeModel);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultTitle();
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rope_challenge;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has torn the screen down.
        presenter.clear();
    }

    @Override
    public void showChallengeList(List<ChallengeModel> challengeModels) {
        // A null list throws here at toString(), before it reaches the adapter.
        timber.log.Timber.e(" queryChallengeSucc showChallengeList"+challengeModels.toString());
        adapter.setData(challengeModels);
    }

    @Override
    public void showChallengeNum(int num) {
        challengeNum = num;
        // Appended to "" so setText gets text; setText(int) would look the number up as a string
        // resource id.
        numberTv.setText(challengeNum + "");
    }

    @Override
    public Context getConText() {
        return this;
    }
}
