package com.fenvatia.scale.ui.adapter.sportdietcontent;

import android.view.View;

import com.fenvatia.scale.ui.activity.main.msgflow.ViewHolder.BaseViewHolder;

/**
 * The older sport and diet records list's title row of the day's meals, written from its caller (it stands
 * nowhere): its layout holds the title; the list binds nothing to it.
 */
public class FoodRecommendViewHolder extends BaseViewHolder {

    public FoodRecommendViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Object data, int position) {
    }
}
