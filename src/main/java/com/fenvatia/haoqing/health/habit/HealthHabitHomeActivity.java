/*
 * Shows the habits for one selected day: habit cards loaded from the repository, a seven-day
 * strip, a completion percentage for today only, and a tip that rotates daily. selectedDate is the
 * shared state. The week strip, the calendar dialog and incoming EventBus events set it or reuse
 * it, then call loadHabitCards. That feeds renderHabitCards, which drives renderProgress,
 * setEmptyState and the adapter. Punching or cancelling a card goes through the repository,
 * refreshes the list, strip and progress, and sets flags that onDestroy reads to broadcast a
 * change or ask for a rating. init must run before initWeekList, because it sets selectedDate and
 * habitRepository, which loadRecentWeek and buildWeekList read.
 */
package com.fenvatia.haoqing.health.habit;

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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.HealthPreferences;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.bean.HabitData;
import com.fenvatia.haoqing.health.databinding.ActivityHealthHabitBinding;
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean;
import com.fenvatia.haoqing.health.view.HealthHabitCalendarView;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import analytics2.SensorsTracker;
import app.calendar3.CalendarCell;
import com.fenvatia.haoqing.health.dialog.HealthHabitCalendarDialog;
import app.health4.ResultHolders;
import app.ui.overlay.OverlayGuide;
import app.locator.GoalLocator;
import rating.RatingService;
import habit.week.HabitRecentWeekAdapter;
import app.report3.WeekReportListener;
import app.relax.StatisticsRouter;
import app.date.CalendarUtil;
import app.date.DateUtils2;
import app.date.NumberUtils;

import app.util7.FontCache;
import app.util7.StatusBarUtils;

