/*
 * Hosts a CustomWebView that shows one stored page URL and wires it to the host activity.
 * initWebView sets up settings, the page client, the JavaScript bridge named "fenvatia", file
 * choosers, scroll and long-press handling; loadPendingUrl then starts loading once both the URL
 * and the view exist. Navigation stays in this view only for http(s) links that share an origin
 * with the stored URL; isYouzanUrl-matching links go to MallManager and other sites open
 * externally. Page titles and nav-style links update the title bar when the host is a
 * CustomWebActivity, and chooser callbacks are kept in fields until onActivityResult answers them.
 */
package com.fenvatia.scale.app.student.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.logic.MJavaScriptInterface;
import com.fenvatia.scale.app.student.ui.activity.customWeb.CustomWebActivity;
import com.fenvatia.scale.app.student.ui.basic.BaseFragment;
import com.fenvatia.scale.app.student.ui.view.CustomWebView;
import com.fenvatia.haoqing.common.UserManager;
import app.mall.MallManager;
import com.fenvatia.haoqing.mall.model.MallUserInfo;
import com.fenvatia.scale.lib.util.AppInstallUtil;
import com.fenvatia.utils.common.ShareDataUtils;
import app.date.StringUtil;
import com.fenvatia.haoqing.ui.ActivityStack;
import web.UrlHelper;

/**
 * Long presses are routed back to this fragment so image hits can be handled in onLongClick.
 */
public class WebFragment extends BaseFragment implements View.OnLongClickListener {

    public CustomWebView webView;

    /**
     * Page URL set through setUrl; it is both the page to load and the reference origin for
     * isSameOrigin.
     */
    private String url;

    /**
     * Request codes that let onActivityResult tell the single-Uri chooser result from the
     * Uri-array one.
     */
    public static final int REQUEST_CODE_FILE_CHOOSER = 1;
    public static final int REQUEST_CODE_IMAGE_CHOOSER = 2;

