/*
 * Holds the views of a tips item in a RecyclerView: text, left and right icons and a progress
 * view, all looked up by bindViews after construction. setItemHeight changes the row's height in
 * its layout params and posts an event on the default EventBus when the value actually differs.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.logic.bean.main.widget.TipsProgressView;
import com.fenvatia.scale.R;

import event.MainEvents;

public class TipsViewHolder extends RecyclerView.ViewHolder {

    public ImageView tipsLeftIcon     = null;
    public TextView  tipsText         = null;
    public ImageView tipsRightIcon    = null;
    public  TipsProgressView tipsProgressView;
    public TipsViewHolder(View itemView) {
        super(itemView);
    }

    public void bindViews() {
        tipsText = itemView.findViewById(R.id.id_tips_tv);
        tipsLeftIcon = itemView.findViewById(R.id.id_tips_left_icon);
        tipsRightIcon = itemView.findViewById(R.id.id_tips_right_icon);
        tipsProgressView = itemView.findViewById(R.id.tips_progress_view);
    }

    public void setItemHeight(int height) {
        if(itemView != null) {
            // Assumes itemView already carries RecyclerView.LayoutParams; null params or another
            // params type would throw here.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)itemView.getLayoutParams();
            // Only a real change posts TipsHeightChangedEvent, so repeated calls with the same
            // height send nothing.
            if(params.height != height) {
                // e.g. a height of 120 changed to 150 updates the params object in place, and one
                // event goes out.
                params.height = height;
                // 高度变化后发出事件通知
                org.greenrobot.eventbus.EventBus.getDefault().post(new MainEvents.TipsHeightChangedEvent());
            }
        }
    }

}
