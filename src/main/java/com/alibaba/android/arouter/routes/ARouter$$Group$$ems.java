/*
 * Registers one ACTIVITY route, "/ems/activity/main", for EmsMainActivity in group "ems". The name
 * "main" also appears in other groups, but those keys differ in their leading group segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.ems.activity.EmsMainActivity;

import java.util.Map;

public class ARouter$$Group$$ems implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ems/activity/main", RouteMeta.build(RouteType.ACTIVITY, EmsMainActivity.class, "/ems/activity/main", "ems", null, -1, -2147483648));
  }
}
