/*
 * Lists today's training courses as cards, each with a cover and a name. When a course has any
 * trainers, a card also shows up to two trainer avatars, their names and count texts. Rows only
 * grow, through addRows. Each bind sets the click handlers: the card opens course detail with the
 * course number and the code 1011, and the avatar area opens a dialog listing the course's
 * trainers. Both handlers also pass the click to the analytics auto-track helper.
 */
package com.fenvatia.haoqing.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.course.CourseTrainingUserDialog;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.TodayTrainRowBean;
import com.fenvatia.haoqing.course.bean.TrainingGuyBean;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import display.DensityUtil;

import app.locator.SportTextUtils;

import app.date.DensityUtils;
import app.date.NumberUtils;

public class CourseTodayTrainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<TodayTrainRowBean> rows;

    public CourseTodayTrainAdapter(Context context) {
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

    public class TodayTrainViewHolder extends RecyclerView.ViewHolder {
        public ImageDraweeView imageView; //今日训练封面
        public TextView nameView; //训练名称
        public TextView descView; //训练描述

        public RelativeLayout usersLayout; //用户图像布局
        public ImageDraweeView user1Image; //训练用户图像1
        public ImageDraweeView user2Image; //训练用户图像2
        public TextView numView; //训练人数
        public TextView trainedNumView; //累积训练人数


        public TodayTrainViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.today_train_img);
            nameView = itemView.findViewById(R.id.today_train_name_tv);
            descView = itemView.findViewById(R.id.today_train_desc_tv);

            usersLayout = itemView.findViewById(R.id.today_train_users_layout);
            user1Image = itemView.findViewById(R.id.today_train_user_1_img);
            user2Image = itemView.findViewById(R.id.today_train_user_2_img);
            numView = itemView.findViewById(R.id.today_train_num_tv);
            trainedNumView = itemView.findViewById(R.id.today_train_trained_num_tv);

        }
    }

    /**
     * 添加更多训练
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addRows(@NonNull List<TodayTrainRowBean> rows) {
        if (this.rows != null) {
            // Appends after the existing rows, which stay in place, then redraws the whole list.
            this.rows.addAll(rows);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TodayTrainViewHolder viewHolder = (TodayTrainViewHolder) holder;
        TodayTrainRowBean item = rows.get(position);

        viewHolder.imageView.loadImageResized(item.getImgUrl(), DensityUtils.a(context, 136.0F));
        viewHolder.nameView.setText(item.getName());


        // The lambda captures this row's item, so rebinding a recycled holder replaces the
        // listener with one for the new course.
        viewHolder.itemView.setOnClickListener(v -> {
            CourseDetailActivity.goActivity(context, item.getCourseNo(), 1011);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Collects up to two trainer names joined by 、; names A and B give "A、B". The result is
        // formatted into the today count text below.
        StringBuilder nameBuilder = new StringBuilder();


        //累积使用人数
        if (item.getTrainUsers().size() >= 1) {

            // Reached only when at least one trainer exists. With none, the else branch makes the
            // users area INVISIBLE, which keeps its space in the layout.
            viewHolder.usersLayout.setVisibility(View.VISIBLE);
            viewHolder.trainedNumView.setText(String.format(context.getString(R.string.course_guys_trained_num), NumberUtils.formatCountCn(item.getTrainsUserCount())));
            // Each element is cast, so the trainer list must hold TrainingGuyBean objects. A null
            // first entry leaves the first avatar as the holder last showed it and adds no name.
            TrainingGuyBean user = (TrainingGuyBean) item.getTrainUsers().get(0);
            if (user != null) {
                // Sex code 2 picks the female placeholder and any other value the male one; the
                // placeholder shows when the avatar fails to load.
                viewHolder.user1Image.setFailureImageRes(user.getSex() == 2 ? com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg : com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg);
                viewHolder.user1Image.loadImage(user.getAvatarUrl());
                nameBuilder.append(user.getRealName());
            }

            // The second avatar is hidden in both else branches, so a recycled holder that once
            // showed two trainers does not keep a stale second face.
            if (item.getTrainUsers().size() >= 2) {
                TrainingGuyBean user2 = (TrainingGuyBean) item.getTrainUsers().get(1);
                if (user2 != null) {
                    viewHolder.user2Image.setVisibility(View.VISIBLE);
                    viewHolder.user2Image.setFailureImageRes(user2.getSex() == 2 ? com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg : com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg);
                    viewHolder.user2Image.loadImageResized(user2.getAvatarUrl(), DensityUtil.b(60.0F));
                    nameBuilder.append("、").append(user2.getRealName());
                } else {
                    viewHolder.user2Image.setVisibility(View.GONE);
                }
            } else {
                viewHolder.user2Image.setVisibility(View.GONE);
            }

            //今日训练人数
            viewHolder.numView.setText(String.format(context.getString(R.string.course_today_training_num), nameBuilder, NumberUtils.formatCountCn(item.getTodayTrainsUserCount())));
            // 描述
            String descContent = SportTextUtils.describeRun(context, item.getDuration(), item.getLevel(),  item.getBurn());
            viewHolder.descView.setText(descContent);

            // The cast needs this adapter to be built with an AppCompatActivity as its context;
            // any other context throws ClassCastException when the area is tapped.
            viewHolder.usersLayout.setOnClickListener((v) -> {
                //展示训练用户列表弹窗
                CourseTrainingUserDialog.showWithCourseNo((AppCompatActivity) context, item.getCourseNo());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            viewHolder.usersLayout.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new TodayTrainViewHolder(LayoutInflater.from(context).inflate(R.layout.today_train_item, parent, false));
    }

}
