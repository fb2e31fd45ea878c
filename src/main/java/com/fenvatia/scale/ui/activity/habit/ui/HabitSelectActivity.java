/*
 * Screen where the user picks one or more FatReasonBean entries from a two-column grid loaded
 * through HabitModel, then goes on to HabitSelectResultActivity with the picks. HabitSelectAdapter
 * reports each change of selection through select, which enables the finish button only while
 * something is chosen. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy; while it is registered, a SavePlanSuccessEvent closes it.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import logging.Logger;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.ui.activity.habit.HabitEvents;
import com.fenvatia.scale.ui.activity.habit.HabitModel;
import com.fenvatia.scale.ui.activity.habit.bean.FatReasonBean;
import com.fenvatia.scale.ui.activity.habit.adapter.HabitSelectAdapter;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter;
import unnamed.AnalyticsTracker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HabitSelectActivity extends BaseMVPActivity implements HabitSelectAdapter.OnSelectListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_finish)
    TextView mFinishTV;
    @BindView(R.id.tv_select_tips)
    TextView mSelectTipsTv;

    HabitSelectAdapter adapter;
    HabitModel habitModel;

    private String logTag = "marlo + HabitSelectActivity";

    public static void to(Context context) {
        context.startActivity(new Intent(context, HabitSelectActivity.class));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_habit_setect;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        AnalyticsTracker.track("c_slimming_opt_share");

        EventBus.getDefault().register(this);

        adapter = new HabitSelectAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        mSelectTipsTv.setVisibility(View.VISIBLE);
        // The button starts disabled at half opacity until select reports a non-empty selection.
        updateFinishButton(false);

        habitModel = new HabitModel();
        // This listener is the only path that enables the finish button.
        adapter.setSelectListener(this);

        loadHabitList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 保存后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void savePlanSuccEvent(HabitEvents.SavePlanSuccessEvent savePlanSuccessEvent) {
        finish();
    }

    @OnClick(R.id.tv_finish)
    public void onClickEvent(View v) {
        if (v.getId() == R.id.tv_finish) {
            // Continues only when ClickUtils.isValidClick returns true for this view id.
            if (!ClickUtils.isValidClick(v.getId())) {
                return;
            }

            List<FatReasonBean> selectedList = adapter.getSelectedList();

            // One analytics event is sent per selected item with its title, before the size check,
            // so an empty selection sends none.
            for (FatReasonBean bean : selectedList) {
                AnalyticsTracker.track("c_slimming_opt_click", bean.getTitle());
            }

            // An empty selection shows a toast and stays on this screen instead of moving on.
            if (selectedList.size() > 0) {
                HabitSelectResultActivity.to(this, selectedList);

            } else {
                showToast("请选择您导致肥胖的原因哦！");
            }
        }
    }

    /**
     * 设置完成按钮
     */
    private void updateFinishButton(boolean shouldEnable) {
        // Alpha 0.5 with setEnabled(false) marks the button unavailable; alpha 1.0 with true
        // restores it.
        if (shouldEnable) {
            mFinishTV.setAlpha(1.0f);
            mFinishTV.setEnabled(true);
        } else {
            mFinishTV.setAlpha(0.5f);
            mFinishTV.setEnabled(false);
        }
    }

    private void loadHabitList() {

        showLoadDialog(false);
        habitModel.fetchFatReasonList().subscribe(new Observer<HttpResponse<List<FatReasonBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<List<FatReasonBean>> value) {
                // A null response or null data leaves the grid empty; the dialog still closes in
                // onComplete.
                if (value != null && value.getData() != null) {

                    adapter.setData(value.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged and the dialog closed, with no message to the user.
                Logger.error(logTag, " getHabitList onError = " + e.toString());
                hideLoadDialog();
            }

            @Override
            public void onComplete() {

                hideLoadDialog();
            }
        });
    }

    @Override
    public void select(List<FatReasonBean> selectedList) {
        // One or more selected items enable the finish button; zero disables it.
        updateFinishButton(selectedList.size() > 0);
    }
}
