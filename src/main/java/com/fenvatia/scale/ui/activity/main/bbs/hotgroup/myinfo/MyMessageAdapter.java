/*
 * Shows the messages MyMessageFragment hands over as RecyclerView rows, one message per row, with
 * each row's text view showing the message's content. Each call to setData replaces the whole list
 * and redraws every row, and the row count always equals the list's size.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.weightcard.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot group's messages to the user, one to a row with the message's text (older-version helper, written from
 * its caller MyMessageFragment, which hands it each loaded list).
 */
public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.ViewHolder> {

    private final Context context;
    /**
     * The adapter owns this list: setData copies the elements in, so later changes to the caller's
     * list do not reach the rows.
     */
    private final List<MessageBean> messages = new ArrayList<>();

    public MyMessageAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows. */
    public void setData(List<MessageBean> data) {
        messages.clear();
        // A null list leaves the rows empty after the clear.
        if (data != null) {
            messages.addAll(data);
        }
        // The whole list may have changed, so every row is redrawn.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotgroup_mymsg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.content.setText(messages.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.hotgroup_mymsg_item_content);
        }
    }
}
