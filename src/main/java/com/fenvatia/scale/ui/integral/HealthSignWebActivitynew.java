/*
 * Shows a web page whose URL and fallback title arrive as intent extras, inside a WebFragment that
 * onCreate places in the layout. For a user with a non-zero id and register type, it adds two
 * JavaScript bridges to the fragment and, on each received title, updates the header and pushes
 * the access token to the page when it shares the launch URL's origin. The back key walks the page
 * history before leaving. On resume, a sign-in page can show a banner asking to enable
 * notifications, limited to once every five days by a timestamp stored in AlarmContentStore.
 */
package com.fenvatia.scale.ui.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.web.CommonJavascriptBridge;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.ui.WXSubscribeMessageJavascript;
import com.fenvatia.scale.ui.activity.WebActivity;
import com.fenvatia.scale.ui.activity.WebFragment;
import com.fenvatia.scale.ui.activity.YmBasicActivity;
import com.fenvatia.utils.common.StringUtils;

import logging.Logger;
import unnamed.AlarmContentStore;
import web.UrlHelper;

public class HealthSignWebActivitynew extends YmBasicActivity {

    public static final String URL = "url";
    public static final  String TITLE = "title";
    /**
     * Set from the intent in initData; stays null when the extra is absent, which makes onResume
     * skip the notification check.
     */
    private String url;

    public WebFragment webFragment;
    private TextView titleView;
    /**
     * Assigned only inside the title callback, so it stays null until the first title arrives;
     * onKeyDown and getWebView return default behaviour or null before that.
     */
    private WebView webView;
    private AppCompatImageView notificationClose;
    private AppCompatTextView notificationOpen;
    private RelativeLayout notificationLayout;

    private void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * Gates token injection so the token goes only to pages whose origin matches the URL the
     * activity was opened with.
     */
    private boolean isSameOrigin(String pageUrl) {
        return UrlHelper.isSameOrigin(pageUrl, url);
    }

    private void initData() {
        findViewById(R.id.ll_close_button).setOnClickListener(v -> finish());
        findViewById(R.id.question).setOnClickListener(v -> {
            WebActivity.toActivity(HealthSignWebActivitynew.this, "https://www.points.example/others/pointsDetails/");
        });


        Intent intent = getIntent();
        url = intent.getStringExtra(URL);
        Logger.debug("webdebug", "HealthSignWebActivityNew url:" + url);
        // With a null or empty URL nothing is loaded and no bridges or title listener are set, but
        // the notification buttons below are still wired.
        if (StringUtils.isNotEmpty(url)) {
            webFragment.loadUrl(getApplicationContext(), url);

            UserBase userBase = UserManager.getInstance().getCurrentUser();
            // Both checks must pass; otherwise the title never updates from the page and webView
            // stays null.
            if (userBase.getUserId() != 0 && userBase.getRegisterType() != 0) {
                webFragment.setOnAddJavascriptListener(new WebFragment.OnAddJavascriptListener() {
                    @Override
                    public void onAddJavascript() {
                        webFragment.addJavascriptInterface(new WXSubscribeMessageJavascript(new WXSubscribeMessageJavascript.Callback() {
                            @Override
                            public void onJumpUrl(int type, String url) {
                                // Only type 0 with a non-null URL is acted on; every other type is
                                // ignored, as are the remaining callbacks below.
                                if (type == 0 && url != null) {
                                    DensityUtil2.jumpUrl(HealthSignWebActivitynew.this, url, 26);
                                }
                            }

                            @Override
                            public void onGroupJoin(int type) {

                            }

                            @Override
                            public void onWeiXinAppOpen() {

                            }

                            @Override
                            public void onMiniprogramOpen(String appId, String path, int type) {

                            }
                        }), WXSubscribeMessageJavascript.name());
                        //添加JS桥梁
                        if (userBase != null) {
                            Logger.debug("webdebug", "网页  webFragment:" + String.valueOf(userBase));
                            // Registered under "fenvatia", the same name onDestroy removes.
                            webFragment.addJavascriptInterface(new CommonJavascriptBridge(getApplicationContext(), userBase.getUserId(), userBase.getRegisterType()), "fenvatia");
                        }
                    }
                });
                webFragment.setOnTitleListener(new WebFragment.OnTitleListener() {
                    @Override
                    public void onReceivedTitle(String title) {
                        // An empty page title falls back to the TITLE extra passed to toActivity.
                        if (StringUtils.isNotEmpty(title)) {
                            setTitleText(title);
                        } else {
                            String extraTitle = getIntent().getStringExtra(HealthSignWebActivitynew.TITLE);
                            setTitleText(extraTitle);
                        }
                        webView = webFragment.getWebView();
                        // Runs on every title received, so each same-origin navigation sends the
                        // token again.
                        if (webView != null && isSameOrigin(webView.getUrl())) {
                            setTokenToJs();
                        }
                    }
                });
            }
        }


        // Both buttons hide the banner and store the current time, restarting the five-day wait in
        // onResume; this one also opens the system notification settings.
        notificationOpen.setOnClickListener(v -> {
            DensityUtil2.openNotificationSetting(HealthSignWebActivitynew.this);
            notificationLayout.setVisibility(View.GONE);
            AlarmContentStore.setNotificationTipTime(System.currentTimeMillis());
        });

        notificationClose.setOnClickListener(v -> {
            notificationLayout.setVisibility(View.GONE);
            AlarmContentStore.setNotificationTipTime(System.currentTimeMillis());
        });

    }

    private void initView() {
        // initData dereferences webFragment and the notification views, so initView must run
        // first.
        webFragment = new WebFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.integral_webFragment, webFragment)
                .commit();
        // titleview
        titleView = (TextView) findViewById(R.id.titleview_tv);
        titleView.setTextColor(getResources().getColor(R.color.black_dark));

        notificationLayout = findViewById(R.id.notification_layout);
        notificationOpen = findViewById(R.id.notification_open);
        notificationClose = findViewById(R.id.notification_close);


    }

    /**
     * Starts this screen with the page URL and a title used when the page supplies none.
     */
    public static void toActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, HealthSignWebActivitynew.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }


    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_sign_in_integral_web_new);
        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webFragment != null) {
            // Detaches the bridge added under "fenvatia" when the screen is destroyed.
            webFragment.removeJavascriptInterface("fenvatia");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history while there is one; otherwise the default handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
//        当点击签到页面时显示或消失打开通知栏弹窗
        if (url != null && url.contains("qianDaoLingJiFen")) {
            long openDialogTime = AlarmContentStore.getNotificationTipTime();
            // 1000*60*60*24*5 = 432,000,000 ms, five days, which still fits in an int; e.g. a
            // banner closed six days ago gives true, one closed yesterday gives false.
            boolean isMaxTime = System.currentTimeMillis() - openDialogTime > 1000 * 60 * 60 * 24 * 5;
            // Shown only when the wait has passed and notifications are still disabled; in any
            // other case it is hidden.
            if (isMaxTime && !DensityUtil2.isNotificationEnabled(this)) {
                notificationLayout.setVisibility(View.VISIBLE);
            } else {
                notificationLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setTokenToJs() {
        String accessToken = UserManager.getInstance().getCurrentUser().getAccessToken();
        // Produces a call such as web.getToken('abc') with the token placed between single quotes.
        String function = String.format("web.getToken('%s')", accessToken);
        Logger.debug("webdebug", "setTokenToJs");
        // evaluateJavascript needs API 19 (KitKat); on older devices no token is sent, and the
        // callback here only logs the page's return value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(function, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    Logger.debug("webdebug", "传数据到js中" + s);
                }
            });
        }
    }
}
