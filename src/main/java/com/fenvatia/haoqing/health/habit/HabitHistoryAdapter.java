/*
 * Renders a habit's punch history as one list: a header at position 0, one row per history record
 * at positions 1 to n, and an empty footer at n + 1. setHistory swaps in both the header bean and
 * its rows list. appendRows then adds later pages to that same list. updateHeader patches counts
 * inside the existing header bean, so it needs setHistory to have run first. The header's exit
 * button reports through OnExitHabitListener, and only once a history is set.
 */
package com.fenvatia.haoqing.health.habit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.bean.HabitCardHistoryBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;
import app.util7.FontCache;
import app.util7.TouchAreaHelper;

public class HabitHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int type_head = 0;
    private static final int type_normal = 1;

    private static final int type_footer = 2;
    private final Context context;
    /**
     * Null until setHistory; while null the header binds no counts or status, and the exit button
     * does nothing.
     */
    private HabitCardHistoryBean habitHistory;
    /**
     * Starts as an empty list, then setHistory replaces it with the history bean's own rows list,
     * so later appendRows calls add into that bean's list.
     */
    private List<HabitCardHistoryBean.RowsBean> rows;
    private final HabitCardBean habit;
    /**
     * Chooses which of the two status string pairs the header shows; it does not change the
     * colours.
     */
    private final boolean supplementMode;
    /**
     * Controls only the header's noDataView visibility; setEditable does not notify, so a change
     * shows at the header's next bind.
     */
    private boolean editable;
    private OnExitHabitListener listener;

    public interface OnExitHabitListener{
        void onExitHabit();
    }

    public HabitHistoryAdapter(Context context, HabitCardBean habit, boolean supplementMode) {
        this.context = context;
        this.rows = new ArrayList<>();
        this.habit = habit;
        this.supplementMode = supplementMode;
    }


    @Override
    public int getItemCount() {
        // The two extra slots exist even with no rows. Example: 3 rows give a count of 5, with the
        // header at 0, rows at 1 to 3 and the footer at 4; no rows give 2.
        return rows.size() + 2; // header and footer
    }
    @Override
    public int getItemViewType(int position) {

        if(position == 0){
            return  type_head;
        } else if (position == rows.size() + 1) {
            return type_footer;
        }else {
            return  type_normal;
        }
    }
    /**
     * Rebinds every item, header included, not just the new range.
     */
    public void appendRows(List<HabitCardHistoryBean.RowsBean> newRows) {
        this.rows.addAll(newRows);

        notifyDataSetChanged();
    }
    /**
     * Copies status, series days and day count from the habit bean into the held history bean and
     * rebinds only position 0. It dereferences habitHistory, so setHistory must come first.
     */
    public final void updateHeader(HabitCardBean habitHistoryTemp) {
        this.habitHistory.setCurrStatus(habitHistoryTemp.getStatus());
        this.habitHistory.setSeriesTotal(habitHistoryTemp.getSeriesDays());
        this.habitHistory.setTotal(habitHistoryTemp.getDayNum());

        notifyItemChanged(0);


    }
    public void setHistory(HabitCardHistoryBean history) {
        this.habitHistory = history;
        this.rows = history.getRows();
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setListener(OnExitHabitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);
        if (type == type_head) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            if (habitHistory != null) {
                // Status 0 gets the muted colour and the "no punch" text; any other value gets the
                // theme blue and the "has punch" text.
                if (habitHistory.getCurrStatus() == 0) {
                    if(supplementMode){
                        holder.statusView.setText(context.getResources().getString(R.string.habit_no_punch_card));

                    }else {
                        holder.statusView.setText(context.getResources().getString(R.string.habit_no_supp_punch_card));

                    }
                    holder.statusView.setTextColor(context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_50));

                } else {
                    if(supplementMode){
                        holder.statusView.setText(context.getResources().getString(R.string.habit_has_punch_card));

                    }else {
                        holder.statusView.setText(context.getResources().getString(R.string.habit_has_supp_punch_card));

                    }
                    holder.statusView.setTextColor(context.getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue));

                }
                holder.continueDaysView.setText(String.valueOf(habitHistory.getSeriesTotal()));
                holder.totalDaysView.setText(String.valueOf(habitHistory.getTotal()));
                holder.nameView.setText(habit.getName());

            }
            if(habit !=null){
                // Only punch type 21 overlays the first character of the habit name on the cover;
                // every other type hides that label. Both branches load the same icon.
                if (habit.getPunchType() == 21) {
                    holder.coverView.loadImage(habit.getIcon());
                    holder.iconNameView.setVisibility(View.VISIBLE);
                    // The null and length checks keep substring(0,1) from throwing on a missing or
                    // empty name.
                    if( habit.getName() != null &&  habit.getName().length()>0) holder.iconNameView.setText(habit.getName().substring(0,1));
                }else {
                    holder.coverView.loadImage(habit.getIcon());
                    holder.iconNameView.setVisibility(View.GONE);
                }
            }

            if(editable){
                holder.noDataView.setVisibility(View.VISIBLE);
            }else {
                holder.noDataView.setVisibility(View.GONE);
            }
        } else if (type == type_normal){
            ItemViewHolder holder =(ItemViewHolder) viewHolder;

            // Adapter positions are shifted by the header, so position 1 reads rows[0].
            HabitCardHistoryBean.RowsBean item = rows.get(position - 1);
            // punchDay holds seconds; multiplying by 1000L in long arithmetic gives milliseconds
            // for Date without int overflow.
            holder.dateView.setText(DateUtils2.format2(new Date(item.getPunchDay() * 1000L), EnumDateFormatter.DATE_DOT_YEAR));
            holder.daysView.setText(String.valueOf(item.getDayNum()));
            // Rows occupy positions 1 to rows.size(), so this is the last row, and it drops its
            // divider line.
            if(position == rows.size()){
                holder.lineView.setVisibility(View.GONE);
            }else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
            // Status 2 shows the repair label in place of the day count; every other status shows
            // the count.
            if(item.getStatus() == 2){
                holder.daysLayout.setVisibility(View.GONE);
                holder.repairView.setVisibility(View.VISIBLE);
            }else {
                holder.daysLayout.setVisibility(View.VISIBLE);
                holder.repairView.setVisibility(View.GONE);
            }



        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType == type_head) {
            View headerView = LayoutInflater.from(context).inflate(R.layout.item_health_habit_history_head, parent, false);
            return new HeaderViewHolder(headerView);
        } else if (viewType == type_footer) {

            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_habit_history_footer, parent, false));
        }else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_health_habit_history, parent, false);
            return new ItemViewHolder(itemView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView continueDaysView; // 连续天数
        TextView totalDaysView;   //总天数
        TextView statusView;
        TextView nameView;
        ImageDraweeView coverView;
        TextView noDataView;
        TextView exitButton; //退出按钮
        TextView iconNameView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            continueDaysView = itemView.findViewById(R.id.tv_continue_days);
            totalDaysView = itemView.findViewById(R.id.tv_total_days);
            noDataView = itemView.findViewById(R.id.tv_nodata);
            totalDaysView.setTypeface(FontCache.getRegularTypeface(context));
            continueDaysView.setTypeface(FontCache.getRegularTypeface(context));
            coverView = itemView.findViewById(R.id.iv_habit_cover);
            nameView = itemView.findViewById(R.id.tv_habit_name);
            statusView = itemView.findViewById(R.id.tv_punch_card_status);
            exitButton =itemView.findViewById(R.id.tv_exit_habit);
            iconNameView = itemView.findViewById(R.id.tv_icon_name);
            // The listener runs only when TouchAreaHelper.tryAcquireDefault grants the click for
            // this view id, a history is set and a listener is attached. The tracking call after
            // it runs on every click.
            exitButton.setOnClickListener(v -> {
                final int clickId = v.getId();
                if(TouchAreaHelper.tryAcquireDefault(clickId)){

                    if (habitHistory != null && listener!= null) listener.onExitHabit();


                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });


        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {


        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView dateView, daysView;
        LinearLayout daysLayout;
        TextView repairView;
        View lineView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_habit_date);
            daysView = itemView.findViewById(R.id.tv_habit_days);
            daysLayout = itemView.findViewById(R.id.ll_habit_days);
            repairView = itemView.findViewById(R.id.tv_habit_repair);
            lineView = itemView.findViewById(R.id.line);

        }
    }
}
