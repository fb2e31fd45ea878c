/*
 * Epoxy model for a message the user sent. bind shows the item's text and loads the avatar of the
 * user held by UserInfoManager, not one taken from the message item, with a drawable chosen by
 * that user's sex.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.haoqing.common.UserInfoManager;
import com.fenvatia.haoqing.image.loader.ImageLoader;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

/**
 * 反馈聊天用户view
 */
@EpoxyModelClass(layout = R.layout.item_feedback_chat_user)
public abstract class FeedbackChatUserHolder extends EpoxyModelWithHolder<FeedbackChatUserHolder.ItemHolder> {

    @EpoxyAttribute
    FeedbackChatMessageItem item;

    @Override
    public void bind(@Nullable ItemHolder viewHolder) {
        super.bind(viewHolder);
        viewHolder.mContentTv.setText(item.getContent());
        // Read on each bind, so every user row shows the profile that is current at bind time.
        UserBase userBase = UserInfoManager.getInstance().getUser();
        // Sex 1 selects the male drawable and every other value selects the female one; the same
        // drawable is passed in both resource slots of loadImage.
        if (userBase.getSex() == 1) {
            ImageLoader.getInstance().loadImage(userBase.getAvatarUrl(), viewHolder.mAvatorIv, R.drawable.setting_male_bg, R.drawable.setting_male_bg);
        } else {
            ImageLoader.getInstance().loadImage(userBase.getAvatarUrl(), viewHolder.mAvatorIv, R.drawable.setting_female_bg, R.drawable.setting_female_bg);
        }
    }

    @Override
    public void unbind(@Nullable ItemHolder holder) {
        super.unbind(holder);
    }

    public static class ItemHolder extends EpoxyHolder {
        @BindView(R.id.tv_content)
        TextView mContentTv;

        @BindView(R.id.iv_head)
        ImageDraweeView mAvatorIv;

        @Override
        protected void bindView(@Nullable View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
