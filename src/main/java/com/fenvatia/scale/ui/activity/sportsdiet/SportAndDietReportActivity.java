/*
 * Shows a report for one day, read from SportDataHelper as a SportDayBean and split into four
 * cards (total, diet, sport, step) in a single-column list. The selected day is kept as a yyyyMMdd
 * integer, and selectDate is the one path that stores it, highlights its weekday label, notifies
 * ObserverManager and rebinds the cards. It is reached from startup, EventBus week events, the
 * month calendar and week-page swipes. Step updates from SubStepManager rebind the cards for the
 * stored day, and a month calendar overlay fades and slides in and out, with back press closing it
 * before leaving. The EventBus registration and step callback made in onCreate are released in
 * onDestroy.
 */
package com.fenvatia.scale.ui.activity.sportsdiet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import unnamed.EventMessages;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.haoqing.logic.bean.pedometer.SubStepVo;
import com.fenvatia.scale.logic.bean.sport.SportDayBean;
import com.fenvatia.scale.logic.callback.SubStepCallback;
import com.fenvatia.scale.logic.sportdiet.ObserverManager;
import com.fenvatia.scale.logic.sportdiet.SportDataHelper;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.manager.SubStepManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.sportsdiet.report.CalenderFragment;
import com.fenvatia.scale.ui.activity.sportsdiet.report.ReportAdapter;
import com.fenvatia.scale.ui.activity.sportsdiet.report.ReportItem;
import com.fenvatia.scale.ui.activity.sportsdiet.report.WeekPagerAdapter;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 运动、管理报告页面
 */

public class SportAndDietReportActivity extends FenvatiaBaseActivity implements View.OnClickListener, CalenderFragment.CalenderChangeListener {

    /**
     * Start day from the launching intent as yyyyMMdd; read only at startup.
     */
    private int dateNum = 0;

    private ViewPager weekViewPager;
    private WeekPagerAdapter weekAdapter;
    private TextView weekDayViews[];

    private CalenderFragment calenderFragment;

