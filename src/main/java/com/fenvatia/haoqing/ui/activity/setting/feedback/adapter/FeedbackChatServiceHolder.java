/*
 * Epoxy model for a service message row: bind sets the message text and drives an optional confirm
 * area from two inputs. The item's isShowFinish flag decides whether the area appears at all, and
 * the state attribute then picks among clickable, confirmed and hidden looks. The click listener
 * comes from outside and stays attached only while the area is clickable.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;

/**
 * 反馈聊天底部提问view
 */
@EpoxyModelClass(layout = R.layout.item_feedback_chat_service)
public abstract class FeedbackChatServiceHolder extends EpoxyModelWithHolder<FeedbackChatServiceHolder.ItemHolder> {

    @EpoxyAttribute
    FeedbackChatServiceItem item;
    /**
     * Read only when the item shows the finish area; otherwise bind leaves that area GONE whatever
     * this value is.
     */
    @EpoxyAttribute
    int state; // 确认按钮状态 0:可点击 1:已确认 2:隐藏

    /**
     * Excluded from hashing, so a new listener object by itself does not mark the model changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener finishClickListener;


    @Override
    public void bind(@Nullable ItemHolder viewHolder) {
        super.bind(viewHolder);
        Context context = viewHolder.mFinishLayout.getContext();
        viewHolder.mFinishLayout.setVisibility(item.isShowFinish() ? View.VISIBLE : View.GONE);
        viewHolder.mContentTv.setText(item.getContent());
        if (item.isShowFinish()) {
            if (state == 0) {
                // The listener is attached only in state 0 and removed in state 1, so a reused
                // holder does not keep accepting taps once confirmed.
                viewHolder.mFinishLayout.setOnClickListener(finishClickListener);
                viewHolder.mFinishLayout.setVisibility(View.VISIBLE);
                viewHolder.mFinishLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.mFinishTv.setTextColor(context.getResources().getColor(R.color.gray_text));
                viewHolder.mFinishIv.setImageResource(R.drawable.feedback_chat_finish);
            } else if (state == 1) {
                viewHolder.mFinishLayout.setOnClickListener(null);
                viewHolder.mFinishLayout.setVisibility(View.VISIBLE);
                // Confirmed look: a fixed background colour, blue text and the check icon.
                viewHolder.mFinishLayout.setBackgroundColor(Color.parseColor("#1A00BEC5"));
                viewHolder.mFinishTv.setTextColor(context.getResources().getColor(R.color.week_report_days_blue));
                viewHolder.mFinishIv.setImageResource(R.drawable.feedback_chat_finish_check);
            } else if (state == 2) {
                viewHolder.mFinishLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void unbind(@Nullable ItemHolder holder) {
        super.unbind(holder);
    }

    public static class ItemHolder extends EpoxyHolder {
        @BindView(R.id.tv_content)
        TextView mContentTv;

        @BindView(R.id.ll_finish_layout)
        FrameLayout mFinishLayout;

        @BindView(R.id.iv_finish)
        ImageView mFinishIv;

        @BindView(R.id.tv_finish)
        TextView mFinishTv;

        @Override
        protected void bindView(@Nullable View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
