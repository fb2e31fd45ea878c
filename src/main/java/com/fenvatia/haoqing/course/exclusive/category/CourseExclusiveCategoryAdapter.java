/*
 * Displays a growing list of exclusive-course categories as resized images; tapping a row opens
 * that category's topic page. Items only accumulate through addItems, and each append redraws the
 * whole list.
 */
package com.fenvatia.haoqing.course.exclusive.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.bean.CourseLesMillsCateoryBean;
import com.fenvatia.haoqing.course.databinding.ItemCourseExclusiveCategoryBinding;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;
import course.router.CourseNavigator;

public class CourseExclusiveCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Created empty in the constructor and never replaced; addItems only appends to it.
     */
    public final List<CourseLesMillsCateoryBean> items;

    public CourseExclusiveCategoryAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItems(List<CourseLesMillsCateoryBean> list) {
        items.addAll(list);
        // Appending without clearing means passing the same list twice shows its items twice; the
        // full-list notify rebinds every row.
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder instances.
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // A null entry gets no image and no click handler.
        if (items.get(position) != null) {
            CourseLesMillsCateoryBean bean = items.get(position);
            // The image is requested at 327dp converted to pixels; on a density-3 screen that is
            // 981px.
            viewHolder.imageView.loadImageResized(bean.getImgUrl(), DensityUtils.dp2px(context, 327.0F));
            viewHolder.itemView.setOnClickListener(v -> {
                // Navigates by the bean id with a fixed type argument of 1, then reports the click
                // to tracking.
                CourseNavigator.navigateToTopicWithType(context, bean.getId(), 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCourseExclusiveCategoryBinding binding = ItemCourseExclusiveCategoryBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CategoryViewHolder(binding);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final ImageDraweeView imageView;

        public CategoryViewHolder(@NonNull ItemCourseExclusiveCategoryBinding binding) {
            super(binding.getRoot());
            imageView = binding.listItemImg;
        }
    }
}
