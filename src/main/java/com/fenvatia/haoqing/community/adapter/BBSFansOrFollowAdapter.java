/*
 * Feeds a RecyclerView with one bbs_my_fans_item row per FansBean, used for a user's fans or
 * followed accounts. onBindViewHolder fills the avatar (a sex-based placeholder when the URL is
 * empty), an optional worn medal, the nickname and a FollowButton whose listener writes the new
 * status back into the bean, so a later rebind shows it. The constructor's type selects the follow
 * code sent to the button, and tapping a row opens PersonalHomeActivity for that row's user.
 * addItems, clear, updateItem and setItems change the list and then call a notify method.
 */
package com.fenvatia.haoqing.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.bean.FansBean;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.community.view.AvatarPlaceholder;
import com.fenvatia.haoqing.community.view.FollowButton;
import com.fenvatia.haoqing.medal.export.MedalManagerExtKt;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.MedalManager;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能作用：我的关注和我的粉丝adapter
 */
public class BBSFansOrFollowAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    /**
     * Starts as an empty list of its own; setItems swaps in the caller's list reference, and
     * addItems and clear then mutate that same list.
     */
    private List<FansBean> items = new ArrayList<>();
    /**
     * Read only to choose the follow code passed to the FollowButton.
     */
    private final int mType;


    public BBSFansOrFollowAdapter(Context context, int type) {
        this.mContext = context;
        this.mType = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends to the current list and redraws every row; a null argument makes ArrayList.addAll
     * throw.
     */
    public void addItems(List<FansBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Position must be in 0..size-1 or List.set throws; only that one row is rebound.
     */
    public void updateItem(FansBean item, int position) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void setItems(List<FansBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FansViewHolder viewHolder = (FansViewHolder) holder;

        // Views are reused, so the divider is hidden on the last row and explicitly shown again on
        // every other row.
        if (position == getItemCount() - 1) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }

        FansBean bean = items.get(position);
        // A null entry returns after the divider is set, so the remaining views keep what an
        // earlier binding put in them.
        if (bean == null) {
            return;
        }
        //头像加载
        if (StringUtils.isEmpty(bean.getAvatarUrl())) {
            AvatarPlaceholder.showPlaceholder(viewHolder.avatar,bean.getSex());
        }else {
            viewHolder.avatar.loadImageWithSize(bean.getAvatarUrl(), 100);
        }
        MedalBean wearMedal = bean.getWearMedal();
        // The medal needs an icon and a name; if either is missing, hiding medalLayout also hides
        // the inner icon, background and name set visible below.
        if (wearMedal != null && wearMedal.getIcon() != null && wearMedal.getName() != null) {
            viewHolder.medalLayout.setVisibility(View.VISIBLE);

            viewHolder.medalBg.setVisibility(View.VISIBLE);
            viewHolder.medalName.setVisibility(View.VISIBLE);
            viewHolder.medalLayout.setOnClickListener(v -> {
                openMedalDetail(bean, wearMedal, v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            viewHolder.medalIcon.loadImageWithSize(wearMedal.getIcon(), DensityUtils.dpToPx(mContext, 20.0F));
            viewHolder.medalIcon.setVisibility(View.VISIBLE);
            // A level above 0 is formatted into medal_level_name with name and level as arguments;
            // at level 0 or below, only the bare name is shown.
            String nameMedal = wearMedal.getLevel() > 0 ? String.format(mContext.getString(R.string.medal_level_name), wearMedal.getName(), wearMedal.getLevel()) : wearMedal.getName();
            viewHolder.medalName.setText(nameMedal);
        } else {
            viewHolder.medalLayout.setVisibility(View.GONE);
        }
        //昵称加载
        viewHolder.nickname.setText(bean.getUserName());

        // Set again on every bind so status changes land in this row's bean, not in the bean of a
        // row this holder showed earlier.
        viewHolder.followButton.setFollowChangeListener(status -> {
            bean.setFollowStatus(status);
        });
        // Type 1 sends follow code 8; any other type sends 7.
        int followType = (mType == 1 ? 8 : 7);
        viewHolder.followButton.bindFollowState(bean.getFollowStatus(), bean.getUserId(), followType);

    }

    private static void openMedalDetail(FansBean item, MedalBean medal, View view) {
        // The user id is parsed to an int, so a non-numeric id throws NumberFormatException here.
        MedalManagerExtKt.getMedalManager(MedalManager.Companion).openMedalDetail(view.getContext(), Integer.parseInt(item.getUserId()), medal.getNameCodeNum(), "昵称");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FansViewHolder myViewHolder = new FansViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_my_fans_item, parent, false));
        return myViewHolder;
    }


    private class FansViewHolder extends RecyclerView.ViewHolder {

        private final View line;
        ImageDraweeView avatar;
        TextView nickname;
        FollowButton followButton;
        ConstraintLayout medalLayout;
        TextView medalName;
        ImageView medalBg;
        ImageDraweeView medalIcon;


        public FansViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            avatar = itemView.findViewById(R.id.iv_avator);
            nickname = itemView.findViewById(R.id.tv_nickname);
            followButton = itemView.findViewById(R.id.follow_btn);
            medalIcon = itemView.findViewById(R.id.iv_medal);
            medalLayout = itemView.findViewById(R.id.medalLayout);
            medalName = itemView.findViewById(R.id.tv_medal_name);
            medalBg = itemView.findViewById(R.id.iv_medal_bg);

            itemView.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // Read at click time because the row may have moved or been removed since it was
            // bound.
            int position = getAdapterPosition();
            // A click refused by ClickUtils, or on a row no longer in the adapter, is still
            // reported to tracking but does nothing else.
            if (!ClickUtils.isClickAllowed(v.getId()) || position == RecyclerView.NO_POSITION) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Uses the adapter's current list, so the tap opens whichever user is now at this
            // position.
            FansBean itemBean = items.get(position);
            PersonalHomeActivity.goActivity(mContext, itemBean.getUserId()
            );
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
