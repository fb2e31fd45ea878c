/*
 * Registers the "oriorimodule" group, with a bind screen at "/oriorimodule/activity/bind" and a
 * home screen at "/oriorimodule/activity/main".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.ui.activity.taldalix.bind.BindTaldalixActivity;
import com.fenvatia.haoqing.ui.activity.taldalix.main.TaldalixHomeActivity;

import java.util.Map;

public class ARouter$$Group$$oriorimodule implements IRouteGroup {
  /**
   * Load router map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/oriorimodule/activity/bind", RouteMeta.build(RouteType.ACTIVITY, BindTaldalixActivity.class, "/oriorimodule/activity/bind", "oriorimodule", null, -1, Integer.MIN_VALUE));
    // The group argument, not the package of the target classes, decides which group holds these
    // routes. Both entries pass "oriorimodule", which matches the key prefix.
    atlas.put("/oriorimodule/activity/main", RouteMeta.build(RouteType.ACTIVITY, TaldalixHomeActivity.class, "/oriorimodule/activity/main", "oriorimodule", null, -1, Integer.MIN_VALUE));
  }
}