    /**
     * Pending chooser callbacks, held from chooser launch until onActivityResult answers and
     * clears them.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAboveL;

    private Bitmap favicon;
    private TitleAlphaListener titleAlphaListener;
    private WebSettings settings;

    private WebViewListener listener;
    private PageFinishListener pageFinishListener;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be set before initWebView, which finds the web view inside it.
        rootView = inflater.inflate(R.layout.fragment_student_web, null);
        initWebView();
        // Loads only if setUrl ran before the view existed; otherwise setUrl will load it later.
        loadPendingUrl();
        return rootView;
    }

    public CustomWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs once per view creation, so listeners meant to affect setup (such as WebViewListener)
     * must be set before onCreateView.
     */
    private void initWebView() {

        webView = (CustomWebView) rootView.findViewById(R.id.webView);
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
//设置不显示缩放工具
        settings.setDisplayZoomControls(false);
//设置优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);//让webview读取网页设置的viewport，pc版网页
        settings.setDefaultTextEncodingName("utf-8"); //设置默认编码
        settings.setLoadWithOverviewMode(false);
        settings.setSupportZoom(true);//设置可以支持缩放
        // Caching to the app cache directory is turned on only when the host is a
        // CustomWebActivity.
        if (getActivity() instanceof CustomWebActivity) {
            settings.setAppCacheEnabled(true);//是否使用缓存
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setAppCachePath(getContext().getCacheDir().getPath());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // This client is replaced by fileChooserClient further down, since a WebView keeps only
        // the last chrome client set.
        WebChromeClient defaultChromeClient = new WebChromeClient();
        webView.setWebChromeClient(defaultChromeClient);
        VdsAgent.setWebChromeClient(webView, defaultChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);

                // evaluateJavascript exists only from API 19, so below that no title is read at
                // all.
                if (Build.VERSION.SDK_INT >= 19) {
                    // The script result arrives as a JSON literal, so a page titled Home yields
                    // the string "Home" with quotes, which JSON.parseObject turns into Home.
                    webView.evaluateJavascript("document.title", new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {
                            handleTitle(JSON.parseObject((String) value, String.class));
                        }

                        // Prefers the WebView's own title, falling back to document.title; the
                        // listener gets whichever is non-null.
                        public void handleTitle(String pageTitle) {
                            String viewTitle = view.getTitle();
                            if (pageFinishListener != null)
                                pageFinishListener.onTitleReceived(viewTitle == null ? pageTitle : viewTitle);
                            // A non-empty view title is shown unless it contains the given host
                            // path, in which case the page title or the default coach string is
                            // used instead.
                            if (StringUtil.isNotEmpty(viewTitle) && !viewTitle.contains("buy.dormetia.com/")) {
                                if (getActivity() instanceof CustomWebActivity) {
                                    Log.d("减肥私教-----》","私教Title---------->"+ viewTitle);
                                    ((CustomWebActivity) getActivity()).setCenterText(viewTitle);
                                }
                            } else {
                                if (StringUtil.isNotEmpty(pageTitle)) {
                                    if (getActivity() instanceof CustomWebActivity) {
                                        ((CustomWebActivity) getActivity()).setCenterText(pageTitle);
                                    }
                                } else {
                                    if (getActivity() instanceof CustomWebActivity) {
                                        ((CustomWebActivity) getActivity()).setCenterText(R.string.student_order_haoqing_private_coach);
                                    } else if (StringUtil.isEmpty(viewTitle)) {
                                        if (getActivity() instanceof WebActivity) {
                                            ((WebActivity) getActivity()).setTitleText(pageTitle);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in every branch below means the WebView never follows a link on
                // its own; each allowed URL is loaded explicitly.
                Log.e("gg", "linkurl - " + url);

                // Any non-http(s) scheme is swallowed and nothing is opened.
                if (!(url.startsWith("http:")
                        || url.startsWith("https:"))) {
                    return true;
                }
                if (isYouzanUrl(url)) {
                    MallManager.getInstance().openUrl(getActivity(), url, 0);
                    return true;
                }
                // Links to other sites open in the browser, never in this view with its bridge.
                if (!isSameOrigin(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }

                // Title-bar restyling happens only when the CustomWebActivity host has scroll
                // listening enabled.
                if (getActivity() instanceof CustomWebActivity && ((CustomWebActivity) getActivity()).mIsEnableScrollListening) {
                    if (isNavUrl(url)) {//顶部导航需要占位高度 webview 内部高度
                        // A link containing "nav=true" resets the scroll, sets the title-bar style
                        // value to 150 and moves the web view below the title bar; other links set
                        // 0 and undo the offset.
                        webView.scrollTo(0, 0);
                        FragmentActivity activity = getActivity();
                        if(activity instanceof CustomWebActivity){
                            CustomWebActivity webActivity = (CustomWebActivity)activity;
                            webActivity.setTitleBarStyle(150.0F);
                            //顶部导航 状态下 webview 需要下移 titlebar height 距离
                            webActivity.setWebViewBelowTitle(true);
                        }
                    } else {
                        if (getActivity() instanceof CustomWebActivity) {
                            ((CustomWebActivity) getActivity()).setTitleBarStyle(0.0F);
                            ((CustomWebActivity) getActivity()).setWebViewBelowTitle(false);
                        }
                    }
                }

                // Loaded by hand because returning true above cancels the default navigation.
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                return true;
                //返回true，代表事件已处理，事件流到此终止。
                //返回false，系统会做默认处理
            }
        });

        // Pages can ask native code to open a URL through the "fenvatia" bridge; the same origin
        // rule applies here as for clicked links.
        webView.addJavascriptInterface(new MJavaScriptInterface(getActivity(), new MJavaScriptInterface.LoadUrlCallback() {
            @Override
            public void onLoadUrl(@NonNull final String url) {
                // Bridge callbacks do not arrive on the main thread, so the load is posted to the
                // UI thread before touching the WebView.
                ActivityStack.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isSameOrigin(url)) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return;
                        }
                        CustomWebView cur = webView;
                        cur.loadUrl(url);
                        VdsAgent.loadUrl(cur, url);
                    }
                });
            }
        }), "fenvatia");
        // The openFileChooser overloads are not overrides; they keep the older single-Uri upload
        // hooks, while onShowFileChooser serves the Uri-array form.
        WebChromeClient fileChooserClient = new WebChromeClient() {
            // Legacy file chooser hooks
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                WebFragment.this.openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                WebFragment.this.openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                WebFragment.this.openFileChooser(valueCallback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that filePathCallback will be answered later,
                // in onActivityResult.
                openImageChooser(filePathCallback);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                VdsAgent.onProgressChangedStart(view, progress);
                super.onProgressChanged(view, progress);
                VdsAgent.onProgressChangedEnd(view, progress);
            }
        };
        webView.setWebChromeClient(fileChooserClient);
        VdsAgent.setWebChromeClient(webView, fileChooserClient);

        // Forwards the scroll offset y unchanged to titleAlphaListener, which receives it as a
        // float.
        webView.setOnScrollChangedCallback(new CustomWebView.ScrollListener() {
            @Override
            public void onScrolled(int y) {
                if (titleAlphaListener != null) {
                    titleAlphaListener.onTitleAlphaChange(y);
                }
            }

        });

        webView.setOnLongClickListener(this);

        // Fires only if a listener was registered before the view was built.
        if (listener != null) {
            listener.onWebViewReady();
        }
    }

    /**
     * Keeps the callback in uploadMessage and opens a chooser for any image; the answer comes back
     * under REQUEST_CODE_FILE_CHOOSER.
     */
    private void openFileChooser(ValueCallback<Uri> uploadMessage) {
        this.uploadMessage = uploadMessage;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_CODE_FILE_CHOOSER);
    }

