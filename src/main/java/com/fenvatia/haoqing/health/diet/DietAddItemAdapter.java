/*
 * Shows a list of FoodBean rows, each with name, an optional hot tag, unit and calorie text, a
 * resized image and an optional light marker. Rows come from addFoods (append) or setFoods
 * (replace), and either one redraws the whole list. Tapping a row stamps that bean with the
 * adapter's fromType and its current position, then hands it to the DietAddListener. The delete
 * icon in the row layout is hidden for every row.
 */
package com.fenvatia.haoqing.health.diet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.diet.food.DietAddListener;

import androidx.annotation.NonNull;

import app.date.DensityUtils;

/**
 * 描述:饮食详情的adapter
 */

public class DietAddItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<FoodBean> foods;
    public DietAddListener listener;
    /**
     * Copied onto each clicked bean; stays 0 when the one-argument constructor is used.
     */
    public int fromType;

    public DietAddItemAdapter(Context context) {
        this.context = context;
        foods = new ArrayList<>();
    }

    public DietAddItemAdapter(Context context,int fromType) {
        this.context = context;
        this.fromType=fromType;
        foods = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    /**
     * Appends to whatever list the adapter holds now, so after setFoods the caller's list must
     * accept additions.
     */
    public void addFoods(List<FoodBean> beans) {
        foods.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes the caller makes
     * to it reach this adapter; a null list makes getItemCount throw.
     */
    public void setFoods(List<FoodBean> beans) {
        this.foods = beans;
        notifyDataSetChanged();
    }

    public void setListener(DietAddListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DietAddItemViewHolder viewHolder = (DietAddItemViewHolder) holder;

        FoodBean bean = foods.get(position);
        viewHolder.nameView.setText(bean.getName());

        // Only a hot status of exactly 1 adds the tag on the right; every other value clears the
        // drawables, so a recycled row never keeps the previous row's tag.
        if (bean.getHotStatus() == 1) {
            viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_diet_foods_hot_tag, 0);
        } else {
            viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        viewHolder.numView.setText(bean.toShowUnitAnCalorie());

        // The 40 dp target size is converted to pixels for the current screen before the image is
        // loaded.
        viewHolder.iconView.loadImageResized(bean.getImgUrl(), DensityUtils.dpToPx(context,40.0F));

        // A positive resource id shows the marker with that background; zero or less hides it and
        // drops the background, so recycled rows don't show another food's marker.
        if (bean.getLightRes() > 0) {
            viewHolder.lightView.setVisibility(View.VISIBLE);
            viewHolder.lightView.setBackgroundResource(bean.getLightRes());
        } else {
            viewHolder.lightView.setVisibility(View.GONE);
            viewHolder.lightView.setBackground(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets this holder, which keeps the cast in onBindViewHolder valid.
        return new DietAddItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_diet_add_package, parent, false));
    }

    public class DietAddItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView numView;
        public ImageView deleteView;
        public ImageDraweeView iconView;
        public ImageView lightView;

        public DietAddItemViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_diet_name);
            numView = itemView.findViewById(R.id.tv_diet_num);
            deleteView = itemView.findViewById(R.id.iv_diet_delect);
            iconView = itemView.findViewById(R.id.iv_icon);
            lightView = itemView.findViewById(R.id.light_view);

            deleteView.setVisibility(View.GONE);

            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read at click time, and the bounds check skips NO_POSITION
                    // (-1) or a row whose data has changed. The bean is changed in place before
                    // the callback, so the listener can read fromType and index from it.
                    int index = getAdapterPosition();
                    if (index > -1 && index < foods.size()) {
                        FoodBean foodBean = foods.get(index);
                        foodBean.setFromType(fromType);
                        foodBean.setIndex(index);
                        listener.onFoodClick(foodBean);
                    }
                }
                // The click is tracked whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
