/*
 * Binds a system announcement row: description text, an optional image, a "more" indicator group,
 * and a date followed by a short time. Tapping the content area first records a Sensors
 * message-click event for known groups. It then passes the message type, url and bean to
 * MessageRouter, and finally reports the view click. bind reads the announcement bean from the
 * table directly.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.MessageRouter;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.StringUtils;

import java.util.Date;

public class MessageActivitsHolder extends RecyclerView.ViewHolder {

    TextView timeView;
    TextView messageView;
    ImageDraweeView imageView;
    LinearLayout contentLayout;
    Group moreGroup;
    public MessageActivitsHolder(View view) {
        super(view);
        timeView = view.findViewById(R.id.tv_time);
        messageView = view.findViewById(R.id.tv_message);
        imageView = view.findViewById(R.id.iv_image);
        contentLayout = view.findViewById(R.id.ll_content);
        moreGroup = view.findViewById(R.id.group_more);
    }

    public void bind(MessageCenterTable table, int position) {
        MessageCenterTable.SystemAnnouncementMessageBean messageBean = table.getSystemAnnouncementMessageBean();
        messageView.setText(messageBean.getDesc());
        // The image is shown and loaded only for a non-empty url. Otherwise it is GONE, so a
        // recycled row does not keep an old image or its space.
        if (StringUtils.isNotEmpty(messageBean.getImgUrl())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.load(messageBean.getImgUrl());
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The more group is hidden only when the type is exactly "ymmsg" and the message has no
        // url. Any other type, or a url that is present, shows it. For example, type "ymmsg" with
        // an empty url is hidden, while the same type with a url is shown.
        boolean isNormalMessage = "ymmsg".equals(table.getSystemAnnouncementMessageType()) && StringUtils.isEmpty(messageBean.getUrl());
        moreGroup.setVisibility(isNormalMessage ? View.GONE : View.VISIBLE);
        // createTime is in seconds. The Date is built from milliseconds and formatted twice, and
        // the date and short time are joined with a space.
        Date date = new Date(table.getCreateTime() * 1000L);
        String time = DateUtils.format(date, EnumDateFormatter.DATE_TIME_STR_1) + " "
                + DateUtils.format(date, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR);
        timeView.setText(time);
        // The listener captures this bind's table and bean, so rebinding a recycled holder
        // replaces the target.
        contentLayout.setOnClickListener(v -> onContentClick(table, messageBean, v));
    }

    @SensorsDataInstrumented
    private void onContentClick(MessageCenterTable table, MessageCenterTable.SystemAnnouncementMessageBean messageBean, View v) {
        trackGroupClick(table);
        // Routing is decided by MessageRouter from the announcement type and url. This holder does
        // not branch on them itself.
        MessageRouter.open(contentLayout.getContext(), table.getSystemAnnouncementMessageType(), messageBean.getUrl(),messageBean);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    private void trackGroupClick(MessageCenterTable messageTable) {
        if (messageTable == null) {
            return;
        }
        MessageCenterTable.GroupBean itemBeanGroupBean = messageTable.getGroupBean();
        MessageCenterTable.SystemAnnouncementMessageBean messageBean = messageTable.getSystemAnnouncementMessageBean();
        if (itemBeanGroupBean == null || messageBean == null){
            return;
        }
        // Five fixed group ids map to display names. Any other id leaves groupName empty, and the
        // check below then sends no tracking event.
        String groupName = "";
        if (itemBeanGroupBean.getGroupId() == 10001){
            groupName = "好轻";
        }else if(itemBeanGroupBean.getGroupId() == 10002){
            groupName = "好轻·商城";
        }else if (itemBeanGroupBean.getGroupId() == 10003){
            groupName = "好轻·活动";
        }else if (itemBeanGroupBean.getGroupId() == 10004){
            groupName = "好轻·意见反馈";
        }else if (itemBeanGroupBean.getGroupId() == 100005){
            groupName = "系统通知";
        }
        if (StringUtils.isNotEmpty(groupName)) {
            SensorsTracker.getInstance().trackMessageClick(groupName, messageBean.getDesc());
        }
    }
}
