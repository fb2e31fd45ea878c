/*
 * Shows the cart's chosen exercises as rows, each with name, summary text and icon, and passes row
 * taps and delete taps back to the activity's shared action listener. The list is replaced as a
 * whole by setItems. The activity reads the same list back through getItems when the cart is
 * saved.
 */
package com.fenvatia.haoqing.health.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

public class HealthSportCartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount works before setItems is ever called.
     */
    private List<SportAddBean> items;
    private Context context;
    private HealthSportAddActivity.SportActionListener actionListener;

    public HealthSportCartListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setActionListener(HealthSportAddActivity.SportActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_diet_add_package, parent, false));
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row, so later changes to
     * that list show up after the next notify.
     */
    public void setItems(List<SportAddBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartViewHolder cartHolder = (CartViewHolder)holder;
        SportAddBean item = items.get(position);
        cartHolder.nameView.setText(item.getExercise().getName());
        // The count line comes from HealthCalculationHelper, which builds it from the whole entry.
        cartHolder.countView.setText(HealthCalculationHelper.getSummaryText(context, item));
        cartHolder.iconView.loadImage(item.getExercise().getImgUrl());
        cartHolder.iconView.setFailureImageRes(com.fenvatia.haoqing.health.export.R.drawable.hq_health_sport_icon);
    }

    /**
     * Returns the live list, which onSaveList in the activity submits as the cart contents.
     */
    public List<SportAddBean> getItems() {
        return items;
    }

    class CartViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView countView;
        private ImageView deleteButton;
        private ImageDraweeView iconView;

        public CartViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_diet_name);
            countView = itemView.findViewById(R.id.tv_diet_num);
            deleteButton = itemView.findViewById(R.id.iv_diet_delect);
            iconView = itemView.findViewById(R.id.iv_icon);
            deleteButton.setOnClickListener(view -> {
                if (actionListener != null) {
                    // The position can be -1 (NO_POSITION) or out of range while the list is being
                    // changed; the check below skips the callback in that case.
                    int pos = getBindingAdapterPosition();
                    if (items == null || pos < 0 || pos >= items.size()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    actionListener.onItemDelete(items.get(pos), pos);
                }
                // The click is recorded on every path, including when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // A tap on the row itself opens the edit dialog through onItemClick, using the same
            // position check as delete.
            itemView.setOnClickListener(view -> {
                if (actionListener != null) {
                    int pos = getBindingAdapterPosition();
                    if (items == null || pos < 0 || pos >= items.size()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    actionListener.onItemClick(items.get(pos), pos);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
