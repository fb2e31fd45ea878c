/*
 * Shows recently recommended courses in a RecyclerView, with an image scaled to a 132dp target,
 * the name, and a describeRun summary of duration, level and burn. setCourseList replaces the
 * backing list and refreshes every row. Taps go, with the row position, to the ItemClickListener
 * set through setListener.
 */
package com.fenvatia.haoqing.dralerex.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.locator.SportTextUtils;

import display.DensityUtil;

import app.recycler.ItemClickListener;

public class RopeV2MainRecentCourseAdapter extends RecyclerView.Adapter<RopeV2MainRecentCourseAdapter.RecentCourseViewHolder> {

    public final Context context;

    public ItemClickListener listener = null;

    /**
     * Holds the caller's list itself, not a copy, so later changes the caller makes to that list
     * reach the rows only after a notify call. The reads below also tolerate a null list here,
     * counting it as zero rows.
     */
    public List<RopeV2CourseBean.CourseInfoBean> courseList = new ArrayList<>();

    public RopeV2MainRecentCourseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return courseList == null ? 0 : courseList.size();
    }

    @Nullable
    public RopeV2CourseBean.CourseInfoBean getItem(@IntRange(from = 0) int position) {
        // Returns the course only when the list exists and position is at most size - 1; with two
        // courses, position 2 returns null. A negative position reaches List.get unchecked.
        if (courseList != null && position <= courseList.size() - 1) {

            return courseList.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public RecentCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecentCourseViewHolder(LayoutInflater.from(context).inflate(R.layout.dralerex_main_recent_course_item, parent, false));
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecentCourseViewHolder holder, final int position) {
        if (courseList != null) {
            if (position > courseList.size() - 1) {
                return;
            }
            // Elements are not null-checked here, so each entry must be non-null. A null image URL
            // or name skips only that one view.
            RopeV2CourseBean.CourseInfoBean courseInfoBean = courseList.get(position);
            if (courseInfoBean.getImgUrl() != null) {
                // The 132dp size is converted to pixels through DensityUtil on every bind, not
                // cached from the context.
                holder.getImageView().loadImageResized(courseInfoBean.getImgUrl(), DensityUtil.dpToPx(132.0F));
            }

            if (courseInfoBean.getName() != null) {
                holder.getNameView().setText(courseInfoBean.getName());
            }
            holder.getConsumeView().setText(SportTextUtils.describeRun(context, courseInfoBean.getDuration(), courseInfoBean.getLevel(), courseInfoBean.getBurn()));

            // A fresh listener per bind captures this position and reads the listener field at
            // click time. The click is reported to the analytics helper even when no listener is
            // set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position, RopeV2MainRecentCourseAdapter.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public static class RecentCourseViewHolder extends RecyclerView.ViewHolder {

        public final ImageDraweeView imageView;
        public final TextView nameView;
        public final TextView consumeView;

        public RecentCourseViewHolder(@NonNull View itemView) {
            super(itemView);
            getAdapterPosition();
            imageView = itemView.findViewById(R.id.dralerex_recent_course_img);
            consumeView = itemView.findViewById(R.id.dralerex_recent_course_consume);
            nameView = itemView.findViewById(R.id.dralerex_recent_course_name);
        }

        public ImageDraweeView getImageView() {
            return imageView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getConsumeView() {
            return consumeView;
        }
    }

    public void setCourseList(@NonNull List<RopeV2CourseBean.CourseInfoBean> courseList) {
        // An empty list is accepted and clears the rows, and notifyDataSetChanged rebinds them
        // all.
        this.courseList = courseList;
        notifyDataSetChanged();
    }


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
