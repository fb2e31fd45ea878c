/*
 * Base RecyclerView adapter that keeps rows of type T in a CopyOnWriteArrayList, while subclasses
 * create and bind the view holders. getItemCount reports the size of whichever list setItems last
 * installed. setItems swaps in a fresh copy, so later edits to the caller's list do not show up
 * here. The context is held weakly and used only to inflate rows.
 */
package com.fenvatia.maiwidget.ui.recyclerview.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public  abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder,T>extends RecyclerView.Adapter<VH> {

    public CopyOnWriteArrayList<T> items = new CopyOnWriteArrayList<>();
    public WeakReference<Context> contextRef;
    public OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        contextRef=new WeakReference<>(context);
    }

    public View inflateView(int layoutId, ViewGroup parent) {
        // Passing false for attachToRoot leaves attaching to RecyclerView; parent only supplies
        // the layout params for the new row.
        return LayoutInflater.from(contextRef.get()).inflate(layoutId, parent, false);
    }

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(VH holder, final int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CopyOnWriteArrayList<T> getItems() {
        return items;
    }

    public void setItems(List<T> ts) {
        try {
            this.items = new CopyOnWriteArrayList<>(ts);
        } catch (NullPointerException e) {
            this.items = new CopyOnWriteArrayList<>();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T>{
        public void onItemClick(View view,int position,T t);
    }
}
