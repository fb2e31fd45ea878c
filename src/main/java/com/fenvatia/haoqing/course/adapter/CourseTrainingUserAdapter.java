/*
 * Lists the users who trained a course, each with an avatar and a name. A user who wears a medal
 * with both an icon and a name also gets a medal badge. Users arrive through addUsers, which
 * accepts a batch only while fewer than 100 are held. Tapping a row opens that user's community
 * homepage by user id, and tapping the badge opens the medal service's share dialog. Both clicks
 * are forwarded to the analytics auto-track helper.
 */
package com.fenvatia.haoqing.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.bean.TrainingGuyBean;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import medal3.MedalService;
import medal3.ServiceLocatorKt;

import app.community2.CommunityRouter;

import app.date.DensityUtils;

import display.DensityUtil;

/**
 * 课程训练的用户查询列表
 */
public class CourseTrainingUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<TrainingGuyBean> users;

    public CourseTrainingUserAdapter(Context context) {
        this.context = context;
        this.users = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (users == null) {
            return 0;
        }
        return users.size();
    }

    /**
     * item viewholder
     */
    public class TrainingUserViewHolder extends RecyclerView.ViewHolder {

        public ImageDraweeView avatarView; //头像图片
        public TextView nameView; //昵称
        public ConstraintLayout medalLayout; //勋章
        public ImageDraweeView medalIconView; //勋章图标
        public TextView medalNameView; //勋章名字

        public TrainingUserViewHolder(@NonNull View itemView) {
            super(itemView);
            // View ids come from two resource classes: the course module's R and the imported R,
            // which also supplies the medal views and avatar placeholders.
            avatarView = itemView.findViewById(com.fenvatia.haoqing.course.R.id.training_guy_item_img);
            nameView = itemView.findViewById(com.fenvatia.haoqing.course.R.id.training_guy_item_tv);
            medalIconView = itemView.findViewById(R.id.iv_medal);
            medalNameView = itemView.findViewById(com.fenvatia.haoqing.course.R.id.tv_medal_name);
            medalLayout = itemView.findViewById(R.id.medalLayout);
        }
    }

    /**
     * 添加更多训练用户
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addUsers(@NonNull List<TrainingGuyBean> users) {
        // The limit is checked before adding, so a whole batch goes in while the count is below
        // 100; e.g. 90 held plus 20 offered gives 110. At 100 or more, each new batch is ignored.
        if (this.users != null && this.users.size() < 100) {
            this.users.addAll(users);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrainingUserViewHolder viewHolder = (TrainingUserViewHolder) holder;

        // A null entry returns early, leaving the holder's previous content and listeners in
        // place.
        if (users == null || users.get(position) == null) {
            return;
        }

        TrainingGuyBean item = users.get(position);
        // Sex code 2 selects the female placeholder and any other value the male one, shown when
        // the avatar fails to load.
        viewHolder.avatarView.setFailureImageRes(item.getSex() == 2 ? R.drawable.setting_female_bg : R.drawable.setting_male_bg);
        viewHolder.avatarView.loadImageResized(item.getAvatarUrl(), DensityUtil.b(66.0F));
        viewHolder.nameView.setText(item.getRealName());

        viewHolder.itemView.setOnClickListener((v) -> {
            CommunityRouter.openBbsHomepage(context, String.valueOf(item.getUserId()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        MedalBean medalBean = item.getWearMedal();
        // The badge needs the medal, its icon and its name all present. Otherwise the whole medal
        // layout is hidden, which also clears a badge left on a recycled holder.
        if (medalBean != null && medalBean.getIcon() != null && medalBean.getName() != null) {
            viewHolder.medalLayout.setOnClickListener(v -> {
                        // Passes the user id, the medal's code number and a fixed label string to
                        // the share dialog.
                        ServiceLocatorKt.resolve(MedalService.DEFAULT).showShareDialog(context, item.getUserId(), medalBean.getNameCodeNum(), "\u6635\u79f0");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
            );
            viewHolder.medalLayout.setVisibility(View.VISIBLE);
            viewHolder.medalIconView.loadImageResized(medalBean.getIcon(), DensityUtils.a(context, 20.0F));
            viewHolder.medalIconView.setVisibility(View.VISIBLE);
            // A positive level uses the name-with-level format; level 3 formats the name and 3.
            // Level 0 or below shows the bare name.
            viewHolder.medalNameView.setText(medalBean.getLevel() > 0 ? String.format(context.getString(com.fenvatia.haoqing.course.R.string.medal_level_name), medalBean.getName(), medalBean.getLevel()) : medalBean.getName());
        } else {
            viewHolder.medalLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrainingUserViewHolder(LayoutInflater.from(context).inflate(com.fenvatia.haoqing.course.R.layout.course_training_guys_item, parent, false));
    }


}
