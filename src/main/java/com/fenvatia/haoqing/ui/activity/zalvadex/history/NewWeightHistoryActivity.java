/*
 * Shows a user's weigh-ins as a scrollable list tied to a calendar that switches between month,
 * year and quarter views, and lets the user delete records or pick two of them to compare.
 * onCreate reads the intent extras, binds views and click handlers, and then init sets up the
 * list. After that, loading starts through the presenter when the member type extra is 1, and
 * through the view model otherwise. View-model results arrive through observers that refill the
 * adapter, mark calendar days and scroll the list, while calendar callbacks send the chosen days,
 * months and quarters back to the view model. pageStatus is shared with the adapter and decides
 * which bottom panel and header buttons are shown.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.calendarview.CalendarView;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.activity.family.FamilyMemberChecker;
import com.fenvatia.haoqing.scale.databinding.ActivityNewWeightHistoryBinding;
import com.fenvatia.haoqing.oblanor.export.arouter.HiHealthSyncType;
import com.fenvatia.haoqing.ui.activity.family.FamilyMemberInfoBean;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.detail.NewWeightHistoryDetailActivity;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import account.AccountChangeNotifier;

import dagger.hilt.android.AndroidEntryPoint;

import flags.AppFlags;

import core.CoreProvidedType;

import app.date.CalendarUtil;
import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;

import app.scale.config.ScaleModels;

import app.locator.BodyLocator;
import app.locator.GoalLocator;

import app.logging.FileLogger;

import popup.LineTypePopup;

import app.oblanor.route.HiHealthNavigator;

import app.ui.overlay.OverlayGuide;

import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;

import app.widgets.EndlessScrollListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import weight.history.adapter.DashboardDateItem;
import weight.history.adapter.DashboardEmptyItem;
import weight.history.adapter.DashboardViewItem;
import weight.history.adapter.WeightDayRecord;
import weight.history.adapter.WeightHistoryAdapter;

/**
 * 描述：新历史数据 - 整个周期
 */
