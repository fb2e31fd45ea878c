/*
 * Registers two report screens in the "ropemodule" group: a report page and a kept-report list.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.report.DradeFenActivity;
import com.fenvatia.haoqing.report.keep.DradeFenKeepListActivity;

import java.util.Map;

public class ARouter$$Group$$ropemodule implements IRouteGroup {
  /**
   * Load router map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This group is separate from "ropemodule1" and "ropemodule2". A "/ropemodule/" key reaches
    // only these two entries, whatever the other groups hold.
    atlas.put("/ropemodule/activity/report", RouteMeta.build(RouteType.ACTIVITY, DradeFenActivity.class, "/ropemodule/activity/report", "ropemodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/ropemodule/activity/reportkeep", RouteMeta.build(RouteType.ACTIVITY, DradeFenKeepListActivity.class, "/ropemodule/activity/reportkeep", "ropemodule", null, -1, Integer.MIN_VALUE));
  }
}
