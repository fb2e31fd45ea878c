/*
 * Registers the app module's eighteen screens with ARouter as ACTIVITY routes in group
 * "appmodule". Each put maps a path key to a RouteMeta that holds the destination class, the
 * stored path, the group, null parameter types, priority -1 and the extra value -2147483648
 * (Integer.MIN_VALUE); these last values are the same on every entry. loadInto only writes into
 * the map it is given: atlas belongs to the caller, and put replaces any earlier entry under the
 * same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.ui.activity.main.BBSActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.activity.main.exercise.ExerciseHomeActivity;
import com.fenvatia.haoqing.ui.activity.main.jogging.JoggingMainActivity;
import com.fenvatia.haoqing.ui.activity.main.jogging.record.JoggingHistoryRecordActivity;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.TrainDashboardInitActivity;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.recipe.TrainDashboardRecipeAndPlanActivity;
import com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity;
import com.fenvatia.haoqing.ui.activity.newtarge.history.TargetHistoryActivity;
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewTargetHomeActivity;
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetPostActivity;
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity;
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetKeepActivity;
import com.fenvatia.haoqing.ui.activity.newtarge.share.TargetShareActivity;
import com.fenvatia.haoqing.ui.activity.setting.feedback.FeedbackActivity;
import com.fenvatia.haoqing.ui.activity.setting.feedback.FeedbackAndHelpActivity;
import com.fenvatia.haoqing.ui.activity.setting.personalized.PersonalSettingActivity;
import com.fenvatia.scale.ui.WelcomeActivity;

import java.util.Map;

/**
 * Has no fields. Every build call passes "appmodule" as the group, which matches each key's first
 * segment; ARouter uses that segment to choose which group class to load for a path.
 */
public class ARouter$$Group$$appmodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "bbsweb" opens BBSActivity; here the key and the stored path agree, unlike the
    // mixed-case keys that follow.
    atlas.put("/appmodule/activity/bbsweb", RouteMeta.build(RouteType.ACTIVITY, BBSActivity.class, "/appmodule/activity/bbsweb", "appmodule", null, -1, -2147483648));
    // The key "dashboardRecipeAndPlan" is stored in the RouteMeta as "dashboardrecipeandplan".
    // String keys compare case-sensitively, so a lookup by the lowercase form misses this entry.
    atlas.put("/appmodule/activity/dashboardRecipeAndPlan", RouteMeta.build(RouteType.ACTIVITY, TrainDashboardRecipeAndPlanActivity.class, "/appmodule/activity/dashboardrecipeandplan", "appmodule", null, -1, -2147483648));
    atlas.put("/appmodule/activity/dashboardinit", RouteMeta.build(RouteType.ACTIVITY, TrainDashboardInitActivity.class, "/appmodule/activity/dashboardinit", "appmodule", null, -1, -2147483648));
    // The key "exercisHome" is likewise lowercased in the stored path, so callers must repeat this
    // exact spelling and casing.
    atlas.put("/appmodule/activity/exercisHome", RouteMeta.build(RouteType.ACTIVITY, ExerciseHomeActivity.class, "/appmodule/activity/exercishome", "appmodule", null, -1, -2147483648));
    atlas.put("/appmodule/activity/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/appmodule/activity/feedback", "appmodule", null, -1, -2147483648));
    atlas.put("/appmodule/activity/feedbackhelp", RouteMeta.build(RouteType.ACTIVITY, FeedbackAndHelpActivity.class, "/appmodule/activity/feedbackhelp", "appmodule", null, -1, -2147483648));
    atlas.put("/appmodule/activity/jogginghistory", RouteMeta.build(RouteType.ACTIVITY, JoggingHistoryRecordActivity.class, "/appmodule/activity/jogginghistory", "appmodule", null, -1, -2147483648));
    atlas.put("/appmodule/activity/joggingmain", RouteMeta.build(RouteType.ACTIVITY, JoggingMainActivity.class, "/appmodule/activity/joggingmain", "appmodule", null, -1, -2147483648));
    atlas.put("/appmodule/activity/main", RouteMeta.build(RouteType.ACTIVITY, NewMainActivity.class, "/appmodule/activity/main", "appmodule", null, -1, -2147483648));
    // The same split applies here: the key is "personalizedSetting" and the stored path is
    // "personalizedsetting".
    atlas.put("/appmodule/activity/personalizedSetting", RouteMeta.build(RouteType.ACTIVITY, PersonalSettingActivity.class, "/appmodule/activity/personalizedsetting", "appmodule", null, -1, -2147483648));
    atlas.put("/appmodule/activity/targethistory", RouteMeta.build(RouteType.ACTIVITY, TargetHistoryActivity.class, "/appmodule/activity/targethistory", "appmodule", null, -1, -2147483648));
    atlas.put("/appmodule/activity/targetmain", RouteMeta.build(RouteType.ACTIVITY, NewTargetHomeActivity.class, "/appmodule/activity/targetmain", "appmodule", null, -1, -2147483648));
    // targetset, targetsetkeep and targetsetpost are three separate keys that open three classes.
    // A map lookup matches whole strings, so the shorter key is never taken as a prefix of the
    // others.
    atlas.put("/appmodule/activity/targetset", RouteMeta.build(RouteType.ACTIVITY, NewTargetSetActivity.class, "/appmodule/activity/targetset", "appmodule", null, -1, -2147483648));
    atlas.put("/appmodule/activity/targetsetkeep", RouteMeta.build(RouteType.ACTIVITY, NewTargetSetKeepActivity.class, "/appmodule/activity/targetsetkeep", "appmodule", null, -1, -2147483648));
    atlas.put("/appmodule/activity/targetsetpost", RouteMeta.build(RouteType.ACTIVITY, NewTargetPostActivity.class, "/appmodule/activity/targetsetpost", "appmodule", null, -1, -2147483648));
    atlas.put("/appmodule/activity/targetshare", RouteMeta.build(RouteType.ACTIVITY, TargetShareActivity.class, "/appmodule/activity/targetshare", "appmodule", null, -1, -2147483648));
    atlas.put("/appmodule/activity/uservisitor", RouteMeta.build(RouteType.ACTIVITY, NewVisitorActivity.class, "/appmodule/activity/uservisitor", "appmodule", null, -1, -2147483648));
    // WelcomeActivity lives under a different package root than the other destinations, yet it
    // joins this group because group membership follows the path's first segment, not the class's
    // package.
    atlas.put("/appmodule/activity/welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/appmodule/activity/welcome", "appmodule", null, -1, -2147483648));
  }
}
