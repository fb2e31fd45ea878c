/*
 * Binds a row saying someone liked an article comment. It uses the same layout as the reply row,
 * but the like icon is shown and a fixed like text is set once in the constructor. bind refreshes
 * the sender header, clears the quoted line and row click, then fills the article card, and
 * finally sets the quoted source comment and row click. It stops at the first missing part. The
 * static click handlers open the user's home page, the article, or the article with a comment id,
 * and each then reports the click to Sensors Data.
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
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode;
import com.fenvatia.haoqing.community.knowledge.detail.KnowledgeDetailActivity;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;

import weightmessage.IWeightMessageView;

public class ArcitleZanMsgViewHolder extends RecyclerView.ViewHolder {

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

    public ArcitleZanMsgViewHolder(@NonNull View itemView, IWeightMessageView mCallback) {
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
        zanIcon.setVisibility(View.VISIBLE);
        // This text is set only here and bind never changes it, because every like row shows the
        // same message.
        messageContentView.setText(itemView.getResources().getString(R.string.message_zan_comment));
    }

    public void bind(MessageCenterTable bean, int position) {
        if (bean == null) {
            return;
        }
        MessageCenterTable.UsersInfoBean usersInfoBean = bean.getUsersInfoBean();
        if (usersInfoBean == null) {
            return;
        }
        // The avatar is loaded resized to 40 and the article cover further down to 80, the same
        // sizes as the reply row.
        avatar.loadImageResized(usersInfoBean.getAvatarUrl(), 40);
        nameView.setText(usersInfoBean.getRealName());
        // createTime is in seconds and is multiplied by 1000L to get milliseconds, the same as the
        // other message rows.
        timeView.setText(DateUtils.formatMessageTime(bean.getCreateTime() * 1000L));
        userLayout.setOnClickListener(v -> goUserHome(usersInfoBean, v));
        // These are reset before the article and source checks. A recycled holder therefore drops
        // the previous message's quote and row target when this message stops early.
        commentContentView.setText("");
        itemView.setOnClickListener(null);
        MessageCenterTable.ArticleBean articeBean = bean.getArticeBean();
        // With no article, the card stays as it was before; the quoted line and the row click stay cleared.
        if (articeBean == null) {
            return;
        }
        //点击文章打开详情
        momentContentView.setVisibility(View.GONE);
        momentUserView.setText(articeBean.getTitle());
        momentCover.loadImageResized(articeBean.getImgUrl(), 80);
        momentLayout.setOnClickListener(v -> openArticle(articeBean, v));

        MessageCenterTable.CommentBean sourceCommentBean = bean.getSourceCommentBean();
        if (sourceCommentBean == null) {
            return;
        }
        // This quote uses a full-width colon, unlike the ASCII colon in the reply row.
        commentContentView.setText(sourceCommentBean.getUserName() + "：" + sourceCommentBean.getContent());
        // A row tap opens the article with the liked comment's id, not comment detail as in the
        // reply row.
        itemView.setOnClickListener(v -> openArticleComment(articeBean, sourceCommentBean, v));
    }

    @SensorsDataInstrumented
    private static void goUserHome(MessageCenterTable.UsersInfoBean usersInfoBean, View v) {
        PersonalHomeActivity.goActivity(v.getContext(), "" + usersInfoBean.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void openArticle(MessageCenterTable.ArticleBean articeBean, View v) {
        KnowledgeDetailActivity.startActivity(v.getContext(), articeBean.getArticleCode(), KnowledgeEnterMode.KNOWLEDGE_OPERATE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void openArticleComment(MessageCenterTable.ArticleBean articeBean, MessageCenterTable.CommentBean sourceCommentBean, View v) {
        KnowledgeDetailActivity.startActivity(v.getContext(), articeBean.getArticleCode(), sourceCommentBean.getCommentId(), KnowledgeEnterMode.KNOWLEDGE_OPERATE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
