/*
 * Drives a home-screen card that shows the user's weight target, a weekly weight trend chart and a
 * week-report entry, and schedules week-report and week-weight alarms. onCreateHolder builds the
 * TargetCardHolder, registers the card for EventBus, account, scale and AppManager callbacks,
 * loads the latest target from the database, and subscribes dataObserver to dataSource. A
 * subscription runs loadChartData on an IO thread; its async query caches weightChartList and
 * posts ReloadRunnable, which calls buildTrendData, which calls dataObserver.onComplete, which
 * posts updateTrendView to push the weekly list into the chart. Weigh-ins, user changes and target
 * events re-run reloadTargetData and resubscribe. onUnbind undoes the registrations and nulls
 * dataSource and dataObserver, so callbacks arriving after unbind skip the chart refresh.
 */
package app.logic.weighttrend;

import io.reactivex.Observable;

import account.AccountModule;
import account.AccountModuleKt;
import account.AccountChangeNotifier;
import account.UserChangeListener;
import appevent.AppEvents;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.AppManager;
import app.date.DateUtils2;
import app.device2.BindEvents;
import app.home.cards.MeasureSnapshot;
import app.list.holder.ExposureViewHolder;
import app.locator.Wrappers;
import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.scale.config.ScaleModels;
import app.scale.service.ScaleManager;
import app.scale.service.UserServiceKt;
import app.scale.service.WeightListener;
import app.share.ShareHolders;
import app.storage.AlertFacade;
import app.storage.UserDataFacade;
import app.util2.ClickInterceptListener;
import app.util7.AlertAlarmHelper;
import app.util7.DataObserverBase;
import app.util7.DisplayUtils;
import app.util7.FontCache;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

import analytics2.SensorsTracker;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.common.EnumAlertType;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.ResultCallback2;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.haoqing.scale.export.WeightType;
import com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportHistoryActivity;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportModel;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRepository;
import com.fenvatia.haoqing.ui.activity.zalvadex.line.NewZalvaDexLineActivity;
import com.fenvatia.haoqing.ui.view.StyledReplacementSpan;
import com.fenvatia.haoqing.ui.view.trend.WeightTrendChartBean;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumDateFormatter;

import common.Containers;

import galtelin.ScaleDeviceInfoProvider;

import prefs.WeekReportPreferences2;

import data.page.PageData;

import schedulers.RxSchedulers;

import com.fenvatia.haoqing.common.eventbus.EventBusEvents;

import target.NewTargetClearHistoryEvent;
import target.NewTargetHistoryClearEvent;

import events.AppEventTypes;

import com.fenvatia.haoqing.ui.ActivityStack;

import weekreport.WeekReportAlertRepository;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页目标卡片相关逻辑
 *
 */
