/*
 * Shows a web page in a WebFragment declared in the layout, with a toolbar title and a right
 * button that opens a fixed rules page. The URL and title arrive as intent extras, set by
 * toActivity. onCreate first finds the fragment and then applies the extras, because applying them
 * needs the fragment. The back key first steps back through the page history. The activity
 * registers on EventBus in onCreate and unregisters in onDestroy, and finishes whenever an
 * ActivityDestroyEvent is posted.
 */
package com.fenvatia.scale.ui.activity.healthsignin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.base.common.CommonEvents;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.haoqing.ui.activity.WebFragment;
import com.fenvatia.scale.app.student.ui.basic.BaseActivity;
import app.date.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HealthSignWebActivity extends BaseActivity {

    /**
     * These are the intent extra keys. toActivity and initUrlAndTitle must use the same keys.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";

    public WebFragment webFragment;

    public static void toActivity(Activity activity, String url, String title){
        Intent intent = new Intent(activity, HealthSignWebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    /**
     * Both toolbar settings are made before super.onCreate, so the base class sees them during its
     * own setup.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        setEnableToolbarBack(false);
        setNeedStatusBarTransparent(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_sign_in_integral_web);
        // rightButton comes from the base class, so it is only available once super.onCreate and
        // setContentView have run.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(Color.WHITE);
        rightButton.setText(R.string.setting_integral_detail2);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rightButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_setting_health_sign_integral_description, 0, 0, 0);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                WebActivity.toActivity(HealthSignWebActivity.this, "https://www.vendor.example/others/inviteFriendsRule/");
            }
        });
        // The call order matters: initUrlAndTitle uses webFragment, which initWebFragment has to
        // assign first.
        initWebFragment();
        initUrlAndTitle();
        EventBus.getDefault().register(this);
    }

    private void initWebFragment() {
        // The fragment is looked up by id rather than created, so the layout must declare
        // R.id.webFragment. If it does not, webFragment is null and later calls on it fail.
        webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.webFragment);
    }


    private void initUrlAndTitle() {
        String url = getIntent().getStringExtra(URL);
        // A missing or empty URL is skipped, so the fragment keeps whatever URL it already had.
        if(StringUtil.isNotEmpty(url)){
            webFragment.setUrl(url);
        }
        String title = getIntent().getStringExtra(TITLE);
        // If no title is given, the title from the base class stays in place.
        if(StringUtil.isNotEmpty(title)){
            setTitleText(title);
        }
    }

    /**
     * The navigation click goes through onBackPressed, so toolbar back and system back behave
     * alike.
     */
    @Override protected void configureToolbar(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });
        toolbar.setNavigationIcon(R.drawable.ic_weight_summary_back_white);

    }

    @Override protected void configureActionBar(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_weight_summary_back_white);
    }

    /**
     * If the page has history, back goes to the previous page and the event is consumed. Otherwise
     * the activity handles the key and closes as normal.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webFragment.canGoBack()) {
            webFragment.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the fragment's webView field directly, so this returns null until the fragment has
     * created its view.
     */
    public WebView getWebView() {
        return webFragment.webView;
    }
    /**
     * Any ActivityDestroyEvent posted while this activity is registered closes it.
     */
    @Subscribe
    public void onActivityDestroy(CommonEvents.ActivityDestroyEvent event){
        finish();
    }
}
