/*
 * Binds a message-center row about a like on the community ranking. The row's sender fills the
 * "others" name and avatar. The left-hand name and avatar come from the UserBase held by
 * UserManager, and the avatar's size and margin switch on whether that user has an avatar URL. The
 * memo shows the rank bean's text, and a tap hands the row's scheme string to SchemeRouter.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.date.DensityUtils;
import app.util7.SchemeRouter;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.RankMessageBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;

/**
 * 社区排行榜点赞
 */
public class MomentRankZanMsgViewHolder extends RecyclerView.ViewHolder {
    private final ImageDraweeView avatarView;        // 用户头像

    private final ImageDraweeView othersAvatarView;  // 头像

    private final TextView memoView;  // 排名

    private final TextView timeView;      // 时间

    private final TextView nameView;
    private final TextView othersNameView;;


    public MomentRankZanMsgViewHolder(@NonNull View itemView) {
        super(itemView);
        this.avatarView = itemView.findViewById(R.id.iv_avatar);
        othersAvatarView = itemView.findViewById(R.id.iv_others_avatar);
        nameView = itemView.findViewById(R.id.tv_name);
        othersNameView = itemView.findViewById(R.id.tv_others_name);
        timeView = itemView.findViewById(R.id.tv_time);
        memoView = itemView.findViewById(R.id.tv_memo);
    }

    /**
     * position is not read. Like the other holders, this one stops at a missing item or sender
     * before any view is set.
     */
    public void bind(MessageCenterTable item, int position) {

        if (itemView == null) {
            return;
        }
        if (item == null) {
            return;
        }
        MessageCenterTable.UsersInfoBean user = item.getUsersInfoBean();
        if (user == null) {
            return;
        }

        othersNameView.setText(user.getRealName());
        // The load size is 36dp converted to pixels for the current screen density.
        othersAvatarView.loadImageResized(user.getAvatarUrl(), DensityUtils.dp2px(36.0F));
        // The row stores seconds, which are scaled to milliseconds in long arithmetic.
        timeView.setText(DateUtils.formatTime(item.getCreateTime() * 1000L));
        timeView.setText(DateUtils.formatTime(item.getCreateTime() * 1000L));

        // The left-hand user comes from UserManager rather than from the row, so all rows of this
        // type show the same left-hand name and avatar.
        UserBase userBase = UserManager.getInstance().getUserBase();
        nameView.setText(userBase.getRealName());

        // 有头像url时使用url加载，宽高68；否则使用默认头像，宽高32
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) avatarView.getLayoutParams();
        // Only null is checked, so an empty-string URL still takes the 68dp branch and is passed
        // to the loader.
        if(userBase.getAvatarUrl() != null) {
            // When the view has no layout params, the size and margin stay as the layout defined
            // them, and only the image changes.
            if (layoutParams != null) {
                layoutParams.width = DensityUtils.dp2px(68.0F);
                layoutParams.height = DensityUtils.dp2px(68.0F);
                layoutParams.leftMargin = 0;
                avatarView.setLayoutParams(layoutParams);
            }
            avatarView.loadImageResized(userBase.getAvatarUrl(), DensityUtils.dp2px(68.0F));
        } else {
            if (layoutParams != null) {
                layoutParams.width = DensityUtils.dp2px(32.0F);
                layoutParams.height = DensityUtils.dp2px(32.0F);
                layoutParams.leftMargin = DensityUtils.dp2px(16.0F);
                avatarView.setLayoutParams(layoutParams);
            }

            // A sex value of 1 picks the male drawable; any other value, including 0, picks the
            // female one.
            if (userBase.getSex() == 1) {
                avatarView.setImageResourceId(R.drawable.setting_male_bg);
            } else {
                avatarView.setImageResourceId(R.drawable.setting_female_bg);
            }
        }

        // The rank bean supplies the ranking text shown in the memo.
        RankMessageBean rankBean = item.getRankBean();
        // Without a rank bean the memo text is cleared.
        if(rankBean != null){
            memoView.setText(rankBean.getShowText());
        } else {
            memoView.setText("");
        }
        // The lambda captures the whole item, so its schema is read at tap time.
        itemView.setOnClickListener(v -> onSchemaClick(item, v));
    }

    @SensorsDataInstrumented
    private static void onSchemaClick(MessageCenterTable item, View v) {
        // A null schema skips routing, but the tap is still recorded.
        if (item.getSchema() != null) {
            SchemeRouter.handleSchemeUrl(item.getSchema());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
