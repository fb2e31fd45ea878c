/*
 * Base ViewHolder holding the data, view and position that RvSlidingExposureAdapter copies into
 * exposure records on attach. Position is a plain field set through setItemPosition, starting at
 * 0; it is not the adapter position that RecyclerView tracks.
 */
package com.fenvatia.haoqing.ui.base.exposure;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 实现 {@link RvSlidingExposureAdapter} 曝光的 ViewHolder.
 */
public class RvSlidingExposureHolder<T> extends RecyclerView.ViewHolder {

    private T data;
    private View itemView;
    private int position;

    public RvSlidingExposureHolder(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public T getData() {
        return data;
    }

    public View getItemView() {
        return itemView;
    }

    public int getItemPosition() {
        return position;
    }


    public void setData(T data) {
        this.data = data;
    }

    public void setItemView(View itemView) {
        this.itemView = itemView;
    }

    public void setItemPosition(int position) {
        this.position = position;
    }
}
