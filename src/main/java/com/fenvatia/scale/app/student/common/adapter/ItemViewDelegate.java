package com.fenvatia.scale.app.student.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One row type of a list adapter (written from its callers, the coupon list's delegates): it
 * claims the positions it draws (isForViewType), creates their holders and binds them. T is the
 * adapter's whole item list.
 */
public abstract class ItemViewDelegate<T> {

    private final LayoutInflater layoutInflater;

    public ItemViewDelegate(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    public abstract boolean isForViewType(@NonNull T items, int position);

    @NonNull
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder);

    /**
     * Inflates a row layout into the list without attaching it (the RecyclerView does that).
     */
    protected View inflate(@LayoutRes int layoutRes, ViewGroup parent) {
        return layoutInflater.inflate(layoutRes, parent, false);
    }
}
