/*
 * Epoxy model for a message the user sent. bind shows the item's text and loads the current user's
 * avatar into the head view, with a placeholder chosen by the user's sex.
 */
package com.fenvatia.scale.ui.activity.setting.feedback.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.ui.view.ImageDraweeView;

@EpoxyModelClass(layout = R.layout.item_feedback_chat_user)
public abstract class FeedbackChatUserHolder extends EpoxyModelWithHolder<FeedbackChatUserHolder.ItemHolder> {

    /**
     * The only hashed attribute, so the row is bound again only when the item differs.
     */
    @EpoxyAttribute
    ChatUserItem userItem;

    @Override
    public void bind(ItemHolder holder) {
        super.bind(holder);

        holder.mContentTv.setText(userItem.getContent());
        // The avatar comes from UserManager's current user, not from the item, so every user row
        // shows the same picture.
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        // Sex 1 uses the male background as both placeholder and error image. Any other value uses
        // the female one.
        if (userBase.getSex() == 1) {
            AppImageManager.getInstance().loadImage(userBase.getAvatarUrl(), holder.mAvatorIv, R.drawable.setting_male_bg, R.drawable.setting_male_bg);
        } else {
            AppImageManager.getInstance().loadImage(userBase.getAvatarUrl(), holder.mAvatorIv, R.drawable.setting_female_bg, R.drawable.setting_female_bg);
        }
    }

    @Override
    public void unbind(ItemHolder holder) {
        super.unbind(holder);
    }

    /**
     * Holds one user row's views. bindView fills them through ButterKnife when Epoxy creates the
     * holder.
     */
    public static class ItemHolder extends EpoxyHolder {
        @BindView(R.id.iv_head)
        ImageDraweeView mAvatorIv;
        @BindView(R.id.tv_content)
        TextView mContentTv;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
