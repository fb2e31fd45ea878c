/*
 * Registers seven course screens as ACTIVITY routes in group "coursemodule", and each key is
 * identical to its stored path. loadInto writes only into the caller's atlas and keeps no state,
 * so calling it more than once gives the same result.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.course.complete.CourseCompleteActivity;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import com.fenvatia.haoqing.course.home.CourseHomeActivity;
import com.fenvatia.haoqing.course.home.LesmillsCourseHomeActivity;
import com.fenvatia.haoqing.course.play.courseready.CourseReadyActivity;
import com.fenvatia.haoqing.course.topics.detail.TopicCourseActivity;
import com.fenvatia.haoqing.course.topics.list.TopicsListActivity;

import java.util.Map;

public class ARouter$$Group$$coursemodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In every build call here, the null argument is the parameter-type map, so no autowired field
    // types are recorded for these routes. The -1 is the priority, and the final int is the same
    // extra value used on every entry.
    atlas.put("/coursemodule/activity/coursecomplete", RouteMeta.build(RouteType.ACTIVITY, CourseCompleteActivity.class, "/coursemodule/activity/coursecomplete", "coursemodule", null, -1, -2147483648));
    atlas.put("/coursemodule/activity/coursedetail", RouteMeta.build(RouteType.ACTIVITY, CourseDetailActivity.class, "/coursemodule/activity/coursedetail", "coursemodule", null, -1, -2147483648));
    atlas.put("/coursemodule/activity/coursehome", RouteMeta.build(RouteType.ACTIVITY, CourseHomeActivity.class, "/coursemodule/activity/coursehome", "coursemodule", null, -1, -2147483648));
    atlas.put("/coursemodule/activity/courseready", RouteMeta.build(RouteType.ACTIVITY, CourseReadyActivity.class, "/coursemodule/activity/courseready", "coursemodule", null, -1, -2147483648));
    // "lesmillscoursehome" maps to a second home-screen class, LesmillsCourseHomeActivity, which
    // is separate from the one behind "coursehome". Each key resolves only to its own class.
    atlas.put("/coursemodule/activity/lesmillscoursehome", RouteMeta.build(RouteType.ACTIVITY, LesmillsCourseHomeActivity.class, "/coursemodule/activity/lesmillscoursehome", "coursemodule", null, -1, -2147483648));
    atlas.put("/coursemodule/activity/topiccourse", RouteMeta.build(RouteType.ACTIVITY, TopicCourseActivity.class, "/coursemodule/activity/topiccourse", "coursemodule", null, -1, -2147483648));
    atlas.put("/coursemodule/activity/topicslist", RouteMeta.build(RouteType.ACTIVITY, TopicsListActivity.class, "/coursemodule/activity/topicslist", "coursemodule", null, -1, -2147483648));
  }
}
