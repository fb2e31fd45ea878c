/*
 * Base view holder for the course home list; subclasses implement bind to fill their views from
 * one item and recycle to release per-item state, sharing the item view's context.
 */
package com.fenvatia.haoqing.course.home.outer.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


public abstract class AbstCourseHolder<T> extends RecyclerView.ViewHolder {

    public final Context context;

    public AbstCourseHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public abstract void bind(T item);

    public abstract void recycle();
}
