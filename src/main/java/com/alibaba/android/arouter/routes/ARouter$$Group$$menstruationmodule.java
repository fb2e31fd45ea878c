/*
 * Registers the two screens of the "menstruationmodule" group, a guide and the main calendar page,
 * as ACTIVITY routes. Each key's first segment is the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.ui.activity.menstruation.guide.MenstruationGuideActivity;
import com.fenvatia.haoqing.ui.activity.menstruation.main.MenstruationCalenderActivityNew;

import java.util.Map;

public class ARouter$$Group$$menstruationmodule implements IRouteGroup {
  /**
   * Load router map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/menstruationmodule/activity/menstruationguide", RouteMeta.build(RouteType.ACTIVITY, MenstruationGuideActivity.class, "/menstruationmodule/activity/menstruationguide", "menstruationmodule", null, -1, Integer.MIN_VALUE));
    // The key ends in "menstruationmain" but opens MenstruationCalenderActivityNew, so callers
    // depend on the key and not on the class name. Pointing this key at another class only needs
    // this class argument changed.
    atlas.put("/menstruationmodule/activity/menstruationmain", RouteMeta.build(RouteType.ACTIVITY, MenstruationCalenderActivityNew.class, "/menstruationmodule/activity/menstruationmain", "menstruationmodule", null, -1, Integer.MIN_VALUE));
  }
}
