package newtarget;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend;

import java.util.ArrayList;
import java.util.List;

import router.ArouterHolder;

/**
 * Opens the pages of an AI-accurate target (type 2): its plan home once saved, its recipe methods and food changes.
 */
public class MealNavigator {

    public static void open(Context context, int fromType, boolean isNeedShowChangeTip) {
        app.meal.MealNavigator.openMealPlan(context, fromType, isNeedShowChangeTip, false);
    }

    /** Opens the weight-loss method list of a train plan's recipe (the plan home's change button). */
    public static void openTrainPlanRecipe(Context context, String trainName) {
        ArouterHolder.getInstance().build("/weighttargetmodule/activity/recipemethodlist")
                .withString("key_target_train_name", trainName)
                .navigation(context);
    }

    /** Opens the food exchange list of the day's recommended meals (the plan home's change-food button). */
    public static void openChangeFood(Context context, List<FoodsRecommend> foodsRecommend) {
        ArouterHolder.getInstance().build("/weighttargetmodule/activity/recipemethodchangefoodlist")
                .withSerializable("key_target_food_recommend_list",
                        foodsRecommend == null ? null : new ArrayList<>(foodsRecommend))
                .navigation(context);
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