@Route(path = "/scale/activity/newweighthistory")
@AndroidEntryPoint
public class NewWeightHistoryActivity
        extends Hilt_NewWeightHistoryActivity<WeightHistoryContract.WeightHistoryPresenter, ActivityNewWeightHistoryBinding>
        implements
        WeightHistoryContract.WeightHistoryView, WeightHistoryAdapter.OnItemClickListener {

    /**
     * Page modes kept in pageStatus and pushed to the adapter by updateAdapterPageStatus.
     * onComplareWeight switches between COMPARE and COMPARE_ENABLE as zero, one, or two or more
     * records are picked.
     */
    public static final int WEIGHT_HISTORY_PAGE_STATUS_NORMAL = 0;      // 正常状态无选中
    public static final int WEIGHT_HISTORY_PAGE_STATUS_COMPARE = 1;      // 对比的未选中
    public static final int WEIGHT_HISTORY_PAGE_STATUS_DELECT = 2;    // 删除的未选中
    public static final int WEIGHT_HISTORY_PAGE_STATUS_COMPARE_ENABLE = 3;    // 有选中

    /**
     * Cleared just before presenter.loadHistory() in onLoadMore, so later scroll callbacks return
     * early while it stays false.
     */
    public boolean needLoadMore = true;
    public RecyclerView detailList;
    public WeightHistoryAdapter historyAdapter;


    public TextView titleView;
    public ImageView deleteIcon;
    public TextView monthText;
    public CalendarView calendarView;
    public LinearLayout noDataLayout;
    public AppCompatTextView lineTypeView;
    public ConstraintLayout selectIcon;


    /**
     * -1 means no day count was passed in. Any other value hides the calendar, the date row and
     * the compare icon, and makes init call viewModel.loadData() directly instead of building the
     * calendar first.
     */
    public int dateNum = -1;

    /**
     * Read from the FAMILY_MEMBER_MEMBER extra with 0 as the default. Only the value 1 sends the
     * screen down the relative-or-friend path checked by isRelativeFamilyOrFriends.
     */
    public Integer familyMemberType = 0;
    /**
     * Deserialized from the FAMILY_MEMBER_BEAN extra in init. On the relative path its height, sex
     * and birthday seed a new UserBase, so that path reads it without a null check.
     */
    public FamilyMemberInfoBean familyMemberInfo = null;

    public TextView cancelText;
    public TextView compareCancelText;
    public TextView deleteText;
    public TextView deleteNumText;

    public LinearLayout deleteLayout;
    public ConstraintLayout compareLayout;

    public TextView startWeightText;
    public TextView endWeightText;
    public TextView startDateText;
    public TextView endDateText;
    public TextView compareDaysText;
    public TextView compareSubmitText;

    public NewWeightHistoryPrestener presenter;

    /**
     * The latest selection reported by the adapter through onDelectWeight. This same map goes to
     * showDeleteDialog and, on confirm, to viewModel.deleteWeights.
     */
    public Map<Integer, WeightDayRecord> selectedItems;

    /**
     * Set only when two or more records are picked. startInfo holds the earlier createTime of the
     * first two picks and endInfo the later one; on equal times the first pick becomes startInfo.
     */
    public WeightInfo startInfo;
    public WeightInfo endInfo;
    /**
     * Text form of the first picked record's key. tv_complar_submit compares it with "BMI" to
     * choose the comparison kind.
     */
    public String compareType;

    public EnumWeightUnit weightUnit;
    public String weightUnitSuffix;
    public boolean showDecimal;
    /**
     * Captured once when the activity object is built, so it stays fixed for the whole life of the
     * screen. getLastDate falls back to it.
     */
    public final Date today = CalendarUtil.now().getTime();
    public int pageStatus = WEIGHT_HISTORY_PAGE_STATUS_NORMAL;
    public UserBase familyUser = null;
    public EndlessScrollListener loadMoreListener;
    /**
     * Adapter index of the row last seen at the top of the list. onScrollStateChanged skips its
     * calendar update while the top row is unchanged.
     */
    public int firstVisiblePosition;
    @NonNull
    public WeightTimePeriod timePeriod = WeightTimePeriod.ALL_DAY;
    public View startBlock;
    public View endBlock;
    @Inject
    public AccountChangeNotifier userActionHelper;

    public LineTypePopup timePeriodPopup;

    public NewWeightHistoryViewModel viewModel;
    /**
     * Mirror the calendar's current year, month and day, with the month 1-based as the calendar
     * view reports it. updateCalendarButtons and the year-view close handler read these fields
     * instead of asking the calendar.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;

    /**
     * Sets only DATE_NUM. familyMemberType therefore stays 0, and init takes the non-relative path
     * with the day count applied.
     */
    public static void go(Activity activity, int dateNum) {
        Intent intent = new Intent(activity, NewWeightHistoryActivity.class);
        intent.putExtra("DATE_NUM", dateNum);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);

        // Scoped to this activity through ViewModelProvider, so the same instance survives
        // configuration changes. It must exist before init, which calls setUser, initStandardCache
        // and the load methods on it.
        viewModel = new ViewModelProvider(this).get(NewWeightHistoryViewModel.class);
        // initView() skips the calendar listeners for a relative, so the member type is read first.
        familyMemberType = getIntent().getIntExtra("FAMILY_MEMBER_MEMBER", 0);
        // initView binds the view fields that init and observeViewModel both read, so this call
        // order has to stay.
        initView();
        init();
        observeViewModel();
    }

    private void init() {
        Intent intent = getIntent();
        familyMemberInfo = (FamilyMemberInfoBean) intent.getSerializableExtra("FAMILY_MEMBER_BEAN");


        // A value other than -1 switches to a plain list: side padding of 12dp, and the compare
        // icon, date row and calendar removed from layout.
        dateNum = getIntent().getIntExtra("DATE_NUM", -1);
        if (dateNum != -1) {
            detailList.setPadding(DensityUtils.dpToPx(this, 12), 0, DensityUtils.dpToPx(this, 12), 0);
            selectIcon.setVisibility(View.GONE);
            binding.rlSelectDate.setVisibility(View.GONE);
            calendarView.setVisibility(View.GONE);
        }

        UserBase currentUser;
        // isFamilyMemberNew also copies the global family user into familyUser when that field is
        // still null. That is why familyUser is non-null here whenever this branch runs.
        if (isFamilyMemberNew()) {
            currentUser = familyUser;
        } else {
            currentUser = UserInfoUtil.getInstance().getCurrentUser();
        }
        // With no user to show, the screen closes at once and nothing after this line runs,
        // including the adapter and scroll listener setup.
        if (currentUser == null) {
            finish();
            return;
        }

        viewModel.setUser(currentUser);
        viewModel.initStandardCache();

        if (isFamilyMemberNew()) {
            // The global family user is read again here. A null result returns early, so the unit
            // settings, adapter and initial load below are skipped on that path.
            familyUser = UserInfoUtil.getInstance().getFamilyUser();
            if (familyUser == null) {
                return;
            }
            titleView.setText(R.string.weight_report_detail_history);
            // When FamilyMemberChecker does not treat this age and pet mark as adult, the compare
            // icon is made invisible. setCompareSubmitEnabled repeats the same check later.
            if (!FamilyMemberChecker.isAdult(familyUser.getAge(),familyUser.getPetMark())) {
                selectIcon.setVisibility(View.INVISIBLE);
            }
            binding.ivHealthSync.setVisibility(View.GONE);
        } else if (isRelativeFamilyOrFriends()) {
            binding.rlSelectDate.setVisibility(View.GONE);
            calendarView.setVisibility(View.GONE);
            // Same layout as the day-count case: no calendar or date row, and 12dp side padding on
            // the list.
            detailList.setPadding(DensityUtils.dpToPx(this, 12), 0, DensityUtils.dpToPx(this, 12), 0);
            titleView.setText(R.string.family_weight_data_detail);
            // A fresh UserBase holds only the height, sex and birthday of the relative. It is what
            // getFamilyUserBase and onItemClick hand on for this path.
            familyUser = new UserBase();
            familyUser.setHeight(familyMemberInfo.getHeight());
            familyUser.setSex(familyMemberInfo.getSex());
            familyUser.setBirthday(familyMemberInfo.getBirthday());
            binding.ivHealthSync.setVisibility(View.GONE);
        } else {
            titleView.setText(R.string.weight_report_detail_history);
        }

        // Unit name, unit and decimal setting are read once here. onComplareWeight uses them to
        // format every weight shown in the compare panel.
        weightUnitSuffix = UserInfoUtil.getInstance().getWeightUnitName();
        weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        showDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();

        historyAdapter = new WeightHistoryAdapter();
        detailList.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        detailList.setLayoutManager(layoutManager);

        // Paging listener. While the adapter's compare-mode flag is set, further onLoadMore calls
        // return. renderLoad clears that flag when it is called with updateAll false.
        loadMoreListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                FileLogger.d("wenny", " onLoadMore ");
                if (historyAdapter.getCompareMode()) {
                    return;
                }
                historyAdapter.setCompareMode(true);

                // 仅亲友成员通过 presenter 分页加载
                if (!isRelativeFamilyOrFriends()) {
                    return;
                }
                // needLoadMore is checked and cleared before the request, so a second scroll event
                // arriving while loading cannot issue a second loadHistory call from here.
                if (!needLoadMore) {
                    return;
                }
                needLoadMore = false;

                presenter.loadHistory();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Keeps the calendar on the date of the row at the top of the list. A negative
                // index, an unchanged top row, or an index at or past the adapter's item count
                // skips the update.
                int firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                if (firstVisible < 0 ||
                        firstVisiblePosition == firstVisible ||
                        firstVisible >= historyAdapter.getItems().size()) {
                    return;
                }
                firstVisiblePosition = firstVisible;
                FileLogger.d("NewWeightHistoryActivity", "firstVisiblePosition = " + firstVisiblePosition);

                DashboardViewItem dashboardViewItem = historyAdapter.getItems().get(firstVisible);
                // A date header supplies its own Calendar, while a weight record is converted from
                // its creation time. Rows of any other type leave the calendar as it is.
                if (dashboardViewItem instanceof DashboardDateItem) {
                    DashboardDateItem dashboardDateItem = ((DashboardDateItem) dashboardViewItem);
                    FileLogger.d("NewWeightHistoryActivity", "firstVisiblePosition title = " + dashboardDateItem.getTitle());
                    Calendar calendar = dashboardDateItem.getDate();
                    showCalendarDate(calendar);
                } else if (dashboardViewItem instanceof WeightDayRecord) {
                    WeightDayRecord weightDayRecord = ((WeightDayRecord) dashboardViewItem);
                    FileLogger.d("NewWeightHistoryActivity", "firstVisiblePosition createTime = " + DateUtils2.formatDate(weightDayRecord.getCreateTime(), EnumDateFormatter.DATE_YEAR_MONTH_DAY.getFormatter()));
                    Calendar calendar = CalendarUtil.fromDate(weightDayRecord.getCreateTime());
                    showCalendarDate(calendar);
                }

            }
        };

        loadMoreListener.setVisibleThreshold(2);
        // Added after the adapter and layout manager are set, so the listener works on the same
        // manager the list uses.
        detailList.addOnScrollListener(loadMoreListener);


        // Relatives get a read-only list: the delete, cancel, sync and compare controls are
        // hidden, and the first page comes from the presenter.
        if (isRelativeFamilyOrFriends()) {
            deleteIcon.setVisibility(View.GONE);
            cancelText.setVisibility(View.GONE);
            binding.ivHealthSync.setVisibility(View.GONE);
            selectIcon.setVisibility(View.GONE);
            presenter.loadHistory();
        } else {
            // Without a day count, the view model builds the calendar first. initCalendar on this
            // activity, called from the selected-date observer, then ends with loadData. With a
            // day count, data is loaded directly.
            if (getShowDateNum() == -1) {
                viewModel.initCalendar();
            } else {
                viewModel.loadData();
            }
        }

        // Runs last so it sees the final visibility of the compare icon. showGuide does nothing
        // when that icon is not visible.
        showGuide();
    }


    private void initView() {
        detailList = binding.zalvaDexDetailList;
        noDataLayout = binding.includeNodataLayout.llNoData;

        noDataLayout.setVisibility(View.GONE);


        binding.includeNodataLayout.tvNodata.setText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.no_history_data));
        binding.includeNodataLayout.tvSubTitle.setText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.go_to_the_homepage_to_record_the_weighing));

        titleView = binding.titleviewTv;
        deleteIcon = binding.ivDelect;
        monthText = binding.tvMonth;
        calendarView = binding.calendarView;

        lineTypeView = binding.tvLineType;

        selectIcon = binding.ivSelect;
        cancelText = binding.tvCancle;
        compareCancelText = binding.tvComplarCancle;
        deleteText = binding.tvDelect;
        deleteNumText = binding.tvDelectNum;
        deleteLayout = binding.llDelect;
        compareLayout = binding.llSelectComplar;
        startWeightText = binding.tvStartWeight;
        endWeightText = binding.tvEndWeight;
        startDateText = binding.tvStartDate;
        endDateText = binding.tvEndDate;
        compareDaysText = binding.tvComplarDays;
        compareSubmitText = binding.tvComplarSubmit;
        startBlock = binding.blockStart;
        endBlock = binding.blockEnd;


        // Adds a down-arrow drawable 5dp to the right of the filter label. Tapping the label
        // toggles the time-period popup.
        lineTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.fenvatia.haoqing.res.common.R.drawable.common_nav_arrow_down, 0);
        lineTypeView.setCompoundDrawablePadding(DensityUtils.dpToPx(this, 5f));
        lineTypeView.setOnClickListener(v -> {
            showTimePeriodPopup();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        // Gives every list row an 8dp top gap.
        detailList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtils.dpToPx(NewWeightHistoryActivity.this, 8f);
            }
        });

        // Every header and calendar-bar click goes through onClickEvent, which dispatches on the
        // view id, and is then reported to the auto-track helper.
        selectIcon.setOnClickListener(v -> {
            onClickEvent(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancelText.setOnClickListener(v -> {
            onClickEvent(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivHealthSync.setOnClickListener(v -> {
            onClickEvent(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        compareCancelText.setOnClickListener(v -> {
            onClickEvent(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        deleteText.setOnClickListener(v -> {
            onClickEvent(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        compareSubmitText.setOnClickListener(v -> {
            onClickEvent(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        deleteIcon.setOnClickListener(v -> {
            onClickEvent(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvBackToday.setOnClickListener(v -> {
            onClickEvent(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.flNext.setOnClickListener(v -> {
            onClickEvent(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.flLast.setOnClickListener(v -> {
            onClickEvent(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvWeightHistoryMonthMode.setOnClickListener(v -> {
            onClickEvent(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvWeightHistoryYearMode.setOnClickListener(v -> {
            onClickEvent(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Calendar callbacks are not bound for relatives, because init hides their calendar.
        if (isRelativeFamilyOrFriends()) {
            return;
        }

        bindCalendarListeners();
    }

    private void observeViewModel() {
        viewModel.getSelectedDate().observe(this, this::initCalendar);

        // An empty view list puts in a single empty row, shows the no-data layout and clears the
        // day marks, then returns before the isFinishing check. The two methods called here do
        // their own isFinishing check.
        viewModel.getDashboard().observe(this, data -> {
            if (data.getViewList().isEmpty()) {
                setEmptyData();
                showNoDataView();
                binding.calendarView.clearSchemeDate();
                return;
            }

            if (isFinishing()) {
                return;
            }
            noDataLayout.setVisibility(View.GONE);
            if (detailList.getVisibility() == View.GONE) {
                detailList.setVisibility(View.VISIBLE);
            }
            // Turns the delete and compare icons back on, which showNoDataView had turned off.
            setLoadingEnabled(true);
            historyAdapter.replaceItems(data.getViewList(), false);
            // Marks the calendar days that have records, using the stats delivered with the same
            // dashboard.
            binding.calendarView.setSchemeDate(data.getCalendarStats());
        });

        // Scrolls so the chosen row sits at the very top with no offset. A null index is ignored.
        viewModel.getSelectedIndex().observe(this, index -> {
            if (index == null) {
                return;
            }
            ((LinearLayoutManager) binding.zalvaDexDetailList.getLayoutManager()).
                    scrollToPositionWithOffset(index, 0);
        });

        viewModel.getSelectedCalendar().observe(this, calendar -> {
            if (calendar == null) {
                return;
            }
            showCalendarDate(calendar);
        });

        // The second element of the pair is the map of deleted records. Receiving it runs the
        // post-delete refresh in delectSucc.
        viewModel.getMarkedDates().observe(this, dashboardPair -> {
            delectSucc(dashboardPair.getSecond());
        });

        viewModel.getLoading().observe(this, loading -> {
            if (loading) {
                showLoadDialog(false);
            } else {
                hideLoadDialog();
            }
        });
    }


    /**
     * A disabled arrow is also dimmed to 30% opacity so its state is visible.
     */
    private void nextEnable(boolean enable) {
        binding.flNext.setEnabled(enable);
        binding.flNext.setAlpha(enable ? 1.0f : 0.3f);
    }

    public final void setLastEnabled(boolean enable) {
        binding.flLast.setEnabled(enable);
        binding.flLast.setAlpha(enable ? 1.0f : 0.3f);
    }

    /**
     * Enables the delete and compare icons together, dimming them to 30% when off. showNoDataView
     * turns them off and both data paths turn them on, so editing is only offered over a list that
     * has data.
     */
    public final void setLoadingEnabled(boolean enable) {
        deleteIcon.setEnabled(enable);
        selectIcon.setEnabled(enable);
        deleteIcon.setAlpha(enable ? 1.0f : 0.3f);
        selectIcon.setAlpha(enable ? 1.0f : 0.3f);
    }

    /**
     * Converts the zero-based month of java.util.Calendar to the calendar view's 1-based month, so
     * MONTH 0 becomes 1. It then selects that day and scrolls the view to its year and month.
     */
    public final void showCalendarDate(Calendar calendar) {
        calendarView.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), true, true);
        calendarView.scrollToYearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    public final void bindCalendarListeners() {
        // The back arrow is enabled when the week's first day is inside the calendar's min-max
        // range, and the forward arrow when its last day is. The last argument to
        // selectCalendarRange is true only in month mode, meaning neither the year nor the quarter
        // layout is visible.
        calendarView.setOnWeekChangeListener(weekCalendars -> {
            if (weekCalendars == null || weekCalendars.isEmpty()) {
                return;
            }
            com.fenvatia.haoqing.calendarview.Calendar startCalendar = weekCalendars.get(0);
            com.fenvatia.haoqing.calendarview.Calendar endCalendar = weekCalendars.get(weekCalendars.size() - 1);

            com.fenvatia.haoqing.calendarview.Calendar maxCalendar = binding.calendarView.getMaxRangeCalendar();
            com.fenvatia.haoqing.calendarview.Calendar minCalendar = binding.calendarView.getMinRangeCalendar();

            boolean canGoLast = com.fenvatia.haoqing.calendarview.CalendarUtil.isCalendarInRange(startCalendar, minCalendar.getYear(), minCalendar.getMonth(), minCalendar.getDay(),
                    maxCalendar.getYear(), maxCalendar.getMonth(), maxCalendar.getDay());
            boolean canGoNext = com.fenvatia.haoqing.calendarview.CalendarUtil.isCalendarInRange(endCalendar, minCalendar.getYear(), minCalendar.getMonth(), minCalendar.getDay(),
                    maxCalendar.getYear(), maxCalendar.getMonth(), maxCalendar.getDay());

            nextEnable(canGoNext);
            setLastEnabled(canGoLast);
            viewModel.selectCalendarRange(startCalendar, endCalendar, !(binding.calendarView.isYearSelectLayoutVisible() || binding.calendarView.isQuarterLayoutVisible()));

            // If today falls inside the shown week, the mode switch is shown and the back-to-today
            // button hidden; otherwise the reverse. The early return skips the fallback lines
            // below.
            for (int i = 0; i < weekCalendars.size(); i++) {
                if (weekCalendars.get(i).isCurrentDay()) {
                    binding.tvBackToday.setVisibility(View.GONE);
                    binding.groupSwitchCalendarMode.setVisibility(View.VISIBLE);
                    return;
                }
            }
            binding.tvBackToday.setVisibility(View.VISIBLE);
            binding.groupSwitchCalendarMode.setVisibility(View.GONE);

        });

        calendarView.setOnMonthChangeListener((year, month) -> {
            FileLogger.d("NewWeightHistoryActivity", "onMonthChange  -- year = " + year + " month = " + month);
            // Stores the year and month before the mode checks, so closing the year view can later
            // restore this month.
            selectedYear = year;
            selectedMonth = month;
            if (!binding.calendarView.isYearSelectLayoutVisible() && !binding.calendarView.isQuarterLayoutVisible()) {
                monthText.setText(ResourceUtils.getFormattedString(R.string.weight_history_calendar_year_month_text, year, month));
            }
            // The flag is true only in month mode. When the month changes behind an open year or
            // quarter layout, it is passed as false.
            viewModel.selectMonth(year, month, !(binding.calendarView.isYearSelectLayoutVisible() || binding.calendarView.isQuarterLayoutVisible()));
            updateCalendarButtons();
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.fenvatia.haoqing.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.fenvatia.haoqing.calendarview.Calendar calendar, boolean isClick) {
                FileLogger.d("NewWeightHistoryActivity", "onDateSelected  -- " + calendar.toString() + " isClick = " + isClick);
                selectedYear = calendar.getYear();
                selectedMonth = calendar.getMonth();
                selectedDay = calendar.getDay();
                if (!binding.calendarView.isYearSelectLayoutVisible() && !binding.calendarView.isQuarterLayoutVisible()) {
                    binding.tvMonth.setText(ResourceUtils.getFormattedString(R.string.weight_history_calendar_year_month_text, calendar.getYear(), calendar.getMonth()));
                }
                updateCalendarButtons();
                // Resets the paging state, because a newly selected day gives the list a new
                // starting point.
                loadMoreListener.resetState();
                // Only a user tap asks the view model for that day. Programmatic selections, such
                // as those from showCalendarDate while scrolling, only update the header and
                // arrows.
                if (isClick) {
                    viewModel.selectDay(calendar.getTimeInMillis());
                    return;
                }

            }
        });


        calendarView.setOnViewChangeListener(isMonthView -> {
            FileLogger.d("NewWeightHistoryActivity", "onViewChange ---  " + (isMonthView ? "月视图" : "周视图"));
        });

        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                FileLogger.d("NewWeightHistoryActivity", "onYearChange ---  " + (binding.calendarView.isYearSelectLayoutVisible()) + "  ---- " + (binding.calendarView.isQuarterLayoutVisible()) + (binding.calendarView.isYearSelectLayoutVisible() ? "年视图" : "季视图"));
                selectedYear = year;
                // The year heading is written only while the year layout is open; in quarter mode
                // onQuarterChange writes it.
                if (binding.calendarView.isYearSelectLayoutVisible()) {
                    binding.tvMonth.setText(ResourceUtils.getFormattedString(R.string.weight_history_calendar_year_text, year));
                }
                updateCalendarButtons();
            }
        });

        calendarView.setOnQuarterChangeListener(new CalendarView.OnQuarterChangeListener() {
            @Override
            public void onQuarterChange(int year, int quarter) {
                FileLogger.d("NewWeightHistoryActivity", "onYearQuarterChange ---  " + (binding.calendarView.isYearSelectLayoutVisible()) + "  ---- " + (binding.calendarView.isQuarterLayoutVisible()) + (binding.calendarView.isYearSelectLayoutVisible() ? "年视图" : "季视图"));
                selectedYear = year;
                if (binding.calendarView.isQuarterLayoutVisible()) {
                    binding.tvMonth.setText(ResourceUtils.getFormattedString(R.string.weight_history_calendar_year_text, year));
                    // Inside this branch the quarter layout is visible, so the last argument is
                    // always false: !(false || true) gives false.
                    viewModel.selectQuarter(year, quarter, !(binding.calendarView.isYearSelectLayoutVisible() || binding.calendarView.isQuarterLayoutVisible()));
                }

                updateCalendarButtons();
            }
        });

        calendarView.setOnYearViewChangeListener((isYearClose, flag) -> {
            FileLogger.d("NewWeightHistoryActivity", "onYearViewChange ---  " + (binding.calendarView.isYearSelectLayoutVisible()) + "  ---- " + (binding.calendarView.isQuarterLayoutVisible()) + (binding.calendarView.isYearSelectLayoutVisible() ? "年视图" : "季视图") + "  isYearClose = " + isYearClose + "   " + flag);
            // Closing the year view with flag set goes back to month mode. It restores the
            // year-month heading and reloads the stored selectedYear and selectedMonth. Any other
            // change shows the year heading.
            if (isYearClose && flag) {
                monthText.setText(ResourceUtils.getFormattedString(R.string.weight_history_calendar_year_month_text, selectedYear, selectedMonth));
                viewModel.selectMonth(selectedYear, selectedMonth, true);
            } else {
                monthText.setText(ResourceUtils.getFormattedString(R.string.weight_history_calendar_year_text, selectedYear));
            }
            updateModeButtons();
            updateCalendarButtons();
        });

        calendarView.setOnYearViewClickListener(new CalendarView.OnYearViewClickListener() {
            @Override
            public void onYearViewClick(int year, int month) {
                // Tapping a month in the year view loads that month with the month-mode flag set.
                viewModel.selectMonth(year, month, true);
            }
        });
    }

    private void updateCalendarButtons() {
        // In year or quarter mode, the arrows are bounded by years, from the calendar's minimum
        // range year to the current year. The back-to-today button is hidden in these modes.
        if (binding.calendarView.isYearSelectLayoutVisible() || binding.calendarView.isQuarterLayoutVisible()) {
            binding.tvBackToday.setVisibility(View.GONE);
            binding.groupSwitchCalendarMode.setVisibility(View.VISIBLE);
            int maxYear = binding.calendarView.getCurYear();
            int minYear = binding.calendarView.getMinRangeCalendar().getYear();
            boolean canScrollNext = selectedYear < maxYear;
            boolean canScrollLast = selectedYear > minYear;
            if (binding.calendarView.isQuarterLayoutVisible()) {
                // Quarters are zero-based: month 7 gives (7-1)/3 = 2. In the current year with
                // current month 11, the current quarter is 10/3 = 3, and 2 < 3 enables the forward
                // arrow.
                int selectedQuarter = (selectedMonth - 1) / 3;
                if (selectedYear == maxYear) {
                    int currentQuarter = (binding.calendarView.getCurMonth() - 1) / 3;
                    canScrollNext = selectedQuarter < currentQuarter;
                }
                if (selectedYear == minYear) {
                    int minQuarter = (binding.calendarView.getMinRangeCalendar().getMonth() - 1) / 3;
                    canScrollLast = selectedQuarter > minQuarter;
                }
            }
            nextEnable(canScrollNext);
            setLastEnabled(canScrollLast);
            return;
        }

        com.fenvatia.haoqing.calendarview.Calendar selectedCalendar = binding.calendarView.getSelectedCalendar();
        boolean todaySelected = selectedCalendar.isCurrentDay();
        binding.tvBackToday.setVisibility(todaySelected ? View.GONE : View.VISIBLE);
        binding.groupSwitchCalendarMode.setVisibility(todaySelected ? View.VISIBLE : View.GONE);

        // In month mode the forward arrow needs a month before the current year-month. For
        // example, selectedMonth 4 in the current year with getCurMonth 4 disables it. The back
        // arrow needs a month after the minimum range month.
        boolean canScrollNext = selectedYear < binding.calendarView.getCurYear()
                || (selectedYear == binding.calendarView.getCurYear() && selectedMonth < binding.calendarView.getCurMonth());
        boolean canScrollLast = selectedYear > binding.calendarView.getMinRangeCalendar().getYear()
                || (selectedYear == binding.calendarView.getMinRangeCalendar().getYear() && selectedMonth > binding.calendarView.getMinRangeCalendar().getMonth());
        nextEnable(canScrollNext);
        setLastEnabled(canScrollLast);
    }

    /**
     * Marks which mode tab is selected and hides the time-period filter outside month mode.
     */
    public final void updateModeButtons() {
        boolean yearOrQuarterMode = binding.calendarView.isYearSelectLayoutVisible() || binding.calendarView.isQuarterLayoutVisible();
        binding.tvWeightHistoryMonthMode.setSelected(!yearOrQuarterMode);
        binding.tvWeightHistoryYearMode.setSelected(yearOrQuarterMode);
        binding.tvLineType.setVisibility(yearOrQuarterMode ? View.GONE : View.VISIBLE);
    }


    public void onClickEvent(View v) {
        // When TouchAreaHelper refuses this view id, the click does nothing.
        if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_delect) {
            // Delete mode: the page status is set before updateAdapterPageStatus and
            // setCompareMode, because setCompareMode reads it to choose the delete branch.
            pageStatus = WEIGHT_HISTORY_PAGE_STATUS_DELECT;
            updateAdapterPageStatus();
            setCompareMode(true);
            setDeleteLayoutVisible(true);
        } else if (i == R.id.iv_select) {
            pageStatus = WEIGHT_HISTORY_PAGE_STATUS_COMPARE;
            updateAdapterPageStatus();
            setCompareMode(true);
            setCompareLayoutVisible(true);
        } else if (i == R.id.tv_cancle || i == R.id.tv_complar_cancle) {
            // One handler serves both cancel buttons. It closes whichever bottom panel is open,
            // then returns to normal mode.
            if (deleteLayout.getVisibility() == View.VISIBLE) {
                setDeleteLayoutVisible(false);
            } else {
                setCompareLayoutVisible(false);
            }
            pageStatus = WEIGHT_HISTORY_PAGE_STATUS_NORMAL;
            updateAdapterPageStatus();
            setCompareMode(false);
        } else if (i == R.id.tv_delect) {
            // showDeleteDialog returns without a dialog when no records are selected.
            showDeleteDialog(selectedItems, isFamilyMemberNew());
        } else if (i == R.id.tv_complar_submit) {
            // Submit needs both ends of the comparison. They are filled only after two records
            // have been picked.
            if (startInfo != null && endInfo != null) {
                WeightComplarActivity.to(this, startInfo, endInfo, compareType.equals("BMI"));
            }
        } else if (i == R.id.tv_back_today) {
            // Moves the calendar to today and the list back to its first row.
            calendarView.scrollToCurrent();
            if (binding.zalvaDexDetailList.getLayoutManager() != null) {
                ((LinearLayoutManager) binding.zalvaDexDetailList.getLayoutManager()).
                        scrollToPositionWithOffset(0, 0);
            }
        } else if (i == R.id.fl_next) {
            calendarView.scrollToNext(true);
        } else if (i == R.id.fl_last) {
            calendarView.scrollToPre(true);
        } else if (i == R.id.iv_health_sync) {
            // Opens the weight sync screen when AppFlags marks access as granted, and the
            // permission screen otherwise.
            if (AppFlags.hiHealthAuthorized) {
                HiHealthNavigator.openSync(this, HiHealthSyncType.WEIGHT);
            } else {
                HiHealthNavigator.openPermission(this);
            }
        } else if (i == R.id.tv_weight_history_month_mode) {
            if (binding.calendarView.isYearSelectLayoutVisible() || binding.calendarView.isQuarterLayoutVisible()) {
                if (binding.calendarView.isYearSelectLayoutVisible()) {
                    binding.calendarView.closeYearSelectLayout();
                } else {
                    binding.calendarView.closeQuarterLayout();
                }
                updateModeButtons();
            }
        } else if (i == R.id.tv_weight_history_year_mode) {
            if (!binding.calendarView.isYearSelectLayoutVisible() && !binding.calendarView.isQuarterLayoutVisible()) {
                // Resets the filter to all-day (code 100) before opening the year layout, since
                // updateModeButtons hides the filter label in that mode. The year opened is the
                // selected calendar day's year.
                setTimePeriod(100);
                int year = binding.calendarView.getSelectedCalendar().getYear();
                binding.calendarView.showYearSelectLayout(year);
                updateModeButtons();
            }
        }
    }

    @Override
    public void showNoDataView() {
        // Shows the no-data layout and dims the edit icons, unless the activity is already
        // finishing.
        if (isFinishing()) {
            return;
        }
        noDataLayout.setVisibility(View.VISIBLE);
        setLoadingEnabled(false);
    }

    public final void setCompareLayoutVisible(boolean isShow) {
        if (isShow) {
            compareLayout.setVisibility(View.VISIBLE);
            // The list gets 150dp of bottom padding while the compare panel is shown and 80dp once
            // it is closed, so the last rows can scroll clear of the panel. Opening the panel also
            // shrinks the calendar layout.
            detailList.setPadding(DensityUtils.dpToPx(this, 12), 0, DensityUtils.dpToPx(this, 12), DensityUtils.dpToPx(this, 150));
            binding.calendarLayout.shrink();
        } else {
            compareLayout.setVisibility(View.GONE);
            detailList.setPadding(DensityUtils.dpToPx(this, 12), 0, DensityUtils.dpToPx(this, 12), DensityUtils.dpToPx(this, 80));
        }
    }

    public final void showDeleteDialog(Map<Integer, WeightDayRecord> selectedItems, boolean isFamilyMemberNew) {
        // Null or empty selections return without a dialog. The title embeds the selection count
        // as text, such as "3".
        if (selectedItems == null || selectedItems.size() == 0) {
            return;
        }
        String mDialogTitle =
                getResources().getString(R.string.weight_history_delect_dialog_title, "" + selectedItems.size());

        final YmDialogYesNo yesNoDialog =
                new YmDialogYesNo(this, mDialogTitle, StringUtil.getStringRes(R.string.weight_history_delect_dialog_message, this));
        yesNoDialog.setCanceledOnTouchOutside(true);

        yesNoDialog.setBtnNoText(StringUtil.getStringRes(com.fenvatia.maiutils.R.string.btnCancel, this), (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

        // Confirm closes the dialog and hands the same selection map to viewModel.deleteWeights.
        // Its result comes back through the marked-dates observer.
        yesNoDialog.setBtnYesText(StringUtil.getStringRes(com.fenvatia.maiutils.R.string.btnYes, this), Color.parseColor("#FFFE3D2F"),
                (dialog, which) -> {
                    dialog.dismiss();
                    viewModel.deleteWeights(selectedItems);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });

        yesNoDialog.show();
    }


    public final void setDeleteLayoutVisible(boolean isVisible) {
        if (isVisible) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }
    }

    public final void setCompareMode(boolean isCompare) {
        // Entering either mode hides the compare, delete and sync icons. Delete mode resets the
        // delete button to disabled with a count of 0. Compare mode clears the compare panel
        // through onComplareWeight(null).
        if (isCompare) {
            cancelText.setVisibility(View.VISIBLE);
            selectIcon.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.GONE);
            binding.ivHealthSync.setVisibility(View.GONE);
            if (pageStatus == WEIGHT_HISTORY_PAGE_STATUS_DELECT) {
                updateDeleteButton(false, 0);
                cancelText.setText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel));
            } else {
                cancelText.setVisibility(View.GONE);
                setCompareSubmitEnabled(false);
                onComplareWeight(null);
                cancelText.setText(getResources().getString(R.string.weight_complare_cancle));
            }
        } else {
            // Leaving the mode closes both panels and restores the header icons.
            cancelText.setVisibility(View.GONE);
            setDeleteLayoutVisible(false);
            setCompareLayoutVisible(false);
            updateDeleteButton(false, 0);
            selectIcon.setVisibility(View.VISIBLE);
            deleteIcon.setVisibility(View.VISIBLE);
            binding.ivHealthSync.setVisibility(View.VISIBLE);

            setCompareSubmitEnabled(false);
        }
    }

    public final void setCompareSubmitEnabled(boolean enable) {
        // For a family member who is not adult, this hides the compare icon and leaves the submit
        // button untouched.
        if (isFamilyMemberNew() && familyUser != null && !FamilyMemberChecker.isAdult(familyUser.getAge(),familyUser.getPetMark())) {
            selectIcon.setVisibility(View.GONE);
            return;
        }
        compareSubmitText.setEnabled(enable);
    }

    public final void updateDeleteButton(boolean isEnable, int num) {
        // A disabled delete button is dimmed to 20%. The count label shows num as text.
        deleteText.setEnabled(isEnable);
        deleteText.setAlpha(isEnable ? 1.0f : 0.2f);
        deleteNumText.setText(getResources().getString(R.string.weight_history_delect_num, "" + num));
    }



    /**
     * 显示时间段
     */
    public final void showTimePeriodPopup() {
        // The popup is built on first use and reused afterwards. A pick closes it and passes the
        // line-type code to setTimePeriod.
        if (timePeriodPopup == null) {
            timePeriodPopup = new LineTypePopup(
                    this,
                    (index, lineType) -> {
                        timePeriodPopup.dismiss();
                        setTimePeriod(lineType);
                        return kotlin.Unit.INSTANCE;
                    }
            );
            timePeriodPopup.setOnDismissListener(() -> {
            });
        }
        // A second tap while the popup is showing closes it. Otherwise it opens below the filter
        // label, raised by 8dp and aligned right.
        if (timePeriodPopup != null && !timePeriodPopup.isShowing()) {
            timePeriodPopup.showAsDropDown(lineTypeView, 0, -DensityUtils.dpToPx(this, 8), Gravity.RIGHT);
        } else {
            timePeriodPopup.dismiss();
        }
    }

    public final void showGuide() {
        if (selectIcon == null || selectIcon.getVisibility() != View.VISIBLE) {
            return;
        }
        // post waits until the icon has been laid out, so the overlay can anchor to it.
        selectIcon.post(() -> {
            GoalLocator.resolve(OverlayGuide.DEFAULT).showCompareOverlay(this, selectIcon);
        });
    }

    /**
     * 设置筛选时间段
     */
    public final void setTimePeriod(int item) {

        // Codes 100 to 103 map to all day, morning, afternoon and evening. Any other code keeps
        // the current period but still resets paging and re-applies the filter.
        if (item == 100) {
            lineTypeView.setText(getString(R.string.report_type_all));
            timePeriod = WeightTimePeriod.ALL_DAY;
        } else if (item == 101) {
            lineTypeView.setText(getString(R.string.report_type_morn));
            timePeriod = WeightTimePeriod.MORNING;
        } else if (item == 102) {
            lineTypeView.setText(getString(R.string.report_type_noon));
            timePeriod = WeightTimePeriod.AFTERNOON;
        } else if (item == 103) {
            lineTypeView.setText(getString(R.string.report_type_night));
            timePeriod = WeightTimePeriod.EVENING;
        }

        loadMoreListener.resetState();
        viewModel.onPeriodSelected(timePeriod);

    }


    @Override
    public WeightHistoryContract.WeightHistoryPresenter createPresenter() {
        // Stores the presenter in the field that init and onLoadMore call before returning it to
        // the base class.
        presenter = new NewWeightHistoryPrestener(this);
        return presenter;
    }
    // ~ view interface start ================================


    @Override
    public void renderLoad(boolean updateAll,
                           @Nullable Date date,
                           List<? extends DashboardViewItem> zalvaDexDetails) {
        FileLogger.d("wenny", "renderLoad  zalvaDexDetails = " + zalvaDexDetails.size() + updateAll);
        if (isFinishing()) {
            return;
        }
        if (detailList.getVisibility() == View.GONE) {
            detailList.setVisibility(View.VISIBLE);
        }
        setLoadingEnabled(true);
        // With updateAll false, only the adapter's compare-mode flag is cleared, which lets
        // onLoadMore run again. The list itself is left as it is.
        if (!updateAll) {
            historyAdapter.setCompareMode(false);
            return;
        }
        historyAdapter.replaceItems((List<DashboardViewItem>) zalvaDexDetails, false);
        // A non-null date becomes the adapter's date, which getLastDate then returns.
        if (date != null) {
            historyAdapter.setDate(date);
        }
    }

    @Override
    public void onComplareWeight(@Nullable ArrayList<WeightDayRecord> selectedItems) {
        // Zero picks reset the compare panel to placeholders, 0 days and hidden colour blocks, and
        // disable submit.
        if (selectedItems == null || selectedItems.size() == 0) {
            pageStatus = WEIGHT_HISTORY_PAGE_STATUS_COMPARE;
            setCompareSubmitEnabled(false);
            startWeightText.setText(getResources().getString(R.string.weight_history_select_no));
            endWeightText.setText(getResources().getString(R.string.weight_history_select_no));
            startWeightText.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.new_gray_color));
            endWeightText.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.new_gray_color));
            startDateText.setText("");
            endDateText.setText("");
            compareDaysText.setText("0" + getResources().getString(R.string.day));
            startBlock.setVisibility(View.INVISIBLE);
            endBlock.setVisibility(View.INVISIBLE);
            compareDaysText.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.new_gray_color));

        } else if (selectedItems.size() == 1) {
            // One pick fills only the start side. Its block colour shows whether the record is
            // normal.
            setCompareSubmitEnabled(false);
            pageStatus = WEIGHT_HISTORY_PAGE_STATUS_COMPARE;
            WeightInfo weightInfo = selectedItems.get(0).getWeightInfo();
            startWeightText.setText(NumberUtils.weightToString(weightUnit, weightInfo.getWeight(), showDecimal) + weightUnitSuffix);
            startWeightText.setTextColor(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
            startDateText.setText(DateUtils2.format2(weightInfo.getCreateTime(), EnumDateFormatter.DATE_MONTH_AND_TIME));
            endWeightText.setText(getResources().getString(R.string.weight_history_select_no));
            endDateText.setText("");
            endWeightText.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.new_gray_color));
            compareDaysText.setText("0" + getResources().getString(R.string.day));
            startBlock.setBackground(getResources()
                    .getDrawable(selectedItems.get(0).isNormal() ? R.drawable.shape_weight_history_complar_left_normal : R.drawable.shape_weight_history_complar_left_unnormal));
            startBlock.setVisibility(View.VISIBLE);
            endBlock.setVisibility(View.INVISIBLE);
            compareDaysText.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.new_gray_color));
        } else if (selectedItems.size() >= 2) {
            pageStatus = WEIGHT_HISTORY_PAGE_STATUS_COMPARE_ENABLE;
            setCompareSubmitEnabled(true);
            // Only the first two picks are used. Any further records in the list are ignored.
            compareType = selectedItems.get(0).getKey().toString();

            WeightInfo item0Info = selectedItems.get(0).getWeightInfo();
            WeightInfo item1Info = selectedItems.get(1).getWeightInfo();

            // The later record becomes the end. For example, createTime 5000 ms for item 0 and
            // 3000 ms for item 1 gives 2000 > 0, so item 1 is the start.
            if (item0Info.getCreateTime().getTime() - item1Info.getCreateTime().getTime() > 0) {
                startInfo = item1Info;
                endInfo = item0Info;
            } else {
                startInfo = item0Info;
                endInfo = item1Info;
            }
            startWeightText.setText(NumberUtils.weightToString(weightUnit, startInfo.getWeight(), showDecimal) + weightUnitSuffix);
            startWeightText.setTextColor(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
            startDateText.setText(DateUtils2.format2(startInfo.getCreateTime(), EnumDateFormatter.DATE_MONTH_AND_TIME));
            endWeightText.setText(NumberUtils.weightToString(weightUnit, endInfo.getWeight(), showDecimal) + weightUnitSuffix);
            endWeightText.setTextColor(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
            endDateText.setText(DateUtils2.format2(endInfo.getCreateTime(), EnumDateFormatter.DATE_MONTH_AND_TIME));
            compareDaysText.setTextColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.week_report_days_text));
            compareDaysText.setText(DateUtils2.getDayDiffText(this, startInfo.getCreateTime(), endInfo.getCreateTime()));
            // The reference check startInfo == item0Info finds which pick became the start, so
            // each colour block uses the normal state of its own record.
            startBlock.setBackground(getResources()
                    .getDrawable(selectedItems.get(startInfo == item0Info ? 0 : 1).isNormal() ? R.drawable.shape_weight_history_complar_left_normal : R.drawable.shape_weight_history_complar_left_unnormal));
            endBlock.setBackground(getResources()
                    .getDrawable(selectedItems.get(startInfo == item0Info ? 1 : 0).isNormal() ? R.drawable.shape_weight_history_complar_right_normal : R.drawable.shape_weight_history_complar_right_unnormal));
            startBlock.setVisibility(View.VISIBLE);
            endBlock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDelectWeight(@Nullable HashMap<Integer, WeightDayRecord> selectedItems) {
        this.selectedItems = selectedItems;
        // The button is enabled only for a non-empty map, and a null map shows a count of 0.
        updateDeleteButton(selectedItems != null && selectedItems.size() > 0, selectedItems != null ? selectedItems.size() : 0);
    }

    public void delectSucc(Map<Integer, ? extends WeightDayRecord> delectList) {

        if (isFinishing()) {
            return;
        }
        // After a delete, the current goal is refreshed and the account listener is told about the
        // change. A ChartDisplayState with refresh set is posted on EventBus so chart subscribers
        // redraw. The page then returns to normal mode and reloads.
        showToast(com.fenvatia.haoqing.base.view.R.string.delete_success);
        BodyLocator.resolve(CoreProvidedType.Companion).refreshCurrentGoal(getApplicationContext());
        userActionHelper.notifyUserChanged(UserInfoUtil.getInstance().getCurrentUser(), USER_ACTION_TYPE.DELETE_WEIGHT_DATA);
        ScaleModels.ChartDisplayState chartDisplayState = new ScaleModels.ChartDisplayState(null);
        chartDisplayState.setRefresh(true);
        org.greenrobot.eventbus.EventBus.getDefault().post(chartDisplayState);
        this.pageStatus = WEIGHT_HISTORY_PAGE_STATUS_NORMAL;
        updateAdapterPageStatus();
        setCompareMode(false);
        viewModel.loadData();
    }

    @Override
    public FamilyMemberInfoBean getFamilyMemberInfo() {
        return familyMemberInfo;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Date getLastDate() {
        // The adapter's date is null until renderLoad sets one. Until then, the time captured when
        // the activity was built is used.
        Date loadDate = historyAdapter.getDate();
        return loadDate == null ? today : loadDate;
    }

    @Override
    public List<DashboardViewItem> getLastHistoryData() {
        return historyAdapter.getItems();
    }

    @Override
    public int getPageStatus() {
        return pageStatus;
    }

    @Override
    public int getShowDateNum() {
        return dateNum;
    }


    @Override
    public UserBase getFamilyUserBase() {
        return familyUser;
    }

    @Override
    public boolean isFamilyMemberNew() {
        // Reading this also fills familyUser from the global family user when the field is null.
        // The result depends only on the global value, not on the field.
        UserBase tempFamilyUser = UserInfoUtil.getInstance().getFamilyUser();
        if (familyUser == null && tempFamilyUser != null) {
            familyUser = tempFamilyUser;
        }
        return tempFamilyUser != null;
    }

    @Override
    public boolean isRelativeFamilyOrFriends() {
        // intValue unboxes the Integer, so this depends on familyMemberType never being set to
        // null.
        return familyMemberType.intValue() == 1;
    }

    @Override
    public void setEmptyData() {
        if (isFinishing()) {
            return;
        }
        // A single empty row replaces the list instead of clearing it.
        List<DashboardViewItem> emptyItems = new ArrayList<>();
        emptyItems.add(new DashboardEmptyItem());
        historyAdapter.replaceItems(emptyItems, false);
    }

    @Override
    public void onItemClick(WeightInfo info) {
        if (isFamilyMemberNew()) {
            // A family member's detail page gets true only for ages 18 through 80: 17 gives false,
            // 18 and 80 give true, 81 gives false. Relatives always get false and the signed-in
            // user always gets true.
            NewWeightHistoryDetailActivity.Companion.start(this, info.entityToWeightChart(), familyUser, familyUser.getAge() >= 18 && familyUser.getAge() <= 80);
        } else if (isRelativeFamilyOrFriends()) {
            NewWeightHistoryDetailActivity.Companion.start(this, info.entityToWeightChart(), familyUser, false);
        } else {
            NewWeightHistoryDetailActivity.Companion.start(this, info.entityToWeightChart(), UserInfoUtil.getInstance().getCurrentUser(), true);
        }
    }

    public final void updateAdapterPageStatus() {
        historyAdapter.setCheckMode(pageStatus);
    }

    public void initCalendar(@NonNull Date selectedDate) {
        // The calendar range runs from selectedDate up to today. A selectedDate whose
        // Calendar.MONTH is 2 becomes month 3 in setRange.
        int maxYear = binding.calendarView.getCurYear();
        int maxMonth = binding.calendarView.getCurMonth();
        int maxDay = binding.calendarView.getCurDay();
        com.fenvatia.haoqing.calendarview.CalendarUtil.getMonthDaysCount(maxYear, maxMonth);
        updateModeButtons();
        binding.tvMonth.setText(ResourceUtils.getFormattedString(R.string.weight_history_calendar_year_month_text, maxYear, maxMonth));

        Calendar cld = Calendar.getInstance();
        cld.setTime(selectedDate);
        int year = cld.get(Calendar.YEAR);
        int month = cld.get(Calendar.MONTH) + 1;
        int day = cld.get(Calendar.DAY_OF_MONTH);

        binding.calendarView.setRange(year, month, day, maxYear, maxMonth, maxDay);
        // scrollToCurrent is posted so it runs after the range change has been applied to the
        // view. loadData then fetches the records.
        binding.calendarView.post(() -> {
            binding.calendarView.scrollToCurrent();
        });
        viewModel.loadData();
    }
}
