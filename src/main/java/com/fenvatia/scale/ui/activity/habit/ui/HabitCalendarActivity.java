/*
 * The static to() packs the task item into the Intent, and onCreate reads it back after the grid
 * is built, so the month grid shows even when the item is missing. The presenter made in
 * createPresenter supplies both the day list and the record request. Its answer comes back through
 * showUi, which leaves the grid as it is. getContext gives the presenter this activity as its
 * context.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.scale.ui.activity.habit.bean.TaskAllRecordBean;
import com.fenvatia.scale.ui.view.CustomTitleView;

import java.util.List;

/**
 * A habit task item's check-in calendar (older-version screen, written from its caller HabitTaskDetailActivity and
 * HabitCalendarContract): the task's name as the title, this month's days, and the item's records asked for on
 * opening. The record bean holds no field the sources read, so no day is marked.
 */
public class HabitCalendarActivity extends BaseMVPActivity implements HabitCalendarContract.HabitCalendarView {

    /**
     * Assigned in createPresenter. onCreate uses it right after super.onCreate, so it must be set
     * by then.
     */
    private HabitCalendarPresenter presenter;

    public static void to(Context context, HabitPlanBean.UserTasksListBean.TaskItemListBean taskItem) {
        Intent intent = new Intent(context, HabitCalendarActivity.class);
        // The key must match the one read back in onCreate, or the screen opens without an item.
        intent.putExtra("taskItemListBean", taskItem);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        presenter = new HabitCalendarPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_habit_calendar;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView days = findViewById(R.id.habit_calendar_days);
        // Seven columns, filled from day 1 in the first cell. A 31-day month gives 5 rows, the
        // last holding days 29 to 31.
        days.setLayoutManager(new GridLayoutManager(this, 7));
        days.setAdapter(new DayAdapter(presenter.getMonthDates()));
        HabitPlanBean.UserTasksListBean.TaskItemListBean taskItem =
                (HabitPlanBean.UserTasksListBean.TaskItemListBean) getIntent().getSerializableExtra("taskItemListBean");
        // Without the item, the screen keeps its default title and requests no records.
        if (taskItem != null) {
            ((CustomTitleView) findViewById(R.id.title)).setTitleText(taskItem.getName());
            presenter.loadRecords(taskItem.getId(), taskItem.getUserTaskId());
        }
    }

    @Override
    public void showUi(TaskAllRecordBean result) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** One cell a day, its number. */
    private static class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Fixed when the adapter is made, so the grid keeps the month it was opened in.
         */
        private final List<CustomDate> dates;

        DayAdapter(List<CustomDate> dates) {
            this.dates = dates;
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            // 40 dp converted to pixels and truncated by the cast: at density 2.75 that is 110, at
            // 1.5 it is 60.
            cell.setMinHeight((int) (40 * parent.getResources().getDisplayMetrics().density));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(dates.get(position).getDay()));
        }
    }
}
