/*
 * The search fragment calls this with the row position and the picked food.
 */
package app.foodsearch;

import com.fenvatia.haoqing.health.bean.FoodBean;

import androidx.annotation.NonNull;

public interface FoodChangeConfirmListener {
    void onConfirmChangeFood(int position, @NonNull FoodBean bean);
}
