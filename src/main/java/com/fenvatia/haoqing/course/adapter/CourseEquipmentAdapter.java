/*
 * Shows a list of equipment cards, each with an image, a name and an optional co-branded badge.
 * setItems copies a new list into the adapter's own list and redraws everything. Each bind sets
 * the card's edge spacing from its position, fills the card through the view holder, and attaches
 * a click that reports the item's link URL and records two tracking events.
 */
package com.fenvatia.haoqing.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.Equipts;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import analytics2.SensorsTracker;
import report.ReportSink;
import app.locator.ProfileLocator;
import app.date.DensityUtils;

public class CourseEquipmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<Equipts> items;

    /**
     * Pixel sizes of the 10dp and 16dp gaps, converted once from the context's density so each
     * bind can reuse them.
     */
    public final int smallSpacing;
    public final int largeSpacing;

    public CourseEquipmentAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();

        smallSpacing = DensityUtils.dp2px(context, 10.0F);
        largeSpacing = DensityUtils.dp2px(context, 16.0F);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EquipmentViewHolder(
                LayoutInflater.from(context).inflate(R.layout.course_equipment_item, parent, false));
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Replaces the contents, not the list object, so later changes to newItems do not reach the
     * adapter.
     */
    public void setItems(@NonNull List<Equipts> newItems) {
        if (items != null) {
            items.clear();
            items.addAll(newItems);

            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list rather than a copy; changes made through it are not followed
     * by notifyDataSetChanged, so the view is not redrawn.
     */
    public List<Equipts> getItems() {
        if (items == null) {
            return new ArrayList<>();
        }

        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EquipmentViewHolder equipmentViewHolder = (EquipmentViewHolder) holder;

        RecyclerView.LayoutParams layoutParams =
                ((RecyclerView.LayoutParams) equipmentViewHolder.itemView.getLayoutParams());
        // With three items, the left/right margins are 16dp/10dp at position 0, 0/10dp at 1 and
        // 0/16dp at 2. A single item takes only the first branch, so it gets 16dp left and 10dp
        // right.
        if (position == 0) { // First equipment item
            layoutParams.setMargins(largeSpacing, 0, smallSpacing, 0);
        } else if (position == items.size() - 1) { // last equipment item
            layoutParams.setMargins(0, 0, largeSpacing, 0);
        } else { // Equipment items in between
            layoutParams.setMargins(0, 0, smallSpacing, 0);
        }

        equipmentViewHolder.itemView.setLayoutParams(layoutParams);

        // Margins are set before this check, so a null entry still holds its slot with the usual
        // spacing.
        Equipts equipts = items.get(position);
        if (equipts == null) {
            return;
        }

        equipmentViewHolder.bind(equipts);

        // The listener reports the link URL, records the item's name under a fixed category label,
        // then passes the view to the auto-track helper.
        holder.itemView.setOnClickListener(v -> {
            ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(equipts.getLinkUrl());
            SensorsTracker.getInstance().trackViewItems("莱美装备", equipts.getName());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    public class EquipmentViewHolder extends RecyclerView.ViewHolder {
        public ImageDraweeView image;
        public TextView nameView;
        public ImageView coBrandedIcon;
        public EquipmentViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.topics_list_item_img);
            nameView = itemView.findViewById(R.id.tv_name);
            coBrandedIcon = itemView.findViewById(R.id.iv_jointly);
        }

        public void bind(Equipts equipts) {
            image.loadImage(equipts.getImgUrl());
            nameView.setText(equipts.getName());
            // Both branches set visibility because a recycled holder may still show the badge from
            // an earlier item; any value other than 1 hides it.
            if (equipts.getShowCoBranded()==1){
                coBrandedIcon.setVisibility(View.VISIBLE);
            }else {
                coBrandedIcon.setVisibility(View.GONE);
            }
        }
    }

}
