/*
 * Shows week-report history rows from an in-memory list that callers append to or clear. Binding
 * formats each item's start and end seconds as a date range. When the first row has the new report
 * type, it gets a taller, highlighted style. A year label is shown where a row's start year
 * differs from the row above. Each row's click and delete actions go to an ItemActionListener.
 * Clicking the first row stores its start time as the latest timestamp in the shared week-report
 * service, posts an EventBus event and rebinds that row.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.logic.bean.WeekReportItemBean;
import com.fenvatia.scale.logic.bean.WeekReportType;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActionSheetDialog;
import app.locator.Wrappers;
import app.registry.ServiceRegistry;
import unnamed.PlanCardItem;

public class WeekReportHistoryAdapter extends RecyclerView.Adapter<WeekReportHistoryAdapter.ViewHolder> {

    /**
     * The only backing list; addItems appends rather than replaces, so clear must come first for a
     * fresh load, and adapter positions index straight into it.
     */
    private final List<WeekReportItemBean> items = new ArrayList<>();

    private ItemActionListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<WeekReportItemBean> items) {
        this.items.addAll(items);
        // notifyDataSetChanged rebinds every visible row after the append.
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Returns early for a position past the end of the list, such as a bind that arrives after
        // clear.
        if (items == null || position >= items.size()) {
            return;
        }
        final WeekReportItemBean item = items.get(position);

        // Passes the row view and a one-entry option array holding the delete label; choosing that
        // entry reports this item and its bound position to the listener, if one is set.
        ActionSheetDialog.show(false, false, holder.itemView, new String[]{
                holder.itemView.getContext().getString(R.string.delete)
        }, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onItemClick(int which) {
                if (listener != null) {
                    listener.onItemDelete(item, position);
                }
            }
        });

        // Start and end times are seconds, so they are multiplied by the long 1000L to give the
        // milliseconds SimpleDateFormat expects without int overflow; a start of 1700000000
        // becomes 1700000000000 ms and prints as month.day, and the range reads like
        // "03.04~03.10".
        String startTime = new SimpleDateFormat("MM.dd").format(item.getStartTime() * 1000L);
        String endTime = new SimpleDateFormat("MM.dd").format(item.getEndTime() * 1000L);
        String dateRange = new StringBuilder(startTime).append("~").append(endTime).toString();

        holder.weightDateTv.setText(dateRange);

        Context context = holder.itemView.getContext();
        if (context == null) {
            return;
        }
        // The height is set on this params object in both branches and applied at the end of bind.
        ViewGroup.LayoutParams layoutParams = holder.parentLayout.getLayoutParams();

        // The newest report of the new type gets the highlighted layout
        if (position == 0 && item.getType() == WeekReportType.NEW.getType()) {
            holder.bgImg.setVisibility(View.VISIBLE);
            holder.bgImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.week_report_list_new_bg));
            holder.newTagTv.setVisibility(View.VISIBLE);
            holder.weightDateTv.setTypeface(FontUtils.getTypeface(context));
            holder.weightDateTv.setTextSize(28);
            holder.descTv.setTypeface(Typeface.DEFAULT_BOLD);
            holder.arrowBg.setVisibility(View.GONE);
            // Highlighted rows are 144dp high and plain rows 90dp; because holders are reused, the
            // else branch resets every property this branch changes.
            layoutParams.height = DensityUtil.dpToPx(context, 144);


            // The new-tag visibility is finally decided by PlanCardItem.shouldShowNewTag(),
            // replacing the VISIBLE set just above.
            if (PlanCardItem.shouldShowNewTag()) {
                holder.newTagTv.setVisibility(View.VISIBLE);
            } else {
                holder.newTagTv.setVisibility(View.GONE);
            }
        } else {
            holder.bgImg.setVisibility(View.GONE);
            holder.bgImg.setImageDrawable(null);
            holder.newTagTv.setVisibility(View.GONE);
            holder.weightDateTv.setTypeface(Typeface.DEFAULT);
            holder.weightDateTv.setTextSize(15);
            holder.descTv.setTypeface(Typeface.DEFAULT);
            holder.arrowBg.setVisibility(View.VISIBLE);
            layoutParams.height = DensityUtil.dpToPx(context, 90);

        }

        // Start time in seconds, used both for the year comparison and as the value stored on
        // click.
        int time = items.get(position).getStartTime();
        // Read once per bind and captured by the click lambda, so a click compares against the
        // value seen at the last bind.
        Long latestTimestamp = ServiceRegistry.getInstance().getWeekReport().getLatestTimestamp();

        // The year label is shown where the year changes
        if (items.size() == 0) {
            if (!DateUtils2.isSameYear(time, DateUtils2.toTimestamp(new Date()))) {
                holder.yearTv.setVisibility(View.VISIBLE);
                holder.yearTv.setText(String.valueOf(DateUtils2.formatDate(DateUtils2.fromTimestamp(Integer.valueOf(time)), EnumDateFormatter.DATE_YEAR_NUM)));
            } else {
                holder.yearTv.setVisibility(View.GONE);
            }
        } else if (position > 0) {
            if (!DateUtils2.isSameYear(time, items.get(position - 1).getStartTime())) {
                holder.yearTv.setVisibility(View.VISIBLE);
                holder.yearTv.setText(String.valueOf(DateUtils2.formatDate(DateUtils2.fromTimestamp(Integer.valueOf(time)), EnumDateFormatter.DATE_YEAR_NUM)));
            } else {
                holder.yearTv.setVisibility(View.GONE);
            }
        } else {
            holder.yearTv.setVisibility(View.GONE);
        }


        // The lambda captures position as it was at bind time.
        holder.itemView.setOnClickListener(v -> {
            // The first report's start time is stored as the latest one read, so its new tag
            // and the unread state clear.
            if (position == 0 && (latestTimestamp == null || time != latestTimestamp)) {
                ServiceRegistry.getInstance().getWeekReport().setLatestTimestamp(time);
                EventBus.getDefault().post(new Wrappers.EmptyHolder());
                // Rebinding row 0 makes its click handler capture the newly stored latest
                // timestamp.
                notifyItemChanged(position);
            }

            if (listener != null) {
                listener.onItemClick(item);
            }
            // Reports the click to the analytics auto-track helper after the listener has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Applies the height chosen above, 144dp or 90dp.
        holder.parentLayout.setLayoutParams(layoutParams);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_report_history, parent, false);
        return new ViewHolder(view);
    }

    public void setItemListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen that owns the adapter; both callbacks run only when a listener has
     * been set.
     */
    interface ItemActionListener {

        void onItemClick(WeekReportItemBean item);

        void onItemDelete(WeekReportItemBean item, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.weight_date_tv)
        TextView weightDateTv;
        @BindView(R.id.bgImg)
        ImageView bgImg;
        @BindView(R.id.parentLayout)
        RelativeLayout parentLayout;
        @BindView(R.id.newTagTv)
        TextView newTagTv;
        @BindView(R.id.descTv)
        TextView descTv;
        @BindView(R.id.yearTv)
        TextView yearTv;
        @BindView(R.id.arrowBg)
        ImageView arrowBg;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
