/*
 * Shows the cart's foods as rows with name, image and amount text. A delete tap or a row tap is
 * forwarded to the DietAddListener set by the host, and nothing happens if none is set. setItems
 * stores the given list and refreshes every row. getItems returns that same list, which the host
 * reads when saving.
 */
package com.fenvatia.haoqing.health.diet;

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
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;
import app.diet.food.DietAddListener;

public class HealthDietCartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 before the first setItems call.
     */
    public List<FoodAddBean> mItems;
    public DietAddListener listener;

    public HealthDietCartListAdapter(Context mContext) {
        this.mContext = mContext;
        this.mItems = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public List<FoodAddBean> getItems() {
        return mItems;
    }

    public void setItems(List<FoodAddBean> mItems) {
        // The list is kept by reference, not copied. notifyDataSetChanged then rebinds all rows,
        // so the positions captured in click handlers match the new list.
        this.mItems = mItems;
        notifyDataSetChanged();
    }

    public void setListener(DietAddListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CartItemViewHolder cartItemViewHolder = (CartItemViewHolder) holder;
        // The item and position are captured when the row is bound. The edit callback receives
        // that bound position as the index to update.
        FoodAddBean item = mItems.get(position);
        cartItemViewHolder.nameView.setText(item.getFood().getName());
        cartItemViewHolder.deleteView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFoodDelete(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        cartItemViewHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFoodEdit(item, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The image is requested at 40 dp converted to pixels for this context.
        cartItemViewHolder.iconView.loadImageResized(item.getFood().getImgUrl(), DensityUtils.dpToPx(mContext, 40));
        cartItemViewHolder.numView.setText(item.toFoodAddNumAndCalorieStr());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new CartItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_health_diet_add_package,
                parent, false));
    }

    public class CartItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView numView;
        public ImageView deleteView;
        public ImageDraweeView iconView;

        public CartItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_diet_name);
            numView = itemView.findViewById(R.id.tv_diet_num);
            deleteView = itemView.findViewById(R.id.iv_diet_delect);
            iconView = itemView.findViewById(R.id.iv_icon);
        }
    }

}
