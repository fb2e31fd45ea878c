/*
 * Registers the community module's screens in group "communitymodule": eight routes under
 * "activity/" and two under "buddy/", all of type ACTIVITY. loadInto only adds to the caller's
 * atlas, and put replaces any earlier value under the same key. Every key here is distinct, so no
 * entry overwrites another.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.community.dalredor.approve.DalreDorApprovalListActivity;
import com.fenvatia.haoqing.community.dalredor.main.DalreDorMainActivity;
import com.fenvatia.haoqing.community.knowledge.KnowledgeActivity;
import com.fenvatia.haoqing.community.knowledge.detail.KnowledgeDetailActivity;
import com.fenvatia.haoqing.community.moments.FullScreenVideoPlayActivity;
import com.fenvatia.haoqing.community.moments.MomentsDetailActivity;
import com.fenvatia.haoqing.community.moments.MomentsHomeActivity;
import com.fenvatia.haoqing.community.moments.MomentsVideoPlayActivity;
import com.fenvatia.haoqing.community.publish.PublishMomentActivity;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;

import java.util.Map;

/**
 * Has no fields. The group string passed to each build call matches the first path segment,
 * "communitymodule", which is how ARouter decides which group class holds a given path.
 */
public class ARouter$$Group$$communitymodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "bbshomepage" leads to PersonalHomeActivity. The route name and the class name
    // differ, so search by key, not by class name, when tracing where a navigation lands.
    atlas.put("/communitymodule/activity/bbshomepage", RouteMeta.build(RouteType.ACTIVITY, PersonalHomeActivity.class, "/communitymodule/activity/bbshomepage", "communitymodule", null, -1, -2147483648));
    // Two video screens are registered: "fullscreenvideoplay" here, and "videoplay" for
    // MomentsVideoPlayActivity below. They are separate keys that resolve to separate classes.
    atlas.put("/communitymodule/activity/fullscreenvideoplay", RouteMeta.build(RouteType.ACTIVITY, FullScreenVideoPlayActivity.class, "/communitymodule/activity/fullscreenvideoplay", "communitymodule", null, -1, -2147483648));
    atlas.put("/communitymodule/activity/knowledge", RouteMeta.build(RouteType.ACTIVITY, KnowledgeActivity.class, "/communitymodule/activity/knowledge", "communitymodule", null, -1, -2147483648));
    atlas.put("/communitymodule/activity/knowledgedetail", RouteMeta.build(RouteType.ACTIVITY, KnowledgeDetailActivity.class, "/communitymodule/activity/knowledgedetail", "communitymodule", null, -1, -2147483648));
    // The moment routes use the singular "moment" in their keys while the classes say "Moments";
    // navigation calls pass the key form.
    atlas.put("/communitymodule/activity/momentdetail", RouteMeta.build(RouteType.ACTIVITY, MomentsDetailActivity.class, "/communitymodule/activity/momentdetail", "communitymodule", null, -1, -2147483648));
    atlas.put("/communitymodule/activity/momenthome", RouteMeta.build(RouteType.ACTIVITY, MomentsHomeActivity.class, "/communitymodule/activity/momenthome", "communitymodule", null, -1, -2147483648));
    atlas.put("/communitymodule/activity/momentpublish", RouteMeta.build(RouteType.ACTIVITY, PublishMomentActivity.class, "/communitymodule/activity/momentpublish", "communitymodule", null, -1, -2147483648));
    atlas.put("/communitymodule/activity/videoplay", RouteMeta.build(RouteType.ACTIVITY, MomentsVideoPlayActivity.class, "/communitymodule/activity/videoplay", "communitymodule", null, -1, -2147483648));
    // The key keeps "dalreDorApproval" in mixed case while the stored path is lowercased. Map
    // keys compare case-sensitively, so lookups in atlas must use the key exactly.
    atlas.put("/communitymodule/buddy/dalreDorApproval", RouteMeta.build(RouteType.ACTIVITY, DalreDorApprovalListActivity.class, "/communitymodule/buddy/buddyspaceapproval", "communitymodule", null, -1, -2147483648));
    // Same case split here: the key is "dalreDorMain" and the path is lowercased.
    atlas.put("/communitymodule/buddy/dalreDorMain", RouteMeta.build(RouteType.ACTIVITY, DalreDorMainActivity.class, "/communitymodule/buddy/buddyspacemain", "communitymodule", null, -1, -2147483648));
  }
}
