/*
 * Binds SportBean rows into a RecyclerView, showing each sport's name, image and a description
 * that HealthCalculationHelper builds from bmr and the bean. setItems replaces the backing list
 * and addItems extends it, and both redraw every row. A tap stamps the bean with this adapter's
 * fromType and its position, then passes it to the SportActionListener if one is set.
 */
package com.fenvatia.haoqing.health.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.export.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class SportAddItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<SportBean> items;
    public HealthSportAddActivity.SportActionListener itemClickListener;
    /**
     * Fixed at construction; nothing here changes it afterwards.
     */
    public int bmr = 0;

    /**
     * Stays 0 with the two-argument constructor; it is copied into each tapped bean.
     */
    public int fromType;


    public SportAddItemAdapter(int bmr, Context context) {
        this.context = context;
        Logger.e("alex SportAddItemAdapter bmr = " + bmr);
        this.bmr = bmr;

        items = new ArrayList<>();
    }

    public SportAddItemAdapter(int bmr, int fromType, Context context) {
        this.context = context;
        this.fromType = fromType;
        Logger.e("alex SportAddItemAdapter bmr = " + bmr);
        this.bmr = bmr;

        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The diet-package item layout is reused, and its delete button is hidden in
        // onBindViewHolder.
        return new SportAddItemViewHolder(LayoutInflater.from(context).inflate(com.fenvatia.haoqing.health.R.layout.item_health_diet_add_package, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SportAddItemViewHolder itemViewHolder = (SportAddItemViewHolder) holder;
        itemViewHolder.deleteButton.setVisibility(View.GONE);
        SportBean bean = items.get(position);
        itemViewHolder.nameView.setText(bean.getName());
        itemViewHolder.numView.setText(HealthCalculationHelper.getSportDescription(bmr, bean));
        itemViewHolder.iconView.loadImage(bean.getImgUrl());
        // The drawable is shown when the image fails to load.
        itemViewHolder.iconView.setFailureImageRes(R.drawable.hq_health_sport_icon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<SportBean> list) {
        // The given list is stored itself, not a copy, so later addItems calls append into that
        // same list.
        items = list;
        notifyDataSetChanged();
    }

    public void addItems(List<SportBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClickListener(HealthSportAddActivity.SportActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class SportAddItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public ImageDraweeView iconView;
        public TextView nameView, numView;

        public SportAddItemViewHolder(@NonNull View itemView) {
            super(itemView);

            deleteButton = itemView.findViewById(com.fenvatia.scale.R.id.iv_diet_delect);
            iconView = itemView.findViewById(com.fenvatia.scale.R.id.iv_icon);
            nameView = itemView.findViewById(com.fenvatia.scale.R.id.tv_diet_name);
            numView = itemView.findViewById(com.fenvatia.scale.R.id.tv_diet_num);

            itemView.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while the row is being removed or
                // rebound; such taps reach no listener but are still tracked.
                int index = getAdapterPosition();
                if (itemClickListener != null && index != RecyclerView.NO_POSITION) {
                    SportBean b = items.get(index);
                    // The bean in the list itself is modified, so the listener receives it already
                    // carrying fromType and index.
                    b.setFromType(fromType);
                    b.setIndex(index);
                    itemClickListener.onSportSelected(items.get(index));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
