/*
 * Runs a main-screen card that shows the current user's weight target next to a chart of this
 * week's weight records, along with a week-report entry that has a red dot, a tips line and
 * reminder alarms. onCreateHolder inflates the view and registers event-bus and monitor listeners
 * through onHide. It then loads the target and subscribes a TrendDataObserver to an Observable
 * that queries this week's charts on the io scheduler. Query results pass through onChartsLoaded
 * and bindTrendData into trendBeans, and the observer's onComplete pushes them into the trend view
 * on the UI thread. Bus events, account resets and weight changes reload the target and
 * resubscribe the same observer, while week-report day counts decide whether AlertHelper alarms
 * are scheduled or cancelled.
 */
package com.fenvatia.haoqing.logic.bean.main.velrono;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import card.CardInfo;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.account.export.AccountChangeListener;
import com.fenvatia.haoqing.account.export.AccountEvents;
import com.fenvatia.haoqing.account.export.AccountMonitorExtKt;
import com.fenvatia.haoqing.account.export.AccountMonitorSource;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.common.AlertHelper;
import com.fenvatia.haoqing.common.BaseDataObserver;
import com.fenvatia.haoqing.common.DataCallback;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.EnumAlertType;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.eventbus.CollectEvents;
import com.fenvatia.haoqing.db.AccountPrefs;
import com.fenvatia.haoqing.db.AppPrefs;
import app.device2.BindEvents;
import com.fenvatia.haoqing.device.galtelin.DeviceTypeChecker;
import com.fenvatia.haoqing.export.AppEvents;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.main.VelroNoCardData;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.haoqing.logic.login.LoginManager;
import analytics2.SensorsTracker;
import app.scale.config.ScaleModels;
import com.fenvatia.haoqing.scale.export.WeightDataListener;
import com.fenvatia.haoqing.scale.export.WeightMonitorExtKt;
import com.fenvatia.haoqing.scale.export.WeightMonitorSource;
import com.fenvatia.haoqing.scale.export.WeightType;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportHistoryActivity;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportModel;
import com.fenvatia.haoqing.ui.activity.main.weekreport.YouzanRecommendApi;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetModel;
import com.fenvatia.haoqing.ui.activity.zalvadex.line.NewZalvaDexLineActivity;
import com.fenvatia.haoqing.ui.view.MedalTextStyle;
import com.fenvatia.haoqing.ui.view.trend.WeightTrendChartBean;
import com.fenvatia.haoqing.velrono.export.TargetChangedEvent2;
import com.fenvatia.haoqing.velrono.export.TargetClearHistoryEvent;
import com.fenvatia.scale.R;
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;

import app.registry.ServiceRegistry;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import plus.HaoqingPlusEvents;

import preferences.AppPreferences;

import privacy.PrivacyEvents;

