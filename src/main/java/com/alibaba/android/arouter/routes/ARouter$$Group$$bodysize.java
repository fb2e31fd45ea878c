/*
 * Registers one ACTIVITY route, "/bodysize/activity/main", in group "bodysize". The key, stored
 * path and group all agree in case, so lookups need no special casing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.bodysize.BodySizeActivity;

import java.util.Map;

public class ARouter$$Group$$bodysize implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bodysize/activity/main", RouteMeta.build(RouteType.ACTIVITY, BodySizeActivity.class, "/bodysize/activity/main", "bodysize", null, -1, -2147483648));
  }
}
