/*
 * Shows a web page inside a NativeWebFragment under a native title bar, decides where each link
 * the page opens should go, and serves some requests from local files. onCreate finds the views,
 * wires the share button and adds the fragment. When the fragment calls complete(), the offline
 * resource map starts filling in the background and initView picks the URL and title, styles the
 * bar by fromType, installs the WebViewClient and loads the page. The client sends custom schemes,
 * non-web schemes, ".apk" links and links to other sites out of the view. It closes the screen
 * with a result for the token URL, and it answers requests whose "version" parameter names a
 * loaded resource from files on disk. EventBus handlers, registered in onCreate and unregistered
 * in onDestroy, save images, set up sharing and call JavaScript in the page.
 */
package com.fenvatia.scale.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.media.UMImage;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.youzan.YouzanHelper;
import com.fenvatia.scale.common.ImageSaver;
import com.fenvatia.scale.common.LinkUtils;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.logic.valrotix.ValroTixLoader;
import com.fenvatia.scale.logic.valrotix.YmValroTixResource;
import com.fenvatia.scale.logic.sensors.ShareModuleBean;
import com.fenvatia.scale.logic.share.ShareDialog;
import com.fenvatia.scale.logic.share.config.YMShareConfig;
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.scale.ui.activity.device.activity.guide.DeviceSearchGuideActivity;
import com.fenvatia.scale.ui.activity.main.BBSActivity;
import com.fenvatia.scale.ui.activity.main.NativeWebFragment;
import com.fenvatia.scale.ui.activity.main.WebCallbacks;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.ImageUtils;
import com.fenvatia.utils.common.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.registry.ServiceRegistry;
import unnamed.EventMessages;
import logging.Logger;
import unnamed.PermissionHelper;

public class WebActivity extends FenvatiaBaseActivity implements WebCallbacks.WebCallback {
    /**
     * Config keys read by initView only when the intent carries no URL: a pushed URL replaces the
     * default home page, and its title, if set, replaces the default title.
     */
    public static final String PUSH_URL = "push_url";
    public static final String PUSH_TITLE = "push_title";

    /**
     * Stays null until initView copies it from the fragment; the JavaScript event handlers check
     * for null, and onBackPressed wraps its use in a catch.
     */
    private WebView webView = null;
    
    /**
     * Pending file-chooser callbacks; onActivityResult answers each at most once and then clears
     * it, and ignores a result whose callback is already null.
     */
    public ValueCallback<Uri> mUploadMessage;   // 表单的数据信息
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;  // Android 5.0+的表单的数据信息
    public final static int FILECHOOSER_RESULTCODE = 1; // 表单的结果回调
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDORID_5 = 2;   // Android 5.0+的回调

    private static final String TAG = "WebActivity";

    private LinearLayout backLayout;
    private ImageView backImageView;
    private ImageView closeImageView;
    private TextView titleView;
    private TextView rightTextView;
    private NativeWebFragment nativeWebFragment;
    private View shareButton;
    private RelativeLayout toolbar;
    private ConstraintLayout contentLayout;

    /**
     * Filled in complete() and read by shouldInterceptRequest, which compares the key with a
     * request's "version" query value; requests are only served locally after complete() has
     * created the map.
     */
    private Map<String, YmValroTixResource> offlineResources;//离线网页资源，按版本索引

    /**
     * Latest share data built by doShare; the share button passes it to showShareDialog, which
     * does nothing while it is still null.
     */
    private ShareWebBean shareBean;
    /**
     * When true, initView posts an ActivityTypeEvent carrying fromType before it loads anything.
     */
    private boolean fromActivityType;


    private String webUrl;


    /**
     * Set by onCreateDialog for dialog id 1000 and used again by onPrepareDialog for the same id.
     */
    ProgressDialog progressDialog = null;

    /**
     * Overridable, returns true if the incoming URL should be processed before it is loaded.
     *
     * @return boolean True if the URL needs to be processed.
     */
    protected boolean shouldDecodeUrl() {
        // A subclass that returns false has its intent URL loaded without
        // DensityUtil2.appendAppParams.
        return true;
    }

