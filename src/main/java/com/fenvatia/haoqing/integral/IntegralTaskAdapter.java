/*
 * Adapter for points task rows that can be capped to a fixed number of visible rows. setItems
 * copies the given tasks into the adapter's own list. setLimited switches between the capped and
 * the full view. Binding picks the score text from the task type, and the button state from
 * statuss and taskType. A tap on the status button resolves the row at click time and passes its
 * TaskListBean to IntegralTaskHelper.handleTask.
 */
package com.fenvatia.haoqing.integral;

import com.fenvatia.scale.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.biz.config.EnumIntegralTask;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

public class IntegralTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TaskListBean> items;
    /**
     * Defaults used by the one-argument constructor: at most 5 rows are shown until
     * setLimited(false).
     */
    private boolean limited = true;
    private int limit = 5;
    public IntegralTaskAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public IntegralTaskAdapter(Context context, boolean limited, int limit ){
        this.context = context;
        this.limited = limited;
        this.limit = limit;
        items = new ArrayList<>();
    }

    /**
     * Flipping this only changes getItemCount, so the same stored items expand or collapse without
     * reloading.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setLimited(boolean limited){
        this.limited = limited;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with 8 items and a limit of 5, limited shows 5 rows and unlimited shows 8. With
        // 3 items both show 3.
        return limited? Math.min(items.size(), limit):items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<TaskListBean> items){
        this.items.clear();
        if(items != null){
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IntegralTaskAdapter.ViewHolder viewHolder = (IntegralTaskAdapter.ViewHolder)holder;
        TaskListBean item = items.get(position);
        // The store-buy task shows fixed doubling text instead of its own scope value.
        if(item.getType() == EnumIntegralTask.TASK_STORE_BUY.getTaskId()){
            viewHolder.scoreView.setText("2倍 积分");
        }else{
            viewHolder.scoreView.setText("+" + item.getScope());
        }

        viewHolder.descView.setText(item.getDesc());
        viewHolder.iconView.loadImage(item.getImgUrl());

        // statuss -1 is the only value that leaves the button enabled at full opacity with the
        // to-do label. Any other value disables it, fades it to 0.3 and picks the label from
        // taskType: 0 gets the completed text, anything else gets the tomorrow text.
        if(item.getStatuss() == -1){
            viewHolder.statusView.setEnabled(true);
            viewHolder.statusView.setAlpha(1);
            viewHolder.statusView.setText(context.getResources().getString(R.string.integral_task_todo));
        }else{
            viewHolder.statusView.setEnabled(false);
            if(item.getTaskType() == 0){
                viewHolder.statusView.setText(context.getResources().getString(R.string.completed));
            }else{
                viewHolder.statusView.setText(context.getResources().getString(R.string.integral_tomorrow_again));
            }
            viewHolder.statusView.setAlpha(0.3f);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_task, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView statusView;
        TextView descView;
        TextView scoreView;
        ImageDraweeView iconView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.tv_status);
            descView = itemView.findViewById(R.id.tv_desc);
            scoreView = itemView.findViewById(R.id.tv_score);
            iconView = itemView.findViewById(R.id.iv_icon);
            // The listener is set once per holder, so the row is looked up at click time rather
            // than captured at bind time.
            statusView.setOnClickListener(this::onStatusClick);
        }

        @SensorsDataInstrumented
        private void onStatusClick(View v) {
            if (items == null){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // getBindingAdapterPosition returns -1 when the holder is not bound to a position, so
            // the range check skips such clicks. Analytics tracking still runs on every path.
            if(getBindingAdapterPosition() >=0 && getBindingAdapterPosition() < items.size()){
                TaskListBean bean = items.get(getBindingAdapterPosition());
                IntegralTaskHelper.handleTask(bean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
