/*
 * Fills ARouter's route map for the "weighttargetmodule" group with four recipe activities. The
 * group name comes from the first path segment, not from the recipe packages, so all four paths
 * must begin with "/weighttargetmodule/". Each entry pairs a path with its activity, using null
 * parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.velrono.recipe.food.detail.RecipeMethodFoodDetailActivity;
import com.fenvatia.haoqing.velrono.recipe.food.list.RecipeMethodFoodListActivity;
import com.fenvatia.haoqing.velrono.recipe.method.detail.RecipeMethodDetailActivity;
import com.fenvatia.haoqing.velrono.recipe.method.list.RecipeMethodListActivity;

import java.util.Map;

/**
 * Route table of the "weighttargetmodule" group, written as arouter-compiler 1.5.2 writes it from the @Route
 * annotations (no annotation processor runs in this build).
 */
public class ARouter$$Group$$weighttargetmodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The "recipemethodchangefoodlist" path opens RecipeMethodFoodListActivity.
    atlas.put("/weighttargetmodule/activity/recipemethodchangefoodlist", RouteMeta.build(RouteType.ACTIVITY, RecipeMethodFoodListActivity.class, "/weighttargetmodule/activity/recipemethodchangefoodlist", "weighttargetmodule", null, -1, -2147483648));
    // Food detail and method detail have separate keys: "recipemethoddetail" opens
    // RecipeMethodDetailActivity, while "recipemethodfooddetail" opens
    // RecipeMethodFoodDetailActivity.
    atlas.put("/weighttargetmodule/activity/recipemethoddetail", RouteMeta.build(RouteType.ACTIVITY, RecipeMethodDetailActivity.class, "/weighttargetmodule/activity/recipemethoddetail", "weighttargetmodule", null, -1, -2147483648));
    atlas.put("/weighttargetmodule/activity/recipemethodfooddetail", RouteMeta.build(RouteType.ACTIVITY, RecipeMethodFoodDetailActivity.class, "/weighttargetmodule/activity/recipemethodfooddetail", "weighttargetmodule", null, -1, -2147483648));
    atlas.put("/weighttargetmodule/activity/recipemethodlist", RouteMeta.build(RouteType.ACTIVITY, RecipeMethodListActivity.class, "/weighttargetmodule/activity/recipemethodlist", "weighttargetmodule", null, -1, -2147483648));
  }
}
