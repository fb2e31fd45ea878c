/*
 * Drives one list card that tracks how many days of the current week the user has weighed, and
 * gives access to weekly reports. onCreateViewHolder inflates the layout, registers with EventBus,
 * and captures the context, holder and model; bindViews then sets the fixed images and texts and
 * calls refreshReport. The other methods read those fields, so that call must come first.
 * refreshReport fetches reports and week status asynchronously from WeekReportRepository, redraws
 * the progress bar, stars, tip and status, and, through checkWeightDays, may request or cancel
 * alerts. Weight-change and sync events, and clicks, re-enter refreshReport; clicks also mark
 * reports read and open the history or web screen.
 */
package com.fenvatia.scale.logic.bean.main;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.R;
import com.fenvatia.scale.preferences.AlertPrefs;
import com.fenvatia.scale.preferences.WeekReportPrefs;
import com.fenvatia.scale.common.AlertManager;
import com.fenvatia.scale.common.ColorUtil;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.EnumAlertType;
import com.huawei.hihealth.listener.ResultCallback;
import com.fenvatia.scale.common.TypefaceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.AppEvents.WeightChangeEvent;
import com.fenvatia.scale.common.event.AppEvents.DataSyncEvent;
import logging.Logger;
import com.fenvatia.scale.common.theme.ResIdMapper;
import com.fenvatia.utils.common.DateUtil;
import app.date.StringUtil;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.db.DataQueryTask;
import unnamed.QueryCallback;
import com.fenvatia.scale.ui.activity.main.measure.viewholder.holder.model.MeasureItemModel;
import com.fenvatia.scale.ui.activity.main.msgadapter.BaseAdapterItem;
import com.fenvatia.scale.ui.activity.main.weekreport.AlignBottomTextView;
import com.fenvatia.scale.ui.activity.main.weekreport.StyledSpan;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportApi;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportHistoryActivity;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportRepository;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportTable;
import com.fenvatia.scale.ui.view.ImageDraweeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The item itself is the click listener, so a single onClick serves every clickable view set up
 * below and dispatches on view id.
 */
public class WeekReportItem extends BaseAdapterItem implements View.OnClickListener {
    private static final String TAG = WeekReportItem.class.getName();

    /**
     * Set from getData() in onCreateViewHolder. It may be null, and then the title texts keep what
     * the layout already shows.
     */
    protected MeasureItemModel model;

    /**
     * Captured from the parent in onCreateViewHolder. The click paths, the alert requests and
     * handleWeightChange read it, so they depend on a view holder having been created.
     */
    private Context context;

    /**
     * Replaced on every onCreateViewHolder. Async callbacks below write to whichever holder is
     * current when they fire.
     */
    private WeekReportHolder holder;

    /**
     * Shared by refreshReport and checkWeightDays for getWeekStatus. The other paths each build a
     * fresh repository.
     */
    private WeekReportRepository reportRepository = new WeekReportRepository();

    /**
     * Last day count drawn by the status callback in refreshReport. -1 matches no real count, so
     * the first result after a new view holder always redraws, and later results with the same
     * count are skipped.
     */
    private int lastWeightDays = -1;

    /**
     * Latest chart taken from a WeightChangeEvent. requestWeekReportAlert does nothing while this
     * is null.
     */
    private WeightChart weightChart;

    public WeekReportItem(View itemView) {
        super(itemView);
    }

    /**
     * The fields are filled through WeekReportItem$WeekReportHolder_ViewBinding, which assigns
     * them directly, so they cannot be private or final.
     */
    static class WeekReportHolder extends RecyclerView.ViewHolder {
        /**
         * 第一行的标题区域
         */
        @BindView(R.id.id_title_left_icon)
        public ImageView idTitleLeftIcon;
        @BindView(R.id.id_title_tv)
        TextView idTitleTv;
        @BindView(R.id.id_title_right_icon)
        ImageView idTitleRightIcon;
        @BindView(R.id.id_title_right_tv)
        TextView idTitleRightTv;
        @BindView(R.id.id_title_bottom_line)
        View idTitleBottomLine;

