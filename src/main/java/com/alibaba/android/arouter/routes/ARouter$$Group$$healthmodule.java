/*
 * Registers fourteen health screens of the "healthmodule" group into the caller's map, all of type
 * ACTIVITY. Each put pairs a lookup key with a RouteMeta that carries the target class, a path,
 * the group name and default parameter, priority and extra settings. The method only adds entries.
 * Under the Map contract, a key that is already present is replaced by the later put, so two
 * routes sharing a key would leave only the last one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.health.diet.DietAddCustomActivity;
import com.fenvatia.haoqing.health.diet.HealthDietAddActivity;
import com.fenvatia.haoqing.health.diet.detail.FoodDetailActivity;
import com.fenvatia.haoqing.health.diet.query.HealthDietQueryCalorieActivity;
import com.fenvatia.haoqing.health.drink.DrinkClockActivity;
import com.fenvatia.haoqing.health.drink.HealthDrinkHomeActivity;
import com.fenvatia.haoqing.health.habit.HealthHabitHomeActivity;
import com.fenvatia.haoqing.health.home.HealthPunchHomeActivity;
import com.fenvatia.haoqing.health.recipe.detail.RecommendRecipeDetailActivity;
import com.fenvatia.haoqing.health.recipe.detail.UsingRecipeDetailActivity;
import com.fenvatia.haoqing.health.recipe.detail.anyingredients.GenerateDishDetailActivity;
import com.fenvatia.haoqing.health.recipe.home.RecipeListActivity;
import com.fenvatia.haoqing.health.sport.SportAddCustomActivity;
import com.fenvatia.haoqing.health.weekreport.WeekReportActivity;

import java.util.Map;

public class ARouter$$Group$$healthmodule implements IRouteGroup {
  /**
   * Load router map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key "addDiet" has a capital D, but the stored path is "adddiet". The map is keyed on the
    // first string, so "/healthmodule/activity/adddiet" would not find this entry.
    atlas.put("/healthmodule/activity/addDiet", RouteMeta.build(RouteType.ACTIVITY, HealthDietAddActivity.class, "/healthmodule/activity/adddiet", "healthmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthmodule/activity/drinkclock", RouteMeta.build(RouteType.ACTIVITY, DrinkClockActivity.class, "/healthmodule/activity/drinkclock", "healthmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthmodule/activity/drinkhome", RouteMeta.build(RouteType.ACTIVITY, HealthDrinkHomeActivity.class, "/healthmodule/activity/drinkhome", "healthmodule", null, -1, Integer.MIN_VALUE));
    // The foodcustom and fooddetail keys point at classes in separate packages,
    // DietAddCustomActivity and FoodDetailActivity. The last segment of a key does not follow the
    // class name, so look keys up in this table rather than deriving them from a class.
    atlas.put("/healthmodule/activity/foodcustom", RouteMeta.build(RouteType.ACTIVITY, DietAddCustomActivity.class, "/healthmodule/activity/foodcustom", "healthmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthmodule/activity/fooddetail", RouteMeta.build(RouteType.ACTIVITY, FoodDetailActivity.class, "/healthmodule/activity/fooddetail", "healthmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthmodule/activity/habithome", RouteMeta.build(RouteType.ACTIVITY, HealthHabitHomeActivity.class, "/healthmodule/activity/habithome", "healthmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthmodule/activity/generatedishdetail", RouteMeta.build(RouteType.ACTIVITY, GenerateDishDetailActivity.class, "/healthmodule/activity/generatedishdetail", "healthmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthmodule/activity/punchhome", RouteMeta.build(RouteType.ACTIVITY, HealthPunchHomeActivity.class, "/healthmodule/activity/punchhome", "healthmodule", null, -1, Integer.MIN_VALUE));
    // Second mixed-case key: "queryDietCalorie" is stored with the path "querydietcalorie", and
    // the same exact-match rule applies as for addDiet.
    atlas.put("/healthmodule/activity/queryDietCalorie", RouteMeta.build(RouteType.ACTIVITY, HealthDietQueryCalorieActivity.class, "/healthmodule/activity/querydietcalorie", "healthmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthmodule/activity/recipelist", RouteMeta.build(RouteType.ACTIVITY, RecipeListActivity.class, "/healthmodule/activity/recipelist", "healthmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthmodule/activity/recommendrecipe", RouteMeta.build(RouteType.ACTIVITY, RecommendRecipeDetailActivity.class, "/healthmodule/activity/recommendrecipe", "healthmodule", null, -1, Integer.MIN_VALUE));
    // The same last segment "report" is also used by "/ropemodule/activity/report". The two routes
    // are kept apart only by their differing first segment and group.
    atlas.put("/healthmodule/activity/report", RouteMeta.build(RouteType.ACTIVITY, WeekReportActivity.class, "/healthmodule/activity/report", "healthmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthmodule/activity/sportcustom", RouteMeta.build(RouteType.ACTIVITY, SportAddCustomActivity.class, "/healthmodule/activity/sportcustom", "healthmodule", null, -1, Integer.MIN_VALUE));
    // Third mixed-case key: "usingRecipeDetail" is stored as "usingrecipedetail". It opens
    // UsingRecipeDetailActivity, a different class from the recommendrecipe entry, even though
    // both sit in the same recipe detail package.
    atlas.put("/healthmodule/activity/usingRecipeDetail", RouteMeta.build(RouteType.ACTIVITY, UsingRecipeDetailActivity.class, "/healthmodule/activity/usingrecipedetail", "healthmodule", null, -1, Integer.MIN_VALUE));
  }
}
