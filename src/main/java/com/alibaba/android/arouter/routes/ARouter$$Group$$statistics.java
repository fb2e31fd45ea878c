/*
 * Fills ARouter's route map for the "statistics" group, loaded through ARouter$$Root$$statistics
 * when a path starting with "/statistics/" is first resolved. The caller must match each key
 * exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.statistics.habit.HealthHabitStatisticsActivity;
import com.fenvatia.haoqing.statistics.relax.StatisticsRelaxActivity;
import com.fenvatia.haoqing.statistics.sport.StatisticsSportActivity;

import java.util.Map;

/**
 * Route table of the "statistics" group, written as arouter-compiler 1.5.2 writes it from the @Route
 * annotations (no annotation processor runs in this build).
 */
public class ARouter$$Group$$statistics implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each RouteMeta repeats the path and group, with null parameter types, priority -1 and extra
    // Integer.MIN_VALUE.
    atlas.put("/statistics/activity/habit", RouteMeta.build(RouteType.ACTIVITY, HealthHabitStatisticsActivity.class, "/statistics/activity/habit", "statistics", null, -1, -2147483648));
    // The key "statisticsport" opens StatisticsSportActivity, and callers must use that spelling.
    atlas.put("/statistics/activity/statisticsport", RouteMeta.build(RouteType.ACTIVITY, StatisticsSportActivity.class, "/statistics/activity/statisticsport", "statistics", null, -1, -2147483648));
    atlas.put("/statistics/activity/statisticsrelax", RouteMeta.build(RouteType.ACTIVITY, StatisticsRelaxActivity.class, "/statistics/activity/statisticsrelax", "statistics", null, -1, -2147483648));
  }
}
