/*
 * Registers one route, "/rankmodule/activity/rankmain", which opens RankActivity as an ACTIVITY in
 * the "rankmodule" group. The key and the stored path are the same string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.ui.activity.rank.ui.RankActivity;

import java.util.Map;

public class ARouter$$Group$$rankmodule implements IRouteGroup {
  /**
   * Load router map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/rankmodule/activity/rankmain", RouteMeta.build(RouteType.ACTIVITY, RankActivity.class, "/rankmodule/activity/rankmain", "rankmodule", null, -1, Integer.MIN_VALUE));
  }
}
