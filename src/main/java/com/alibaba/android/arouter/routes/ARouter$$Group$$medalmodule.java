/*
 * Adds the two routes of the "medalmodule" group: a medal detail screen and a my-medals screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.ui.activity.medal.ui.MedalDetailActivity;
import com.fenvatia.haoqing.ui.activity.medal.ui.MyMedalActivity;

import java.util.Map;

public class ARouter$$Group$$medalmodule implements IRouteGroup {
  /**
   * Load router map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key "medalDetail" is mixed case, while the stored path is "medaldetail". Callers need the
    // key exactly as written.
    atlas.put("/medalmodule/activity/medalDetail", RouteMeta.build(RouteType.ACTIVITY, MedalDetailActivity.class, "/medalmodule/activity/medaldetail", "medalmodule", null, -1, Integer.MIN_VALUE));
    // The middle segment is "my" rather than "activity". Only the first segment has to match the
    // group name.
    atlas.put("/medalmodule/my/mymedal", RouteMeta.build(RouteType.ACTIVITY, MyMedalActivity.class, "/medalmodule/my/mymedal", "medalmodule", null, -1, Integer.MIN_VALUE));
  }
}
