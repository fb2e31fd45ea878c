/*
 * Registers seven device screens as ACTIVITY routes in group "devicemodule", and each key equals
 * its stored path. loadInto adds them to the caller's atlas without reading or clearing what is
 * already there.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.device.ui.DeviceRenameActivity;
import com.fenvatia.haoqing.device.ui.bindsuccess.DeviceBindSuccessActivity;
import com.fenvatia.haoqing.device.ui.group.DeviceGroupListActivity;
import com.fenvatia.haoqing.device.ui.guide.DeviceSearchGuideActivity;
import com.fenvatia.haoqing.device.ui.lesmills.LesMillsExclusiveTipsActivity;
import com.fenvatia.haoqing.device.ui.main.DeviceMainActivity;
import com.fenvatia.haoqing.device.ui.search.DeviceSearchActivity;

import java.util.Map;

public class ARouter$$Group$$devicemodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The entries appear in alphabetical key order. The order of the put calls has no effect on
    // lookup, because each key is distinct.
    atlas.put("/devicemodule/activity/bindsuccess", RouteMeta.build(RouteType.ACTIVITY, DeviceBindSuccessActivity.class, "/devicemodule/activity/bindsuccess", "devicemodule", null, -1, -2147483648));
    atlas.put("/devicemodule/activity/devicemain", RouteMeta.build(RouteType.ACTIVITY, DeviceMainActivity.class, "/devicemodule/activity/devicemain", "devicemodule", null, -1, -2147483648));
    atlas.put("/devicemodule/activity/devicerename", RouteMeta.build(RouteType.ACTIVITY, DeviceRenameActivity.class, "/devicemodule/activity/devicerename", "devicemodule", null, -1, -2147483648));
    atlas.put("/devicemodule/activity/devicesearch", RouteMeta.build(RouteType.ACTIVITY, DeviceSearchActivity.class, "/devicemodule/activity/devicesearch", "devicemodule", null, -1, -2147483648));
    // The key "devicetypelist" opens DeviceGroupListActivity. The path wording and the class name
    // differ, so search by key when tracing where a navigation lands.
    atlas.put("/devicemodule/activity/devicetypelist", RouteMeta.build(RouteType.ACTIVITY, DeviceGroupListActivity.class, "/devicemodule/activity/devicetypelist", "devicemodule", null, -1, -2147483648));
    // "lesmillsguide" opens LesMillsExclusiveTipsActivity, while "searchguide" below opens
    // DeviceSearchGuideActivity, so the two "guide" keys point to different classes.
    atlas.put("/devicemodule/activity/lesmillsguide", RouteMeta.build(RouteType.ACTIVITY, LesMillsExclusiveTipsActivity.class, "/devicemodule/activity/lesmillsguide", "devicemodule", null, -1, -2147483648));
    atlas.put("/devicemodule/activity/searchguide", RouteMeta.build(RouteType.ACTIVITY, DeviceSearchGuideActivity.class, "/devicemodule/activity/searchguide", "devicemodule", null, -1, -2147483648));
  }
}
