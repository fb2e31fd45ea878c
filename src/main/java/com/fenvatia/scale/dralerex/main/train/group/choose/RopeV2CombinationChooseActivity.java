/*
 * Shows the user's custom rope training groups next to the recommended system groups, and lets the
 * user delete a custom group or open the define page to add one. onCreate binds the views first
 * and then builds the two adapters. Every onResume asks the presenter to load all groups, and the
 * result comes back through setAllTrain. A delete on a custom row sends that group's id to the
 * presenter, which reloads both lists after a successful delete. Adding is refused once the custom
 * list holds 20 groups.
 */
package com.fenvatia.scale.dralerex.main.train.group.choose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.dralerex.bean.RopeV2TrainGroupGetTotalBean;
import com.fenvatia.scale.dralerex.main.train.group.define.RopeV2CombinationDefineActivity;
import com.fenvatia.scale.dralerex.main.train.group.RopeV2GroupContract;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;

import unnamed.RopeGroupAdapter;

/**
 * RopeV2训练组合选择页面
 */
public class RopeV2CombinationChooseActivity extends BaseMVPActivity implements RopeV2GroupContract.ChooseView {

    /**
     * Set in createPresenter, which hands it back as a BasePresenter; keeping the ChoosePresenter
     * type here lets the load and delete calls go through without a cast.
     */
    private RopeV2GroupContract.ChoosePresenter presenter;

    private ImageView backView;
    private TextView emptyView;
    private RecyclerView customizeRv, systemRv;
    private ImageView addView;

    /**
     * The custom adapter is built with false and the system adapter with true, and only the custom
     * one gets a delete listener.
     */
    private RopeGroupAdapter customizeAdapter, systemAdapter;


    /**
     * Starts the page with no extras, because everything it shows comes from the load in onResume.
     */
    public static void gotoActivity(Context context) {
        Intent intent = new Intent(context, RopeV2CombinationChooseActivity.class);
        context.startActivity(intent);
    }

    public void initData() {
        customizeAdapter = new RopeGroupAdapter(this, false);
        // A delete on a custom row passes that group's id to the presenter. On success the
        // presenter reloads both lists through setAllTrain.
        customizeAdapter.setOnDeleteListener(bean -> {
            if (mPresenter != null) {
                presenter.deleteGroupTrain2(bean.getId());
            }
        });
        systemAdapter = new RopeGroupAdapter(this, true);
        // The layout manager turns off this list's own vertical scrolling; systemRv gets the same
        // treatment just below.
        customizeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        systemRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        customizeRv.setAdapter(customizeAdapter);
        systemRv.setAdapter(systemAdapter);
    }

    public void initView() {
        StatusBarUtil.setStatusBarStyle(this, getResources().getColor(R.color.white), true);
        backView = findViewById(R.id.dralerex_combination_choose_back);
        customizeRv = findViewById(R.id.dralerex_combination_choose_customize_rv);
        systemRv = findViewById(R.id.dralerex_combination_choose_system_rv);
        emptyView = findViewById(R.id.dralerex_no_customize_tv);
        addView = findViewById(R.id.dralerex_combination_choose_add);
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // at most 20 custom groups
                if (customizeAdapter != null && customizeAdapter.getDataCount() >= 20) {
                    // With 20 or more custom groups, a toast is shown with the limit filled in as
                    // 20, and the define page is not opened.
                    showToast(String.format(getString(R.string.dralerex_max_group_item_count_str), 20));
                } else {
                    // A null bean starts the define page empty with group id 0, which it treats as
                    // a new group.
                    RopeV2CombinationDefineActivity.gotoActivity(getContext(), null);
                }
                // The click is tracked whichever branch ran.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initData sets adapters and layout managers on
        // customizeRv and systemRv, which stay null until they are found here.
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the define page after a save shows the new
        // group without any result being passed between the pages.
        presenter.loadAllTrains();
    }

    @Override
    public void setAllTrain(@NonNull RopeV2TrainGroupGetTotalBean bean) {
        if (systemAdapter != null) {
            // Recommended groups replace the system list's data with no empty-state handling.
            systemAdapter.setData(bean.getRecommendGroup());
        }
        if (customizeAdapter != null) {
            customizeAdapter.setData(bean.getMyGroup());
            // Toggles the empty state. With 0 custom groups the message shows and the list is
            // hidden; with any groups it is the reverse.
            if (customizeAdapter.getDataCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                customizeRv.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                customizeRv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setDeleteResult(boolean isSuccess) {
    }

    @Override
    public void showLoading() {
        // false is passed to the base class's loading dialog for both the load and delete calls
        // made by the presenter.
        showLoadDialog(false);
    }

    @Override
    public void dismissLoading() {
        hideLoadDialog();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new RopeV2CombinationChoosePresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rope_v2_combination_choose;
    }
}
