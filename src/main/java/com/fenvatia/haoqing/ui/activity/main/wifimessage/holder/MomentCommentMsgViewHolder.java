/*
 * Binds one message-center row in which someone commented on a moment or replied to a comment.
 * bind reads the sender from the row and parses the moment from the row's JSON string with
 * fastjson. It then picks one of two layouts by whether the row has a source comment. A reply to a
 * comment shows both texts and tints the content block, while a reply to the moment hides the
 * quoted line. Each click listener is a lambda that captures the bound beans and calls a static
 * handler, which starts a community screen and then reports the click to the Sensors Data SDK.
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
import com.fenvatia.haoqing.community.comment.CommentDetailActivity;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.moments.MomentsDetailActivity;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.StringUtils;

import logging.Logger;
import weightmessage.IWeightMessageView;

/**
 * 评论与回复
 */
public class MomentCommentMsgViewHolder extends RecyclerView.ViewHolder {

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
     * Looks up the child views once so each bind on a recycled holder reuses them; the like icon
     * is hidden here and bind never makes it visible.
     */
    public MomentCommentMsgViewHolder(@NonNull View itemView, IWeightMessageView callback) {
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

        zanView.setVisibility(View.GONE);
    }

    /**
     * Fills the row for item; position is not read. It returns early when the item, its sender or
     * its parsed moment is missing, and in that case the views set further down keep whatever an
     * earlier bind put there.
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
        // The row stores seconds, so they are scaled to milliseconds: 90 becomes 90000. The long
        // literal makes the product long, so large second counts do not overflow int arithmetic.
        timeView.setText(DateUtils.formatTime(item.getCreateTime() * 1000L));
        // The lambda captures this row's sender, so a tap opens the profile of the sender shown,
        // not that of an earlier row.
        userLayout.setOnClickListener(v -> onUserClick(user, v));

        MomentBean moment = null;
        // The moment arrives as a JSON string; an empty string skips parsing and leaves moment
        // null.
        if (StringUtils.isNotEmpty(item.getMoments())) {
            moment = JSON.parseObject(item.getMoments(), MomentBean.class);
        }
        // A null here covers both an empty string and a parse that produced no object.
        if (moment == null) {
            return;
        }

        momentUserView.setText(moment.getUserName());
        // Without a moment image the cover falls back to the moment's avatar URL.
        if (StringUtils.isNotEmpty(moment.getImgUrl())) {
            coverView.loadImageResized(moment.getImgUrl(), 80);
        } else {
            coverView.loadImageResized(moment.getAvatarUrl(), 80);
        }

        // A moment with no text shows the R.string.message_moment text instead of an empty line.
        if (StringUtils.isNotEmpty(moment.getContent())) {
            momentContentView.setText(moment.getContent());
        } else {
            momentContentView.setText(R.string.message_moment);
        }

        // The lambdas need an effectively final variable, and moment is reassigned above, so it is
        // copied first.
        MomentBean finalMoment = moment;
        momentLayout.setOnClickListener(v -> onMomentClick(finalMoment, v));

        MessageCenterTable.CommentBean sourceComment = item.getSourceCommentBean();
        MessageCenterTable.CommentBean comment = item.getCommentBean();
        // Without a comment there is nothing to open, so the text is cleared, the quoted line is
        // hidden and both listeners are removed. This stops a recycled row from keeping the
        // previous row's tap targets.
        if(comment == null){
            contentView.setText("");
            commentView.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
            contentLayout.setOnClickListener(null);
            return;
        }

        // A source comment means this is a reply to a comment. For example, if B replies to A's
        // comment "nice", contentView shows the reply prefix plus B's text and commentView shows
        // "A:nice".
        if(sourceComment != null){
            Logger.log("kai message ", " 对评论的回复 ");
            // Each branch sets both the content and the moment backgrounds, so a recycled row
            // never keeps the other branch's colours.
            contentLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.new_bg_color_50));
            commentView.setVisibility(View.VISIBLE);
            contentView.setText(itemView.getResources().getString(R.string.message_reply_comment) + comment.getContent());
            commentView.setText(sourceComment.getUserName() + ":" + sourceComment.getContent());
            momentLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));
            // The whole row opens the comment thread rooted at the source comment, while the
            // content block opens the source comment itself.
            itemView.setOnClickListener(v -> onReplyToCommentClick(sourceComment, comment, finalMoment, v));
            contentLayout.setOnClickListener(v -> onSourceCommentClick(sourceComment, finalMoment, v));
        } else {
            contentLayout.setBackgroundColor(Color.WHITE);
            commentView.setVisibility(View.GONE);
            momentLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.new_bg_color));
            Logger.log("kai message ", " 对动态的回复 ");
            contentView.setText(comment.getContent());
            itemView.setOnClickListener(v -> onReplyToMomentClick(finalMoment, comment, v));
            // Removes the content-block handler installed by an earlier comment-reply bind on this
            // holder.
            contentLayout.setOnClickListener(null);
        }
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
    private static void onReplyToCommentClick(MessageCenterTable.CommentBean sourceComment, MessageCenterTable.CommentBean comment,
                                              MomentBean moment, View v) {
        Logger.log("kai message ", " 对评论的回复 点击 ");
        CommentDetailActivity.startActivity(v.getContext(), sourceComment.getCommentId(),
                comment.getCommentId(), moment.getUserId() + "", moment.getMomentCode(), 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onReplyToMomentClick(MomentBean moment, MessageCenterTable.CommentBean comment, View v) {
        Logger.log("kai message ", " 对动态的回复 点击 ");
        MomentsDetailActivity.to(v.getContext(), moment.getMomentCode(), comment.getCommentId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onSourceCommentClick(MessageCenterTable.CommentBean sourceComment, MomentBean moment, View v) {
        if(sourceComment.getLevel() == 1){
            MomentsDetailActivity.to(v.getContext(), moment.getMomentCode(), sourceComment.getCommentId());
        } else {
            CommentDetailActivity.startActivity(v.getContext(), sourceComment.getTopCommentId(), sourceComment.getCommentId(), moment.getUserId() + "", moment.getMomentCode(), 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
