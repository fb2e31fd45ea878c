/*
 * Adds the single "fotamodule" route, which opens FenvatiaFotaActivity. Its key and stored path
 * are the same lower-case string, so no second spelling has to be kept in step.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.fota.FenvatiaFotaActivity;

import java.util.Map;

public class ARouter$$Group$$fotamodule implements IRouteGroup {
  /**
   * Load router map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/fotamodule/activity/devicefota", RouteMeta.build(RouteType.ACTIVITY, FenvatiaFotaActivity.class, "/fotamodule/activity/devicefota", "fotamodule", null, -1, Integer.MIN_VALUE));
  }
}
