/*
 * Lists food packages by name and total calories, with the image hidden. Rows come from
 * addPackages (append) or setPackages (replace), and each change redraws the whole list. Taps on a
 * row or its delete icon go to OnPackageActionListener with the bean and its position at click
 * time. The listener decides what to do, such as calling removePackage.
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
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:自制的adapter
 */

public class DietPackageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * setPackages keeps the caller's list object, so addPackages and removePackage then change
     * that same list.
     */
    public List<FoodPackageBean> packages;
    public OnPackageActionListener listener;

    public DietPackageItemAdapter(Context context) {
        this.context = context;
        packages = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public void addPackages(List<FoodPackageBean> beans) {
        packages.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Removes by index alone and redraws every row; an index outside 0..size-1 makes the list
     * throw.
     */
    public void removePackage(FoodPackageBean packageBean, int index) {
        packages.remove(index);
        notifyDataSetChanged();
    }

    public void setPackages(List<FoodPackageBean> beans) {
        this.packages = beans;
        notifyDataSetChanged();
    }

    public void setListener(OnPackageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DietPackageViewHolder viewHolder = (DietPackageViewHolder) holder;

        FoodPackageBean bean = packages.get(position);
        viewHolder.nameView.setText(bean.getName());
        // Hidden in every package row, so only name and calories show.
        viewHolder.iconView.setVisibility(View.GONE);

        // Adds up the calories of every food in the package; foods of 120 and 80 show as "200"
        // followed by the kilocalorie label.
        int num = 0;
        for (FoodAddBean foodAddBean : bean.getFoods()) {
            num += foodAddBean.getCalory();
        }
        viewHolder.numView.setText(num + " " + context.getResources().getString(R.string.kilocalorie));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as DietAddItemAdapter; every view type gets this holder,
        // matching the cast in onBindViewHolder.
        return new DietPackageViewHolder(LayoutInflater.from(context).inflate(com.fenvatia.haoqing.health.R.layout.item_health_diet_add_package, parent, false));
    }

    /**
     * Both callbacks receive the bean together with its adapter position, which a delete handler
     * can pass back to removePackage.
     */
    public interface OnPackageActionListener {
        void onPackageDelete(FoodPackageBean bean, int position);

        void onPackageClick(FoodPackageBean bean, int position);
    }

    public class DietPackageViewHolder extends RecyclerView.ViewHolder {

        public ImageDraweeView iconView;
        public TextView numView;
        public TextView nameView;
        public ImageView deleteView;

        public DietPackageViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(com.fenvatia.scale.R.id.iv_icon);
            nameView = itemView.findViewById(com.fenvatia.scale.R.id.tv_diet_name);
            numView = itemView.findViewById(com.fenvatia.scale.R.id.tv_diet_num);
            deleteView = itemView.findViewById(com.fenvatia.scale.R.id.iv_diet_delect);

            deleteView.setOnClickListener(v -> {
                // The position is read at click time, so it reflects any removals made after
                // this row was bound; it is unknown (-1) while the row's removal is pending.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onPackageDelete(packages.get(position), position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Same click-time position check as the delete icon; the bean is looked up from the
            // current list.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onPackageClick(packages.get(position), position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
