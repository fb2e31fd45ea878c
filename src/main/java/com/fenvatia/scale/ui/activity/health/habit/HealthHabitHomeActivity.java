/*
 * Runs the habit punch-in home screen for one selected day. It shows that day's habit cards, a
 * seven-day strip ending today, a tip that changes once per day, and, for today only, the
 * percentage of cards punched. The day comes from the "customDate" extra, and the strip or the
 * calendar dialog can change it; each change reloads the cards through HealthModel. Punching,
 * cancelling and EventBus habit events reload or patch the list and set dataChanged. onDestroy
 * reads dataChanged to post HabitDataChangedEvent, and may ask for an app score.
 */
package com.fenvatia.scale.ui.activity.health.habit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.StatusBarUtil;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.health.DrinkClockSettings;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.HealthCalculationHelper;
import com.fenvatia.scale.ui.activity.health.bean.HabitCardBean;
import com.fenvatia.scale.ui.activity.health.bean.HabitData;
import com.fenvatia.scale.ui.activity.health.dialog.HealthHabitCalendarDialog;
import com.fenvatia.scale.ui.activity.health.view.HealthCalendarMonthBean;
import com.fenvatia.scale.ui.activity.health.view.HealthHabitCalendarView;
import com.fenvatia.scale.ui.activity.main.appscore.AppScoreHelper;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarCell;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.versionguide.habit.GuideHabitV410;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.NumberUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AnalyticsTracker;
import unnamed.EventMessages;
import unnamed.FoodEvents;

/**
 * 习惯打卡首页
 */
