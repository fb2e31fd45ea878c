/*
 * Binds a message-center row that pairs a user with a moment card and a quoted comment: avatar,
 * name and relative time, then the moment parsed from a JSON string, then the source comment's
 * author and text. The constructor sets the fixed message_zan_comment line once. bind fills the
 * rest in stages and wires taps to the user's home page, to the moment, and to the moment opened
 * at the quoted comment.
 */
package app.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.moments.MomentsDetailActivity;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

import app.date.StringUtil;
import app.date.DateUtils2;
import wifimessage.WifiMessageCallback;

/**
 * 点赞评论列表
 */
public class MessageZanCommentHolder extends RecyclerView.ViewHolder {

    public final ImageDraweeView avatarView;
    public final TextView nameView;
    public WifiMessageCallback listener;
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

    public MessageZanCommentHolder(@NonNull View itemView, WifiMessageCallback messageInterface) {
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

        // This line is the same for every row of this type, so it is set per holder rather than on
        // each bind.
        messageView.setText(itemView.getResources().getString(R.string.message_zan_comment));
    }

    /**
     * Binds in stages. A missing user, moment or source comment stops early. After a missing user
     * the later views keep whatever an earlier bind of this recycled row set; a missing moment or
     * source comment clears the views it would have set.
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
        // createTime times 1000 gives formatTimeAgo milliseconds; the long literal keeps the
        // product a long.
        timeView.setText(DateUtils2.formatTimeAgo(messageTable.getCreateTime() * 1000L));
        userLayout.setOnClickListener(v -> {
            PersonalHomeActivity.goActivity(v.getContext(), "" + usersInfoBean.getId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        MomentBean momentBean = null;
        // moments is a JSON string, parsed into a MomentBean only when StringUtil.hasValue accepts
        // it; otherwise momentBean stays null and the no-moment branch runs.
        if (StringUtil.hasValue(messageTable.getMoments())) {
            momentBean = JSON.parseObject(messageTable.getMoments(), MomentBean.class);
        }

        // Without a moment the card is hidden, and its listener, the comment text and the row
        // listener are cleared so a recycled row keeps no earlier moment's clicks; the source
        // comment is not read at all.
        if (momentBean == null) {
            momentLayout.setVisibility(View.GONE);
            momentLayout.setOnClickListener(null);
            commentView.setText("");
            itemView.setOnClickListener(null);
            return;
        }
        // Shown again because an earlier bind of this recycled holder may have hidden it.
        momentLayout.setVisibility(View.VISIBLE);
        momentUserView.setText(momentBean.getUserName());
        // The cover falls back to the moment author's avatar when the moment has no image.
        if (StringUtil.hasValue(momentBean.getImgUrl())) {
            momentCoverView.loadImageResized(momentBean.getImgUrl(), 80);
        } else {
            momentCoverView.loadImageResized(momentBean.getAvatarUrl(), 80);
        }

        // When the moment has no text, the fixed message_moment string is shown instead.
        if (StringUtil.hasValue(momentBean.getContent())) {
            momentContentView.setText(momentBean.getContent());
        } else {
            momentContentView.setText(R.string.message_moment);
        }

        // momentBean is assigned twice above, so it is not effectively final; lambdas can only
        // capture an effectively final copy like this one.
        MomentBean finalMomentBean = momentBean;
        momentLayout.setOnClickListener(v -> {
            MomentsDetailActivity.to(v.getContext(), finalMomentBean.getMomentCode());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        MessageCenterTable.CommentBean sourceCommentBean = messageTable.getSourceCommentBean();
        // Without the source comment the moment card stays, but the comment line and the row tap
        // are cleared.
        if (sourceCommentBean == null) {
            commentView.setText("");
            itemView.setOnClickListener(null);
            return;
        }
        // Name and content are joined with no separator, unlike the colon used in
        // ArticleMessageHolder.
        commentView.setText(sourceCommentBean.getUserName() + sourceCommentBean.getContent());

        // The row tap passes the comment id along with the moment code, while a tap on the card
        // opens the moment without it.
        itemView.setOnClickListener(v -> {
            MomentsDetailActivity.to(v.getContext(), finalMomentBean.getMomentCode(), sourceCommentBean.getCommentId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        
    }
}
