/*
 * Binds a message-center entry about a comment on a moment. It fills the sender's avatar, name and
 * time. It parses the moment, stored as a JSON string, into a MomentBean for the embedded moment
 * card, and then lays out the comment content. Whether a source comment exists chooses between two
 * modes: a reply to another comment, which quotes the source, or a direct comment on the moment.
 * Clicks on the user row, the moment card, the whole row and the content area each open a screen,
 * and every click is also reported to SensorsDataAutoTrackHelper.
 */
package app.message;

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
import com.fenvatia.haoqing.community.comment.CommentDetailActivity;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.moments.MomentsDetailActivity;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

import wifimessage.WifiMessageCallback;
import app.logging.FileLogger;
import app.date.StringUtil;
import app.date.DateUtils2;

/**
 * 动态消息
 */
public class MomentMessageViewHolder extends RecyclerView.ViewHolder {

    public final ImageDraweeView avatarView;
    public final TextView nameView;
    public final TextView timeView;
    public final TextView contentView;
    public final ConstraintLayout userLayout;
    public final ImageView likeIcon;
    public final LinearLayout contentLayout;
    public final TextView commentView;
    public final LinearLayout momentLayout;
    public final ImageDraweeView coverView;
    public final TextView momentUserView;
    public final TextView momentContentView;
    public WifiMessageCallback listener;

    public MomentMessageViewHolder(@NonNull View itemView, WifiMessageCallback weightMessageClickListener) {
        super(itemView);
        userLayout = itemView.findViewById(R.id.ll_user);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        nameView = itemView.findViewById(R.id.tv_name);
        timeView = itemView.findViewById(R.id.tv_time);
        contentView = itemView.findViewById(R.id.tv_message_content);
        likeIcon = itemView.findViewById(R.id.iv_zan);
        contentLayout = itemView.findViewById(R.id.ll_content);
        commentView = itemView.findViewById(R.id.tv_comment_content);

        momentLayout = itemView.findViewById(R.id.ll_moment);
        coverView = itemView.findViewById(R.id.iv_moment_cover);
        momentUserView = itemView.findViewById(R.id.tv_moment_user);
        momentContentView = itemView.findViewById(R.id.tv_moment_content);
        // The like icon is hidden once here, and bind never shows it again.
        likeIcon.setVisibility(View.GONE);
    }

    /**
     * Each missing piece stops binding at that step: without the item or user info nothing is set,
     * without a parsed moment only the user row is filled, and without a comment the content area
     * is left untouched.
     */
    public void bind(MessageCenterTable item, int position) {
        if (item == null) {
            return;
        }
        MessageCenterTable.UsersInfoBean users = item.getUsersInfoBean();
        if (users == null) {
            return;
        }

        avatarView.loadImageResized(users.getAvatarUrl(), 40);
        nameView.setText(users.getRealName());
        timeView.setText(DateUtils2.formatTimeAgo(item.getCreateTime() * 1000L));

        userLayout.setOnClickListener(view -> {
            PersonalHomeActivity.goActivity(view.getContext(), users.getId() + "");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        MomentBean bean = null;
        // Parsing is skipped when StringUtil.hasValue rejects the moments string; fastjson's
        // parseObject maps the JSON fields onto a MomentBean.
        if (StringUtil.hasValue(item.getMoments())) {
            bean = JSON.parseObject(item.getMoments(), MomentBean.class);
        }
        if (bean == null) {
            return;
        }
        momentUserView.setText(bean.getUserName());
        // The cover falls back to the moment author's avatar when the moment has no image URL.
        if (StringUtil.hasValue(bean.getImgUrl())) {
            coverView.loadImageResized(bean.getImgUrl(), 80);
        } else {
            coverView.loadImageResized(bean.getAvatarUrl(), 80);
        }
        if (StringUtil.hasValue(bean.getContent())) {
            momentContentView.setText(bean.getContent());
        } else {
            momentContentView.setText(R.string.message_moment);
        }

        // The lambdas below need an effectively final variable, and bean is reassigned above, so
        // it is copied here.
        final MomentBean finalBean = bean;
        momentLayout.setOnClickListener(view -> {
            MomentsDetailActivity.to(view.getContext(), finalBean.getMomentCode());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        final MessageCenterTable.CommentBean sourceBean = item.getSourceCommentBean();
        final MessageCenterTable.CommentBean commentBean = item.getCommentBean();
        if (commentBean == null) {
            return;
        }
        // Both branches set the same backgrounds, the comment visibility and both click listeners,
        // so a recycled row never keeps the other mode's state.
        if (sourceBean != null) {
            // 回复了一条评论
            FileLogger.debug("alex message "," 对评论的回复 ");
            contentLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.new_bg_color_50));
            commentView.setVisibility(View.VISIBLE);
            // The reply prefix string is joined directly in front of the reply text.
            contentView.setText(itemView.getResources().getString(R.string.message_reply_comment)+  commentBean.getContent());
            commentView.setText(sourceBean.getUserName() + ":" + sourceBean.getContent());
            momentLayout.setBackgroundColor(itemView.getContext().getResources().getColor(com.meishu.sdk.R.color.white));
            itemView.setOnClickListener(view -> {
                // 跳转详情，携带回复的评论信息
                FileLogger.debug("alex message "," 对评论的回复 点击 ");
                // Passes the source comment id, this reply's id, the moment author's id as a
                // string, the moment code and a fixed 1.
                CommentDetailActivity.startActivity(view.getContext(),sourceBean.getCommentId(),commentBean.getCommentId(),finalBean.getUserId()+"",finalBean.getMomentCode(),1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            contentLayout.setOnClickListener(view -> {
                // A level-1 source comment opens the moment page at that comment; any other level
                // opens the comment detail under its top-level comment id.
                if (sourceBean.getLevel() ==1){
                    // 对动态的评论，传评论id
                    MomentsDetailActivity.to(view.getContext(),finalBean.getMomentCode(), sourceBean.getCommentId());
                }else{
                    CommentDetailActivity.startActivity(view.getContext(),sourceBean.getTopCommentId(),sourceBean.getCommentId(),finalBean.getUserId()+"",finalBean.getMomentCode(),1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            contentLayout.setBackgroundColor(Color.WHITE);
            commentView.setVisibility(View.GONE);
            momentLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.new_bg_color));
            // 如果是动态，则 携带评论id
            FileLogger.debug("alex message "," 对动态的回复 ");
            contentView.setText(commentBean.getContent());
            itemView.setOnClickListener(view -> {
                FileLogger.debug("alex message "," 对动态的回复 点击 ");
                MomentsDetailActivity.to(view.getContext(),finalBean.getMomentCode(), commentBean.getCommentId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Clears a listener that an earlier reply-mode bind may have set on this recycled row.
            contentLayout.setOnClickListener(null);

        }
    }
}
