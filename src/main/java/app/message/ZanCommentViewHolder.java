/*
 * Shows a row for a like or comment on an article: the acting user and the time, the article's
 * title and cover, and the quoted source comment. The constructor sets the like icon and a fixed
 * message text once, since bind never changes them. bind sets three click targets. The user area
 * opens the user's home page, the article area opens the article detail, and the whole row opens
 * the article detail at the source comment.
 */
package app.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode;
import com.fenvatia.haoqing.community.knowledge.detail.KnowledgeDetailActivity;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

import app.date.DateUtils2;

import wifimessage.WifiMessageCallback;

public class ZanCommentViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout userLayout;
    public final ImageDraweeView avatar;
    public final TextView name;
    public final TextView time;
    public final TextView content;
    public final ImageView zanIcon;
    public final LinearLayout contentLayout;
    public final TextView commentText;
    public final LinearLayout momentLayout;
    public final ImageDraweeView momentCover;
    public final TextView momentUser;
    public final TextView momentContent;

    public ZanCommentViewHolder(@NonNull View itemView, WifiMessageCallback listener) {
        super(itemView);

        userLayout = itemView.findViewById(R.id.ll_user);
        avatar = itemView.findViewById(R.id.iv_avatar);
        name = itemView.findViewById(R.id.tv_name);
        time = itemView.findViewById(R.id.tv_time);
        content = itemView.findViewById(R.id.tv_message_content);
        zanIcon = itemView.findViewById(R.id.iv_zan);
        contentLayout = itemView.findViewById(R.id.ll_content);
        commentText = itemView.findViewById(R.id.tv_comment_content);
        momentLayout = itemView.findViewById(R.id.ll_moment);
        momentCover = itemView.findViewById(R.id.iv_moment_cover);
        momentUser = itemView.findViewById(R.id.tv_moment_user);
        momentContent = itemView.findViewById(R.id.tv_moment_content);

        // These are set once per holder and never touched by bind, so every row bound to this
        // holder shows them.
        zanIcon.setVisibility(View.VISIBLE);
        content.setText(itemView.getResources().getString(R.string.message_zan_comment));

    }

    /**
     * Binding stops at the first missing part. With no user, nothing is rebound. With no article,
     * the later views and listeners keep whatever an earlier bind left on this recycled holder.
     * With no source comment, the comment text and the row click are cleared.
     */
    public void bind(MessageCenterTable item, int position) {
        if (item == null) {
            return;
        }
        MessageCenterTable.UsersInfoBean usersInfoBean = item.getUsersInfoBean();
        if (usersInfoBean == null) {
            return;
        }
        avatar.loadImageResized(usersInfoBean.getAvatarUrl(), 40);
        name.setText(usersInfoBean.getRealName());
        // The creation time is in seconds and is multiplied by 1000L into milliseconds.
        time.setText(DateUtils2.formatTimeAgo(item.getCreateTime() * 1000L));

        userLayout.setOnClickListener(v -> {
            // The numeric user id is joined with "" to pass it as a String.
            PersonalHomeActivity.goActivity(v.getContext(), usersInfoBean.getId() + "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        MessageCenterTable.ArticleBean articeBean = item.getArticeBean();
        if (articeBean == null) {
            return;
        }
        // The moment content view is hidden on every bind that has an article. The article title
        // goes into the moment user view, and the cover is loaded resized with the size argument
        // 80.
        momentContent.setVisibility(View.GONE);
        momentUser.setText(articeBean.getTitle());
        momentCover.loadImageResized(articeBean.getImgUrl(), 80);

        momentLayout.setOnClickListener(v -> {
            // Opens the article by its code only. A tap here is taken by this clickable child, so
            // the row's own listener does not also fire.
            KnowledgeDetailActivity.startActivity(v.getContext(), articeBean.getArticleCode(), KnowledgeEnterMode.KNOWLEDGE_OPERATE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        MessageCenterTable.CommentBean sourceCommentBean = item.getSourceCommentBean();
        if (sourceCommentBean == null) {
            commentText.setText("");
            itemView.setOnClickListener(null);
            return;
        }

        // Joins the commenter's name and the comment with a full-width colon. For example, "name"
        // and "text" become "name：text".
        commentText.setText(sourceCommentBean.getUserName() + "：" + sourceCommentBean.getContent());

        itemView.setOnClickListener(v -> {
            // Unlike the article-area tap, the row tap also passes the source comment id along
            // with the article code.
            KnowledgeDetailActivity.startActivity(v.getContext(), articeBean.getArticleCode(), sourceCommentBean.getCommentId(), KnowledgeEnterMode.KNOWLEDGE_OPERATE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
