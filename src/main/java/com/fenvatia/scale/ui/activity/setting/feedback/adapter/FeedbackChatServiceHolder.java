/*
 * Epoxy model for a customer-service reply. bind shows the reply text and, only when the item is
 * finished, a finish bar whose look depends on finishState. In state 0 the bar is clickable and
 * calls finishClickListener, which in the adapter sets the state to 1 and rebuilds. State 1 shows
 * the confirmed look with no listener, and state 2 hides the bar.
 */
package com.fenvatia.scale.ui.activity.setting.feedback.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.item_feedback_chat_service)
public abstract class FeedbackChatServiceHolder extends EpoxyModelWithHolder<FeedbackChatServiceHolder.ItemHolder> {

    @EpoxyAttribute
    ChatServiceItem serviceItem;
    /**
     * The adapter copies this from the item at build time, so a change of state counts as a
     * changed model and the row is bound again.
     */
    @EpoxyAttribute
    int finishState;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener finishClickListener;

    @Override
    public void bind(ItemHolder holder) {
        super.bind(holder);

        final Context context = holder.mFinishLayout.getContext();
        // Visibility is set before the state branch, so an unfinished item keeps the bar GONE
        // whatever finishState holds.
        holder.mFinishLayout.setVisibility(serviceItem.isFinished() ? View.VISIBLE : View.GONE);
        holder.mContentTv.setText(serviceItem.getContent());

        if (serviceItem.isFinished()) {
            // Values other than 0, 1 or 2 leave the bar visible with whatever listener, colors and
            // icon the holder already had.
            if (finishState == 0) {//默认
                // Only state 0 wires the click, so a confirmed row cannot fire the listener again.
                holder.mFinishLayout.setOnClickListener(finishClickListener);
                holder.mFinishLayout.setVisibility(View.VISIBLE);
                holder.mFinishLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.mFinishTv.setTextColor(context.getResources().getColor(R.color.gray_text));
                holder.mFinishIv.setImageResource(R.drawable.feedback_chat_finish);
            } else if (finishState == 1) {//确认已解决
                // The listener is removed explicitly because a reused holder may come from a row
                // that was in state 0.
                holder.mFinishLayout.setOnClickListener(null);
                holder.mFinishLayout.setVisibility(View.VISIBLE);
                holder.mFinishLayout.setBackgroundColor(Color.parseColor("#1A00BEC5"));
                holder.mFinishTv.setTextColor(context.getResources().getColor(R.color.week_report_days_blue));
                holder.mFinishIv.setImageResource(R.drawable.feedback_chat_finish_check);
            } else if (finishState == 2) {//已隐藏
                holder.mFinishLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void unbind(ItemHolder holder) {
        super.unbind(holder);
    }

    public static class ItemHolder extends EpoxyHolder {
        @BindView(R.id.ll_finish_layout)
        FrameLayout mFinishLayout;
        @BindView(R.id.tv_content)
        TextView mContentTv;
        @BindView(R.id.iv_finish)
        ImageView mFinishIv;
        @BindView(R.id.tv_finish)
        TextView mFinishTv;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
