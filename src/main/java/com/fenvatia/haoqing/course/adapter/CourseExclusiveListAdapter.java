/*
 * Lists exclusive courses as cards, each showing an image, a name, a one-line description and an
 * optional Hot or New tag, with a spacer after the last card. Items only grow: addItems appends
 * and redraws the whole list. Each bind loads the image resized to a width derived from the screen
 * and builds the description from duration, level, burn and trainee count. It also sets a click
 * that opens the course detail screen with a source value chosen from the course type.
 */
package com.fenvatia.haoqing.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseTopCommonBean;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import display.DensityUtil;
import app.locator.SportTextUtils;
import app.date.DensityUtils;

public class CourseExclusiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<CourseTopCommonBean> items;
    /**
     * Starts at 300dp, but the constructor always overwrites it with the screen width minus 40dp.
     * For a 1080px-wide screen at density 3, that is 1080 - 120 = 960px, the width that images are
     * resized to.
     */
    public int itemWidth = DensityUtil.dp2px(300.0F);

    public CourseExclusiveListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        itemWidth = DensityUtils.getScreenWidth(context) - DensityUtil.dp2px(40.0F);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExclusiveViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_course_exclusive_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItems(List<CourseTopCommonBean> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ExclusiveViewHolder exclusiveViewHolder = (ExclusiveViewHolder) holder;

        if (items.get(position) == null) return;

        CourseTopCommonBean courseTopCommonBean = items.get(position);
        exclusiveViewHolder.getImageView().loadImageResized(courseTopCommonBean.getImgUrl(), itemWidth);
        exclusiveViewHolder.getNameView().setText(courseTopCommonBean.getName());

        int duration = courseTopCommonBean.getDuration();
        String level = courseTopCommonBean.getLevel();
        int kcal = courseTopCommonBean.getBurn();
        int trainUserCount = courseTopCommonBean.getTrainsUserCount();
        final String desc = SportTextUtils.describeCourse(context, duration, level, kcal, trainUserCount);
        exclusiveViewHolder.getDescView().setText(desc);

        // The tag is hidden first so a recycled card loses any earlier tag. When both isHot and
        // isNew are 1, the New block runs last and its text and background replace Hot.
        exclusiveViewHolder.getTagView().setVisibility(View.GONE);
        if (courseTopCommonBean.getIsHot() == 1) {
            exclusiveViewHolder.getTagView().setVisibility(View.VISIBLE);
            exclusiveViewHolder.getTagView().setText("Hot");
            exclusiveViewHolder.getTagView().setBackgroundResource(R.drawable.normal_hot_tag_bg);
        }

        if (courseTopCommonBean.getIsNew() == 1) {
            exclusiveViewHolder.getTagView().setVisibility(View.VISIBLE);
            exclusiveViewHolder.getTagView().setText("New");
            exclusiveViewHolder.getTagView().setBackgroundResource(R.drawable.normal_new_tag_bg);
        }

        // Course types 5 and 6 open the detail page with source 1021
        final int lessonSource = (
                courseTopCommonBean.getType() == 5
                        || courseTopCommonBean.getType() == 6
        ) ? 1021 : 0;

        // Every other course type passes 0 as the source. The lambda captures this position's
        // bean, so a click opens the course most recently bound to this holder.
        holder.itemView.setOnClickListener(v -> {
            CourseDetailActivity.goActivity(context, courseTopCommonBean.getCourseNo(), lessonSource);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The blank spacer shows only on the last card; with 4 items, position 3 gives 3 + 1 == 4.
        exclusiveViewHolder.getBlankView().setVisibility(position + 1 == getItemCount() ? View.VISIBLE : View.GONE);
    }


    /**
     * Static holder that looks up its five child views once; the getters return those references.
     */
    public static class ExclusiveViewHolder extends RecyclerView.ViewHolder {

        public final ImageDraweeView image;
        public final TextView nameView;
        public final TextView descView;
        public final TextView tagView;
        public final View blankView;

        public ExclusiveViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.item_course_exclusive_list_img);
            nameView = view.findViewById(R.id.item_course_exclusive_list_name);
            descView = view.findViewById(R.id.item_course_exclusive_list_desc);
            tagView = view.findViewById(R.id.item_course_exclusive_list_tag_tv);
            blankView = view.findViewById(R.id.item_course_exclusive_list_blank);
        }

        public ImageDraweeView getImageView() {
            return image;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getDescView() {
            return descView;
        }

        public TextView getTagView() {
            return tagView;
        }

        public View getBlankView() {
            return blankView;
        }
    }

}