public class HealthHabitHomeActivity
        extends BaseMVPViewBindingActivity<BasePresenter2, ActivityHealthHabitBinding>
        implements HealthHabitCalendarView.OnCellClickListener, HealthHabitAdapter.HabitActionListener {

    public ImageView editIcon;
    public ImageView statisticsIcon;
    public RecyclerView weekRecyclerView;
    public HabitRecentWeekAdapter weekAdapter;
    public RecyclerView habitRecyclerView;
    public HealthHabitAdapter habitAdapter;
    public LinearLayout progressLayout;
    public LinearLayout noDataLayout;
    public LinearLayout titleDateLayout;
    public ImageView titleArrowIcon;
    public TextView progressText;
    public TextView titleText;
    public TextView clockTipsText;
    public View rootView;
    /**
     * Set by markFlowersPending after any add, delete, punch, cancel or punch-change event.
     * onDestroy posts HabitChangedEvent only when this is true.
     */
    public boolean flowersPending = false;
    public CustomLottieView lottieFlowers;
    public HealthRepository habitRepository;
    /**
     * The day every card load, punch and cancel uses. Its toZeoDateUnix value is compared with
     * start-of-day second timestamps in buildWeekList, so it must match that form.
     */
    public CustomDate selectedDate;
    /**
     * True after a successful punch in this activity instance. Once set, renderHabitCards stops
     * setting reachedSevenDays, and onDestroy needs both flags to show the rating prompt.
     */
    public boolean punchedInSession;
    /**
     * Set when a card list loaded before any punch in this session had a habit with dayNum of 7 or
     * more. It is never reset.
     */
    public boolean reachedSevenDays;
    public LottieAnimPlayer flowerAnimator;
    public HealthHabitCalendarDialog calendarDialog;

    /**
     * Starts the screen with no date extra, so init falls back to a new CustomDate.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, HealthHabitHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes the date as a Serializable extra under "customDate", the key init reads back.
     */
    public static void to(Context context, CustomDate date) {
        Intent intent = new Intent(context, HealthHabitHomeActivity.class);
        intent.putExtra("customDate", date);
        context.startActivity(intent);
    }

    /**
     * No presenter; network calls go straight through habitRepository.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are cached into fields first because init, initWeekList and the render methods
        // read these fields rather than the binding.
        lottieFlowers = getBinding().lvStrewFlowers;
        editIcon = getBinding().ivEdit;
        statisticsIcon = getBinding().ivStatistics;
        weekRecyclerView = getBinding().rvHabitRecentWeek;
        clockTipsText = getBinding().tvClockTips;
        habitRecyclerView = getBinding().recyclerView;
        titleText = getBinding().tvTitle;
        progressLayout = getBinding().llProgress;
        noDataLayout = getBinding().llNoData;
        titleDateLayout = getBinding().titleDate;
        titleArrowIcon = getBinding().ivTitleArrow;
        progressText = getBinding().tvProgress;
        rootView = getBinding().habitRootView;
        
        // All three clickable views route to onClickEvent, which branches on the view id.
        getBinding().titleDate.setOnClickListener(this::onClickEvent);
        getBinding().ivEdit.setOnClickListener(this::onClickEvent);
        getBinding().ivStatistics.setOnClickListener(this::onClickEvent);
        // Order matters: init sets selectedDate, the repository and the card adapter and starts
        // the first card load. initWeekList then needs those for loadRecentWeek and buildWeekList.
        init();
        initWeekList();
        refreshClockTips();
        showGuide();
    }

    /**
     * Shows the progress bar only when selectedDate is today; for any other day it hides the bar
     * and returns. The percent is cards with a non-zero status over all cards, times 100, rounded
     * by NumberUtils.roundToInt. For example, 2 punched of 3 gives 66.67 before rounding.
     */
    public final void renderProgress(List<HabitCardBean> habits) {
        boolean isToday = DateUtils2.isSameDay(selectedDate.toZeoDateUnix(), DateUtils2.startOfDaySeconds(new Date()));
        if (isToday) {
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
            return;
        }
        // With an empty list the text is left unchanged, which also avoids dividing by zero.
        if (habits.size() > 0) {
            int punchedCount = 0;
            for (HabitCardBean habit : habits) {
                if (habit.getStatus() != 0) {
                    punchedCount++;
                }
            }
            // Multiplying by 1.0f makes this float division; with ints, 2 / 3 would give 0.
            float percent = punchedCount * 1.0f / (habits.size() * 1.0f) * 100;
            progressText.setText(String.valueOf(NumberUtils.roundToInt(percent)));
        }
    }

    /**
     * Fetches the cards for the given day value from toZeoDateUnix. The loading dialog is shown on
     * start and hidden on either completion or error. A null response or null data leaves the
     * current list on screen.
     */
    public final void loadHabitCards(int timestamp) {
        habitRepository
                .getHabitHome2(timestamp)
                .subscribe(new SimpleDisposableObserver<HttpResponse<List<HabitCardBean>>>(this) {
                    @Override
                    public void onNext(HttpResponse<List<HabitCardBean>> data) {
                        super.onNext(data);
                        if (data != null && data.getData() != null) {
                            renderHabitCards(data.getData());
                        }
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

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadDialog(false);
                    }
                });
    }

    /**
     * A habit was added elsewhere: reload the cards for the current date and refresh the week
     * strip.
     */
    @Subscribe
    public void onAddCardSucc(HealthDataHolder.AddHabitEvent event) {
        loadHabitCards(selectedDate.toZeoDateUnix());
        loadRecentWeek();
    }

    /**
     * Same reload as an add, but also marks the change so onDestroy broadcasts it.
     */
    @Subscribe
    public void onExitCardSucc(HealthDataHolder.DeleteHabitEvent event) {
        loadHabitCards(selectedDate.toZeoDateUnix());
        loadRecentWeek();
        markFlowersPending();
    }

    /**
     * Refreshes the seven-day strip without a loading dialog. The isFinishing check keeps a late
     * response from rebuilding the adapter of a closing screen.
     */
    public final void loadRecentWeek() {
        habitRepository
                .getRecent7DaysCalendar()
                .subscribe(new SimpleDisposableObserver<HttpResponse<HabitData.HabitRecentWeekListBean>>(this) {
                    @Override
                    public void onNext(HttpResponse<HabitData.HabitRecentWeekListBean> data) {
                        super.onNext(data);
                        if (data != null && data.getData() != null && !isFinishing()) {
                            buildWeekList(data.getData());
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

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * View ids are listed in the order the overlay steps through them: date title, week strip,
     * statistics, edit. Nothing is shown when the root view is not found.
     */
    public final void showGuide() {
        List<Integer> guideViewIds = new ArrayList();
        guideViewIds.add(R.id.title_date);
        guideViewIds.add(R.id.rv_habit_recent_week);
        guideViewIds.add(R.id.iv_statistics);
        guideViewIds.add(R.id.iv_edit);

        View guideAnchor = findViewById(R.id.habit_root_view);
        if (guideAnchor != null) {
            GoalLocator.resolve(OverlayGuide.DEFAULT).showOverlayWithSteps(this, guideAnchor, guideViewIds);
        }
    }

    /**
     * The preference holds "index_dayStartMillis". With 5 tips and a stored value of "2_" plus
     * yesterday's start, this shows tip 3 and stores "3_" plus today's start. A stored index of 4
     * wraps to 0.
     */
    public final void refreshClockTips() {
        // 每天第一次打开页面时，依次切换到下一条话术
        String lastTimeStr = HealthPreferences.getHabitClockTipsIndexTime();
        String[] tipsArray = getResources().getStringArray(R.array.habit_clock_tips);
        int index = 0;
        long time = 0;
        // Only a value that splits into exactly two parts is used; otherwise index and time stay 0
        // and the first-run branch shows tip 0 and saves it.
        if (!TextUtils.isEmpty(lastTimeStr)) {
            String[] split = lastTimeStr.split("_");
            if (split.length == 2) {
                index = Integer.parseInt(split[0]);
                time = Long.parseLong(split[1]);
            }
        }
        long todayTime = DateUtils2.startOfDayMillis(System.currentTimeMillis());
        // A time of 0 means no usable stored value yet.
        if (time == 0) {
            clockTipsText.setText(tipsArray[index]);
            HealthPreferences.setHabitClockTipsIndexTime(index + "_" + todayTime);
        } else if (time == todayTime) {
            clockTipsText.setText(tipsArray[index]);
        } else {
            int nexIndex = index + 1;
            nexIndex = nexIndex < tipsArray.length ? nexIndex : 0;

            clockTipsText.setText(tipsArray[nexIndex]);

            HealthPreferences.setHabitClockTipsIndexTime(nexIndex + "_" + todayTime);
        }
    }

    /**
     * renderHabitCards passes isToday as dateMode. An empty list for today shows the fixed title
     * with no arrow, while an empty list for another day keeps the date title clickable so the
     * user can move to a different day. The background is white when empty and grey otherwise.
     */
    public final void setEmptyState(boolean show, boolean dateMode) {
        if (show) {
            rootView.setBackgroundColor(Color.WHITE);
            noDataLayout.setVisibility(View.VISIBLE);
            habitRecyclerView.setVisibility(View.GONE);
            setTitleClickable(!dateMode);
        } else {
            rootView.setBackgroundColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.color_F3F3F7));
            noDataLayout.setVisibility(View.GONE);
            habitRecyclerView.setVisibility(View.VISIBLE);
            setTitleClickable(true);
        }
    }

    /**
     * Disabling also hides the arrow and swaps the date label for the fixed title, so the calendar
     * dialog cannot be opened from the title.
     */
    public final void setTitleClickable(boolean clickable) {
        titleDateLayout.setEnabled(clickable);
        titleArrowIcon.setVisibility(clickable ? View.VISIBLE : View.GONE);
        if (clickable) {
            titleText.setText(HealthCalculationHelper.getDateLabel(this, selectedDate));
        } else {
            titleText.setText(getResources().getString(R.string.health_habit_home_title));
        }
    }

    /**
     * Sends a punch for the given date. On success it posts two EventBus events and records
     * analytics. While the screen is alive, it plays the flower animation, replaces the card at
     * position in place instead of reloading the list, refreshes the week strip and recomputes
     * progress.
     */
    public final void punchCard(CustomDate date, HabitCardBean habit, int position) {
        habitRepository
                .habitCardPunch2(habit.getPunchType(), habit.getCustomId(), date.toZeoDateUnix())
                .subscribe(new SimpleDisposableObserver<HttpResponse<HabitCardBean>>(this) {
                    @Override
                    public void onNext(HttpResponse<HabitCardBean> data) {
                        if (data != null && data.getData() != null) {
                            HabitCardBean updatedHabit = data.getData();
                            // These posts happen even if the activity is finishing, so other
                            // listeners still learn of the punch.
                            EventBus.getDefault().post(new WebViewEventBusIds.PlainEventT());
                            EventBus.getDefault().post(new HealthDataHolder.HabitCardListHolder(new ArrayList<>()));
                            SensorsTracker.getInstance().trackRecordHabit(updatedHabit.getName());
                            if (!isFinishing()) {
                                flowerAnimator.showAnimation();
                                habitAdapter.updateHabit(updatedHabit, position);
                                loadRecentWeek();
                                // Set before renderProgress and before any later card load, so
                                // subsequent renderHabitCards calls no longer set
                                // reachedSevenDays.
                                punchedInSession = true;
                                // Progress is computed from the adapter's list, which already
                                // holds the updated card from the line above.
                                renderProgress(habitAdapter.getHabits());
                                markFlowersPending();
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

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    public final void markFlowersPending() {
        flowersPending = true;
    }

    /**
     * Builds exactly seven entries, oldest first: six days ago through today. Each is keyed by its
     * start-of-day timestamp in seconds. For example, on the 10th the loop gives the 4th through
     * the 10th. Days the server did not return get an empty bean carrying only the timestamp, and
     * the entry equal to selectedDate is marked selected.
     */
    public final void buildWeekList(HabitData.HabitRecentWeekListBean data) {
        List<HabitData.HabitRecentWeekBean> dataList = data.getDataList();
        // Indexes the server data by timestamp for direct lookup; if timestamps repeat, the later
        // item wins.
        Map<Long, HabitData.HabitRecentWeekBean> timestampMap = new HashMap<>();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                HabitData.HabitRecentWeekBean item = dataList.get(i);
                timestampMap.put(item.getTimestamp(), item);
            }
        }
        Calendar calendar = CalendarUtil.now();
        Date date = calendar.getTime();
        List<HabitData.HabitRecentWeekBean> fullWeek = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            // Resetting from the same date each pass makes -i count back from today, not from the
            // previous iteration.
            calendar.clear();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DAY_OF_MONTH, -i);
            // Converted to seconds to match both server timestamps and toZeoDateUnix.
            long dayTimestamp = (int) (calendar.getTimeInMillis() / 1000);
            HabitData.HabitRecentWeekBean item = timestampMap.containsKey(dayTimestamp)
                    ? timestampMap.get(dayTimestamp)
                    : null;
            if (item == null) {
                item = new HabitData.HabitRecentWeekBean();
                item.setTimestamp(dayTimestamp);
            }
            // When selectedDate is outside these seven days, no entry is selected.
            if (selectedDate.toZeoDateUnix() == dayTimestamp) {
                item.setSelect(true);
            }
            fullWeek.add(item);
        }
        weekAdapter.setList(fullWeek);
    }

    /**
     * Order: progress first, then empty state and title, then the adapter data. The loop sets
     * reachedSevenDays on the first card with dayNum of 7 or more, but only while no punch has
     * happened in this session.
     */
    public final void renderHabitCards(List<HabitCardBean> habits) {
        boolean isToday = DateUtils2.isSameDay(selectedDate.toZeoDateUnix(), DateUtils2.startOfDaySeconds(new Date()));
        renderProgress(habits);
        setEmptyState(habits.size() == 0, isToday);
        habitAdapter.setHabits(habits);
        for (HabitCardBean habit : habits) {
            if (habit.getDayNum() >= 7 && !punchedInSession) {
                reachedSevenDays = true;
                break;
            }
        }
    }

    /**
     * Title opens the calendar dialog, edit opens the edit screen, and statistics opens habit
     * statistics for selectedDate. The click is reported to analytics after handling, for every
     * id.
     */
    @SensorsDataInstrumented
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.title_date) {
            showCalendarDialog();
        } else if (id == R.id.iv_edit) {
            startActivity(new Intent(this, HealthHabitEditActivity.class));
        } else if (id == R.id.iv_statistics) {
            StatisticsRouter.openHabit(this, selectedDate);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The history screen is given the day currently selected here.
     */
    @Override
    public void toHabitHistory(HabitCardBean habit) {
        HealthHabitHistoryActivity.to(this, habit, selectedDate);
    }

    /**
     * The isRegistered guard keeps a second registration from failing, since EventBus rejects
     * registering the same subscriber twice. The date comes from the intent extra when present,
     * otherwise today, and the first card load starts at the end.
     */
    private void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        if (getIntent() != null && getIntent().getSerializableExtra("customDate") != null) {
            selectedDate = (CustomDate) getIntent().getSerializableExtra("customDate");
        } else {
            selectedDate = new CustomDate();
        }
        habitRepository = new HealthRepository();
        habitAdapter = new HealthHabitAdapter(this);
        habitAdapter.setPunchListener(this);
        habitRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        habitRecyclerView.setNestedScrollingEnabled(false);
        habitRecyclerView.setAdapter(habitAdapter);
        progressText.setTypeface(FontCache.getBoldTypeface(this));
        titleText.setText(HealthCalculationHelper.getDateLabel(this, selectedDate));
        // Prepares the flower animation once; punchCard later calls showAnimation on it.
        flowerAnimator = new LottieAnimPlayer(lottieFlowers).playHabitPunchStrewFlowers();
        loadHabitCards(selectedDate.toZeoDateUnix());
    }

    /**
     * A 7-column grid puts the seven days in one row. A tap marks only the tapped day, rebuilds
     * selectedDate from its second-based timestamp, updates the title and reloads that day's
     * cards. The strip itself is not refetched.
     */
    private void initWeekList() {
        weekAdapter = new HabitRecentWeekAdapter();
        weekRecyclerView.setNestedScrollingEnabled(false);
        weekRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        weekRecyclerView.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<HabitData.HabitRecentWeekBean> weekData = weekAdapter.getData();
            // 遍历并更新选中状态
            for (int i = 0; i < weekData.size(); i++) {
                weekData.get(i).setSelect(i == position);
            }
            // 在更新数据源后，直接刷新数据
            weekAdapter.notifyDataSetChanged();

            // Multiplying by 1000L turns seconds into milliseconds in long arithmetic before
            // creating the Date.
            selectedDate = new CustomDate(new Date(weekData.get(position).getTimestamp() * 1000L));
            titleText.setText(HealthCalculationHelper.getDateLabel(HealthHabitHomeActivity.this, selectedDate));
            loadHabitCards(selectedDate.toZeoDateUnix());
        });
        loadRecentWeek();
    }

    /**
     * Syncs the strip with a date picked in the calendar dialog. A date outside the seven shown
     * leaves no day selected.
     */
    private void updateWeekSelection(int timestamp) {
        List<HabitData.HabitRecentWeekBean> weekData = weekAdapter.getData();
        for (int i = 0; i < weekData.size(); i++) {
            HabitData.HabitRecentWeekBean weekBean = weekData.get(i);
            weekBean.setSelect(weekBean.getTimestamp() == timestamp);
        }
        weekAdapter.notifyDataSetChanged();
    }

    /**
     * Any fragment already tagged with the dialog's class name is removed in this transaction. The
     * dialog instance is created once and reused with its listener. It is shown only when the
     * screen is not finishing and the dialog is not already up, and it gets selectedDate each time
     * so it highlights the current day.
     */
    private void showCalendarDialog() {
        String tag = HealthHabitCalendarDialog.class.getSimpleName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment previousDialog = getSupportFragmentManager().findFragmentByTag(tag);
        if (previousDialog != null) {
            transaction.remove(previousDialog);
        }

        if (calendarDialog == null) {
            calendarDialog = new HealthHabitCalendarDialog();
            calendarDialog.setCellClickListener(this);
        }
        if (!isFinishing() && !calendarDialog.isShowing()) {
            calendarDialog.setSelectedDate(selectedDate);
            calendarDialog.show(getSupportFragmentManager(), tag);
        }
    }

    /**
     * Broadcasts a habit change if any happened, unregisters from EventBus, and asks for a rating
     * only when the user punched here and a card had already reached 7 days.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flowersPending) {
            EventBus.getDefault().post(new ResultHolders.HabitChangedEvent());
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (punchedInSession && reachedSevenDays) {
            RatingService.getService().showRatingPrompt();
        }
    }

    /**
     * Status 0 means not punched yet, so a tap punches; any other status cancels. Both act on
     * selectedDate.
     */
    @Override
    public void onPunchCard(int position, HabitCardBean habit) {
        if (habit.getStatus() == 0) {
            punchCard(selectedDate, habit, position);
        } else {
            cancelPunch(habit, position);
        }
    }

    /**
     * Called from the calendar dialog. The title is not set here; it updates when renderHabitCards
     * reaches setTitleClickable through setEmptyState.
     */
    @Override
    public void onClick(CustomDate customDate) {
        if (calendarDialog != null) {
            calendarDialog.dismiss();
        }
        selectedDate = customDate;
        int timestamp = selectedDate.toZeoDateUnix();
        loadHabitCards(timestamp);
        // 更新7天列表的选中状态
        updateWeekSelection(timestamp);
    }

    /**
     * Empty body: this screen acts only on onClick(CustomDate).
     */
    @Override
    public void onClick(
            View view,
            CalendarCell dayCell,
            HealthCalendarMonthBean.CellState cellState) {}

    /**
     * Cancels the punch for selectedDate. Only a true result reacts: it posts the list event,
     * then, while alive, shows a toast and fully reloads cards and the week strip, unlike
     * punchCard's in-place update. A false result does nothing.
     */
    private void cancelPunch(HabitCardBean habit, int position) {
        habitRepository
                .cancelHabitCardPunch(
                        habit.getPunchType(), habit.getCustomId(), selectedDate.toZeoDateUnix())
                .subscribe(new SimpleDisposableObserver<Boolean>(this) {
                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            EventBus.getDefault().post(new HealthDataHolder.HabitCardListHolder(new ArrayList<>()));
                            if (!isFinishing()) {
                                showToast(R.string.health_habit_cancle_succ);
                                loadHabitCards(selectedDate.toZeoDateUnix());
                                loadRecentWeek();
                                markFlowersPending();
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

    /**
     * Punch state changed elsewhere: reload the cards and strip for the current date and mark the
     * change for onDestroy.
     */
    @Subscribe
    public void onPunchCardChange(HealthDataHolder.PunchChangeEvent event) {

        loadHabitCards(selectedDate.toZeoDateUnix());
        loadRecentWeek();
        markFlowersPending();
    }

}