        /**
         * 周趋势的控件
         */
        @BindView(R.id.week_report_bg_iv)
        ImageDraweeView weekReportBgIv;
        @BindView(R.id.detail_tv)
        TextView detailTv;
        @BindView(R.id.not_week_report_layout)
        LinearLayout notWeekReportLayout;
        @BindView(R.id.weight_status_iv)
        ImageDraweeView weightStatusIv;
        @BindView(R.id.weight_status_tv)
        TextView weightStatusTv;
        @BindView(R.id.weight_day_tv)
        TextView mWeightDays;              //称量天数
        @BindView(R.id.weight_day_left)
        TextView weightDaysLefttv;          //称量天数还剩

        @BindView(R.id.progress_bg_view)    //背景那根线
                ImageDraweeView progressBgView;
        @BindView(R.id.progress_view)       //多少天的进度占位
                ImageDraweeView progressView;
        @BindView(R.id.progress_star_5)
        ImageDraweeView progressStar5;
        @BindView(R.id.progress_star_5_light)
        ImageDraweeView progressStar5Light;

        @BindView(R.id.progress_star_7)
        ImageDraweeView progressStar7;
        @BindView(R.id.progress_star_7_light)
        ImageDraweeView progressStar7Light;

        @BindView(R.id.week_report_info_layout)
        LinearLayout weekReportInfoLayout;

        @BindView(R.id.title_new_tv)
        TextView titleNewTv;

        @BindView(R.id.weight_tip_tv)
        AlignBottomTextView weightTipTv;

        @BindView(R.id.week_report_item_title_layout)
        RelativeLayout itemTitleLayout;

        public WeekReportHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before the holder is returned. A
            // layout missing any bound id throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().b(this)) {
            EventBus.getDefault().c(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // a runs only when b returns false, the inverse of the guard in onDestroy. Both guards
        // should change together.
        if (!EventBus.getDefault().b(this)) {
            EventBus.getDefault().a(this);
        }

        // Reset so the first week-status result for this new holder is drawn, even if its count
        // equals one drawn into an earlier holder.
        lastWeightDays = -1;

        context = parent.getContext();
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // turned into layout parameters here.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        holder = new WeekReportHolder(view);
        // Unchecked cast: getData() must return a MeasureItemModel or null, or this throws
        // ClassCastException.
        model = (MeasureItemModel) getData();
        bindViews();
        return holder;
    }

    /**
     * Sets everything that does not depend on report data, then hands off to refreshReport for the
     * data-driven parts.
     */
    private void bindViews() {
        if (model != null) {
            // A null or empty title keeps whatever text the layout already shows; the same holds
            // for the right-hand text.
            if (StringUtil.isNotEmpty(model.getTitle())) {
                holder.idTitleTv.setText(model.getTitle());
            }
            if (StringUtil.isNotEmpty(model.getRightText())) {
                holder.idTitleRightTv.setText(model.getRightText());
            }
        }

        holder.idTitleLeftIcon.setImageResource(ResIdMapper.getDrawableId(301));
        // 55f / 16 is float division, about 3.44; with integer division the ratio would be 3.
        holder.weekReportBgIv.setAspectRatio(55f / 16);
        holder.weekReportBgIv.setImageRes(ResIdMapper.getDrawableId(211));

        // The title text, the title icon and the whole title row all lead to the same branch in
        // onClick.
        holder.idTitleRightTv.setOnClickListener(this);
        holder.idTitleRightIcon.setOnClickListener(this);

        holder.itemTitleLayout.setOnClickListener(this);

        holder.progressStar5.setImageRes(ResIdMapper.getDrawableId(209));
        holder.progressStar7.setImageRes(ResIdMapper.getDrawableId(209));
        holder.progressStar5Light.setImageRes(ResIdMapper.getDrawableId(210));
        holder.progressStar7Light.setImageRes(ResIdMapper.getDrawableId(210));
        holder.mWeightDays.setTextColor(context.getResources().getColor(ResIdMapper.getColorId(212)));

        holder.detailTv.setBackgroundResource(ResIdMapper.getDrawableId(504));

        // The current user's getExitDevice() picks the day-count label: 0 selects the records
        // wording, and any other value selects the plain one.
        if (UserManager.getInstance().getUserBase().getExitDevice() == 0) {
            holder.weightDaysLefttv.setText(context.getString(R.string.week_report_days_left_records));
        } else {
            holder.weightDaysLefttv.setText(context.getString(R.string.week_report_days_left));
        }

        refreshReport();
    }

