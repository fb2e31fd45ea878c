package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.ui.activity.PetH5Activity;
import com.fenvatia.haoqing.ui.activity.WebActivity;

import java.util.Map;

/**
 * Route table of the "webview" group, written as arouter-compiler 1.5.2 writes it from the @Route
 * annotations (no annotation processor runs in this build).
 */
public class ARouter$$Group$$webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/webview/activity/main", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/webview/activity/main", "webview", null, -1, -2147483648));
    atlas.put("/webview/activity/pet_h5", RouteMeta.build(RouteType.ACTIVITY, PetH5Activity.class, "/webview/activity/pet_h5", "webview", null, -1, -2147483648));
  }
}