public class VelroNoAndTrendItem extends AbstractMainCard implements WeightDataListener, AccountChangeListener, LoginManager.LoginStateListener {
    /**
     * View holder created in onCreateHolder; while it is null, most UI methods return early or
     * queue their work.
     */
    private VelroNoAndTrendHolder holder12;
    /**
     * Assigned from the parent in onCreateHolder; the DB managers and AlertHelper calls depend on
     * it.
     */
    private Context context = null;
    private UserBase user;
    private NewTargetBean target;
    /**
     * Chart from the most recent ChartDisplayState event; fetchWeekReportAlert sends nothing while
     * this is null because it needs the chart's BMI.
     */
    private WeightChart latestChart;
    /**
     * Assigned in onCreateHolder; onWeekReportClick reads the unread and cancelled state from it
     * and marks the report read.
     */
    AppPreferences weekReportService;
    /**
     * Newest and second-newest charts for the user, filled by refreshTargetUi and cleared by the
     * target clear/reset handlers.
     */
    private WeightChart lastWeightChart = null;
    private WeightChart prevWeightChart = null;
    /**
     * Passed into every VelroNoCardData that refreshTargetUi builds; onCreateHolder resets it to
     * false.
     */
    private boolean dataReady = false;
    /**
     * Last result of the week query; resetUser and target-status events rebind it without querying
     * again.
     */
    private List<WeightChart> weightCharts;
    private List<WeightTrendChartBean> trendBeans;
    private LayoutInflater inflater;
    private CardInfo mainCallback = null;
    private VelroNoCardData targetPresenter = null;
    /**
     * Built once, only when null, in onCreateHolder and reused for every refresh; each subscribe
     * runs loadDataInBackground again. Both this field and dataObserver are nulled in onRelease,
     * which is why callers check both before subscribing.
     */
    private Observable dataObservable = null;
    private TrendDataObserver dataObserver = null;
    /**
     * Cached unit of the user, so that resetUser can detect a unit change; loadWeightCharts
     * overwrites the initial value.
     */
    private int unit = 3;
    /**
     * Last week-report day count shown; -1 never matches a real count, so the first
     * refreshWeekReportView always rebuilds the tips.
     */
    private int dayCount = -1;
    private final YouzanRecommendApi weekReportManager = new YouzanRecommendApi();
    private final WeekReportModel weekReportRepo = new WeekReportModel();
    /**
     * Both values use DATE_NUM format and give the inclusive bounds of the chart query;
     * onWeightChangeEvent also uses them to decide whether a record falls in this week.
     */
    private int todayDateNum;
    private int weekStartDateNum;
    private int trendRefreshFlag;

    /**
     * True while the stored week-report read time is zero; refreshWeekReportView shows the red dot
     * in that case.
     */
    public static boolean hasNoWeightData() {
        return ServiceRegistry.getInstance().getPreferences().getWeekReportReadTime().longValue() == 0;
    }

    public VelroNoAndTrendItem(View itemView) {
        super(itemView);
    }

    @Override
    public int getCardType() {
        return 617;
    }

    /**
     * Converts the charts to trend beans on the calling thread, then calls onComplete on the
     * observer directly, which posts refreshTrendView. After onRelease the beans are stored but
     * not displayed.
     */
    private void bindTrendData(List<WeightChart> weightCharts) {
        trendBeans = new GardaNiaSceneModel().convert(weightCharts);
        if (dataObservable != null && dataObserver != null) {
            dataObserver.onComplete();
        }
    }

    /**
     * Queries the user's last target synchronously on the caller's thread, then rebuilds and binds
     * the presenter through refreshTargetUi.
     */
    private void loadNewTarget() {
        target = new NewTargetDBManager(context, 0, new Object[]{UserManager.getInstance().getUserId()}).queryLast(NewTargetBean.class);
        refreshTargetUi();
    }

