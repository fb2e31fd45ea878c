/*
 * Binds one message-center group row: the constructor looks up the views once, and bind fills them
 * from a GroupMessageBean and its GroupBean. The group id picks a tag icon and the click target. A
 * positive unread count shows a badge. A click posts a GroupMessageItemClickEvent on the default
 * EventBus, asks the adapter to mark the row read, then opens the next screen.
 */
package app.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.GroupMessageListActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.WeightMessageFragment;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.GroupMessageBean;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

import org.greenrobot.eventbus.EventBus;

import app.community2.CommunityRouter;

import app.date.DensityUtils;
import app.date.DateUtils2;

import events.AppEventTypes;

/**
 * 分组消息
 */
public class GroupMessageViewHolder extends RecyclerView.ViewHolder {


    public final ImageDraweeView avatarView;
    public final TextView nameView;
    public final TextView contentView;
    public final TextView timeView;
    public final TextView unreadView;
    public final ImageView tagView;

    public int avatarSize = 0;

    public GroupMessageViewHolder(View itemView) {
        super(itemView);
        // Computed once per holder, so every bind reuses the same pixel size for the avatar
        // request.
        avatarSize = DensityUtils.dpToPx(itemView.getContext(), 38f);
        avatarView = itemView.findViewById(R.id.iv_head);
        tagView = itemView.findViewById(R.id.iv_tag);
        unreadView = itemView.findViewById(R.id.tv_unread);
        nameView = itemView.findViewById(R.id.tv_group_name);
        contentView = itemView.findViewById(R.id.tv_group_content);
        timeView = itemView.findViewById(R.id.tv_last_time);
    }

    public void bind(WeightMessageFragment.SystemMessageAdapter adapter, GroupMessageBean item, int position) {
        MessageCenterTable.GroupBean bean = item.getGroupBean();

        avatarView.loadImageResized(bean.getImgUrl(), avatarSize);

        // Only these four group ids show a tag; any other id hides it with INVISIBLE, which unlike
        // GONE keeps the icon's space in the layout.
        if (bean.getGroupId() == 10002 || bean.getGroupId() == 10003
                || bean.getGroupId() == 10004|| bean.getGroupId() == 100007) {
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.INVISIBLE);
        }
        // Sets the icon for the four tagged ids; for any other id the image is left as it was but
        // stays hidden by the branch above.
        if (bean.getGroupId() == 10002) {
            tagView.setImageResource(R.drawable.message_mall);
        } else if (bean.getGroupId() == 10003) {
            tagView.setImageResource(R.drawable.message_activity);
        } else if (bean.getGroupId() == 10004) {
            tagView.setImageResource(R.drawable.message_feedback);
        }else if (bean.getGroupId() == 100007){
            tagView.setImageResource(R.drawable.message_buddy_space);
        }
        // A count of zero or below removes the badge with GONE; a count of 5 shows the text "5".
        if (item.getUnReadNum() > 0) {
            unreadView.setVisibility(View.VISIBLE);
            unreadView.setText(String.valueOf(item.getUnReadNum()));
        } else {
            unreadView.setVisibility(View.GONE);
        }
        nameView.setText(bean.getName());
        contentView.setText(item.getLastContent());
        // The creation time is in seconds; multiplying by the long literal 1000L gives
        // milliseconds in long arithmetic, so 1700000000 becomes 1700000000000 without int
        // overflow.
        timeView.setText(DateUtils2.formatTimeAgo(item.getCreatTime() * 1000L));
        // The listener captures the item, bean, adapter and the position passed at this bind, and
        // it is replaced on every bind, so a recycled row acts on its current item.
        itemView.setOnClickListener(view -> {
            // 消息中心分组点击，发送未读消息通知
            EventBus.getDefault().post(new AppEventTypes.GroupMessageItemClickEvent(item, item.getUnReadNum()));
            // Runs after the event is built, so the event carries the unread count as it was at
            // click time.
            adapter.markItemRead(position);
            // Group 100007 opens the community approval page instead of the group's message list.
            if (bean.getGroupId() == 100007){
                CommunityRouter.openDalreDorApproval(view.getContext(), "搭子站内信");
            }else {
                GroupMessageListActivity.to(view.getContext(), item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
