package com.fenvatia.scale.ui.activity.report;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.ui.activity.report.data.WeightReport;
import com.fenvatia.scale.ui.activity.report.data.WeightReportProvider;
import com.fenvatia.scale.ui.activity.report.data.WeightReportRepository;

import java.util.List;

/**
 * The older weight report screen's presenter, written from its callers (WeightReportActivity builds
 * it around the fragment, the fragment starts it): it loads the signed-in user's daily reports from
 * the repository and hands them to the view as a provider, newest first, with the weight range.
 */
public class WeightReportPresenter implements WeightReportContract.WeightReportPresenter {

    private WeightReportContract.WeightReportView view;
    private final WeightReportRepository repository;

    public WeightReportPresenter(WeightReportContract.WeightReportView view, WeightReportRepository repository) {
        this.view = view;
        this.repository = repository;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        if (view == null) {
            return;
        }
        UserBase user = UserManager.getInstance().getCurrentUser();
        final List<WeightReport> reports = repository.getReports(user.getUserId());
        float max = 0;
        float min = 0;
        for (int i = 0; i < reports.size(); i++) {
            float weight = reports.get(i).getWeight();
            if (i == 0 || weight > max) {
                max = weight;
            }
            if (i == 0 || weight < min) {
                min = weight;
            }
        }
        final float maxWeight = max;
        final float minWeight = min;
        view.setWeightReportProvider(new WeightReportProvider() {
            @Override
            public WeightReport getReport(int index) {
                return index >= 0 && index < reports.size() ? reports.get(index) : null;
            }

            @Override
            public int getCount() {
                return reports.size();
            }

            @Override
            public float getMaxWeight() {
                return maxWeight;
            }

            @Override
            public float getMinWeight() {
                return minWeight;
            }
        });
    }

    /** Drops the view, so a late call reaches nothing. */
    public void release() {
        view = null;
    }
}
