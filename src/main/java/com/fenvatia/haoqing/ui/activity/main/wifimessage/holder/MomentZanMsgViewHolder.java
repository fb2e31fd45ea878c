/*
 * Binds a message-center row saying that someone liked a moment. Parts that do not vary between
 * rows are set once in the constructor: the white content block, the hidden quoted line and the
 * caption. bind fills in the sender, then parses the moment JSON and fills in the moment preview.
 * The moment block and the whole row both open the moment detail by moment code, and the sender
 * block opens the profile. Each handler reports the click to Sensors Data after starting its
 * screen.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.moments.MomentsDetailActivity;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.StringUtils;

import weightmessage.IWeightMessageView;

/**
 * 动态点赞
 */
public class MomentZanMsgViewHolder extends RecyclerView.ViewHolder {

    private final ConstraintLayout userLayout;
    private final ImageDraweeView avatarView;
    private final TextView nameView;
    private final TextView timeView;
    private final TextView contentView;    // 你的评论信息

    // 动态信息
    private final LinearLayout momentLayout;
    private final ImageDraweeView coverView;
    private final TextView momentUserView;
    private final TextView momentContentView;

    private final ImageView zanView;
    private final LinearLayout contentLayout;

    // 回复内容
    private final TextView commentView;

    private IWeightMessageView callback;

    /**
     * No bind of this holder touches the content background, the quoted line or the caption, so
     * setting them here once is enough for every recycled use.
     */
    public MomentZanMsgViewHolder(@NonNull View itemView, IWeightMessageView callback) {
        super(itemView);
        this.userLayout = itemView.findViewById(R.id.ll_user);
        this.avatarView = itemView.findViewById(R.id.iv_avatar);
        this.nameView = itemView.findViewById(R.id.tv_name);
        this.timeView = itemView.findViewById(R.id.tv_time);
        this.contentView = itemView.findViewById(R.id.tv_message_content);
        this.zanView = itemView.findViewById(R.id.iv_zan);
        this.contentLayout = itemView.findViewById(R.id.ll_content);
        this.commentView = itemView.findViewById(R.id.tv_comment_content);

        this.momentLayout = itemView.findViewById(R.id.ll_moment);
        this.coverView = itemView.findViewById(R.id.iv_moment_cover);
        this.momentUserView = itemView.findViewById(R.id.tv_moment_user);
        this.momentContentView = itemView.findViewById(R.id.tv_moment_content);

        contentLayout.setBackgroundColor(Color.WHITE);
        commentView.setVisibility(View.GONE);
        contentView.setText(itemView.getResources().getString(R.string.message_zan_moment));
    }

    /**
     * position is not read. A missing item or sender returns before any view is set.
     */
    public void bind(MessageCenterTable item, int position) {
        if (item == null) {
            return;
        }
        MessageCenterTable.UsersInfoBean user = item.getUsersInfoBean();
        if (user == null) {
            return;
        }
        avatarView.loadImageResized(user.getAvatarUrl(), 40);
        nameView.setText(user.getRealName());
        // Seconds are scaled to milliseconds in long arithmetic, so 90 becomes 90000.
        timeView.setText(DateUtils.formatTime(item.getCreateTime() * 1000L));
        userLayout.setOnClickListener(v -> onUserClick(user, v));

        MomentBean moment = null;
        // The moment arrives as a JSON string; an empty string leaves moment null.
        if (StringUtils.isNotEmpty(item.getMoments())) {
            moment = JSON.parseObject(item.getMoments(), MomentBean.class);
        }
        // Without a moment, the texts and both tap targets are cleared, so a recycled row neither
        // shows nor opens the previous row's moment.
        if (moment == null) {
            momentUserView.setText("");
            momentContentView.setText("");
            momentLayout.setOnClickListener(null);
            itemView.setOnClickListener(null);
            return;
        }

        momentUserView.setText(moment.getUserName());
        // Without a moment image the cover falls back to the moment's avatar URL.
        if (StringUtils.isNotEmpty(moment.getImgUrl())) {
            coverView.loadImageResized(moment.getImgUrl(), 80);
        } else {
            coverView.loadImageResized(moment.getAvatarUrl(), 80);
        }

        // A moment with no text shows the R.string.message_moment text.
        if (StringUtils.isNotEmpty(moment.getContent())) {
            momentContentView.setText(moment.getContent());
        } else {
            momentContentView.setText(R.string.message_moment);
        }

        // The lambdas need an effectively final variable, and moment is reassigned above.
        MomentBean finalMoment = moment;
        momentLayout.setOnClickListener(v -> onMomentClick(finalMoment, v));

        // The row and the moment block lead to the same moment detail through separate handlers,
        // each recording its own view's tap.
        itemView.setOnClickListener(v -> onItemClick(finalMoment, v));
    }

    @SensorsDataInstrumented
    private static void onUserClick(MessageCenterTable.UsersInfoBean user, View v) {
        PersonalHomeActivity.goActivity(v.getContext(), user.getId() + "");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onMomentClick(MomentBean moment, View v) {
        MomentsDetailActivity.to(v.getContext(), moment.getMomentCode());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onItemClick(MomentBean moment, View v) {
        MomentsDetailActivity.to(v.getContext(), moment.getMomentCode());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
