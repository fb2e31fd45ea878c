/*
 * Hosts a WebFragment that loads the URL passed in the intent, with the user's info, and shows the
 * page title in a header. For a user whose id and register type are both nonzero, it adds two
 * JavaScript interfaces once the fragment is ready. The first routes page jump requests to the
 * mall or to a new web screen. The second exposes user data under the name "fenvatia", which
 * `onDestroy` removes. On each title change the current access token is pushed into the page, but
 * only while the page shares the starting URL's origin. `onResume` may show a banner prompting the
 * user to enable system notifications.
 */
package com.fenvatia.haoqing.integral;

import com.fenvatia.scale.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.web.WebJsBridge;
import app.registry.ServiceRegistry;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.mall.export.YouzanConfig;
import com.fenvatia.haoqing.mall.export.YouzanManagerExtKt;
import com.fenvatia.haoqing.ui.WXSubscribeMessageJavascript;
import com.fenvatia.haoqing.ui.activity.WebFragment;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import app.routing.WebViewNavigator;
import app.util2.NetworkUtil;
import com.fenvatia.utils.common.StringUtils;

import logging.Logger;
import web.UrlHelper;

public class HealthSignWebActivitynew extends YmBasicActivity {
    /**
     * Extra keys written by `toActivity`; URL is read in `initData`, and TITLE is used when the
     * page title is empty.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    public WebFragment webFragment;
    private TextView titleView;
    /**
     * Assigned only inside the title callback, so it stays null until the page reports its first
     * title; `onKeyDown` and `getWebView` see null before then.
     */
    private WebView webView;
    private AppCompatTextView openNotificationView;
    private AppCompatImageView closeNotificationView;
    private RelativeLayout notificationLayout;
    /**
     * The starting URL; it serves as the origin reference for token pushes and as the string
     * checked for the banner marker in `onResume`.
     */
    private String webUrl;


    /**
     * Needs `initView` to have run first, because it uses `webFragment` and the notification views
     * that `initView` creates.
     */
    private void initData() {
        findViewById(R.id.ll_close_button).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.question).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                WebViewNavigator.openMain(HealthSignWebActivitynew.this, "https://www.app.example/others/pointsDetails/");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        webUrl = getIntent().getStringExtra(URL);
        Logger.log("dana", "HealthSignWebActivityNew url:" + webUrl);
        // With an empty URL nothing is loaded and no bridge or title listener is set, so the
        // header never shows any title.
        if (StringUtils.isNotEmpty(webUrl)) {

            webFragment.loadUrlWithUserInfo(getApplicationContext(), webUrl);
            // 网页消息获取
            UserBase user = UserManager.getInstance().getCurrentUser();

            // A user with a zero id or zero register type still sees the page, but gets no
            // JavaScript bridges, title updates or token push.
            if (user.getUserId() != 0 && user.getRegisterType() != 0) {

                // Both interfaces are added only after the fragment reports that it is ready.
                webFragment.setReadyListener(new WebFragment.ReadyListener() {
                    @Override
                    public void onReady() {

                        webFragment.addJsInterface(new WXSubscribeMessageJavascript(new WXSubscribeMessageJavascript.WXSubscribeListener() {
                            @Override
                            public void onIntoGroup(int groupType) {

                            }

                            @Override
                            public void onWeiXinApp() {

                            }

                            @Override
                            public void onJumpUrl(int openType, String url) {
                                // Only open type 0 is acted on; other types and a null URL are
                                // ignored.
                                if (openType == 0) {

                                    // 打开新页面
                                    if (url != null) {
                                        // Mall links are opened by the mall manager and everything
                                        // else by the web navigator; both receive the type value
                                        // 26.
                                        if (url.contains("youzan.com")) {
                                            YouzanManagerExtKt.getInstance(YouzanConfig.Companion).openPage(HealthSignWebActivitynew.this, url, 26);
                                        } else {
                                            WebViewNavigator.openMainWithType(HealthSignWebActivitynew.this, url, 26);
                                        }

                                    }
                                }
                            }

                            @Override
                            public void onWeiXinMiniprogram(String url, String miniProgramId, int type) {

                            }
                        }), WXSubscribeMessageJavascript.name());

                        if (user != null) {
                            Logger.log("dana", "网页  webFragment:" + user);
                            // add token to js
                            webFragment.addJsInterface(new WebJsBridge(getApplicationContext(), user.getUserId(), user.getRegisterType()), "fenvatia");
                        }
                    }
                });

                webFragment.setTitleListener(new WebFragment.TitleListener() {
                    @Override
                    public void onTitleChanged(String title) {
                        // An empty page title falls back to the title passed in the intent.
                        if (StringUtils.isNotEmpty(title)) {
                            setTitleText(title);
                        } else {
                            String s = getIntent().getStringExtra(TITLE);
                            setTitleText(s);
                        }
                        webView = webFragment.getWebView();
                        // Limiting the token push to the starting URL's origin keeps pages from
                        // other origins from receiving it.
                        if (webView != null && isSameOrigin(webView.getUrl())) {
                            setTokenToJs();
                        }
                    }
                });

            }

        }

