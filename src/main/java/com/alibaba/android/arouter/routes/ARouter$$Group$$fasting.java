/*
 * Fills the caller's route map for the "fasting" group with five screens. Each entry maps a key to
 * a RouteMeta of type ACTIVITY, and the group argument "fasting" matches the key's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.fasting.explain.FastingStatusExplainActivity;
import com.fenvatia.haoqing.fasting.main.FastingMainActivity;
import com.fenvatia.haoqing.fasting.mode.detail.FastingModeDetailActivity;
import com.fenvatia.haoqing.fasting.mode.list.FastingModeListActivity;
import com.fenvatia.haoqing.fasting.setting.FastingSettingActivity;

import java.util.Map;

public class ARouter$$Group$$fasting implements IRouteGroup {
  /**
   * Load router map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the capital letters of the class name, while the path stored in the RouteMeta
    // is all lower case. String keys match only on the exact same string, so a caller must pass
    // the mixed-case key. The null, -1 and Integer.MIN_VALUE arguments leave the parameter-type
    // map unset, the priority at -1 and the extra flag at its default value.
    atlas.put("/fasting/explain/FastingStatusExplainActivity", RouteMeta.build(RouteType.ACTIVITY, FastingStatusExplainActivity.class, "/fasting/explain/fastingstatusexplainactivity", "fasting", null, -1, Integer.MIN_VALUE));
    atlas.put("/fasting/main/FastingMainActivity", RouteMeta.build(RouteType.ACTIVITY, FastingMainActivity.class, "/fasting/main/fastingmainactivity", "fasting", null, -1, Integer.MIN_VALUE));
    atlas.put("/fasting/mode/FastingModeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FastingModeDetailActivity.class, "/fasting/mode/fastingmodedetailactivity", "fasting", null, -1, Integer.MIN_VALUE));
    atlas.put("/fasting/mode/FastingModeListActivity", RouteMeta.build(RouteType.ACTIVITY, FastingModeListActivity.class, "/fasting/mode/fastingmodelistactivity", "fasting", null, -1, Integer.MIN_VALUE));
    atlas.put("/fasting/setting/FastingSettingActivity", RouteMeta.build(RouteType.ACTIVITY, FastingSettingActivity.class, "/fasting/setting/fastingsettingactivity", "fasting", null, -1, Integer.MIN_VALUE));
  }
}
