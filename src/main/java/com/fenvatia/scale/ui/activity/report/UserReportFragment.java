/*
 * Shows the current user's weight history, and a sport view, as a horizontally scrolling bar
 * chart, with summary values for the selected bar. On creation it reads the user's daily weight
 * records from the database and builds one item per calendar day, from the first record up to
 * today. It then folds those days into week and month summary items. Each tab and period switch
 * (weight or sport; day, week or month) builds a new adapter over the matching list, which a
 * delayed task attaches. Selection runs through centerOn, which scrolls a bar to the middle with a
 * short ValueAnimator, and selectPosition, which marks the bar and fills the text fields. Many
 * steps are posted to the ActivityStack handler and read shared fields such as currentItems,
 * adapter, targetPosition and pendingPosition when they run.
 */
package com.fenvatia.scale.ui.activity.report;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DateCalculator;
import com.fenvatia.utils.common.DateUtil;
import display.DensityUtil;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import app.util7.WeightUnitHelper;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.WeightStatistics;
import logging.Logger;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.UserReportItemVo;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.bean.pedometer.SportRecord;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.adapter.ReportBarAdapter;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.CustomTextView;
import com.fenvatia.scale.ui.view.customcircleview.CustomCircleToggleButton;
import com.fenvatia.scale.ui.view.main.BaseBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Collections;
import java.util.List;

/**
 * 用户报表Tab
 */
