/*
 * Keeps its own list of plans, which setData fills and swaps out in one go. Each bind turns one
 * plan into two texts: its name, and a single numbered block with one task per line. getItemCount
 * reads the same list, so later edits to the caller's list do not reach the rows until setData
 * runs again.
 */
package com.fenvatia.scale.ui.activity.habit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved habit plans on the preview screen (written from its caller, HabitPlanPreviewActivity):
 * one row a plan, its name and then its tasks in order, each with its number and name.
 */
public class HabitPlanAdapter extends RecyclerView.Adapter<HabitPlanAdapter.PlanHolder> {

    private final Context context;
    /**
     * Only setData writes this list: it empties it and copies the caller's elements in, so the
     * caller's list is never held.
     */
    private final List<HabitPlanBean> data = new ArrayList<>();

    public HabitPlanAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HabitPlanBean> list) {
        data.clear();
        data.addAll(list);
        // Full refresh, since any number of plans may have changed at once.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlanHolder(LayoutInflater.from(context).inflate(R.layout.item_habit_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        HabitPlanBean plan = data.get(position);
        holder.nameTv.setText(plan.getName());
        StringBuilder tasks = new StringBuilder();
        List<HabitPlanBean.UserTasksListBean> taskList = plan.getUserTasksList();
        // A plan without a task list gets empty task text instead of failing.
        if (taskList != null) {
            for (int i = 0; i < taskList.size(); i++) {
                HabitPlanBean.UserTasksListBean task = taskList.get(i);
                // The newline goes only between entries, so tasks [Walk, Drink water] render as
                // "1. Walk", a line break, then "2. Drink water", with no trailing break.
                if (i > 0) {
                    tasks.append('\n');
                }
                // Numbering starts at 1 from the loop index, so it follows list order, not any
                // sort field of the task.
                tasks.append(i + 1).append(". ").append(task.getName());
            }
        }
        holder.tasksTv.setText(tasks);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class PlanHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView tasksTv;

        PlanHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_name);
            tasksTv = itemView.findViewById(R.id.tv_tasks);
        }
    }
}
