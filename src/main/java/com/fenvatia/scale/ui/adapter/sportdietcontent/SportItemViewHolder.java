package com.fenvatia.scale.ui.adapter.sportdietcontent;

import android.view.View;
import android.widget.TextView;

import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.main.msgflow.ViewHolder.BaseViewHolder;

/**
 * A record row of the older sport and diet records list, written from its caller (it stands nowhere): the
 * record's name, amount and calories; the line under it is hidden on a group's last row.
 */
public class SportItemViewHolder extends BaseViewHolder {

    private final TextView name;
    private final TextView amount;
    private final TextView calory;
    private final View divider;

    public SportItemViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_sport_diet_item_name);
        amount = itemView.findViewById(R.id.tv_sport_diet_item_amount);
        calory = itemView.findViewById(R.id.tv_sport_diet_item_calory);
        divider = itemView.findViewById(R.id.sport_diet_item_divider);
    }

    @Override
    public void bindData(Object data, int position) {
        bindSport((MySportVo) data, false);
    }

    public void bindSport(MySportVo sport, boolean isLast) {
        name.setText(sport.getName());
        amount.setText(sport.getQuantity() > 0 ? sport.getQuantity() + (sport.getUnit() == null ? "" : sport.getUnit()) : "");
        calory.setText(itemView.getContext().getString(R.string.sport_diet_kcal, Math.round(sport.getCaloryCount())));
        divider.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
    }
}
