/*
 * Builds the weight report screen: onCreateView inflates the layout, keeps its curve view and then
 * starts the presenter, which can hand a data provider back through setWeightReportProvider for
 * the curve to draw. setPresenter must be called before the view is created.
 */
package com.fenvatia.scale.ui.activity.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.report.data.WeightReportProvider;

public class WeightReportFragment extends AbstractBaseFragment implements WeightReportContract.WeightReportView {
    public static WeightReportFragment getInstance() {
        return new WeightReportFragment();
    }

    private WeightReportContract.WeightReportPresenter presenter;

    private WeightReportCurveView curveView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_weight_report, container, false);
        curveView = (WeightReportCurveView) rootView.findViewById(R.id.weight_report_curve_view);
        // Runs after curveView is assigned, so the presenter may call setWeightReportProvider from
        // inside start().
        presenter.start();
        return rootView;
    }

    @Override
    public void setPresenter(WeightReportContract.WeightReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setWeightReportProvider(WeightReportProvider provider) {
        // Works only once onCreateView has set curveView; before that the field is null.
        curveView.setWeighReportProvider(provider);
    }
}
