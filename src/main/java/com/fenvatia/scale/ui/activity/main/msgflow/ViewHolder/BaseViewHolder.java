package com.fenvatia.scale.ui.activity.main.msgflow.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The older version's list row base, written from its caller (the sport and diet records list; it stands
 * nowhere): a row shows the item at its position.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(Object data, int position);
}
