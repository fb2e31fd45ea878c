/*
 * Shows a row of hot course series as image cards, each opening the series' topic page when
 * tapped. setItems copies a new list into the adapter's own list and redraws. Each bind sets the
 * card's edge spacing from its position, loads the series image through the holder and attaches
 * the navigation click.
 */
package com.fenvatia.haoqing.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.Series;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import course.router.CourseNavigator;
import app.date.DensityUtils;

public class CourseHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<Series> series;

    /**
     * The 10dp and 16dp gaps in pixels, computed once in the constructor from the context's
     * density.
     */
    public final int smallSpacing;
    public final int largeSpacing;

    public CourseHotAdapter(Context context) {
        this.context = context;
        this.series = new ArrayList<>();

        smallSpacing = DensityUtils.dp2px(context, 10.0F);
        largeSpacing = DensityUtils.dp2px(context, 16.0F);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotViewHolder(
                LayoutInflater.from(context).inflate(R.layout.course_hot_item, parent, false));
    }

    @Override
    public int getItemCount() {
        if (series == null) {
            return 0;
        }
        return series.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(@NonNull List<Series> newItems) {
        if (series != null) {
            series.clear();
            series.addAll(newItems);

            notifyDataSetChanged();
        }
    }

    /**
     * Returns the internal list itself; edits made through it are not followed by a redraw.
     */
    public List<Series> getItems() {
        if (series == null) {
            return new ArrayList<>();
        }
        return series;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HotViewHolder hotViewHolder = (HotViewHolder) holder;

        RecyclerView.LayoutParams layoutParams =
                ((RecyclerView.LayoutParams) hotViewHolder.itemView.getLayoutParams());
        // The first card gets 16dp left and 10dp right, the last gets only 16dp right, and the
        // others get 10dp right. A one-item list gets the first-card margins.
        if (position == 0) { // First item
            layoutParams.setMargins(largeSpacing, 0, smallSpacing, 0);
        } else if (position == series.size() - 1) { // last item
            layoutParams.setMargins(0, 0, largeSpacing, 0);
        } else { // Items in between
            layoutParams.setMargins(0, 0, smallSpacing, 0);
        }

        hotViewHolder.itemView.setLayoutParams(layoutParams);

        // A null series keeps its margins but gets no image or click listener from this bind.
        Series item = series.get(position);
        if (item == null) {
            return;
        }

        hotViewHolder.bind(item);

        holder.itemView.setOnClickListener(v -> {
            // Passes the series id with a fixed type of 1 to the topic page.
            CourseNavigator.navigateToTopicWithType(context, item.getId(), 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    public class HotViewHolder extends RecyclerView.ViewHolder {
        public ImageDraweeView image;
        public ImageDraweeView tagImage;
        public HotViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.topics_list_item_img);
            tagImage = itemView.findViewById(R.id.iv_course_tag);
        }

        /**
         * Only the main image is loaded from the series.
         */
        public void bind(Series item) {
            image.loadImage(item.getImgUrl());
        }
    }

}
