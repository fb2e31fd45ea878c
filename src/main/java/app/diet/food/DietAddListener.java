package app.diet.food;

import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;

/**
 * Callbacks of the food lists, the cart and the package dialog on the add-diet pages.
 * The lists call the click names (onFoodClick, onItemClick, onAdd, onFoodEdit); each defaults to
 * the handler a page overrides (onFoodSelected, onPackageSelected, onFoodAddChanged ...).
 */
public interface DietAddListener {

    default void onFoodSelected(FoodBean food) {
    }

    default void onFoodClick(FoodBean food) {
        onFoodSelected(food);
    }

    default void onItemClick(FoodBean food) {
        onFoodClick(food);
    }

    default void onPackageSelected(FoodPackageBean foodPackage) {
    }

    default void onAdd(FoodPackageBean foodPackage) {
        onPackageSelected(foodPackage);
    }

    /** A cart entry at index was changed. */
    default void onItemChanged(FoodAddBean food, int index) {
    }

    default void onFoodAddUpdate(FoodAddBean food, int index) {
        onItemChanged(food, index);
    }

    default void onFoodAddChanged(FoodAddBean food, int index) {
        onFoodAddUpdate(food, index);
    }

    default void onFoodEdit(FoodAddBean food, int index) {
        onFoodAddChanged(food, index);
    }

    default void onItemSelected(FoodAddBean food) {
    }

    default void onFoodDelete(FoodAddBean food) {
        onItemSelected(food);
    }

    default void onFoodAddRemoved(FoodAddBean food) {
        onFoodDelete(food);
    }

    /** A new cart entry was added. */
    default void onFoodAdd(FoodAddBean food) {
    }

    default void onPackageClick(FoodPackageBean foodPackage) {
        onPackageSelected(foodPackage);
    }
}
