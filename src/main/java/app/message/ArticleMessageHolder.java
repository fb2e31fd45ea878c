/*
 * Binds one message-center row about a knowledge article: the sender's avatar, name and relative
 * time, the article card, and the reply plus the comment it answers when the message carries both.
 * The constructor looks up every view once and saves the two container backgrounds from the
 * layout. bind fills the views in stages and attaches click listeners that open the sender's home
 * page, the article, or a comment page. In the no-comment branch, bind puts those saved
 * backgrounds back after an earlier bind of the same recycled row replaced them with solid colors.
 */
package app.message;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.community.comment.CommentDetailActivity;
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode;
import com.fenvatia.haoqing.community.knowledge.detail.KnowledgeDetailActivity;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

import app.date.DateUtils2;
import wifimessage.WifiMessageCallback;

public class ArticleMessageHolder extends RecyclerView.ViewHolder {

    public final ImageDraweeView avatarView;
    public final TextView nameView;
    public final TextView timeView;
    public final TextView messageView;
    public final ImageView zanIcon;
    public final LinearLayout contentLayout;
    public final TextView commentView;
    public final ConstraintLayout userLayout;
    public final LinearLayout momentLayout;
    public final ImageDraweeView momentCoverView;
    public final TextView momentUserView;
    public final TextView momentContentView;
    private final Drawable contentBackground;
    private final Drawable momentBackground;

    public ArticleMessageHolder(@NonNull View itemView, WifiMessageCallback messageInterface) {
        super(itemView);
        userLayout = itemView.findViewById(R.id.ll_user);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        nameView = itemView.findViewById(R.id.tv_name);
        timeView = itemView.findViewById(R.id.tv_time);
        messageView = itemView.findViewById(R.id.tv_message_content);
        zanIcon = itemView.findViewById(R.id.iv_zan);
        contentLayout = itemView.findViewById(R.id.ll_content);
        commentView = itemView.findViewById(R.id.tv_comment_content);
        momentLayout = itemView.findViewById(R.id.ll_moment);
        momentCoverView = itemView.findViewById(R.id.iv_moment_cover);
        momentUserView = itemView.findViewById(R.id.tv_moment_user);
        momentContentView = itemView.findViewById(R.id.tv_moment_content);
        // These layout drawables are the only way back from the solid colors set in the full bind
        // path; the reset branch restores them.
        contentBackground = contentLayout.getBackground();
        momentBackground = momentLayout.getBackground();

        // Hidden once per holder, not per bind, since bind never shows it again for this row type.
        zanIcon.setVisibility(View.GONE);
    }

    /**
     * Binds in stages. A missing user or article ends binding early, and the later
     * views keep what an earlier bind of this recycled row set. A missing comment pair clears the reply views.
     */
    public void bind(MessageCenterTable messageTable, int position) {
        if (messageTable == null) {
            return;
        }
        MessageCenterTable.UsersInfoBean usersInfoBean = messageTable.getUsersInfoBean();
        if (usersInfoBean == null) {
            return;
        }
        avatarView.loadImageResized(usersInfoBean.getAvatarUrl(), 40);
        nameView.setText(usersInfoBean.getRealName());
        // createTime is multiplied by 1000 to give formatTimeAgo milliseconds, e.g. 1,700,000,000
        // becomes 1,700,000,000,000; the L suffix makes the product a long.
        timeView.setText(DateUtils2.formatTimeAgo(messageTable.getCreateTime() * 1000L));
        // The lambda captures this bind's usersInfoBean, so a tap opens the profile of the user
        // shown now; the id becomes a string by concatenation with an empty string.
        userLayout.setOnClickListener(v -> {
            PersonalHomeActivity.goActivity(v.getContext(), "" + usersInfoBean.getId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        MessageCenterTable.ArticleBean articeBean = messageTable.getArticeBean();
        if (articeBean == null) {
            return;
        }
        // The article card shows only title and cover; its content line is hidden for every row of
        // this type.
        momentContentView.setVisibility(View.GONE);
        momentUserView.setText(articeBean.getTitle());

        momentCoverView.loadImageResized(articeBean.getImgUrl(), 80);

        // Tapping the card opens the article detail in KNOWLEDGE_OPERATE mode.
        momentLayout.setOnClickListener(v -> {
            KnowledgeDetailActivity.startActivity(v.getContext(), articeBean.getArticleCode(), KnowledgeEnterMode.KNOWLEDGE_OPERATE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        MessageCenterTable.CommentBean sourceCommentBean = messageTable.getSourceCommentBean();
        MessageCenterTable.CommentBean commentBean = messageTable.getCommentBean();
        // The reply text needs commentBean and the quoted line needs sourceCommentBean. If either
        // is null, each text, visibility, background and listener that the full path sets is
        // reset, so a recycled row neither shows nor acts on a previous message's comments.
        if (commentBean == null || sourceCommentBean == null) {
            messageView.setText("");
            commentView.setText("");
            commentView.setVisibility(View.GONE);
            contentLayout.setBackground(contentBackground);
            momentLayout.setBackground(momentBackground);
            itemView.setOnClickListener(null);
            contentLayout.setOnClickListener(null);
            return;
        }
        // A solid tint on the content area and white on the article card replace the saved
        // backgrounds until a later bind takes the reset branch.
        contentLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.new_bg_color_50));
        commentView.setVisibility(View.VISIBLE);
        // The localized prefix is followed directly by the reply content, with no separator added
        // here.
        messageView.setText(itemView.getResources().getString(R.string.message_reply_comment) + commentBean.getContent());
        // Quoted comment reads as author name, a colon, then its text.
        commentView.setText(sourceCommentBean.getUserName() + ":" + sourceCommentBean.getContent());
        momentLayout.setBackgroundColor(itemView.getContext().getResources().getColor(com.meishu.sdk.R.color.white));
        // A tap elsewhere on the row opens comment detail with the quoted comment's id first and
        // the reply's id second.
        itemView.setOnClickListener(v -> {
            CommentDetailActivity.startActivity(v.getContext(), sourceCommentBean.getCommentId(), commentBean.getCommentId(), "", articeBean.getArticleCode(), 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A tap on the content area branches on the quoted comment's level. Level 1 opens the
        // article detail with that comment's id. Any other level opens comment detail under its
        // top comment, e.g. level 2 passes getTopCommentId() first and the quoted comment's own id
        // second.
        contentLayout.setOnClickListener(v -> {
            if (sourceCommentBean.getLevel() == 1) {
                KnowledgeDetailActivity.startActivity(v.getContext(), articeBean.getArticleCode(), sourceCommentBean.getCommentId(), KnowledgeEnterMode.KNOWLEDGE_OPERATE);
            } else {
                CommentDetailActivity.startActivity(v.getContext(), sourceCommentBean.getTopCommentId(), sourceCommentBean.getCommentId(), "", articeBean.getArticleCode(), 0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
} );
        
    }
}
