/*
 * Shows the newest menstruation records as a checklist of past cycles, with average period and
 * cycle lengths, and sends the user's choices back when finish is tapped. The activity is a
 * passive view. Its presenter loads records, then calls refreshHistoryData and
 * showCurrentCycleData with the results, and reports the outcome of a submit through showSuccess
 * or showFail. Toggling a row asks the presenter to recompute the averages.
 */
package com.fenvatia.scale.ui.activity.menstruation.report.choice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.activity.menstruation.report.MenstruationReportItemView;
import com.fenvatia.scale.ui.activity.menstruation.report.ReportItem;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;

import java.util.List;

public class MenstruationReportChoiceActivity extends BaseMVPActivity implements MenstruationReportContract.ReportView {
    private MenstruationReportChoicePresenter presenter;
    @BindView(R.id.avg_cycle_day)
    TextView avg_cycle_tv;
    @BindView(R.id.avg_periods_day)
    TextView avg_period_tv;

    @BindView(R.id.menstruation_report_history_root_layout)
    LinearLayout historyRootLayout;

    private void initView() {
        avg_cycle_tv.setTypeface(FontUtils.getTypeface(this));
        avg_period_tv.setTypeface(FontUtils.getTypeface(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menstruation_report_choice;
    }

    @Override
    public BasePresenter createPresenter() {
        // presenter is assigned only here, and onCreate uses it right after super.onCreate, so
        // this method has to have run by then.
        presenter = new MenstruationReportChoicePresenter(this);
        return presenter;
    }

    public static void to(Context context) {
        Intent intent = new Intent(context, MenstruationReportChoiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this, true);
        // init must come before loadRecords, because the load callbacks read the menstrual
        // settings that init fetches.
        initView();
        presenter.init();
        presenter.loadRecords(getContext());
    }

    @OnClick(R.id.finish_btn)
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.finish_btn:
                // The dialog stays up until the presenter hides it through showSuccess or
                // showFail.
                showLoadDialog(true);
                presenter.submit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's pending loads and submits so their callbacks stop reaching this
        // finished screen.
        presenter.clear();
    }

    @Override
    public void refreshHistoryData(List<ReportItem> items) {
        // Rows are appended to whatever the layout already holds, and nothing here removes earlier
        // ones. A record starts checked unless its ignore flag is 1, and each toggle recomputes
        // the averages.
        for (ReportItem item : items) {
            MenstruationReportItemView itemView = new MenstruationReportItemView(getContext());
            item.setShowCheckBox(true);
            item.setCheck(item.getIgnore() != 1);
            itemView.bind(item);
            itemView.setOnCheckListener(new MenstruationReportItemView.CheckListener() {
                @Override
                public void onCheckChanged(int pos, boolean isChecked) {
                    presenter.refreshSummary();
                }
            });
            historyRootLayout.addView(itemView);
        }
    }

    @Override
    public void showCurrentCycleData(int... cycles) {
        // cycles[0] is shown as the average period and cycles[1] as the average cycle, so callers
        // must pass at least two values in that order.
        avg_period_tv.setText(String.format(getString(R.string.menstruation_avg_periods_day_str), "" + cycles[0]));
        avg_cycle_tv.setText(String.format(getString(R.string.menstruation_avg_cycle_day_str), "" + cycles[1]));
    }

    @Override
    public void showFail() {
        hideLoadDialog();
    }

    @Override
    public void showSuccess() {
        hideLoadDialog();
        // showFail alone keeps the screen open; it closes only here or when the presenter also
        // calls finishActivity.
        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
