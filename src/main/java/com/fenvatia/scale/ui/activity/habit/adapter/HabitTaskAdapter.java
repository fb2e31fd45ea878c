/*
 * setData stores the plan and a copy of its task list. Each bind then fills one recycled row: the
 * name, the formatted alarm time, the switch state, and one newly inflated child view for each
 * task item. Every user action goes out through one OnTaskListener together with the row's current
 * adapter position. The adapter changes no task or item itself, so the caller must update the
 * beans and call setData again to show a change.
 */
package com.fenvatia.scale.ui.activity.habit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The tasks of the habit home's plan (written from its caller, HabitHomeTaskFragment): one row a
 * task (the position is the group position), its name, its reminder time (seconds from midnight,
 * shown as HH:mm) with an on/off switch, and under it the task's check-in items, the checked-in
 * ones in the theme colour. A tap on an item of a task not started (status 0) reports the task as
 * locked, else the item; a tap on the time or the switch reports those.
 */
public class HabitTaskAdapter extends RecyclerView.Adapter<HabitTaskAdapter.TaskHolder> {

    public interface OnTaskListener {
        void onTaskLocked(int groupPosition, HabitPlanBean.UserTasksListBean task);

        void onTaskTimeClick(int groupPosition, HabitPlanBean.UserTasksListBean task);

        void onTaskAlarmChanged(boolean isAlarm, int groupPosition, HabitPlanBean.UserTasksListBean task);

        void onTaskItemClick(int groupPosition, int childPosition, HabitPlanBean.UserTasksListBean habitData,
                             HabitPlanBean.UserTasksListBean.TaskItemListBean item);
    }

    private final Context context;
    private final List<HabitPlanBean.UserTasksListBean> tasks = new ArrayList<>();
    private HabitPlanBean plan;
    /**
     * Optional. Every callback checks it for null, so without a listener taps do nothing.
     */
    private OnTaskListener listener;

    public HabitTaskAdapter(Context context) {
        this.context = context;
    }

    public void setOnTaskListener(OnTaskListener listener) {
        this.listener = listener;
    }

    public void setData(List<HabitPlanBean.UserTasksListBean> list, HabitPlanBean plan) {
        this.plan = plan;
        tasks.clear();
        tasks.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskHolder(LayoutInflater.from(context).inflate(R.layout.item_habit_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TaskHolder holder, int position) {
        final HabitPlanBean.UserTasksListBean task = tasks.get(position);
        holder.nameTv.setText(task.getName());
        int seconds = task.getLocalAlarmTime();
        // Seconds from midnight are split into hours and minutes, and leftover seconds are
        // dropped. 27000 gives 27000/3600 = 7 and (27000 % 3600)/60 = 30, shown as "07:30".
        // Locale.US keeps the digits ASCII whatever the device language.
        holder.timeTv.setText(String.format(Locale.US, "%02d:%02d", seconds / 3600, (seconds % 3600) / 60));
        holder.timeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTaskTimeClick(holder.getAdapterPosition(), task);
                }
            }
        });
        // The old listener is removed first. A recycled row still holds the previous task's
        // listener, and setChecked would otherwise report a change for that task.
        holder.alarmSwitch.setOnCheckedChangeListener(null);
        holder.alarmSwitch.setChecked(task.getLocalAlarmIsOpen());
        holder.alarmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onTaskAlarmChanged(isChecked, holder.getAdapterPosition(), task);
                }
            }
        });
        // A recycled row still holds the item views of the task it showed before, so they are
        // cleared before new ones are added.
        holder.itemsLayout.removeAllViews();
        List<HabitPlanBean.UserTasksListBean.TaskItemListBean> items = task.getTaskItemList();
        // A task without an item list shows no children. The name, time and switch above are
        // already bound.
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            final HabitPlanBean.UserTasksListBean.TaskItemListBean item = items.get(i);
            // Copied to a final local so each click listener reports its own item index.
            final int childPosition = i;
            // Inflated with the row's layout as parent for its layout params but not attached,
            // which is why addView follows below.
            TextView itemTv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_habit_task_child, holder.itemsLayout, false);
            itemTv.setText(item.getName());
            // Item status 1 is drawn in the theme colour as checked in, and any other value in
            // black.
            itemTv.setTextColor(ContextCompat.getColor(context, item.getStatus() == 1 ? R.color.colorPrimary : R.color.black));
            itemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    // The task's status decides here, not the item's. While the task is at 0,
                    // every item reports the lock, whatever its own status.
                    if (task.getStatus() == 0) {
                        listener.onTaskLocked(holder.getAdapterPosition(), task);
                    } else {
                        listener.onTaskItemClick(holder.getAdapterPosition(), childPosition, task, item);
                    }
                }
            });
            holder.itemsLayout.addView(itemTv);
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    static class TaskHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView timeTv;
        final Switch alarmSwitch;
        final LinearLayout itemsLayout;

        TaskHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_task_name);
            timeTv = itemView.findViewById(R.id.tv_alarm_time);
            alarmSwitch = itemView.findViewById(R.id.sw_alarm);
            itemsLayout = itemView.findViewById(R.id.ll_items);
        }
    }
}
