/*
 * Base view holder for a card that holds one item of type T. Subclasses supply the priority, the
 * card type and whether an item is present.
 */
package com.fenvatia.haoqing.ui.activity.main.msgadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractCard<T> extends RecyclerView.ViewHolder {

    public T item;

    public AbstractCard(View itemView) {
        super(itemView);
        item = null;
    }

    public abstract int getPriority();

    public abstract boolean hasItem();

    /**
     * Returns null whenever hasItem is false, even if setItem stored a value.
     */
    public T getItem2() {
        if (!hasItem()) {
            return null;
        }
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public abstract int getCardType();
}