public class VelroNoItem extends ExposureViewHolder
        implements WeightListener , UserChangeListener , AppManager.Listener {
    /**
     * Set from the parent in onCreateHolder and null before that; the database managers and alarm
     * calls all use it.
     */
    private Context context = null;
    /**
     * Snapshot of the current user taken by loadChartData; resetUser compares incoming users
     * against it, and it stays null until the first chart load runs.
     */
    private UserBase user;
    /**
     * Index 0 of the two-row chart query in initTargetUi; the history-clear handlers reset it to
     * null.
     */
    private WeightChart lastChart = null;
    /**
     * Index 1 of that query, set only when two rows come back.
     */
    private WeightChart secondLastChart = null;
    /**
     * Weekly trend built by buildTrendData and pushed to the chart by updateTrendView; null until
     * the first build.
     */
    private List<WeightTrendChartBean> trendChartList;
    /**
     * Package-private so ReloadRunnable can hand it back to buildTrendData; it holds the rows of
     * the last successful chart query and keeps its old value when a query returns null.
     */
    List<WeightChart> weightChartList;
    /**
     * Passed to MeasureSnapshot in initTargetUi and reset to false in onCreateHolder.
     */
    private boolean loaded = false;
    private LayoutInflater inflater;
    private PageData activity = null;
    private NewTargetBean newTarget;
    /**
     * Built in initTargetUi; the history-clear and status-refresh handlers call it without a null
     * check, so they depend on initTargetUi having run at least once.
     */
    private MeasureSnapshot chartAdapter = null;
    /**
     * Cold Observable, so each subscribe starts a new loadChartData query. It is built once and
     * kept across onCreateHolder calls until onUnbind nulls it.
     */
    private Observable<Boolean> dataSource = null;
    /**
     * buildTrendData and loadChartData call its onComplete directly; that call is what makes the
     * chart repaint.
     */
    private DataObserver dataObserver = null;
    /**
     * Null until onCreateHolder inflates the layout, which is why most UI methods check it first.
     */
    private TargetCardHolder viewHolder;
    /**
     * Compared in resetUser to detect a unit change; it stays 3 until loadChartData reads the
     * user's unit.
     */
    private int unit = 3;
    /**
     * -1 means no count yet, so the first count received always differs from it and the text gets
     * built; onCreateHolder resets it.
     */
    private int weekDays = -1;//周报打卡天数
    private WeekReportPreferences2 weekReportManager;
    private final WeekReportModel weekReportHelper = new WeekReportModel();
    private final WeekReportAlertRepository alertHelper = new WeekReportAlertRepository();
    /**
     * Types requested by updateDayState before the holder exists. Only the type is kept, and
     * restorePendingAlerts replays each one as visible.
     */
    private final HashSet<Integer> pendingPositions = new HashSet<>();

    public VelroNoItem(View itemView) {
        super(itemView);
    }

    /**
     * 是否未登录
     */
    public static boolean isNotLogin() {
        // A stored uid of 0 counts as not logged in.
        return UserInfoUtil.getInstance().getStoredUId()==0;
    }

    /**
     * Returns this week's Monday at the current time of day. Setting DAY_OF_WEEK follows the
     * default locale's week layout, so where the week starts on Sunday, calling this on a Sunday
     * first lands on the next day.
     */
    private static Calendar getWeekStartCalendar() {
        Calendar calendar = Calendar.getInstance();

        // 设置为本周的星期一
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        // In that Sunday case the Monday is in the future, so it moves back one week. On a Monday
        // the time equals the instance's creation time, which is not later than now, so no shift
        // happens.
        if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
            // 星期一还没到，往前推一个星期
            calendar.add(Calendar.WEEK_OF_MONTH, -1);
        }

        return calendar;
    }

    @Override
    public void onExposureChanged(boolean visible) {
        super.onExposureChanged(visible);
        setTrendVisible(visible);
        refreshWeekReportView();
    }

    @Override
    public void onChanged(boolean isDataLoaded) {
        FileLogger.debug("nolan"," WeightTragetItem loadedDataFromCloud = " );
        if (dataSource != null && dataObserver != null) {
            dataSource.subscribe(dataObserver);
        }
    }

    /**
     * Called on the main thread from ReloadRunnable, resetUser and onNewTargetStatusRefreshvent.
     * WeightTrendDataHandler turns the raw charts into weekly points. After unbind the list is
     * still rebuilt, but no repaint is requested.
     */
    void buildTrendData(List<WeightChart> list) {
        WeightTrendDataHandler handler = new WeightTrendDataHandler()  ;
        trendChartList = handler.buildWeekTrendList(list);

        if (dataSource != null) {
            if (dataObserver != null) {
                dataObserver.onComplete();
            }
        }
    }

    /**
     * Synchronous query for the newest target of the stored uid, then initTargetUi applies it;
     * reloadTargetData routes every target refresh through here.
     */
    private void loadTargetFromDb() {
        NewTargetDBManager newTargetDBManager = NewTargetDBManager.forUser(context,
                UserInfoUtil.getInstance().getStoredUId());
        newTarget = newTargetDBManager.queryLast(NewTargetBean.class);
        initTargetUi();
    }

    /**
     * 周报提醒
     */
    private void queryWeekReportAlert(int days) {
        // The local user shadows the field. latestChart is set only by onWeightChangeEvent, so
        // before any weigh-in event no request is made.
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        WeightChart chart = latestChart;
        if (chart != null) {
            alertHelper.getWeekReportAlert2(days, user, chart.getBmi())
                    .subscribe(new io.reactivex.observers.DisposableObserver<JSONObject>() {
                        @Override
                        public void onNext(JSONObject remindData) {
                            FileLogger.debug("perrin", "getWeekReportAlertInfo : " + remindData);
                            // Both keys are required; a reply missing either one leaves the
                            // existing alarm untouched.
                            if (remindData != null && remindData.containsKey("remainTime") && remindData.containsKey("remainMsg")) {
                                FileLogger.debug("TAG", "remainTime : " + remindData.getLong("remainTime"));
                                FileLogger.debug("TAG", "remainMsg : " + remindData.getString("remainMsg"));
                                // Alarm 6 is cancelled before any reschedule, so only one
                                // week-report alarm stays pending; showWeekReportHint and
                                // onWeekReportClick cancel the same id.
                                AlertAlarmHelper.cancelAlarm(context, 6);
                                AlertFacade.setAlertSound(remindData.getString("remainMsg"));
                                long remainTime = remindData.getLong("remainTime");
                                // remainTime is in seconds and is scaled to milliseconds only for
                                // this comparison; for example, 1000 seconds becomes 1000000 ms.
                                // scheduleAlertAtTime receives the unscaled seconds value.
                                if (System.currentTimeMillis() < remainTime * 1000) {//提醒时间还没到才设置提醒
                                    AlertAlarmHelper.scheduleAlertAtTime(context, remainTime, EnumAlertType.ALERT_WEEK_REPORT.getName());
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            FileLogger.debug("TAG", "getWeekReportAlertInfo onError : " + e.getMessage());
                        }
                    });

        }
    }

    /**
     * 周体重提醒
     */
    private void queryWeightAlert(int days , WeightChart  weightChart ) {
        if (weightChart != null) {
            FileLogger.debug("TAG", "getWeekWeightAlertInfo weightChart : " + weightChart);
            UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();
            // Days left in the week after the weigh-in. showWeekReportHint treats 1 as Monday, so
            // a Monday weigh-in gives 6 and a weekday value of 7 gives 0.
            int n = 7 - DateUtils2.getWeekdayIso(weightChart.getCreateTime());
            // The creation time is converted from milliseconds to seconds for the request.
            alertHelper.getWeekReportWeightAlert2(weightChart.getCreateTime().getTime() / 1000, n, days, currentUser, weightChart.getBmi())
                    .subscribe(new io.reactivex.observers.DisposableObserver<JSONObject>() {
                        @Override
                        public void onNext(JSONObject remindData) {
                            if (remindData != null) {
                                FileLogger.debug("TAG", "getWeekWeightAlertInfo jsonObject : " + remindData);
                                if (remindData.containsKey("remainTime") && remindData.containsKey("remainMsg")) {
                                    FileLogger.debug("TAG", "getWeekWeightAlertInfo remainTime : " + remindData.getLong("remainTime"));
                                    FileLogger.debug("TAG", "getWeekWeightAlertInfo remainMsg : " + remindData.getString("remainMsg"));
                                    // Alarm 4 is the week-weight counterpart of alarm 6 and is
                                    // cancelled before any reschedule for the same reason.
                                    AlertAlarmHelper.cancelAlarm(context, 4);
                                    AlertFacade.setWeekAlertDesc(remindData.getString("remainMsg"));
                                    long remainTime = remindData.getLong("remainTime");
                                    if (System.currentTimeMillis() < remainTime * 1000) {//提醒时间还没到才设置提醒
                                        AlertAlarmHelper.scheduleAlertAtTime(context, remainTime, EnumAlertType.ALERT_WEEK_WEIGHT.getName());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            FileLogger.debug("TAG", "getWeekWeightAlertInfo onError : " + e.getMessage());
                        }
                    });

        }
    }

    /**
     * 显示周报提示
     */
    private void showWeekReportHint() {
        // Counts this week's weigh-in days asynchronously. Exactly 5 days asks for the week-report
        // alarm, 6 or more does nothing, and fewer than 5 cancels alarm 6.
        weekReportHelper.queryWeekWeightCount(itemView.getContext(), new app.util7.ResultCallback2<WeekReportModel.WeekListState>() {
            @Override
            public void onResult(WeekReportModel.WeekListState data) {
                int days = data.size;
                if (days >= 5) {
                    // Only the transition day is queried; for example, a count of 6 falls in this
                    // branch but asks for nothing.
                    if (days==5) {
                        queryWeekReportAlert(days);
                    }
                } else {
                    if (DateUtils2.getWeekdayIso(DateUtils2.now()) != 1) {//周一当天不取消提醒
                        AlertAlarmHelper.cancelAlarm(context, 6);
                    }
                }
            }
        });
    }

    /**
     * 称重后根据本周称重天数处理周体重提醒
     */
    private void handleWeightChangeInner(ScaleModels.ChartDisplayState event) {
        // Gates the week-weight alarm through several checks, each of which can stop the chain:
        // the week count must be 2 to 5, the event must be a new record rather than an edit or
        // refresh, and the chart must be dated today. The request only goes out when today's
        // stored weigh-ins number at most one.
        WeekReportModel handler = weekReportHelper;
        handler.queryWeekWeightCount(context, new app.util7.ResultCallback2<WeekReportModel.WeekListState>() {
            @Override
            public void onResult(WeekReportModel.WeekListState data) {
                int days = data.size;
                // A count of 1, or of 6 or more, ends here without touching alarm 4.
                if (days < 2 || days > 5) {
                    return;
                }
                FileLogger.debug("TAG", "handWeekReportWeightAlert weightDays >= 2 and weightDays <= 5");
                // Edited records and refresh events reuse existing data, so they never reschedule
                // the alarm.
                if (event.isChangedRecord() || event.isRefresh()) {
                    return;
                }

                WeightChart weightChart = event.getWeightChart();
                if (weightChart == null) {
                    FileLogger.debug("TAG", "weightchart null");
                    return;
                }
                // Compared as date numbers, so the time of day does not matter.
                boolean isTodayIndex = (DateUtils2.getDateNum(weightChart.getCreateTime()) == DateUtils2.getDateNum(new Date()));
                // A weigh-in not dated today gets no alert.
                if (!isTodayIndex) {
                    FileLogger.debug("TAG", "not today");
                    return;
                }
                //查询今天的称重数据
                int userId = UserInfoUtil.getInstance().getStoredUId();
                // More than one record today means this is not the day's first weigh-in, so the
                // alarm is not requested again. A null list counts as a first weigh-in.
                new WeightInfoDBManager(context, 10, userId, DateUtils2.getDateNum(new Date())).asyncQueryAll(WeightInfo.class, new ResultCallback2() {

                    @Override
                    public void onResult(Object data) {
                        List<WeightInfo> list = (List) data;
                        if (list != null && list.size() > 1) {
                            return;
                        }
                        FileLogger.debug("TAG", "list null or size <= 1");
                        queryWeightAlert(days, weightChart);

                    }
                });
            }
        });
    }

    /**
     * Runs on the IO thread when dataSource is subscribed. The current user must be non-null
     * because its unit is read at once. The range runs from the date given by getSecondsOfDay(now)
     * seconds to today, and onWeightChangeEvent reuses it for its range check.
     */
    void loadChartData() {

        user = UserInfoUtil.getInstance().getCurrentUser();
        unit = user.getUnit();
        endDateNum = DateUtils2.formatAsInt(new Date(), EnumDateFormatter.DATE_NUM);
        startDateNum = DateUtils2.formatAsInt(new Date(DateUtils2.getSecondsOfDay(new Date()) * 1000L), EnumDateFormatter.DATE_NUM);
        //查询趋势图表
        WeightChartDBManager dbManager = new WeightChartDBManager(context, 18,
                UserInfoUtil.getInstance().getStoredUId(), startDateNum, endDateNum);
        // A null result completes the observer straight away, so the chart repaints with the trend
        // it already holds. Otherwise the list is cached and ReloadRunnable is posted, which moves
        // buildTrendData onto the main thread.
        dbManager.asyncQueryAll(WeightChart.class, (Object data) -> {
            if (data == null) {
                if (dataObserver != null) {
                    dataObserver.onComplete();
                }
                return;
            }

            weightChartList = (List<WeightChart>) data;
            ActivityStack.getInstance().post(new ReloadRunnable(VelroNoItem.this));
        });

    }

    public void updateTrendView() {
        // Without a holder nothing happens and trendOffset is left as it was. A null trend still
        // resets the offset but leaves the chart's data unchanged.
        if (viewHolder != null) {
            trendOffset = 0;
            if (trendChartList != null) {
                viewHolder.trendChart.setTrendData(trendChartList);
            }
        }
    }

    /**
     * The target type is stored through UserDataFacade.setWeekTargetType, or -1 when there is no target.
     */
    private void initTargetUi() {
        // Snapshot of the field so the rest of the method uses one target even if it is
        // reassigned.
        NewTargetBean target = newTarget;
        if (target == null) {
            UserDataFacade.setWeekTargetType(-1);
            FileLogger.logError("===========initTargetUi null");
        } else {
            UserDataFacade.setWeekTargetType(target.getTargetType());
            FileLogger.logError("===========initTargetUi recipe:" + target.getRecipeType() +
                    "======train:" + target.getTrainplanType() + "=======isFat:" + target.getIsFatRecommend());

        }
        // Asks for at most two charts for the stored uid. An empty or null result leaves lastChart
        // and secondLastChart at their earlier values.
        WeightChartDBManager manager = new WeightChartDBManager(context, 17,
                UserInfoUtil.getInstance().getStoredUId(), 2);
        // This local shadows the weightChartList field and does not touch the cached trend rows.
        List<WeightChart> weightChartList = manager.query(WeightChart.class);
        if (weightChartList != null && !weightChartList.isEmpty()) {
            lastChart = weightChartList.get(0);
            if (weightChartList.size() > 1) {
                secondLastChart = weightChartList.get(1);
            }
        }
        activity = (PageData) getData2();
        chartAdapter = new MeasureSnapshot(activity, lastChart,
                secondLastChart, target, loaded);
        // During onCreateHolder this runs after viewHolder is assigned, so the first bind happens
        // there; earlier calls only build the snapshot.
        if (viewHolder != null) {
            viewHolder.bindTarget(chartAdapter);
        }
    }

    public void onItemClick(View view) {
        // Reached through the ClickInterceptListener set in initViews, so visitor clicks can be
        // intercepted before they arrive here.
        switch (view.getId()) {
            case R.id.weight_trend_view:
            NewZalvaDexLineActivity.Companion.launch(context);
            SensorsTracker.getInstance().trackNamedEvent("BodyTrendBannerClick");
            break;
            case R.id.tv_week_report:
            case R.id.iv_week_report:
                onWeekReportClick();
            SensorsTracker.getInstance().trackNamedEvent("WeeklyButtenClick");
            break;
        }
    }

    @Override
    public int getViewType() {
        return 617;
    }

    private void restorePendingAlerts() {
        // Runs in onCreateHolder after the holder exists. The set is not cleared here, only in
        // onUnbind, so a later onCreateHolder replays the same types again.
        for (int key : pendingPositions) {
            if (viewHolder != null) {
                viewHolder.setVisibilityForType(key, true);
            }
        }
    }

    private void reloadTargetData() {
        loadTargetFromDb();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(AppEventTypes.ConfigChangedEvent event) {
        if (viewHolder != null) {
            viewHolder.setSubTipSingleLine(event.isTablet());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceChanged(BindEvents.BindRequest event) {
        // Only bind requests for a known scale device reload the target.
        if (event == null || event.getMacNo() == null || !ScaleDeviceInfoProvider.INSTANCE.isKnownDevice(event.getMacNo()))
            return;
        reloadTargetData();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onHaoqingPlusStatusDataUpdateEvent(Containers.Result2 event) {
        reloadTargetData();
    }

    @Override
    public void onWeightChanged(WeightType weightType) {
        FileLogger.debug("nolan"," WeightTragetItem resetWeightData = " );
        reloadTargetData();
        if (dataSource != null) {
            if (dataObserver != null) {
                dataSource.subscribe(dataObserver);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true)
    public void onWeightChangeEvent(ScaleModels.WeekReportUpdateEvent event) {
        // The sticky event is removed so it is handled once and not redelivered to later
        // registrations.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);
        refreshWeekReportView();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onWeightChangeEvent(ScaleModels.ChartDisplayState event) {
        FileLogger.debug("nolan"," WeightTragetItem onWeightChangeEvent = " );
        latestChart = event.getWeightChart();
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {

                reloadTargetData();

                WeightChart weightChart = event.getWeightChart() ;

                // Only a weigh-in inside the loaded date range needs a chart re-query;
                // startDateNum and endDateNum are both 0 before the first load, so nothing matches
                // then.
                if (weightChart != null && weightChart.getDateNum() >= startDateNum && weightChart.getDateNum() <= endDateNum) {
                    if (dataSource == null || dataObserver == null) {
                        return;
                    }
                    dataSource.subscribe(dataObserver);
                }
                if (event.isRefresh()) {
                    if (dataSource == null || dataObserver == null) {
                        return;
                    }
                    dataSource.subscribe(dataObserver);
                }
                refreshWeekReportView();
                handleWeightChangeInner(event);
            }
        }, 300);
    }

    @Override
    public boolean hasData() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_weight_trend_target;
    }

    /**
     * 刷新周报报告view显示状态
     */
    private void refreshWeekReportView() {
        if (viewHolder == null) {
            return;
        }
        showWeekReportHint();
        if (holder != null && holder.itemView != null) {
            if (isNotLogin()) {
                viewHolder.weekReportTip.setVisibility(View.VISIBLE);
            } else {
                viewHolder.weekReportTip.setVisibility(View.GONE);
            }
        }
        weekReportHelper.queryWeekWeightCount(itemView.getContext(), new app.util7.ResultCallback2<WeekReportModel.WeekListState>() {
            @Override
            public void onResult(WeekReportModel.WeekListState data) {
                int days = data.size;
                // The cache comparison avoids rebuilding identical text on every exposure change;
                // for example, two refreshes that both count 3 build the text once.
                if (weekDays != days && viewHolder != null) {
                    weekDays = days;
                    String text;
                    Calendar calendar = Calendar.getInstance();
                    // The Monday check only picks between desc1 and desc2; the overrides below
                    // take precedence.
                    if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                        text = ResourceUtils.getString(R.string.week_report_days_desc1);
                    } else {
                        text = ResourceUtils.getString(R.string.week_report_days_desc2);
                    }
                    // Later checks override earlier ones: 5 days gives desc3, and 6 or 7 give
                    // desc4 whatever the weekday.
                    if (days >= 5) {
                        text = ResourceUtils.getString(R.string.week_report_days_desc3);
                    }
                    if (days >= 6) {
                        text = ResourceUtils.getString(R.string.week_report_days_desc4);
                    }

                    SpannableString finalText = new SpannableString(text);

                    // indexOf finds only the first '5' and '7'. The checks below require an index
                    // above 0, so a digit at position 0 is not styled.
                    int index5 = text.indexOf("5");
                    int index7 = text.indexOf("7");

                    // 设置特定位置文字的字体
                    if (index5 > 0) {
                        StyledReplacementSpan styledSpan = new StyledReplacementSpan();
                        styledSpan.setTypeface(FontCache.getBoldTypeface(context));
                        styledSpan.setTextSize(DisplayUtils.dpToPx(17f));
                        styledSpan.setTextColor(ResourceUtils.getAppColor(R.color.theme_text_color));
                        finalText.setSpan(styledSpan, index5, index5 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (index7 > 0) {
                        StyledReplacementSpan styledSpan2 = new StyledReplacementSpan();
                        styledSpan2.setTypeface(FontCache.getBoldTypeface(context));
                        styledSpan2.setTextSize(DisplayUtils.dpToPx(17f));
                        styledSpan2.setTextColor(ResourceUtils.getAppColor(R.color.theme_text_color));
                        finalText.setSpan(styledSpan2, index7, index7 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        });
    }



    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();

        weekReportManager = ServiceRegistry.getInstance().getWeekReport();
        viewHolder = new TargetCardHolder(inflater.inflate(getLayoutId(), parent, false));

        viewHolder.initViews();
        initViews();
        reloadTargetData();
        restorePendingAlerts();

        // 触发加载 chart 相关数据

        loaded = false;
        lastChart = null;
        weekDays = -1;
        // The existing Observable is kept across rebinding; only onUnbind clears it. Each call
        // creates a new observer and subscribes, which starts the first chart load.
        if (dataSource == null) {
            dataSource = Observable.<Boolean>create(emitter -> loadChartData())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(RxSchedulers.mainThread());
        }

        dataObserver = new DataObserver();
        dataSource.subscribe(dataObserver);
        return viewHolder;
    }

    @Override
    public void initViews() {
        super.initViews();
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        AppManager.getInstance().addListener(this);
        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).addAccountListener(this);
        UserServiceKt.toUserService(ScaleManager.INSTANCE).addListener(this);
        // 199999999 为游客 uid
        VisitorInterceptType interceptType = UserInfoUtil.getInstance().getStoredUId() == 199999999 ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;
        // Visitors get LOGIN_CONFIRM_INTERCEPT, so their clicks can be intercepted before
        // onValidClick runs; all other users pass straight through to onItemClick.
        ClickInterceptListener clickInterceptListener = new ClickInterceptListener(interceptType) {
            @Override
            public void onValidClick(View v) {
                VelroNoItem.this.onItemClick(v);
            }
        };
        if (viewHolder != null) {
            viewHolder.weekReportText.setOnClickListener(clickInterceptListener);
            viewHolder.weekReportIcon.setOnClickListener(clickInterceptListener);
            viewHolder.trendChart.setOnClickListener(clickInterceptListener);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivacyModeEvent(EventBusEvents.VisibilityChanged data) {
        if (data != null) {
            // The weighing card posts true when its data is hidden.
            setPrivacyMode2(data.isVisible());
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(VelroNoItem.this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(VelroNoItem.this);
        }
        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).removeAccountListener(this);
        UserServiceKt.toUserService(ScaleManager.INSTANCE).removeListener(this);
        AppManager.getInstance().removeListener(this);
        dataSource = null;
        dataObserver = null;
        pendingPositions.clear();
        if (viewHolder != null) {
            viewHolder.releaseAnimations();
        }
    }

    public void setPrivacyMode2(boolean privacyMode) {
        if (viewHolder != null) {
            viewHolder.setPrivacyMode(privacyMode);
        }
    }

    /**
     * Reset to 0 whenever updateTrendView runs with a holder.
     */
    private int trendOffset;

    /**
     * 是否显示目标升级提示
     *
     * @param show
     */
    public void updateTargetUpgrade(boolean show) {
        if (viewHolder != null) {
            viewHolder.setTargetUpgradeTip(show);
        }
    }

    public void setTrendVisible(boolean visible) {

        // 显示 dot定动画
        if (viewHolder != null) {
            // The visibility flag is passed through to the holder's Lottie animation.
            viewHolder.refreshLottieState(visible);
        }
    }

    public void updateDayState(int type, boolean visible) {

        if (viewHolder != null) {
            viewHolder.setVisibilityForType(type, visible);
        } else {
            pendingPositions.add(type);
        }
    }

    /**
     * 用户信息变更后刷新首页目标view
     */
    @Override
    public void resetUser(UserBase user, USER_ACTION_TYPE action) {
        FileLogger.debug("nolan"," WeightTragetItem resetUser = " );
        if (ActivityStack.getInstance().isActivityOpen(this.context, NewVisitorActivity.class)) {
            return;
        }
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                reloadTargetData();
                if (user == null || VelroNoItem.this.user == null || user.getStatus() == 3) {
                    return;
                }
                // Reloads the chart for any of these: a RESET to another user id, an UPDATE of the
                // same user whose unit or birthday changed, or a RESETDATA, DELETE_WEIGHT_DATA,
                // ADD or RESET_PRECISION action.
                if (((action == USER_ACTION_TYPE.RESET && user.getUserId() != VelroNoItem.this.user.getUserId())
                        || (action == USER_ACTION_TYPE.UPDATE && user.getUserId() == VelroNoItem.this.user.getUserId()
                        && (unit != user.getUnit() || user.getBirthday() != VelroNoItem.this.user.getBirthday()))
                        || action == USER_ACTION_TYPE.RESETDATA || action == USER_ACTION_TYPE.DELETE_WEIGHT_DATA || action == USER_ACTION_TYPE.ADD || action == USER_ACTION_TYPE.RESET_PRECISION)) {

                    UserBase previousUser = VelroNoItem.this.user;
                    VelroNoItem.this.user = UserInfoUtil.getInstance().getCurrentUser();
                    // The same user only needs the cached rows regrouped, for example after a unit
                    // change. A different user needs a new query, because the chart query is keyed
                    // on the stored uid.
                    if (previousUser.getUserId() == VelroNoItem.this.user.getUserId()) {
                        buildTrendData(weightChartList);
                    } else {
                        if (dataSource == null || dataObserver == null) {
                            return;
                        }
                        dataSource.subscribe(dataObserver);
                    }
                    // Updated after the rebuild, so the next UPDATE compares against the unit now
                    // shown.
                    unit = VelroNoItem.this.user.getUnit();
                }
            }
        });
    }

    /**
     * 训练状态变更后更新本地目标并刷新UI
     *
     * @param event
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void trainStatusEvent(Wrappers.Counter event) {
        // MODE_PLAN_TWO stores plan type 2 and every other mode stores 1. The change is saved
        // locally, and the card reloads 300 ms later, so the reload reads the saved target.
        if (event == null) {
            return;
        }
        NewTargetBean target = newTarget;
        if (target != null) {
            if (event.getBase() == Wrappers.Counter.MODE_PLAN_TWO) {
                target.setTrainplanType(2);
            } else {
                target.setTrainplanType(1);
            }

            NewTargetRepository repository = new NewTargetRepository();
            repository.saveTargetLocallyAndNotify(BaseApplication.mContext, target);

            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadTargetData();
                }
            }, 300);

        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTargetClearHistoryEvent(NewTargetClearHistoryEvent event) {
        lastChart = null;
        secondLastChart = null;
        chartAdapter.setChartBefore(null);
        chartAdapter.setChartAfter(null);
        reloadTargetData();

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTargetClearHistoryEvent(NewTargetHistoryClearEvent event) {
        lastChart = null;
        secondLastChart = null;
        chartAdapter.setChartBefore(null);
        chartAdapter.setChartAfter(null);
        reloadTargetData();

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgradeTargetEvent(ScaleModels.BooleanResult data) {
        if (data != null) {
            updateTargetUpgrade(data.getValue());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTargetStatusRefreshvent(ShareHolders.ModeHolder data) {
        FileLogger.debug("nolan"," WeightTragetItem onNewTargetStatusRefreshvent = " );

        if (data.getValue() == ShareHolders.ModeHolder.MODE_ONE || data.getValue() == ShareHolders.ModeHolder.MODE_TWO) {
            lastChart = null;
            secondLastChart = null;
            chartAdapter.setChartBefore(null);
            chartAdapter.setChartAfter(null);

        }
        reloadTargetData();
        if (dataSource != null && dataObserver != null && weightChartList != null) {
            buildTrendData(weightChartList);

        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewUserFirstInput(AppEvents.ProfileFinishedEvent data) {
        // The sticky profile event is consumed once, then the chart load is posted with a 300 ms
        // delay.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(data);
        ActivityStack.getInstance().postDelayed(new LoadChartRunnable(this), 300);
    }

    /**
     * 周报点击处理
     */
    private void onWeekReportClick() {
        // The first click after setWeekReportClicked was reset takes this branch. Later clicks
        // only open the history page.
        if (!weekReportManager.isWeekReportClicked()) {
            Calendar calendar = getWeekStartCalendar();
            //上一周的周一
            calendar.add(Calendar.WEEK_OF_MONTH, -1);
            int dateNumOfPreviousSunday = DateUtils2.getDateNum(calendar.getTime());

            // Alarm 6 is cancelled only the first time that week's key is seen;
            // setNewReportClicked then marks it, so repeat clicks leave the alarm alone.
            if (!weekReportManager.isNewReportClicked(dateNumOfPreviousSunday)) {
                FileLogger.debug("TAG", "Week Report Click, cancel the alert");
                AlertAlarmHelper.cancelAlarm(context, 6);
            }

            weekReportManager.setNewReportClicked(dateNumOfPreviousSunday);

            //跳转到周报页面
            WeekReportHistoryActivity.goActivity(context);
            // viewHolder is dereferenced without a check; this relies on clicks arriving only
            // after onCreateHolder has built the holder.
            viewHolder.weekReportTip.setVisibility(View.GONE);
        } else {
            //去周报页面
            WeekReportHistoryActivity.goActivity(context);
        }
        weekReportManager.setWeekReportClicked();
        // Refreshes the tip and text right away to reflect the clicked state.
        refreshWeekReportView();
    }



    /**
     * Both are set by loadChartData as yyyyMMdd-style date numbers produced by DateUtils2 and are
     * 0 before the first load.
     */
    private int startDateNum;
    private int endDateNum;
    /**
     * Set by onWeightChangeEvent from the latest ChartDisplayState and read by
     * queryWeekReportAlert.
     */
    private WeightChart latestChart;

    /**
     * Only onComplete is overridden. It is called directly by buildTrendData and loadChartData,
     * and it posts updateTrendView onto the main thread through ActivityStack.
     */
    class DataObserver extends DataObserverBase {
        @Override
        public void onComplete() {
            super.onComplete();
            ActivityStack.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    FileLogger.debug("nolan DataObserver ","WeightChartItem DataObserver = " );
                    updateTrendView();
                }
            });
        }
    }

}
