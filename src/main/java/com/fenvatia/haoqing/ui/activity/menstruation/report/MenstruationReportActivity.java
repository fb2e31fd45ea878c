/*
 * Shows the period report screen: a current-cycle summary with two average figures, a tips line,
 * and a history list with one item view per past cycle. A MenstruationReportPresenter made in
 * createPresenter drives the screen. onCreate sets the status bar and views, then calls the
 * presenter's init, bindContext and loadData in that order. The presenter answers through the
 * MenstruationReportView callbacks. onDestroy calls presenter.clear after the base teardown, and
 * tapping the tips line opens the choice screen.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.menstruation.databinding.ActivityMenstruationReportBinding;
import com.fenvatia.haoqing.ui.activity.menstruation.report.choice.MenstruationReportChoiceActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import app.ui.ViewClickKt;

import app.util7.FontCache;
import app.util7.StatusBarUtils;
import app.util7.ViewUtil;

import tracking.ReportTracker;

/**
 * 经期报告
 */
public class MenstruationReportActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityMenstruationReportBinding>
        implements MenstruationReportContract.MenstruationReportView {


    /**
     * onCreate uses this right after super.onCreate, so createPresenter must already have assigned
     * it by then.
     */
    public MenstruationReportPresenter presenter;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);

        initView();

        // init and bindContext come before loadData, so the presenter holds the context before
        // loading starts.
        presenter.init();
        presenter.bindContext(getContext());

        presenter.loadData(getContext());
    }


    private void initView() {

        binding.reportAvgDurationTv.setTypeface(FontCache.getBoldTypeface(this));
        binding.reportAvgPeriodTv.setTypeface(FontCache.getBoldTypeface(this));

        initClickListeners();
    }

    @Override
    public BasePresenter2 createPresenter() {
        presenter = new MenstruationReportPresenter(this);
        return presenter;
    }

    /**
     * Shows only the empty-state layout and hides the divider, the current-cycle block and every
     * history part.
     */
    @Override
    public void showNoneLayout() {
        ViewUtil.showViews(binding.noDataLayout);
        ViewUtil.hideViews(binding.line, binding.tvCurrentCycle, binding.menstruationReportItemCurrentCycle,
                binding.reportHistoryTitleTv, binding.menstruationDataFromTipsLayout,
                binding.menstruationReportAllHistoryRootLayout);
    }

    /**
     * Unlike showNoneLayout, this keeps the current-cycle block and hides only the history title,
     * the tips layout and the history root.
     */
    @Override
    public void showNoDataLayout() {
        binding.reportHistoryTitleTv.setVisibility(View.GONE);
        binding.menstruationDataFromTipsLayout.setVisibility(View.GONE);
        binding.menstruationReportAllHistoryRootLayout.setVisibility(View.GONE);
    }


    /**
     * Needs at least two values, or it throws ArrayIndexOutOfBoundsException. For example,
     * showCurrentCycleData(5, 28) puts 5 in the average-period text and 28 in the average-duration
     * text, and sends the same pair to the tracker.
     */
    @Override
    public void showCurrentCycleData(int... datas) {

        binding.reportAvgPeriodTv.setText("" + datas[0]);
        binding.reportAvgDurationTv.setText("" + datas[1]);

        ReportTracker.trackCycleAverages(datas[0], datas[1]);
    }

    /**
     * A cycle of 0 only swaps in the "other" text and leaves visibility unchanged. Any other value
     * makes the line visible and formats the count into the template, so 6 is inserted as "6".
     */
    @Override
    public void showTipsTv(int cycle) {
        if (cycle == 0) {
            binding.menstruationTipsFrom.setText(getString(R.string.menstruation_data_from_other));
        } else {
            binding.menstruationTipsFrom.setVisibility(View.VISIBLE);
            binding.menstruationTipsFrom.setText(String.format(getString(R.string.menstruation_data_from), cycle + ""));
        }
    }

    @Override
    public void refreshCurrentCycleView(ReportItem item) {

        ReportTracker.trackCurrentCycle(item.getText(), item.getPeriodDay());

        binding.menstruationReportItemCurrentCycle.bindItem(item);
    }

    @Override
    public void refreshAllHistoryData(List<ReportItem> recordList) {
        //全部历史报告
        if (recordList.size() == 0) {
            binding.reportHistoryTitleTv.setVisibility(View.GONE);
            return;
        }

        binding.reportHistoryTitleTv.setVisibility(View.VISIBLE);
        binding.menstruationDataFromTipsLayout.setVisibility(View.VISIBLE);
        binding.menstruationReportAllHistoryRootLayout.setVisibility(View.VISIBLE);
        if (binding.menstruationReportHistoryRootLayout.getChildCount() > 0) {
            binding.menstruationReportHistoryRootLayout.removeAllViews();
        }

        for (ReportItem record : recordList) {
            MenstruationReportItemView view = new MenstruationReportItemView(getContext());
            view.bindItem(record);
            binding.menstruationReportHistoryRootLayout.addView(view);
        }
    }

    private void initClickListeners() {
        // Taps on the tips line are throttled to one per 1000 ms; the Kotlin callback needs a
        // return value, so the lambda returns null.
        ViewClickKt.setThrottledClickListeners(new View[]{binding.menstruationTipsFrom}, 1000L, vv -> {
            if (vv.getId() == R.id.menstruation_tips_from) {
                MenstruationReportChoiceActivity.to(this);
            }

            return null;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }


    /**
     * Starts the screen with no extras; onCreate asks the presenter to load all the data it shows.
     */
    public static void to(Context mContext) {
        Intent intent = new Intent(mContext, MenstruationReportActivity.class);
        mContext.startActivity(intent);
    }
}
