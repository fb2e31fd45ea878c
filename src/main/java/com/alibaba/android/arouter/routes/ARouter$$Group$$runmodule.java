/*
 * Fills ARouter's route map for the "runmodule" group, which ARouter$$Root$$runmodule points to,
 * so ARouter loads these entries when it first resolves a path whose first segment is "runmodule".
 * Each entry keys a path string to a RouteMeta. The RouteMeta names the activity to open, the same
 * path and the group, with null parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.running.activity.RunMainActivity;
import com.fenvatia.haoqing.running.activity.SettingStepActivity;
import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.running.activity.runfinish.RunFinishActivity;
import com.fenvatia.haoqing.running.activity.setting.premission.RunPremissionActivity;

import java.util.Map;

/**
 * Route table of the "runmodule" group, written as arouter-compiler 1.5.2 writes it from the @Route
 * annotations (no annotation processor runs in this build).
 */
public class ARouter$$Group$$runmodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookup is by exact key, so navigation must use these paths as spelled, such as
    // "/runmodule/activity/runpremission" for RunPremissionActivity.
    atlas.put("/runmodule/activity/runningfinish", RouteMeta.build(RouteType.ACTIVITY, RunFinishActivity.class, "/runmodule/activity/runningfinish", "runmodule", null, -1, -2147483648));
    atlas.put("/runmodule/activity/runningmain", RouteMeta.build(RouteType.ACTIVITY, RunMainActivity.class, "/runmodule/activity/runningmain", "runmodule", null, -1, -2147483648));
    atlas.put("/runmodule/activity/runningpage", RouteMeta.build(RouteType.ACTIVITY, RunningPageActivity.class, "/runmodule/activity/runningpage", "runmodule", null, -1, -2147483648));
    atlas.put("/runmodule/activity/runpremission", RouteMeta.build(RouteType.ACTIVITY, RunPremissionActivity.class, "/runmodule/activity/runpremission", "runmodule", null, -1, -2147483648));
    // The "setpsetting" path opens SettingStepActivity.
    atlas.put("/runmodule/activity/setpsetting", RouteMeta.build(RouteType.ACTIVITY, SettingStepActivity.class, "/runmodule/activity/setpsetting", "runmodule", null, -1, -2147483648));
  }
}
