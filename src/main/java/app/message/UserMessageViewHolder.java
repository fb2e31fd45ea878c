/*
 * Shows one user message row with avatar, name and relative time, and opens that user's personal
 * home page on tap.
 */
package app.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

import app.date.DateUtils2;

import wifimessage.WifiMessageCallback;

public class UserMessageViewHolder extends RecyclerView.ViewHolder {

    public WifiMessageCallback listener;
    public final ImageDraweeView avatar;
    public final TextView name;
    public final TextView time;

    public UserMessageViewHolder(@NonNull View itemView, WifiMessageCallback listener) {
        super(itemView);
        avatar = itemView.findViewById(R.id.iv_avatar);
        name = itemView.findViewById(R.id.tv_name);
        time = itemView.findViewById(R.id.tv_time);
    }

    /**
     * A null item or null user info returns early, so the views and the row click keep whatever
     * the previous bind set.
     */
    public void bind(MessageCenterTable item, int position) {
        if (item == null) {
            return;
        }
        MessageCenterTable.UsersInfoBean usersInfoBean = item.getUsersInfoBean();
        if (usersInfoBean == null) {
            return;
        }
        // The avatar is loaded resized with the size argument 40.
        avatar.loadImageResized(usersInfoBean.getAvatarUrl(), 40);
        name.setText(usersInfoBean.getRealName());
        // The creation time is in seconds and is turned into milliseconds for the relative-time
        // formatter.
        time.setText(DateUtils2.formatTimeAgo(item.getCreateTime() * 1000L));

        itemView.setOnClickListener(v -> {
            // The numeric user id is joined with "" to pass it as a String.
            PersonalHomeActivity.goActivity(v.getContext(), usersInfoBean.getId() + "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
