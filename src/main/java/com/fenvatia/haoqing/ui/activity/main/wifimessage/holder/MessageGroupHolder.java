/*
 * Binds one message group row in the system message list: icon, an optional tag badge, unread
 * count, name, last content and last time. Tapping the row does three things in order. It posts a
 * GroupMessageItemClickEvent with the item and its unread count on the default EventBus, tells the
 * adapter to mark this position read, and opens GroupMessageListActivity for the group. It then
 * reports the click to Sensors Data.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import events.AppEventTypes;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.GroupMessageListActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.SystemMessageFragment;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.GroupMessageBean;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.DensityUtils;

import org.greenrobot.eventbus.EventBus;

public class MessageGroupHolder extends RecyclerView.ViewHolder {

    private final TextView unreadView;
    private final ImageDraweeView iconView;
    private final ImageView tagIcon;
    private final TextView groupNameView;
    private final TextView groupContentView;
    private final TextView lastTimeView;
    private int iconSize = 0;

    public MessageGroupHolder(View view) {
        super(view);
        // The icon size is converted from 38dp to pixels once per holder, and every bind reuses
        // it.
        iconSize = DensityUtils.dpToPx(view.getContext(), 38.0F);
        iconView = view.findViewById(R.id.iv_head);
        tagIcon = view.findViewById(R.id.iv_tag);
        unreadView = view.findViewById(R.id.tv_unread);
        groupNameView = view.findViewById(R.id.tv_group_name);
        groupContentView = view.findViewById(R.id.tv_group_content);
        lastTimeView = view.findViewById(R.id.tv_last_time);
    }

    public void bind(SystemMessageFragment.SystemMessageAdapter adapter, GroupMessageBean item, int position) {
        MessageCenterTable.GroupBean groupBean = item.getGroupBean();
        iconView.loadImageResized(groupBean.getImgUrl(), iconSize);
        // Badge visibility and badge image are set separately. Ids 10002 to 10004 show the badge,
        // and any other id makes it INVISIBLE, keeping its space. For example, id 10001 hides the
        // badge and leaves whatever image a previous bind set.
        if (groupBean.getGroupId() >= 10002 && groupBean.getGroupId() <= 10004){
            tagIcon.setVisibility(View.VISIBLE);
        }else {
            tagIcon.setVisibility(View.INVISIBLE);
        }
        if (groupBean.getGroupId() == 10002){
            tagIcon.setImageResource(R.drawable.message_mall);
        }else if (groupBean.getGroupId() == 10003){
            tagIcon.setImageResource(R.drawable.message_activity);
        }else if (groupBean.getGroupId() == 10004){
            tagIcon.setImageResource(R.drawable.message_feedback);
        }
        // A count of zero or less hides the badge. A count of 3, for example, shows "3".
        if (item.getUnReadNum() > 0) {
            unreadView.setVisibility(View.VISIBLE);
            unreadView.setText(String.valueOf(item.getUnReadNum()));
        } else {
            unreadView.setVisibility(View.GONE);
        }
        groupNameView.setText(groupBean.getName());
        groupContentView.setText(item.getLastContent());
        // The creation time is in seconds and is multiplied by 1000L to get milliseconds before
        // formatting.
        lastTimeView.setText(DateUtils.formatMessageTime(item.getCreatTime() * 1000L));
        // position is captured when bind runs. If items move without a rebind, the tap marks the
        // index that was bound, not the current one.
        itemView.setOnClickListener(v -> openGroup(item, adapter, position,v));
    }

    @SensorsDataInstrumented
    private static void openGroup(GroupMessageBean item, SystemMessageFragment.SystemMessageAdapter adapter, int position,View v) {
        // The unread count for the event is read before markItemRead is called.
        EventBus.getDefault().post(new AppEventTypes.GroupMessageItemClickEvent(item, item.getUnReadNum()));
        adapter.markItemRead(position);
        GroupMessageListActivity.to(v.getContext(), item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
