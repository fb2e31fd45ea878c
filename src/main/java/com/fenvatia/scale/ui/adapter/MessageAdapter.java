package com.fenvatia.scale.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.circle.MessageBean;

import java.util.List;

/**
 * The friend circle's message history list (older version, written from HistoryMessageActivity):
 * a row a message on the given layout, its writer and its text. The item class and the picture
 * folder its caller passes belong to the older loader, which the rows here do not need.
 */
public class MessageAdapter extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    private final List<MessageBean> messages;

    public MessageAdapter(Context context, int layoutId, Class<MessageBean> itemClass, List<MessageBean> messages,
                          String imageDir) {
        this.context = context;
        this.layoutId = layoutId;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public MessageBean getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutId, parent, false);
        MessageBean message = messages.get(position);
        ((TextView) view.findViewById(R.id.messageNameTv)).setText(message.getUserName());
        ((TextView) view.findViewById(R.id.messageContentTv)).setText(message.getContent());
        return view;
    }
}
