/*
 * Shows a paged calendar, feeds week ranges to an MVI presenter, and paints the per-day
 * percentages that come back. firstLoadCalendarIntent supplies the first week as a pair of epoch
 * millis, and later page changes and skips push new ranges through switchSubject, which
 * switchCalendarIntent exposes. render sends data states to per-date values on the pager and error
 * states to a toast. Page changes, date taps and the starting month go to the parent fragment only
 * when it implements DialogCallback. Public helpers let the parent read the current or selected
 * date and move the pager.
 */
package com.fenvatia.scale.ui.activity.healthsignin.calendar.healthsigninviewpagercalendar;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hannesdorfmann.mosby3.mvi.MviFragment;
import app.util7.ApiManager2;
import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.CalendarUtils;
import com.fenvatia.scale.ui.activity.healthsignin.DialogCallback;
import com.fenvatia.scale.ui.activity.healthsignin.calendar.CalendarDateModel;
import com.fenvatia.scale.ui.activity.healthsignin.calendar.HealthSignInViewPager;
import com.fenvatia.scale.ui.activity.healthsignin.calendar.healthsigncalendardialog.HealthSignInCalendarPresenter;
import com.fenvatia.scale.ui.activity.healthsignin.calendar.healthsigncalendardialog.HealthSignInCalendarState;
import com.fenvatia.scale.ui.activity.healthsignin.calendar.healthsigncalendardialog.HealthSignInCalendarView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;


import timber.log.Timber;

public class HealthSignInViewPagerCalendarFragment extends MviFragment<HealthSignInCalendarView, HealthSignInCalendarPresenter> implements HealthSignInCalendarView {

    @BindView(R.id.vp_health_sign_in_view_pager_calendar)
    HealthSignInViewPager vpCalendar;

    /**
     * Created in the constructor, so every call to switchCalendarIntent returns the same subject;
     * as a PublishSubject it passes on only ranges emitted after a subscriber attaches.
     */
    private PublishSubject<Pair<Long, Long>> switchSubject;
    /**
     * Holds the tap subscription so onDestroyView can dispose it along with the view.
     */
    private Disposable clickDisposable;
    private Unbinder unbinder;

