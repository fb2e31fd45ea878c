/*
 * Shows one habit's punch history in a RecyclerView as a header, one row per history entry and a
 * fixed footer. setHistory installs the history bean and its rows, appendRows adds further rows,
 * and onBindViewHolder reads these together with the habit bean and the mode flag fixed at
 * construction. The header shows the punch status, series and total day counts, the habit icon and
 * an exit button that forwards to ExitHabitListener. Each row shows a date and either a day count
 * or a repair marker.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.bean.HabitCardHistoryBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthHabitHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context            context;
    /**
     * Entry rows between header and footer. The list starts empty, so the item count is 2 before
     * setHistory, and it must never be null because getItemCount calls size on it.
     */
    private List<HabitCardHistoryBean.RowsBean> rows;
    private final HabitCardBean      habitBean;

    /**
     * Null until setHistory. While null the header leaves status and day counts unbound and the
     * exit button does nothing.
     */
    private HabitCardHistoryBean history;
    private ExitHabitListener    exitListener;

    /**
     * Controls whether the header's noDataView is visible.
     */
    private boolean showActions;
    /**
     * Chooses which pair of status strings the header uses.
     */
    private final boolean isPunchMode;

    public HealthHabitHistoryAdapter(Context context, HabitCardBean habitBean, boolean isPunchMode) {
        this.context = context;
        rows = new ArrayList<>();
        this.habitBean = habitBean;
        this.isPunchMode = isPunchMode;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header, 1 an entry row, 2 the footer. With 3 rows: position 0 is the
        // header, 1 to 3 are rows and 4 is the footer.
        if (position == 0) {
            return 0;
        }
        if (position == rows.size() + 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // Two extra items for the header and the footer.
        return rows.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_habit_history_head, parent, false));
        } else if (viewType == 2) {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_habit_history_footer, parent, false));
        } else {
            return new HabitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_habit_history, parent, false));
        }
    }

    public void appendRows(List<HabitCardHistoryBean.RowsBean> rows) {
        // Adds to the list installed by setHistory, or to the initial empty list, then refreshes
        // every item.
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    public void setHistory(HabitCardHistoryBean history) {
        this.history = history;
        // Takes the bean's own row list, so later appendRows calls add to that list.
        this.rows = history.getRows();
        notifyDataSetChanged();
    }

    /**
     * 刷新头部数据
     */
    private void updateHeader(HabitCardBean bean){
        // Copies status, series days and day total from the habit bean into the history, then
        // rebinds only position 0; history must already be set.
        history.setCurrStatus(bean.getStatus());
        history.setSeriesTotal(bean.getSeriesDays());
        history.setTotal(bean.getDayNum());

        notifyItemChanged(0);
    }

    public void setShowActions(boolean showActions) {
        // Does not notify, so the change shows on the next bind of the header.
        this.showActions = showActions;
    }

    public void setExitListener(ExitHabitListener exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            if (this.history != null) {
                // Status 0 gives the not-punched text in the 50% text colour; any other status
                // gives the punched text in theme blue.
                if (this.history.getCurrStatus() == 0) {
                    if(isPunchMode){
                        headViewHolder.punchStatusView.setText(context.getResources().getString(R.string.habit_no_punch_card));
                    }else {
                        headViewHolder.punchStatusView.setText(context.getResources().getString(R.string.habit_no_supp_punch_card));
                    }

                    headViewHolder.punchStatusView.setTextColor(context.getResources().getColor(R.color.theme_text_color_50));
                } else {
                    if(isPunchMode){
                        headViewHolder.punchStatusView.setText(context.getResources().getString(R.string.habit_has_punch_card));
                    }else {
                        headViewHolder.punchStatusView.setText(context.getResources().getString(R.string.habit_has_supp_punch_card));
                    }
                    headViewHolder.punchStatusView.setTextColor(context.getResources().getColor(R.color.skin_new_theme_blue));
                }
                headViewHolder.continueDaysView.setText(String.valueOf(this.history.getSeriesTotal()));
                headViewHolder.totalDaysView.setText(String.valueOf(this.history.getTotal()));
                headViewHolder.habitNameView.setText(habitBean.getName());
            }
            if (this.habitBean != null) {
                // For punch type 21 the first character of the habit name is drawn over the icon;
                // if the name is null or empty the overlay's old text stays. Other types hide the
                // overlay.
                if(this.habitBean.getPunchType() == 21){
                    headViewHolder.coverView.loadImage(habitBean.getIcon());
                    headViewHolder.iconNameView.setVisibility(View.VISIBLE);
                    if(this.habitBean.getName() != null && this.habitBean.getName().length() > 0) {
                        headViewHolder.iconNameView.setText(this.habitBean.getName().substring(0, 1));
                    }
                }else{
                    headViewHolder.coverView.loadImage(habitBean.getIcon());
                    headViewHolder.iconNameView.setVisibility(View.GONE);
                }

            }
            if (showActions) {
                headViewHolder.noDataView.setVisibility(View.VISIBLE);
            } else {
                headViewHolder.noDataView.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            HabitViewHolder habitViewHolder = (HabitViewHolder) holder;
            // Row at position p is rows index p - 1, because the header takes position 0.
            HabitCardHistoryBean.RowsBean rows             = this.rows.get(position - 1);
            // punchDay is in seconds and is multiplied by 1000 for Date's milliseconds.
            habitViewHolder.dateView.setText(DateUtils.formatDate(new Date(rows.getPunchDay() * 1000L), EnumDateFormatter.DATE_DOT_YEAR));
            habitViewHolder.daysView.setText(String.valueOf(rows.getDayNum()));
            // The last row sits at position rows.size() (3 with 3 rows) and has no divider under
            // it.
            if (position == this.rows.size()) {
                habitViewHolder.lineView.setVisibility(View.GONE);
            } else {
                habitViewHolder.lineView.setVisibility(View.VISIBLE);
            }
            // Status 2 shows the repair marker in place of the day count.
            if (rows.getStatus() == 2) {
                habitViewHolder.daysLayout.setVisibility(View.GONE);
                habitViewHolder.repairView.setVisibility(View.VISIBLE);
            } else {
                habitViewHolder.daysLayout.setVisibility(View.VISIBLE);
                habitViewHolder.repairView.setVisibility(View.GONE);
            }
        }
    }

    public interface ExitHabitListener {
        void onExitHabit();
    }

    private class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView           continueDaysView;
        TextView           totalDaysView;
        TextView           noDataView;
        ImageDraweeView coverView;
        TextView           habitNameView;
        TextView           punchStatusView;
        TextView           exitButton;
        TextView            iconNameView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            continueDaysView = itemView.findViewById(R.id.tv_continue_days);
            totalDaysView = itemView.findViewById(R.id.tv_total_days);
            noDataView = itemView.findViewById(R.id.tv_nodata);
            // Both day counts use the typeface from FontUtils.
            totalDaysView.setTypeface(FontUtils.getTypeface(context));
            continueDaysView.setTypeface(FontUtils.getTypeface(context));
            coverView = itemView.findViewById(R.id.iv_habit_cover);
            habitNameView = itemView.findViewById(R.id.tv_habit_name);
            punchStatusView = itemView.findViewById(R.id.tv_punch_card_status);
            exitButton = itemView.findViewById(R.id.tv_exit_habit);
            iconNameView = itemView.findViewById(R.id.tv_icon_name);
            exitButton.setOnClickListener(v -> onExitClick(v));
        }

        @SensorsDataInstrumented
        private void onExitClick(View v) {
            // The listener runs only when isFastClick returns true for this view id, history is
            // loaded and a listener is set; the click is tracked in every case.
            if (ClickUtils.isFastClick(v.getId())) {
                if (history != null) {
                    if (exitListener != null) {
                        exitListener.onExitHabit();
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    private class HabitViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        TextView       daysView;
        LinearLayout daysLayout;
        TextView       repairView;
        View           lineView;

        public HabitViewHolder(View itemView) {
            super(itemView);
            this.dateView = itemView.findViewById(R.id.tv_habit_date);
            this.daysView = itemView.findViewById(R.id.tv_habit_days);
            this.daysLayout = itemView.findViewById(R.id.ll_habit_days);
            this.repairView = itemView.findViewById(R.id.tv_habit_repair);
            this.lineView = itemView.findViewById(R.id.line);
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Carries no data; onBindViewHolder binds nothing for type 2.
         */
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
