/*
 * Binds a row for a reply to an article comment. The row has a sender header (avatar, name, time),
 * an article card, the reply text and the quoted original comment. bind fills these in that order
 * and stops at the first missing part, so the guards decide which views get refreshed. The header,
 * card, whole row and content area each get their own click handler. Each handler is static, opens
 * a different screen, and then reports the click to Sensors Data auto-tracking. The constructor
 * accepts a callback but does not store it.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.community.comment.CommentDetailActivity;
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode;
import com.fenvatia.haoqing.community.knowledge.detail.KnowledgeDetailActivity;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;

import weightmessage.IWeightMessageView;

public class ArcitleCommentMsgViewHolder extends RecyclerView.ViewHolder {

    private final ConstraintLayout userLayout;
    private final ImageDraweeView avatar;
    private final TextView nameView;
    private final TextView timeView;
    private final ImageView zanIcon;
    private final TextView messageContentView;
    private final LinearLayout contentLayout;
    private final TextView commentContentView;
    private final LinearLayout momentLayout;
    private final ImageDraweeView momentCover;
    private final TextView momentUserView;
    private final TextView momentContentView;

    public ArcitleCommentMsgViewHolder(@NonNull View itemView, IWeightMessageView mCallback) {
        super(itemView);
        userLayout = itemView.findViewById(R.id.ll_user);
        avatar = itemView.findViewById(R.id.iv_avatar);
        nameView = itemView.findViewById(R.id.tv_name);
        timeView = itemView.findViewById(R.id.tv_time);
        messageContentView = itemView.findViewById(R.id.tv_message_content);
        zanIcon = itemView.findViewById(R.id.iv_zan);
        contentLayout = itemView.findViewById(R.id.ll_content);
        commentContentView = itemView.findViewById(R.id.tv_comment_content);
        momentLayout = itemView.findViewById(R.id.ll_moment);
        momentCover = itemView.findViewById(R.id.iv_moment_cover);
        momentUserView = itemView.findViewById(R.id.tv_moment_user);
        momentContentView = itemView.findViewById(R.id.tv_moment_content);
        // The like icon is part of the layout shared with the like-message row. This holder hides
        // it once, and bind never shows it again.
        zanIcon.setVisibility(View.GONE);
    }

    public void bind(MessageCenterTable bean, int position) {
        // Each missing part ends binding early. Views and click listeners set further down keep
        // whatever they held before, except the comment part, which is cleared below.
        if (bean == null) {
            return;
        }
        MessageCenterTable.UsersInfoBean usersInfoBean = bean.getUsersInfoBean();
        if (usersInfoBean == null) {
            return;
        }
        avatar.loadImageResized(usersInfoBean.getAvatarUrl(), 40);
        nameView.setText(usersInfoBean.getRealName());
        // createTime is multiplied by 1000L, so it is treated as seconds and turned into
        // milliseconds using long arithmetic. For example, 1700000000 becomes 1700000000000
        // without int overflow.
        timeView.setText(DateUtils.formatMessageTime(bean.getCreateTime() * 1000L));
        // The lambda captures this bind's usersInfoBean, so a recycled holder opens the sender of
        // the message it was most recently bound to.
        userLayout.setOnClickListener(v -> goUserHome(usersInfoBean, v));
        MessageCenterTable.ArticleBean articeBean = bean.getArticeBean();
        if (articeBean == null) {
            return;
        }
        //点击文章打开详情
        momentContentView.setVisibility(View.GONE);
        // On this card the article title goes into the user line next to the cover, and the
        // secondary text line is hidden just above.
        momentUserView.setText(articeBean.getTitle());
        momentCover.loadImageResized(articeBean.getImgUrl(), 80);
        momentLayout.setOnClickListener(v -> openArticle(articeBean, v));

        MessageCenterTable.CommentBean sourceCommentBean = bean.getSourceCommentBean();
        MessageCenterTable.CommentBean commentBean = bean.getCommentBean();
        // The reply and the comment it answers are both needed. If either is missing, the content
        // area, the quoted line and the row click are cleared.
        if (commentBean == null || sourceCommentBean == null) {
            messageContentView.setText("");
            commentContentView.setText("");
            commentContentView.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
            contentLayout.setOnClickListener(null);
            return;
        }

        //点击评论跳转评论详情
        contentLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.new_bg_color_50));
        commentContentView.setVisibility(View.VISIBLE);
        // The reply line is the fixed reply prefix string followed directly by the reply text. The
        // quoted line below is "author:content", using an ASCII colon.
        messageContentView.setText(itemView.getResources().getString(R.string.message_reply_comment) + commentBean.getContent());
        commentContentView.setText(sourceCommentBean.getUserName() + ":" + sourceCommentBean.getContent());
        momentLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));

        // A tap elsewhere on the row opens comment detail with the original comment's id followed
        // by the reply's id. The last three arguments are fixed at "", the article code and 0.
        itemView.setOnClickListener(v -> openCommentReply(sourceCommentBean, commentBean, articeBean, v));
        // The content area has its own listener, so a tap inside it goes to openCommentOrArticle
        // instead of the row handler.
        contentLayout.setOnClickListener(v -> openCommentOrArticle(sourceCommentBean, articeBean, v));
    }

    @SensorsDataInstrumented
    private static void goUserHome(MessageCenterTable.UsersInfoBean usersInfoBean, View v) {
        // The numeric user id is turned into a string by prefixing "" before it is passed to
        // goActivity.
        PersonalHomeActivity.goActivity(v.getContext(), "" + usersInfoBean.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void openArticle(MessageCenterTable.ArticleBean articeBean, View v) {
        KnowledgeDetailActivity.startActivity(v.getContext(), articeBean.getArticleCode(), KnowledgeEnterMode.KNOWLEDGE_OPERATE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void openCommentReply(MessageCenterTable.CommentBean sourceCommentBean, MessageCenterTable.CommentBean commentBean, MessageCenterTable.ArticleBean articeBean, View v) {
        CommentDetailActivity.startActivity(v.getContext(), sourceCommentBean.getCommentId(), commentBean.getCommentId(), "", articeBean.getArticleCode(), 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void openCommentOrArticle(MessageCenterTable.CommentBean sourceCommentBean, MessageCenterTable.ArticleBean articeBean, View v) {

        //点击文章打开详情
        if (sourceCommentBean.getLevel() == 1) {
            KnowledgeDetailActivity.startActivity(v.getContext(), articeBean.getArticleCode(), sourceCommentBean.getCommentId(), KnowledgeEnterMode.KNOWLEDGE_OPERATE);
        }
        //点击评论打开评论详情
        else {
            CommentDetailActivity.startActivity(v.getContext(), sourceCommentBean.getTopCommentId(), sourceCommentBean.getCommentId(), "", articeBean.getArticleCode(), 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
