/*
 * Lists habit cards that can be added, showing an icon, the name and either an add button or an
 * already-added label, chosen by status. setHabits replaces the list and appendHabits extends it.
 * Tapping a card's add button calls OnHabitClickListener with the card and its adapter position,
 * and updateHabit then marks that position as added. Only one row layout is used, so every
 * position is bound the same way.
 */
package com.fenvatia.haoqing.health.habit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

public class HealthAddHabitAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * setHabits stores this by reference, so appendHabits and updateHabit then change the caller's
     * own list.
     */
    public List<HabitCardBean> habits;
    public OnHabitClickListener listener;

    public HealthAddHabitAdapter(Context context) {
        this.context = context;
        habits = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return habits.size();
    }

    public void appendHabits(List<HabitCardBean> list) {
        habits.addAll(list);
        notifyDataSetChanged();
    }

    public void updateHabit(int position, HabitCardBean habitBean){
        // Status is set to 1 so that the rebind triggered by notifyItemChanged shows the ready
        // label instead of the add button; only that one row is refreshed.
        habitBean.setStatus(1);
        habits.set(position, habitBean);
        notifyItemChanged(position);
    }

    public void setHabits(List<HabitCardBean> habits) {
        this.habits = habits;
        notifyDataSetChanged();
    }

    public void setListener(OnHabitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AddHabitViewHolder viewHolder = (AddHabitViewHolder) holder;
        HabitCardBean habitBean = habits.get(position);
        // For punch type 21 the first character of the name is drawn over the icon, which needs a
        // non-empty name.
        if (habitBean.getPunchType()==21) {
            viewHolder.iconView.loadImage(habitBean.getIcon());
            viewHolder.iconNameView.setVisibility(View.VISIBLE);
            viewHolder.iconNameView.setText(habitBean.getName().substring(0, 1));
        } else {
            viewHolder.iconView.loadImage(habitBean.getIcon());
            viewHolder.iconNameView.setVisibility(View.GONE);
        }
        viewHolder.nameView.setText(habitBean.getName());
        if (habitBean.getStatus() == 0) {
            viewHolder.addButton.setVisibility(View.VISIBLE);
            viewHolder.readyAddView.setVisibility(View.GONE);
        } else {
            viewHolder.addButton.setVisibility(View.GONE);
            viewHolder.readyAddView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddHabitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_add_habit, parent, false));
    }

    public interface OnHabitClickListener {
        void onHabitClick(HabitCardBean habitBean, int position);
    }

    public class AddHabitViewHolder extends RecyclerView.ViewHolder {
        public ImageView addButton;
        public ImageDraweeView iconView;
        public TextView nameView;
        public TextView iconNameView;
        public TextView readyAddView;

        public AddHabitViewHolder(View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.iv_add);
            iconView = itemView.findViewById(R.id.iv_habit_icon);
            nameView = itemView.findViewById(R.id.tv_habit_name);
            iconNameView = itemView.findViewById(R.id.tv_icon_name);
            readyAddView = itemView.findViewById(R.id.tv_ready_add);
            addButton.setOnClickListener(v -> {
                // Ignores taps when no listener is set or when the holder has lost its adapter
                // position (NO_POSITION), as during removal of its item.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onHabitClick(habits.get(getAdapterPosition()), getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
