/*
 * Registers two reminder screens for the "messagepushmodule" group, one for sport and one for
 * recipes, each mapped to an ACTIVITY RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.ui.activity.messagepush.ui.NewSportReminderActivity;
import com.fenvatia.haoqing.ui.activity.messagepush.ui.TargetRecipeReminderActivity;

import java.util.Map;

public class ARouter$$Group$$messagepushmodule implements IRouteGroup {
  /**
   * Load router map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/messagepushmodule/activity/newsportreminder", RouteMeta.build(RouteType.ACTIVITY, NewSportReminderActivity.class, "/messagepushmodule/activity/newsportreminder", "messagepushmodule", null, -1, Integer.MIN_VALUE));
    // The key segment "recipereminder" is shorter than the class name
    // TargetRecipeReminderActivity. The key and stored path are the same lower-case string, so the
    // lower-case form is the one to pass.
    atlas.put("/messagepushmodule/activity/recipereminder", RouteMeta.build(RouteType.ACTIVITY, TargetRecipeReminderActivity.class, "/messagepushmodule/activity/recipereminder", "messagepushmodule", null, -1, Integer.MIN_VALUE));
  }
}
