/*
 * Shows recent cycles with checkboxes so the user can choose which ones count toward the averages,
 * then submits that choice. onCreate has the presenter load settings before requesting records,
 * because the load result reads them. The presenter then calls back to fill in the averages and
 * rows. The finish button hands control to submitChoices, whose success or failure callback hides
 * the loading dialog.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.report.choice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.menstruation.databinding.ActivityMenstruationReportChoiceBinding;
import com.fenvatia.haoqing.ui.activity.menstruation.report.MenstruationReportItemView;
import com.fenvatia.haoqing.ui.activity.menstruation.report.ReportItem;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;

import java.util.List;

import app.util7.StatusBarUtils;

import app.ui.ViewClickKt;

public class MenstruationReportChoiceActivity extends BaseMVPViewBindingActivity<MenstruationReportChoiceContract.Presenter, ActivityMenstruationReportChoiceBinding> implements MenstruationReportChoiceContract.View2 {



    public MenstruationReportChoicePresenter  presenter;

    private void initView() {
        setupFinishButton();
    }
    private void setupFinishButton() {
        // Clicks are throttled to 1000 ms, so taps in quick succession start only one submit. The
        // loading dialog stays up until showSuccess or showFail.
        ViewClickKt.setThrottledClickListeners(new View[]{binding.finishBtn}, 1000L, view -> {
            if (view.getId() == R.id.finish_btn) {
                showLoadDialog(true);
                presenter.submitChoices();

            }
            return null;
        });
    }

    public static void to(Context context) {
        Intent intent = new Intent(context, MenstruationReportChoiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public MenstruationReportChoiceContract.Presenter createPresenter() {
        // Kept as the concrete type so refreshAverages, which the contract interface lacks, can be
        // called.
        presenter = new MenstruationReportChoicePresenter(this);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        initView();
        // init must come before loadRecentRecords, because the result handler reads the settings
        // that init loads.
        presenter.init();
        presenter.loadRecentRecords(getContext());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending loads and submits held by the presenter.
        presenter.clear();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void refreshHistoryData(List<ReportItem> allHistoryItems) {
        for (ReportItem reportItem : allHistoryItems) {
            MenstruationReportItemView menstruationReportItemView = new MenstruationReportItemView(getContext());
            // Each row starts checked unless its record is ignored (ignore == 1).
            reportItem.setShowCheckBox(true);
            reportItem.setCheck(reportItem.getIgnore() != 1);
            menstruationReportItemView.bindItem(reportItem);
            // Any toggle recomputes the averages from the same ReportItem objects the presenter
            // holds.
            menstruationReportItemView.setOnCheckListener(new MenstruationReportItemView.OnCheckListener() {
                @Override
                public void onCheckChanged(int ignore, boolean isCheck) {
                    // 选中状态变化后重新计算平均值
                    presenter.refreshAverages();
                }

            });
            // Rows are appended to the layout, not swapped for earlier ones.
            binding.menstruationReportHistoryRootLayout.addView(menstruationReportItemView);

        }
    }

    @Override
    public void showCurrentCycleData(int... calculateAverages) {
        // Expects at least two values: [0] is the average period and [1] is the average cycle.
        binding.avgPeriodsDay.setText(String.format(getString(R.string.menstruation_avg_periods_day_str), calculateAverages[0] + ""));
        binding.avgCycleDay.setText(String.format(getString(R.string.menstruation_avg_cycle_day_str), calculateAverages[1] + ""));
    }

    @Override
    public void showFail() {
        hideLoadDialog();
    }

    @Override
    public void showSuccess() {
        hideLoadDialog();
        finish();
    }
}
