/*
 * Feeds a RecyclerView with a fixed header row at position 0 that opens SportAddCustomActivity,
 * followed by one row per SportBean, so adapter position p always shows beans index p minus 1. Row
 * taps hand the bean to the SportActionListener, and delete-icon taps report the bean with its
 * list index to OnItemDeleteListener; removeBean takes that same index.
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
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SportAddCustomItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_VIEW = 0;
    private static final int ITEM_VIEW = 1;

    public Context context;
    /**
     * setBeans keeps the caller's list itself rather than a copy, so addBeans and removeBean then
     * modify that list.
     */
    public List<SportBean> beans;
    public HealthSportAddActivity.SportActionListener clickListener;

    public OnItemDeleteListener deleteListener;

    public interface OnItemDeleteListener {
        void onItemDelete(SportBean bean, int position);
    }

    public void setDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public SportAddCustomItemAdapter(Context context) {
        this.context = context;
        this.beans = new ArrayList<>();
    }

    public void setBeans(List<SportBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public void addBeans(List<SportBean> beans) {
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Removes by list index, not adapter position, and redraws the whole list.
     */
    public void removeBean(SportBean bean, int position) {
        this.beans.remove(position);
        notifyDataSetChanged();
    }

    public void setClickListener(HealthSportAddActivity.SportActionListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows one row.
        return beans.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW;
        } else {
            return ITEM_VIEW;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == HEADER_VIEW) {
            HeaderViewHolder headholder = (HeaderViewHolder) holder;
            headholder.titleView.setText(R.string.health_sport_add_custom);
        } else {
            // Shifts past the header; adapter position 3 reads beans index 2.
            int newPosition = position - 1;
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            SportBean item = beans.get(newPosition);
            // Name, description and remote image fill the row; if the image fails to load, the
            // sport icon is shown instead.
            itemViewHolder.nameView.setText(item.getName());
            itemViewHolder.numView.setText(HealthCalculationHelper.getSportDescription(0, item));
            itemViewHolder.imageView.loadImage(item.getImgUrl());
            itemViewHolder.imageView.setFailureImageRes(com.fenvatia.haoqing.health.export.R.drawable.hq_health_sport_icon);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == HEADER_VIEW) {
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_deit_add_custom_head, viewGroup, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_diet_add_package, viewGroup, false));
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
            // Tapping the header always opens the custom sport screen with no extras.
            itemView.setOnClickListener(view -> {
                SportAddCustomActivity.to(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteIcon;
        public ImageDraweeView imageView;
        public TextView nameView;
        public TextView numView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            deleteIcon = itemView.findViewById(R.id.iv_diet_delect);
            imageView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_diet_name);
            numView = itemView.findViewById(R.id.tv_diet_num);
            itemView.setOnClickListener(view -> {
                // getAdapterPosition is NO_POSITION while the row is being removed or not yet laid
                // out, so such taps are dropped; otherwise subtracting 1 skips the header, which
                // never uses this holder.
                int index = getAdapterPosition();
                if (clickListener != null && index != RecyclerView.NO_POSITION) {
                    clickListener.onSportSelected(beans.get(index - 1));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // The delete callback gets the list index, index minus 1, which matches removeBean's
            // parameter; the adapter removes nothing itself here.
            deleteIcon.setOnClickListener(view -> {
                int index = getAdapterPosition();
                if (deleteListener != null && index != RecyclerView.NO_POSITION) {
                    deleteListener.onItemDelete(beans.get(index - 1), index - 1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
