package com.fenvatia.scale.ui.adapter.sportdietcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.sport.FoodRecommendBean;
import com.fenvatia.scale.logic.sportdiet.SportDietGroup;
import com.fenvatia.scale.ui.activity.main.msgflow.ViewHolder.BaseViewHolder;

/**
 * A group row of the older sport and diet records list, written from its caller (it stands nowhere): the group's
 * icon and title in its colour, its calories (a meal's with the calories it is meant to hold), and on the sport
 * row the dish recommended for what was burnt, when there is one. The user's weight the list hands on is read by
 * nothing here.
 */
public class SportDietGroupViewHolder extends BaseViewHolder {

    private final ImageView icon;
    private final TextView title;
    private final TextView calories;
    private final TextView recommend;
    private SportDietGroup group;
    private FoodRecommendBean foodRecommend;

    public SportDietGroupViewHolder(View itemView, float weight) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_sport_diet_group_icon);
        title = itemView.findViewById(R.id.tv_sport_diet_group_title);
        calories = itemView.findViewById(R.id.tv_sport_diet_group_calories);
        recommend = itemView.findViewById(R.id.tv_sport_diet_group_recommend);
    }

    public void setFoodRecommend(FoodRecommendBean foodRecommend) {
        this.foodRecommend = foodRecommend;
    }

    @Override
    public void bindData(Object data, int position) {
        group = (SportDietGroup) data;
        icon.setImageResource(group.getIconRes());
        title.setText(group.getTitle());
        title.setTextColor(ContextCompat.getColor(itemView.getContext(), group.getColorRes()));
        boolean showRecommend = group.getType() == 11 && foodRecommend != null;
        recommend.setVisibility(showRecommend ? View.VISIBLE : View.GONE);
        if (showRecommend) {
            recommend.setText(foodRecommend.getName() + " " + foodRecommend.getCalory());
        }
    }

    public void setCalories(int value) {
        if (group != null && group.getTargetCalories() > 0) {
            calories.setText(itemView.getContext().getString(R.string.sport_diet_group_calories_of, value, group.getTargetCalories()));
        } else {
            calories.setText(itemView.getContext().getString(R.string.sport_diet_kcal, value));
        }
    }
}
