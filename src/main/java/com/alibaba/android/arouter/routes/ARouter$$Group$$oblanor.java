package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.oblanor.hihealth.HiHealthPermissionActivity;
import com.fenvatia.haoqing.oblanor.hihealth.sync.HiHealthDataSyncActivity;

import java.util.Map;

/**
 * Route table of the "oblanor" group, written as arouter-compiler 1.5.2 writes it from the @Route
 * annotations (no annotation processor runs in this build).
 */
public class ARouter$$Group$$oblanor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/oblanor/activity/hiHealthPermissionActivity", RouteMeta.build(RouteType.ACTIVITY, HiHealthPermissionActivity.class, "/oblanor/activity/hihealthpermissionactivity", "oblanor", null, -1, -2147483648));
    atlas.put("/oblanor/activity/hiHealthSyncActivity", RouteMeta.build(RouteType.ACTIVITY, HiHealthDataSyncActivity.class, "/oblanor/activity/hihealthsyncactivity", "oblanor", null, -1, -2147483648));
  }
}
