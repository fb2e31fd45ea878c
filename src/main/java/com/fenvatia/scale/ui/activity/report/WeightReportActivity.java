/*
 * Hosts the weight report screen. It reuses the WeightReportFragment already in the
 * weight_report_content container or adds a new one, then binds it to a WeightReportPresenter with
 * the repository from WeightReportRepository.getInstance(). The presenter is released in
 * onDestroy, and toActivity is the static launcher.
 */
package com.fenvatia.scale.ui.activity.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.scale.common.FragmentHelper;
import com.fenvatia.scale.ui.activity.report.data.WeightReportRepository;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

/**
 * 体重报告view
 */
public class WeightReportActivity extends FenvatiaBaseActivity {

    private WeightReportPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needSwipeBack = false;
        setContentView(R.layout.activity_weight_report);
        StatusBarUtil.setStatusBarMode(this, true);

        // Looking up first avoids adding a second fragment when the activity is recreated and the
        // fragment manager has already restored the earlier one.
        WeightReportFragment weightReportFragment = (WeightReportFragment) FragmentHelper.findFragment(getSupportFragmentManager(),
                R.id.weight_report_content);
        if (weightReportFragment == null) {
            weightReportFragment = WeightReportFragment.getInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), weightReportFragment, R.id.weight_report_content);
        }
        // A new presenter is made on every onCreate, including recreation, and paired with
        // whichever fragment instance is now in place.
        presenter = new WeightReportPresenter(weightReportFragment, WeightReportRepository.getInstance());
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, WeightReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }
}
