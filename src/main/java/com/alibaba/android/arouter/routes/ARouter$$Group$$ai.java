package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.ai.chatroom.AssistantChatActivity;

import java.util.Map;

/**
 * Route table of the "ai" group, written as arouter-compiler 1.5.2 writes it from the @Route
 * annotations (no annotation processor runs in this build).
 */
public class ARouter$$Group$$ai implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ai/chatroom/AssistantChatActivity", RouteMeta.build(RouteType.ACTIVITY, AssistantChatActivity.class, "/ai/chatroom/assistantchatactivity", "ai", null, -1, -2147483648));
  }
}