    /**
     * Calendar.set(DAY_OF_WEEK) resolves within the locale's week and keeps the current time of
     * day. If the week starts on Sunday and today is Sunday, the result is tomorrow, which lies in
     * the future, so the method steps back one week to last Monday.
     */
    private static Calendar getMondayCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
            calendar.add(Calendar.WEEK_OF_MONTH, -1);
        }
        return calendar;
    }

    /**
     * Asks for reminder info using the given day count and latestChart's BMI. A response without
     * both remainTime and remainMsg changes nothing.
     */
    private void fetchWeekReportAlert(int weekReportDayNumber) {
        UserBase user = UserManager.getInstance().getCurrentUser();
        if (latestChart != null) {
            weekReportRepo.getWeekReportAlertInfo(weekReportDayNumber, user, latestChart.getBmi()).subscribe(new io.reactivex.observers.DisposableObserver<JSONObject>() {
                @Override
                public void onNext(JSONObject jsonObject) {
                    Logger.debug("morgan", "getWeekReportAlertInfo : " + jsonObject);
                    if (jsonObject == null) {
                        return;
                    }
                    if (jsonObject.containsKey("remainTime") && jsonObject.containsKey("remainMsg")) {
                        Logger.debug("TAG", "remainTime : " + jsonObject.getLong("remainTime"));
                        Logger.debug("TAG", "remainMsg : " + jsonObject.getString("remainMsg"));
                        // Alarm 6 is cleared before the message is stored. A remainTime that has
                        // already passed therefore leaves no alarm scheduled, only the saved
                        // message.
                        AlertHelper.cancelAlert(context, 6);
                        AppPrefs.setWeekReportAlertMsg(jsonObject.getString("remainMsg"));
                        long remainTime = jsonObject.getLong("remainTime");
                        // remainTime is in seconds, so it is multiplied by 1000 before being
                        // compared with currentTimeMillis.
                        if (System.currentTimeMillis() < remainTime * 1000) {
                            AlertHelper.setAlert(context, remainTime, EnumAlertType.ALERT_WEEK_REPORT.getName());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Logger.debug("TAG", "getWeekReportAlertInfo onError : " + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Requests the weekly-weight reminder for a specific record; a null chart sends nothing.
     */
    private void fetchWeekWeightAlert(int weekReportDayNumber, WeightChart weightChart) {
        if (weightChart != null) {
            Logger.debug("TAG", "getWeekWeightAlertInfo weightChart : " + weightChart);
            // Derived from the record's creation day; if DateUtils.getDayOfWeek returns 3 for that
            // date, the value sent is 4.
            int isWeekStart = 7 - DateUtils.getDayOfWeek(weightChart.getCreateTime());
            weekReportRepo.getWeekWeightAlertInfo(weightChart.getCreateTime().getTime() / 1000, isWeekStart, weekReportDayNumber, UserManager.getInstance().getCurrentUser(), weightChart.getBmi())
                    .subscribe(new io.reactivex.observers.DisposableObserver<JSONObject>() {
                        @Override
                        public void onNext(JSONObject jsonObject) {
                            if (jsonObject == null) {
                                return;
                            }
                            Logger.debug("TAG", "getWeekWeightAlertInfo jsonObject : " + jsonObject);
                            if (!jsonObject.containsKey("remainTime") || !jsonObject.containsKey("remainMsg")) {
                                return;
                            }
                            Logger.debug("TAG", "getWeekWeightAlertInfo remainTime : " + jsonObject.getLong("remainTime"));
                            Logger.debug("TAG", "getWeekWeightAlertInfo remainMsg : " + jsonObject.getString("remainMsg"));
                            // Alarm 4 is cleared first, so a response whose time has already
                            // passed leaves only the stored message and no alarm.
                            AlertHelper.cancelAlert(context, 4);
                            AppPrefs.setWeekWeightAlertMsg(jsonObject.getString("remainMsg"));
                            long remainTime = jsonObject.getLong("remainTime");
                            if (System.currentTimeMillis() < remainTime * 1000) {
                                AlertHelper.setAlert(context, remainTime, EnumAlertType.ALERT_WEEK_WEIGHT.getName());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.debug("TAG", "getWeekWeightAlertInfo onError : " + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * With exactly 5 days, this requests the report alarm; with more than 5, it does nothing.
     * Below 5, it cancels alarm 6 unless today's getDayOfWeek value is 1. For example, 3 days on a
     * day numbered 4 cancels the alarm.
     */
    private void observeWeekReportDays() {
        weekReportManager.queryWeekReportDays(itemView.getContext(), new DataCallback<YouzanRecommendApi.WeekDaysInfo>() {
            @Override
            public void onResult(YouzanRecommendApi.WeekDaysInfo info) {
                int weekReportDays = info.days;
                boolean acquired = weekReportDays >= 5;
                if (acquired) {
                    if (weekReportDays == 5) {
                        fetchWeekReportAlert(weekReportDays);
                    }
                } else {
                    int day = DateUtils.getDayOfWeek(DateUtils.getCurrentDate());
                    if (day != 1) {
                        AlertHelper.cancelAlert(context, 6);
                    }
                }
            }
        });
    }

    /**
     * Positions received by updatePosition before the holder existed. Being a set, repeated
     * positions collapse; onCreateHolder replays them and onRelease clears them.
     */
    private final HashSet<Integer> pendingPositions = new HashSet<>();

    /**
     * Refreshes the cached user, unit and week bounds on every call, then queries the user's
     * charts between the week start and today asynchronously. The result arrives in
     * onChartsLoaded.
     */
    private void loadWeightCharts() {
        user = UserManager.getInstance().getCurrentUser();
        unit = user.getUnit();
        todayDateNum = DateUtils.formatDateToInt(new Date(), EnumDateFormatter.DATE_NUM);
        weekStartDateNum = DateUtils.formatDateToInt(new Date(DateUtils.getWeekStartSeconds(new Date()) * 1000), EnumDateFormatter.DATE_NUM);
        new WeightChartDBManager(context, 18, new Object[]{UserManager.getInstance().getUserId(), weekStartDateNum, todayDateNum}).asyncQueryAll(WeightChart.class, this::onChartsLoaded);
    }

    /**
     * Stores the target type, using -1 when there is no target, then reads the two newest charts
     * and binds a fresh presenter.
     */
    private void refreshTargetUi() {
        if (target == null) {
            AccountPrefs.setTargetType(-1);
            Logger.info("===========initTargetUi null");
        } else {
            AccountPrefs.setTargetType(target.getTargetType());
            Logger.info("===========initTargetUi recipe:" + target.getRecipeType() + "======train:" + target.getTrainplanType() + "=======isFat:" + target.getIsFatRecommend());
        }
        List<WeightChart> allList = new WeightChartDBManager(context, 17, new Object[]{UserManager.getInstance().getUserId(), 2}).query(WeightChart.class);
        // An empty result leaves both chart fields as they were; a single row replaces only
        // lastWeightChart.
        if (allList != null && !allList.isEmpty()) {
            lastWeightChart = allList.get(0);
            if (allList.size() > 1) {
                prevWeightChart = allList.get(1);
            }
        }
        // The card's item must be a CardInfo, otherwise this cast throws.
        mainCallback = (CardInfo) getItem2();
        targetPresenter = new VelroNoCardData(mainCallback, lastWeightChart, prevWeightChart, target, dataReady);
        if (holder12 != null) {
            holder12.bind(targetPresenter);
        }
    }

    /**
     * A null result still completes the observer, so the view refreshes with whatever beans it
     * already has. Non-null data is converted on the UI thread.
     */
    private void onChartsLoaded(Object data) {
        if (data == null) {
            if (dataObserver != null) {
                dataObserver.onComplete();
            }
            return;
        }
        weightCharts = (List) data;
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bindTrendData(weightCharts);
            }
        });
    }

    /**
     * Source of dataObservable, run on the io thread for each subscribe. It never emits or
     * completes the emitter; completion arrives through onChartsLoaded, bindTrendData and then
     * dataObserver.onComplete.
     */
    private void loadDataInBackground(ObservableEmitter emitter) throws Exception {
        loadWeightCharts();
    }

    /**
     * After BaseDataObserver's own completion handling, posts refreshTrendView to the UI thread
     * through ActivityStack.
     */
    private class TrendDataObserver extends BaseDataObserver {

        @Override
        public void onComplete() {
            super.onComplete();
            ActivityStack.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.debug("casey DataObserver ", "WeightChartItem DataObserver = ");
                    refreshTrendView();
                }
            });
        }
    }


    @Override
    public void onFocusChanged(boolean focus) {
        super.onFocusChanged(focus);
        setCardVisible(focus);
        refreshWeekReportView();
    }

    @Override
    public void resetUser(UserBase newUser, USER_ACTION_TYPE type) {
        Logger.debug("casey", " WeightTragetItem resetUser = ");
        if (ActivityStack.getInstance().isTopActivity(context, NewVisitorActivity.class)) {
            return;
        }
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadTarget();
                if (newUser != null && user != null && newUser.getStatus() != 3) {
                    // a reset of another user, or of the current user's unit or birthday, always reloads
                    boolean userChanged = type == USER_ACTION_TYPE.RESET && newUser.getUserId() != user.getUserId();
                    boolean userInfoChanged = type == USER_ACTION_TYPE.RESET && newUser.getUserId() == user.getUserId()
                            && (newUser.getUnit() != unit || newUser.getBirthday() != user.getBirthday());
                    if (!userChanged && !userInfoChanged) {
                        // For the same user with unchanged info, only these four action types
                        // refresh the trend; any other type leaves the trend and cached unit
                        // untouched.
                        if (type != USER_ACTION_TYPE.RESETDATA && type != USER_ACTION_TYPE.DELETE_WEIGHT_DATA && type != USER_ACTION_TYPE.ADD && type != USER_ACTION_TYPE.RESET_PRECISION) {
                            return;
                        }
                    }
                    UserBase previousUser = user;
                    user = UserManager.getInstance().getCurrentUser();
                    // The same user rebinds the cached week charts, while a different user re-runs
                    // the full query so that the user id and week bounds are read again.
                    if (user.getUserId() == previousUser.getUserId()) {
                        bindTrendData(weightCharts);
                    } else {
                        if (dataObservable == null || dataObserver == null) return;
                        dataObservable.subscribe(dataObserver);
                    }
                    // Updated after the refresh so that the next resetUser compares against the
                    // new user's unit.
                    unit = user.getUnit();
                }
            }
        });
    }

    @Override
    public void loadedDataFromCloud(boolean isCompleted) {
        Logger.debug("casey", " WeightTragetItem loadedDataFromCloud = ");
        if (dataObservable != null && dataObserver != null) {
            dataObservable.subscribe(dataObserver);
        }
    }

    @Override
    public void resetWeightData(WeightType type) {
        Logger.debug("casey", " WeightTragetItem resetWeightData = ");
        loadTarget();
        if (dataObservable != null && dataObserver != null) {
            dataObservable.subscribe(dataObserver);
        }
    }

    /**
     * Does nothing before the holder exists; null beans leave the chart as it is.
     */
    public void refreshTrendView() {
        if (holder12 == null) return;
        trendRefreshFlag = 0;
        if (trendBeans != null) {
            holder12.trendView.setTrendData(trendBeans);
        }
    }

    /**
     * Both week-report views lead to onWeekReportClick, while the trend view opens the trend line
     * screen; each click sends its own tracking event.
     */
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_week_report || id == R.id.tv_week_report) {
            onWeekReportClick();
            SensorsTracker.getInstance().track("WeeklyButtenClick");
        } else if (id == R.id.weight_trend_view) {
            NewZalvaDexLineActivity.Companion.start(context);
            SensorsTracker.getInstance().track("BodyTrendBannerClick");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAIRefreshModule(AppEvents.AiRefreshEvent event) {
        // Reloads the target only when the refreshed module list contains 5.
        if (event.getModules().contains(5)) {
            Logger.warn("AI 页面退出， 体重目标变更 刷新体重目标模块");
            loadTarget();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(CollectEvents.ConfigChangedEvent event) {
        if (holder12 != null) {
            holder12.onConfigChanged(event.getConfig());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceChanged(BindEvents.BindRequest event) {
        // Reloads only for a non-null MAC address that DeviceTypeChecker classifies as a scale.
        if (event != null && event.getMacNo() != null) {
            if (DeviceTypeChecker.INSTANCE.isScaleDevice(event.getMacNo())) {
                loadTarget();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHaoqingPlusStatusDataUpdateEvent(HaoqingPlusEvents.HaoqingPlusStatusEvent event) {
        loadTarget();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTargetClearHistoryEvent(TargetClearHistoryEvent event) {
        lastWeightChart = null;
        prevWeightChart = null;
        targetPresenter.setLastWeightChart(null);
        targetPresenter.setPrevWeightChart(null);
        loadTarget();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTargetStatusRefreshvent(LogicEvents.NewTargetStatusEvent event) {
        Logger.debug("casey", " WeightTragetItem onNewTargetStatusRefreshvent = ");
        // Only delete and reset clear the cached charts; every type reloads the target and rebinds
        // the cached week charts while the observable is live.
        if (event.getType() == LogicEvents.NewTargetStatusEvent.TYPE_DELETE || event.getType() == LogicEvents.NewTargetStatusEvent.TYPE_RESET) {
            lastWeightChart = null;
            prevWeightChart = null;
            targetPresenter.setLastWeightChart(null);
            targetPresenter.setPrevWeightChart(null);
        }
        loadTarget();
        if (dataObservable != null && dataObserver != null && weightCharts != null) {
            bindTrendData(weightCharts);
        }
    }

    /**
     * As a sticky subscription it receives an event posted before registration, and removing the
     * event stops it from being delivered again on a later registration. After 300 ms it runs a
     * one-off query with its own TrendDataObserver instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNewUserFirstInput(AccountEvents.NewUserFirstInputEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                Observable.create(emitter -> loadWeightCharts()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TrendDataObserver());
            }
        }, 300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivacyModeEvent(PrivacyEvents.PrivacyModeEvent event) {
        if (event != null) {
            setPrivacyMode(event.isPrivacyMode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgradeTargetEvent(ScaleModels.BooleanResult event) {
        if (event != null) {
            setUpgradeState(event.getValue());
        }
    }

    /**
     * Without a thread mode this runs on the posting thread. latestChart is recorded at once, and
     * the rest is deferred 300 ms to the UI via ActivityStack.
     */
    @Subscribe
    public void onWeightChangeEvent(ScaleModels.ChartDisplayState event) {
        Logger.debug("casey", " WeightTragetItem onWeightChangeEvent = ");
        latestChart = event.getWeightChart();

        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTarget();
                WeightChart curWeight = event.getWeightChart();
                if (curWeight != null) {
                    // A record dated inside the inclusive range from week start to today triggers
                    // a re-query; a record from an earlier week only does so when the event is a
                    // refresh. Returning early here also skips refreshWeekReportView and
                    // handleWeightAlert.
                    if (curWeight.getDateNum() >= weekStartDateNum && curWeight.getDateNum() <= todayDateNum) {
                        if (dataObservable == null || dataObserver == null) return;
                        dataObservable.subscribe(dataObserver);
                    }
                }
                if (event.isRefresh()) {
                    if (dataObservable == null || dataObserver == null) return;
                    dataObservable.subscribe(dataObserver);
                }
                refreshWeekReportView();
                handleWeightAlert(event);
            }
        }, 300);
    }

    /**
     * Requests the weekly-weight reminder only when the day count is between 2 and 5, the record
     * is a new one created today, and today holds at most one WeightInfo. For example, with 3 days
     * the first weighing today calls fetchWeekWeightAlert(3, chart), while a second weighing finds
     * two entries and stops.
     */
    private void handleWeightAlert(ScaleModels.ChartDisplayState event) {
        weekReportManager.queryWeekReportDays(context, new DataCallback<YouzanRecommendApi.WeekDaysInfo>() {
            @Override
            public void onResult(YouzanRecommendApi.WeekDaysInfo info) {
                int weekReportDays = info.days;
                boolean acquired = weekReportDays >= 2 && weekReportDays <= 5;
                if (acquired) {
                    Logger.debug("TAG", "handWeekReportWeightAlert weightDays >= 2 and weightDays <= 5");
                    if (event.isChangedRecord()) {
                        return;
                    }
                    if (event.isRefresh()) {
                        return;
                    }
                    WeightChart weightChart = event.getWeightChart();
                    if (weightChart == null) {
                        Logger.debug("TAG", "weightchart null");
                        return;
                    }
                    if (DateUtils.getDateNum(weightChart.getCreateTime()) != DateUtils.getDateNum(new Date())) {
                        Logger.debug("TAG", "not today");
                        return;
                    }
                    new WeightInfoDBManager(context, 10,
                            new Object[]{UserManager.getInstance().getUserId(), DateUtils.getDateNum(new Date())}).asyncQueryAll(WeightInfo.class, result -> {
                        List<WeightInfo> list = (List<WeightInfo>) result;
                        if (list != null && list.size() > 1) {
                            return;
                        } else {
                            Logger.debug("TAG", "list null or size <= 1");
                        }
                        fetchWeekWeightAlert(weekReportDays, weightChart);
                    });
                }
            }
        });
    }

    @Override
    public int getPriority() {
        // The returned layout resource is what onCreateHolder inflates.
        return R.layout.item_main_weight_trend_target;
    }

    @Override
    public boolean hasItem() {
        return true;
    }

    @Override
    public void onHide() {
        super.onHide();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LoginManager.getInstance().addListener(this);
        AccountMonitorExtKt.getAccountMonitor(AccountMonitorSource.INSTANCE).addListener(this);
        WeightMonitorExtKt.getWeightMonitor(WeightMonitorSource.INSTANCE).addListener(this);

        // The fixed user id 199999999 selects LOGIN_CONFIRM_INTERCEPT; every other id clicks
        // through without interception.
        VisitorInterceptType type = UserManager.getInstance().getUserId() == 199999999 ?
                VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;

        VisitorInterceptClickListener listener = new VisitorInterceptClickListener(type) {
            @Override
            public void onSingleClick(View view) {
                onViewClick(view);
            }
        };

        if (holder12 != null) {
            holder12.weekReportIcon.setOnClickListener(listener);
            holder12.weekReportText.setOnClickListener(listener);
            holder12.trendView.setOnClickListener(listener);
        }
    }

    public void setCardVisible(boolean isVisible) {
        if (holder12 != null) {
            holder12.setCardVisible(isVisible);
        }
    }

    /**
     * When the holder is missing, only the position is queued; replay in applyPendingPositions
     * always passes true as isDark.
     */
    public void updatePosition(int position, boolean isDark) {
        if (holder12 != null) {
            holder12.updatePosition(position, isDark);
        } else {
            pendingPositions.add(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void trainStatusEvent(AppEvents.TrainStatusEvent event) {
        if (event != null && target != null) {
            if (event.getType() == AppEvents.TrainStatusEvent.TYPE_FINISH) {
                target.setTrainplanType(2);
            } else {
                target.setTrainplanType(1);
            }
            new NewTargetModel().updateTarget(BaseApplication.mContext, target);
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadTarget();
                }
            }, 300);
        }
    }

    /**
     * Replays every queued position without emptying the set; only onRelease clears it.
     */
    private void applyPendingPositions() {
        for (Integer position : pendingPositions) {
            if (holder12 != null) {
                holder12.updatePosition(position, true);
            }
        }
    }

    public void setPrivacyMode(boolean isPrivacyMode) {
        if (holder12 != null) {
            holder12.setPrivacyMode(isPrivacyMode);
        }
    }

    public void setUpgradeState(boolean isUpgrade) {
        if (holder12 != null) {
            holder12.setUpgradeState(isUpgrade);
        }
    }

    private void loadTarget() {
        loadNewTarget();
    }

    /**
     * No-op before the holder exists. It runs the alarm check, sets the red dot, and queries the
     * day count again to choose the tips text, skipping the rebuild when the count is unchanged.
     */
    private void refreshWeekReportView() {
        if (holder12 == null) {
            return;
        }
        observeWeekReportDays();
        // The red dot is updated only while the card's holder and its itemView are present.
        RecyclerView.ViewHolder ownHolder = holder;
        if (ownHolder != null && ownHolder.itemView != null) {
            if (hasNoWeightData()) {
                holder12.weekReportRedDot.setVisibility(View.VISIBLE);
            } else {
                holder12.weekReportRedDot.setVisibility(View.GONE);
            }
        }
        weekReportManager.queryWeekReportDays(itemView.getContext(), new DataCallback<YouzanRecommendApi.WeekDaysInfo>() {
            @Override
            public void onResult(YouzanRecommendApi.WeekDaysInfo info) {
                int weekReportDays = info.days;
                if (dayCount == weekReportDays) return;
                if (holder12 == null) return;
                dayCount = weekReportDays;
                String tips;
                Calendar calendar = Calendar.getInstance();
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                // Monday picks desc1 and other days desc2; counts of 5 or more pick desc3, and 6
                // or more desc4. For example, Wednesday with 5 days gives desc3, and Monday with 6
                // days gives desc4.
                if (dayOfWeek == Calendar.MONDAY) {
                    tips = ResourceUtils.getString(R.string.week_report_days_desc1);
                } else {
                    tips = ResourceUtils.getString(R.string.week_report_days_desc2);
                }
                if (dayCount >= 5) {
                    tips = ResourceUtils.getString(R.string.week_report_days_desc3);
                }
                if (dayCount >= 6) {
                    tips = ResourceUtils.getString(R.string.week_report_days_desc4);
                }

                SpannableString sp = new SpannableString(tips);
                // indexOf finds only the first occurrence of each digit, and an index of 0 is not
                // styled because of the greater-than-zero checks.
                int days5Index = tips.indexOf("5");
                int days7Index = tips.indexOf("7");
                if (days5Index > 0) {
                    MedalTextStyle textStyle = new MedalTextStyle();
                    textStyle.setTypeface(FontUtils.getTypeface(context));
                    textStyle.setTextSize(DensityUtils.dpToPx(17f));
                    textStyle.setTextColor(ResourceUtils.getColor(R.color.theme_text_color));
                    sp.setSpan(textStyle, days5Index, days5Index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (days7Index > 0) {
                    MedalTextStyle textStyle = new MedalTextStyle();
                    textStyle.setTypeface(FontUtils.getTypeface(context));
                    textStyle.setTextSize(DensityUtils.dpToPx(17f));
                    textStyle.setTextColor(ResourceUtils.getColor(R.color.theme_text_color));
                    sp.setSpan(textStyle, days7Index, days7Index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });
    }

    /**
     * With an unread report, the alarm is cancelled only the first time for a given week key,
     * which is then marked cancelled. Both branches open the history screen, and every click marks
     * the report read and refreshes the entry.
     */
    private void onWeekReportClick() {
        if (weekReportService.hasUnreadWeekReport()) {
            Calendar calendar = getMondayCalendar();
            // Stepping this week's Monday back one week gives the previous Monday; on a Wednesday,
            // that is nine days earlier, and its date number becomes the cancellation key.
            calendar.add(Calendar.WEEK_OF_MONTH, -1);
            int dateNumber = DateUtils.getDateNum(calendar.getTime());
            if (!weekReportService.isWeekAlertCancelled(dateNumber)) {
                Logger.debug("TAG", "Week Report Click, cancel the alert");
                AlertHelper.cancelAlert(context, 6);
            }
            weekReportService.setWeekAlertCancelled(dateNumber);
            WeekReportHistoryActivity.goActivity(context);
            holder12.weekReportRedDot.setVisibility(View.GONE);
        } else {
            WeekReportHistoryActivity.goActivity(context);
        }
        weekReportService.markWeekReportRead();
        refreshWeekReportView();
    }

    /**
     * A sticky week-report update is consumed once and then refreshes the entry. EventBus tells
     * this method apart from the other onWeightChangeEvent by its parameter type.
     */
    @Subscribe(sticky = true)
    public void onWeightChangeEvent(ScaleModels.WeekReportUpdateEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        refreshWeekReportView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTargetClearHistoryEvent(TargetChangedEvent2 event) {
        lastWeightChart = null;
        prevWeightChart = null;
        targetPresenter.setLastWeightChart(null);
        targetPresenter.setPrevWeightChart(null);
        loadTarget();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();
        weekReportService = ServiceRegistry.getInstance().getPreferences();
        holder12 = new VelroNoAndTrendHolder(inflater.inflate(getPriority(), parent, false));
        holder12.init();
        onHide();
        loadTarget();
        applyPendingPositions();
        dataReady = false;
        lastWeightChart = null;
        dayCount = -1;
        if (dataObservable == null) {
            dataObservable = Observable.create(this::loadDataInBackground).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        dataObserver = new TrendDataObserver();
        dataObservable.subscribe(dataObserver);
        return holder12;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AccountMonitorExtKt.getAccountMonitor(AccountMonitorSource.INSTANCE).removeListener(this);
        WeightMonitorExtKt.getWeightMonitor(WeightMonitorSource.INSTANCE).removeListener(this);
        LoginManager.getInstance().removeListener(this);
        dataObservable = null;
        dataObserver = null;
        pendingPositions.clear();
        if (holder12 != null) {
            holder12.release();
        }
    }
}
