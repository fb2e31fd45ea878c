/*
 * Screen that shows a list of habit plans passed in through the Intent and, when the accept button
 * is tapped, opens the first plan's active task on the server and moves on to the habit home
 * screen. to serializes the list into an extra, and onCreate reads it back under the same key for
 * HabitPlanAdapter to display. No presenter is created, so the network call goes straight through
 * HabitModel.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.ui.activity.habit.HabitModel;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.scale.ui.activity.habit.adapter.HabitPlanAdapter;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.CustomTitleView;
import unnamed.AnalyticsTracker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

public class HabitPlanPreviewActivity extends BaseMVPActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.title)
    CustomTitleView mTitleLayoutr;

    @BindView(R.id.tv_finish)
    TextView mFinishTV;

    private List<HabitPlanBean> habitPlans;

    private HabitPlanAdapter planAdapter;

    HabitModel habitModel;

    /**
     * The list is cast to Serializable, so the List implementation passed in must itself be
     * serializable for the extra to be stored.
     */
    public static void to(Context context, List<HabitPlanBean> habitPlanBean) {
        Intent intent = new Intent(context, HabitPlanPreviewActivity.class);
        intent.putExtra("habitPlanBean", (Serializable) habitPlanBean);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen works without a presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_habit_plan_preview;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        AnalyticsTracker.track("s_slimming_stage_share");

        mFinishTV.setText(getResources().getString(R.string.habit_task_accept));

        habitModel = new HabitModel();

        // Read with the key written by to; null when the activity was started without it, in which
        // case the adapter gets no data.
        habitPlans = (List<HabitPlanBean>) getIntent().getSerializableExtra("habitPlanBean");

        planAdapter = new HabitPlanAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(planAdapter);

        if (habitPlans != null) {
            planAdapter.setData(habitPlans);
        }
    }

    @OnClick(R.id.tv_finish)
    public void onClickEvent(View v) {
        // The id is checked again even though the binding routes only tv_finish taps here.
        if (v.getId() == R.id.tv_finish) {
            // Continues only when ClickUtils.isValidClick returns true for this view id. Any other
            // click is dropped.
            if (!ClickUtils.isValidClick(v.getId())) {
                return;
            }

            acceptPlan();
        }
    }

    /**
     * 接受计划，进入首页
     */
    private void acceptPlan() {
        // A null or empty list returns before the dialog is shown, so the tap has no visible
        // effect.
        if (habitPlans == null || habitPlans.size() == 0) {
            return;
        }

        showLoadDialog(false);
        // The first plan's active task is opened with 0 as the previous task id, the same value
        // finishPreviousTask in HabitHomeTaskPresenter sends when there is no earlier task.
        habitModel.openNextTask2(0, habitPlans.get(0).getActivityTask().getId()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean value) {
                // A false result neither navigates nor shows a message; the user stays on this
                // screen.
                if (value) {
                    // The home screen is started before finish() closes this one.
                    HabitHomeActivity.to(HabitPlanPreviewActivity.this);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadDialog();
                showToast("接受计划失败，请重试");
            }

            @Override
            public void onComplete() {
                hideLoadDialog();
            }
        });
    }

}
