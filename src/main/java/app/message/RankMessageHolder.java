/*
 * Binds a ranking-message row that sets the current user beside the sender: the sender's name,
 * avatar and relative time, the current user's name and avatar, and the rank text. The current
 * user's avatar changes size depending on whether a URL is present. A row tap follows the
 * message's scheme link.
 */
package app.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.RankMessageBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

import app.date.DateUtils2;
import app.util7.DisplayUtils;
import app.util7.SchemeRouter;
import app.util7.UserInfoUtil;

public class RankMessageHolder extends RecyclerView.ViewHolder {

    public final ImageDraweeView avatarView;
    public final TextView nameView;
    public final TextView timeView;
    public final TextView memoView;
    public final ImageDraweeView othersAvatarView;
    public final TextView othersNameView;

    public RankMessageHolder(@NonNull View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        othersAvatarView = itemView.findViewById(R.id.iv_others_avatar);
        nameView = itemView.findViewById(R.id.tv_name);
        othersNameView = itemView.findViewById(R.id.tv_others_name);
        timeView = itemView.findViewById(R.id.tv_time);
        memoView = itemView.findViewById(R.id.tv_memo);
    }

    public void bind(MessageCenterTable messageTable, int position) {
        if (itemView == null || messageTable == null) {
            return;
        }
        MessageCenterTable.UsersInfoBean usersInfoBean = messageTable.getUsersInfoBean();
        if (usersInfoBean == null) {
            return;
        }

        othersNameView.setText(usersInfoBean.getRealName());
        // The resize target is 36 dp converted to pixels for the screen density.
        othersAvatarView.loadImageResized(usersInfoBean.getAvatarUrl(), DisplayUtils.dpToPx(36));
        timeView.setText(DateUtils2.formatTimeAgo(messageTable.getCreateTime() * 1000L));
        timeView.setText(DateUtils2.formatTimeAgo(messageTable.getCreateTime() * 1000L));
        // The left-hand name and avatar come from the current user held by UserInfoUtil, not from
        // the message.
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        nameView.setText(user.getRealName());
        ConstraintLayout.LayoutParams avatarParams = (ConstraintLayout.LayoutParams)avatarView.getLayoutParams();
        // With a URL the avatar becomes a 68 dp square with no left margin; without one it shrinks
        // to 32 dp with a 16 dp margin and shows a placeholder. Both branches set all three
        // values, so a recycled row never keeps the other branch's size.
        if (user.getAvatarUrl() != null) {
            if (avatarParams != null) {
                avatarParams.width = DisplayUtils.dpToPx(68);
                avatarParams.height = DisplayUtils.dpToPx(68);
                avatarParams.leftMargin = 0;
                avatarView.setLayoutParams(avatarParams);
            }
            avatarView.loadImageResized(user.getAvatarUrl(), DisplayUtils.dpToPx(68));
        } else {
            if (avatarParams != null) {
                avatarParams.width = DisplayUtils.dpToPx(32);
                avatarParams.height = DisplayUtils.dpToPx(32);
                avatarParams.leftMargin = DisplayUtils.dpToPx(16);
                avatarView.setLayoutParams(avatarParams);
            }

            // Sex 1 selects setting_male_bg; any other value selects setting_female_bg.
            if (user.getSex() == 1) {
                avatarView.setImageResourceId(R.drawable.setting_male_bg);
            } else {
                avatarView.setImageResourceId(R.drawable.setting_female_bg);
            }
        }

        RankMessageBean rankBean = messageTable.getRankBean();
        // With no rank bean the memo is left as is, so a recycled row can keep an earlier
        // message's text.
        if (rankBean != null) {
            memoView.setText(rankBean.getShowText());
        }

        // The schema is read from the captured messageTable at tap time; with none, the tap is
        // only tracked.
        itemView.setOnClickListener(v -> {
            if (messageTable.getSchema()  != null) {
                SchemeRouter.handleSchemeUrl(messageTable.getSchema());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
