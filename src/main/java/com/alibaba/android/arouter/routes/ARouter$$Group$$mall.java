/*
 * Registers one route in the "mall" group, "/mall/activity/home", which opens YouzanMallActivity.
 * The key and stored path are the same lower-case string, and the group argument matches the first
 * segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.mall.ui.YouzanMallActivity;

import java.util.Map;

public class ARouter$$Group$$mall implements IRouteGroup {
  /**
   * Load router map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mall/activity/home", RouteMeta.build(RouteType.ACTIVITY, YouzanMallActivity.class, "/mall/activity/home", "mall", null, -1, Integer.MIN_VALUE));
  }
}
