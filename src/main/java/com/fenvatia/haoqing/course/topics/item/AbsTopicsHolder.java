/*
 * Base ViewHolder for rows of the topic course list: it keeps the item view's Context for
 * subclasses, which bind one item of type T and follow the host's pause and resume.
 */
package com.fenvatia.haoqing.course.topics.item;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsTopicsHolder<T> extends RecyclerView.ViewHolder {
    public final Context context;

    public AbsTopicsHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public abstract void bind(T data);

    public abstract void onPause();

    public abstract void onResume();
}
