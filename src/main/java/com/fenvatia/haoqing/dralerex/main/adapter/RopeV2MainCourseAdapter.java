/*
 * Shows course cards in a RecyclerView, with an image scaled to a 132dp target, the course name,
 * and a summary line built by SportTextUtils.describeRun from duration, level and burn.
 * replaceCourses fills the adapter's own list and forces a full refresh. Taps go, with the row
 * position, to the ItemClickListener set through setListener.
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
import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.locator.SportTextUtils;

import app.date.DensityUtils;

import app.recycler.ItemClickListener;

import logging.Logger;

public class RopeV2MainCourseAdapter extends RecyclerView.Adapter<RopeV2MainCourseAdapter.CourseViewHolder> {

    public final Context context;

    public ItemClickListener listener = null;

    public final List<RopeV2CourseBean.CourseInfoBean> courseList = new ArrayList<>();
    /**
     * Pixel size of the 132dp image target, computed once in the constructor from the context's
     * density and reused on every bind.
     */
    public int imageSize = 0;

    public RopeV2MainCourseAdapter(Context context) {
        this.context = context;
        imageSize = DensityUtils.dp2px(context, 132.0F);
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    @Nullable
    public RopeV2CourseBean.CourseInfoBean getItem(@IntRange(from = 0) int position) {
        // Out-of-range positions return null instead of throwing. With three courses, position 3
        // gives 3 > 2 and returns null, and with an empty list position 0 gives 0 > -1. A negative
        // position is not caught and reaches ArrayList.get.
        if (position > courseList.size() - 1) {
            return null;
        }
        return courseList.get(position);
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(context).inflate(R.layout.dralerex_main_course_item, parent, false));
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, final int position) {
        // Same upper-bound guard as getItem, so a stale position binds nothing.
        if (position > courseList.size() - 1) {
            return;
        }
        RopeV2CourseBean.CourseInfoBean courseInfoBean = courseList.get(position);

        // A null course leaves the holder untouched. Below, a null image URL or name skips only
        // that one view.
        if (courseInfoBean == null) {
            return;
        }
        if (courseInfoBean.getImgUrl() != null) {
            holder.getImageView().loadImageResized(courseInfoBean.getImgUrl(), imageSize);
        }

        if (courseInfoBean.getName() != null) {
            holder.getNameView().setText(courseInfoBean.getName());
        }
        holder.getConsumeView().setText(SportTextUtils.describeRun(context, courseInfoBean.getDuration(), courseInfoBean.getLevel(), courseInfoBean.getBurn()));

        // A new listener is attached on every bind and captures the position bound here. The
        // listener field is read at click time, so calling setListener after rows are shown still
        // takes effect. The click is reported to the analytics helper whether or not a listener is
        // set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position, RopeV2MainCourseAdapter.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public static class CourseViewHolder extends RecyclerView.ViewHolder {

        public final ImageDraweeView imageView;
        public final TextView nameView;
        public final TextView consumeView;

        public CourseViewHolder(@NonNull View itemView) {
            super(itemView);
            getAdapterPosition();
            imageView = itemView.findViewById(R.id.dralerex_course_img);
            consumeView = itemView.findViewById(R.id.dralerex_course_consume);
            nameView = itemView.findViewById(R.id.dralerex_course_name);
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

    public void replaceCourses(@NonNull List<RopeV2CourseBean.CourseInfoBean> dataList) {
        Logger.e("ropedev:addItem CourseInfoBean:" + dataList.size());
        // An empty list is ignored, so the courses already shown stay. Otherwise the items are
        // copied into courseList, which keeps later changes to dataList out of the adapter, and
        // notifyDataSetChanged rebinds every row.
        if (dataList.size() > 0) {
            courseList.clear();
            courseList.addAll(dataList);
            notifyDataSetChanged();
        }
    }


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
