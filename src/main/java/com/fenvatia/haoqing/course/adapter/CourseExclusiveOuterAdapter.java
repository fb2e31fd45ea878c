/*
 * Shows banner images that all open the same exclusive-category screen when tapped. replaceItems
 * keeps the caller's list object itself, so the adapter and the caller share one list afterwards.
 * Binding first hides the image and drops the listener, then restores both only for non-null
 * entries that have an image URL, loading each image resized to 343dp.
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
import com.fenvatia.haoqing.course.bean.CourseExclusiveOuterBean;
import com.fenvatia.haoqing.course.exclusive.category.CourseExclusiveCategoryActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;

public class CourseExclusiveOuterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Not final, because replaceItems points it at the list passed in.
     */
    public List<CourseExclusiveOuterBean> items;

    public CourseExclusiveOuterAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExclusiveOuterViewHolder(
                LayoutInflater.from(context).inflate(R.layout.course_exclusive_outer_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<CourseExclusiveOuterBean> newItems, boolean needClear) {
        // Clearing only when the lists differ keeps needClear from emptying newItems when the
        // caller passes back the list already held. Otherwise the old list, which is the caller's
        // earlier list, is emptied in place.
        if (needClear && newItems != items) {
            items.clear();
        }

        items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ExclusiveOuterViewHolder exclusiveOuterViewHolder = (ExclusiveOuterViewHolder) holder;

        // Null entries and entries without an image URL show no image, and no click listener is
        // set on them.
        exclusiveOuterViewHolder.getImageView().setVisibility(View.INVISIBLE);
        holder.itemView.setOnClickListener(null);
        if (items == null || items.get(position) == null) return;

        CourseExclusiveOuterBean courseExclusiveEntryEvent = items.get(position);
        if (courseExclusiveEntryEvent.getImgUrl() == null) return;
        exclusiveOuterViewHolder.getImageView().setVisibility(View.VISIBLE);

        // Using INVISIBLE rather than GONE above keeps each card's space in the layout. The resize
        // width is 343dp converted to pixels for the context's density.
        int width = DensityUtils.dp2px(context, 343.0F);
        exclusiveOuterViewHolder.getImageView().loadImageResized(courseExclusiveEntryEvent.getImgUrl(), width);

        holder.itemView.setOnClickListener(v -> {
            // None of the item's data is passed, so every banner opens the category screen in the
            // same way.
            CourseExclusiveCategoryActivity.Companion.start(context);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    public static class ExclusiveOuterViewHolder extends RecyclerView.ViewHolder {

        public final ImageDraweeView image;

        public ExclusiveOuterViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.course_exclusive_outer_rv_item);
        }

        public ImageDraweeView getImageView() {
            return image;
        }
    }

}
