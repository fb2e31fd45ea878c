/*
 * Shows a list of habit cards, each with an icon, a name and either an add button or an
 * already-added label, chosen by status. Callers fill the list with setHabits or appendHabits and
 * react through ItemActionListener. Tapping the add button calls onHabitClick, and a long press on
 * the row calls onHabitLongClick, both with the card and its adapter position. updateHabit marks a
 * card as added and removeHabit drops one, each then refreshing the view.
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

public class HabitAddCustomItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * setHabits stores the caller's list itself, not a copy, so the caller's later changes to that
     * list are seen here, and appendHabits, updateHabit and removeHabit change it.
     */
    public List<HabitCardBean> habits;
    public ItemActionListener listener;

    public HabitAddCustomItemAdapter(Context context) {
        this.context = context;
        habits = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return habits.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so the check in onBindViewHolder always passes.
        return 1;
    }

    public void appendHabits(List<HabitCardBean> list) {
        habits.addAll(list);
        notifyDataSetChanged();
    }

    public void updateHabit(int position, HabitCardBean habitBean){
        // The given bean is changed in place. Status 1, like any nonzero value, makes
        // onBindViewHolder hide the add button and show the ready label.
        habitBean.setStatus(1);
        habits.set(position, habitBean);
        notifyItemChanged(position);
    }

    public void removeHabit(int pos) {
        habits.remove(pos);
        notifyDataSetChanged();
    }

    public void setHabits(List<HabitCardBean> habits) {
        this.habits = habits;
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            HabitCardBean habitBean = habits.get(position);
            // Punch type 21 also draws the first character of the name over the icon; substring(0,
            // 1) needs a name of at least one character.
            if (habitBean.getPunchType()==21) {
                viewHolder.iconView.loadImage(habitBean.getIcon());
                viewHolder.iconNameView.setVisibility(View.VISIBLE);
                viewHolder.iconNameView.setText(habitBean.getName().substring(0, 1));
            } else {
                viewHolder.iconView.loadImage(habitBean.getIcon());
                viewHolder.iconNameView.setVisibility(View.GONE);
            }
            viewHolder.nameView.setText(habitBean.getName());
            // Status 0 means not yet added, so the add button is shown; any other status shows the
            // ready label instead.
            if (habitBean.getStatus() == 0) {
                viewHolder.addButton.setVisibility(View.VISIBLE);
                viewHolder.readyAddView.setVisibility(View.GONE);
            } else {
                viewHolder.addButton.setVisibility(View.GONE);
                viewHolder.readyAddView.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_add_habit, parent, false));
    }

    public interface ItemActionListener {
        void onHabitClick(HabitCardBean habitBean, int position);
        void onHabitLongClick(HabitCardBean habitBean, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView addButton;
        public ImageDraweeView iconView;
        public TextView nameView;
        public TextView iconNameView;
        public TextView readyAddView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.iv_add);
            iconView = itemView.findViewById(R.id.iv_habit_icon);
            nameView = itemView.findViewById(R.id.tv_habit_name);
            iconNameView = itemView.findViewById(R.id.tv_icon_name);
            readyAddView = itemView.findViewById(R.id.tv_ready_add);
            addButton.setOnClickListener(v -> {
                // Skips the callback when no listener is set or when the holder has no adapter
                // position, as happens while its item is being removed.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onHabitClick(habits.get(getAdapterPosition()), getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            itemView.setOnLongClickListener(view -> {
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onHabitLongClick(habits.get(getAdapterPosition()), getAdapterPosition());
                }
                // Returning false reports the long press as not consumed.
                return false;
            });
        }
    }
}
