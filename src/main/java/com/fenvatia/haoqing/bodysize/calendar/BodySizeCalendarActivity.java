/*
 * Full-screen date-range picker for body-size records, shown as a reversed vertical calendar list
 * that slides in from the top. Calendar pages come from the presenter as CalendarLoadResult
 * values, and render sends each one to the matching handler. A tap on a day goes from the adapter
 * to onSelectDate, then to presenter.selectDate, then back through render to showSelectedRange,
 * which stores the start and end and updates the labels and the OK button. OK posts the chosen
 * range on EventBus. finish() is overridden so every close first slides the panel up off screen.
 */
package com.fenvatia.haoqing.bodysize.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.databinding.ActivityZalvaDexCalendarBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import app.calendar2.CalendarModels;
import app.date.DensityUtils;
import app.util7.StatusBarUtils;
import app.widgets.CalendarDayState;
import app.widgets.EndlessScrollListener;
import app.widgets.WeightCalendarAdapter;
import calendar.CalendarLoadResult;
import logging.Logger;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BodySizeCalendarActivity extends BaseMVPViewBindingActivity<BodySizeCalendarContract.Presenter, ActivityZalvaDexCalendarBinding> implements BodySizeCalendarContract.View2, WeightCalendarAdapter.DateSelectListener {

    /**
     * Set from each selection result and may be null; OK posts them as they are, with no null
     * check.
     */
    public CustomDate startDate;
    public CustomDate endDate;

    /**
     * Read from the intent extras in onCreate; both default to 0 when the extras are missing.
     */
    public int showDataType;
    public int firstDataTime;

    /**
     * Once set by setNoMoreDate it is never cleared, so later scroll events stop requesting pages.
     */
    public boolean noMoreData = false;
    public WeightCalendarAdapter adapter;

    public static void go(Activity activity, int showDataType, int firstDataTime) {
        Intent intent = new Intent(activity, BodySizeCalendarActivity.class);
        intent.putExtra("SHOW_DATA_TYPE", showDataType);
        intent.putExtra("FIRST_DATA_TIME", firstDataTime);
        activity.startActivity(intent);
        // Turns off the system transition so that only the slide animation in onCreate is seen.
        activity.overridePendingTransition(0, 0);
    }

    private void hideHomeUp(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setFullScreenTransparent(this, true);
        setupBackClick();

        adapter = new WeightCalendarAdapter();
        // The third argument reverses the layout, so adapter position 0 is drawn at the bottom of
        // the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        binding.zalvaDexCalendarRv.setLayoutManager(layoutManager);
        binding.zalvaDexCalendarRv.setAdapter(adapter);

        binding.zalvaDexCalendarRv.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Logger.log("onLoadMore page = " + page);
                if (!noMoreData) {
                    // The scroll listener's page number is passed straight to the presenter, and
                    // the initial page 0 is requested at the end of onCreate.
                    getMPresenter().loadCalendarPage(showDataType, page);
                }
            }
        });

        Intent intent = getIntent();
        // Must be read before the first loadCalendarPage call below; the scroll callback reads the
        // field lazily, so it sees this value too.
        showDataType = intent.getIntExtra("SHOW_DATA_TYPE", 0);
        firstDataTime = intent.getIntExtra("FIRST_DATA_TIME", 0);


        binding.zalvaDexCalendarParent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself so the slide-in runs only on the first draw; the panel starts one
                // screen height above and moves down to 0.
                binding.zalvaDexCalendarParent.getViewTreeObserver().removeOnPreDrawListener(this);
                Point point = DensityUtils.getScreenSize(BodySizeCalendarActivity.this);
                animateParentY(null, -point.y, 0);
                return true;
            }
        });

        binding.zalvaDexCalendarOk.setOnClickListener(v -> {
            // Posts whatever start and end are stored, then closes through the animated finish().
            EventBus.getDefault().post(new CalendarModels.RangeSelection(startDate, endDate, showDataType));
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The listener is attached before the first page is requested, so taps on the first
        // rendered days are delivered.
        adapter.setListener(this);
        getMPresenter().loadCalendarPage(showDataType, 0);
    }

    @Override
    public int getFirstDataTime() {
        return firstDataTime;
    }

    /**
     * Closes without posting a range, unlike the OK click listener.
     */
    public void onOkClick() {
        finish();
    }

    public final void showSelectedRange(CalendarLoadResult.CalendarDayModel range) {
        List<CalendarDayState> data = range.getItems();
        adapter.replaceItems(data);
        String start = range.getStartDateText();
        String end = range.getEndDateText();
        startDate = range.getStartDate();
        endDate = range.getEndDate();
        // With nothing selected, the start label shows a prompt and OK is disabled; the end label
        // is not reset here.
        if (start == null && end == null) {
            binding.zalvaDexCalendarStartDateTv.setText(com.fenvatia.haoqing.bodysize.R.string.body_size_select_start_time);
            binding.zalvaDexSelectDateTipsTv.setVisibility(View.VISIBLE);
            binding.zalvaDexCalendarOk.setEnabled(false);
        } else if (start != null && end == null) {
            binding.zalvaDexSelectDateTipsTv.setVisibility(View.VISIBLE);
        } else {
            binding.zalvaDexSelectDateTipsTv.setVisibility(View.GONE);
        }
        // Once both dates exist, OK is enabled only when the presenter marks the range valid; with
        // only a start, the end label shows a prompt and OK stays disabled.
        if (start != null && end != null) {
            binding.zalvaDexCalendarStartDateTv.setText(start);
            binding.zalvaDexCalendarEndDateTv.setText(end);
            if (!range.isRangeValid()) {
                binding.zalvaDexCalendarOk.setEnabled(false);
            } else {
                binding.zalvaDexCalendarOk.setEnabled(true);
            }
        } else if (start != null) {
            if (binding.zalvaDexCalendarNoWeightTv.getVisibility() == View.VISIBLE) {
                binding.zalvaDexCalendarNoWeightTv.setVisibility(View.GONE);
            }
            binding.zalvaDexCalendarEndDateTv.setText(com.fenvatia.haoqing.bodysize.R.string.body_size_select_end_time);
            binding.zalvaDexCalendarStartDateTv.setText(start);
            binding.zalvaDexCalendarOk.setEnabled(false);
        }
    }

    @Override
    public void render(CalendarLoadResult calendarResult) {
        // Any other CalendarLoadResult subtype is ignored.
        if (calendarResult instanceof CalendarLoadResult.CalendarPageBuilder) {
            renderCalendarData(((CalendarLoadResult.CalendarPageBuilder) calendarResult));
        } else if (calendarResult instanceof CalendarLoadResult.MoreData) {
            renderMoreData((CalendarLoadResult.MoreData) calendarResult);
        } else if (calendarResult instanceof CalendarLoadResult.CalendarDayModel) {
            showSelectedRange(((CalendarLoadResult.CalendarDayModel) calendarResult));
        }
    }

    @Override
    public void setNoMoreDate() {
        noMoreData = true;
    }

    public final void setupBackClick() {
        binding.titleView.setBackOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onSelectDate(@NonNull CustomDate date, @NonNull List<? extends CalendarDayState> currentItems) {
        // Copies into an ArrayList because the callback gives List<? extends CalendarDayState>,
        // while selectDate takes List<CalendarDayState>.
        ArrayList<CalendarDayState> data = new ArrayList<>(currentItems);
        // selectDate returns its result directly, so the selection is rendered at once rather than
        // through a later callback.
        render(getMPresenter().selectDate(date, data));
    }

    public final void renderCalendarData(CalendarLoadResult.CalendarPageBuilder data) {
        // A full page sets the selected date before it appends items; renderMoreData below only
        // appends.
        adapter.setSelectedDate(data.getSelectedDate());
        adapter.addItems(data.getItems());
    }

    public final void renderMoreData(CalendarLoadResult.MoreData data) {
        List<CalendarDayState> items = data.getItems();
        adapter.addItems(items);
    }

    /**
     * Animates the parent's translationY over 250 ms, from the first value to the last.
     */
    public final void animateParentY(Animator.AnimatorListener listener, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.zalvaDexCalendarParent, View.TRANSLATION_Y, values);
        anim.setDuration(250L);
        if (listener != null) {
            anim.addListener(listener);
        }
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();
    }


    @Override
    public void finish() {
        // The real finish and its zero transition run only in onAnimationEnd, so the activity
        // stays open until the slide-up ends.
        Point point = DensityUtils.getScreenSize(this);
        animateParentY(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                BodySizeCalendarActivity.super.finish();
                BodySizeCalendarActivity.this.overridePendingTransition(0, 0);
            }
        }, 0, -point.y);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the presenter can release its resources.
        getMPresenter().clear();
    }

    @Override
    public BodySizeCalendarContract.Presenter createPresenter() {
        // Gives the presenter this activity as its View2.
        return new BodySizeCalendarPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
