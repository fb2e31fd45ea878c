/*
 * Rope report screen with three tabs: the current day's sessions, the week, and up to 30 days.
 * onCreate creates DradeFenPresenter. After the views are bound, init sets up the title, adapters
 * and list, then asks the presenter to query. The presenter stores each query result and calls
 * onTabChanged with its stored tab, which redraws the summary numbers, the bar chart and the list
 * from the presenter's lists. A tab click stores its type first, so later results redraw that same
 * tab. Sharing renders the stored tab's data into a separate view and shares a bitmap of it.
 */
package com.fenvatia.scale.rope.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.haoqing.rope.bean.RopeDailyBean;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;
import com.fenvatia.scale.rope.view.reportBar.ReportBarBean;
import com.fenvatia.scale.rope.view.reportBar.ReportChartView;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType;
import androidx.fragment.app.FragmentActivity;
import app.date.DateUtils2;
import app.relax.StatisticsRouter;
import app.rope3.RopeDataManager;
import app.util2.ShareImageUtil;
import rope.report.DradeFenRepository;
import rope.v2.RopeRouter;
import com.fenvatia.scale.rope.exercise.ShareRopeDialog;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.view.MainTitleLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DradeFenFragment extends BaseFragment implements DradeFenContract.View {
    private DradeFenContract.Presenter presenter;


    /**
     * Tab codes, stored in the presenter as its type. clickEvent maps rb1, rb2 and rb3 to them in
     * that order, and shareReport picks the week list only for TYPE_WEEK.
     */
    public static final int TYPE_DETAIL = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_DAY = 2;

    @BindView(R.id.tv_all_num)
    TextView allNumTv;
    @BindView(R.id.tv_num)
    TextView numTv;
    @BindView(R.id.tv_energy)
    TextView energyTv;
    @BindView(R.id.tv_time)
    TextView timeTV;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.id_title_layout)
    MainTitleLayout mMainTitleLayout;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.chartView)
    ReportChartView chartView;
    /**
     * Lists the current day's session rows. It is created in init, so it is null before that
     * point.
     */
    RopeDetailAdapter detailAdapter;

    /**
     * The title starts as today's date, and only the right text (history) is visible. Every click
     * on the layout is reported to SensorsData; a click on the right text also opens the rope
     * statistics.
     */
    private void initTitleLayout() {
        mMainTitleLayout
                .setLeftImageVisibility(View.GONE)
                .setRightImageVisibility(View.GONE)
                .setRightTextVisibility(View.VISIBLE)
                .setRightText(R.string.history)
                .setRightTextColor(getResources().getColor(R.color.white))
                .setBottomLineColor(getResources().getColor(R.color.rope_divide_color))
                .setTitleText(DateUtil.format(new Date(), EnumDateFormatter.DATE_MONTH_NUM))
                .setOnClickListener(view -> {
                    if (view.getId() == R.id.id_right_tv) {
                        // The rope's records, all of them (the statistics page's total tab).
                        StatisticsRouter.openPortAt(getContext(), StatisticsSportType.SPORT_TYPE_ROPE.getSportTypeString(), 4);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
    }

    @OnClick({R.id.rb1, R.id.rb2, R.id.rb3,R.id.iv_share})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.rb1:
                onTabChanged(TYPE_DETAIL);
                break;
            case R.id.rb2:
                onTabChanged(TYPE_WEEK);
                break;
            case R.id.rb3:
                onTabChanged(TYPE_DAY);
                break;
            case R.id.iv_share:
                // Shares the tab last stored in the presenter.
                shareReport(presenter.getType());
                break;
        }
    }

    /**
     * Called both by tab clicks and by the presenter after each query result. The type is stored
     * before drawing so a later result redraws this tab. An unknown code changes nothing.
     */
    @Override
    public void onTabChanged(int checkType) {

        switch (checkType) {
            case TYPE_DETAIL:
                presenter.setType(TYPE_DETAIL);
                showDetailReport();
                break;
            case TYPE_WEEK:
                presenter.setType(TYPE_WEEK);
                showWeekReport();
                break;
            case TYPE_DAY:
                presenter.setType(TYPE_DAY);
                showDayReport();
                break;
        }
    }

    /**
     * Used by both the week and day tabs, and created in init.
     */
    RopeDailyAdapter dailyAdapter;

    private void showDayReport() {
        // Cleared before the adapter swap because showNoData leaves the list alone, so an empty
        // result would otherwise keep the other tab's rows.
        dailyAdapter.clear();
        recyclerView.setAdapter(dailyAdapter);
        // A null list (no query result yet) and an empty list both fall back to the empty summary
        // and chart.
        if (presenter.getDayBeans() != null && presenter.getDayBeans().size() != 0) {
            List<RopeDailyBean> dailyBeans = presenter.getDayBeans();
            dailyAdapter.setData(dailyBeans);
            // false selects the 30-day range for the title.
            showSummary(dailyBeans, false);

            chartView.setReportBarBeans(toReportBars(dailyBeans));
        } else {
            showNoData();
        }
    }


    private void showWeekReport() {
        dailyAdapter.clear();
        recyclerView.setAdapter(dailyAdapter);
        if (presenter.getWeekBeans() != null && presenter.getWeekBeans().size() != 0) {

            List<RopeDailyBean> dailyBeans = presenter.getWeekBeans();
            dailyAdapter.setData(dailyBeans);
            // true makes the title span 7 days.
            showSummary(dailyBeans, true);
            chartView.setReportBarBeans(toReportBars(dailyBeans));

        } else {
            showNoData();
        }
    }

    /**
     * Builds one bar per day, with type 1. The bottom value is the day's duration, the top value
     * is its count, and the label is the day's report date text.
     */
    private List<ReportBarBean> toReportBars(List<RopeDailyBean> list) {
        List<ReportBarBean> reportBarBeans = new ArrayList();
        for (RopeDailyBean dailyBean : list) {
            ReportBarBean barBean = new ReportBarBean();
            barBean.setBottomValue(dailyBean.getDuration());
            barBean.setTopValue(dailyBean.getCount());
            barBean.setStartTime(dailyBean.getDayTimestamp());
            barBean.setShowTime(dailyBean.getShowDateToReport());
            barBean.setType(1);
            reportBarBeans.add(barBean);
        }
        return reportBarBeans;
    }

    /**
     * Unlike the week and day tabs, this one does not clear the list first; when data is missing
     * it sets an empty list instead. The title is reset to today because showSummary replaces it
     * with a date range.
     */
    private void showDetailReport() {
        recyclerView.setAdapter(detailAdapter);
        mMainTitleLayout.setTitleText(DateUtil.format(new Date(), EnumDateFormatter.DATE_MONTH_NUM));
        RopeDailyBean mainBean = presenter.getCurrentBean();
        // A missing current day and missing rows both count as no data. The null check on
        // detailAdapter matters if this runs before init creates the adapter.
        if (mainBean == null || mainBean.getRowDetailModels() == null) {
            showNoData();
            ArrayList<RopeRowDetailBean> rows = new ArrayList<>();
            if (detailAdapter != null) {
                detailAdapter.setData(rows);
            }
            return;
        }
        // These values come straight from the day's bean, and the bean already formats the
        // duration. showSummary, by contrast, formats summed durations itself.
        allNumTv.setText(mainBean.getCount() + "");
        numTv.setText(mainBean.getRopeNum() + "");
        timeTV.setText(mainBean.getShowDuration() + "");
        energyTv.setText(mainBean.getEnergy() + "");
        chartView.setReportBarBeans(toBarBeans(mainBean));
        detailAdapter.setData(mainBean.getRowDetailModels());
    }

    /**
     * Builds one bar per session row, with type 0, the row's start time and its end-time label. It
     * expects getRowDetailModels to be non-null, which showDetailReport checks before calling.
     */
    private List<ReportBarBean> toBarBeans(RopeDailyBean mainBean) {
        List<ReportBarBean> reportBarBeans = new ArrayList();
        for (RopeRowDetailBean rowDetailBean : mainBean.getRowDetailModels()) {
            ReportBarBean barBean = new ReportBarBean();
            barBean.setBottomValue(rowDetailBean.getDuration());
            barBean.setTopValue(rowDetailBean.getCount());
            barBean.setStartTime(rowDetailBean.getStartTime());
            barBean.setShowTime(rowDetailBean.getShowEndTime());
            barBean.setType(0);
            reportBarBeans.add(barBean);
        }
        return reportBarBeans;
    }

    /**
     * Sums count, rope number, duration and energy across the list as ints. Only the summed
     * duration is formatted, through formatDurationHms.
     */
    private void showSummary(List<RopeDailyBean> dailyBeans, boolean week) {
        int count = 0;
        int ropenum = 0;
        int mills = 0;
        int energy = 0;
        for (RopeDailyBean dailyBean : dailyBeans) {
            ropenum += dailyBean.getRopeNum();
            count += dailyBean.getCount();
            mills += dailyBean.getDuration();
            energy += dailyBean.getEnergy();
        }
        allNumTv.setText(count + "");
        numTv.setText(ropenum + "");
        timeTV.setText(DateUtils2.formatDurationHms(mills) + "");
        energyTv.setText(energy + "");


        // Title shows the covered date range, ending today
        int today = DateUtils2.todaySeconds();
        String end = DateUtil.format(new Date((today * 1000L)), EnumDateFormatter.DATE_MONTH_NUM);
        // today is in seconds. The week starts 6 days back (today - 518400), so it spans 7 days
        // including today. The day tab starts 29 days back (today - 2505600), giving 30 days,
        // which matches the presenter's 30-day filter. The subtraction is done in int, and the
        // product with 1000L turns the result into milliseconds for Date.
        String start = week ? DateUtil.format(new Date(((today - 6 * 24 * 3600)) * 1000L), EnumDateFormatter.DATE_MONTH_NUM)
                : DateUtil.format(new Date(((today - 29 * 24 * 3600)) * 1000L), EnumDateFormatter.DATE_MONTH_NUM);
        mMainTitleLayout.setTitleText(start + "-" + end);
    }

    /**
     * The count shows 0, and the other three fields get DensityUtil's empty value. Passing null
     * clears the chart bars. The list adapter is left to the caller.
     */
    private void showNoData() {
        allNumTv.setText("0");
        DensityUtil.setEmptyValue(timeTV);
        DensityUtil.setEmptyValue(numTv);
        DensityUtil.setEmptyValue(energyTv);
        chartView.setReportBarBeans(null);
    }

    /**
     * Runs on each view creation, after binding, and ends by starting the presenter's query.
     */
    private void init() {
        initTitleLayout();
        Typeface typeface = FontUtils.getNumberTypeface(getContext());
        allNumTv.setTypeface(typeface);
        numTv.setTypeface(typeface);
        energyTv.setTypeface(typeface);
        timeTV.setTypeface(typeface);
        text.setText(getString(R.string.rope_number));
        // This click fires before the adapters below are created. If it reaches a tab handler,
        // setAdapter receives null, and the detail adapter is only attached further down.
        radioGroup.getChildAt(0).performClick();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Both lambda parameters are ignored, so every day row opens the same page.
        dailyAdapter = new RopeDailyAdapter(getContext());
        // Opens the rope's records by day (the statistics page's day tab; it takes no date).
        dailyAdapter.setOnItemClickListener((parentPosition, historyBean) -> StatisticsRouter.openPortAt(getContext(), StatisticsSportType.SPORT_TYPE_ROPE.getSportTypeString(), 0));

        detailAdapter = new RopeDetailAdapter(getContext());
        // Neither handler changes the adapter. After a delete, the list changes only when
        // onTabChanged redraws it.
        detailAdapter.setOnDetailClickListener(new RopeDetailAdapter.OnDetailClickListener() {
            @Override
            public void onDelete(int position, RopeRowDetailBean bean) {
                presenter.deleteData(bean);
            }

            @Override
            public void onItemClick(int position, RopeRowDetailBean bean) {
                // The session's report (the program's rope report; it reads the challenge and
                // target mode from the record).
                RopeRouter.openReportFull(getContext(), 1, null,
                        new DradeFenRepository().toReportFromV1(RopeDataManager.getInstance(getContext()).toUploadRope(bean)));
            }
        });
        // Attaches the detail list again now that the adapter exists, because the click above ran
        // before it was created.
        recyclerView.setAdapter(detailAdapter);
        presenter.initData();
    }

    /**
     * The top activity is read at click time and checked again after the delay. The week tab
     * passes the week beans; the day and detail tabs both pass the day beans, along with the
     * current day bean.
     */
    private void shareReport(int type) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        ShareReportView reportView = new ShareReportView(getContext(),
                type,
                type == TYPE_WEEK ? presenter.getWeekBeans() : presenter.getDayBeans(),
                presenter.getCurrentBean());
        // Capture the share view as a bitmap after a short delay
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Gives up if the activity cannot host the dialog or is closing. A null capture
                // also ends without sharing.
                if (reportView == null || !(activity instanceof FragmentActivity) || activity.isFinishing()) {
                    return;
                }
                Bitmap bitmap = ShareImageUtil.captureViewWithMeasureSpec(reportView, -1, -2, 0);
                if (bitmap == null) {
                    return;
                }
                // The report picture in the program's image share dialog.
                ShareRopeDialog.share((FragmentActivity) activity, null, bitmap);
            }
        });
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, DradeFenFragment.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter's constructor reads getContext() and registers on EventBus, so this code
        // relies on the fragment already being attached when onCreate runs.
        presenter = new DradeFenPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init needs the bound views, so binding must come first.
        mainView = inflater.inflate(R.layout.fragment_drade_fen, container, false);
        bindButterknife(mainView);
        init();
        return mainView;
    }


    @Override
    public void onDestroy() {
        // Unregisters the presenter so EventBus stops sending query results to a destroyed
        // fragment.
        super.onDestroy();
        presenter.clear();
    }
}
