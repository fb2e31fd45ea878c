package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.integral.MyIntegralActivity;

import java.util.Map;

/**
 * Route table of the "integralmodule" group, written as arouter-compiler 1.5.2 writes it from the @Route
 * annotations (no annotation processor runs in this build).
 */
public class ARouter$$Group$$integralmodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/integralmodule/activity/myintegral", RouteMeta.build(RouteType.ACTIVITY, MyIntegralActivity.class, "/integralmodule/activity/myintegral", "integralmodule", null, -1, -2147483648));
  }
}
