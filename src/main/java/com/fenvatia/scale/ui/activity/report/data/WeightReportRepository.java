package com.fenvatia.scale.ui.activity.report.data;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The older weight report screen's data, written from its caller (WeightReportActivity takes the one
 * instance, WeightReportPresenter reads it): a user's daily weight records (the weight chart table,
 * one row a day) as reports, newest first, labelled with their day (MM/dd).
 */
public final class WeightReportRepository {

    private static final WeightReportRepository INSTANCE = new WeightReportRepository();

    private WeightReportRepository() {
    }

    public static WeightReportRepository getInstance() {
        return INSTANCE;
    }

    public List<WeightReport> getReports(int userId) {
        List<WeightChart> charts = new WeightChartDBManager(MainApplication.mContext,
                WeightChartDBManager.ACTION_LATEST, userId).query(WeightChart.class);
        List<WeightReport> reports = new ArrayList<>();
        if (charts == null) {
            return reports;
        }
        for (WeightChart chart : charts) {
            WeightReport report = new WeightReport();
            report.setWeight(chart.getWeight());
            report.setBmi(chart.getBmi());
            report.setBodyFat(chart.getFat());
            report.setMuscle(chart.getMuscle());
            report.setWater(chart.getWater());
            report.setBone(chart.getBone());
            report.setVisceralFat(chart.getVisceraFat());
            report.setCalorie(chart.getKcal());
            report.setLabel(DateUtils2.formatDate(chart.getCreateTime(), EnumDateFormatter.DATE_MONTH_NUM_1));
            reports.add(report);
        }
        return reports;
    }
}
