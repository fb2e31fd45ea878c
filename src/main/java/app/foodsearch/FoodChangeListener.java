/*
 * Declares a callback carrying a row position and a non-null food to change to.
 */
package app.foodsearch;

import com.fenvatia.haoqing.health.bean.FoodBean;

import androidx.annotation.NonNull;

public interface FoodChangeListener {
    void onChangeFood(int position, @NonNull FoodBean bean);
}
