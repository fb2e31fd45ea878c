/*
 * Binds a message-center row about a moment with no quoted comment: the sender's avatar, name and
 * relative time, plus a card for the moment parsed from a JSON string. The constructor fixes the
 * parts that are the same for each row of this type: a white content area, a hidden comment line
 * and the message_zan_moment text. bind sets the rest and points both the card tap and the row tap
 * at the same moment detail page.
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
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.moments.MomentsDetailActivity;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

import app.date.DateUtils2;
import app.date.StringUtil;
import wifimessage.WifiMessageCallback;

/**
 * 点赞评论列表
 */
public class MomentZanMessageHolder extends RecyclerView.ViewHolder {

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

    public MomentZanMessageHolder(@NonNull View itemView, WifiMessageCallback messageInterface) {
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
        // bind never touches the content background or comment line, so setting them once per
        // holder holds for every later bind.
        contentLayout.setBackgroundColor(Color.WHITE);
        commentView.setVisibility(View.GONE);

        // The message line is the same for each row of this type, so it is set here rather than in
        // bind.
        messageView.setText(itemView.getResources().getString(R.string.message_zan_moment));
    }

    /**
     * Stops at a missing user or moment. After a missing user the later views keep what an earlier
     * bind of this recycled row set; a missing moment hides the card and clears the card and row
     * click listeners.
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
        // createTime times 1000 gives the milliseconds formatTimeAgo takes; the long literal keeps
        // the product a long.
        timeView.setText(DateUtils2.formatTimeAgo(messageTable.getCreateTime() * 1000L));
        // Captures this bind's user, so a tap on the user area opens the profile shown now.
        userLayout.setOnClickListener(v -> {
            PersonalHomeActivity.goActivity(v.getContext(), "" + usersInfoBean.getId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        MomentBean momentBean = null;
        // The moment is parsed from JSON only when StringUtil.hasValue accepts the string;
        // otherwise momentBean stays null.
        if (StringUtil.hasValue(messageTable.getMoments())) {
            momentBean = JSON.parseObject(messageTable.getMoments(), MomentBean.class);
        }

        // With no moment the card is hidden and both listeners are cleared; the card's text views
        // keep earlier content, but it stays out of sight while hidden.
        if (momentBean == null) {
            momentLayout.setVisibility(View.GONE);
            momentLayout.setOnClickListener(null);
            itemView.setOnClickListener(null);
            return;
        }
        // Made visible again in case an earlier bind of this recycled holder hid it.
        momentLayout.setVisibility(View.VISIBLE);
        momentUserView.setText(momentBean.getUserName());
        // The cover falls back to the moment author's avatar when the moment has no image.
        if (StringUtil.hasValue(momentBean.getImgUrl())) {
            momentCoverView.loadImageResized(momentBean.getImgUrl(), 80);
        } else {
            momentCoverView.loadImageResized(momentBean.getAvatarUrl(), 80);
        }

        // An empty moment text is replaced by the fixed message_moment string.
        if (StringUtil.hasValue(momentBean.getContent())) {
            momentContentView.setText(momentBean.getContent());
        } else {
            momentContentView.setText(R.string.message_moment);
        }

        // momentBean is reassigned above, so lambdas capture this effectively final copy instead.
        MomentBean finalMomentBean = momentBean;
        momentLayout.setOnClickListener(v -> {
            MomentsDetailActivity.to(v.getContext(), finalMomentBean.getMomentCode());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The row and the card open the same moment without a comment id, so outside the user area
        // every tap leads to one page.
        itemView.setOnClickListener(v -> {
            MomentsDetailActivity.to(v.getContext(), finalMomentBean.getMomentCode());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        
    }
}
