package com.fenvatia.scale.common.list.adapter.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * The older lists' diff of an old and a new item list (older-version helper, written from its
 * callers, the weight report detail's presenter and list): the same item object is the same row,
 * and an item that stayed is unchanged.
 */
public class ItemDiffCallback extends DiffUtil.Callback {

    private final List<?> oldItems;
    private final List<?> newItems;

    public ItemDiffCallback(List<?> oldItems, List<?> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition) == newItems.get(newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
