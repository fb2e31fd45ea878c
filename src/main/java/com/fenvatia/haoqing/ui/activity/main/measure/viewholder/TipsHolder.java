/*
 * Holds a tips row's text, left and right icons and progress view. It lets callers change the row
 * height, and posts a TipsHeightChangedEvent on the default EventBus whenever the height actually
 * changes.
 */
package com.fenvatia.haoqing.ui.activity.main.measure.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.logic.bean.main.widget.TipsProgressView;
import com.fenvatia.scale.R;

import event.MainEvents;

import org.greenrobot.eventbus.EventBus;

public class TipsHolder extends RecyclerView.ViewHolder {
    public TextView tipsTv;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TipsProgressView progressView;

    public TipsHolder(View itemView) {
        super(itemView);
    }

    public void findViews() {
        tipsTv = itemView.findViewById(R.id.id_tips_tv);
        leftIcon = itemView.findViewById(R.id.id_tips_left_icon);
        rightIcon = itemView.findViewById(R.id.id_tips_right_icon);
        progressView = itemView.findViewById(R.id.tips_progress_view);
    }

    /**
     * 设置itemView的高度
     */
    public void setItemHeight(int height) {

        if (itemView == null) {
            return;
        }
        // Casts to RecyclerView.LayoutParams, so the row must already carry layout params of that
        // type.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        // Writes the height and posts the event only on a real change. For example, calling with
        // 120 when the height is already 120 posts nothing.
        if (param.height != height) {
            param.height = height;
            EventBus.getDefault().post(new MainEvents.TipsHeightChangedEvent());
        }
    }
}
