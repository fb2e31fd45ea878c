/*
 * Feeds a RecyclerView whose first row is a fixed header and whose remaining rows are custom
 * foods, so adapter position p maps to foods index p − 1. Tapping the header opens
 * DietAddCustomActivity. Tapping a food row or its delete icon passes that food to the listener
 * set through setOnItemClickListener or setOnItemDeleteListener. addItems, removeItem and setItems
 * change the foods list and then call notifyDataSetChanged to redraw every row.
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

import app.diet.food.DietAddListener;
import app.util7.TouchAreaHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.export.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;

public class DietAddCustomItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Starts empty; setItems may replace it with the caller's own list object, so later changes to
     * that list show on the next refresh.
     */
    public List<FoodBean> foods;
    public OnItemDeleteListener deleteListener;
    public DietAddListener clickListener;

    public DietAddCustomItemAdapter(Context context) {
        this.context = context;
        this.foods = new ArrayList<>();
    }

    public void addItems(List<FoodBean> newFoods) {
        foods.addAll(newFoods);
        notifyDataSetChanged();
    }

    /**
     * pos is a data index, as given by the delete callback, not an adapter position.
     */
    public void removeItem(FoodBean food, int pos) {
        foods.remove(pos);
        notifyDataSetChanged();
    }

    public void setItems(List<FoodBean> foods) {
        this.foods = foods;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: 3 foods give 4 rows, and row 2 shows foods.get(1).
        return foods.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 a food row; onCreateViewHolder and onBindViewHolder
        // branch on the same values.
        if(position == 0){
            return 0;
        }else{
            return 1;
        }

    }

    /**
     * 设置删除点击监听器
     */
    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * 删除监听接口
     */
    public interface OnItemDeleteListener {
        /**
         * 当删除按钮被点击时回调
         * @param food 被删除的食物
         * @param position 食物在列表中的位置
         */
        void onItemDelete(FoodBean food, int position);
    }

    public void setOnItemClickListener(DietAddListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == 0){
            ((HeaderViewHolder) holder).itemView.setOnClickListener(v -> {
                // TouchAreaHelper.tryAcquireDefault, keyed by the view id, can refuse the tap; the
                // click is then only recorded for analytics and the add screen is not opened.
                if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                DietAddCustomActivity.to(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else{
            FoodViewHolder viewHolder = (FoodViewHolder) holder;
            // Shifts by one to skip the header row.
            FoodBean food = foods.get(position-1);
            viewHolder.nameText.setText(food.getName());
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setPlaceholderRes(R.drawable.hq_health_diet_icon);
            // Loads the food image sized to 40 dp converted to pixels, with the default diet icon
            // as placeholder.
            viewHolder.icon.loadImageResized(food.getImgUrl(), DensityUtils.dpToPx(context, 40f));
            viewHolder.numText.setText(food.toShowUnitAnCalorie());

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 0){
            View view = LayoutInflater.from(context).inflate(com.fenvatia.haoqing.health.R.layout.item_deit_add_custom_head,parent,false);
            return new HeaderViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(com.fenvatia.haoqing.health.R.layout.item_health_diet_add_package, parent, false);
            return new FoodViewHolder(view);
        }
    }
    public class HeaderViewHolder  extends RecyclerView.ViewHolder{

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class FoodViewHolder extends RecyclerView.ViewHolder {
        public ImageDraweeView icon;
        public TextView nameText;
        public TextView numText;
        public ImageView deleteButton;

        public FoodViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(com.fenvatia.scale.R.id.iv_icon);
            nameText = itemView.findViewById(com.fenvatia.scale.R.id.tv_diet_name);
            numText = itemView.findViewById(com.fenvatia.scale.R.id.tv_diet_num);
            deleteButton = itemView.findViewById(com.fenvatia.scale.R.id.iv_diet_delect);
            deleteButton.setOnClickListener(v -> {
                // Reads the holder's position at tap time rather than at bind time, so it stays
                // correct after inserts or removals. NO_POSITION is skipped, and 1 is subtracted
                // for the header before indexing foods.
                int index = getAdapterPosition();
                if (deleteListener != null && index != RecyclerView.NO_POSITION) {
                    deleteListener.onItemDelete(foods.get(index-1), index-1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Uses the same position handling as the delete icon, passing the tapped food to the
            // click listener.
            itemView.setOnClickListener(v -> {
                int index = getAdapterPosition();
                if (clickListener != null && index != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(foods.get(index-1));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
