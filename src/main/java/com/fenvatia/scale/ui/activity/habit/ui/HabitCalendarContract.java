/*
 * Package-private presenter and view pair for a habit calendar. The presenter loads records for a
 * task id and day and supplies the month's CustomDate list. The view renders the resulting
 * TaskAllRecordBean, shows or hides a loading dialog with an error flag, and shows toasts.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.content.Context;

import com.fenvatia.scale.ui.activity.habit.bean.TaskAllRecordBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

public class HabitCalendarContract {

    interface Presenter extends IBasePresenter {

        void loadRecords(int taskId,int day);

        List<CustomDate>  getMonthDates();
    }

    interface HabitCalendarView extends BaseView {


        void showUi(TaskAllRecordBean result);

        void showLoadDialog(boolean error);

        void hideLoadDialog();

        void showToast(String message);

        Context getContext();
    }
}
