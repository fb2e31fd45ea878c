/*
 * Fills one announcement row from a message-center record: the description, an optional image, a
 * "more" group, and a date-time label built from the record's creation time. The views are looked
 * up once in the constructor and reused on every bind of the recycled holder. A tap on the content
 * area runs three steps in order: it records an analytics click for the record's group, hands the
 * announcement type, URL and bean to the shared action dispatcher, then reports the view click to
 * auto-tracking.
 */
package app.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Date;

import analytics2.SensorsTracker;

import app.date.DateUtils2;
import app.date.StringUtil;

import app.util7.UrlJumpUtils;

public class AnnouncementViewHolder extends RecyclerView.ViewHolder {

    public TextView timeText;
    public TextView messageText;
    public ImageDraweeView image;
    public LinearLayout contentLayout;
    public Group moreGroup;

    public AnnouncementViewHolder(View itemView) {
        super(itemView);
        timeText = itemView.findViewById(R.id.tv_time);
        messageText = itemView.findViewById(R.id.tv_message);
        image = itemView.findViewById(R.id.iv_image);
        contentLayout = itemView.findViewById(R.id.ll_content);
        moreGroup = itemView.findViewById(R.id.group_more);
    }

    /**
     * Every branch below sets a visibility one way or the other, so a recycled holder does not
     * keep the image or "more" state of the row it showed before.
     */
    public void bind(MessageCenterTable messageCenterTable, int position) {
        MessageCenterTable.SystemAnnouncementMessageBean systemAnnouncementMessageBean = messageCenterTable.getSystemAnnouncementMessageBean();
        messageText.setText(systemAnnouncementMessageBean.getDesc());
        if (StringUtil.hasValue(systemAnnouncementMessageBean.getImgUrl())) {
            image.setVisibility(View.VISIBLE);
            image.loadImage(systemAnnouncementMessageBean.getImgUrl());
        } else {
            image.setVisibility(View.GONE);
        }

        // The "more" group is hidden only when the type is exactly "ymmsg" and the URL is null or
        // empty. Any other type, or any non-empty URL, shows it. For example, type "ymmsg" with
        // URL "" hides it, but type "ymmsg" with a URL shows it.
        if ("ymmsg".equals(messageCenterTable.getSystemAnnouncementMessageType()) && StringUtil.isNullOrEmpty(systemAnnouncementMessageBean.getUrl())) {
            moreGroup.setVisibility(View.GONE);
        } else {
            moreGroup.setVisibility(View.VISIBLE);
        }

        // The creation time is in seconds, and Date wants milliseconds. The long literal keeps the
        // product in long arithmetic, so 1,700,000,000 s becomes 1,700,000,000,000 ms without int
        // overflow.
        Date messageDate = new Date(messageCenterTable.getCreateTime() * 1000L);
        // The label is the same Date printed twice, first with the date pattern and then with the
        // short hour pattern, joined by one space.
        String timeLabel = DateUtils2.format2(messageDate, EnumDateFormatter.DATE_TIME_STR_1)
                + " "
                + DateUtils2.format2(messageDate, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR);
        timeText.setText(timeLabel);

        // The listener is replaced on each bind and captures this bind's record and bean, so a
        // recycled holder acts on the row it currently shows.
        contentLayout.setOnClickListener(v -> {
            openGroupChat(messageCenterTable);
            UrlJumpUtils.dispatchAction(contentLayout.getContext(), messageCenterTable.getSystemAnnouncementMessageType(), systemAnnouncementMessageBean.getUrl(), systemAnnouncementMessageBean);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Returns with no effect when the record, its group or its announcement bean is null.
     * Otherwise it turns the group id into a label and sends an analytics click with that label
     * and the description.
     */
    public final void openGroupChat(MessageCenterTable messageCenterTable) {
        if (messageCenterTable == null) {
            return;
        }
        MessageCenterTable.GroupBean groupBean = messageCenterTable.getGroupBean();
        MessageCenterTable.SystemAnnouncementMessageBean systemAnnouncementMessageBean = messageCenterTable.getSystemAnnouncementMessageBean();
        if (groupBean == null || systemAnnouncementMessageBean == null) {
            return;
        }

        // A group id that matches none of the listed values leaves the label empty, and the
        // hasValue check below then skips tracking.
        String groupName = "";
        if (groupBean.getGroupId() == 10001) {
            groupName = "好轻";
        } else if (groupBean.getGroupId() == 10002) {
            groupName = "好轻·商城";
        } else if (groupBean.getGroupId() == 10003) {
            groupName = "好轻·活动";
        } else if (groupBean.getGroupId() == 10004) {
            groupName = "好轻·意见反馈";
        } else if (groupBean.getGroupId() == 100005) {
            groupName = "系统通知";
        }

        if (StringUtil.hasValue(groupName)) {
            SensorsTracker.getInstance().trackAppMessageClick(groupName, systemAnnouncementMessageBean.getDesc());
        }
    }
}
