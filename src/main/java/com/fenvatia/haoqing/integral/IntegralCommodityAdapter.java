/*
 * Binds a list of credit goods items into rows showing an image, a name and a formatted price.
 * Items arrive through `setItems`. Each row's click looks up its item by the holder's current
 * adapter position and opens its URL in the mall. The holder is an inner class, so it reads the
 * adapter's `context` and `items` directly.
 */
package com.fenvatia.haoqing.integral;

import com.fenvatia.scale.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.mall.export.YouzanConfig;
import com.fenvatia.haoqing.mall.export.YouzanManagerExtKt;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

public class IntegralCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<IntegranBannerBean.CreditGoodsBean> items;

    /**
     * Starts with an empty list, so the list shows no rows until `setItems` is called.
     */
    public IntegralCommodityAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row; passing null would make
     * `getItemCount` throw.
     */
    public void setItems(List<IntegranBannerBean.CreditGoodsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The placeholder is set before loading so a recycled row shows it rather than the
        // previous item's image while the new one loads.
        viewHolder.imageView.setPlaceholderRes(R.drawable.hotgroup_clock_list_default_img);
        IntegranBannerBean.CreditGoodsBean item = items.get(position);
        viewHolder.imageView.loadImage(item.getImg());
        viewHolder.nameView.setText(item.getName());
        // The price template receives credit first and price second, both already converted to
        // strings.
        viewHolder.priceView.setText(String.format(context.getResources().getString(R.string.integral_commodity_price), String.valueOf(item.getCredit()), String.valueOf(item.getPrice())));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_integrall_commodity, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageDraweeView imageView;
        TextView nameView;
        TextView priceView;

       public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            nameView = itemView.findViewById(R.id.tv_name);
            priceView = itemView.findViewById(R.id.tv_price);
            // One listener is attached per holder when it is created, not on each bind; it
            // resolves the item at click time.
            itemView.setOnClickListener(this::onItemClicked);
        }

        @SensorsDataInstrumented
        private void onItemClicked(View view) {
            int position = getAdapterPosition();
            // A holder whose position is unknown, for example during a layout change, is ignored
            // rather than opening the wrong item.
            if (position != RecyclerView.NO_POSITION) {
                YouzanManagerExtKt.getInstance(YouzanConfig.Companion).openPage(context, items.get(position).getUrl(), 0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
