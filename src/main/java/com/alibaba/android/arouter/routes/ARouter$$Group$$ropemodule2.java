/*
 * Registers nine screens in the "ropemodule2" group: bridge choice, bind check and guide, two main
 * screens, challenge main and statistics, training start and firmware upgrade. Each put stores a
 * RouteMeta of type ACTIVITY whose group argument matches the key prefix. Each one also has a null
 * parameter-type map, priority -1 and the extra flag at Integer.MIN_VALUE. Entries go only into
 * the caller's map, and the class keeps no state of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.dralerex.bind.main.RopeV2CheckActivity;
import com.fenvatia.haoqing.dralerex.bind.main.guide.RopeV2GuideActivity;
import com.fenvatia.haoqing.dralerex.bridge.RopeBridgeChooseActivity;
import com.fenvatia.haoqing.dralerex.main.main.RopeV2MainActivityNew;
import com.fenvatia.haoqing.dralerex.main.ropev3.RopeV3MainActivityNew;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.RopeV2ChallengeMainActivity;
import com.fenvatia.haoqing.dralerex.main.train.challenge.statistics.RopeV2ChallengeStatisticsActivity;
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity;
import com.fenvatia.haoqing.dralerex.setting.upgrade.RopeV2BindFirmwareUpdateActivity;

import java.util.Map;

public class ARouter$$Group$$ropemodule2 implements IRouteGroup {
  /**
   * Load router map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ropemodule2/activity/bridgechoose", RouteMeta.build(RouteType.ACTIVITY, RopeBridgeChooseActivity.class, "/ropemodule2/activity/bridgechoose", "ropemodule2", null, -1, Integer.MIN_VALUE));
    atlas.put("/ropemodule2/activity/challengestatistics", RouteMeta.build(RouteType.ACTIVITY, RopeV2ChallengeStatisticsActivity.class, "/ropemodule2/activity/challengestatistics", "ropemodule2", null, -1, Integer.MIN_VALUE));
    atlas.put("/ropemodule2/activity/challengev2", RouteMeta.build(RouteType.ACTIVITY, RopeV2ChallengeMainActivity.class, "/ropemodule2/activity/challengev2", "ropemodule2", null, -1, Integer.MIN_VALUE));
    atlas.put("/ropemodule2/activity/check", RouteMeta.build(RouteType.ACTIVITY, RopeV2CheckActivity.class, "/ropemodule2/activity/check", "ropemodule2", null, -1, Integer.MIN_VALUE));
    atlas.put("/ropemodule2/activity/guide", RouteMeta.build(RouteType.ACTIVITY, RopeV2GuideActivity.class, "/ropemodule2/activity/guide", "ropemodule2", null, -1, Integer.MIN_VALUE));
    // This is the only mixed-case key in the group: "ropeV3main" is stored with the path
    // "ropev3main". The map matches the capital-V form exactly, so
    // "/ropemodule2/activity/ropev3main" finds nothing here.
    atlas.put("/ropemodule2/activity/ropeV3main", RouteMeta.build(RouteType.ACTIVITY, RopeV3MainActivityNew.class, "/ropemodule2/activity/ropev3main", "ropemodule2", null, -1, Integer.MIN_VALUE));
    // The keys ropev2main and ropeV3main differ in the version digit as well as in case, and they
    // open RopeV2MainActivityNew and RopeV3MainActivityNew respectively. Changing either key means
    // updating every caller that uses it.
    atlas.put("/ropemodule2/activity/ropev2main", RouteMeta.build(RouteType.ACTIVITY, RopeV2MainActivityNew.class, "/ropemodule2/activity/ropev2main", "ropemodule2", null, -1, Integer.MIN_VALUE));
    atlas.put("/ropemodule2/activity/trainstartv2", RouteMeta.build(RouteType.ACTIVITY, RopeV2TrainStartActivity.class, "/ropemodule2/activity/trainstartv2", "ropemodule2", null, -1, Integer.MIN_VALUE));
    // The key upgradev2 opens RopeV2BindFirmwareUpdateActivity. The ropemodule1 key "upgrade"
    // opens a different class, and the two are kept apart by their group prefixes.
    atlas.put("/ropemodule2/activity/upgradev2", RouteMeta.build(RouteType.ACTIVITY, RopeV2BindFirmwareUpdateActivity.class, "/ropemodule2/activity/upgradev2", "ropemodule2", null, -1, Integer.MIN_VALUE));
  }
}
