/*
 * Shows recommendation cards, each with a background image, a title, a "more" link and an inner
 * vertical list of courses. addItems appends to the adapter's own list. Each bind loads the
 * background at 264dp and wires the "more" link to open the recommendation screen for the card's
 * type. It also builds a fresh inner adapter from the card's courses and sets the card's left and
 * right margins from its position.
 */
package com.fenvatia.haoqing.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseRecommendBean;
import com.fenvatia.haoqing.course.recommend.RecommendCourseActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import course.adapter.CourseRecommendAdapter2;
import app.date.DensityUtils;

public class CourseRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<CourseRecommendBean> items;

    /**
     * 8dp, 16dp and 264dp converted to pixels in the constructor; the zero initial values are
     * replaced before use.
     */
    public int smallSpacing = 0;
    public int largeSpacing = 0;
    public int cardWidth = 0;

    public CourseRecommendAdapter(Context context) {
        this.context = context;
        smallSpacing = DensityUtils.dp2px(context, 8.0F);
        largeSpacing = DensityUtils.dp2px(context, 16.0F);
        cardWidth = DensityUtils.dp2px(context, 264.0F);
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendViewHolder(
                LayoutInflater.from(context).inflate(R.layout.course_recommand_item, parent, false));
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Appends without calling notifyDataSetChanged, so the caller must refresh the adapter for new
     * cards to show.
     */
    public void addItems(List<CourseRecommendBean> newItems) {
        if (items != null) {
            items.addAll(newItems);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (items == null) {
            return;
        }
        RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
        CourseRecommendBean bean = items.get(position);
        recommendViewHolder.backgroundImage.loadImageResized(bean.getBackGroundImgUrl(), cardWidth);
        // The "more" link opens the recommendation screen for the card's type; the card root
        // itself gets no click listener here.
        recommendViewHolder.moreLayout.setOnClickListener(v -> {
            RecommendCourseActivity.startFromType(context, bean.getType());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        recommendViewHolder.titleView.setText(bean.getName());

        // A new layout manager and inner adapter are built on every bind. If getCourses is null,
        // the inner list's adapter is cleared, and the margins below are still applied.
        recommendViewHolder.courseList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        CourseRecommendAdapter2 courseAdapter = new CourseRecommendAdapter2();
        if (bean.getCourses() == null) {
            recommendViewHolder.courseList.setAdapter(null);
        } else {
            // The card's type is also handed to the inner adapter as its course type.
            courseAdapter.setList(bean.getCourses());
            courseAdapter.setCourseType(bean.getType());
            recommendViewHolder.courseList.setAdapter(courseAdapter);
        }



        // The cast is used only for its margin fields. If the item view has no layout params, the
        // margin step is skipped.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)
                holder.itemView.getLayoutParams();

        if (layoutParams == null) {
            return;
        }

        // The first card gets 16dp left and nothing right, the last gets 8dp left and 16dp right,
        // and the others get only 8dp left. With three cards, the gaps between them are 8dp each
        // with 16dp at both ends. A single card takes only the first branch and gets no right
        // margin.
        if (position == 0) {
            layoutParams.leftMargin = largeSpacing;
            layoutParams.rightMargin = 0;
        } else if (position == items.size() - 1) {
            layoutParams.rightMargin = largeSpacing;
            layoutParams.leftMargin = smallSpacing;
        } else {
            layoutParams.rightMargin = 0;
            layoutParams.leftMargin = smallSpacing;
        }

        holder.itemView.setLayoutParams(layoutParams);
    }


    /**
     * Holder keeping the four child views found once at creation; courseList gets its layout
     * manager and adapter anew on each bind.
     */
    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        public ImageDraweeView backgroundImage;
        public TextView titleView;
        public LinearLayout moreLayout;
        public RecyclerView courseList;
        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.bgView);
            titleView = itemView.findViewById(R.id.tvName);
            moreLayout = itemView.findViewById(R.id.more_layout);
            courseList = itemView.findViewById(R.id.courseRv);
        }

    }

}