        openNotificationView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Opens the system notification settings, hides the banner and records the time,
                // so `onResume` keeps the banner hidden for the next five days.
                NetworkUtil.openNotificationSettings(HealthSignWebActivitynew.this);
                notificationLayout.setVisibility(View.GONE);
                ServiceRegistry.getInstance().getMessagePush().setSystemNotificationTipTime(System.currentTimeMillis());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        closeNotificationView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                notificationLayout.setVisibility(View.GONE);
                // Dismissing the banner records the same timestamp as opening settings, so it
                // starts the same five-day quiet period.
                ServiceRegistry.getInstance().getMessagePush().setSystemNotificationTipTime(System.currentTimeMillis());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initView() {

        webFragment = new WebFragment();
        // The fragment is placed into the `integral_webFragment` container and replaces anything
        // already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.integral_webFragment, webFragment).commit();

        titleView = (TextView) findViewById(R.id.titleview_tv);
        titleView.setTextColor(getResources().getColor(R.color.black_dark));
        notificationLayout = findViewById(R.id.notification_layout);
        openNotificationView = findViewById(R.id.notification_open);
        closeNotificationView = findViewById(R.id.notification_close);
    }

    private void setTitleText(String titleStr) {
        titleView.setText(titleStr);
    }

    /**
     * Compares against the intent's starting URL, not the page that is currently loaded.
     */
    private boolean isSameOrigin(String pageUrl) {
        return UrlHelper.isSameOrigin(pageUrl, webUrl);
    }


    /**
     * Starts this screen with the given URL and fallback title as extras.
     */
    public static void toActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, HealthSignWebActivitynew.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    public WebView getWebView() {
        return this.webView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_sign_in_integral_web_new);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webFragment != null) {
            webFragment.removeJsInterface("fenvatia");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's history; once there is no history, or before the
        // first title callback, the activity handles it normally.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner check runs only for URLs containing this marker substring. Five days is 5 ×
        // 24 × 60 × 60 × 1000 = 432,000,000 ms. The banner appears only when more time than that
        // has passed since the last recorded dismissal and notifications are disabled.
        if (webUrl != null && webUrl.contains("qianDaoLingJiFen")) {
            long r = ServiceRegistry.getInstance().getMessagePush().getSystemNotificationTipTime();
            long isShowSpace = System.currentTimeMillis() - r;
            boolean noIntervalLessThan5daysSpace = isShowSpace > 5L * 24 * 60 * 60 * 1000;
            if (noIntervalLessThan5daysSpace && !NetworkUtil.isNotificationEnabled(this)) {
                notificationLayout.setVisibility(View.VISIBLE);
            } else {
                notificationLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 传值给js
     */
    public void setTokenToJs() {

        // The current user's token is read on every call, so a refreshed token reaches the page on
        // the next title change. It is passed quoted to the page's `web.getToken` function, and
        // the returned value is only logged.
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        String token = userBase.getAccessToken();

        Logger.log("dana", "setTokenToJs");
        webView.evaluateJavascript(String.format("web.getToken('%s')", token), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Logger.log("dana", "传数据到js中" + value);
            }
        });
    }
}
