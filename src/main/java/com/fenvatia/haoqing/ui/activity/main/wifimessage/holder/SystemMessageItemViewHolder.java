/*
 * Shows one system announcement row in a RecyclerView. The constructor looks up the avatar,
 * poster, date, content and picture views, then registers a pre-draw hook that sizes the picture
 * once. bindData fills those views from a MessageCenterTable's announcement bean. Tapping the row
 * notifies the IWeightMessageView listener with the bound position, marks the record read and
 * saves it through MessageCenterRepository. It then posts a MessageReadEvent and dispatches the
 * announcement URL through UrlJumpUtils, while avatar and poster taps go to requestUserInfo.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.holder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.date.DensityUtils;
import app.util7.UrlJumpUtils;
import events.AppEventTypes;
import com.fenvatia.haoqing.logic.appImage.AppImageLoader;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterRepository;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StringUtils;

import weightmessage.IWeightMessageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统通知 ViewHolder
 */
public class SystemMessageItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives the row-click callback; it is held for the holder's lifetime and used inside the
     * click listener set in bindData.
     */
    private final IWeightMessageView listener;
    ImageDraweeView avatarView;
    TextView posterView;
    TextView dateView;
    TextView contentView;
    ImageDraweeView pictureView;

    public SystemMessageItemViewHolder(View itemView, IWeightMessageView listener) {
        super(itemView);
        this.listener = listener;
        avatarView = (ImageDraweeView) itemView.findViewById(R.id.mc_system_notice_avatar);
        posterView = (TextView) itemView.findViewById(R.id.mc_system_notice_poster);
        dateView = (TextView) itemView.findViewById(R.id.mc_system_notice_date);
        contentView = (TextView) itemView.findViewById(R.id.mc_system_notice_content);
        pictureView = (ImageDraweeView) itemView.findViewById(R.id.mc_system_notice_picture);
        // Registered once per holder, not once per bind, so the picture height is set only the
        // first time the picture is laid out with a width.
        setupPictureRatio();
    }

    private void setupPictureRatio() {
        itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Returning false cancels this draw pass while the row has no width yet; the
                // listener stays registered and tries again on the next pass.
                if (itemView == null || itemView.getWidth() == 0) {
                    return false;
                }

                // A hidden picture has no width yet; keep listening until a bind shows one.
                if (pictureView.getWidth() == 0) {
                    return true;
                }

                // Removed before resizing so the new layout params do not run this listener again.
                itemView.getViewTreeObserver().removeOnPreDrawListener(this);

                // picture height follows its width at a fixed ratio
                int ih = (int) (pictureView.getWidth() * 0.40483382F);

                // Example: a picture width of 1000 px gives ih = (int)(1000 × 0.40483382) = 404
                // px. Existing params keep their width and rules, and only the height changes.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pictureView.getLayoutParams();
                if (params == null) {
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ih);
                } else {
                    params.height = ih;
                }
                pictureView.setLayoutParams(params);
                // Returning false cancels the current draw, so the next pass lays out with the new
                // height before anything is drawn.
                return false;
            }
        });
    }

    /**
     * Returns without touching any view when table or its announcement bean is null, so a recycled
     * row then keeps its previous content and listeners.
     */
    public void bindData(MessageCenterTable table, int position, int viewType) {
        if (table == null) {
            return;
        }

        MessageCenterTable.SystemAnnouncementMessageBean announcement = table.getSystemAnnouncementMessageBean();
        if (announcement == null) {
            return;
        }

        // A createTime of 0 leaves the date view as it was; otherwise the stored value is
        // multiplied by 1000 before it is passed to formatMessageTime.
        if (table.getCreateTime() != 0) {
            dateView.setText(DateUtils.formatMessageTime(table.getCreateTime() * 1000L));
        }

        if (StringUtils.isNotEmpty(announcement.getDesc())) {
            contentView.setText(announcement.getDesc());
        }

        // The picture is shown only when the image URL is non-empty and is set to GONE otherwise.
        if (StringUtils.isNotEmpty(announcement.getImgUrl())) {
            pictureView.setVisibility(View.VISIBLE);
            AppImageLoader.getInstance().display(announcement.getImgUrl(), pictureView,
                    DensityUtils.dp2px(330.0F), 0, 0);
        } else {
            pictureView.setVisibility(View.GONE);
        }

        // With no publisher, or with an empty avatar URL or name, those views keep whatever they
        // showed before.
        MessageCenterTable.SystemAnnouncementMessageBean.PublisherBean publisher =
                announcement.getPublisher();
        if (publisher != null) {
            if (StringUtils.isNotEmpty(publisher.getAvatarUrl())) {
                AppImageLoader.getInstance().display(publisher.getAvatarUrl(), avatarView,
                        DensityUtils.dp2px(35.0F), 0, 0);
            }
            if (StringUtils.isNotEmpty(publisher.getRealName())) {
                posterView.setText(publisher.getRealName());
            }
        }

        // The listener captures table, announcement and position from this bind, and each rebind
        // replaces it with a new one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (table == null) {
                    return;
                }

                // The listener is told first, before the record is changed or the URL is followed.
                listener.onSystemMessageClick(position);

                String sysType = table.getSystemAnnouncementMessageType();

                // The read flag is set on the in-memory record before the save starts; subscribe()
                // with no handlers ignores the result, so the jump below does not wait for the
                // save.
                table.setRead(true);
                new MessageCenterRepository()
                        .updateMessage(v.getContext(), table)
                        .subscribe();
                // Posted right after the save is started, not after it completes.
                EventBus.getDefault().post(new AppEventTypes.MessageReadEvent(1));

                // Uses the announcement type read above, together with the announcement's URL and
                // bean.
                UrlJumpUtils.dispatchAction(itemView.getContext(), sysType, announcement.getUrl(), announcement);
            }
        });

        // The avatar and the poster name share the same handler.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUserInfo(table);
            }
        });

        posterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUserInfo(table);
            }
        });
    }

    private void requestUserInfo(MessageCenterTable table) {
        if (table == null) {
            return;
        }
        table.getUsersInfoBean();
    }
}