    /**
     * Same as openFileChooser but for the Uri-array callback, wrapping the image picker in an
     * explicit ACTION_CHOOSER titled "Image Chooser".
     */
    private void openImageChooser(ValueCallback<Uri[]> uploadMsg) {
        uploadMessageAboveL = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, REQUEST_CODE_IMAGE_CHOOSER);
    }

    /**
     * Loads the stored url once both the url and the web view are available.
     */
    private void loadPendingUrl() {
        // Called from both setUrl and onCreateView, so whichever happens second performs the load.
        if (url != null && webView != null) {
            CustomWebView cur = webView;
            cur.loadUrl(url);
            VdsAgent.loadUrl(cur, url);
        }
    }

    /**
     * Before loading, stores the mall user info as JSON under the key "userInfo", together with
     * this URL and the current user id, through ShareDataUtils.
     */
    public void setUrl(String url) {
        this.url = url;
        MallUserInfo mallUserInfo = MallManager.getInstance().getUserInfo();
        ShareDataUtils.putUrlData(getContext(), this.url, "userInfo", JSON.toJSONString(mallUserInfo), UserManager.getInstance().getUserId());
        loadPendingUrl();
        Log.d("action","WebActivity "+url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled pick or missing intent answers null, and the field is cleared so a later
        // chooser starts fresh.
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            if (null == uploadMessage) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        } else if (requestCode == REQUEST_CODE_IMAGE_CHOOSER) {
            // With no selected Uri the callback receives an empty array rather than being left
            // pending, so the page's file input can be used again.
            if (null == uploadMessageAboveL) return;
            Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
            if (result != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{result});
            } else {
                uploadMessageAboveL.onReceiveValue(new Uri[]{});
            }
            uploadMessageAboveL = null;
        }
    }

    /**
     * Both methods require the view to exist, since webView is only assigned in initWebView.
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
        // The nav-style check applies only to a CustomWebActivity host with scroll listening
        // enabled.
        if (!(getActivity() instanceof CustomWebActivity) || !((CustomWebActivity) getActivity()).mIsEnableScrollListening) {
            return;
        }

        // When the URL contains "nav=true" the title bar is reset to style 0 and the web view
        // moves back up.
        if (isNavUrl(webView.getUrl())) {//顶部导航背景代码控制
            ((CustomWebActivity) getActivity()).setTitleBarStyle(0.0F);
            ((CustomWebActivity) getActivity()).setWebViewBelowTitle(false);
        }
    }

    public void setOnTitleAlphaListener(TitleAlphaListener titleAlphaListener) {
        this.titleAlphaListener = titleAlphaListener;
    }

    @Override
    public boolean onLongClick(View view) {
        // Only IMAGE_TYPE hits are handled, passing the image URL from getExtra with the value
        // 1000 to AppInstallUtil.
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
            // 获取图片的路径
            String saveImgUrl = result.getExtra();
            AppInstallUtil.getInstance().handleImageLongClick(saveImgUrl, getActivity(), 1000);
        }
        // Returning false leaves the long press unconsumed, so the WebView's own handling still
        // runs.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is stopped and destroyed with the view; webView still refers to it
        // afterwards, so it must not be used until onCreateView builds a new one.
        AppInstallUtil.getInstance().release();
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }


    /**
     * Receives the raw vertical scroll offset, not an alpha value already in a fixed range.
     */
    public interface TitleAlphaListener {
        void onTitleAlphaChange(float alpha);
    }

    private boolean isNavUrl(String url) {
        // Plain substring test, so "nav=true" anywhere in the URL, including inside another
        // parameter, counts as a nav link.
        return url.contains("nav=true");
    }

    /**
     * Null-tolerant substring test for the mall host; a null URL gives false.
     */
    private boolean isYouzanUrl(String url) {
        if (url != null)
            return url.contains("h5.youzan.com");
        else
            return false;
    }

    private boolean isSquareUrl(String url) {
        return url.contains("sq.dormetia.com");
    }

    /**
     * Delegates to UrlHelper with the clicked URL first and the stored page URL second.
     */
    private boolean isSameOrigin(String pageUrl) {
        return UrlHelper.isSameOrigin(pageUrl, url);
    }

    public void reload() {
        webView.reload();
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        // The interface is registered only on API 17 and above; on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(object, name);
        }
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        // Below API 19 the script is not run and resultCallback is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, resultCallback);
        }
    }

    public void setWebViewListener(WebViewListener listener) {
        this.listener = listener;
    }

    public void setWebViewPageFinishListener(PageFinishListener l) {
        this.pageFinishListener = l;
    }

    public interface PageFinishListener {
        void onTitleReceived(String title);
    }

    public interface WebViewListener {
        void onWebViewReady();
    }
}