    /**
     * Called again from events and clicks. It returns early until a holder exists, and each call
     * re-fetches reports and status from scratch.
     */
    private void refreshReport() {
        if (holder == null || holder.notWeekReportLayout == null) {
            return;
        }

        Context context = holder.itemView.getContext();

        // Runs on every refresh, so alert requests or cancels follow each redraw too.
        checkWeightDays();

        // Until the intro has been viewed, the card shows only the placeholder layout from the
        // else branch.
        if (WeekReportPrefs.hasViewedIntro()) {
            new WeekReportRepository().getWeekReports(context).subscribe(new DisposableObserver<List<WeekReportTable>>() {
                @Override
                public void onNext(List<WeekReportTable> weekReports) {
                    // Builds last week's Monday as a date number and compares it with the first
                    // report's start date. The badge shows only when the two match and that week
                    // is not marked read; it is made visible only here and hidden only in onClick.
                    Calendar weekStartCalendar = getWeekStartCalendar();
                    weekStartCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                    int startDateOfWeek = DateUtil.getDateNum(weekStartCalendar.getTime());
                    if (weekReports != null && weekReports.size() > 0
                            && startDateOfWeek == weekReports.get(0).getStartDateOfWeek()
                            && holder != null && holder.titleNewTv != null
                            && !WeekReportPrefs.isReportRead(startDateOfWeek)) {
                        holder.titleNewTv.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Throwable t) {
                }

                @Override
                public void onComplete() {
                }
            });

            // These visibility and listener changes apply at once, without waiting for either
            // async result.
            holder.notWeekReportLayout.setVisibility(View.GONE);
            holder.weekReportInfoLayout.setVisibility(View.VISIBLE);
            holder.weekReportInfoLayout.setOnClickListener(this);

            holder.mWeightDays.setTypeface(TypefaceUtils.getNumberTypeface(itemView.getContext()));
            holder.progressBgView.setImageRes(ResIdMapper.getDrawableId(201));
            holder.progressBgView.setAspectRatio(22);

            // A second, independent status query on the shared repository. Its callback owns all
            // of the day-count visuals.
            reportRepository.getWeekStatus(itemView.getContext(), new ResultCallback<WeekReportRepository.WeekReportStatus>() {
                @Override
                public void onResult(WeekReportRepository.WeekReportStatus weekReportStatus) {
                    int weightDays = weekReportStatus.weightDays;
                    // An unchanged count skips the whole block below, including the weighed-status
                    // icon and text.
                    if (lastWeightDays == weightDays || holder == null || holder.notWeekReportLayout == null) {
                        return;
                    }
                    lastWeightDays = weightDays;

                    holder.progressView.setAspectRatio(22f);

                    // Everything starts hidden and is shown again as needed, so a count lower than
                    // last time clears stars drawn earlier.
                    holder.progressStar5.setVisibility(View.GONE);
                    holder.progressStar5Light.setVisibility(View.GONE);
                    holder.progressStar7.setVisibility(View.GONE);
                    holder.progressStar7Light.setVisibility(View.GONE);
                    holder.progressView.setVisibility(View.GONE);

                    boolean weightEnough = weightDays >= 5; //是否达到5天及以上

                    if (weightEnough) {
                        //满足5天以上
                        holder.mWeightDays.setTextColor(ColorUtil.getColor(ResIdMapper.getColorId(220)));
                    } else {
                        holder.mWeightDays.setTextColor(ColorUtil.getColor(ResIdMapper.getColorId(221)));
                    }
                    holder.mWeightDays.setText(weightDays + "");

                    // Counts 1 to 7 each pick a progress image. A count of 0, a negative count or
                    // one above 7 leaves resId at 0, so the fill stays hidden.
                    int resId = 0;
                    switch (weightDays) {
                        case 1:
                            resId = ResIdMapper.getDrawableId(202);
                            break;
                        case 2:
                            resId = ResIdMapper.getDrawableId(203);
                            break;
                        case 3:
                            resId = ResIdMapper.getDrawableId(204);
                            break;
                        case 4:
                            resId = ResIdMapper.getDrawableId(205);
                            break;
                        case 5:
                            resId = ResIdMapper.getDrawableId(206);
                            break;
                        case 6:
                            resId = ResIdMapper.getDrawableId(207);
                            break;
                        case 7:
                            resId = ResIdMapper.getDrawableId(208);
                            break;
                    }

                    if (resId != 0) {
                        holder.progressView.setVisibility(View.VISIBLE);
                        holder.progressView.setImageRes(resId);
                    }

                    // Later thresholds overwrite earlier tips. For example, 6 days gives desc4
                    // with only the 5-day star pair shown, 7 days gives desc5 with both pairs, and
                    // below 5 days the weekday chooses desc1 on Monday or desc2 otherwise.
                    String weightTip;
                    int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                    if (dayOfWeek == Calendar.MONDAY) {
                        weightTip = ColorUtil.getString(R.string.week_report_days_desc1);
                    } else {
                        weightTip = ColorUtil.getString(R.string.week_report_days_desc2);
                    }

                    // Splits the screen width minus 30dp into seven day slots. For example, at
                    // density 3 on a 1080px screen, (1080 - 90) / 7 ≈ 141.4px per day.
                    float dayWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(30f)) / 7f;

                    if (weightDays >= 5) {
                        weightTip = ColorUtil.getString(R.string.week_report_days_desc3);
                        holder.progressStar5.setVisibility(View.VISIBLE);
                        holder.progressStar5Light.setVisibility(View.VISIBLE);

                        // Centres a 42dp span in the fifth slot (index 4). With the numbers above,
                        // (141.4 - 126) / 2 + 4 × 141.4 ≈ 573.4px.
                        float star5X = (dayWidth - DensityUtils.dp2px(42f)) / 2 + 4 * dayWidth;
                        holder.progressStar5.setX(star5X);
                        holder.progressStar5Light.setX(star5X);
                    }
                    if (weightDays >= 6) {
                        weightTip = ColorUtil.getString(R.string.week_report_days_desc4);
                    }
                    if (weightDays >= 7) {
                        holder.progressStar7.setVisibility(View.VISIBLE);
                        holder.progressStar7Light.setVisibility(View.VISIBLE);
                        weightTip = ColorUtil.getString(R.string.week_report_days_desc5);
                        float star7X = (dayWidth - DensityUtils.dp2px(42f)) / 2 + 6 * dayWidth;
                        // Truncated to whole pixels, so 7.7 + 6 × 141.4 ≈ 856.3 becomes 856. The
                        // 5-day position keeps its fraction.
                        star7X = (int) star7X;
                        holder.progressStar7.setX(star7X);
                        holder.progressStar7Light.setX(star7X);
                    }

                    SpannableString sp = new SpannableString(weightTip);

                    // Styles the first '5' and the first '7' in the tip with a larger, coloured
                    // highlight typeface. A match at index 0, or no match (-1), is left unstyled.
                    int primaryDayIndex = weightTip.indexOf("5");
                    int thresholdDayIndex = weightTip.indexOf("7");
                    if (primaryDayIndex > 0) {
                        StyledSpan primarySpan = new StyledSpan();
                        primarySpan.setTypeface(TypefaceUtils.getHighlightTypeface(WeekReportItem.this.context));
                        primarySpan.setTextSize(DensityUtils.dp2px(16f));
                        primarySpan.setTextColor(ColorUtil.getColor(ResIdMapper.getColorId(213)));
                        sp.setSpan(primarySpan, primaryDayIndex, primaryDayIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (thresholdDayIndex > 0) {
                        StyledSpan thresholdSpan = new StyledSpan();
                        thresholdSpan.setTypeface(TypefaceUtils.getHighlightTypeface(WeekReportItem.this.context));
                        thresholdSpan.setTextSize(DensityUtils.dp2px(16f));
                        thresholdSpan.setTextColor(ColorUtil.getColor(ResIdMapper.getColorId(213)));
                        sp.setSpan(thresholdSpan, thresholdDayIndex, thresholdDayIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (holder.weightTipTv != null) {
                        holder.weightTipTv.setText(sp);
                    }


                    // There are three states: at least 5 days and weighed this week, weighed with
                    // fewer than 5 days, or not weighed. Each has its own icon, and the first two
                    // share the same text.
                    if (weightEnough && weekReportStatus.weighed) {
                        //达标，且当周称量
                        holder.weightStatusIv.setImageRes(ResIdMapper.getDrawableId(217));
                        holder.weightStatusTv.setText(R.string.week_report_weighed);
                    } else if (weekReportStatus.weighed) {
                        //未达标，但当周称量
                        holder.weightStatusIv.setImageRes(ResIdMapper.getDrawableId(218));
                        holder.weightStatusTv.setText(R.string.week_report_weighed);
                    } else {
                        //未称量
                        holder.weightStatusIv.setImageRes(ResIdMapper.getDrawableId(219));
                        holder.weightStatusTv.setText(R.string.week_report_notweight);
                    }
                }
            });

        } else {
            // Placeholder state: detailTv is the only click target here. Its branch in onClick
            // marks the intro viewed, so the next refresh takes the branch above.
            holder.notWeekReportLayout.setVisibility(View.VISIBLE);
            holder.weekReportInfoLayout.setVisibility(View.GONE);
            holder.detailTv.setOnClickListener(this);
        }
    }

    /**
     * Keeps the event's chart for requestWeekReportAlert. It then waits one second and runs
     * refreshReport and handleWeightChange on the main thread, where view updates are allowed.
     */
    @Subscribe
    public void onWeightChangeEvent(final WeightChangeEvent event) {
        weightChart = event.getWeightChart();
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                refreshReport();
                handleWeightChange(event);
            }
        });
    }

    /**
     * Same name as the handler above but takes a DataSyncEvent; EventBus chooses the handler by
     * parameter type. This one refreshes at once, with no delay and no weight-alert handling.
     */
    @Subscribe
    public void onWeightChangeEvent(DataSyncEvent event) {
        refreshReport();
    }

    @Override
    public void onClick(View view) {
        // The info area, the title row, the title text and the title icon share one path.
        // detail_tv opens the intro page directly.
        switch (view.getId()) {
            case R.id.week_report_info_layout:
            case R.id.week_report_item_title_layout:
            case R.id.id_title_right_tv:
            case R.id.id_title_right_icon:
                new WeekReportRepository().getWeekReports(view.getContext()).subscribe(new DisposableObserver<List<WeekReportTable>>() {
                    @Override
                    public void onNext(List<WeekReportTable> weekReportTables) {
                        // Opens the history only when at least one report exists and the intro was
                        // viewed; otherwise it opens the intro web page.
                        if (weekReportTables.size() > 0 && WeekReportPrefs.hasViewedIntro()) {
                            Calendar calendar = getWeekStartCalendar();
                            calendar.add(Calendar.WEEK_OF_YEAR, -1);
                            int dateOfWeek = DateUtil.getDateNum(calendar.getTime());
                            // Alert 6 is cancelled only while last week's report is still unread.
                            // setReportRead then runs on every such click.
                            if (!WeekReportPrefs.isReportRead(dateOfWeek)) {
                                Logger.debug(TAG, "Week Report Click, cancel the alert");
                                AlertManager.cancelAlert(context, 6);
                            }
                            WeekReportPrefs.setReportRead(dateOfWeek);
                            WeekReportHistoryActivity.goActivity(context);
                            holder.titleNewTv.setVisibility(View.GONE);
                        } else {
                            WeekReportWebActivity.toActivity(context, "https://www.weighing.example/others/weekly-report/");
                        }
                        // Runs on both branches, so after any click on these views the next
                        // refresh shows the info layout.
                        WeekReportPrefs.markIntroViewed();
                        refreshReport();
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

                // A failure in trackEvent is caught and printed so it does not end the click
                // handling. The report query above has already been started by this point.
                try {
                    trackEvent("home_weekly_click");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.detail_tv:
                WeekReportWebActivity.toActivity(context, "https://www.weighing.example/others/weekly-report/");
                WeekReportPrefs.markIntroViewed();
                refreshReport();
                break;
        }
    }

    /**
     * Returns Monday of the current week at the current time of day. The week follows the default
     * locale's first day: where weeks start on Sunday, setting MONDAY on a Sunday lands on
     * tomorrow, so the later-than-now check moves it back seven days. Callers subtract one more
     * week to get last week's Monday.
     */
    public Calendar getWeekStartCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
            calendar.add(Calendar.WEEK_OF_YEAR, -1);
        }
        return calendar;
    }

    /**
     * Asks WeekReportApi for an alert only when a chart is known, passing its BMI. A reply with
     * both remainTime and remainMsg cancels alert 6 and stores the message, even if the time has
     * passed. Only a future remainTime schedules a new alert; it is treated as seconds, because it
     * is multiplied by 1000 before being compared with the millisecond clock.
     */
    private void requestWeekReportAlert(final int weightDays) {
        UserBase userBase = UserManager.getInstance().getUserBase();
        if (weightChart != null) {
            new WeekReportApi().getWeekReportAlertInfo(weightDays, userBase, weightChart.getBmi()).subscribe(new DisposableObserver<JSONObject>() {
                @Override
                public void onNext(JSONObject jsonObject) {
                    Logger.debug("taylor", "getWeekReportAlertInfo : " + jsonObject);
                    if (jsonObject != null
                            && jsonObject.containsKey("remainTime")
                            && jsonObject.containsKey("remainMsg")) {
                        Logger.debug(TAG, "remainTime : " + jsonObject.getLong("remainTime"));
                        Logger.debug(TAG, "remainMsg : " + jsonObject.getString("remainMsg"));

                        AlertManager.cancelAlert(context, 6);
                        AlertPrefs.saveWeekReportAlertMsg(jsonObject.getString("remainMsg"));

                        long remainTime = jsonObject.getLong("remainTime");
                        long nowTime = System.currentTimeMillis();
                        if (nowTime < remainTime * 1000) {
                            AlertManager.setAlert(context, remainTime, EnumAlertType.ALERT_WEEK_REPORT.getName());
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    Logger.debug(TAG, "getWeekReportAlertInfo onError : " + t.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Assuming DateUtil gives today's start in seconds, the window runs from half an hour after
     * midnight to 21 hours later, 00:30 to 21:30 with both ends excluded. At 08:00 (28800 s) alert
     * 6 is cancelled; at 22:00 (79200 s) it is left alone.
     */
    void scheduleAlertIfNeeded() {
        long nowTime = System.currentTimeMillis() / 1000;  //时间戳秒
        long morningTime = DateUtil.toSeconds(DateUtil.getStartOfDay(DateUtil.now())) + 3600 / 2;
        long eveningTime = morningTime + 3600 * 21;
        if (nowTime > morningTime && nowTime < eveningTime) {
            AlertManager.cancelAlert(context, 6);
        }
    }

    /**
     * Makes alert decisions from this week's count. Exactly 5 days requests the report alert,
     * while 6 or 7 days do nothing. Fewer than 5 days cancels alert 6, unless getWeekDay returns 1
     * for today.
     */
    private void checkWeightDays() {

        reportRepository.getWeekStatus(itemView.getContext(), new ResultCallback<WeekReportRepository.WeekReportStatus>() {
            @Override
            public void onResult(final WeekReportRepository.WeekReportStatus weekReportStatus) {
                final int weightDays = weekReportStatus.weightDays;
                if (weightDays >= 5) {
                    //大于等于5天
                    if (weightDays == 5) {
                        requestWeekReportAlert(weightDays);
                    }
                } else {
                    //小于5天
                    if (DateUtil.getWeekDay(DateUtil.now()) != 1) {
                        AlertManager.cancelAlert(context, 6);
                    }
                }
            }
        });
    }

    /**
     * 处理每周曲线变化提醒
     */
    private void handleWeightChange(final WeightChangeEvent event) {
        // Uses context, so a view holder must already exist. It continues only when 2 to 5 days
        // are weighed, the event is neither manual nor added, the event carries a chart, and that
        // chart was created today; it then looks up today's WeightInfo rows for the current user.
        new WeekReportRepository().getWeekStatus(context, new ResultCallback<WeekReportRepository.WeekReportStatus>() {
            @Override
            public void onResult(final WeekReportRepository.WeekReportStatus weekReportStatus) {
                final int weightDays = weekReportStatus.weightDays;
                if (weightDays >= 2 && weightDays <= 5) {
                    Logger.debug(TAG, "handWeekReportWeightAlert weightDays >= 2 " + "and weightDays <= 5");
                } else {
                    return;
                }

                if (event.isManual() || event.isAdded()) {
                    //手动 和 添加的记录 ，不处理
                    return;
                }

                WeightChart weightChart = event.getWeightChart();
                if (weightChart == null) {
                    Logger.debug(TAG, "weightchart null");
                    return;
                }

                if (DateUtil.getDateNum(weightChart.getCreateTime()) != DateUtil.getDateNum(new Date())) {
                    //称量时间不是今天的
                    Logger.debug(TAG, "not today");
                    return;
                }

                // Constructed with 10 and with the user id and today's date number as arguments.
                // The result is cast to List<WeightInfo> without a check.
                DataQueryTask task = new DataQueryTask(context,
                        10,
                        new Object[]{UserManager.getInstance().getUserId(), DateUtil.getDateNum(new Date())});
                task.asyncQueryAll(WeightInfo.class, new QueryCallback() {
                    @Override
                    public void onResult(Object queryResult) {
                        List<WeightInfo> weightInfoList = (List<WeightInfo>) queryResult;
                        // Zero rows today, or a null result, triggers the request, and so does
                        // exactly one. With two or more rows today, no request is made.
                        if (weightInfoList == null || weightInfoList.size() <= 1) {
                            Logger.debug(TAG, "list null or size <= 1");
                            requestWeightAlert(weightDays, weightChart);
                        }
                    }
                });
            }
        });
    }

    /**
     * 称量提醒
     */
    private void requestWeightAlert(int weightDays, WeightChart weightChart) {
        // For example, a chart whose creation day gives getWeekDay 3 sends left = 4, together with
        // its creation time in seconds. A reply with remainTime and remainMsg cancels alert 4 and
        // stores the message; only a remainTime, in seconds, that is still in the future sets the
        // new alert.
        if (weightChart != null) {

            Logger.debug(TAG, "getWeekWeightAlertInfo weightChart : "
                    + weightChart.toString());

            long time = weightChart.getCreateTime().getTime() / 1000;
            int left = 7 - DateUtil.getWeekDay(weightChart.getCreateTime());
            new WeekReportApi().getWeekWeightAlertInfo(time, left, weightDays, UserManager.getInstance().getUserBase(), weightChart.getBmi())
                    .subscribe(new DisposableObserver<JSONObject>() {
                        @Override
                        public void onNext(JSONObject jsonObject) {
                            if (jsonObject != null) {
                                Logger.debug(TAG, "getWeekWeightAlertInfo jsonObject : "
                                        + jsonObject);
                                if (jsonObject.containsKey("remainTime")
                                        && jsonObject.containsKey("remainMsg")) {
                                    Logger.debug(TAG, "getWeekWeightAlertInfo remainTime : "
                                            + jsonObject.getLong("remainTime"));
                                    Logger.debug(TAG, "getWeekWeightAlertInfo remainMsg : "
                                            + jsonObject.getString("remainMsg"));

                                    AlertManager.cancelAlert(context, 4);
                                    AlertPrefs.saveWeekWeightAlertMsg(jsonObject.getString("remainMsg"));

                                    long remainTime = jsonObject.getLong("remainTime");
                                    long nowTime = System.currentTimeMillis();
                                    if (nowTime < remainTime * 1000) {
                                        AlertManager.setAlert(context, remainTime,
                                                EnumAlertType.ALERT_WEEK_WEIGHT.getName());
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            Logger.debug(TAG, "getWeekWeightAlertInfo onError : " + t.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public int getItemType() {
        return 108;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Inflated in onCreateViewHolder. The layout must contain every id that WeekReportHolder
     * binds, or binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_week_report;
    }

}
