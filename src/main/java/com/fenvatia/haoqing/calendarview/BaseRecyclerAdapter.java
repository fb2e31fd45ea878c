/*
 * Items live in the adapter's own list, which subclasses fill through addItem or the protected
 * field. RecyclerView's bind is routed to the abstract bind that also receives the item. Each bind
 * attaches a new click listener; on a tap it reads the holder's current position and forwards it
 * if a listener is set.
 */
package com.fenvatia.haoqing.calendarview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over a list of items that reports taps on an item by its position. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    /**
     * Only addItem sends a change notice; a subclass editing items directly must notify on its
     * own.
     */
    protected final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, items.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so a holder that moved reports where it is now.
            // NO_POSITION is ignored.
            int index = holder.getAdapterPosition();
            if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final T getItem(int position) {
        return items.get(position);
    }

    public final void addItem(T item) {
        items.add(item);
        // Notifies only the new last position, 0 for the first item.
        notifyItemInserted(items.size() - 1);
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
