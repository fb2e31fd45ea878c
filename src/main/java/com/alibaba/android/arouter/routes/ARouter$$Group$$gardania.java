package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.gardania.bind.GardaNiaBindConfirmActivity;
import com.fenvatia.haoqing.gardania.connect.GardaNiaConnectActivity;
import com.fenvatia.haoqing.gardania.guide.GardaNiaUseGuideActivity;
import com.fenvatia.haoqing.gardania.main.GardaNiaMainActivity;
import com.fenvatia.haoqing.gardania.record.GardaNiaRecordActivity;

import java.util.Map;

/**
 * Registers the five screens of the "gardania" group. Every key starts with "/gardania/" and the
 * group argument is "gardania". The two must stay in step, or the route lands in a group that
 * lookups for that prefix never reach.
 */
public class ARouter$$Group$$gardania implements IRouteGroup {
  /**
   * Load router map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null parameter map, priority -1 and Integer.MIN_VALUE extras are the router's default
    // values, the same on every route in these files.
    atlas.put("/gardania/activity/checkbind", RouteMeta.build(RouteType.ACTIVITY, GardaNiaBindConfirmActivity.class, "/gardania/activity/checkbind", "gardania", null, -1, Integer.MIN_VALUE));
    atlas.put("/gardania/activity/connect", RouteMeta.build(RouteType.ACTIVITY, GardaNiaConnectActivity.class, "/gardania/activity/connect", "gardania", null, -1, Integer.MIN_VALUE));
    atlas.put("/gardania/activity/fasciagunmain", RouteMeta.build(RouteType.ACTIVITY, GardaNiaMainActivity.class, "/gardania/activity/fasciagunmain", "gardania", null, -1, Integer.MIN_VALUE));
    atlas.put("/gardania/activity/record", RouteMeta.build(RouteType.ACTIVITY, GardaNiaRecordActivity.class, "/gardania/activity/record", "gardania", null, -1, Integer.MIN_VALUE));
    atlas.put("/gardania/activity/useguide", RouteMeta.build(RouteType.ACTIVITY, GardaNiaUseGuideActivity.class, "/gardania/activity/useguide", "gardania", null, -1, Integer.MIN_VALUE));
  }
}
