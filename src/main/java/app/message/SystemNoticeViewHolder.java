/*
 * Shows one system notice row with the publisher's avatar and name, a relative time, the text and
 * an optional picture. The constructor looks up the views and registers a one-time pre-draw pass
 * that sets the picture's height from its width. bind fills the views and replaces three click
 * listeners, each capturing that bind's item, position and announcement. The row tap drives the
 * callback, the repository save, an EventBus event and the action dispatcher, in that order. Taps
 * on the avatar and the name go through handleClick with the item.
 */
package app.message;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.date.DateUtils2;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterRepository;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

import events.AppEventTypes;

import org.greenrobot.eventbus.EventBus;

import app.image.AppImageManager;

import app.date.StringUtil;

import app.util7.DisplayUtils;
import app.util7.UrlJumpUtils;

import wifimessage.WifiMessageCallback;

public class SystemNoticeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Final and set in the constructor. The row tap reaches it through getListener.
     */
    public final WifiMessageCallback listener;
    public ImageDraweeView avatar;
    public TextView poster;
    public TextView date;
    public TextView content;
    public ImageDraweeView picture;

    public SystemNoticeViewHolder(View itemView, WifiMessageCallback listener) {
        super(itemView);
        this.listener = listener;
        avatar = itemView.findViewById(R.id.mc_system_notice_avatar);
        poster = itemView.findViewById(R.id.mc_system_notice_poster);
        date = itemView.findViewById(R.id.mc_system_notice_date);
        content = itemView.findViewById(R.id.mc_system_notice_content);
        picture = itemView.findViewById(R.id.mc_system_notice_picture);
        adjustPictureHeight();
    }

    /**
     * 点击用户头像
     */
    public final void readUserInfo(MessageCenterTable user) {
        if (user == null) return;
        user.getUsersInfoBean();
    }

    /**
     * Returns early, with the views and listeners left from the previous bind, when the item or
     * its announcement is null.
     */
    public void bind(MessageCenterTable item, final int position, int listSize) {
        if (item == null) return;
        final MessageCenterTable.SystemAnnouncementMessageBean announcement = item.getSystemAnnouncementMessageBean();
        if (announcement == null) return;
        // A zero creation time leaves the date text untouched. Any other value is taken as seconds
        // and multiplied by 1000L into milliseconds before the relative time is formatted.
        if (item.getCreateTime() != 0) {
            date.setText(DateUtils2.formatTimeAgo(item.getCreateTime() * 1000L));
        }
        // Empty text, avatar and name clear the views.
        if (StringUtil.hasValue(announcement.getDesc())) {
            content.setText(announcement.getDesc());
        } else {
            content.setText("");
        }
        if (StringUtil.hasValue(announcement.getImgUrl())) {
            picture.setVisibility(View.VISIBLE);
            // The picture is requested scaled to 330 dp converted to pixels for the current
            // screen.
            AppImageManager.getInstance().displayImageScaled(announcement.getImgUrl(), picture, DisplayUtils.dpToPx(330.0F), 0, 0);
        } else {
            picture.setVisibility(View.GONE);
        }
        MessageCenterTable.SystemAnnouncementMessageBean.PublisherBean publisher = announcement.getPublisher();
        // When there is no publisher, both the avatar and the name keep whatever an earlier bind
        // set.
        if (publisher != null) {
            if (StringUtil.hasValue(publisher.getAvatarUrl())) {
                AppImageManager.getInstance().displayImageScaled(publisher.getAvatarUrl(), this.avatar, DisplayUtils.dpToPx(35.0F), 0, 0);
            } else {
                this.avatar.loadImage((String) null);
            }
            if (StringUtil.hasValue(publisher.getRealName())) {
                poster.setText(publisher.getRealName());
            } else {
                poster.setText("");
            }
        }
        // Click order: notify the listener of the position, mark the item read and store it so,
        // post a read event for one message, then open the target. Tracking runs on every path.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (item == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The position passed here is the one captured when bind ran.
                getListener(SystemNoticeViewHolder.this).onStatusChanged(position);
                // The type is read before the item is changed and is passed to the dispatcher as
                // the action type.
                String track = item.getSystemAnnouncementMessageType();
                item.setRead(true);
                // A new repository is made on every tap.
                MessageCenterRepository messageCenterRepository = new MessageCenterRepository();
                // The row is stored read; the stream is subscribed with no callbacks, so the click
                // goes on without waiting for the save.
                messageCenterRepository.updateMessage(v.getContext(), item).subscribe();
                EventBus.getDefault().post(new AppEventTypes.MessageReadEvent(1));
                UrlJumpUtils.dispatchAction(itemView.getContext(), track, announcement.getUrl(), announcement);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                handleClick(SystemNoticeViewHolder.this, item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.poster.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                handleClick(SystemNoticeViewHolder.this, item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * 调节图片高度
     */
    public final void adjustPictureHeight() {
        // Runs on pre-draw until the row and the picture have a width. Returning false skips that
        // frame. The listener removes itself, so the height is applied only once.
        itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (itemView == null) return false;
                // A zero row width returns false, which skips this frame's draw and keeps the
                // listener for the next pass.
                if (itemView.getWidth() == 0) return false;
                // Returning true lets the frame draw while the picture has no width yet. The
                // listener stays registered and tries again on the next pre-draw.
                if (picture.getWidth() == 0) return true;
                itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                float ratio = 0.40483382F;// 图片比例
                // The cast truncates the result. A picture width of 1000 px gives (int)(1000 ×
                // 0.40483382) = 404 px of height.
                int height = (int) (picture.getWidth() * ratio);
                // The cast requires the picture's layout params to be RelativeLayout params. If
                // there are none, new ones are built with match-parent width and the computed
                // height.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picture.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                } else {
                    layoutParams.height = height;
                }
                picture.setLayoutParams(layoutParams);
                // False skips this draw, so the next frame is drawn with the new height.
                return false;
            }
        });

    }

    /**
     * Static helpers that the anonymous listeners call with the enclosing holder.
     */
    public static WifiMessageCallback getListener(SystemNoticeViewHolder holder) {
        return holder.listener;
    }

    public static void handleClick(SystemNoticeViewHolder holder, MessageCenterTable item) {
        holder.readUserInfo(item);
    }

}
