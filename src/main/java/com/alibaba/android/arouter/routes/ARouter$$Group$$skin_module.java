/*
 * Fills ARouter's route map for the "skin_module" group, which ARouter$$Root$$skin_module maps to
 * this class. The underscore is part of the group name, so every path here must begin with
 * "/skin_module/".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.skin.ThemeSkinCenterActivity;
import com.fenvatia.haoqing.skin.ThemeSkinCenterMySkinActivity;
import com.fenvatia.haoqing.skin.ThemeSkinCenterPreviewActivity;

import java.util.Map;

/**
 * Route table of the "skin_module" group, written as arouter-compiler 1.5.2 writes it from the @Route
 * annotations (no annotation processor runs in this build).
 */
public class ARouter$$Group$$skin_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry pairs a path with its activity, using null parameter types, priority -1 and extra
    // Integer.MIN_VALUE.
    atlas.put("/skin_module/activity/skin_center", RouteMeta.build(RouteType.ACTIVITY, ThemeSkinCenterActivity.class, "/skin_module/activity/skin_center", "skin_module", null, -1, -2147483648));
    // The "skin_main" path opens ThemeSkinCenterMySkinActivity, not ThemeSkinCenterActivity.
    atlas.put("/skin_module/activity/skin_main", RouteMeta.build(RouteType.ACTIVITY, ThemeSkinCenterMySkinActivity.class, "/skin_module/activity/skin_main", "skin_module", null, -1, -2147483648));
    atlas.put("/skin_module/activity/skin_preview", RouteMeta.build(RouteType.ACTIVITY, ThemeSkinCenterPreviewActivity.class, "/skin_module/activity/skin_preview", "skin_module", null, -1, -2147483648));
  }
}
