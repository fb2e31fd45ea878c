/*
 * Adds the single "aiagent" route to atlas. The key keeps "AiAgentSessionActivity" in mixed case
 * while the RouteMeta records the lowercased path, so callers must use the key's exact casing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.aiagent.activity.AiAgentSessionActivity;

import java.util.Map;

public class ARouter$$Group$$aiagent implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/aiagent/activity/AiAgentSessionActivity", RouteMeta.build(RouteType.ACTIVITY, AiAgentSessionActivity.class, "/aiagent/activity/aiagentsessionactivity", "aiagent", null, -1, -2147483648));
  }
}
