/*
 * Shows one kind of message as rows of text and time and asks for the next page when the list is
 * scrolled to its end. fillFirst replaces the rows and sets the load callback and whether more may
 * follow. appendList and addToHead add rows, while setCanLoadMore and setLoading gate the scroll
 * listener, which acts only once handed to a RecyclerView through getScrollListener. Subclasses
 * supply each row's text through messageText.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.Message;
import com.fenvatia.scale.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rows of one message center list, a message a row with its text and time (older-version helper, written from
 * the like, fans and comment lists): it asks for the next page when scrolled to its end while one may follow.
 */
public abstract class MessageListAdapter<T extends Message> extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    private final List<T> messages = new ArrayList<>();
    private MessageDataSource.MessageLoadCallback loadCallback;
    private boolean canLoadMore;
    /**
     * Set by the caller around a page load so that the scroll events arriving during it do not ask
     * for the same page again.
     */
    private boolean loading;

    /**
     * Asks only when a downward scroll (dy > 0) leaves the list unable to scroll further down,
     * more may follow, no load is under way and a callback was given; an upward scroll with dy -5
     * never asks.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && canLoadMore && !loading && loadCallback != null && !recyclerView.canScrollVertically(1)) {
                loadCallback.onLoadMore();
            }
        }
    };

    /** The text of a message's row. */
    protected abstract String messageText(T message);

    /**
     * Replaces every row; the callback and canLoadMore given here are what the scroll listener
     * reads until changed.
     */
    public void fillFirst(List<T> list, boolean canLoadMore, MessageDataSource.MessageLoadCallback callback) {
        messages.clear();
        messages.addAll(list);
        this.canLoadMore = canLoadMore;
        this.loadCallback = callback;
        notifyDataSetChanged();
    }

    /**
     * The new rows go before the existing ones, so the first element of list becomes position 0.
     */
    public void addToHead(List<T> list) {
        messages.addAll(0, list);
        notifyDataSetChanged();
    }

    public void appendList(List<T> list) {
        messages.addAll(list);
        notifyDataSetChanged();
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void clear() {
        messages.clear();
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T message = messages.get(position);
        holder.text.setText(messageText(message));
        // A null creation time shows an empty text instead of being formatted; otherwise the time
        // is formatted with the default locale.
        holder.time.setText(message.getCreateTime() == null ? ""
                : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(message.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Looks up the two text views once per inflated row, so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.message_center_item_text);
            time = itemView.findViewById(R.id.message_center_item_time);
        }
    }
}
