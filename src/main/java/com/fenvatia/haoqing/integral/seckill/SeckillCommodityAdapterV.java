/*
 * Feeds a RecyclerView with seckill goods. The owner passes in the list and a session status
 * through updateData, or changes only the status through setStatus, and both redraw every row.
 * onBindViewHolder fills each row from one SeckillCommodityBean and picks the status label from
 * the adapter-wide status and the item's stock. Taps on a row or on its status label are posted on
 * the default EventBus as a SeckillEvents.ClickEvent that carries the bean, the current status and
 * a flag for which part was tapped.
 */
package com.fenvatia.haoqing.integral.seckill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.integral.SeckillEvents;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeckillCommodityAdapterV extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list as given, not a copy. It starts empty, so getItemCount is 0 before
     * any data arrives, and updateData replaces it as a whole.
     */
    private List<SeckillCommodityBean> commodities;
    private final Context context;
    /**
     * Session status shared by every row: 1, 2 and 3 choose the label branches in
     * onBindViewHolder, and the value also travels in each ClickEvent.
     */
    private int status = 1;
    private long timestamp;

    public SeckillCommodityAdapterV(Context context) {
        this.context = context;
        commodities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return commodities.size();
    }

    /**
     * Changes only the phase and rebinds all rows, so labels and dimming follow the new status
     * while the list stays the same.
     */
    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    /**
     * Takes the list by reference, so later changes to it by the caller show only after another
     * notify call.
     */
    public void updateData(List<SeckillCommodityBean> commodities,int status,long timestamp) {
        this.commodities = commodities;
        this.status = status;
        this.timestamp = timestamp;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageDraweeView cover;
        TextView title;
        TextView integral;
        CrossedTextView price;
        TextView statusText;
        TextView  inventory;

        public ViewHolder(View itemView) {
            super(itemView);
            cover = (ImageDraweeView) itemView.findViewById(R.id.iv_cover);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            integral = (TextView) itemView.findViewById(R.id.tv_integral);
            price = (CrossedTextView) itemView.findViewById(R.id.tv_price);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            inventory = (TextView) itemView.findViewById(R.id.tv_inventory);
            itemView.setOnClickListener(this::onItemClick);
            statusText.setOnClickListener(this::onStatusClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // getAdapterPosition is NO_POSITION while the row is being removed or rebound; the
            // guard skips the event then, but the click is still reported to analytics.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // The third argument 1 marks a tap on the whole row, and onStatusClick sends 0 for
                // the label. The status sent is the adapter's value at tap time.
                EventBus.getDefault().post(new SeckillEvents.ClickEvent(commodities.get(position), status, 1));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onStatusClick(View v) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                EventBus.getDefault().post(new SeckillEvents.ClickEvent(commodities.get(position), status, 0));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_integral_seckill_commodity_v, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vHolder = (ViewHolder) holder;
        //数据绑定
        SeckillCommodityBean bean = commodities.get(position);
        vHolder.title.setText(bean.getName());
        // The price string must parse as a float. Null, "0" or "0.00" hide the struck-out price,
        // and "199.00" shows as ¥199.00.
        if(bean.getOriginal_price()!=null && Float.parseFloat(bean.getOriginal_price())!=0){
            vHolder.price.setVisibility(View.VISIBLE);
            vHolder.price.setText("\u00a5" + bean.getOriginal_price());
        }else{
            vHolder.price.setVisibility(View.GONE);
        }
        // The credit goes through getShowCredit, so 12500 shows as 12,500 followed by the unit
        // string.
        vHolder.integral.setText(bean.getShowCredit()+context.getResources().getString(R.string.integral));
        vHolder.inventory.setText(String.format(context.getResources().getString(R.string.integrall_seckill_inventory),bean.getQuantity()));
        //处理按钮
        if (status == 1) {
            vHolder.statusText.setText(context.getResources().getString(R.string.integrall_seckill_tab_at_onece));
            vHolder.statusText.setAlpha(0.5f);
        } else if (status == 2) {
            // In an active session, an item with quantity 0 is labelled sold out and dimmed.
            if(bean.getQuantity()==0){
                vHolder.statusText.setText(context.getResources().getString(R.string.integrall_seckill_item_sell_out));
                vHolder.statusText.setAlpha(0.5f);
            }else {
                vHolder.statusText.setAlpha(1.0f);
                vHolder.statusText.setText(context.getResources().getString(R.string.integrall_seckill_item_underway));
            }
        } else if (status == 3) {
            vHolder.statusText.setText(context.getResources().getString(R.string.integrall_seckill_tab_over));
            vHolder.statusText.setAlpha(0.5f);
        }
        //处理图片
        vHolder.cover.loadImage(bean.getImg());
    }
}