    private boolean isWebCacheEnabled() {
        // Only the exact config string "1" turns on local serving of offline resources; any other
        // value leaves every request to the network.
        return ServiceRegistry.getInstance().getConfig().getStr("AC_webcache_enable").equals("1") ? true : false;
    }

    private int fromType;// 22 健康周报;
                         // 35 健康问答

    
    protected void initView() {
        // Runs from complete(), after onCreate has given the fragment this activity as its
        // callback, because it takes the WebView from the fragment. The navbar flags are read from
        // the raw intent URL, before appendAppParams is applied.
        webView=nativeWebFragment.getWebView();
        webUrl = getIntent().getStringExtra("webUrl");
        applyNavbarFlags(webUrl);

        if (shouldDecodeUrl()) {
            webUrl = DensityUtil2.appendAppParams(webUrl);
        }
        String titleStr;
        Logger.info(TAG, "webUrl:" + webUrl);

        titleStr = getIntent().getStringExtra("webTitle");
        // Defaults to 0, which matches none of the styling branches below and keeps the plain bar.
        fromType = getIntent().getIntExtra("fromType", 0);
        fromActivityType = getIntent().getBooleanExtra("fromActivityType", false);

        // Posted before the empty-URL fallback below, so it fires even when the intent has no URL.
        if(fromActivityType){
            EventBus.getDefault().post(new EventMessages.ActivityTypeEvent(fromType));
        }

        // With no URL in the intent, a pushed URL from config wins, with its pushed title when one
        // is set; otherwise the fixed home page loads under the official-website title. These
        // fallback URLs are assigned after appendAppParams has run, so they load without its
        // parameters.
        if (StringUtils.isEmpty(webUrl)) {
            titleStr = getString(R.string.officalWebSite);
            if (!StringUtils.isEmpty(ServiceRegistry.getInstance().getConfig().getStr(PUSH_URL))) {
                webUrl = ServiceRegistry.getInstance().getConfig().getStr(PUSH_URL);
                if (!StringUtils.isEmpty(ServiceRegistry.getInstance().getConfig().getStr(PUSH_TITLE))) {
                    titleStr = ServiceRegistry.getInstance().getConfig().getStr(PUSH_TITLE);
                }
            } else {
                webUrl = "https://www.scalevendor.example/m/index.html?s=android";
            }


        } else {
            // The comparisons use webUrl as it stands after appendAppParams when shouldDecodeUrl
            // is true. Known pages get a fixed title from resources, and the last two matches
            // leave the intent title unchanged.
            if (webUrl.equalsIgnoreCase("https://www.scalevendor.example/m/loginBbs.html?s=android")) {
                titleStr = getString(R.string.fenvaTiaCommunity);
            } else if (webUrl.equalsIgnoreCase("http://m.weibo.cn/u/0000000000")) {
                titleStr = getString(R.string.officalWeibo);
            } else if (webUrl.equalsIgnoreCase("https://www.scalevendor.example/m/index.html?s=android")) {
                titleStr = getString(R.string.officalWebSite);
            } else if (webUrl.equalsIgnoreCase("http://www.scalevendor.example/others/appHelp/index.html")) {
                titleStr = getString(R.string.settingHelep);
            } else if (webUrl.equalsIgnoreCase("http://www.scalevendor.example/m/appPrivacy.html")) {
            } else if (webUrl.equalsIgnoreCase("http://www.scalevendor.example/others/bbsStandard/index.html")) {
            }
        }

        // Starts hidden; checkCloseBtnVisibility shows it after a page finishes loading while the
        // WebView has history to go back through.
        closeImageView.setVisibility(View.GONE);
        
        StatusBarUtil.setLightStatusBar(this, true);

        // Each fromType value restyles the bar in its own way. 29 and 32 swap the back icon, and
        // 29 also recolours the bar, background and title. 30 and 31 add a right-hand link to the
        // other integral page. 35 and 22 set the share icon; 35 also recolours the backgrounds and
        // 22 also fixes the title. 36 adds a button that opens the device search guide.
        if (fromType == 29) {
            backImageView.setBackground(getResources().getDrawable(R.drawable.btn_title_b_back));
            toolbar.setBackgroundColor(getResources().getColor(R.color.rope_web_tab));
            contentLayout.setBackgroundColor(getResources().getColor(R.color.rope_web_tab));
            titleView.setTextColor(getResources().getColor(R.color.theme_text_color));
        } else if (fromType == 30) {

            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(getResources().getString(R.string.my_integral_detail));
            rightTextView.setTextColor(getResources().getColor(R.color.skin_integrall_normal_blue));
            // The page opened from fromType 30 is launched with fromType 31, and that page's own
            // right button opens the second page with 0. So after two hops the bar shows no extra
            // button.
            rightTextView.setOnClickListener(v -> {
                DensityUtil2.openWebPage(this, "https://sq.scalevendor.example/integral/detailed.html", 31);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (fromType == 31) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(getResources().getString(R.string.my_integral_rult));
            rightTextView.setTextColor(getResources().getColor(R.color.skin_integrall_normal_blue));
            rightTextView.setOnClickListener(v -> {
                DensityUtil2.openWebPage(this, "https://sq.scalevendor.example/integral/explain.html", 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (fromType == 32) {
            backImageView.setBackground(getResources().getDrawable(R.drawable.btn_title_b_back));
        }else if(fromType == 35){
            shareButton.setBackgroundResource(R.drawable.btn_share);
            contentLayout.setBackgroundColor(getResources().getColor(R.color.bbs_health_ask_titlebg));
            toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));

        }else if(fromType == 22){
            titleStr = getString(R.string.healthy_week_report);
            shareButton.setBackgroundResource(R.drawable.btn_share);

        }else if(fromType == 36){
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(getResources().getString(R.string.scale_guide_to_bind));
            rightTextView.setTextColor(getResources().getColor(R.color.skin_integrall_normal_blue));
            rightTextView.setOnClickListener(v -> {
                DeviceSearchGuideActivity.Companion.start(this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // titleStr can still be null here when the intent has no title and no branch set one;
        // onPageFinished later replaces it with the page's own title if that title is not empty.
        titleView.setText(titleStr);
        backLayout.setOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // With history cleared, onBackPressed is meant to find no earlier page to step back to and
        // leave the screen.
        closeImageView.setOnClickListener(view -> {
            webView.clearCache(true);
            webView.clearHistory();
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Skipped for an empty URL. Otherwise, after every finished load the bar takes the
                // page title, the close button follows canGoBack, and the fragment's callAppShare
                // is invoked.
                if (StringUtils.isNotEmpty(url)) {
                    setTitle(view.getTitle());
                    checkCloseBtnVisibility();
                    nativeWebFragment.callAppShare();
                }
            }

            //errorCode 错误码，description 错误信息
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Older signature of the error callback; it hands off to onLoadError just as the
                // request-based overload below does.
                super.onReceivedError(view, errorCode, description, failingUrl);
                onLoadError(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.debug("dev webActivity", "shouldOverrideUrlLoading url:" + url);

                // The checks run in this order: first the special host, then the custom scheme,
                // then any non-http(s) scheme, then ".apk" anywhere in the URL, then the token
                // URL, then a link to another site, which opens in the browser. Anything left
                // loads in place.
                if (DensityUtil2.isYouzanUrl(url)) {
                    YouzanHelper.getInstance().openYouzanPage(WebActivity.this, url, 0);
                    return true;
                }

                // An exception from parsing or from startActivity, such as
                // ActivityNotFoundException when no app handles the scheme, is swallowed. The
                // method still returns true, so the WebView never tries to load such a URL itself.
                try {
                    if (url.startsWith("haoqing://")) {
                        LinkUtils.openLink(url);
                        return true;
                    }
                    if (!url.startsWith("https://") && !url.startsWith("http://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // With component and selector cleared, the intent resolves only by its
                        // action, data and browsable category.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        WebActivity.this.startActivity(intent);
                        return true;
                    }
                } catch (Exception e){
                    return true;
                }

                // Matches ".apk" anywhere in the URL, a query value included, so "?file=a.apk" is
                // also sent to the browser.
                if (url.contains(".apk")) {
                    downloadByBrowser(url);
                    return true;
                }
                // The code is the text between the first '=' and the first '&', or the end, of the whole URL.
                // For example, "...token.json?code=ab12&state=x" gives "ab12". It is returned to
                // the caller with result code 100 under the extra "code", and this screen closes.
                if (StringUtils.isNotEmpty(url) && url.startsWith("https://apisvr.scalevendor.example/open/keep/token.json")) {
                    // When the URL has no '=', indexOf gives -1 and start + 1 is 0, so the code is
                    // read from the start of the URL.
                    int start = url.indexOf("=");
                    int end = url.indexOf("&");
                    if (end < 0) {
                        end = url.length();
                    }
                    String code = url.substring(start + 1, end);
                    Intent i = new Intent();
                    i.putExtra("code", code);
                    // Result code 100 reaches a caller that started this screen through the
                    // request-code overload of toActivity.
                    setResult(100, i);
                    finish();
                    return true;
                } else if (!nativeWebFragment.isSameOrigin(url)) {
                    // Links to other sites open in the browser, never in this view with its bridges.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    // The default WebViewClient returns false here, which lets the WebView load
                    // same-origin pages in place.
                    return super.shouldOverrideUrlLoading(view, url);
                }

            }

            @Override
            @NonNull
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only requests whose "version" value is a key in offlineResources, with the cache
                // switch on, are served locally. Every other path returns the super result, which
                // is null, so the WebView fetches the request as usual.
                String params = request.getUrl().getQueryParameter("version");
                Logger.debug("dev webActivity", "shouldInterceptRequest view view:" + request.getUrl().toString() + " version:" + params);
                //拦截资源
                if (offlineResources.containsKey(params) && isWebCacheEnabled()) {
                    //获取解压后的文件路径

                    YmValroTixResource resource = offlineResources.get(params);
                    // The resource path without its last segment becomes the local root; for
                    // example, "/r/v1/index.html" gives "/r/v1".
                    String targetPath = resource.getPath();
                    int size = targetPath.lastIndexOf("/");
                    targetPath = targetPath.substring(0, size);

                    String urlpath = request.getUrl().getPath();

                    StringBuffer truelyUrl = new StringBuffer(targetPath);

                    boolean urlCorrect = false;
                    File targetFile = new File(targetPath);

                    //循环本地目录下的子目录
                    File[] files = targetFile.listFiles();
                    if (files != null && files.length > 0) {
                        // The first child directory whose name appears in the request path decides
                        // the file. For root "/r/v1", request path "/m/static/js/a.js" and
                        // directory "static", the file is "/r/v1/static/js/a.js". The loop stops
                        // at that directory whether or not the file exists, and isInsideDir
                        // refuses a path that resolves outside the root.
                        for (int i = 0; i < files.length; i++) {
                            File childFile = files[i];
                            if (childFile.isDirectory()) {//如果是子目录
                                String dirName = childFile.getName();
                                if (urlpath.contains(dirName)) {
                                    String part = urlpath.substring(urlpath.indexOf(dirName));
                                    truelyUrl.append("/").append(part);
                                    File file = new File(truelyUrl.toString());
                                    if (file.exists() && isInsideDir(targetFile, file)) {
                                        Logger.debug("webcache", "truelyUrl:" + truelyUrl);
                                        urlCorrect = true;
                                    } else {
                                        Logger.debug("webcache", "truelyUrl error!!! :" + truelyUrl);
                                    }
                                    break;
                                }
                            }
                        }

                        // The WebResourceResponse constructor that takes a status and headers
                        // needs API 21, so below it a matched file still goes to the network.
                        if (urlCorrect) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                return interceptLocalFile(truelyUrl, request);
                            } else {
                                return super.shouldInterceptRequest(view, request);
                            }
                        } else {
                            return super.shouldInterceptRequest(view, request);
                        }
                    } else {
                        return super.shouldInterceptRequest(view, request);
                    }
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            }

            // Opens the file and hands the stream to the WebView inside the response. The two
            // headers let cross-origin page code read the local copy. A missing file returns null,
            // which makes the WebView load the request normally.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            private WebResourceResponse interceptLocalFile(StringBuffer file, WebResourceRequest request) {
                String urlpath = request.getUrl().getPath();
                FileInputStream is = null;
                if (file != null && file.length() > 0) {
                    try {
                        Logger.debug("webcache", "InterruptedRequestHandle urlpath:" + urlpath);
                        is = new FileInputStream(file.toString());
                        // The MIME type comes from the text after the last '.' of the request
                        // path, for example "app.js" gives "js". A path with no '.' passes the
                        // whole path, and an unknown extension gives a null MIME type.
                        String filetype = urlpath.substring(urlpath.lastIndexOf(".") + 1);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filetype);
                        Logger.debug("webcache", "InterruptedRequestHandle mimeType:" + mimeType);
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("Access-Control-Allow-Origin", "*");
                        map.put("Access-Control-Allow-Headers", "Content-Type");
                        return new WebResourceResponse(mimeType, "", 200, "ok", map, is);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload receives errors for the page and for its subresources alike; only
                // a null request is ignored.
                if (request == null) {
                    return;
                }
                onLoadError(view);
            }
        });

        // Loading goes through the fragment after the client above is installed, so the first
        // navigation already passes through it.
        nativeWebFragment.loadPage(webUrl);

    }

    /**
     * 下载文件，使用系统浏览器
     */
    private void downloadByBrowser(String url) {
        // Hands the download to whichever app resolves a VIEW intent for the URL.
        Logger.debug("dev5", "downloadByBrowser:" + url);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * separator added to the root keeps "/r/v10/x" from counting as inside "/r/v1", and the root
     * itself does not count as inside. An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void checkCloseBtnVisibility() {
        // Called from onPageFinished, so the close button tracks the history after each load.
        if (webView.canGoBack()) {
            closeImageView.setVisibility(View.VISIBLE);
        } else {
            closeImageView.setVisibility(View.GONE);
        }
    }

    private void onLoadError(WebView view) {
        // From API 21 this returns at once. Below it, the page is replaced with a blank one, the
        // tracking helper's loadUrl2 gets the same blank URL, and a no-network toast is shown.
        if (Build.VERSION.SDK_INT >= 21) {
            return;
        }
        view.loadUrl("about:blank");
        SensorsDataAutoTrackHelper.loadUrl2(view, "about:blank");
        showToast(getResources().getString(R.string.noNetwork));
    }

    private void setTitle(String title) {
        // Empty titles and those containing "about:blank" are ignored, so the previous bar title
        // stays in place for the blank page that onLoadError loads.
        if (StringUtils.isNotEmpty(title) && !title.contains("about:blank")) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The view fields are set here, before the fragment is added; initView and
        // applyNavbarFlags later rely on them being non-null.
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.officialewebsite);
        toolbar = (RelativeLayout) findViewById(R.id.tb_toolbar);
        titleView = (TextView) findViewById(R.id.center_title_tv);
        closeImageView = (ImageView) findViewById(R.id.close_iv);
        backLayout = (LinearLayout) findViewById(R.id.back_ll);
        backImageView = (ImageView) findViewById(R.id.back_iv);
        rightTextView = (TextView) findViewById(R.id.rightText);
        shareButton = findViewById(R.id.bbs_share_button);
        contentLayout = (ConstraintLayout) findViewById(R.id.ll_content_bg);
        // Opens the dialog with whatever doShare last stored in shareBean.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                showShareDialog(shareBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        nativeWebFragment = new NativeWebFragment();
        nativeWebFragment.setWebCallback(this);
        nativeWebFragment.setWebEventListener(new BBSActivity.WebEventListener() {
            @Override
            public boolean shouldOverrideUrl(WebView view, String url) {
                return false;
            }

            @Override
            public void onStateChanged(String value, boolean flag) {
            }

            @Override
            public void onTextReceived(String text) {
            }

            @Override
            public void onUrlReceived(String url) {
            }
        });
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost that it can be lost if the activity is then restored.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, nativeWebFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * The fragment's completion callback. It creates the offline map, subscribes to the loader and
     * then runs initView right away. Requests made before onNext fills the map are not served
     * locally.
     */
    @Override
    public void complete() {
        // A synchronized map because the loader's subscriber fills it while shouldInterceptRequest
        // reads it, and the WebView calls that method off the main thread. A new map is made on
        // each call.
        offlineResources = Collections.synchronizedMap(new HashMap<String, YmValroTixResource>());
        ValroTixLoader loader = new ValroTixLoader();
        loader.loadResources(getApplicationContext()).subscribe(new ContextSubscriber<List<YmValroTixResource>>(getApplicationContext()) {
            @Override
            public void onNext(List<YmValroTixResource> baseResultBean) {
                if (baseResultBean != null) {
                    for (YmValroTixResource resource : baseResultBean) {
                        // Keyed by digest version; a later resource with the same version replaces
                        // the earlier one.
                        offlineResources.put(resource.getDigestVer(), resource);
                    }
                }
            }

            // Load errors are ignored, so the map keeps whatever was added before the error and
            // other requests go to the network.
            @Override
            public void onError(Throwable e) {

            }
        });
        initView();
    }

    // 回退键  事件监听
    @Override
    public void onBackPressed() {
        try {
            // Steps back through page history first, and leaves with RESULT_OK only when there is
            // none. Any exception, such as the one from webView still being null before initView,
            // is swallowed, so back then does nothing.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                setResult(Activity.RESULT_OK);
                super.onBackPressed();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 文件选择结果回调
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Each request code answers its own pending callback. A cancelled result or one with no
        // data gives null to the older callback and an empty array to the newer one.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDORID_5) {
            if (null == mUploadMessageForAndroid5) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }

    }

    /**
     * A context that is not an Activity has no task to start into, so the launch needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void toActivity(Context context, String webUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webUrl", webUrl);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Also passes fromType, which picks the bar styling in initView and the tracking labels in
     * showShareDialog.
     */
    public static void toActivity(Context context, String webUrl, int fromType) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("fromType", fromType);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Also sets fromActivityType, so initView posts an ActivityTypeEvent carrying fromType.
     */
    public static void toActivity(Context context, String webUrl, int fromType, boolean fromActivityType) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("fromType", fromType);
        intent.putExtra("fromActivityType", fromActivityType);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Started for a result. The caller receives 100 with a "code" extra when the token URL is
     * reached, or RESULT_OK when back leaves the screen.
     */
    public static void toActivity(Activity context, String webUrl, int fromType,int REQUEST_CODE) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("fromType", fromType);

        context.startActivityForResult(intent,REQUEST_CODE);
    }


    /**
     * Only id 1000 creates a dialog, a spinner with the loading text that is also kept in
     * progressDialog; any other id gives null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1000: {
                ProgressDialog dialog = new ProgressDialog(this);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage(getResources().getString(R.string.webLoding));
                progressDialog = dialog;
                return dialog;
            }
            default:
                break;
        }
        return null;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch (id) {
            case 1000: {
                // Uses the progressDialog stored by onCreateDialog for the same id.
                progressDialog.setMax(500);
                dialog.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 保存图片
     *
     * @param event
     */
    private void saveImage(EventMessages.SaveImageEvent event) {
        // Toasts report the outcome; the start callback does nothing.
        new ImageSaver().save(this, event.getImageName(), event.getImageUrl(), new ImageSaver.ImageSaveCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                showToast(R.string.web_save_image_success);
            }

            @Override
            public void onFailure() {
                showToast(R.string.web_save_image_failure);
            }
        });
    }

    /**
     * Delivered on the main thread, and every registered WebActivity receives it. Events without
     * an image URL are dropped. Saving waits for WRITE_EXTERNAL_STORAGE, which is requested when
     * missing; a refusal shows a tip instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webSaveImgEvent(EventMessages.SaveImageEvent event) {
        if (StringUtils.isEmpty(event.getImageUrl())) {
            return;
        }
        PermissionHelper helper = new PermissionHelper(this);
        if (helper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveImage(event);
        } else {
            helper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    saveImage(event);
                } else {
                    showToast(R.string.img_save_to_local_permission_tip);
                }
            });
        }
    }

    /**
     * Same permission flow as image saving; whether to act is then decided in doShare.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webShareEvent(EventMessages.ShareEvent event) {
        if (StringUtils.isEmpty(event.getShareInfo())) {
            return;
        }
        PermissionHelper helper = new PermissionHelper(this);
        if (helper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            doShare(event);
        } else {
            helper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    doShare(event);
                } else {
                    showToast("亲，需要读写权限才能分享噢～");
                }
            });
        }
    }

    /**
     * Acts only if this screen is active or a WebActivity is on top of the stack. The JSON share
     * info fills a new ShareWebBean, and int fields missing from the JSON read as 0. An
     * isPopShareView of 1 opens the dialog at once; otherwise the share icon shows only when
     * isShowShareIcon is 1.
     */
    public void doShare(EventMessages.ShareEvent event) {
        boolean hasWebActive = false;
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top instanceof WebActivity) {
            hasWebActive = true;
        }
        Logger.debug(TAG, "WebShareEvent:" + event.getShareInfo() + " isActice:" + isActive() + " isWeb:" + hasWebActive);
        if (isActive() || hasWebActive) {
            JSONObject jsonObject = JSON.parseObject(event.getShareInfo());
            if (jsonObject == null) {
                return;
            }
            shareBean = new ShareWebBean();
            shareBean.setContent(jsonObject.getString("content"));
            shareBean.setImgData(jsonObject.getString("imgData"));
            shareBean.setImgUrl(jsonObject.getString("imgUrl"));
            shareBean.setIsPopShareView(jsonObject.getIntValue("isPopShareView"));
            shareBean.setIsShowShareIcon(jsonObject.getIntValue("isShowShareIcon"));
            shareBean.setTitle(jsonObject.getString("title"));
            shareBean.setType(jsonObject.getIntValue("type"));
            shareBean.setUrl(jsonObject.getString("url"));
            if (shareBean == null) {
                return;
            }

            if (shareBean.getIsPopShareView() == 1) {
                showShareDialog(shareBean);
            } else {
                if (shareBean.getIsShowShareIcon() == 1) {
                    shareButton.setVisibility(View.VISIBLE);
                } else {
                    shareButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Without a threadMode, EventBus delivers this on the posting thread before it reaches the
     * JavaScript call below.
     */
    @Subscribe()
    public void addDrawQuantity(EventMessages.DrawQuantityEvent event) {
        addDrawQuantity(event.getQuantity());
    }

    /**
     * Null until initView has run.
     */
    public WebView getWeb() {
        return webView;
    }


    /**
     * Same steps as the close button's listener; the View parameter matches the signature of a
     * layout onClick handler.
     */
    public void imgViewOfficialeBack(View view) {
        webView.clearCache(true);
        webView.clearHistory();
        onBackPressed();
    }

    /**
     * Calls the page's web.refreshWeb() through evaluateJavascript, which exists from API 19. The
     * result is only logged, and exceptions are swallowed.
     */
    @Subscribe
    public void refreshWebEvent(EventMessages.HabitPunchedEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
               if (webView!= null) {
                  webView.evaluateJavascript("javascript:web.refreshWeb()", new ValueCallback<String>() {
                      @Override
                      public void onReceiveValue(String refreshTaskComplete) {
                          Logger.debug("webActivity", "RefreshWeb:" + refreshTaskComplete);
                      }
                  });

               }
            } catch (Exception e) {
            }
        }
    }

    @Subscribe
    public void onReloadWebEvent(EventMessages.ReloadWebEvent ev){
        // Reloads whatever page is current, not the URL first loaded.
        if(webView != null)webView.reload();
    }

    public void addDrawQuantity(int quantity) {
        Logger.debug("scale1", "addDrawQuantity!");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                if (webView!= null) {
                    // The number is embedded as a quoted string, so 3 becomes
                    // web.addDrawQuantity('3').
                    webView.evaluateJavascript("javascript:web.addDrawQuantity('" + quantity + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String results) {
                            Logger.debug("scale1", "addDrawQuantity:" + results);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns without a dialog for null data, an inactive or finishing screen, or an image share
     * with neither imgUrl nor imgData. fromType 22 and 35 get their own tracking labels, and every
     * other value gets the generic one. Type 1 builds a link share; any other type builds an image
     * share, preferring imgUrl over the decoded imgData.
     */
    public void showShareDialog(ShareWebBean shareBean) {
        if (shareBean == null) {
            return;
        }
        if (!isActive() || isFinishing()) {
            return;
        }
        // Content and URL are joined with no separator, so content "Hi " and url "u" give "Hi u".
        String desc = shareBean.getContent() + shareBean.getUrl();
        ShareModuleBean sensorsParams;
        if (fromType == 22) {
            sensorsParams = new ShareModuleBean(35, "\u5065\u5eb7\u5468\u62a5", "\u5065\u5eb7\u5468\u62a5");
        } else if (fromType == 35) {
            sensorsParams = new ShareModuleBean(1, "\u5065\u5eb7\u95ee\u7b54", shareBean.getTitle());
        } else {
            sensorsParams = new ShareModuleBean(1, "\u7f51\u9875", shareBean.getTitle());
        }
        YMShareConfig shareConfig;
        if (shareBean.getType() == 1) {
            shareConfig = new YMShareConfig.Builder(this, 1, sensorsParams, ShareCategoryEnum.WEB)
                    .withShareTitle(shareBean.getTitle())
                    .withImageUrl(shareBean.getImgUrl())
                    .withJumpUrl(shareBean.getUrl())
                    .withShareDescription(shareBean.getContent())
                    .withShareDescriptionInSina(desc)
                    .build();
        } else {
            UMImage umImage = null;
            if (StringUtils.isNotEmpty(shareBean.getImgUrl())) {
                umImage = new UMImage(this, shareBean.getImgUrl());
            } else  if (StringUtils.isNotEmpty(shareBean.getImgData())){
                umImage = new UMImage(this, ImageUtils.decodeImage(shareBean.getImgData()));
            }
            if(umImage == null){
                return;
            }
            shareConfig = new YMShareConfig.Builder(this, 2, sensorsParams, ShareCategoryEnum.WEB)
                    .withShareTitle(shareBean.getTitle())
                    .withUMImage(umImage)
                    .withJumpUrl(shareBean.getUrl())
                    .withShareDescription(shareBean.getContent())
                    .withShareDescriptionInSina(desc)
                    .build();
        }
        new ShareDialog(this, getSupportFragmentManager(), shareConfig).show();

    }

    /**
     * Opaque URIs such as "mailto:x" have no query, and getQueryParameter throws on them, hence
     * the early return.
     */
    private void applyNavbarFlags(String configWebUrl) {
        if (configWebUrl == null) {
            return;
        }
        Uri uri =  Uri.parse(configWebUrl);
        if (uri.isOpaque()) {
            return;
        }

        // hideNavbar=1 clears the bar and content backgrounds, hides the title and re-anchors the
        // content's top to the parent's top, so the page starts at the top of the layout.
        final String hideNavbar = uri.getQueryParameter("hideNavbar");
        if ("1".equals(hideNavbar)) {
            contentLayout.setBackground(null);
            toolbar.setBackground(null);

            titleView.setVisibility(View.GONE);
            ConstraintSet set = new ConstraintSet();
            set.clone(contentLayout);
            set.clear(R.id.content, ConstraintSet.TOP);
            set.connect(R.id.content, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.applyTo(contentLayout);
        }

        final String hideTitle = uri.getQueryParameter("hideTitle");
        if ("1".equals(hideTitle)) {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to its activity. The int flags
     * use 1 for yes, which is how doShare and showShareDialog read them.
     */
    public class ShareWebBean implements Serializable {

        private String content;
        private String imgUrl;
        private String imgData;
        private int isPopShareView;
        private int isShowShareIcon;
        private String title;
        private int type;
        private String url;


        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImgData() {
            return imgData;
        }

        public int getIsPopShareView() {
            return isPopShareView;
        }

        public int getIsShowShareIcon() {
            return isShowShareIcon;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setImgData(String imgData) {
            this.imgData = imgData;
        }

        public void setIsPopShareView(int isPopShareView) {
            this.isPopShareView = isPopShareView;
        }

        public void setIsShowShareIcon(int isShowShareIcon) {
            this.isShowShareIcon = isShowShareIcon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