public class HealthHabitHomeActivity extends BaseMVPActivity implements
        HealthHabitCalendarView.OnCellClickListener, HabitCardAdapter3.HabitCardListener {

    @BindView(R.id.lv_strew_flowers)
    CustomLottieView mCustomLottieViewStrewFlowers;
    @BindView(R.id.iv_edit)
    ImageView mImageViewEdit;
    @BindView(R.id.iv_statistics)
    ImageView mImageViewStatistics;
    @BindView(R.id.rv_habit_recent_week)
    RecyclerView mRecyclerViewHabitRecentWeek;
    @BindView(R.id.tv_clock_tips)
    TextView mTextViewClockTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.ll_progress)
    LinearLayout mProgressLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataLayout;

    @BindView(R.id.title_date)
    LinearLayout mTitleTextLayout;
    @BindView(R.id.iv_title_arrow)
    ImageView mTitleArrowIv;
    @BindView(R.id.tv_progress)
    TextView mProgressIv;
    @BindView(R.id.habit_root_view)
    View mLayoutBg;

    /**
     * Card list adapter. It reports taps back through onPunchCard and toHabitHistory, and after a
     * punch it holds the cards that updateProgress recounts.
     */
    private HabitCardAdapter3 habitCardAdapter;
    private HealthModel habitRepository;

    /**
     * Day whose cards are shown. It is replaced by a week-strip tap or a calendar pick, and every
     * punch, cancel, reload and the statistics screen read it.
     */
    private CustomDate selectedDate;

    private RecentWeekAdapter recentWeekAdapter;
    private HealthHabitCalendarDialog calendarDialog;

    /**
     * Set only through markDataChanged. onDestroy reads it once to decide whether to post
     * HabitDataChangedEvent.
     */
    private boolean dataChanged = false;

    /**
     * Becomes true after a successful punch on this screen and never goes back to false; onDestroy
     * uses it with hasSevenDayCard to gate the app score check.
     */
    private boolean cardAdded;
    /**
     * Never reset once true. It can only become true during a card load that happens before any
     * punch on this screen.
     */
    private boolean hasSevenDayCard;

    /**
     * Built in init from the bound Lottie view; played after each successful punch.
     */
    private LottieAnimHelper strewFlowersAnim;

    @Override

    public int getLayoutId() {
        return R.layout.activity_health_habit;
    }

    @Override

    public BasePresenter createPresenter() {
        // No presenter is used; all data calls go straight through habitRepository.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init must run first because it creates habitRepository and selectedDate, and
        // initRecentWeek then loads the strip and reads both.
        init();
        initRecentWeek();
        updateClockTips();

        showGuide();
    }

    private void init() {
        // The guard matters because greenrobot EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(HealthHabitHomeActivity.this)) {
            EventBus.getDefault().register(this);
        }

        StatusBarUtil.setTranslucentStatus(this);

        StatusBarUtil.setLightStatusBar(this, true);

        // The extra is set by to(Context, CustomDate). Without it the screen falls back to a
        // no-argument CustomDate.
        if (getIntent() != null && getIntent().getSerializableExtra("customDate") != null) {
            selectedDate = (CustomDate) getIntent().getSerializableExtra("customDate");
        } else {
            this.selectedDate = new CustomDate();
        }
        habitRepository = new HealthModel();

        habitCardAdapter = new HabitCardAdapter3(this);
        habitCardAdapter.setHabitCardListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(habitCardAdapter);

        mProgressIv.setTypeface(FontUtils.getTypeface(this));

        mTitleTv.setText(HealthCalculationHelper.getDateLabel(this, selectedDate));
        // setup() returns the helper that is stored, so play() can be called later in punchCard.
        strewFlowersAnim = new LottieAnimHelper(mCustomLottieViewStrewFlowers).setup();

        AnalyticsTracker.onEvent("s_recordpunch_habit_show");

        // First card load for the starting day; onCardsLoaded fills the list, the progress and the
        // empty state.
        loadHabitCards(selectedDate.toZeoDateUnix());
    }

    /**
     * 仅当天显示打卡进度(已打卡数占比)
     */
    private void updateProgress(List<HabitCardBean> cardBeanList) {
        // Outside today the whole progress block is hidden. For an empty list on today the block
        // is visible but its text is left unchanged, which also avoids dividing by zero.
        if (DateUtils2.isSameDay(selectedDate.toZeoDateUnix(), DateUtils2.getZeroUnix(new Date()))) {
            mProgressLayout.setVisibility(View.VISIBLE);
            if (cardBeanList.size() > 0) {
                int punchCount = 0;
                for (HabitCardBean cardBean : cardBeanList) {
                    // Any nonzero status counts as punched, the same test onPunchCard uses to
                    // choose between punch and cancel.
                    if (cardBean.getStatus() != 0) {
                        punchCount++;
                    }
                }
                // Example: 2 punched out of 3 cards gives 2 / 3 * 100 = 66.67, which
                // NumberUtils.round turns into the shown value.
                float rate = punchCount * 1.0f / (cardBeanList.size() * 1.0f) * 100;
                mProgressIv.setText(String.valueOf(NumberUtils.round(rate)));
            }

        } else {
            mProgressLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 取消打卡
     */
    private void cancelPunch(final HabitCardBean habitCardBean, final int position) {
        // Cancels for selectedDate, not for a date passed in. A false result or an error changes
        // nothing on screen.
        habitRepository.cancelPunch(habitCardBean.getPunchType(), habitCardBean.getCustomId(), selectedDate.toZeoDateUnix())
                .subscribe(new ContextSubscriber<Boolean>(this) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Posted before the isFinishing check, so other listeners hear of the
                            // change even while this screen is closing.
                            EventBus.getDefault().post(new FoodEvents.CardListChangedEvent(new ArrayList<>()));

                            if (!isFinishing()) {
                                showToast(R.string.health_habit_cancle_succ);

                                // Unlike punchCard, a cancel reloads the whole list and the strip
                                // instead of patching one card.
                                loadHabitCards(selectedDate.toZeoDateUnix());
                                loadRecentWeek();

                                markDataChanged();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void loadHabitCards(int selectedTime) {
        // A null response or null data returns early, leaving the views as they were; onComplete
        // still hides the loading dialog.
        habitRepository.getHabitCards(selectedTime)
                .subscribe(new ContextSubscriber<HttpResponse<List<HabitCardBean>>>(this) {
                    @Override
                    protected void onStart() {
                        super.onStart();

                        // Shows the load dialog at start and hides it in onComplete or onError, so
                        // every outcome closes it.
                        showLoadDialog(false);
                    }

                    @Override
                    public void onNext(HttpResponse<List<HabitCardBean>> responseOK200) {
                        super.onNext(responseOK200);
                        if (responseOK200 == null || responseOK200.getData() == null) {
                            return;
                        }

                        onCardsLoaded(responseOK200.getData());

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        hideLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        hideLoadDialog();
                    }
                });
    }

    private void loadRecentWeek() {
        // Loads without a loading dialog. Results that arrive after the screen starts finishing
        // are dropped.
        habitRepository.getRecentWeek().subscribe(new ContextSubscriber<HttpResponse<HabitData.HabitRecentWeekListBean>>(this) {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(HttpResponse<HabitData.HabitRecentWeekListBean> responseOK200) {
                super.onNext(responseOK200);
                if (responseOK200 != null
                        && responseOK200.getData() != null
                        && !isFinishing()) {
                    fillRecentWeek(responseOK200.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 以今天为最后一天补齐最近7天,没有数据的日期补空数据
     */
    private void fillRecentWeek(HabitData.HabitRecentWeekListBean model) {
        // Indexes the server days by timestamp, so days the server left out can be filled with
        // empty beans below.
        List<HabitData.HabitRecentWeekBean> dataList = model.getDataList();
        Map<Long, HabitData.HabitRecentWeekBean> map = new HashMap<>();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                HabitData.HabitRecentWeekBean bean = dataList.get(i);
                map.put(bean.getTimestamp(), bean);
            }
        }
        Calendar instance = DateUtil.getCalendar();
        Date date = instance.getTime();
        List<HabitData.HabitRecentWeekBean> data = new ArrayList<>();
        // i runs from 6 down to 0, so the list goes from oldest to newest with today last. If
        // today is the 10th, the days are the 4th through the 10th.
        for (int i = 6; i >= 0; i--) {
            // Each pass resets the calendar to the same captured moment, moves it to midnight and
            // then subtracts i days, so no offset builds up between passes.
            instance.clear();
            instance.setTime(date);
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            instance.add(Calendar.DAY_OF_MONTH, -i);
            // Seconds are cut to int and then widened back to long, so the boxed Long key can
            // match the server timestamps in the map.
            long timeStamp = (int) (instance.getTimeInMillis() / 1000);
            HabitData.HabitRecentWeekBean habitRecentWeekBean;
            if (map.containsKey(timeStamp)) {
                habitRecentWeekBean = map.get(timeStamp);
            } else {
                habitRecentWeekBean = new HabitData.HabitRecentWeekBean();
                habitRecentWeekBean.setTimestamp(timeStamp);
            }
            // A day is selected only when selectedDate's toZeoDateUnix equals this exact second
            // value. A selected day outside the last seven days leaves the strip with no
            // selection.
            if (selectedDate.toZeoDateUnix() == timeStamp) {
                habitRecentWeekBean.setSelect(true);
            }
            data.add(habitRecentWeekBean);
        }
        recentWeekAdapter.setList(data);
    }

    private void onCardsLoaded(List<HabitCardBean> datas) {
        // Evaluated before the views change and passed to showEmptyState, which uses it only when
        // the list is empty.
        boolean todayIsSelected = DateUtils2.isSameDay(selectedDate.toZeoDateUnix(), DateUtils2.getZeroUnix(new Date()));

        updateProgress(datas);

        // An empty list shows the no-data view. Otherwise the card list is shown with the normal
        // background and a switchable date title.
        showEmptyState(datas.isEmpty(), todayIsSelected);

        habitCardAdapter.setCards(datas);

        for (HabitCardBean data : datas) {
            // One card with dayNum of 7 or more is enough. The !cardAdded test makes sure only a
            // load from before any punch here can set the flag.
            if (data.getDayNum() >= 7 && !cardAdded) {
                hasSevenDayCard = true;
                break;
            }
        }
    }

    @OnClick({R.id.iv_edit, R.id.iv_statistics, R.id.title_date})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_edit:
                startActivity(new Intent(this, HealthHabitEditActivity.class));
                break;

            case R.id.iv_statistics:
                Intent intent = new Intent(this, HealthHabitStatisticsActivity.class);
                // The statistics screen receives the current day under the key "KEY_CUSTOM_DATE".
                intent.putExtra("KEY_CUSTOM_DATE", selectedDate);
                startActivity(intent);
                break;

            case R.id.title_date:
                // Reached only while mTitleTextLayout is enabled; updateTitle turns it off for an
                // empty today.
                showCalendarDialog();
                break;

            default:
                break;
        }
    }

    private void showGuide() {
        // The guide receives these ids in order: title, week strip, statistics, edit. It starts
        // only when the root view is found.
        if (!GuideHabitV410.GuideFlags.shouldShow()) {
            return;
        }

        List<Integer> ids = new ArrayList<>();
        ids.add(R.id.title_date);
        ids.add(R.id.rv_habit_recent_week);
        ids.add(R.id.iv_statistics);
        ids.add(R.id.iv_edit);

        View view = findViewById(R.id.habit_root_view);
        if (view != null) {
            new GuideHabitV410(this)
                    .startGuide(view, ids);
        }
    }

    /**
     * 提示语按天轮换,保存格式为 "序号_日期"
     */
    private void updateClockTips() {
        // Stored as "index_day". Example with 5 tips: "2_d" seen on day d shows tip 2; seen on a
        // later day it shows and saves tip 3; "4_d" on a later day wraps to 0.
        String clockSetting = DrinkClockSettings.getClockTips();
        String[] tipsArr = getResources().getStringArray(R.array.habit_clock_tips);

        int count = 0;
        long time = 0;

        if (!TextUtils.isEmpty(clockSetting)) {
            String[] strs = clockSetting.split("_");
            // A value that does not split into exactly two parts is treated like no value: count
            // 0, time 0.
            if (strs.length == 2) {
                count = Integer.parseInt(strs[0]);
                time = Long.parseLong(strs[1]);
            }
        }

        long currentDay = DateUtils2.getDayStamp(System.currentTimeMillis());

        // A time of 0 means nothing valid was saved, so tip 0 is shown and saved with today's day
        // stamp.
        if (time == 0) {
            mTextViewClockTips.setText(tipsArr[count]);
            DrinkClockSettings.saveClockTips(count + "_" + currentDay);
        } else if (time == currentDay) {
            mTextViewClockTips.setText(tipsArr[count]);
        } else {
            count++;
            if (count >= tipsArr.length) {
                count = 0;
            }
            mTextViewClockTips.setText(tipsArr[count]);
            DrinkClockSettings.saveClockTips(count + "_" + currentDay);
        }
    }

    private void initRecentWeek() {
        recentWeekAdapter = new RecentWeekAdapter();
        mRecyclerViewHabitRecentWeek.setNestedScrollingEnabled(false);
        // Seven grid columns put all seven days of the strip on a single row.
        mRecyclerViewHabitRecentWeek.setLayoutManager(new GridLayoutManager(this, 7));
        mRecyclerViewHabitRecentWeek.setAdapter(recentWeekAdapter);
        recentWeekAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<HabitData.HabitRecentWeekBean> list = recentWeekAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                HabitData.HabitRecentWeekBean bean = list.get(i);
                // Only the tapped day keeps its selection, so exactly one cell stays highlighted.
                bean.setSelect(i == position);
            }
            recentWeekAdapter.notifyDataSetChanged();
            // Strip timestamps are in seconds, so they are multiplied by 1000L to get the millis
            // Date expects.
            selectedDate = new CustomDate(new Date(list.get(position).getTimestamp() * 1000L));
            mTitleTv.setText(HealthCalculationHelper.getDateLabel(this, selectedDate));
            // Only the cards reload here; the strip already shows the new selection, so it is not
            // fetched again.
            loadHabitCards(selectedDate.toZeoDateUnix());
        });
        loadRecentWeek();
    }

    /**
     * Called after a calendar pick. A timestamp that matches no strip day clears every highlight.
     */
    private void selectDayByTimestamp(int timestamp) {
        List<HabitData.HabitRecentWeekBean> list = recentWeekAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            HabitData.HabitRecentWeekBean bean = list.get(i);
            bean.setSelect(bean.getTimestamp() == timestamp);
        }
        recentWeekAdapter.notifyDataSetChanged();
    }

    /**
     * An empty day shows the no-data view on white. The title can switch only when the day is not
     * today, so an empty today shows the fixed home title. Any non-empty day uses the gray
     * background and a switchable date title.
     */
    private void showEmptyState(boolean allNoData, boolean todayIsSelected) {
        if (allNoData) {
            mLayoutBg.setBackgroundColor(Color.WHITE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            updateTitle(!todayIsSelected);
        } else {
            mLayoutBg.setBackgroundColor(ContextCompat.getColor(this, R.color.new_btn_bg_f3));
            mNoDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            updateTitle(true);
        }
    }

    private void updateTitle(boolean canSwitch) {
        // Disabling the layout stops its click, so the calendar dialog cannot open; the arrow is
        // hidden to match.
        mTitleTextLayout.setEnabled(canSwitch);
        mTitleArrowIv.setVisibility(canSwitch
                ? View.VISIBLE : View.GONE);
        if (canSwitch) {
            mTitleTv.setText(HealthCalculationHelper.getDateLabel(this, selectedDate));
        } else {
            mTitleTv.setText(getResources().getString(R.string.health_habit_home_title));
        }
    }

    public static void to(Context context) {
        Intent intent = new Intent(context, HealthHabitHomeActivity.class);
        context.startActivity(intent);
    }

    public static void to(Context context, CustomDate customDate) {
        Intent intent = new Intent(context, HealthHabitHomeActivity.class);
        intent.putExtra("customDate", customDate);
        context.startActivity(intent);
    }

    /**
     * Punches for the given date. A null response or null data changes nothing.
     */
    private void punchCard(CustomDate date, final HabitCardBean habitCardBean, final int position) {
        habitRepository.punch(habitCardBean.getPunchType(), habitCardBean.getCustomId(), date.toZeoDateUnix())
                .subscribe(new ContextSubscriber<HttpResponse<HabitCardBean>>(this) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(HttpResponse<HabitCardBean> responseOK200) {
                        if (responseOK200 != null && responseOK200.getData() != null) {
                            HabitCardBean data = responseOK200.getData();

                            EventBus.getDefault().post(new EventMessages.HabitPunchedEvent());
                            EventBus.getDefault().post(new FoodEvents.CardListChangedEvent(new ArrayList<>()));

                            SensorsTracker.getInstance().trackHabitPunch(data.getName());

                            if (!isFinishing()) {
                                strewFlowersAnim.play();
                                // Patches only the returned card at its position, then recounts
                                // progress from the adapter's cards instead of reloading the list.
                                habitCardAdapter.updateCard(data, position);
                                loadRecentWeek();
                                cardAdded = true;
                                updateProgress(habitCardAdapter.getCards());
                                markDataChanged();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    private void markDataChanged() {
        dataChanged = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataChanged) {
            EventBus.getDefault().post(new EventMessages.HabitDataChangedEvent());
        }
        if (EventBus.getDefault().isRegistered(HealthHabitHomeActivity.this)) {
            EventBus.getDefault().unregister(HealthHabitHomeActivity.this);
        }

        // The app score check needs both a punch on this screen and a card that had reached seven
        // days before that punch.
        if (cardAdded && hasSevenDayCard) {
            AppScoreHelper.checkShowAppScore();
        }
    }

    /**
     * One dialog instance is reused across taps, and its cell listener is set only once. It opens
     * only if the screen is not finishing and the dialog is not already showing, and each time it
     * gets the current selectedDate.
     */
    private void showCalendarDialog() {
        final String dialogTag = HealthHabitCalendarDialog.class.getSimpleName();
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        Fragment oldDialog = getSupportFragmentManager().findFragmentByTag(dialogTag);
        if (oldDialog != null) {
            mTransaction.remove(oldDialog);
        }

        if (calendarDialog == null) {
            calendarDialog = new HealthHabitCalendarDialog();
            calendarDialog.setCellClickListener(this);
        }
        if (!isFinishing() && !calendarDialog.isShowing()) {
            calendarDialog.setSelectedDate(selectedDate);
            calendarDialog.show(getSupportFragmentManager(), dialogTag);
        }
    }

    @Override
    public void onClick(CustomDate date) {
        if (calendarDialog != null) {
            calendarDialog.dismiss();
        }
        this.selectedDate = date;
        int timestamp = selectedDate.toZeoDateUnix();
        loadHabitCards(timestamp);
        selectDayByTimestamp(timestamp);
    }

    @Override
    public void onClick(View view, CalendarCell cell, HealthCalendarMonthBean.CellState cellState) {

    }

    @Override
    public void onPunchCard(int position, HabitCardBean bean) {
        AnalyticsTracker.onEvent("c_recordpunch_habit_click");
        // Tapping works as a toggle: status 0 punches for selectedDate, and any other status
        // cancels.
        if (bean.getStatus() == 0) {
            punchCard(selectedDate, bean, position);
        } else {
            cancelPunch(bean, position);
        }
    }

    @Override
    public void toHabitHistory(HabitCardBean bean) {
        HealthHabitHistoryActivity.to(this, bean, selectedDate);
    }

    @Subscribe
    public void onAddCardSucc(HabitEvents.HabitAddedEvent event) {
        loadHabitCards(selectedDate.toZeoDateUnix());
        loadRecentWeek();
    }

    @Subscribe
    public void onExitCardSucc(HabitEvents.ExitHabitEvent event) {
        loadHabitCards(selectedDate.toZeoDateUnix());
        loadRecentWeek();
        markDataChanged();
    }

    @Subscribe
    public void onPunchCardChange(HabitEvents.HabitPunchChangedEvent event) {
        loadHabitCards(selectedDate.toZeoDateUnix());
        loadRecentWeek();

        markDataChanged();
    }
}
