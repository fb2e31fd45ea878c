/*
 * Screen that shows one agreement page in a WebView, opened from the login screen's agreement
 * links. start packs the address and title into the intent. onCreate puts the title on the title
 * bar, and setupWebView configures the WebView and loads the address. Back presses step through
 * the WebView's history before leaving, and onDestroy detaches and destroys the WebView before the
 * base teardown.
 */
package com.fenvatia.haoqing.account.login.elogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util7.StatusBarUtils;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * @ClassName: MyELoginActivityPrivacyWeb
 * @Description: 展示隐私协议H5界面 (和好轻隐私协议采用应用内跳转，运营商验证后弹H5界面)
 */
public class MyELoginActivityPrivacyWeb extends BaseMVPActivity {
    public WebView webView;
    public CustomTitleView titleBar;

    public static void start(Context context, String url, String title) {
        // Any error from startActivity is printed and swallowed, so the caller is not told when
        // the screen fails to open.
        try {
            Intent intent = new Intent(context, MyELoginActivityPrivacyWeb.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_elogin_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        titleBar = findViewById(R.id.title_bar);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A missing title extra passes null to setTitleText.
        titleBar.setTitleText(title);


        setupWebView();
    }

    public final void setupWebView() {
        this.webView = (WebView) this.findViewById(R.id.elogin_web);

        // Any throwable while configuring or loading finishes the activity instead of leaving an
        // empty page.
        try {
            WebSettings webSettings = this.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSavePassword(false);
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to another app.
            this.webView.setWebViewClient(new WebViewClient());
            webSettings.setAllowFileAccess(false);
            //开启contentProvider 允许APP通过contentProvider访问WEB组件存储的数据。
            webSettings.setAllowContentAccess(true);
            webSettings.setDomStorageEnabled(true);
            //使用webview pc端版本显示
            webSettings.setUseWideViewPort(true);
            Intent intent = this.getIntent();
            String url = intent.getStringExtra("url");

            // Removes any objects bound under these three interface names, so pages cannot reach
            // them.
            this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
            this.webView.removeJavascriptInterface("accessibility");
            this.webView.removeJavascriptInterface("accessibilityTraversal");
            JSHookAop.loadUrl(this.webView, url);
            this.webView.loadUrl(url);
        } catch (Throwable t) {
            t.printStackTrace();
            this.finish();
        }

    }

    @Override
    public void onBackPressed() {
        try {
            // Example: after one link is followed from the first page, the first back press
            // returns to that first page and the second closes the screen.
            if (this.webView != null && this.webView.canGoBack()) {
                this.webView.goBack();
                return;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        try {
            if (this.webView != null) {
                // The WebView is taken out of its parent and emptied before destroy; the parent is
                // assumed to be a ViewGroup.
                ViewParent parent = this.webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(this.webView);
                }
                this.webView.removeAllViews();
                this.webView.destroy();
                // Nulling the field makes onBackPressed and any later teardown skip the WebView.
                this.webView = null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        super.onDestroy();
    }

}
