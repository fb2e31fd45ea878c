/*
 * Fills ARouter's route map for the "scale" group, which ARouter$$Root$$scale maps to this class;
 * ARouter runs loadInto when a path starting with "/scale/" is first resolved. Group membership
 * comes from the path's first segment, not from the activity's package. That is why body detail,
 * week report and weight screens from other packages sit here too.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.scale.activity.family.main.ScaleFamilyMemberMainActivity;
import com.fenvatia.haoqing.scale.activity.main.ScaleMainActivity;
import com.fenvatia.haoqing.scale.activity.search.ScaleSearchActivity;
import com.fenvatia.haoqing.scale.activity.searchnew.NewScaleSearchActivity;
import com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportHistoryActivity;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.NewWeightHistoryActivity;
import com.fenvatia.haoqing.ui.activity.zalvadex.line.NewZalvaDexLineActivity;

import java.util.Map;

/**
 * Route table of the "scale" group, written as arouter-compiler 1.5.2 writes it from the @Route
 * annotations (no annotation processor runs in this build).
 */
public class ARouter$$Group$$scale implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each RouteMeta holds the activity, the path and the group, with null parameter types,
    // priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/scale/activity/bodydetail", RouteMeta.build(RouteType.ACTIVITY, BodyDetailActivity.class, "/scale/activity/bodydetail", "scale", null, -1, -2147483648));
    atlas.put("/scale/activity/familymember", RouteMeta.build(RouteType.ACTIVITY, ScaleFamilyMemberMainActivity.class, "/scale/activity/familymember", "scale", null, -1, -2147483648));
    atlas.put("/scale/activity/newweighthistory", RouteMeta.build(RouteType.ACTIVITY, NewWeightHistoryActivity.class, "/scale/activity/newweighthistory", "scale", null, -1, -2147483648));
    // The two search paths differ: "scaleoldsearch" opens ScaleSearchActivity, while "scalesearch"
    // opens NewScaleSearchActivity.
    atlas.put("/scale/activity/scaleoldsearch", RouteMeta.build(RouteType.ACTIVITY, ScaleSearchActivity.class, "/scale/activity/scaleoldsearch", "scale", null, -1, -2147483648));
    atlas.put("/scale/activity/scalemain", RouteMeta.build(RouteType.ACTIVITY, ScaleMainActivity.class, "/scale/activity/scalemain", "scale", null, -1, -2147483648));
    atlas.put("/scale/activity/scalesearch", RouteMeta.build(RouteType.ACTIVITY, NewScaleSearchActivity.class, "/scale/activity/scalesearch", "scale", null, -1, -2147483648));
    atlas.put("/scale/activity/weekreport_history", RouteMeta.build(RouteType.ACTIVITY, WeekReportHistoryActivity.class, "/scale/activity/weekreport_history", "scale", null, -1, -2147483648));
    // "weightsummaryline" opens NewZalvaDexLineActivity. Keys are distinct, so the order of these
    // puts has no effect; putting an existing key again would replace its earlier RouteMeta.
    atlas.put("/scale/activity/weightsummaryline", RouteMeta.build(RouteType.ACTIVITY, NewZalvaDexLineActivity.class, "/scale/activity/weightsummaryline", "scale", null, -1, -2147483648));
  }
}
