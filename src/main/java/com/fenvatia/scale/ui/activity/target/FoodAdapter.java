package com.fenvatia.scale.ui.activity.target;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The plan calendar's meal list, written from its caller (it stands nowhere): a row a meal of the day shown
 * (setDay, day start in seconds), its meal type, food group and kcal; the change button of today's and later
 * days' meals hands the meal and its position to the listener, and refreshFood puts the group the server took
 * in its place.
 */
public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.Holder> {

    public interface FoodChangeListener {
        void changeClick(PlanCalendarBean.FoodgroupDaily foodgroupDaily, int position);
    }

    private final Context context;
    private final List<PlanCalendarBean.FoodgroupDaily> items = new ArrayList<>();
    private FoodChangeListener listener;
    private int day;

    public FoodAdapter(Context context) {
        this.context = context;
    }

    public void setFoodChangeListener(FoodChangeListener listener) {
        this.listener = listener;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setData(List<PlanCalendarBean.FoodgroupDaily> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void refreshFood(FoodGroupBean foodGroup, int position) {
        if (foodGroup == null || position < 0 || position >= items.size()) {
            return;
        }
        items.get(position).setFoodgroupName(foodGroup.getFoodgroupName());
        items.get(position).setEnergy(foodGroup.getEnergy());
        notifyItemChanged(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_plan_calendar_food, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PlanCalendarBean.FoodgroupDaily daily = items.get(position);
        holder.type.setText(daily.getFoodTypeStr(context));
        holder.name.setText(daily.getFoodgroupName());
        holder.energy.setText(context.getString(R.string.plan_calendar_food_kcal, daily.getEnergy()));
        holder.change.setVisibility(day >= DateUtil.getDayStart(new Date()) ? View.VISIBLE : View.GONE);
        holder.change.setOnClickListener(v -> {
            if (listener != null) {
                listener.changeClick(daily, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView type;
        final TextView name;
        final TextView energy;
        final TextView change;

        Holder(View view) {
            super(view);
            type = view.findViewById(R.id.tv_plan_food_type);
            name = view.findViewById(R.id.tv_plan_food_name);
            energy = view.findViewById(R.id.tv_plan_food_energy);
            change = view.findViewById(R.id.tv_plan_food_change);
        }
    }
}
