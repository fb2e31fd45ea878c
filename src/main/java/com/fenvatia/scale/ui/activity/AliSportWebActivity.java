/*
 * A web page activity that catches links using the "alipays" scheme whose URL contains
 * "platformapi/startapp". It opens them in an external app with an ACTION_VIEW intent started for
 * a result, using the request code from the "resultCode" extra. When a result comes back, it posts
 * an ActivityResultEvent carrying the request code on EventBus and finishes. Other URLs get the
 * default WebViewClient handling, and the title is hidden.
 */
package com.fenvatia.scale.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvatia.scale.common.event.CourseEventHolder;
import logging.Logger;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.WebActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 类说明： 阿里运动Activity
 */
public class AliSportWebActivity extends WebActivity {
    /**
     * Request code for the external launch, -1 when the extra is missing. Android treats a
     * negative code as no result requested, so that launch does not lead to onActivityResult.
     */
    private int resultCode;

    @Override
    public void initView() {
        super.initView();
        resultCode = getIntent().getIntExtra("resultCode",-1);
        // Replaces any WebViewClient the web view already had, so all link handling goes through
        // the two overrides below.
        getWeb().setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.log("owen123","url:" + url);
                if (url.contains("platformapi/startapp") && url.startsWith("alipays")) {
                    openAlipayApp(url);
                    return  true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                String schema = request.getUrl().getScheme();
                if (url.contains("platformapi/startapp") && schema.equals("alipays")) {
                    openAlipayApp(url);
                    return  true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    /**
     * Hands the link to the app that handles it; without one the link is only logged.
     */
    private void openAlipayApp(String url) {
        try {
            // Launched from the activity ActivityStack reports as current, so the result goes to
            // that activity's onActivityResult.
            ActivityStack.getInstance().getCurrentActivity().startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), resultCode);
        } catch (ActivityNotFoundException e) {
            Logger.log("owen123","no app for url:" + url);
        }
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("owen123","onActivityResult:" +requestCode + " resultCode:" + resultCode);
        EventBus.getDefault().post(new CourseEventHolder.ActivityResultEvent(requestCode));
        finish();
    }
}
