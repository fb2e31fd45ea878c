package com.fenvatia.scale.ui.activity.healthsignin.calendar.healthsigncalendardialog;

import android.content.Context;

import androidx.core.util.Pair;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInBmr;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInIntakeAndBurn;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListBmr;
import com.fenvatia.utils.common.CalendarUtils;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The check-in calendars' presenter (written from its callers, the month dialog and the week pager
 * fragment): for the first range and each later one it asks the server for the range's intake and
 * BMR records (HealthSignInNetService.getListBmr, epoch millis as the server's check-in times are)
 * and hands the view every day of the range with its intake as a share of that day's BMR (the
 * latest BMR recorded by the day's end, else the first one; 0 without intake or BMR): the calendars
 * mark a day above 0 and colour one above 1 as over. A failed request gives the no-network text.
 */
public class HealthSignInCalendarPresenter extends MviBasePresenter<HealthSignInCalendarView, HealthSignInCalendarState> {

    private final Context context;
    private final HealthSignInNetService service;

    public HealthSignInCalendarPresenter(Context context, HealthSignInNetService service) {
        this.context = context.getApplicationContext();
        this.service = service;
    }

    @Override
    protected void bindIntents() {
        Observable<Pair<Long, Long>> ranges = Observable.merge(
                intent(HealthSignInCalendarView::firstLoadCalendarIntent),
                intent(HealthSignInCalendarView::switchCalendarIntent));
        Observable<HealthSignInCalendarState> states = ranges
                .switchMap(range -> service.getListBmr(range.first, range.second)
                        .subscribeOn(Schedulers.io())
                        .map(response -> toState(range, response))
                        .onErrorReturn(e -> new HealthSignInCalendarState.CalendarErrorState(context.getString(R.string.not_network))))
                .observeOn(AndroidSchedulers.mainThread());
        subscribeViewState(states, HealthSignInCalendarView::render);
    }

    private HealthSignInCalendarState toState(Pair<Long, Long> range, Response<HttpResponse<HealthSignInListBmr>> response) {
        HttpResponse<HealthSignInListBmr> body = response.body();
        if (!response.isSuccessful() || body == null || !body.checkIsAskSuccess(false)) {
            return new HealthSignInCalendarState.CalendarErrorState(context.getString(R.string.not_network));
        }
        HealthSignInListBmr data = body.getData();
        List<int[]> dates = new ArrayList<>();
        List<Float> percents = new ArrayList<>();
        Calendar day = CalendarUtils.fromMillis(range.first);
        Calendar last = CalendarUtils.fromMillis(range.second);
        while (!day.after(last) || CalendarUtils.isSameDay(day, last)) {
            long dayEnd = CalendarUtils.getDayOffsetDaysStartTime(day, 1).getTimeInMillis();
            long dayStart = CalendarUtils.getDayOffsetDaysStartTime(day, 0).getTimeInMillis();
            int intake = 0;
            if (data.getIntakeAndBurn() != null) {
                for (HealthSignInIntakeAndBurn record : data.getIntakeAndBurn()) {
                    if (record.getPunchDay() >= dayStart && record.getPunchDay() < dayEnd) {
                        intake += record.getIntake();
                    }
                }
            }
            float bmr = bmrOf(data.getBmrList(), dayEnd);
            dates.add(new int[]{day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)});
            percents.add(bmr > 0 ? intake / bmr : 0F);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return new HealthSignInCalendarState.CalendarDataState(dates, percents);
    }

    private static float bmrOf(List<HealthSignInBmr> bmrList, long dayEnd) {
        if (bmrList == null || bmrList.isEmpty()) {
            return 0F;
        }
        HealthSignInBmr found = null;
        for (HealthSignInBmr bmr : bmrList) {
            if (bmr.getCreateTime() < dayEnd && (found == null || bmr.getCreateTime() > found.getCreateTime())) {
                found = bmr;
            }
        }
        return (found != null ? found : bmrList.get(0)).getBmr();
    }
}
