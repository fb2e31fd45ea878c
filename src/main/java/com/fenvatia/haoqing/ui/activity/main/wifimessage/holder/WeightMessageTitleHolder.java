/*
 * Holds a title row in the weight message list: initView and bind both do nothing, so the row
 * shows its inflated layout unchanged on every bind, and only the item view's context is kept.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterItem;

import weightmessage.IWeightMessageView;

public class WeightMessageTitleHolder extends AbstartWeightMessageHolder<MessageCenterItem> {

    private Context context;
    private MessageCenterItem message;
    private ImageView iconView;
    private TextView titleView;
    private TextView noticeView;
    public WeightMessageTitleHolder(View itemView, IWeightMessageView callback) {
        super(itemView, callback);
        context = itemView.getContext();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void bind(MessageCenterItem bean, int pos) {
    }

}