    public HealthSignInViewPagerCalendarFragment() {
        switchSubject = PublishSubject.create();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so no container is used to apply the layout root's own layout
        // parameters.
        View view = inflater.inflate(R.layout.health_sign_in_view_pager_calendar_layout, null);
        // Binding has to happen before vpCalendar is used below; the Unbinder is kept so
        // onDestroyView can release the view.
        unbinder = ButterKnife.bind(this, view);
        vpCalendar.setOnViewPageChangeListener(new HealthSignInViewPager.OnCalendarPageListener() {
            @Override
            public void onPageChanged() {
                // The week range is pushed only when the parent is a DialogCallback.
                // onSkipComplete pushes it in every case.
                if (getParentFragment() instanceof DialogCallback) {
                    ((DialogCallback)getParentFragment()).onViewPagerCalendarSwitched(vpCalendar, currentMonth());
                    emitWeekRange();
                }
            }

            @Override
            public void onDateSelected(int year, int month, int day) {
                if (getParentFragment() instanceof DialogCallback) {
                    ((DialogCallback)getParentFragment()).onFragmentCalendarClicked(year, month, day);
                }
            }

            @Override
            public void onSkipComplete() {
                emitWeekRange();
            }
        });
        // Only the first tap in each 300 ms window gets through, and it is handled on the main
        // thread.
        clickDisposable = vpCalendar.getClickDateObservable()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] data) throws Exception {
                        onDateClicked(data);
                    }

                    // The tap data holds year, month and day as strings at indexes 0, 1 and 2; the
                    // month is forwarded exactly as parsed, with no shift.
                    public void onDateClicked(String[] data) throws Exception {
                        int year = Integer.valueOf(data[0]);
                        int month = Integer.valueOf(data[1]);
                        int day = Integer.valueOf(data[2]);
                        if (getParentFragment() instanceof DialogCallback) {
                            ((DialogCallback)getParentFragment()).onFragmentCalendarClicked(year, month, day);
                        }
                    }
                });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getParentFragment() instanceof DialogCallback) {
            // 启动的时候需要执行一次,设置当前的date
            CalendarDateModel model = vpCalendar.getCurrentModel();
            // Model months are one-based and are shifted down by one for the Calendar, and the day
            // is fixed to 1, so model month 3 gives the first day of Calendar month 2.
            Calendar date = CalendarUtils.newCalendar(model.getYear(), model.getMonth()-1, 1);
            ((DialogCallback)getParentFragment()).onViewPagerCalendarSwitched(vpCalendar, date);
        }
    }

    /**
     * Repeats the range computation in firstLoadCalendarIntent, so a change to how a week is
     * turned into millis must be made in both places.
     */
    private void emitWeekRange() {
        CalendarDateModel weekStartTime = vpCalendar.getWeekStartTime();
        CalendarDateModel weekEndTime = vpCalendar.getWeekEndTime();
        Calendar startCalendar = CalendarUtils.newCalendar(weekStartTime.getYear(), weekStartTime.getMonth()-1, weekStartTime.getDay());
        Calendar endCalendar = CalendarUtils.newCalendar(weekEndTime.getYear(), weekEndTime.getMonth()-1, weekEndTime.getDay());
        // The pair holds start millis first and end millis second, and the presenter reads it in
        // that order.
        switchSubject.onNext(Pair.create(startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis()));
    }

    @Override
    public HealthSignInCalendarPresenter createPresenter() {
        // The presenter gets the hosting activity and a Retrofit service for
        // HealthSignInNetService from the ApiManager2 singleton.
        return new HealthSignInCalendarPresenter(getActivity(), ApiManager2.getInstance().getRetrofitService(HealthSignInNetService.class));
    }

    @Override
    public Observable<Pair<Long, Long>> firstLoadCalendarIntent() {
        CalendarDateModel weekStartTime = vpCalendar.getWeekStartTime();
        CalendarDateModel weekEndTime = vpCalendar.getWeekEndTime();
        Calendar startCalendar = CalendarUtils.newCalendar(weekStartTime.getYear(), weekStartTime.getMonth()-1, weekStartTime.getDay());
        Calendar endCalendar = CalendarUtils.newCalendar(weekEndTime.getYear(), weekEndTime.getMonth()-1, weekEndTime.getDay());
        // Observable.just captures the week shown at the moment of the call, emits it once and
        // completes, so vpCalendar must already be bound.
        return Observable.just(Pair.create(startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis()));
    }

    @Override
    public Observable<Pair<Long, Long>> switchCalendarIntent() {
        return switchSubject;
    }

    @Override
    public void render(HealthSignInCalendarState state) {
        // Any state other than a data or error state is ignored.
        if (state instanceof HealthSignInCalendarState.CalendarDataState) {
            HealthSignInCalendarState.CalendarDataState dataState = (HealthSignInCalendarState.CalendarDataState) state;
            showDayPercents(dataState);
            return;
        }
        if (state instanceof HealthSignInCalendarState.CalendarErrorState) {
            HealthSignInCalendarState.CalendarErrorState errorState = (HealthSignInCalendarState.CalendarErrorState) state;
            showError(errorState);
            return;
        }
    }

    private void showError(HealthSignInCalendarState.CalendarErrorState errorState) {
        Toast toast = Toast.makeText(getContext(), errorState.getMessage(), Toast.LENGTH_SHORT);
        toast.show();
        // The toast that has just been shown is also passed to VdsAgent.
        VdsAgent.showToast(toast);
    }

    private void showDayPercents(HealthSignInCalendarState.CalendarDataState state) {
        List<int[]> dateInfos = state.getDates();
        List<Float> percents = state.getPercents();
        // Dates and percents are parallel lists paired by index, so percents must have at least as
        // many entries as dates.
        int len = dateInfos.size();
        for (int i = 0; i < len; i++) {
            int[] date = dateInfos.get(i);
            int year = date[0];
            int month = date[1];
            int day = date[2];
            float percent = percents.get(i);
            // Negative values are clamped to 0, so -0.5 becomes 0, while values above 1 pass
            // through unchanged.
            percent = percent < 0 ? 0 : percent;
            // Logs every entry at error level.
            Timber.e("percent - " + percent + ", year - " + year + ", month - " + month + ", day - " + day);
            vpCalendar.setValueForDate(year, month, day, percent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, vpCalendar is null, so the public helpers below would fail if called
        // after this point; disposing stops taps from reaching the parent.
        unbinder.unbind();
        clickDisposable.dispose();
    }

    /**
     * Uses the week's end, so a week that starts in one month and ends in the next reports the
     * later month.
     */
    public Calendar currentMonth() {
        CalendarDateModel weekEndTime = vpCalendar.getWeekEndTime();
        return CalendarUtils.newCalendar(weekEndTime.getYear(), weekEndTime.getMonth()-1, 1);
    }

    /**
     * Unlike currentMonth, this reads the month of the tapped date rather than the visible week.
     */
    public Calendar currentClickedMonth() {
        CalendarDateModel model = vpCalendar.getCurrentClickModel();
        return CalendarUtils.newCalendar(model.getYear(), model.getMonth()-1, 1);
    }

    public void returnToToday() {
        vpCalendar.scrollToToday();
    }

    /**
     * The month goes into the model unchanged, so callers pass it one-based like the model's other
     * months.
     */
    public void jumpToDate(int year, int month, int day) {
        CalendarDateModel model = new CalendarDateModel();
        model.setYear(year);
        model.setMonth(month);
        model.setDay(day);
        vpCalendar.setAssignDateSkip(model);
    }

    /**
     * Builds year-month-day with no zero padding, so month 3, day 7 ends in "-3-7".
     */
    public String getSelectedDateString() {
        CalendarDateModel currentClickModel = vpCalendar.getCurrentClickModel();
        return currentClickModel.getYear()+"-"+currentClickModel.getMonth()+"-"+currentClickModel.getDay();
    }

    public String getCurrentDateString() {
        CalendarDateModel currentModel = vpCalendar.getCurrentModel();
        return currentModel.getYear()+"-"+currentModel.getMonth()+"-"+currentModel.getDay();
    }
}
