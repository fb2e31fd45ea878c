/*
 * Hosts a WebFragment page. toActivity packs url, title and optionally a user id and register type
 * into the Intent, onCreate finds the fragment declared in the layout and loads it from those
 * extras, and back presses walk the page history before closing. The activity listens on EventBus
 * from onCreate to onDestroy and finishes itself when a course purchase succeeds.
 */
package com.fenvatia.scale.app.student.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.common.CommonEvents;
import com.fenvatia.scale.app.student.ui.basic.BaseActivity;
import com.fenvatia.haoqing.common.web.WebJsBridge;
import app.date.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebActivity extends BaseActivity {

    public static final String URL = "url";
    public static final String TITLE = "title";
    private static final String TAG = "WebActivity";
    public static final String USER_ID="USER_ID";
    public static final String REGISTER_TYPE="REGISTERTYPE";

    public WebFragment webFragment;

    /**
     * Without uid and ctp extras both later read as 0, so pages opened this way never get the JS
     * bridge.
     */
    public static void toActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        Log.d(TAG, "DetailWebActivity url = " + url);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    public static void toActivity(Activity activity, String url, String title,int uid, int ctp) {
        Intent intent = new Intent(activity, WebActivity.class);
        Log.d(TAG, "DetailWebActivity url = " + url);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(USER_ID, uid);
        intent.putExtra(REGISTER_TYPE, ctp);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before bindFragment, which looks the fragment up by id in it, and
        // bindFragment must run before loadIntentData, which uses webFragment.
        setContentView(R.layout.activity_web);

        bindFragment();

        loadIntentData();

        // Paired with unregister in onDestroy so EventBus doesn't keep delivering to, or holding,
        // a destroyed activity.
        EventBus.getDefault().register(this);
    }

    private void bindFragment() {
        webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.webFragment);
    }

    private void loadIntentData() {

        Intent intent = getIntent();

        String urlStr = intent.getStringExtra(URL);
        // With no url the method returns early, so the title and JS bridge are skipped too.
        if (StringUtil.isNotEmpty(urlStr)) {
            webFragment.setUrl(urlStr);
        }else {
            return;
        }

        String title = intent.getStringExtra(TITLE);

        if (StringUtil.isNotEmpty(title)) {
            setTitleText(title);
        }

        int uid = intent.getIntExtra(USER_ID, 0);
        int ctp = intent.getIntExtra(REGISTER_TYPE, 0);
        // The bridge is added only when both extras are non-zero, 0 being the default for a
        // missing extra; page scripts reach it under the name fenvatia.
        if (uid != 0 && ctp != 0) {
            webFragment.addJavascriptInterface(new WebJsBridge(getApplicationContext(),uid,ctp),"fenvatia");
        }

    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView history and leaves the activity only when there is
        // none.
        if (webFragment.canGoBack()) {
            webFragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity's own back handling doesn't also close
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webFragment.canGoBack()) {
            webFragment.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public WebView getWebView() {
        return webFragment.webView;
    }

    @Subscribe
    public void onCoursePurchaseSuccess(CommonEvents.CoursePurchaseSuccessEvent coursePurchaseSuccessEvent) {
        // Any CoursePurchaseSuccessEvent posted on the default bus closes this page.
        finish();
    }
}
