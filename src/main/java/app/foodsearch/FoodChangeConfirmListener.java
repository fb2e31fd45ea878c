package app.foodsearch;

import com.fenvatia.haoqing.health.bean.FoodBean;

import annotations2.NonNull2;

/**
 * Gets the position passed to DietSearchFragment and the chosen food.
 */
public interface FoodChangeConfirmListener {
    void onConfirmChangeFood(int position, @NonNull2 FoodBean bean);
}
