/*
 * Registers the account screens with ARouter: loadInto fills the caller's atlas map with one
 * RouteMeta per path, each an ACTIVITY route in group "account". A later navigation looks its path
 * up in atlas and starts the class stored under that key, so the key string is what callers must
 * pass.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.ui.activity.DelUserActivity;
import com.fenvatia.haoqing.ui.activity.bindphone.NewBindPhoneActivity;
import com.fenvatia.haoqing.ui.activity.family.NewAddMemberActivity;
import com.fenvatia.haoqing.ui.activity.family.NewOwerEditMemberActivity;
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.edit.ScaleFamilyRelevanceActivity;
import com.fenvatia.haoqing.ui.activity.main.setting.qrcode.ScanQRCodeActivity;
import com.fenvatia.haoqing.ui.activity.setting.SettingUserAndSafeActivity;
import com.fenvatia.haoqing.ui.activity.setting.alert.NewAlertActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so the router can fill the route table for the "account" group when it
 * needs it. The class has no fields, so calling loadInto again simply puts the same nine entries
 * back.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps "QrCode" in mixed case, while the path stored in the RouteMeta is "qrcode".
    // String keys compare case-sensitively, so a lookup in atlas by "/account/activity/qrcode"
    // finds nothing.
    atlas.put("/account/activity/QrCode", RouteMeta.build(RouteType.ACTIVITY, ScanQRCodeActivity.class, "/account/activity/qrcode", "account", null, -1, -2147483648));
    atlas.put("/account/activity/adduser", RouteMeta.build(RouteType.ACTIVITY, NewAddMemberActivity.class, "/account/activity/adduser", "account", null, -1, -2147483648));
    atlas.put("/account/activity/alert", RouteMeta.build(RouteType.ACTIVITY, NewAlertActivity.class, "/account/activity/alert", "account", null, -1, -2147483648));
    atlas.put("/account/activity/deluser", RouteMeta.build(RouteType.ACTIVITY, DelUserActivity.class, "/account/activity/deluser", "account", null, -1, -2147483648));
    atlas.put("/account/activity/newbindphone", RouteMeta.build(RouteType.ACTIVITY, NewBindPhoneActivity.class, "/account/activity/newbindphone", "account", null, -1, -2147483648));
    atlas.put("/account/activity/scalefamilyrelevance", RouteMeta.build(RouteType.ACTIVITY, ScaleFamilyRelevanceActivity.class, "/account/activity/scalefamilyrelevance", "account", null, -1, -2147483648));
    atlas.put("/account/activity/userandsafe", RouteMeta.build(RouteType.ACTIVITY, SettingUserAndSafeActivity.class, "/account/activity/userandsafe", "account", null, -1, -2147483648));
    atlas.put("/account/activity/useredit", RouteMeta.build(RouteType.ACTIVITY, NewOwerEditMemberActivity.class, "/account/activity/useredit", "account", null, -1, -2147483648));
    atlas.put("/account/activity/userlogin", RouteMeta.build(RouteType.ACTIVITY, LoginMvvmActivity.class, "/account/activity/userlogin", "account", null, -1, -2147483648));
  }
}