public class UserReportFragment extends AbstractBaseFragment implements
        View.OnClickListener {

    private static final String TAG = "UserReportFragment";

    public static int sCurrentPage = 0;

    /**
     * Horizontal list of bars; posted tasks and listeners reach it through the fragment, so it
     * must stay the same view for the fragment's lifetime.
     */
    RecyclerView recyclerView;

    /**
     * Set in setCurrentPosition as (base offset + period count) multiplied by the number of items
     * in the list shown.
     */
    int scrollOffset; // 滑动位置

    // 最后显示最右侧的距离偏移
    int dayOffset;

    private LinearLayoutManager layoutManager;

    // 业务参数
    UserBase currentUser;
    /**
     * The list the adapter shows, keyed 0..size-1. While loadWeightChart runs it is filled with
     * daily weight items, and buildSummaryItem reads day items from it, so week and month
     * summaries must be built while it still refers to the day list.
     */
    SparseArray<UserReportItemVo> currentItems = null; // 根据当前选择的显示类型动态变化
    /**
     * Daily weight items, one per calendar day; after initItemLists it is the same SparseArray
     * object as currentItems, not a copy.
     */
    private SparseArray<UserReportItemVo> weightDayItems = null;
    /**
     * Weekly weight summaries; key 0 is the partial first week that ends on the first Sunday,
     * later keys are full Monday-to-Sunday weeks.
     */
    private SparseArray<UserReportItemVo> weightWeekItems = null;
    /**
     * Monthly weight summaries; key 0 runs from the first recorded day to that month's end, later
     * keys cover whole months.
     */
    private SparseArray<UserReportItemVo> weightMonthItems = null;
    private SparseArray<UserReportItemVo> sportDayItems= null;
    private SparseArray<UserReportItemVo> sportWeekItems = null;
    private SparseArray<UserReportItemVo> sportMonthItems = null;

    /**
     * Rebuilt on every display switch; between a switch and the delayed reload this field already
     * refers to the new adapter while the list still shows the old one.
     */
    ReportBarAdapter adapter;

    /**
     * Display name of the user's weight unit, appended to the weight figures.
     */
    private String unitString = "";

    private CustomTextView weightAverageText; // 体重平均值
    private CustomTextView weightChangeText; // 体重变化值
    private CustomTextView fatAverageText; // 脂肪平均值
    private CustomTextView fatChangeText; // 脂肪变化值
    private CustomTextView muscleText;
    private CustomTextView waterText;
    private CustomTextView todayTotalStepText;
    private  CustomTextView todayWalkStepText;
    private  CustomTextView todayRunTimeText;
    private  CustomTextView todayTotalDistanceText;
    private CustomTextView todayWalkDistanceText;
    private  CustomTextView todayRunDistanceText;
    private  CustomTextView todayTotalConsumptionText;
    private CustomTextView todayWalkConsumptionText;
    private CustomTextView todayRunConsumptionText;

    /**
     * Index last selected; switchDisplayType uses it as the day-view target when called with
     * isToday set.
     */
    int lastPosition = 0; // 更多数据最后一次滑动的位置
    boolean isLoaded = false;

    int centerOffset = 0;
    int lastOffset = 0;
    boolean isFirstLoad = true;

    /**
     * Index of the last day that has a weight record; stays 0 when there are no records.
     */
    int todayPosition = 0;
    /**
     * The week and month positions below hold the last index whose summary had a nonzero value, so
     * switching period lands on the latest period with data.
     */
    private int weightDayPosition = 0;
    private int weightWeekPosition = 0;
    private int sportWeekPosition = 0;
    private int weightMonthPosition = 0;
    private int sportMonthPosition = 0;

    // 用户报表：体重和运动；
    final static public int TYPE_WEIGHT = 1;
    final static public int TYPE_SPORT = 2;
    /**
     * Display period: 1 is day, 2 is week, 3 is month, as read by switchDisplayType.
     */
    int reportType = 1;
    /**
     * Tab shown: 1 is weight, 2 is sport; onClick and updateTitles branch on it.
     */
    int currentTab = 1;

    /**
     * Next key when filling currentItems in loadWeightChart; buildWeightItem reads it as the key
     * its item will be stored under.
     */
    private int itemCount = 0;
    /**
     * Index 0 holds the highest weight and index 1 the highest fat value among the first record of
     * each day; calculateBarSize scales bars against them, so they must be known before any item
     * is built.
     */
    private float maxValues[] = new float[2]; // 这里只对应到两个BarView
    /**
     * Starting at 500 lets any real reading below that replace the minimum; loadWeightChart resets
     * maxValues but not these.
     */
    private float minValues[] = new float[] { 500, 500 };
    private int sportMaxValues[] = new int[2];
    private int sportMinValues[] = new int[]{500,500};
    /**
     * Pixel height a bar reaches at the column maximum.
     */
    private int barMaxHeight = 0;

    /**
     * Index the next ScrollToDayTask centres; chosen by switchDisplayType.
     */
    int targetPosition = 0;
    boolean isAtToday = true;
    /**
     * Created once and reused, so the same Runnable objects can be posted or run directly each
     * time.
     */
    Runnable showTodayRunnable = new ShowTodayTask(this);
    Runnable hideRunnable = new HideTask(this);
    Runnable showSportRunnable = new ShowSportDataTask(this);
    /**
     * Kept so a drag can stop it and the scroll listener can tell whether an animated scroll is
     * still running.
     */
    private ValueAnimator scrollAnimator;
    /**
     * Taken from the activity's background on the first switch to the sport tab; the weight tab
     * branch only runs after that switch, so it is set before it is reversed.
     */
    private TransitionDrawable backgroundTransition;

    private CustomTextView titleWeightAverageText; // 体重平均值
    private CustomTextView titleWeightChangeText; // 体重变化值
    private CustomTextView titleFatAverageText; // 脂肪平均值
    private CustomTextView titleFatChangeText; // 脂肪变化值
    private CustomTextView titleMuscleText;
    private CustomTextView titleWaterText;
    private CustomTextView titleStepCountText;
    private CustomTextView titleDistanceText;
    private CustomTextView titleConsumptionText;
    private DateCalculator dateCalculator;

    private CustomCircleToggleButton dayToggleBtn;
    private CustomCircleToggleButton weekToggleBtn;
    private CustomCircleToggleButton monthToggleBtn;
    private CustomCircleToggleButton yearToggleBtn;
    /**
     * The period button currently on, so a tap on another one can switch this one off.
     */
    private CustomCircleToggleButton selectedToggleBtn;

    /**
     * Bar view last marked selected; deselectBarView clears it.
     */
    BaseBarView selectedBarView;
    /**
     * Index of the bar found and selected by selectBarView; the sport runnable reads its values
     * from this index.
     */
    int currentPosition;

    private View rootView;

    private Button weightTabButton;
    private Button sportTabButton;
    private View tabIndicator;
    private RelativeLayout weightContainer;
    private RelativeLayout sportContainer;
    /**
     * Each animator below is ended before a new one replaces it, so two fades or indicator moves
     * never run at once.
     */
    private Animator indicatorAnimator;
    private Animator weightContainerFadeIn;
    private Animator sportContainerFadeOut;
    /**
     * Period shown before the latest reload; changeDisplayMode compares against it to decide
     * whether to fade the bars in.
     */
    private int previousDisplayType;

    /**
     * Inflates the report layout, then loads data and binds views; initData needs getActivity(),
     * which is available by the time this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_report, null);
        initData();
        return rootView;
    }

    private void initData() {

        // The user and unit are read first because loadWeightChart queries by this user's id and
        // buildWeightItem converts weights to the user's unit.
        currentUser = UserManager.getInstance().getCurrentUser();
        unitString = WeightUnitHelper.getWeightUnitName(getActivity().getBaseContext());

        // 体重柱子范围
        Point point = DensityUtil.getScreenSize(getActivity());
        // Bar height must be set before initItemLists, because calculateBarSize uses it for every
        // item built there; a screen exactly this many pixels high gets the shorter 185 dp
        // maximum.
        if (point.y == 1184) {
            barMaxHeight = DensityUtil.dip2px(getActivity(), 185f);
        } else {
            barMaxHeight = DensityUtil.dip2px(getActivity(), 230f);
        }

        initItemLists();
        bindViews();
    }

    /**
     * Resets every list and rebuilds the weight lists from the database; when the user has no
     * records, all lists stay empty and the stored positions keep their old values.
     */
    private void initItemLists() {
        currentTab = 1;
        //时间类型列表，只有天显示和其他显示是相对于当前页面而看的，所以应该用一个变量表示。
        currentItems = new SparseArray<UserReportItemVo>();

        weightDayItems = new SparseArray<UserReportItemVo>();
        weightWeekItems = new SparseArray<UserReportItemVo>();
        weightMonthItems = new SparseArray<UserReportItemVo>();
        sportDayItems = new SparseArray<UserReportItemVo>();
        sportWeekItems = new SparseArray<UserReportItemVo>();
        sportMonthItems = new SparseArray<UserReportItemVo>();

        // loadWeightChart fills currentItems with daily items and returns false when there are
        // none.
        if(loadWeightChart()){
            weightDayItems = currentItems;
            // true builds week summaries, false builds month summaries, both from the day list
            // currentItems still refers to.
            buildDateItems(true,TYPE_WEIGHT);
            buildDateItems(false,TYPE_WEIGHT);
        }

    }

    /**
     * Looks up every view, creates the adapter over the weight day list and schedules the first
     * scroll, so it must run after initItemLists has filled currentItems.
     */
    private void bindViews() {
        // 显示字体
        weightAverageText = (CustomTextView) findTextView(R.id.textview_weigtaverage);
        weightChangeText = (CustomTextView) findTextView(R.id.textview_weightchange);
        fatAverageText = (CustomTextView) findTextView(R.id.textview_fatpercent_average);
        fatChangeText = (CustomTextView) findTextView(R.id.textview_fatpercent_change);
        muscleText = (CustomTextView) findTextView(R.id.textview_muscle_percent);
        waterText = (CustomTextView) findTextView(R.id.textview_waterpercent);

        todayTotalStepText = (CustomTextView) findTextView(R.id.textview_today_total_step_count);
        todayWalkStepText = (CustomTextView) findTextView(R.id.textview_today_walk_step_count);
        todayRunTimeText = (CustomTextView) findTextView(R.id.textview_today_run_time);
        todayTotalDistanceText = (CustomTextView) findTextView(R.id.textview_today_total_distance);
        todayWalkDistanceText = (CustomTextView) findTextView(R.id.textview_today_walk_distance);
        todayRunDistanceText = (CustomTextView) findTextView(R.id.textview_today_run_distance);
        todayTotalConsumptionText = (CustomTextView) findTextView(R.id.textview_today_total_consumption);
        todayWalkConsumptionText = (CustomTextView) findTextView(R.id.textview_today_walk_consumption);
        todayRunConsumptionText = (CustomTextView) findTextView(R.id.textview_today_run_consumption);


        titleWeightAverageText = (CustomTextView) findTextView(R.id.textview_title_weight_average);
        titleWeightChangeText = (CustomTextView) findTextView(R.id.textview_title_weight_change);
        titleFatAverageText = (CustomTextView) findTextView(R.id.textview_title_fatpercent_average);
        titleFatChangeText = (CustomTextView) findTextView(R.id.textview_title_fatpercent_change);
        titleMuscleText = (CustomTextView) findTextView(R.id.textview_title_muscle);
        titleWaterText = (CustomTextView) findTextView(R.id.textview_title_water);
        titleStepCountText = (CustomTextView) findTextView(R.id.title_step_count_textview);
        titleDistanceText = (CustomTextView) findTextView(R.id.title_distance_textview);
        titleConsumptionText = (CustomTextView) findTextView(R.id.title_consumption_textview);

        dateCalculator = new DateCalculator(getActivity().getBaseContext());
        dayToggleBtn = (CustomCircleToggleButton) rootView.findViewById(R.id.day_toggle_btn);
        weekToggleBtn = (CustomCircleToggleButton) rootView.findViewById(R.id.week_toggle_btn);
        monthToggleBtn = (CustomCircleToggleButton) rootView.findViewById(R.id.month_toggle_btn);
        yearToggleBtn = (CustomCircleToggleButton) rootView.findViewById(R.id.year_toggle_btn);
        // The day button starts on and is remembered as selected, matching the day view the
        // adapter is built for.
        dayToggleBtn.toggle();
        selectedToggleBtn = dayToggleBtn;

        dayToggleBtn.setOnClickListener(this);
        weekToggleBtn.setOnClickListener(this);
        monthToggleBtn.setOnClickListener(this);
        yearToggleBtn.setOnClickListener(this);

        // sport、weight图表
        weightTabButton = (Button) rootView.findViewById(R.id.report_tab_weight);
        sportTabButton = (Button) rootView.findViewById(R.id.report_tab_sport);
        tabIndicator = rootView.findViewById(R.id.report_tab_indicator);
        weightTabButton.setOnClickListener(this);
        sportTabButton.setOnClickListener(this);

        weightContainer = (RelativeLayout) rootView.findViewById(R.id.show_datas_weight_container);
        sportContainer = (RelativeLayout) rootView.findViewById(R.id.show_datas_sport_container);

        // 柱状图
        recyclerView = (RecyclerView) rootView.findViewById(R.id.barViewRecyclerView);
        layoutManager = new LinearLayoutManager(getActivity().getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // At this point currentItems is the weight day list, so the chart opens on the weight
        // tab's day view.
        adapter = new ReportBarAdapter(getActivity().getBaseContext(), currentItems, TYPE_WEIGHT,currentTab);
        recyclerView.setAdapter(adapter);
        // Starts at the last day; with an empty list this is position -1.
        recyclerView.scrollToPosition(currentItems.size() - 1);

        // 初始化显示最后数据
        // 显示日期/字段内容
        showWeightData(currentItems.size() - 1);

        // 设置当前位置数据
        setCurrentPosition(dateCalculator.getDayCount(),currentItems.size() - 1);

        // 设置listner
        setAdapterListener();
        setScrollListener();

        // 滚动到最后一个,带有动画
        scrollToDay(todayPosition,true);

    }

    /**
     * Resets current, selected and last index to one position and derives the offsets. Example:
     * base offset 2, period count 5 and 30 items give dayOffset 7, scrollOffset 210 and
     * centerOffset -3, since integer division truncates toward zero.
     */
    private void setCurrentPosition(int offset,int position) {

        currentPosition = position;
        selectedIndex = position;
        lastPosition = position;
        scrollOffset = (dateCalculator.getBaseOffset() + offset) * currentItems.size(); // 滑动位置
        dayOffset = dateCalculator.getBaseOffset() + offset; // 最后显示最右侧的距离偏移
        centerOffset = -dayOffset / 2 ;
    }

    private void setAdapterListener() {
        // A new listener is set on every adapter because switchDisplayType replaces the adapter
        // each time.
        adapter.setItemListener(new AdapterItemListener(this));
    }

    // 滚动事件监听
    private void setScrollListener() {
        // Replaces any earlier scroll listener rather than adding another.
        recyclerView.setOnScrollListener(new ScrollListener(this));
    }

    /**
     * Period buttons switch the display only when not already on, then switch off the previously
     * selected button; tab buttons switch tab, animate the indicator, swap containers and
     * backgrounds, and return to the day period.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.day_toggle_btn:
                if (!dayToggleBtn.isChecked()) {
                    dayToggleBtn.toggle();//改变自身显示
                    // TYPE_WEIGHT has value 1, which switchDisplayType reads as the day period.
                    switchDisplayType(TYPE_WEIGHT,false);//改变横条显示
                    updateTitles(R.id.day_toggle_btn);//改变四周的显示
                }
                if (selectedToggleBtn.getId() != R.id.day_toggle_btn) {
                    selectedToggleBtn.toggle();
                }
                selectedToggleBtn = dayToggleBtn;
                break;
            case R.id.week_toggle_btn:
                if (!weekToggleBtn.isChecked()) {
                    weekToggleBtn.toggle();
                    switchDisplayType(2,false);
                    updateTitles(R.id.week_toggle_btn);
                }
                if (selectedToggleBtn.getId() != R.id.week_toggle_btn) {
                    selectedToggleBtn.toggle();
                }
                selectedToggleBtn = weekToggleBtn;
                break;
            case R.id.month_toggle_btn:
                if (!monthToggleBtn.isChecked()) {
                    monthToggleBtn.toggle();
                    switchDisplayType(3,false);
                    updateTitles(R.id.month_toggle_btn);
                }
                if (selectedToggleBtn.getId() != R.id.month_toggle_btn) {
                    selectedToggleBtn.toggle();
                }
                selectedToggleBtn = monthToggleBtn;
                break;
            case R.id.year_toggle_btn:
                // The year button only shows a message; it changes neither the display nor the
                // selected button.
                Toast.makeText(getActivity().getBaseContext(),getString(R.string.reportTipsKeepTry),Toast.LENGTH_LONG).show();
                break;
            case R.id.report_tab_weight:
                if (currentTab != 1) {
                    // currentTab must change before switchDisplayType, which reads it to pick the
                    // weight or sport lists.
                    currentTab = 1;
                    animateIndicator(sportTabButton.getLeft(), weightTabButton.getLeft());
                    switchDisplayType(1,false);
                    switchContainers(weightContainer, sportContainer);
                    // Reverses the transition started when the sport tab was opened, over one
                    // second.
                    backgroundTransition.reverseTransition(1000);
                    updateToggleColors();
                    updateTitles(R.id.day_toggle_btn);
                    // If another period was on, it is switched off and the day button on, so the
                    // buttons match the day view just loaded.
                    if (selectedToggleBtn.getId() != R.id.day_toggle_btn) {
                        selectedToggleBtn.toggle();
                        dayToggleBtn.toggle();
                        selectedToggleBtn = dayToggleBtn;
                    }

                }
                break;
            case R.id.report_tab_sport:
                if (currentTab != 2) {
                    // Set first for the same reason as on the weight tab: switchDisplayType picks
                    // the sport lists from it.
                    currentTab = 2;
                    animateIndicator(weightTabButton.getLeft(), sportTabButton.getLeft());
                    switchDisplayType(1,false);
                    switchContainers(sportContainer,weightContainer);
                    UserReportActivity act = (UserReportActivity) getActivity();
                    // The activity's report background must be a TransitionDrawable for this cast;
                    // it is stored so the weight tab can reverse it.
                    backgroundTransition = (TransitionDrawable) act.mReportBackgroundLayout.getBackground();
                    backgroundTransition.startTransition(1000);
                    updateToggleColors();
                    updateTitles(R.id.day_toggle_btn);
                    if (selectedToggleBtn.getId() != R.id.day_toggle_btn) {
                        selectedToggleBtn.toggle();
                        dayToggleBtn.toggle();
                        selectedToggleBtn = dayToggleBtn;
                    }

                }
                break;
        }
    }

    /**
     * Casts the view found under an id; a missing id gives null.
     */
    private CustomTextView findTextView(int resid) {
        View view = rootView.findViewById(resid);
        return (CustomTextView) view;
    }

    private void animateIndicator(float oldX, float newX) {
        // Ending the running animation snaps the indicator to that animation's end before the new
        // one starts from oldX.
        if (this.indicatorAnimator != null) {
            this.indicatorAnimator.end();
        }

        // The "X" property animates the view's setX, moving it from one tab button's left edge to
        // the other's over 500 ms.
        this.indicatorAnimator = ObjectAnimator.ofFloat(tabIndicator, "X", oldX, newX);
        this.indicatorAnimator.setDuration(500);
        this.indicatorAnimator.start();
    }

    // 显示体重数据
    final void showWeightData(int position) {
        // Fills the six weight fields from the item's map; a missing item, such as position -1 on
        // an empty list, shows 0.0 everywhere.
        UserReportItemVo info = currentItems.get(position);
        if (info != null) {
            float weightAverage = info.getMapValue(
                    "weight_key_weightaverage", 0);
            // The average is shown as stored, without further rounding; the span shrinks only the
            // string's final character.
            weightAverageText.setText(buildSpannable(String.valueOf(weightAverage) + " " + unitString,1));

            // 此处可以为正值；
            float weightChange = info.getMapValue(
                    "weight_key_weightchange", 0);
            String weightChangeStr = NumberUtils.roundTo(weightChange,1)
                    + " " + unitString;
            // Only positive changes get a "+", since negative values already carry their own sign.
            if (weightChange > 0f) {
                weightChangeStr = "+" + weightChangeStr;
            }
            weightChangeText.setText(buildSpannable(weightChangeStr,1));

            float fatAverage = info
                    .getMapValue("weight_key_fataverage", 0);
            fatAverageText.setText(buildSpannable(NumberUtils.roundTo(fatAverage,1)+ " %",1));

            float fatChange = info.getMapValue("weight_key_fatchange", 0);
            String fatChangeStr = NumberUtils.roundTo(fatChange,1) + " %";
            if (fatChange > 0f) {
                fatChangeStr = "+" + fatChangeStr;
            }
            fatChangeText.setText(buildSpannable(fatChangeStr,1));

            float muscle = info.getMapValue("weight_key_muscle", 0);
            muscleText.setText(buildSpannable(NumberUtils.roundTo(muscle,1) + " %",1));

            float water = info.getMapValue("weight_key_water", 0);
            waterText.setText(buildSpannable(NumberUtils.roundTo(water,1) + " %",1));
        } else {
            weightAverageText.setText(buildSpannable("0.0"+ " " + unitString,1));
            weightChangeText.setText(buildSpannable("0.0" + " " + unitString,1));
            fatAverageText.setText(buildSpannable("0.0" + " %",1));
            fatChangeText.setText(buildSpannable("0.0" + " %",1));
            muscleText.setText(buildSpannable("0.0" + " %",1));
            waterText.setText(buildSpannable("0.0" + " %",1));
        }

    }

    // 显示运动数据
    final void showSportData(int position) {
        // Reads the item from the bar view's tag rather than from currentItems, so nothing changes
        // when the bar at that position is not laid out.
        if (adapter.getBarView(position) != null) {
            UserReportItemVo info = (UserReportItemVo) adapter.getBarView(position).getTag();
            if (info != null) {
                // The second argument to buildSpannable matches the unit's length, so exactly the
                // unit is shrunk: one for the step unit, two for "km" and for the calorie unit.
                todayTotalStepText.setText(buildSpannable(info.getMapValue("sport_key_step_count",0)+" 步",1));
                todayWalkStepText.setText(buildSpannable(info.getMapValue("sport_key_walk_step_count",0)+" 步",1));
                todayRunTimeText.setText(DateUtil.formatDuration(info.getMapValue("sport_key_run_time",0)));
                // Distances are divided by 1000 before rounding to one decimal; a stored 2350
                // shows as 2.4 km if roundTo rounds half up.
                todayTotalDistanceText.setText(buildSpannable(String.valueOf(NumberUtils.roundTo(info.getMapValue("sport_key_distance",0)/1000,1))+" km",2));
                todayWalkDistanceText.setText(buildSpannable(String.valueOf(NumberUtils.roundTo(info.getMapValue("sport_key_walk_distance",0)/1000,1))+" km",2));
                todayRunDistanceText.setText(buildSpannable(String.valueOf(NumberUtils.roundTo(info.getMapValue("sport_key_run_distance",0)/1000,1))+" km",2));
                todayTotalConsumptionText.setText(buildSpannable(String.valueOf(info.getMapValue("sport_key_consumption",0))+" 大卡",2));
                todayWalkConsumptionText.setText(buildSpannable(String.valueOf(info.getMapValue("sport_key_walk_consumption",0))+ " 大卡",2));
                todayRunConsumptionText.setText(buildSpannable(String.valueOf(info.getMapValue("sport_key_run_consumption",0))+" 大卡",2));
            }
        }
    }

    private SpannableString spannable;
    /**
     * Shrinks the last startIndex characters to 80% size; despite the name, the count is taken
     * from the end. Example: "65.2 kg" with 1 spans only the final "g"; a count longer than the
     * string would give a negative start.
     */
    private SpannableString buildSpannable(String string,int startIndex) {
        spannable = new SpannableString(string);
        spannable.setSpan(new RelativeSizeSpan(0.8f), string.length() - startIndex, string.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Picks the title strings for the pressed period and the current tab, and writes only the
     * current tab's title views; an id other than the three period buttons sets those titles to
     * empty strings.
     */
    private void updateTitles(int id) {

        String weightAverageTitleStr = "";
        String weightChangeTitleStr = "";
        String fatAverageTitleStr = "";
        String fatChangeTitleStr = "";
        String muscleTitleStr = "";
        String waterTitleStr = "";

        String stepTitleStr = "";
        String distanceTitleStr = "";
        String consumptionTitleStr = "";
        if (id == R.id.day_toggle_btn) {
            if (currentTab == 1) {
                weightAverageTitleStr = getResources().getString(R.string.today_weight_average);
                weightChangeTitleStr = getResources().getString(R.string.today_weight_change_compare_yesterday);
                fatAverageTitleStr = getResources().getString(R.string.today_fatpercent_average);
                fatChangeTitleStr = getResources().getString(R.string.title_fatpercent_change_compare_yesterday);
                muscleTitleStr = getResources().getString(R.string.title_today_muscle_percent);
                waterTitleStr = getResources().getString(R.string.title_today_water_percent);
            } else {
                stepTitleStr = getResources().getString(R.string.title_today_step_count);
                distanceTitleStr = getResources().getString(R.string.title_today_total_distance);
                consumptionTitleStr = getResources().getString(R.string.title_today_consumption);
            }
        } else if (id == R.id.week_toggle_btn) {
            if (currentTab == 1) {
                weightAverageTitleStr = getResources().getString(R.string.title_week_weight_average);
                weightChangeTitleStr = getResources().getString(R.string.title_week_weight_change);
                fatAverageTitleStr = getResources().getString(R.string.title_week_fatpercent_average);
                fatChangeTitleStr = getResources().getString(R.string.title_week_fatpercent_change);
                muscleTitleStr = getResources().getString(R.string.title_week_muscle);
                waterTitleStr = getResources().getString(R.string.title_week_water);
            } else {
                stepTitleStr = getResources().getString(R.string.title_week_step_count);
                distanceTitleStr = getResources().getString(R.string.title_week_total_distance);
                consumptionTitleStr = getResources().getString(R.string.title_week_consumption);
            }

        } else if (id == R.id.month_toggle_btn) {
            if (currentTab == 1) {
                weightAverageTitleStr = getResources().getString(R.string.title_month_weight_average);
                weightChangeTitleStr = getResources().getString(R.string.title_month_weight_change);
                fatAverageTitleStr = getResources().getString(R.string.title_month_fatpercent_average);
                fatChangeTitleStr = getResources().getString(R.string.title_month_fatpercent_change);
                muscleTitleStr = getResources().getString(R.string.title_month_muscle);
                waterTitleStr = getResources().getString(R.string.title_month_water);
            } else {
                stepTitleStr = getResources().getString(R.string.title_month_step_count);
                distanceTitleStr = getResources().getString(R.string.title_month_distance);
                consumptionTitleStr = getResources().getString(R.string.title_month_consumption);
            }

        }
        if (currentTab == 1) {
            titleWeightAverageText.setText(weightAverageTitleStr);
            titleWeightChangeText.setText(weightChangeTitleStr);
            titleFatAverageText.setText(fatAverageTitleStr);
            titleFatChangeText.setText(fatChangeTitleStr);
            titleMuscleText.setText(muscleTitleStr);
            titleWaterText.setText(waterTitleStr);
        } else {
            titleStepCountText.setText(stepTitleStr);
            titleDistanceText.setText(distanceTitleStr);
            titleConsumptionText.setText(consumptionTitleStr);
        }
    }

    private void changeDisplayMode(int newType, int oldType) {
        // The fade-in is posted only when the period really changed; previousDisplayType is
        // updated either way so the next call compares against this one.
        if (oldType != newType) {
            ActivityStack.getInstance().getHandler().post(new ChangeDisplayModeTask(this, oldType, newType));
        }
        previousDisplayType = newType;
    }

    // 选中一个条形View
    final void selectBarView(int position) {
        // Does nothing when the bar is not laid out, in which case currentPosition and
        // selectedBarView keep their old values.
        BaseBarView barView = adapter.getBarView(position);
        if (barView != null) {
            barView.setIsSelected(true);
            barView.postInvalidate();
            currentPosition = position;
            selectedBarView = barView;
        }
    }

    /**
     * When hiding, the text of the remembered selected bar is hidden too, since it may be a
     * different bar from the one at position.
     */
    private void setBarWeightTextVisible(int position, boolean visiable) {
        BaseBarView barView = adapter.getBarView(position);
        if (barView != null) {
            if (!visiable && selectedBarView != null) {
                selectedBarView.setIsShowWeightText(false);
                selectedBarView.postInvalidate();
            }
            barView.setIsShowWeightText(visiable);
            barView.postInvalidate();
        }
    }

    // 取消选中一个条形View
    final void deselectBarView(int position) {
        // Ignores position and clears whichever bar was last selected.
        if (selectedBarView != null) {
            selectedBarView.setIsSelected(false);
            selectedBarView.postInvalidate();
        }
    }

    // 切换显示类型
    int selectedIndex;
    /**
     * Chooses the list, period count and target index for the period and current tab, resets the
     * position fields, and builds a new adapter that ReloadAdapterTask attaches 300 ms later.
     * Types other than 1 to 3 keep the previous list and target but still rebuild the adapter.
     */
    private void switchDisplayType(int type,boolean isToday) {
        int currentOffset = 0;
        // Returns when the fragment has no activity, since the adapter needs its context.
        if (getActivity() == null) {
            return;
        }

        adapter.setItemSelected(selectedIndex,false);
        reportType = type;

        switch (reportType) {
        case 1: // 日常模式
            if(currentTab == 1) {
                currentOffset = dateCalculator.getDayCount();
                currentItems = weightDayItems;
                // With isToday false the weight day view returns to the last recorded day; with
                // true it returns to the last selected index.
                if(!isToday) {
                    targetPosition = todayPosition;
                } else {
                    targetPosition = lastPosition;
                }
            } else {
                currentOffset = dateCalculator.getDayCount();
                currentItems = sportDayItems;
                targetPosition = weightDayPosition;
            }

            break;
        case 2: // 7天模式
            if(currentTab == 1) {
                currentOffset = dateCalculator.getWeekCount();
                currentItems = weightWeekItems;
                targetPosition = weightWeekPosition;
            } else {
                currentOffset = dateCalculator.getWeekCount();
                currentItems = sportWeekItems;
                targetPosition = sportWeekPosition;
            }
            break;
        case 3: // 每月模式
            if(currentTab == 1) {
                currentOffset = dateCalculator.getMonthCount();
                currentItems = weightMonthItems;
                targetPosition = weightMonthPosition;
            } else {
               currentOffset = dateCalculator.getMonthCount();
               currentItems = sportMonthItems;
               targetPosition = sportMonthPosition;
            }
            break;
        default:
            break;
        }
        setCurrentPosition(currentOffset,targetPosition);
        // The new adapter takes type and tab so it can draw the bars for this period and tab.
        adapter = new ReportBarAdapter(getActivity().getBaseContext(), currentItems, type,currentTab);
        setAdapterListener();
        // Attached after a delay rather than immediately; until then the list still shows the old
        // adapter.
        ActivityStack.getInstance().postDelayed(new ReloadAdapterTask(this), 300);
    }



    // 滚动到最后一个,带有动画
    private void scrollToDay(int position, boolean isYearMode) {
        // isYearMode false jumps to the last bar at once; true centres a bar after a delay, the
        // last bar when position is the last index and otherwise targetPosition.
        if (!isYearMode) {
            ActivityStack.getInstance().getHandler().post(new ScrollEndTask(this));
        } else { // 滑动到对应位置
            if (position == currentItems.size() - 1) {
                isAtToday = false;
                // 700 ms before centring the last bar.
                ActivityStack.getInstance().postDelayed(new ShowLastTask(this), 700);
            } else {
                if (currentItems.size() - 1 - position < 10) {
                }
                // The task centres targetPosition, not the position argument.
                ActivityStack.getInstance().postDelayed(new ScrollToDayTask(this), 500);
            }

        }
    }

    /**
     * Splits an eight-digit yyyyMMdd number. Example: 20150307 gives year 2015, month index 2 and
     * day 7; hour, minute and second keep the current time, which loadWeightChart's date
     * comparison relies on. Fewer than eight digits makes substring throw.
     */
    private Calendar parseDateNum(int dateNum) {
        String year = String.valueOf(dateNum).substring(0, 4);
        String month = String.valueOf(dateNum).substring(4, 6);
        String day = String.valueOf(dateNum).substring(6, 8);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1,
                Integer.valueOf(day));
        return calendar;
    }

    /**
     * Converts back to the yyyyMMdd number form through DateUtil.
     */
    private int getDateNum(Calendar calendar) {
        Date date = calendar.getTime();
        return DateUtil.toDateNum(date);
    }

    /**
     * Zero-pads month and day to two digits each. Example: (3, 7, "/") gives "03/07"; values of 10
     * or more are not padded.
     */
    private String formatDate(int month, int day, String delima) {
        String showDate = "";
        if (month < 10) {
            showDate += "0";
        }
        showDate += month + delima;
        if (day < 10) {
            showDate += "0";
        }
        showDate += day;
        return showDate;
    }

    /**
     * Example: 20150307 gives "03/07"; the year is dropped.
     */
    private String formatDateNum(int dateNum) {
        String month = String.valueOf(dateNum).substring(4, 6);
        String day = String.valueOf(dateNum).substring(6, 8);
        return formatDate(Integer.valueOf(month), Integer.valueOf(day), "/");
    }

    /**
     * Groups the day list into week (isWeekDays) or month summaries, reading days from
     * currentItems for weight or sportDayItems for sport. The first summary is partial, running
     * from the first day to its week's Sunday or its month's end, and each later one covers seven
     * days or a whole calendar month. Each summary is compared against the latest earlier summary
     * that had a nonzero value, and the matching position field ends on the last such index.
     */
    private void buildDateItems(boolean isWeekDays,int type) {
        // With no day items there is nothing to group, and the summary lists stay empty.
        if (currentItems.size() < 1) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        if (type == TYPE_WEIGHT) {
            // Stored month values are Calendar.MONTH indexes, so they can be passed to set
            // directly.
            UserReportItemVo firstItem = currentItems.get(0);
            calendar.set(firstItem.getMapValue("weight_key_year", 0),
                    firstItem.getMapValue("weight_key_month", 0),
                    firstItem.getMapValue("weight_key_day", 0));
        } else {
            UserReportItemVo firstItem = sportDayItems.get(0);

            if(firstItem == null) {
                return;
            }

            calendar.set(firstItem.getMapValue("sport_key_year", 0),
                    firstItem.getMapValue("sport_key_month", 0),
                    firstItem.getMapValue("sport_key_day", 0));
        }

        // The loop stops at the number of day items, so the last summary may cover fewer days than
        // its period.
        int maxLen = type == TYPE_WEIGHT ? currentItems.size():sportDayItems.size();//控制循环次数

        int start = 0;
        int weekIndex = 1;
        int startIndex = 0;
        int calcDays = 0;
        if (isWeekDays) {
            // 周模式
            int currentDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (currentDay == 0) {
                currentDay = 7;
            }
            int days = 7 - currentDay + 1;
            calcDays = days ;
            if (type == TYPE_WEIGHT) {
                // The assignment to startIndex inside the call passes 0 as the start; the -1 month
                // marks a week summary, and the old item at key 0 does not exist yet.
                weightWeekItems.put(0, buildSummaryItem(
                        startIndex = 0, days,
                        weightWeekItems.get(0), -1,TYPE_WEIGHT));
                // Position 0 is recorded only when the first week has a weight average.
                if (weightWeekItems.get(0).getMapValue("weight_key_weightaverage", 0) != 0) {
                    weightWeekPosition = 0;
                }
            } else {
                sportWeekItems.put(0, buildSummaryItem(
                        startIndex = 0, days,
                        sportWeekItems.get(0), -1,TYPE_SPORT));
                if (sportWeekItems.get(0).getMapValue("sport_key_step_count", 0) != 0) {
                    sportWeekPosition = 0;
                }
            }
        } else {
            // Example: a first day of March 20 gives 31 - 20 + 1 = 12 days for the first summary.
            int endDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH); // 获取当前月份的总天数
            int days = endDay - calendar.get(Calendar.DATE) + 1;
            calcDays = days;
            if (type == TYPE_WEIGHT) {
                weightMonthItems.put(0, buildSummaryItem(
                        startIndex = 0,
                        days, weightMonthItems.get(0), calendar.get(Calendar.MONTH) + 1,TYPE_WEIGHT));
                if (weightMonthItems.get(0).getMapValue(
                        "weight_key_weightaverage", 0) != 0) {
                    weightMonthPosition = 0;
                }
            } else {
                sportMonthItems.put(0, buildSummaryItem(
                        startIndex = 0,
                        endDay, sportMonthItems.get(0), calendar.get(Calendar.MONTH) + 1,TYPE_SPORT));
                if (sportMonthItems.get(0).getMapValue(
                        "sport_key_step_count", 0) != 0) {
                    sportMonthPosition = 0;
                }
            }

            // Moves the calendar to the first day of the next month, so the loop reads each
            // following month's own length.
            calendar.add(Calendar.DAY_OF_YEAR,days);
        }

        //索引移动到第二个
        startIndex = calcDays;

        while (startIndex < maxLen) {
            if (isWeekDays) {
                if (type == TYPE_WEIGHT) {
                    // The previous summary passed in is the latest one with a nonzero average, so
                    // a run of empty weeks does not reset the change to zero.
                    weightWeekItems.put(weekIndex, buildSummaryItem(startIndex, 7, weightWeekItems.get(start),-1,TYPE_WEIGHT));
                    if (weightWeekItems.get(weekIndex).getMapValue("weight_key_weightaverage", 0) != 0) {
                        start = weekIndex;
                        weightWeekPosition = weekIndex;
                    }
                } else {
                    sportWeekItems.put(weekIndex, buildSummaryItem(startIndex, 7, sportWeekItems.get(start),-1,TYPE_SPORT));
                    if (sportWeekItems.get(weekIndex).getMapValue("sport_key_step_count", 0) != 0) {
                        start = weekIndex;
                        sportWeekPosition = weekIndex;
                    }
                }
                // Uses weekIndex before it is incremented. Example: with a 5-day first week, week
                // 1 starts at day 5 and this line then gives 5 + 7 = 12 for week 2.
                startIndex = calcDays + weekIndex * 7;
                weekIndex++;
            } else {
                // Taken from the calendar before it moves on, so February gets 28 or 29 days and
                // other months 30 or 31.
                int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH); // 获取当前月份的总天数
                if (type == TYPE_WEIGHT) {
                    weightMonthItems.put(weekIndex, buildSummaryItem(startIndex, maxDays, weightMonthItems.get(start), calendar.get(Calendar.MONTH) + 1,TYPE_WEIGHT));
                    if (weightMonthItems.get(weekIndex).getMapValue("weight_key_weightaverage", 0) != 0) {
                        start = weekIndex;
                        weightMonthPosition = weekIndex;
                    }
                } else {
                    sportMonthItems.put(weekIndex, buildSummaryItem(startIndex, maxDays, sportMonthItems.get(start), calendar.get(Calendar.MONTH) + 1,TYPE_SPORT));
                    if (sportMonthItems.get(weekIndex).getMapValue("sport_key_step_count", 0) != 0) {
                        start = weekIndex;
                        sportMonthPosition = weekIndex;
                    }
                }
                startIndex += maxDays;
                calendar.add(Calendar.DAY_OF_YEAR, maxDays);
                weekIndex++;
            }
        }
        // The newest summary's label is replaced with the "this week" or "this month" string.
        if (isWeekDays) {
            if (type == TYPE_WEIGHT) {
                weightWeekItems.get(weightWeekItems.size() - 1).setValueToShow(2, getResources().getString(R.string.this_week));
            } else {
                sportWeekItems.get(sportWeekItems.size() - 1).setValueToShow(2, getResources().getString(R.string.this_week));
            }
        } else {
            if (type == TYPE_WEIGHT) {
                weightMonthItems.get(weightMonthItems.size() - 1).setValueToShow(2, getResources().getString(R.string.this_month));
            } else {
                sportMonthItems.get(sportMonthItems.size() - 1).setValueToShow(2, getResources().getString(R.string.this_month));
            }
        }
    }

    private void clearData() {

    }

    /**
     * Builds one summary over day items start..start+length-1. The label is "M.D-M.D" for weeks
     * (month -1) and the month number followed by a month string otherwise. Values are averages
     * over the days whose value is nonzero, and the weight change is taken against oldItem.
     * Iteration stops early at the first missing day item.
     */
    private UserReportItemVo buildSummaryItem(int start, int length,
                                              UserReportItemVo oldItem, int month,int type) {
        UserReportItemVo item = new UserReportItemVo();

        String prefix = "";
        String suffix = "";
        int calStart = 0;
        int maxIndex = start + length;
        float weightAverage = 0; // 体重平均值总计
        int weightCount = 0; // 体重计算项数量
        float fatAverage = 0; // 脂肪平均值总计
        int fatCount = 0; // 脂肪计算项数量
        float waterAverage = 0;
        int waterCount = 0;
        float muscleAverage = 0;
        int muscleCount = 0;

        int stepCount = 0;
        int stepAverage = 0; // 步数平均值总计
        int walkStepCount = 0;
        int walkStepAverage = 0;
        int runTimeCount = 0;
        int runTimeAverage = 0;
        int distanceCount = 0;
        float distanceAverage = 0;
        int walkDistanceCount = 0;
        float walkDistanceAverage = 0;
        int runDistanceCount = 0;
        float runDistanceAverage = 0;
        int consumptionCount = 0;
        int consumptionAverage = 0;
        int walkConsumptionCount = 0;
        int walkConsumptionAverage = 0;
        int runConsumptionCount = 0;
        int runConsumptionAverage = 0;

        if (month == -1) {
            Calendar startCalendar = Calendar.getInstance();
            if (type == TYPE_WEIGHT) {
                // The start day item must exist; the callers only pass a start below the list
                // size.
                startCalendar.set(currentItems.get(start).getMapValue("weight_key_year", 0), currentItems.get(start).getMapValue("weight_key_month", 0), currentItems.get(start).getMapValue("weight_key_day", 0));
            } else {
                startCalendar.set(sportDayItems.get(start).getMapValue("sport_key_year", 0), sportDayItems.get(start).getMapValue("sport_key_month", 0), sportDayItems.get(start).getMapValue("sport_key_day", 0));
            }
            prefix = startCalendar.get(Calendar.MONTH) + 1 + "." + startCalendar.get(Calendar.DAY_OF_MONTH);
            // The first week's label starts at that week's Monday even when the data start later.
            // Example: a first day of Wednesday March 4 gives a prefix of 3.2, and length 5 gives
            // the suffix 3.8, so "3.2-3.8".
            if (start == 0) {
                int currentDay = startCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                if (currentDay == 0) {
                    currentDay = 7;
                }
                Calendar mondayCalendar = (Calendar) startCalendar.clone();
                mondayCalendar.add(Calendar.DAY_OF_YEAR, 1 - currentDay);
                prefix = mondayCalendar.get(Calendar.MONTH) + 1 + "." + mondayCalendar.get(Calendar.DAY_OF_MONTH);
            }
            // The suffix is the summary's last day: start plus length minus one, such as six days
            // after the start for a full week.
            startCalendar.add(Calendar.DAY_OF_YEAR, length - 1);
            suffix = startCalendar.get(Calendar.MONTH) + 1 + "."
                    +  startCalendar.get(Calendar.DAY_OF_MONTH);
        } else {
            prefix = "" + month;
            suffix = getString(R.string.tab2_month);
        }

        if (month != -1) {
            item.setValueToShow(2, prefix + suffix);
        } else {
            item.setValueToShow(2, prefix + "-" + suffix);
        }

        calStart = start;
        while (calStart < maxIndex) {
            if (type == TYPE_WEIGHT) {
                if (currentItems.get(calStart) == null) {
                    break;
                }
                // Zero readings are skipped, so days without a weighing do not pull the averages
                // down; each value has its own count.
                if (currentItems.get(calStart).getMapValue("weight_key_weightaverage", 0) != 0) {
                    weightAverage += currentItems.get(calStart).getMapValue("weight_key_weightaverage", 0);
                    weightCount += 1;
                }
                if (currentItems.get(calStart).getMapValue("weight_key_fataverage", 0) != 0) {
                    fatAverage += currentItems.get(calStart).getMapValue("weight_key_fataverage", 0);
                    fatCount += 1;
                }

                if (currentItems.get(calStart).getMapValue("weight_key_water", 0) != 0) {
                    waterAverage += currentItems.get(calStart).getMapValue("weight_key_water", 0);
                    waterCount += 1;
                }

                if (currentItems.get(calStart).getMapValue("weight_key_muscle", 0) != 0) {
                    muscleAverage += currentItems.get(calStart).getMapValue("weight_key_muscle", 0);
                    muscleCount += 1;
                }
            } else {
                if (sportDayItems.get(calStart) == null) {
                    break;
                }
                UserReportItemVo sportItem = sportDayItems.get(calStart);
                // The same zero-skipping applies to every sport value; these sums are ints except
                // the distances.
                if (sportItem.getMapValue("sport_key_step_count", 0) != 0) {
                    stepAverage += sportItem.getMapValue("sport_key_step_count", 0);
                    stepCount += 1;
                }
                if (sportItem.getMapValue("sport_key_walk_step_count", 0) != 0) {
                    walkStepAverage += sportItem.getMapValue("sport_key_walk_step_count", 0);
                    walkStepCount += 1;
                }
                if (sportItem.getMapValue("sport_key_run_time", 0) != 0) {
                    runTimeAverage += sportItem.getMapValue("sport_key_run_time", 0);
                    runTimeCount += 1;
                }
                if (sportItem.getMapValue("sport_key_distance", 0) != 0) {
                    distanceAverage += sportItem.getMapValue("sport_key_distance", 0);
                    distanceCount += 1;
                }
                if (sportItem.getMapValue("sport_key_walk_distance", 0) != 0) {
                    walkDistanceAverage += sportItem.getMapValue("sport_key_walk_distance", 0);
                    walkDistanceCount += 1;
                }
                if (sportItem.getMapValue("sport_key_run_distance", 0) != 0) {
                    runDistanceAverage += sportItem.getMapValue("sport_key_run_distance", 0);
                    runDistanceCount += 1;
                }
                if (sportItem.getMapValue("sport_key_consumption", 0) != 0) {
                    consumptionAverage += sportItem.getMapValue("sport_key_consumption", 0);
                    consumptionCount += 1;
                }
                if (sportItem.getMapValue("sport_key_walk_consumption", 0) != 0) {
                    walkConsumptionAverage += sportItem.getMapValue("sport_key_walk_consumption", 0);
                    walkConsumptionCount += 1;
                }
                if (sportItem.getMapValue("sport_key_run_consumption", 0) != 0) {
                    runConsumptionAverage += sportItem.getMapValue("sport_key_run_consumption", 0);
                    runConsumptionCount += 1;
                }
            }
            calStart += 1;
        }

        if (type == TYPE_WEIGHT) {
            // Dividing by a zero count gives NaN for floats, which the following check replaces
            // with 0.
            float weightValue = (weightAverage / weightCount);
            if (weightCount == 0) {
                weightValue = 0;
            }

            float fatValue = (fatAverage / fatCount);
            if (fatCount == 0) {
                fatValue = 0;
            }

            float waterValue = waterCount == 0 ? 0 : waterAverage / waterCount;
            float muscleValue = muscleCount == 0 ? 0 : muscleAverage / muscleCount;

            item.setMapValue("weight_key_weightaverage", (float) NumberUtils.roundTo(weightValue,1));
            // Fat is rounded down to one decimal before being stored, matching the shown text
            // below.
            item.setMapValue("weight_key_fataverage", (float) NumberUtils.round(app.date.NumberUtils.roundDown(fatValue,1)));

            // Daily averages are stored in the user's unit, while maxValues holds the unconverted
            // maximum; this rescales the average to the unconverted scale so bars share one height
            // scale. Example: a maximum of 80 that converts to 160 turns an average of 120 into
            // 60.
            float baseWeightValue = weightValue / NumberUtils.convertWeight(EnumWeightUnit.get(currentUser.getUnit()), maxValues[0], 1) * maxValues[0];
            float[] barSizes = calculateBarSize(baseWeightValue,fatValue,true);

            item.setValueToDraw(0, barSizes[0]);
            item.setValueToShow(0, NumberUtils.roundTo(weightValue,1) + WeightUnitHelper.getWeightUnitName(getActivity()));
            item.setValueToDraw(1, barSizes[1]);
            item.setValueToShow(1, app.date.NumberUtils.roundDown(fatValue,1) + "%");
            item.setMapValue("weight_key_water", waterValue);
            item.setMapValue("weight_key_muscle", muscleValue);


            // 获取差值
            if (oldItem == null
                    || oldItem.getMapValue("weight_key_weightaverage", 0) == 0) {
                item.setMapValue("weight_key_weightchange", 0f);
            } else {
                float change = item.getMapValue(
                        "weight_key_weightaverage", 0)
                        - oldItem.getMapValue("weight_key_weightaverage", 0);

                change = NumberUtils.roundTo(change,1);
                item.setMapValue("weight_key_weightchange", change);
            }

            // The fat change is 0 when there is no earlier period or when either period has no fat
            // average.
            if (oldItem == null
                    || item.getMapValue("weight_key_fataverage", 0) == 0
                    || oldItem.getMapValue("weight_key_fataverage", 0) == 0) {
                item.setMapValue("weight_key_fatchange", 0f);
            } else {
                item.setMapValue("weight_key_fatchange", (float) NumberUtils.round(app.date.NumberUtils.roundDown(
                        item.getMapValue("weight_key_fataverage", 0)
                                - oldItem.getMapValue("weight_key_fataverage", 0),1)));
            }
        } else {
            // Integer division truncates. Example: 25000 steps over 3 days with steps gives 8333.
            int stepValue = 0;
            int consumptionValue = 0;
            if (stepCount > 0) {
                stepValue = stepAverage / stepCount;
            }
            if (consumptionCount > 0) {
                consumptionValue = consumptionAverage / consumptionCount;
            }

            // Sport bars are sized from the averaged steps and calories.
            float[] barSizes = calculateBarSize(stepValue,consumptionValue,false);

            item.setMapValue("sport_key_step_count", stepValue);
            item.setValueToDraw(0, barSizes[0]);
            item.setValueToShow(0, String.valueOf(stepValue) + getString(R.string.step));
            item.setMapValue("sport_key_consumption", consumptionValue);
            item.setValueToDraw(1, barSizes[1]);
            item.setValueToShow(1, String.valueOf(consumptionValue) + getString(R.string.calorie));

            // The remaining sport averages are set only when at least one day had the value, so
            // otherwise the key is left unset in the new item.
            if (walkStepCount > 0) {
                item.setMapValue("sport_key_walk_step_count", walkStepAverage / walkStepCount);
            }
            if (runTimeCount > 0) {
                item.setMapValue("sport_key_run_time", runTimeAverage / runTimeCount);
            }
            if (distanceCount > 0) {
                item.setMapValue("sport_key_distance", (float) NumberUtils.roundTo(distanceAverage / (distanceCount + 0.0f),1));
            }
            if (walkDistanceCount > 0) {
                item.setMapValue("sport_key_walk_distance", (float) NumberUtils.roundTo(walkDistanceAverage / (walkDistanceCount + 0.0f),1));
            }
            if (runDistanceCount > 0) {
                item.setMapValue("sport_key_run_distance", (float) NumberUtils.roundTo(runDistanceAverage / (runDistanceCount + 0.0f),1));
            }
            if (walkConsumptionCount > 0) {
                item.setMapValue("sport_key_walk_consumption", walkConsumptionAverage / walkConsumptionCount);
            }
            if (runConsumptionCount > 0) {
                item.setMapValue("sport_key_run_consumption", runConsumptionAverage / runConsumptionCount);
            }
        }

        return item;
    }


    // 计算柱子大小
    private float[] calculateBarSize(float value1, float value2,boolean isWeightBar) {
        // Returns two heights: the main bar scaled so columnMax reaches barMaxHeight, and a second
        // bar derived from it. Positive values under 9% of the maximum are raised to 9% of the
        // height so they stay visible. Example with maximum 80, height 600, weight 60 and fat 25:
        // 450 and 25% of that, 112.5.
        float[] result = new float[2];

        float columnMax = isWeightBar == true ? maxValues[0]:sportMaxValues[0];
        // The string round-trip yields the same float value as columnMax.
        float val1 = value1 / Float.valueOf("" + columnMax)* barMaxHeight;

        // 过小的值按最小高度显示
        if (value1 > 0 && value1 < columnMax*0.09) {
            val1 = (float) (barMaxHeight*0.09);
        }

        float val2;
        if(isWeightBar) {
            // For weight, the second value is a percentage of the first bar's height.
            val2 = (float) (value2*0.01*val1);
        } else {
            // For sport this reduces to half of value2, capped at half the first bar's height.
            val2 = (float) (value2 / Float.valueOf(""+val1)*val1*0.5);
            if(val2 > val1*0.5) {
                val2 = (float) (val1*0.5);
            }
        }

        result[0] = val1;
        result[1] = val2;

        return result;
    }

    public void refreshUserData() {
    }

    final void playFadeInAnimation() {
        // Fades the bar list from transparent to opaque over 200 ms.
        Animator fadeInAnimator = ObjectAnimator.ofFloat(recyclerView, "alpha",
                0f, 1f).setDuration(200);
        fadeInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeInAnimator.start();
    }

    private List<WeightInfo> getWeightList(int userId, final int dateNum) {
        // Queries the user's individual weighings for one yyyyMMdd day; buildWeightItem averages
        // them.
        WeightInfoDBManager query = new WeightInfoDBManager(getActivity(), WeightInfoDBManager.ACTION_DAY, userId, dateNum);
        List<WeightInfo> list = query.query(WeightInfo.class);
        if (list != null && list.size() > 0) {
        }
        return list;
    }

    /**
     * Reads the user's daily weight records, keeps the first record of each date, and fills
     * currentItems with one item per calendar day from the first record through today. Days
     * without a record get an item without values, and days before 2014 are skipped. It returns
     * false when there are no records and leaves currentItems untouched.
     */
    private boolean loadWeightChart() {

        boolean haveData = true;
        // Both are reset so a reload after deleting weighings starts counting and scaling afresh.
        itemCount = 0; // 从0开始为计数累加
        maxValues = new float[2];
        List<WeightChart> chartList;

        WeightChartDBManager query = new WeightChartDBManager(getActivity(), WeightChartDBManager.ACTION_BY_USER, currentUser.getUserId());
        chartList = query.query(WeightChart.class);
        // 日期排序
        Collections.sort(chartList, new WeightChartComparator(this));

        if (chartList != null && chartList.size() > 0) {


            List<WeightChart> repeatWeightChartViews = new ArrayList<WeightChart>();

            int chartSize = chartList.size();
            WeightChart chart = null;
            for (int i = 0; i < chartSize; i++) {
                chart = chartList.get(i);
                if(chart != null) {
                    Logger.debug("UserReport", i + " - " + chart);
                    // Duplicates are detected against the previous entry, which works only because
                    // the list is sorted by date.
                    if(i != 0 && chartList.get(i - 1) != null && chart.getDateNum() == chartList.get(i - 1).getDateNum()) {
                        repeatWeightChartViews.add(chart);
                    } else {

                        // Maxima and minima come only from the first record of each day, the same
                        // records that are kept.
                        if (chart.getWeight() > maxValues[0]) {
                            maxValues[0] = chart.getWeight();
                        }
                        if (chart.getWeight() < minValues[0]) {
                            minValues[0] = chart.getWeight();
                        }
                        if (chart.getFat() > maxValues[1]) {
                            maxValues[1] = chart.getFat();
                        }
                        if (chart.getFat() < minValues[1]) {
                            minValues[1] = chart.getFat();
                        }
                    }
                }
            }

            chartList.removeAll(repeatWeightChartViews);//剔除重复天数的体重数据

            int preChartSize = chartList.size();
            for( int i = 0;i < preChartSize; i++ ) {
                chart = chartList.get(i);
                Logger.debug("UserReport after remove", i + " - " + chart);
            }


            // Index of the next record to match against the calendar days.
            int weightInfoIndexAutoInc = 1;
            // Stays 0 when only the first day has a record.
            todayPosition = itemCount;
            chart = chartList.get(0);
            UserReportItemVo info = buildWeightItem(
                    currentUser.getUserId(), chart, null,0); //最初始的没有上次体重，日期为用户有体重记录的第一天
            currentItems.put(itemCount, info); // 每天的天算为一个itemCount
            itemCount++;
            Calendar calendar = parseDateNum(chart.getDateNum());
            // With a single record, chart stays the first record, whose date is before every loop
            // day, so no later day matches.
            if (weightInfoIndexAutoInc < preChartSize) {
                chart = chartList.get(weightInfoIndexAutoInc);
            }

            Calendar currentCalendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, 1);

            // The start calendar took the current time of day when parsed, just before
            // currentCalendar was read, so today's date still compares as not after now and today
            // gets an item.
            while (calendar.compareTo(currentCalendar) <= 0) {
                int preCaleDateNum = getDateNum(calendar);

                if (calendar.get(Calendar.YEAR) >= 2014) {
                    Logger.debug("UserReport date", "weight date num - " + chart.getDateNum() + ", preCaleDateNum - " + preCaleDateNum);
                    UserReportItemVo preInfo = null;
                    if (chart.getDateNum() == preCaleDateNum) {
                        // lastWeightPosition is the key of the last item whose fat average was
                        // positive, so the change compares against that day rather than the empty
                        // day before.
                        preInfo = buildWeightItem(currentUser.getUserId(),chart, calendar, lastWeightPosition);
                        if (++weightInfoIndexAutoInc < preChartSize) {
                            chart = chartList.get(weightInfoIndexAutoInc);
                        }

                        todayPosition = itemCount;
                    }

                    if (preInfo == null) {
                        preInfo = buildWeightItem(currentUser.getUserId(), null, calendar, 0);
                    }
                    // itemCount is both the key and the running count, so keys stay consecutive
                    // from 0 with no gaps.
                    currentItems.put(itemCount, preInfo);
                    itemCount++;//每天的天算为一个itemCount
                }
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }

            // The newest day's label is replaced with the "today" string.
            currentItems.get(currentItems.size() - 1).setValueToShow(2,
                    getResources().getString(R.string.this_day));
        } else {
            haveData = false;
        }

        return haveData;
    }


    // 读取体重信息
    private UserReportItemVo buildWeightItem(int userId, WeightChart chart,
                                             Calendar newCalendar, int lastIndex) {
        // Builds one day item: the date comes from the record when no calendar is given, otherwise
        // from the calendar. With a record it also sets bar sizes, shown texts and the day's
        // averages from the individual weighings, plus changes against currentItems at lastIndex.
        // Stored months are zero-based Calendar.MONTH values, while the shown date uses month + 1.
        UserReportItemVo info = new UserReportItemVo();
        if (newCalendar == null) {
            // With no calendar the date is read from chart, so the two arguments cannot both be
            // null.
            info.setMapValue("weight_key_show_date",
                    formatDateNum(chart.getDateNum()));
            info.setValueToShow(2, formatDateNum(chart.getDateNum()));
            info.setMapValue(
                    "weight_key_year",
                    parseDateNum(chart.getDateNum()).get(
                            Calendar.YEAR));
            info.setMapValue(
                    "weight_key_month",
                    parseDateNum(chart.getDateNum())
                            .get(Calendar.MONTH));
            info.setMapValue(
                    "weight_key_day",
                    parseDateNum(chart.getDateNum())
                            .get(Calendar.DAY_OF_MONTH));
        } else {
            info.setMapValue("weight_key_show_date", formatDate(newCalendar.get(Calendar.MONTH) + 1, newCalendar.get(Calendar.DAY_OF_MONTH), "/"));
            info.setValueToShow(2, formatDate(newCalendar.get(Calendar.MONTH) + 1, newCalendar.get(Calendar.DAY_OF_MONTH), "/"));
            info.setMapValue("weight_key_year", newCalendar.get(Calendar.YEAR));
            info.setMapValue("weight_key_month", newCalendar.get(Calendar.MONTH));
            info.setMapValue("weight_key_day", newCalendar.get(Calendar.DAY_OF_MONTH));
        }

        if (chart != null) {
            // 体重和脂肪
            float[] barSizes = calculateBarSize(chart.getWeight(),chart.getFat(),true);
            info.setValueToDraw(0, barSizes[0]);
            // The shown weight is converted to the user's unit, while the bar is sized from the
            // unconverted weight against maxValues.
            info.setValueToShow(0,String.valueOf(NumberUtils.convertWeight(EnumWeightUnit.get(currentUser.getUnit()),chart.getWeight(),Integer.valueOf(1))) + WeightUnitHelper.getWeightUnitName(getActivity()));
            info.setValueToShow(1, String.valueOf(NumberUtils.roundTo(chart.getFat(), 1)) + "%");
            info.setValueToDraw(1, barSizes[1]);
            List<WeightInfo> weightInfos = getWeightList(userId, chart.getDateNum());
            if (weightInfos != null) {
                // Averages are taken at index 0 for weight and 1 for fat, and only the weight is
                // converted to the user's unit.
                float weightAverage = NumberUtils.convertWeight(EnumWeightUnit.get(currentUser.getUnit()), WeightStatistics.getAverage(weightInfos, 0),Integer.valueOf(1));
                float fatAverage = WeightStatistics.getAverage(weightInfos, 1);
                if (fatAverage > 0) {
                    // itemCount still equals the key this item will get, since the caller stores
                    // the item under itemCount before incrementing it.
                    lastWeightPosition = itemCount;
                }
                info.setMapValue("weight_key_weightaverage", weightAverage);
                info.setMapValue("weight_key_fataverage", fatAverage);
                // A change is set only when the item at lastIndex exists and has a positive value;
                // for the first item nothing is stored yet, so both changes are 0.
                if (currentItems.get(lastIndex) != null && currentItems.get(lastIndex).getMapValue("weight_key_weightaverage", 0) > 0) {
                    info.setMapValue("weight_key_weightchange", weightAverage - currentItems.get(lastIndex).getMapValue("weight_key_weightaverage", 0));
                } else {
                    info.setMapValue("weight_key_weightchange", 0f);
                }
                if (currentItems.get(lastIndex) != null && currentItems.get(lastIndex).getMapValue("weight_key_fataverage", 0) > 0) {
                    info.setMapValue("weight_key_fatchange", fatAverage - currentItems.get(lastIndex).getMapValue("weight_key_fataverage", 0));
                } else {
                    info.setMapValue("weight_key_fatchange", 0f);
                }
                info.setDetail(weightInfos);
            }
            // Indexes 2 and 3 of the weighings give the muscle and water averages.
            info.setMapValue("weight_key_muscle", WeightStatistics.getAverage(weightInfos, 2));
            info.setMapValue("weight_key_water", WeightStatistics.getAverage(weightInfos, 3));
        }
        return info;
    }

    /**
     * Builds one sport day item like buildWeightItem: the date comes from the record unless a
     * calendar is given, and values and bar sizes come from the record when there is one. A null
     * record with a null calendar cannot give a date.
     */
    private UserReportItemVo buildSportItem(SportRecord record,
                                            Calendar newCalendar) {
        UserReportItemVo info = new UserReportItemVo();


        // 显示日期
        if (newCalendar == null) {
            info.setValueToShow(2, formatDateNum(record.getDateNum()));
            info.setMapValue("sport_key_year", parseDateNum(record.getDateNum()).get(Calendar.YEAR));
            info.setMapValue("sport_key_month", parseDateNum(record.getDateNum()).get(Calendar.MONTH));
            info.setMapValue("sport_key_day", parseDateNum(record.getDateNum()).get(Calendar.DAY_OF_MONTH));
        } else {
            info.setValueToShow(
                    2,
                    formatDate(newCalendar.get(Calendar.MONTH) + 1,
                            newCalendar.get(Calendar.DAY_OF_MONTH), "/"));
            info.setMapValue("sport_key_year", newCalendar.get(Calendar.YEAR));
            info.setMapValue("sport_key_month", newCalendar.get(Calendar.MONTH));
            info.setMapValue("sport_key_day", newCalendar.get(Calendar.DAY_OF_MONTH));
        }

        if (record != null) {
            info.setMapValue("sport_key_step_count", record.getStepCount()); // 简明数据
            // Step count and calories are sized through the sport branch of calculateBarSize.
            float[] barSizes = calculateBarSize(record.getStepCount(),
                    record.getCalories(),false);
            info.setValueToDraw(0, barSizes[0]);
            info.setValueToShow(0, String.valueOf(record.getStepCount())
                    + getString(R.string.step));
            info.setMapValue(
                    "sport_key_walk_step_count", record.getWalkStepCount());
            info.setValueToShow(1, String.valueOf(record.getCalories())
                    + getString(R.string.calorie));
            info.setValueToDraw(1, barSizes[1]);
            info.setMapValue("sport_key_run_time", record.getRunTime());
            info.setMapValue("sport_key_distance", record.getDistance());
            info.setMapValue("sport_key_walk_distance", record.getWalkDistance());
            info.setMapValue("sport_key_run_distance", record.getRunDistance());
            info.setMapValue("sport_key_consumption", record.getCalories());
            info.setMapValue("sport_key_walk_consumption", record.getWalkCalories());
            info.setMapValue("sport_key_run_consumption", record.getRunCalories());
            info.setDetail(record.getExtra());
        }
        return info;
    }

    /**
     * Direction of the running animated scroll: 1 moves right, -1 moves left.
     */
    int scrollDirection = 0;
    /**
     * Pixels already scrolled by the running animation; the update listener scrolls only the
     * difference on each frame.
     */
    int scrollStep = 0;

    /**
     * Scrolls the list by distance pixels through a 5 ms linear animation, then selects
     * pendingPosition. The range always runs from low to high. Example: -120 animates -120 to 0,
     * whose absolute value falls from 120 to 0, and the update listener turns that into progress 0
     * to 120 scrolled leftward.
     */
    final void animateScroll(int distance) {
        int absDistance = Math.abs(distance);
        int min = 0;
        int max = 0;
        if (distance >= 0) {
            scrollDirection = 1;
            min = 0;
            max = distance;
        } else {
            scrollDirection = -1;
            min = distance;
            max = 0;
        }
        // Progress restarts at zero for each animated scroll.
        scrollStep = 0;

        scrollAnimator = ValueAnimator.ofInt(min, max);
        scrollAnimator.setDuration(5);
        scrollAnimator.setInterpolator(new LinearInterpolator());
        scrollAnimator.addUpdateListener(new ScrollUpdateListener(this,absDistance));
        scrollAnimator.addListener(new ScrollAnimatorListener(this,absDistance,distance));
        scrollAnimator.start();
    }

    final void stopScrollAnimation() {
        if (scrollAnimator != null) {
            // Only update listeners are removed; the end listener stays attached, so a cancel
            // still runs its end step, scrolling the rest of the distance and selecting the
            // pending bar.
            scrollAnimator.removeAllUpdateListeners();
            scrollAnimator.cancel();
        }
    }

    /**
     * Key of the last day item with a positive fat average; buildWeightItem updates it and
     * loadWeightChart passes it as the comparison index.
     */
    private int lastWeightPosition = 0;


    /**
     * Cross-fades the two containers over 500 ms. Despite the field names, the fade-in always
     * applies to showIn and the fade-out to showOut for either tab, and both earlier animations
     * are ended first.
     */
    private void switchContainers(RelativeLayout showIn, RelativeLayout showOut) {
        if(weightContainerFadeIn != null) {
            weightContainerFadeIn.end();
        }

        if(sportContainerFadeOut != null) {
            sportContainerFadeOut.end();
        }

        weightContainerFadeIn = ObjectAnimator.ofFloat(showIn,"alpha",0f,1f);
        weightContainerFadeIn.setDuration(500);
        // showIn is made visible when its fade starts and showOut gone when its fade ends, so the
        // two overlap only during the fade.
        weightContainerFadeIn.addListener(new FadeInListener(this,showIn));

        sportContainerFadeOut = ObjectAnimator.ofFloat(showOut, "alpha", 1f, 0f);
        sportContainerFadeOut.setDuration(500);
        sportContainerFadeOut.addListener(new FadeOutListener(this,showOut));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(sportContainerFadeOut).with(weightContainerFadeIn);
        animatorSet.start();

    }


    /**
     * Swaps the selected and unselected text colours between the two tabs and applies them to all
     * four period buttons.
     */
    private void updateToggleColors() {

        int selectedTextColor,unSelectedTextColor;
        if( currentTab == 2 ) {
            selectedTextColor = getActivity().getResources().getColor(R.color.toggle_btn_stroke_color);
            unSelectedTextColor = getActivity().getResources().getColor(R.color.grid_bottom_selected_sport_text_color);
        } else {
            selectedTextColor = getActivity().getResources().getColor(R.color.grid_bottom_selected_sport_text_color);
            unSelectedTextColor = getActivity().getResources().getColor(R.color.toggle_btn_stroke_color);
        }

        dayToggleBtn.setColors(selectedTextColor,unSelectedTextColor);
        weekToggleBtn.setColors(selectedTextColor,unSelectedTextColor);
        monthToggleBtn.setColors(selectedTextColor,unSelectedTextColor);
        yearToggleBtn.setColors(selectedTextColor,unSelectedTextColor);

    }

    /**
     * Difference in day of year between two dates, clamped at 0. Example: March 1 to March 11 in
     * one year gives 10. Only a second date in a later year with an earlier month takes the
     * cross-year formula.
     */
    private int daysBetween(Calendar calendar1, Calendar calendar2) {
        int day1= calendar1.get(Calendar.DAY_OF_YEAR);
        int day2 = calendar2.get(Calendar.DAY_OF_YEAR);

        int days = day2 - day1;

        int year2 = calendar2.get(Calendar.YEAR);
        if (calendar1.get(Calendar.YEAR) < year2 && calendar2.get(Calendar.MONTH) < calendar1.get(Calendar.MONTH)) {
            int daysInYear1 =  calendar1.getActualMaximum(Calendar.DAY_OF_YEAR);
            days = (31 - calendar1.get(Calendar.DAY_OF_MONTH)) + (daysInYear1 - day1) + day2;
        }

        if (days < 0) {
            days = 0;
        }
        return days;
    }

    /**
     * Rebuilds every list at once when the result reports deleted weighings, then after 700 ms
     * reloads the weight day view and tells the account manager about the deletion; other results
     * change nothing.
     */
    public void refreshDataAfterDeleted(Intent intent) {
        if (intent != null) {
            boolean hasDeleted = intent.getBooleanExtra(
                    WeightDataDetailFragment.hasDeleteItemsKey, false);
            if (hasDeleted) {
                initItemLists();
                ActivityStack.getInstance().postDelayed(new RefreshAfterDeleteTask(this), 700);
                AccountLogicManager.getInstance().notifyUserAction(currentUser, AccountLogicManager.USER_ACTION_TYPE.DELETE_WEIGHT_DATA);
            }
        }
    }

    /** Selects today's bar (the last with a weighing) and shows its values with its weight text. */
    private static class ShowTodayTask implements Runnable {
        private final UserReportFragment fragment;

        ShowTodayTask(UserReportFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Selects the last recorded day and fills its values.
            fragment.selectPosition(fragment.todayPosition);
        }
    }

    /** Hides the weight text of the selected bar (while the list scrolls). */
    private static class HideTask implements Runnable {
        private final UserReportFragment fragment;

        HideTask(UserReportFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Hides the text on the bar at currentPosition and on the remembered selected bar.
            fragment.setBarWeightTextVisible(fragment.currentPosition, false);
        }
    }

    /** Shows the sport values of the selected bar. */
    private static class ShowSportDataTask implements Runnable {
        private final UserReportFragment fragment;

        ShowSportDataTask(UserReportFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Reads the bar at currentPosition, so a position whose bar was not found shows the
            // values of the previously selected bar.
            fragment.showSportData(fragment.currentPosition);
        }
    }

    /** Fades the bars in after the display type changed. */
    private static class ChangeDisplayModeTask implements Runnable {
        private final UserReportFragment fragment;

        ChangeDisplayModeTask(UserReportFragment fragment, int oldType, int newType) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Fades the whole bar list in.
            fragment.playFadeInAnimation();
        }
    }

    /** Puts the rebuilt bar list in place and scrolls to the position the display type keeps. */
    private static class ReloadAdapterTask implements Runnable {
        private final UserReportFragment fragment;

        ReloadAdapterTask(UserReportFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // The task runs 300 ms after being posted, by which time the fragment may have been
            // detached.
            if (fragment.getActivity() == null) {
                return;
            }
            // The adapter is attached before changeDisplayMode and the scroll, so both act on the
            // new list.
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.changeDisplayMode(fragment.reportType, fragment.previousDisplayType);
            fragment.scrollToDay(fragment.targetPosition, true);
        }
    }

    /** Scrolls to the last bar and selects it. */
    private static class ScrollEndTask implements Runnable {
        private final UserReportFragment fragment;

        ScrollEndTask(UserReportFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // The jump takes effect on a later layout, so selecting the last day is posted 100 ms
            // afterwards, giving the bar's view time to exist.
            fragment.recyclerView.scrollToPosition(fragment.currentItems.size() - 1);
            ActivityStack.getInstance().postDelayed(fragment.showTodayRunnable, 100);
        }
    }

    /** Brings the last bar to the middle and selects it. */
    private static class ShowLastTask implements Runnable {
        private final UserReportFragment fragment;

        ShowLastTask(UserReportFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Centres and selects the last index of the list currently shown.
            fragment.centerOn(fragment.currentItems.size() - 1);
        }
    }

    /** Brings the target position's bar to the middle and selects it. */
    private static class ScrollToDayTask implements Runnable {
        private final UserReportFragment fragment;

        ScrollToDayTask(UserReportFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Centres the index switchDisplayType chose.
            fragment.centerOn(fragment.targetPosition);
        }
    }

    /** Rebuilds the bars after weighings were deleted, on the day view. */
    private static class RefreshAfterDeleteTask implements Runnable {
        private final UserReportFragment fragment;

        RefreshAfterDeleteTask(UserReportFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Reloads the weight day view through the same path as a period switch.
            fragment.switchDisplayType(TYPE_WEIGHT, false);
        }
    }

    /** Weight records oldest day first. */
    private static class WeightChartComparator implements java.util.Comparator<WeightChart> {
        WeightChartComparator(UserReportFragment fragment) {
        }

        @Override
        public int compare(WeightChart a, WeightChart b) {
            // Ascending by yyyyMMdd number, which for eight-digit values equals date order.
            return Integer.compare(a.getDateNum(), b.getDateNum());
        }
    }

    /** A tapped bar is brought to the middle and selected. */
    private static class AdapterItemListener implements ReportBarAdapter.ItemListener {
        private final UserReportFragment fragment;

        AdapterItemListener(UserReportFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(int position) {
            // A tapped bar goes through the same centring and selection as a scroll.
            fragment.centerOn(position);
        }
    }

    /**
     * While the bars are dragged the selected bar's text is hidden; once they rest, the bar nearest
     * the middle is brought to it and selected.
     */
    private static class ScrollListener extends RecyclerView.OnScrollListener {
        private final UserReportFragment fragment;

        ScrollListener(UserReportFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // A drag stops any animated scroll and hides the selected bar's text until the list
            // rests.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                fragment.stopScrollAnimation();
                fragment.hideRunnable.run();
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.scrollAnimator == null
                    || newState == RecyclerView.SCROLL_STATE_IDLE && !fragment.scrollAnimator.isRunning()) {
                // Finds the child under the list's centre; a gap there leaves the selection
                // unchanged.
                View center = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, recyclerView.getHeight() / 2f);
                if (center != null) {
                    // A child no longer bound gives -1, which centerOn ignores.
                    fragment.centerOn(recyclerView.getChildAdapterPosition(center));
                }
            }
        }
    }

    /** Moves the bars by the animation's step, in the scroll's direction. */
    private static class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final UserReportFragment fragment;
        private final int absDistance;

        ScrollUpdateListener(UserReportFragment fragment, int absDistance) {
            this.fragment = fragment;
            this.absDistance = absDistance;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Example for distance 120 scrolled right: values 0 to 120 give moved 0 to 120. For
            // leftward scrolls the absolute value falls, so absDistance minus it gives rising
            // progress.
            int value = Math.abs((Integer) animation.getAnimatedValue());
            int moved = fragment.scrollDirection > 0 ? value : absDistance - value;
            // Only the pixels not yet scrolled are passed to scrollBy, so the total equals the
            // distance however many frames there are.
            int step = moved - fragment.scrollStep;
            fragment.scrollStep = moved;
            fragment.recyclerView.scrollBy(step * fragment.scrollDirection, 0);
        }
    }

    /** Once the bars have moved, the bar in the middle is selected and its values shown. */
    private static class ScrollAnimatorListener extends android.animation.AnimatorListenerAdapter {
        private final UserReportFragment fragment;
        private final int absDistance;

        ScrollAnimatorListener(UserReportFragment fragment, int absDistance, int distance) {
            this.fragment = fragment;
            this.absDistance = absDistance;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Scrolls any pixels the animation frames did not cover, so the bar ends exactly
            // centred.
            if (fragment.scrollStep < absDistance) {
                fragment.recyclerView.scrollBy((absDistance - fragment.scrollStep) * fragment.scrollDirection, 0);
                fragment.scrollStep = absDistance;
            }
            // Selects the position centerOn stored before starting the scroll.
            fragment.selectPosition(fragment.pendingPosition);
        }
    }

    /** The container fading in is shown when the fade starts. */
    private static class FadeInListener extends android.animation.AnimatorListenerAdapter {
        private final View view;

        FadeInListener(UserReportFragment fragment, View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // The container becomes visible as soon as its fade starts, so it fades in from
            // transparent.
            view.setVisibility(View.VISIBLE);
        }
    }

    /** The container fading out is hidden when the fade ends. */
    private static class FadeOutListener extends android.animation.AnimatorListenerAdapter {
        private final View view;

        FadeOutListener(UserReportFragment fragment, View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The faded-out container is removed from layout only after it is fully transparent.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Position to select once the animated scroll ends; set by centerOn.
     */
    int pendingPosition;

    /** Scrolls a position's bar to the middle of the list, then selects it. */
    final void centerOn(int position) {
        // Indexes outside the list, such as -1 from an unbound child, are ignored.
        if (position < 0 || position >= currentItems.size()) {
            return;
        }
        pendingPosition = position;
        // A bar without a laid-out view is jumped to without animation and selected at once.
        View bar = layoutManager.findViewByPosition(position);
        if (bar == null) {
            recyclerView.scrollToPosition(position);
            selectPosition(position);
            return;
        }
        // Positive when the bar's centre is right of the list's centre. Example: a bar from 300 to
        // 400 in a 1080 wide list gives 350 - 540 = -190.
        int distance = (bar.getLeft() + bar.getRight()) / 2 - recyclerView.getWidth() / 2;
        if (distance == 0) {
            selectPosition(position);
        } else {
            animateScroll(distance);
        }
    }

    /** Selects a position's bar and shows the tab's values for it. */
    final void selectPosition(int position) {
        // The order matters: the old selection is cleared in the adapter and on the old bar before
        // the new bar is marked, then the indexes are updated.
        adapter.setItemSelected(selectedIndex, false);
        deselectBarView(currentPosition);
        selectBarView(position);
        selectedIndex = position;
        lastPosition = position;
        // The selected bar's text is shown; it was hidden during a drag.
        setBarWeightTextVisible(position, true);
        if (currentTab == 1) {
            showWeightData(position);
        } else {
            // The sport fields come from the bar at currentPosition, which selectBarView set just
            // above when that bar was found.
            showSportRunnable.run();
        }
    }
}
