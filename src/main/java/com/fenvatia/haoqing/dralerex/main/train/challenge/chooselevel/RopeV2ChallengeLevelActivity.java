/*
 * Screen that lists challenge levels. It is opened through the static startActivity helper, which
 * puts the caller's from-type into the Intent. onCreate takes views from the binding, and initData
 * sets up the font, the adapter, the title bar and the status bar. Every onResume asks the
 * presenter to load data for the current level. The presenter then drives showLoading,
 * dismissLoading and setLevelData, and setLevelData shows the success count and gives the level
 * list to the adapter. createPresenter also stores the presenter in a field, and onResume uses
 * that field.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.chooselevel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.bean.RopeV2ChallengeMainBean;
import com.fenvatia.haoqing.dralerex.databinding.ActivityRopev2ChallengeLevelBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import com.fenvatia.haoqing.dralerex.main.train.challenge.chooselevel.adapter.RopeV2ChallengeLevelAdapter;
import rope.v2.RopeRouter;
import app.util7.FontCache;
import app.util7.StatusBarUtils;

public class RopeV2ChallengeLevelActivity extends BaseMVPViewBindingActivity<ChallengeLevelPresenterImpl, ActivityRopev2ChallengeLevelBinding>
        implements ChallengeLevelContract.ChallengeLevelView {

    public static final String EXTRA_CHALLENGE_FROM_TYPE = "challengeFromType";
    public TextView numberText;
    public RecyclerView levelRecyclerView;

    public RopeV2ChallengeLevelAdapter adapter;

    public ChallengeLevelPresenterImpl presenter;

    public MainTitleLayout titleLayout;
    /**
     * This default is overwritten in initData by the Intent extra. It becomes null if the extra is
     * absent, because getSerializableExtra returns null for a missing key.
     */
    public RopeV2Enums.ChallengeFromType challengeFromType = RopeV2Enums.ChallengeFromType.DraleRex;

    /**
     * 挑战等级
     */
    public int level = 1;

    /**
     * The enum is stored as a Serializable extra under EXTRA_CHALLENGE_FROM_TYPE, and initData
     * reads it back with the same key.
     */
    public static void startActivity(Context context, RopeV2Enums.ChallengeFromType type) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CHALLENGE_FROM_TYPE, type);
        intent.setClass(context, RopeV2ChallengeLevelActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must already be set when super.onCreate returns, because the views are read from
        // it here.
        numberText = binding.tvNumber;
        levelRecyclerView = binding.levelRv;
        titleLayout = binding.includeLayout.idTitleLayout;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, the first one included, so data is fetched again each time
        // the screen comes to the front. level is always 1 here, since nothing in this class
        // assigns it.
        if (presenter != null) {
            presenter.loadLevelData(level);
        }
    }

    public void initData() {
        numberText.setTypeface(FontCache.getRegularTypeface(this));
        challengeFromType = (RopeV2Enums.ChallengeFromType) getIntent().getSerializableExtra(EXTRA_CHALLENGE_FROM_TYPE);

        // The adapter must be built after the extra is read, so that it gets the from-type from
        // the Intent and not the field default.
        adapter = new RopeV2ChallengeLevelAdapter(this, challengeFromType);
        levelRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        levelRecyclerView.setAdapter(adapter);
        titleLayout.setTitleText(getString(com.fenvatia.haoqing.dralerex.R.string.challenge))
                .setLeftIconVisibility(View.VISIBLE)
                .setLeftTextVisibility(View.INVISIBLE)
                .setLeftIconResource(R.drawable.btn_title_b_back)
                .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setTitleBarColor(ContextCompat.getColor(this, com.fenvatia.haoqing.resource.skin.R.color.white))
                .setBottomLineVisibility(View.INVISIBLE)
                .setOnClickListener(v -> {
                    // The two ids are checked in separate ifs. The back icon finishes the screen
                    // and the right icon opens exercise settings.
                    if (v.getId() == R.id.id_left_iv) {
                        finish();
                    }
                    if (v.getId() == R.id.id_right_iv) {
                        RopeRouter.openExerciseSetting(this);
                    }
                    // Click tracking runs for every click on the title bar, whichever view was
                    // hit.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
    }

    @Override
    public void setLevelData(@NonNull RopeV2ChallengeMainBean bean) {
        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id.
        numberText.setText(String.valueOf(bean.getMySuccessCount()));
        // adapter is null only before initData runs, so this guards a result that arrives early.
        if (adapter != null) {
            adapter.setLevels(bean.getLevels());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        showLoadDialog(false);
    }

    @Override
    public void dismissLoading() {
        hideLoadDialog();
    }

    @Override
    public ChallengeLevelPresenterImpl createPresenter() {
        // The returned presenter is also kept in the field, and onResume skips loading when the
        // field is null.
        presenter = new ChallengeLevelPresenterImpl(this);
        return presenter;
    }
}
