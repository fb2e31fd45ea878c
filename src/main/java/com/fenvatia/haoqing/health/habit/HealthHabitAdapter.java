/*
 * Drives the home habit list: one row per habit card, followed by a single footer that opens
 * HealthHabitListActivity with a new CustomDate. Each row shows the icon, the name, the series-day
 * count and a punched or unpunched look chosen by status. Taps go out through HabitActionListener:
 * the punch area reports a punch, and the rest of the row opens the habit's history. Because the
 * footer takes the last position, each habit row's index in habits equals its adapter position.
 */
package com.fenvatia.haoqing.health.habit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import colorutil.SkinManager;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

public class HealthHabitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * getHabits returns this same list, and setHabits stores the caller's list without copying it.
     */
    public List<HabitCardBean> habits;
    public HabitActionListener listener;

    public HealthHabitAdapter(Context context) {
        this.context = context;
        habits = new ArrayList<>();
    }

    // One extra item for the footer
    @Override
    public int getItemCount() {
        return habits.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With 3 habits the count is 4 and position 3 gets type
        // 1; with an empty list the footer is the only item, at position 0.
        if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    public void updateHabit(HabitCardBean bean, int position){
        // Unlike the add-habit adapters, this does not touch status; the bean is shown exactly as
        // the caller passes it.
        habits.set(position, bean);
        notifyItemChanged(position);
    }

    public List<HabitCardBean> getHabits(){
        return habits;
    }

    public void setHabits(List<HabitCardBean> habits) {
        this.habits = habits;
        notifyDataSetChanged();
    }

    public void setPunchListener(HabitActionListener listener ) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            HabitViewHolder viewHolder = (HabitViewHolder) holder;
            HabitCardBean habitBean = habits.get(position);
            // Punch type 21 overlays the first character of the name on the icon; an empty name
            // would make substring throw.
            if (habitBean.getPunchType()==21) {
                viewHolder.iconView.loadImage(habitBean.getIcon());
                viewHolder.iconNameView.setVisibility(View.VISIBLE);
                viewHolder.iconNameView.setText(habitBean.getName().substring(0, 1));
            } else {
                viewHolder.iconView.loadImage(habitBean.getIcon());
                viewHolder.iconNameView.setVisibility(View.GONE);
            }

            viewHolder.nameView.setText(habitBean.getName());
            viewHolder.daysView.setText(String.valueOf(habitBean.getSeriesDays()));
            // Status 0 means unpunched: plain unselected tick, punch label visible and no
            // highlight background. Any other status uses the skin's selected tick and shows the
            // highlight.
            if (habitBean.getStatus() == 0) {
                viewHolder.statusView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tick_unselected));
                viewHolder.punchView.setVisibility(View.VISIBLE);
                viewHolder.selectedBg.setVisibility(View.GONE);
            } else {
                viewHolder.statusView.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.ic_tick_selected));
                viewHolder.punchView.setVisibility(View.GONE);
                viewHolder.selectedBg.setVisibility(View.VISIBLE);
            }
        } else {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        }
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so 1 is the footer and any other value a habit row.
        if (viewType == 1) {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_more_habit_footer, parent, false));
        } else {
            return new HabitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_habit_home, parent, false));
        }
    }

    public interface HabitActionListener {
        void onPunchCard(int id, HabitCardBean habitBean);
        void toHabitHistory(HabitCardBean habitBean);
    }

    public class HabitViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout punchLayout;
        public ImageView statusView;
        public ImageDraweeView iconView;
        public TextView nameView;
        public TextView iconNameView;
        public TextView daysView;
        public TextView punchView;
        public View selectedBg;

        public HabitViewHolder(View itemView) {
            super(itemView);
            selectedBg = itemView.findViewById(R.id.view_selected_bg);
            iconView = itemView.findViewById(R.id.iv_habit_icon);
            nameView = itemView.findViewById(R.id.tv_habit_name);
            daysView = itemView.findViewById(R.id.tv_habit_days);
            iconNameView = itemView.findViewById(R.id.tv_icon_name);
            statusView = itemView.findViewById(R.id.iv_status);
            punchView = itemView.findViewById(R.id.tv_punch);
            punchLayout = itemView.findViewById(R.id.ll_punch);
            punchLayout.setOnClickListener(v -> {
                // getAdapterPosition() >= 0 filters out NO_POSITION (-1). The adapter position is
                // passed as the first argument, whose parameter is named id.
                if (listener != null && getAdapterPosition() >= 0) {
                    listener.onPunchCard(getAdapterPosition(), habits.get(getAdapterPosition()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            itemView.setOnClickListener(view -> {
                if (listener != null && getAdapterPosition() >= 0) {
                    listener.toHabitHistory(habits.get(getAdapterPosition()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(view -> {
                // Opens the habit list with a newly created CustomDate rather than a date taken
                // from any row.
                HealthHabitListActivity.to(context, new CustomDate());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
