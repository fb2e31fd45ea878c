/*
 * Binds a row for a new follower, showing the follower's avatar, name and message time. Tapping
 * the row opens that user's home page and then reports the click to Sensors Data. bind either
 * fills every view and sets the click, or, through clearRow, blanks them all and removes the
 * click.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;

import weightmessage.IWeightMessageView;

public class FollowMessageViewHolder extends RecyclerView.ViewHolder {

    private final ImageDraweeView avatar;
    private final TextView nameView;
    private final TextView timeView;
    private IWeightMessageView listener;

    public FollowMessageViewHolder(@NonNull View itemView, IWeightMessageView mCallback) {
        super(itemView);
        avatar = itemView.findViewById(R.id.iv_avatar);
        nameView = itemView.findViewById(R.id.tv_name);
        timeView = itemView.findViewById(R.id.tv_time);
    }

    public void bind(MessageCenterTable bean, int position) {
        // A null bean or null user info clears the row, including its click listener.
        if (bean == null) {
            clearRow();
            return;
        }
        MessageCenterTable.UsersInfoBean usersInfoBean = bean.getUsersInfoBean();
        if (usersInfoBean == null) {
            clearRow();
            return;
        }
        // Visibility is set back to VISIBLE here because an earlier clearRow on this recycled
        // holder may have hidden the avatar.
        avatar.setVisibility(View.VISIBLE);
        avatar.loadImageResized(usersInfoBean.getAvatarUrl(), 40);
        nameView.setText(usersInfoBean.getRealName());
        // createTime is in seconds. Multiplying by 1000L turns it into milliseconds as a long
        // before DateUtils formats it.
        timeView.setText(DateUtils.formatMessageTime(bean.getCreateTime() * 1000L));
        // The lambda captures this bind's usersInfoBean, so the tap always targets the user
        // currently shown.
        itemView.setOnClickListener(v -> goUserHome(usersInfoBean,v));
    }

    private void clearRow() {
        // INVISIBLE rather than GONE keeps the avatar's space, so a cleared row keeps its layout.
        avatar.setVisibility(View.INVISIBLE);
        nameView.setText(null);
        timeView.setText(null);
        itemView.setOnClickListener(null);
    }
    @SensorsDataInstrumented
    private static void goUserHome(MessageCenterTable.UsersInfoBean usersInfoBean, View v) {
        PersonalHomeActivity.goActivity(v.getContext(), "" + usersInfoBean.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
