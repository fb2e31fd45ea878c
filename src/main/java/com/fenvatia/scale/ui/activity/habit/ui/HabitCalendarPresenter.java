/*
 * Holds nothing beyond the view and a HabitModel. loadRecords wraps one request in the view's
 * loading dialog. getMonthDates builds the day list from the device clock each time it is called.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.ui.activity.habit.HabitModel;
import com.fenvatia.scale.ui.activity.habit.bean.TaskAllRecordBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The task calendar's presenter (written from HabitCalendarContract and HabitCalendarActivity): the task item's
 * check-in records (HabitModel.fetchTaskAllRecord, the task item and the user's task) and this month's days.
 */
public class HabitCalendarPresenter implements HabitCalendarContract.Presenter, BasePresenter2 {

    private final HabitCalendarContract.HabitCalendarView view;
    private final HabitModel model = new HabitModel();

    public HabitCalendarPresenter(HabitCalendarContract.HabitCalendarView view) {
        this.view = view;
    }

    @Override
    public void loadRecords(int taskItemId, int userTaskId) {
        // The dialog is closed in onError or onComplete, and one of the two always ends the
        // stream.
        view.showLoadDialog(false);
        model.fetchTaskAllRecord(taskItemId, userTaskId).subscribe(new Observer<HttpResponse<TaskAllRecordBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<TaskAllRecordBean> response) {
                // A null response, or one without data, leaves the view untouched.
                if (response != null && response.getData() != null) {
                    view.showUi(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure only closes the dialog; the view is told nothing else.
                view.hideLoadDialog();
            }

            @Override
            public void onComplete() {
                view.hideLoadDialog();
            }
        });
    }

    @Override
    public List<CustomDate> getMonthDates() {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Calendar months count from 0, so +1 gives 1 to 12. March, held as 2, becomes 3.
        int month = today.get(Calendar.MONTH) + 1;
        List<CustomDate> dates = new ArrayList<>();
        // getActualMaximum gives the real length of the current month, such as 29 for February in
        // a leap year or 30 for April.
        for (int day = 1; day <= today.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            dates.add(new CustomDate(year, month, day));
        }
        return dates;
    }
}
