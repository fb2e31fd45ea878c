/*
 * Shows a help-center web page inside the base web screen and adds a native bottom bar with two
 * buttons: one opens the feedback form and the other opens the feedback history. Before opening
 * either screen, each button checks the current user id against a fixed value, and a matching user
 * is handed to a login-intercept listener instead. Once the WebView is ready, webComplete attaches
 * two JavaScript bridges under fixed names, and onDestroy removes them. syncCookie writes the
 * serialized current user and some layout metrics into a cookie for the page URL, and links tapped
 * in the page are opened elsewhere rather than loaded in place.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.web.BaseWebActivity;
import com.fenvatia.haoqing.common.web.WebJsBridge;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.R;

import display.DensityUtil;

import app.date.CookieHelper;
import app.date.StringUtil;

import app.util7.DisplayUtils;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

@Route(path = "/appmodule/activity/feedbackhelp")
public class FeedbackAndHelpActivity extends BaseWebActivity {
  public ConstraintLayout toolbarLayout;
  /**
   * Exposed to page scripts as "fenvatia_activity". It is created in webComplete, so it stays null
   * until then.
   */
  public FeedBackJs jsBridge;
  public LinearLayout contentLayout;

  /**
   * Launches this screen with a fixed help-center address under the "web_url" extra.
   */
  public static void toActivity(Activity activity) {
    Intent intent = new Intent(activity, FeedbackAndHelpActivity.class);
    intent.putExtra("web_url", "https://www.helpcenter.example/others/app-help/");
    activity.startActivity(intent);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    contentLayout = findViewById(R.id.ll_content);
    toolbarLayout = findViewById(R.id.tb_toolbar);

    // 虚拟底部栏
    View bottomTabBar = LayoutInflater.from(this).inflate(R.layout.layout_feedback_and_help_bottom, null);
    // Both buttons belong to the inflated bar, so they are looked up on bottomTabBar and not on
    // the activity.
    LinearLayout feedbackBtn = bottomTabBar.findViewById(R.id.ll_feedback);
    LinearLayout feedbackHistoryBtn = bottomTabBar.findViewById(R.id.ll_feedback_history);
    contentLayout.setBackgroundColor(getResources().getColor(com.meishu.sdk.R.color.white));
    toolbarLayout.setBackgroundColor(getResources().getColor(com.meishu.sdk.R.color.white));

    // The bar is added as the last child of contentLayout, with full width and a height of 49dp.
    contentLayout.addView(bottomTabBar, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(49f));

    StatusBarUtils.setFullScreenTransparent(this,true);
    feedbackBtn.setOnClickListener((v) -> {
      // visitor account must log in first
      if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
        // For the matching id, the interceptor's own onClick handles the tap. Its onValidClick is
        // empty, so this path does not open the feedback form.
        new FeedbackLoginInterceptor(FeedbackAndHelpActivity.this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT)
            .onClick(v);
      } else {
        FeedbackActivity.to(FeedbackAndHelpActivity.this);
      }
      // The tap is tracked whichever branch ran.
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    feedbackHistoryBtn.setOnClickListener((v) -> {
      if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
        new HistoryLoginInterceptor(FeedbackAndHelpActivity.this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT)
            .onClick(v);
      } else {
        FeedbackHistoryActivity.to(FeedbackAndHelpActivity.this);
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // web can be null here, the same case in which webComplete returns early.
    if (web != null) {
      // Removes both names that webComplete registered.
      web.removeJavascriptInterface("fenvatia_activity");
      web.removeJavascriptInterface("fenvatia");
    }
  }

  @Override public void syncCookie() {
    // The "userInfo" cookie carries the current user as JSON, the getKgPrecision value, the status
    // bar height converted to dp, a 0, and 50dp converted to px and back to dp.
    CookieHelper.setCookie(this, webUrl, "userInfo", JSON.toJSONString(UserInfoUtil.getInstance().getCurrentUser()),
            UserInfoUtil.getInstance().getKgPrecision(), DensityUtil.pxToDp(StatusBarUtils.getStatusBarHeight(BaseApplication.mContext)), 0, DensityUtil.pxToDp(DensityUtil.dpToPx(50f)));

  }

  @Override public void webComplete() {
    // The bridges and client below need an existing WebView.
    if (web == null)
      return;
    jsBridge = new FeedBackJs(this, web);
    web.addJavascriptInterface(jsBridge, "fenvatia_activity");
    // The general bridge is built with the user id and register type as they are at this moment,
    // so it does not see later changes.
    web.addJavascriptInterface(new WebJsBridge(this, UserInfoUtil.getInstance().getCurrentUser().getUserId(), UserInfoUtil.getInstance().getCurrentUser().getRegisterType()), "fenvatia");

    // Replaces any client set on the WebView before this point.
    web.setWebViewClient(new WebViewClient() {

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The title is copied from the page only when the finished URL is non-empty.
        if (StringUtil.hasValue(url)) {
          setTitle(view.getTitle());
        }
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true cancels every navigation inside this WebView, and the URL goes to
        // DisplayUtils.openWeb instead.
        DisplayUtils.openWeb(FeedbackAndHelpActivity.this, url, 0);
        return true;
      }
    });
  }
}
