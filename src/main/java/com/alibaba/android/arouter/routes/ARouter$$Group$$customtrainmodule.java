/*
 * Registers two routes in group "customtrainmodule": "traindetail" and "trainhome". The class
 * names, NewTrainDetailActivity and CydeTorHomeActivity, do not repeat the path wording, so the
 * key, not the class name, is what a navigation call passes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.ui.activity.cydetor.detail.NewTrainDetailActivity;
import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorHomeActivity;

import java.util.Map;

public class ARouter$$Group$$customtrainmodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/customtrainmodule/activity/traindetail", RouteMeta.build(RouteType.ACTIVITY, NewTrainDetailActivity.class, "/customtrainmodule/activity/traindetail", "customtrainmodule", null, -1, -2147483648));
    atlas.put("/customtrainmodule/activity/trainhome", RouteMeta.build(RouteType.ACTIVITY, CydeTorHomeActivity.class, "/customtrainmodule/activity/trainhome", "customtrainmodule", null, -1, -2147483648));
  }
}
