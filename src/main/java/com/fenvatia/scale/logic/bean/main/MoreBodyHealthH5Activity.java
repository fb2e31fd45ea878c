/*
 * Shows a fixed remote page in a WebView and reports taps from that page to analytics. onCreate
 * disables long press, enables JavaScript and exposes this activity to page scripts. It then loads
 * the page only when a network is available, and otherwise shows a toast. A WebViewClient sends
 * http and https navigations out through LinkRouter instead of loading them in place, and page
 * scripts call report to log and track events.
 */
package com.fenvatia.scale.logic.bean.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.fenvatia.scale.R;
import app.link.LinkRouter;
import app.util2.NetworkUtil;
import logging.Logger;
import android.webkit.URLUtil;
import unnamed.AnalyticsTracker;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class MoreBodyHealthH5Activity extends BaseMVPActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_body_h5;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // Returns no presenter, so everything this screen does happens in the activity itself.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView.setLongClickable(false);
        // Returning true consumes the long press, so it gives the WebView no text selection or
        // context menu.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Registers this activity under "fenvatia_activity", so every @JavascriptInterface method
        // here can be called from loaded pages.
        webView.addJavascriptInterface(this,"fenvatia_activity");

        // Checked once at creation; nothing here retries the load when the network comes back.
        if (NetworkUtil.isNetworkAvailable(this)) {
            webView.loadUrl("https://j.youzan.com/rrafUi");
            // Reports the same load to VdsAgent so the analytics agent records it.
            VdsAgent.loadUrl((View) webView, "https://j.youzan.com/rrafUi");
        } else {
            Toast toast = Toast.makeText(this, R.string.noNetwork, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }

        // Any URL accepted by StringUtil.isUrl never loads in this WebView. It is handed to
        // DensityUtils.openUrl, except the support-logo link, which is dropped. All other URLs
        // load normally.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLUtil.isNetworkUrl accepts http and https URLs. Returning true for them keeps
                // the WebView from navigating, so such links open through LinkRouter, and those
                // carrying the support_logo source parameter are simply swallowed.
                if (URLUtil.isNetworkUrl(url)) {
                    if (!url.contains("youzan.com/?from_source=support_logo"))
                        LinkRouter.INSTANCE.openUrl(MoreBodyHealthH5Activity.this, url, 0);
                    return true;
                }

                // Other schemes fall back to the default WebViewClient, which lets the WebView
                // handle them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the caller is expected to pass an Activity context.
     */
    public static void to(Context context) {
        context.startActivity(new Intent(context, MoreBodyHealthH5Activity.class));
    }

    /**
     * Page JavaScript calls this on a WebView background thread, not the UI thread. name goes in
     * as the first trackEvent argument, alongside a fixed event string.
     */
    @JavascriptInterface
    public void report(String name) {
        Logger.print("jorun", "report name = " + name);
        AnalyticsTracker.trackEvent(name, "c_continue_goods_click");
    }
}
