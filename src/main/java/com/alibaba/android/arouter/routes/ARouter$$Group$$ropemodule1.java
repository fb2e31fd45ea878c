/*
 * Registers six rope exercise screens for the "ropemodule1" group as ACTIVITY routes: challenge
 * start, countdown, exercise settings, course, main and firmware upgrade. The group name and the
 * first segment of every key are "ropemodule1". That keeps these entries apart from same-named
 * segments in "ropemodule" and "ropemodule2".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.rope.exercise.ExerciseCountDown;
import com.fenvatia.haoqing.rope.exercise.challenge.ChallengeStartActivity;
import com.fenvatia.haoqing.rope.exercise.setting.ExerciseSettingActivity;
import com.fenvatia.haoqing.rope.main.RopeMainActivity;
import com.fenvatia.haoqing.rope.main.course.NewRopeCourseActivity;
import com.fenvatia.haoqing.rope.upgrade.BindFirmwareUpdateActivity;

import java.util.Map;

public class ARouter$$Group$$ropemodule1 implements IRouteGroup {
  /**
   * Load router map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key challengev1 here and challengev2 in the ropemodule2 group open different classes,
    // ChallengeStartActivity and RopeV2ChallengeMainActivity. A caller picks the screen by
    // choosing the key.
    atlas.put("/ropemodule1/activity/challengev1", RouteMeta.build(RouteType.ACTIVITY, ChallengeStartActivity.class, "/ropemodule1/activity/challengev1", "ropemodule1", null, -1, Integer.MIN_VALUE));
    atlas.put("/ropemodule1/activity/countdown", RouteMeta.build(RouteType.ACTIVITY, ExerciseCountDown.class, "/ropemodule1/activity/countdown", "ropemodule1", null, -1, Integer.MIN_VALUE));
    atlas.put("/ropemodule1/activity/exercisesetting", RouteMeta.build(RouteType.ACTIVITY, ExerciseSettingActivity.class, "/ropemodule1/activity/exercisesetting", "ropemodule1", null, -1, Integer.MIN_VALUE));
    atlas.put("/ropemodule1/activity/recordcourse", RouteMeta.build(RouteType.ACTIVITY, NewRopeCourseActivity.class, "/ropemodule1/activity/recordcourse", "ropemodule1", null, -1, Integer.MIN_VALUE));
    atlas.put("/ropemodule1/activity/ropemain", RouteMeta.build(RouteType.ACTIVITY, RopeMainActivity.class, "/ropemodule1/activity/ropemain", "ropemodule1", null, -1, Integer.MIN_VALUE));
    // Key "upgrade" opens BindFirmwareUpdateActivity, while ropemodule2 uses "upgradev2" for
    // RopeV2BindFirmwareUpdateActivity. Both keys are lower case and equal to their stored paths.
    atlas.put("/ropemodule1/activity/upgrade", RouteMeta.build(RouteType.ACTIVITY, BindFirmwareUpdateActivity.class, "/ropemodule1/activity/upgrade", "ropemodule1", null, -1, Integer.MIN_VALUE));
  }
}
