package com.fenvatia.scale.ui.activity.cydetor.report;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.scale.ui.activity.cydetor.CourseHttpService;
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainReportBean;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;
import app.date.NumberUtils;
import app.util7.ApiManager2;
import app.util7.UserInfoUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The older train report screen's presenter. TrainReportActivity creates it; it stands nowhere in the sources and
 * is written from that screen and its contract TrainReportCountract: it loads the report of a user train through
 * the older CourseHttpService (version code 3, as the program's course repository asks) and hands the screen the
 * report, a bar per train day of its fat burning and of its train time in minutes, and the user's weight records
 * of the train's period, as the program's train report does.
 */
public class TrainReportPresenter implements TrainReportCountract.Presenter {

    private final TrainReportCountract.TrainReportView view;
    private int userTrainId;

    public TrainReportPresenter(TrainReportCountract.TrainReportView view) {
        this.view = view;
    }

    @Override
    public void loadTrainData(int userTrainId) {
        this.userTrainId = userTrainId;
        view.showLoadDialog();
        ApiManager2.getInstance().getRetrofitService(CourseHttpService.class)
                .getTrainReport(userTrainId, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<TrainReportBean>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<TrainReportBean> response) {
                        super.onNext(response);
                        view.dismissLoadDialog();
                        TrainReportBean report = response.getData();
                        // A response without data leaves the screen unfilled.
                        if (report != null) {
                            view.showTrainData(report);
                            showDayBars(report);
                            loadWeights(report);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadDialog();
                    }
                });
    }

    /** Loads the last requested report again. */
    @Override
    public void loadReport() {
        loadTrainData(userTrainId);
    }

    private void showDayBars(TrainReportBean report) {
        List<ReportBarBean> fats = new ArrayList<>();
        List<ReportBarBean> times = new ArrayList<>();
        List<TrainReportBean.UserTrainEveryDayCourseReport> days = report.getUserTrainEveryDayCourseReport();
        if (days != null) {
            for (TrainReportBean.UserTrainEveryDayCourseReport day : days) {
                // startDate is in seconds.
                Date date = new Date(day.getStartDate() * 1000L);
                String label = DateUtils2.formatWithPattern(date, EnumDateFormatter.DATE_DOT_MONTH.getFormatter());
                fats.add(bar(date, label, day.getFatBurning()));
                times.add(bar(date, label, day.getTrainTime() / 60));
            }
        }
        view.showFatsChar(fats);
        view.showTimesChar(times);
    }

    private static ReportBarBean bar(Date date, String label, int value) {
        ReportBarBean bean = new ReportBarBean();
        bean.setDate(date);
        bean.setShowTime(label);
        bean.setValues(value);
        return bean;
    }

    /** The user's weight records between the report's start and end day, oldest first. */
    private void loadWeights(TrainReportBean report) {
        int startDate = DateUtils2.formatAsInt(new Date(report.getStartDate() * 1000L), EnumDateFormatter.DATE_NUM);
        int endDate = DateUtils2.formatAsInt(new Date(report.getEndDate() * 1000L), EnumDateFormatter.DATE_NUM);
        UserInfoUtil userInfo = UserInfoUtil.getInstance();
        EnumWeightUnit unit = userInfo.getWeightUnit();
        boolean twoDecimals = userInfo.hasTwoDecimalPrecision();
        new WeightChartDBManager(view.getContext(), 11, userInfo.getStoredUId(), startDate, endDate)
                .asyncQueryAll(WeightChart.class, result -> {
                    List<ReportBarBean> weights = new ArrayList<>();
                    if (result instanceof List && !((List<?>) result).isEmpty()) {
                        @SuppressWarnings("unchecked")
                        List<WeightChart> charts = new ArrayList<>((List<WeightChart>) result);
                        Collections.sort(charts);
                        for (WeightChart chart : charts) {
                            Date date = DateUtils2.parse2(String.valueOf(chart.getDateNum()), EnumDateFormatter.DATE_NUM);
                            ReportBarBean bean = new ReportBarBean();
                            bean.setDate(date);
                            bean.setShowTime(DateUtils2.formatWithPattern(date, EnumDateFormatter.DATE_DOT_MONTH.getFormatter()));
                            bean.setValuesF(NumberUtils.weightToFloat(unit, chart.getWeight(), twoDecimals));
                            weights.add(bean);
                        }
                    }
                    view.showWeightChar(weights);
                });
    }
}
