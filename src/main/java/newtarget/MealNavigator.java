package newtarget;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food;

import app.locator.AppRouter;
import router.ArouterHolder;

/**
 * Opens the home of a saved AI-accurate target (type 2). The AI plan home stands nowhere in the
 * tree, so it opens the target home with the same extras.
 */
public class MealNavigator {

    public static void open(Context context, int fromType, boolean isNeedShowChangeTip) {
        AppRouter.openTargetMainWithChange(context, fromType, isNeedShowChangeTip);
    }

    /** Opens the detail of a weight-loss recipe method, passing the target's train name on. */
    public static void openRecipeDetail(Context context, int recipeMethodId, String trainName) {
        ArouterHolder.getInstance().build("/weighttargetmodule/activity/recipemethoddetail")
                .withInt("key_recipe_method_id", recipeMethodId)
                .withString("key_target_train_name", trainName)
                .navigation(context);
    }

    /** Opens the exchange list for one food of a recipe method's meal (meal type 6-8, snacks 1006-1008). */
    public static void openChangeFood(Context context, int mealType, Food food) {
        ArouterHolder.getInstance().build("/weighttargetmodule/activity/recipemethodfooddetail")
                .withInt("key_target_food_change_meal_type", mealType)
                .withSerializable("key_target_food_change_bean", food)
                .navigation(context);
    }
}
