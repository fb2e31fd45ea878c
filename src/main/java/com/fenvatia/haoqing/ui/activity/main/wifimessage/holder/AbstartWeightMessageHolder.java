/*
 * Intermediate holder for rows that show when a weight record was created. A subclass must call
 * bindTimeView with a view id before showCreateTime; otherwise timeView stays null and no time is
 * shown. The second constructor also keeps an IWeightMessageView callback for subclasses to use.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.utils.common.DateUtils;

import logging.Logger;
import weightmessage.IWeightMessageView;

public abstract class AbstartWeightMessageHolder<T> extends AbstViewHolder<T> {
    protected TextView timeView;
    private ImageView icon;
    private ImageView extraIcon;
    protected IWeightMessageView callback;

    public AbstartWeightMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView() {

    }

    public void bindTimeView(int resId) {
        timeView = itemView.findViewById(resId);
    }

    public void showCreateTime(WeightInfo bean) {
        // Logs whether the bean and the time view are present, which shows which of the two checks
        // below skipped the update.
        Logger.log("AbstartWeightMessageHolder", "setItemMark " + (bean != null) + "  " + (timeView != null));
        if (bean != null && timeView != null) {
            timeView.setText(DateUtils.formatCreateTime(bean.getCreateTime()));
        }
    }


    public AbstartWeightMessageHolder(View itemView, IWeightMessageView listResultView) {
        super(itemView);
        this.callback = listResultView;
    }
}
