/*
 * Shows a web page inside a BaseNativeWebFragment under a toolbar with back and close buttons.
 * onCreate binds the toolbar views and adds the fragment. When the fragment reports ready through
 * complete(), initView takes its WebView, reads the URL and title extras, wires the buttons,
 * installs a WebViewClient that filters navigation through DomainChecker, loads the URL and
 * finally calls webComplete. Subclasses supply syncCookie and webComplete. File-chooser results
 * come back through onActivityResult to whichever pending upload callback is set.
 */
package com.fenvatia.haoqing.common.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import domain.DomainChecker;

import app.date.StringUtil;

public abstract class BaseWebActivity extends BaseMVPActivity implements BaseNativeWebFragment.Callback {

    /**
     * Request codes matched in onActivityResult: the first hands a single Uri to mUploadMessage,
     * the second an array to mUploadMessageForAndroid5.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDORID_5 = 2;
    private static final String TAG = "BaseWebActivity";
    /**
     * Pending file-chooser callbacks; each is answered once in onActivityResult and then set to
     * null, and a result that arrives while it is null is ignored.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    public static final String KEY_FROM_TYPE = "fromType";
    public static final String KEY_URL = "web_url";
    public static final String KEY_WEB_TITLE = "webTitle";
    /**
     * Stays null until the fragment calls complete(), so anything that touches it must run after
     * that.
     */
    public WebView web = null;
    public String webUrl;


    private ConstraintLayout mTitleLayout;
    private TextView mTvCenterTitle;
    private ImageView mIvBack;
    private LinearLayout mLlBack;
    private ImageView mIvClose;

    private BaseNativeWebFragment webFragment; // WebView


    public abstract void webComplete();

    /**
     * The close button shows only while the page has history, because back then steps within the
     * page instead of leaving the activity.
     */
    private void refreshCloseButton()
    {
        if (web.canGoBack()) {
            mIvClose.setVisibility(View.VISIBLE);
        } else {
            mIvClose.setVisibility(View.GONE);
        }
    }


    /**
     * 子类实现
     */
    public abstract void syncCookie();


    private void launchViewIntent(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void notifyWebError(WebView view) {
    }

    /**
     * Titles that are empty or contain "about:blank" are skipped, so the toolbar keeps the title
     * it already shows.
     */
    public void setTitle(String title) {
        if (StringUtil.hasValue(title) && !title.contains("about:blank")) {
            mTvCenterTitle.setText(title);
        }
    }


    @Override
    public void complete() {
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ym_activity_base_web;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * Runs from complete(), after the fragment has created its WebView; webComplete is called last
     * even when the URL fails the domain check and nothing is loaded.
     */
    public void initView() {

        web = webFragment.getWebView();
        webUrl = getIntent().getStringExtra(KEY_URL);
        String title = getIntent().getStringExtra(KEY_WEB_TITLE);
        mIvClose.setVisibility(View.GONE);
        mTvCenterTitle.setText(title);
        mLlBack.setOnClickListener(v -> onBackPressed());

        // Clears the cache, including disk files as the true argument asks, and the history, then
        // runs the same back handling as the back arrow.
        mIvClose.setOnClickListener(v -> {
            web.clearCache(true);//清理缓存
            web.clearHistory();//清理浏览历史
            onBackPressed();
        });
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title and close button are refreshed after each finished page, since both
                // depend on what has just loaded.
                if (StringUtil.hasValue(url)) {
                    setTitle(view.getTitle());
                    refreshCloseButton();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // A web link must lead to one of the app's own sites; another scheme opens its
                    // app only from a page of one of them.
                    boolean isWebLink = url.startsWith("https://") || url.startsWith("http://");
                    // For a link such as "tel:123", the check runs on the page currently shown; if
                    // that page passes, the link is handed to the system with ACTION_VIEW and the
                    // WebView does not follow it. A failed check, or any exception such as one
                    // from a null url, also returns true, which stops the navigation.
                    String checkedUrl = isWebLink ? url : view.getUrl();
                    if (DomainChecker.check(getApplicationContext(), checkedUrl)) {
                        Log.d(TAG, "webUrl checkDomain ok!" + webUrl);
                        if (!isWebLink) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            Log.d(TAG, "startActivity other app url:" + url);
                            return true;
                        }
                    } else {
                        Log.d(TAG, "webUrl checkDomain fail! 拦截！！！" + webUrl);
                        return true;
                    }
                } catch (Exception e) {
                    Log.e("mira", "startActivity other app error:" + url);
                    return true;
                }
                // Only accepted http(s) links reach here; those containing ".apk" go to an outside
                // viewer, and the rest return the default false so the WebView loads them itself.
                if (url.contains(".apk")) {
                    launchViewIntent(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                notifyWebError(view);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError e) {
                super.onReceivedError(view, request, e);
                if (request == null) {
                    return;
                }
                notifyWebError(view);
            }


        });

        loadCheckedUrl(webUrl);
        webComplete();
    }

    /**
     * The URL is loaded only if DomainChecker accepts it, and syncCookie runs first so the cookies
     * are in place for the first request. A rejected URL is only logged, and the WebView stays
     * empty.
     */
    private void loadCheckedUrl(String webUrl) {
        Log.d(TAG, "webUrl:" + webUrl);
        if (DomainChecker.check(getApplicationContext(), webUrl)) {
            syncCookie();
            JSHookAop.loadUrl(web, webUrl);
            web.loadUrl(webUrl);
        } else {
            Log.e(TAG, "setUrl checkDomain error!" + webUrl);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleLayout = findViewById(R.id.tb_toolbar);
        mTvCenterTitle = findViewById(R.id.center_title_tv);
        mIvClose = findViewById(R.id.close_iv);
        mLlBack = findViewById(R.id.back_ll);
        mIvBack = findViewById(R.id.back_iv);

        // Created here, but its WebView is used only after it calls back complete(), which is why
        // initView is not called from onCreate.
        webFragment = new BaseNativeWebFragment(); // WebView
        webFragment.setCallback(this);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content, webFragment);
        // Allowing state loss lets the commit go through even after the activity state was saved,
        // though the transaction may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            // A cancelled pick or a missing intent yields null, which still answers the callback
            // so the page's chooser is released.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDORID_5) {
            if (null == mUploadMessageForAndroid5) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array callback receives an empty array rather than null when nothing was picked.
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }
    }

    @Override
    public void onBackPressed() {
        try {
            if (web.canGoBack()) {
                web.goBack();
            } else {
                setResult(RESULT_OK);
                super.onBackPressed();
            }
        } catch (Exception e) {
        }
    }
}
