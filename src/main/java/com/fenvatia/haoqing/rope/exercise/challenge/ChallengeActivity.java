package com.fenvatia.haoqing.rope.exercise.challenge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.rope.R;
import com.fenvatia.haoqing.rope.databinding.ActivityBelleLorBinding;
import com.fenvatia.haoqing.rope.exercise.setting.ExerciseSettingActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;

import logging.Logger;

import java.util.List;

import app.util7.FontCache;
import app.util7.StatusBarUtils;

/**
 * Lists the rope challenges with a total at the top. Tapping a row's button opens
 * ChallengeStartActivity for that row's model.
 */
public class ChallengeActivity extends BaseMVPViewBindingActivity<ChallengePresenterImpl, ActivityBelleLorBinding>
    implements ChallengeContract.ChallengeView, ChallengeAdapter.OnItemClickListener {

    public RecyclerView recyclerView;
    public ChallengeAdapter adapter;
    public TextView numberText;

    public int challengeNum;
    public MainTitleLayout titleLayout;

    private void initView() {
        // Must run first: it assigns numberText and recyclerView from the binding, and the next
        // lines use both.
        setDefaultTitle();

        numberText.setTypeface(FontCache.getBoldTypeface(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChallengeAdapter(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        // Requested last, after the adapter and its listener are attached, so results delivered at
        // once have a list to land in.
        getMPresenter().getData();
    }

    /**
     * No extras and no new-task flag are added, so callers pass an Activity context.
     */
    public static void to(Context context) {
        Intent starter = new Intent(context, ChallengeActivity.class);
        context.startActivity(starter);
    }

    @Override
    public Context getConText() {
        return this;
    }

    @Override
    public void showChallengeNum(int num) {
        challengeNum = num;
        // Turned into a String on purpose, because TextView.setText(int) would treat the count as
        // a string resource id.
        numberText.setText("" + challengeNum);
    }

    @Override
    public void showChallengeList(List<ChallengeModel> list) {
        // A null list throws here, before the adapter is touched.
        Logger.e(" queryChallengeSucc showChallengeList" + list.toString());
        adapter.setChallenges(list);
    }

    public final void setDefaultTitle() {
        numberText = binding.tvNumber;
        recyclerView = binding.recycler;
        titleLayout = binding.includeLayout.idTitleLayout;
        titleLayout.setTitleText(getString(R.string.exercise_pattern_challenge))
                .setLeftIconVisibility(View.VISIBLE)
                .setLeftTextVisibility(View.INVISIBLE)
                .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
                .setTitleColor(ContextCompat.getColor(getConText(), com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setTitleBarColor(ContextCompat.getColor(getConText(), com.fenvatia.haoqing.resource.skin.R.color.white))
                .setBottomLineVisibility(View.INVISIBLE)
                .setOnClickListener((V) -> {
                    // The two ids are checked separately: the left icon closes the screen and the
                    // right icon opens exercise settings.
                    if (V.getId() == com.fenvatia.scale.R.id.id_left_iv) {
                        finish();
                    }
                    if (V.getId() == com.fenvatia.scale.R.id.id_right_iv) {
                        ExerciseSettingActivity.to(this);
                    }
                });
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this,true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMPresenter().clear();
    }

    @Nullable
    @Override
    public ChallengePresenterImpl createPresenter() {
        return new ChallengePresenterImpl(this);
    }

    @Override
    public void onClick(int position, ChallengeModel challengeModel) {
        ChallengeStartActivity.to(this, challengeModel);
    }
}
