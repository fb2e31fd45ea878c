package app.foodsearch;

import com.fenvatia.haoqing.health.bean.FoodBean;

import annotations2.NonNull2;

/**
 * Reports a food change at a list position; bean marked non-null.
 */
public interface FoodChangeListener {
    void onChangeFood(int position, @NonNull2 FoodBean bean);
}
