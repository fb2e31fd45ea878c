/*
 * Shows a row of new courses as image cards, fixed at 274dp wide, that open the course detail
 * screen when tapped. setItems copies the list and records a course type, which every card passes
 * to the detail screen as its third argument. Each bind sets the card's edge spacing and width,
 * loads the image and attaches the click.
 */
package com.fenvatia.haoqing.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.NewList;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;

public class CourseNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<NewList> items;

    public final int smallSpacing;
    public final int largeSpacing;
    /**
     * Set by setItems and shared by all cards; it is read when a card is clicked, not when it is
     * bound.
     */
    public int courseType;

    public CourseNewAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();

        smallSpacing = DensityUtils.dp2px(context, 10.0F);
        largeSpacing = DensityUtils.dp2px(context, 16.0F);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewViewHolder(
                LayoutInflater.from(context).inflate(R.layout.course_new_item, parent, false));
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * notifyDataSetChanged runs before courseType is assigned, which still works because the click
     * listener reads the field only when tapped.
     */
    public void setItems(@NonNull List<NewList> newItems, int courseType) {
        if (items != null) {
            items.clear();
            items.addAll(newItems);

            notifyDataSetChanged();
        }
        this.courseType = courseType;
    }

    public List<NewList> getItems() {
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewViewHolder newViewHolder = (NewViewHolder) holder;

        RecyclerView.LayoutParams layoutParams =
                ((RecyclerView.LayoutParams) newViewHolder.itemView.getLayoutParams());
        // Same positional spacing as the other rows: 16dp left and 10dp right on the first card,
        // 16dp right on the last, and 10dp right between. A single item counts as first.
        if (position == 0) { // First item
            layoutParams.setMargins(largeSpacing, 0, smallSpacing, 0);
        } else if (position == items.size() - 1) { // last item
            layoutParams.setMargins(0, 0, largeSpacing, 0);
        } else { // Items in between
            layoutParams.setMargins(0, 0, smallSpacing, 0);
        }
        // The width is set on every bind, replacing the width the card root had in its layout
        // params.
        layoutParams.width = DensityUtils.dp2px(context, 274.0F);

        newViewHolder.itemView.setLayoutParams(layoutParams);

        // A null entry keeps the margins and width but gets no image or listener.
        NewList item = items.get(position);
        if (item == null) {
            return;
        }

        newViewHolder.bind(item);

        holder.itemView.setOnClickListener(v -> {
            CourseDetailActivity.goActivity(context, item.getCourseNo(), courseType);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    public class NewViewHolder extends RecyclerView.ViewHolder {
        public ImageDraweeView image;

        public NewViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.topics_list_item_img);
        }

        public void bind(NewList item) {
            image.loadImage(item.getImgUrl());
        }
    }

}
