/*
 * Shows a ranked list of up to ten training courses for search results. Each row has a cover, a
 * name, a description built from duration, level and burn, and a rank marker. addRows fills the
 * list until it holds ten rows, and the rank comes from the position alone. The first three
 * positions show rank images, and later ones show the number position+1. Tapping a row opens
 * course detail with the course number and the code 1002.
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
import com.fenvatia.haoqing.course.bean.TodayTrainRowBean;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.locator.SportTextUtils;

import app.date.NumberUtils;

/**
 * 搜索框 搜索结果adapter
 */
public class SearchGuysTrainingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<TodayTrainRowBean> rows;

    public SearchGuysTrainingAdapter(Context context) {
        this.context = context;
        this.rows = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (rows == null) {
            return 0;
        }
        return rows.size();
    }

    /**
     * item viewholder
     */
    public class GuysTrainingViewHolder extends RecyclerView.ViewHolder {

        public ImageDraweeView imageView; //封面
        public TextView nameView; //名称
        public TextView descView; // 描述
        public TextView rankTextView; // 训练排名
        public ImageDraweeView rankImageView; // 训练排行前3

        public GuysTrainingViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.guys_training_item_img);
            nameView = itemView.findViewById(R.id.guys_training_item_name_tv);
            descView = itemView.findViewById(R.id.guys_training_item_desc_tv);
            rankTextView = itemView.findViewById(R.id.guys_training_item_rank_tv);
            rankImageView = itemView.findViewById(R.id.guys_training_item_rank_img);
        }
    }

    /**
     * 添加更多搜索结果
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addRows(@NonNull List<TodayTrainRowBean> rows) {
        if (this.rows != null) {
            for (TodayTrainRowBean item : rows) {
                // Items past the tenth are skipped, but the loop still runs to the end; e.g. 8
                // held plus 5 offered keeps the first 2 offered.
                if (this.rows.size() < 10) {
                    this.rows.add(item);
                }
            }
            // Runs once after the loop, even when no item was added.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GuysTrainingViewHolder viewHolder = (GuysTrainingViewHolder) holder;
        TodayTrainRowBean item = rows.get(position);
        viewHolder.imageView.loadImage(item.getImgUrl());
        viewHolder.nameView.setText(NumberUtils.nullToEmpty(item.getName()));

        // 描述
        String descContent = SportTextUtils.describeRun(context, item.getDuration(), item.getLevel(), item.getBurn());
        viewHolder.descView.setText(descContent);

        // The lambda captures this row's item, so a recycled holder gets a listener for its new
        // course.
        viewHolder.itemView.setOnClickListener((v) -> {
            CourseDetailActivity.goActivity(context, item.getCourseNo(), 1002);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The rank is the adapter position, so the order in which rows were added is the ranking:
        // position 0 gets the top-1 image, and position 4 shows the text 5.
        switch (position) {
            case 0:
                // The unused marker is made INVISIBLE rather than GONE, so it keeps its space in
                // the layout.
                viewHolder.rankTextView.setVisibility(View.INVISIBLE);
                viewHolder.rankImageView.setVisibility(View.VISIBLE);
                viewHolder.rankImageView.setImageResourceId(R.drawable.ic_course_rank_top1);
                break;
            case 1:
                viewHolder.rankTextView.setVisibility(View.INVISIBLE);
                viewHolder.rankImageView.setVisibility(View.VISIBLE);
                viewHolder.rankImageView.setImageResourceId(R.drawable.ic_course_rank_top2);
                break;
            case 2:
                viewHolder.rankTextView.setVisibility(View.INVISIBLE);
                viewHolder.rankImageView.setVisibility(View.VISIBLE);
                viewHolder.rankImageView.setImageResourceId(R.drawable.ic_course_rank_top3);
                break;
            default:
                viewHolder.rankTextView.setVisibility(View.VISIBLE);
                viewHolder.rankImageView.setVisibility(View.INVISIBLE);
                // The image view is hidden and given a null image, since a recycled holder may
                // come from a top-three row.
                viewHolder.rankImageView.loadImage(null);
                viewHolder.rankTextView.setText(String.valueOf(position + 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuysTrainingViewHolder(LayoutInflater.from(context).inflate(R.layout.course_search_guys_training_item, parent, false));
    }
}