    private int selectedDate;  // yyyyMMdd
    /**
     * How many weeks before the current week the last reported page lies, so a swipe can move the
     * selected day by the page difference; starts at 0.
     */
    private int currentWeekOffset;
    private Button enterMonthButton;
    private ReportAdapter reportAdapter;
    private View calenderLayout;
    private View calenderContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_diet_report);
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to today when the extra is absent.
            dateNum = intent.getIntExtra("dateNum", DateUtil.getCurrentDateNum());
        }
        initViews();
        // Views must exist first, since loading binds to reportAdapter and weekDayViews.
        loadInitialData();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void loadInitialData() {
        // Binds the cards for the start day; selectDate then stores it, highlights its weekday and
        // binds again.
        bindReportItems(SportDataHelper.getSportDayBean(getApplicationContext(), dateNum));
        selectDate(dateNum);
        SubStepManager.getInstance(getApplicationContext()).registerCallback(subStepCallback);
    }

    /**
     * Rebinds on each step update, reading selectedDate when the posted runnable runs rather than
     * when the update arrived.
     */
    private SubStepCallback<SubStepVo> subStepCallback = new SubStepCallback<SubStepVo>() {
        @Override
        public void onSuccess(List<SubStepVo> listVo) {
            super.onSuccess(listVo);
            // The rebind is posted to the handler from ActivityStack instead of running inside the
            // callback.
            ActivityStack.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    bindReportItems(SportDataHelper.getSportDayBean(getApplicationContext(), selectedDate));
                }
            });
        }
    };

    private void selectDate(int dateInt) {
        String dateStr = dateInt + "";
        // Values shorter than eight digits, such as a seven-digit number, are ignored and leave
        // the previous day selected.
        if (dateStr.length() < 8) {
            return;
        }

        selectedDate = dateInt;

        int year = Integer.valueOf(dateStr.substring(0, 4));
        int month = Integer.valueOf(dateStr.substring(4, 6));
        int day = Integer.valueOf(dateStr.substring(6, 8));

        // Starts from now and overwrites year, month and day; Calendar months are zero-based, so
        // month 03 in the string becomes 2 here.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus one gives 0 to 6,
        // matching the order of weekDayViews set in initViews.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < 7; i++) {
            if (i == dayOfWeek) {
                weekDayViews[i].setTextColor(Color.WHITE);
                weekDayViews[i].setBackgroundResource(R.drawable.calendar_text_circle_bg);
            } else {
                // Unselected labels get low-alpha white text and no background.
                weekDayViews[i].setTextColor(0x28ffffff);
                weekDayViews[i].setBackgroundColor(Color.TRANSPARENT);
            }
        }
        // Observers hear of the new day before the cards are rebound.
        ObserverManager.getInstance().notifyDateChanged(dateInt);

        loadDayData(dateInt);
    }

    private void loadDayData(int dateInt) {
        bindReportItems(SportDataHelper.getSportDayBean(getApplicationContext(), dateInt));
    }

    /**
     * Builds four cards at positions 0 to 3 that share the same bean; diet gets getDiets, and
     * sport and step both get getSports. Each call replaces the adapter's whole data set.
     */
    private void bindReportItems(SportDayBean sportDayBean) {
        List<ReportItem> reportItemList = new ArrayList<>();
        ReportItem totalItem = new ReportItem();
        totalItem.setType(ReportItem.TYPE_TOTAL);
        totalItem.setPosition(0);
        totalItem.setSportDayBean(sportDayBean);
        reportItemList.add(totalItem);

        ReportItem dietItem = new ReportItem();
        dietItem.setType(ReportItem.TYPE_DIET);
        dietItem.setPosition(1);
        dietItem.setSportDayBean(sportDayBean);
        dietItem.setDataList(sportDayBean.getDiets());
        reportItemList.add(dietItem);

        ReportItem sportItem = new ReportItem();
        sportItem.setType(ReportItem.TYPE_SPORT);
        sportItem.setPosition(2);
        sportItem.setSportDayBean(sportDayBean);
        sportItem.setDataList(sportDayBean.getSports());
        reportItemList.add(sportItem);

        ReportItem stepItem = new ReportItem();
        stepItem.setType(ReportItem.TYPE_STEP);
        stepItem.setPosition(3);
        stepItem.setSportDayBean(sportDayBean);
        stepItem.setDataList(sportDayBean.getSports());
        reportItemList.add(stepItem);
        reportAdapter.setData(reportItemList);
        reportAdapter.notifyDataSetChanged();
    }


    private void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        reportAdapter = new ReportAdapter();
        recyclerView.setAdapter(reportAdapter);

        weekViewPager = (ViewPager) findViewById(R.id.weekVp);
        weekAdapter = new WeekPagerAdapter(getSupportFragmentManager());
        weekViewPager.setAdapter(weekAdapter);
        // Positions the pager from the week number of the year's last day and of today: with 52
        // and 50 it opens on page count - 3.
        int dayNum = DateUtil.getWeekOfYear(DateUtil.getEndOfYear(new Date(System.currentTimeMillis())));
        int thisDayNum = DateUtil.getWeekOfYear(new Date(System.currentTimeMillis()));
        weekViewPager.setCurrentItem(weekAdapter.getCount() - (dayNum + 1 - thisDayNum));
        // Added after setCurrentItem, so the initial positioning does not reach onPageSelected.
        weekViewPager.addOnPageChangeListener(pageChangeListener);

        TextView textViewMon = (TextView) findViewById(R.id.textViewMon);
        TextView textViewTue = (TextView) findViewById(R.id.textViewTue);
        TextView textViewWed = (TextView) findViewById(R.id.textViewWed);
        TextView textViewThu = (TextView) findViewById(R.id.textViewThu);
        TextView textViewFri = (TextView) findViewById(R.id.textViewFri);
        TextView textViewSat = (TextView) findViewById(R.id.textViewSat);
        TextView textViewSun = (TextView) findViewById(R.id.textViewSun);
        // Indexed by Calendar day of week minus one, with Sunday at 0 through Saturday at 6,
        // whatever the on-screen order.
        weekDayViews = new TextView[7];
        weekDayViews[1] = textViewMon;
        weekDayViews[2] = textViewTue;
        weekDayViews[3] = textViewWed;
        weekDayViews[4] = textViewThu;
        weekDayViews[5] = textViewFri;
        weekDayViews[6] = textViewSat;
        weekDayViews[0] = textViewSun;

        enterMonthButton = (Button) findViewById(R.id.enter_month_report);
        calenderFragment = (CalenderFragment) getSupportFragmentManager().findFragmentById(R.id.calenderFragment);
        calenderLayout = findViewById(R.id.calenderLayout);
        calenderContainer = findViewById(R.id.calender_container);
        View rest_ll = findViewById(R.id.rest_ll);

        enterMonthButton.setOnClickListener(this);
        rest_ll.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // Opens the month calendar and attaches this activity as its listener before reInit.
            case R.id.enter_month_report:
                enterMonthButton.setVisibility(View.GONE);
                showLayout();
                calenderFragment.setOnCalenderChangeListener(this);
                calenderFragment.reInit();
                AnalyticsTracker.onEvent("c_sd_briefreport_detail");
                break;
            // Closes the overlay and brings back the month and close buttons.
            case R.id.rest_ll:
                hideLayout();
                enterMonthButton.setVisibility(View.VISIBLE);
                findViewById(R.id.close_button).setVisibility(View.VISIBLE);
                break;
        }
    }

    public void showLayout() {
        calenderLayout.setVisibility(View.VISIBLE);
        // Made visible before the 200 ms fade so it can be seen; the fade's start also launches a
        // 300 ms slide of the container.
        ObjectAnimator animator = ObjectAnimator.ofFloat(calenderLayout,
                "alpha", 0f, 1f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Falls back to 400 px when the container has no height yet; otherwise it slides
                // down from a quarter of its height, so 800 px gives -200 to 0.
                float dis = 400;
                if (calenderContainer.getHeight() > 0) {
                    dis = (float) (calenderContainer.getHeight() * 0.25);
                }
                ObjectAnimator animatorContainer = ObjectAnimator.ofFloat(calenderContainer,
                        "translationY", -dis, 0);
                animatorContainer.setInterpolator(new LinearInterpolator());
                animatorContainer.setDuration(300);
                animatorContainer.start();
            }
        });

        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(200);
        animator.start();
    }

    //关闭
    public void hideLayout() {
        // Slides the container up by a quarter of the overlay's height while fading the overlay,
        // and sets it GONE only at the end, which onBackPressed reads to decide whether to leave.
        ObjectAnimator animator = ObjectAnimator.ofFloat(calenderContainer,
                "translationY", 0, -calenderLayout.getHeight() * 0.25f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                calenderLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(calenderLayout,
                        "alpha", 1f, 0f);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(200);
                animator.start();
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(200);
        animator.start();
    }

    @Override
    public void onBackPressed() {
        // While the overlay is not GONE, back closes it and restores the title and buttons instead
        // of finishing.
        if (calenderLayout.getVisibility() == View.GONE) {
            super.onBackPressed();
        } else {
            hideLayout();
            enterMonthButton.setVisibility(View.VISIBLE);
            findViewById(R.id.title_view).setVisibility(View.VISIBLE);
            findViewById(R.id.close_button).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations from onCreate so neither EventBus nor step updates reach this
        // activity afterwards.
        EventBus.getDefault().unregister(this);
        SubStepManager.getInstance(getApplicationContext()).unregisterCallback(subStepCallback);
    }

    /**
     * 日历点击回调
     */
    @Subscribe
    public void onCalenderWeekClick(EventMessages.CalenderWeekEvent event) {
        // Calendar week events go straight to selectDate.
        selectDate(event.getDateNum());
    }

    @Override
    public void onTitleChange(String title, boolean needClear) {
        // A title change from the calendar closes the overlay and swaps the title views back.
        hideLayout();
        enterMonthButton.setVisibility(View.VISIBLE);
        findViewById(R.id.title_view).setVisibility(View.VISIBLE);
        findViewById(R.id.titleTV).setVisibility(View.GONE);
    }

    @Override
    public void onClickCalender(int selectDayNum, boolean isOnlyClick) {
        // Moves the pager to the chosen day's week: with 52 weeks in the year and this week 50, a
        // day two weeks back gives page count - 2 - 2 - 1 = count - 5, and this week gives count -
        // 3, as in initViews.
        int weekIndex = getWeekIndex(selectDayNum);
        int dayNum = DateUtil.getWeekOfYear(DateUtil.getEndOfYear(new Date(System.currentTimeMillis())));
        int thisDayNum = DateUtil.getWeekOfYear(new Date(System.currentTimeMillis()));
        // A page change fires onPageSelected, which shifts the old day by weeks; the selectDate
        // call after it then sets the exact day.
        weekViewPager.setCurrentItem(weekAdapter.getCount() - weekIndex - Math.max(0, dayNum - thisDayNum) - 1);
        selectDate(selectDayNum);

        // When isOnlyClick is false the overlay is also closed.
        if (!isOnlyClick) {
            hideLayout();
            enterMonthButton.setVisibility(View.VISIBLE);
            findViewById(R.id.close_button).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts weeks from the picked day's week back to today's, 0 for this week, using Calendar's
     * WEEK_OF_YEAR and so the default locale's week rules.
     */
    private int getWeekIndex(int selectDayNum) {
        Calendar today = Calendar.getInstance();
        Calendar picked = Calendar.getInstance();
        int weekIndex = 0;
        String selectDayNumStr = selectDayNum + "";
        // Short values give 0, the current week.
        if (selectDayNumStr.length() < 8) {
            return weekIndex;
        }
        int y = Integer.valueOf(selectDayNumStr.substring(0, 4));
        int m = Integer.valueOf(selectDayNumStr.substring(4, 6));
        int d = Integer.valueOf(selectDayNumStr.substring(6, 8));
        picked.set(Calendar.YEAR, y);
        picked.set(Calendar.MONTH, m - 1);
        picked.set(Calendar.DAY_OF_MONTH, d);
        // The picked day is moved back one day before its week is read; today is not.
        picked.add(Calendar.DATE, -1);
        weekIndex = today.get(Calendar.WEEK_OF_YEAR) - picked.get(Calendar.WEEK_OF_YEAR);
        // A shifted day that is a Saturday means the picked day was a Sunday; its week number is
        // taken as one higher, so the count drops by one.
        if (picked.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            weekIndex = today.get(Calendar.WEEK_OF_YEAR) - (picked.get(Calendar.WEEK_OF_YEAR) + 1);
        }
        // A negative count means the picked week number is above today's, as for a day in the
        // previous year; it wraps by the picked year's maximum week, so today week 2 and picked
        // week 51 of 52 give 2 + 52 - 51 = 3.
        if (weekIndex < 0) {
            weekIndex = today.get(Calendar.WEEK_OF_YEAR) + picked.getActualMaximum(Calendar.WEEK_OF_YEAR) - picked.get(Calendar.WEEK_OF_YEAR)
                    - (picked.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ? 1 : 0);
        }
        return weekIndex;
    }

    /**
     * Maps a swipe to a new selected day by moving the current day by the change in weeks.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener
            = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int index) {
            String selectDay = selectedDate + "";
            // Does nothing until a full eight-digit day has been selected.
            if (selectDay.length() < 8) {
                return;
            }

            int curDayNum = DateUtil.getWeekOfYear(DateUtil.getEndOfYear(new Date(System.currentTimeMillis())));
            int dayNum = DateUtil.getWeekOfYear(new Date(System.currentTimeMillis()));
            int year = Integer.valueOf(selectDay.substring(0, 4));
            int month = Integer.valueOf(selectDay.substring(4, 6));
            int day = Integer.valueOf(selectDay.substring(6, 8));

            Calendar currentDate = Calendar.getInstance();
            currentDate.set(Calendar.YEAR, year);
            currentDate.set(Calendar.MONTH, month - 1);
            currentDate.set(Calendar.DAY_OF_MONTH, day);
            // Turns the page back into weeks before the current week, the inverse of the
            // positioning in initViews and onClickCalender: page count - 5 with 52 and 50 gives 5
            // - 1 - 2 = 2.
            int currentWeekIndex = weekAdapter.getCount() - index - 1 - Math.max(0, curDayNum - dayNum);
            // Going from offset 0 to 2 moves the day back two weeks; swiping forward gives a
            // negative difference and moves it ahead, keeping the same weekday.
            currentDate.add(Calendar.WEEK_OF_YEAR, -(currentWeekIndex - currentWeekOffset));
            // Recorded so the next swipe is measured from this page.
            currentWeekOffset = currentWeekIndex;
            selectDate(DateUtil.getDateNum(currentDate.getTime()));
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };
}
