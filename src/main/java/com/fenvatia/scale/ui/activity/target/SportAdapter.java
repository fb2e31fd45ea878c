package com.fenvatia.scale.ui.activity.target;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The plan calendar's sport list, written from its caller (it stands nowhere): a row a planned exercise of the
 * day, its name and its amount (sets x count unit, or minutes); a tap hands the day's list and the row's
 * position to the listener, which shows the exercise's demo.
 */
public class SportAdapter extends RecyclerView.Adapter<SportAdapter.Holder> {

    public interface SportClickListener {
        void sportClick(List<PlanCalendarBean.PlanDaily> planDailies, int position);
    }

    private final Context context;
    private final List<PlanCalendarBean.PlanDaily> items = new ArrayList<>();
    private SportClickListener listener;

    public SportAdapter(Context context) {
        this.context = context;
    }

    public void setSportClickListener(SportClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<PlanCalendarBean.PlanDaily> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_plan_calendar_sport, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PlanCalendarBean.PlanDaily daily = items.get(position);
        holder.name.setText(daily.getExerciseName());
        holder.amount.setText(daily.getNum() > 0
                ? daily.getGroupNum() + " x " + daily.getNum() + (daily.getUnit() == null ? "" : daily.getUnit())
                : context.getString(R.string.plan_calendar_sport_minutes, daily.getDuration()));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.sportClick(new ArrayList<>(items), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView amount;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_plan_sport_name);
            amount = view.findViewById(R.id.tv_plan_sport_amount);
        }
    }
}
