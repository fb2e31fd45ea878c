/*
 * Shows a training-combination picker with two non-scrolling lists: system recommended groups and
 * the user's own groups. onCreate binds the views and then builds the adapters. Every onResume
 * asks the presenter to reload, and setAllTrain fills both adapters from the returned bean. When
 * the user has no groups of their own, setAllTrain swaps that list for an empty-state text.
 * Tapping a custom group sends its id to the presenter, and the add button opens the define screen
 * unless 20 custom groups already exist.
 */
package com.fenvatia.haoqing.dralerex.main.train.group.choose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupGetTotalBean;
import com.fenvatia.haoqing.dralerex.main.train.group.GroupContract;
import com.fenvatia.haoqing.dralerex.main.train.group.define.RopeV2CombinationDefineActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import com.fenvatia.haoqing.dralerex.main.train.group.adapter.RopeV2CombinationChooseAdapter;

import app.rope.train3.TrainGroupPresenter;

import app.util7.StatusBarUtils;

/**
 * @Package: com.fenvatia.haoqing.dralerex.main.train.group.choose
 */
public class RopeV2CombinationChooseActivity extends BaseMVPActivity implements GroupContract.GroupListView {


    public RecyclerView systemRecyclerView;
    public RecyclerView customizeRecyclerView;
    public ImageView backButton;
    public ImageView addButton;
    public TextView emptyTextView;
    public RopeV2CombinationChooseAdapter systemAdapter;
    public RopeV2CombinationChooseAdapter customizeAdapter;
    /**
     * Holds the same object that createPresenter returns, typed as the select callback so onResume
     * and the item listener can call onCompleted and onSelected on it; both depend on it being set
     * first.
     */
    public GroupContract.GroupSelectCallback presenter;

    /**
     * 进入组合选择页
     *
     * @param activity
     */
    public static void gotoActivity(Context activity) {
        Intent intent = new Intent(activity, RopeV2CombinationChooseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // Keeping the presenter in this field as well as returning it gives the activity a
        // callback-typed reference without casting at each call.
        presenter = new TrainGroupPresenter(this);
        return (BasePresenter2) presenter;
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
    public int getLayoutId() {
        return R.layout.activity_rope_v2_combination_choose;
    }

    public void initData() {
        // Only the custom adapter gets a selection listener, so taps in the system list are never
        // forwarded to the presenter from this screen.
        customizeAdapter = new RopeV2CombinationChooseAdapter(this, false);
        customizeAdapter.setListener(trainGroup -> {
            // The guard checks the base class presenter reference, then forwards only the tapped
            // group's id.
            if (null != this.mPresenter) {
                presenter.onSelected(trainGroup.getId());
            }
        });
        systemAdapter = new RopeV2CombinationChooseAdapter(this, true);
        // Vertical scrolling is switched off in the layout manager, so this list never scrolls by
        // itself; the system list below is set up the same way.
        customizeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        systemRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        customizeRecyclerView.setAdapter(customizeAdapter);
        systemRecyclerView.setAdapter(systemAdapter);
    }

    public void initView() {
        StatusBarUtils.setStatusBarColorWithDarkText(this, getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white), true);
        backButton = findViewById(R.id.dralerex_combination_choose_back);
        customizeRecyclerView = findViewById(R.id.dralerex_combination_choose_customize_rv);
        systemRecyclerView = findViewById(R.id.dralerex_combination_choose_system_rv);
        addButton = findViewById(R.id.dralerex_combination_choose_add);
        emptyTextView = findViewById(R.id.dralerex_no_customize_tv);
        addButton.setOnClickListener(v -> {
            // Caps custom groups at 20. With 20 groups the toast formats 20 into the limit
            // message; with 19 the define screen opens with a null bean, which starts a blank
            // combination. If the adapter is still null, the check passes and the screen opens.
            if (null != customizeAdapter && customizeAdapter.getGroupCount() >= 20) {
                showToast(String.format(getString(R.string.dralerex_max_group_item_count_str), 20));
            } else {
                RopeV2CombinationDefineActivity.gotoActivity(getContext(), null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        backButton.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initData sets layout managers and adapters on
        // the recycler views found in initView.
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume means returning from the define screen after a save shows the
        // updated groups.
        presenter.onCompleted();
    }

    @Override
    public void showLoading() {
        showLoadDialog(false);
    }

    @Override
    public void setAllTrain(@NonNull RopeV2TrainGroupGetTotalBean bean) {
        // The null checks let this callback arrive safely even before initData has created the
        // adapters.
        if (systemAdapter != null) {
            systemAdapter.setGroups(bean.getRecommendGroup());
        }
        if (customizeAdapter != null) {
            customizeAdapter.setGroups(bean.getMyGroup());
            int count = customizeAdapter.getGroupCount();
            // A count of zero shows the empty text and hides the custom list; any other count does
            // the reverse, so the two are never visible together.
            if (count == 0) {
                emptyTextView.setVisibility(View.VISIBLE);
                customizeRecyclerView.setVisibility(View.GONE);
            } else {
                emptyTextView.setVisibility(View.GONE);
                customizeRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Delete results are ignored on this screen.
     */
    @Override
    public void setDeleteResult(boolean success) {

    }
}
