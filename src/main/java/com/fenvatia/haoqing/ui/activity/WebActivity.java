/*
 * Shows a web page inside a NativeWebFragment and links that page to native features such as
 * sharing, saving images, reward ads, member payment and closing. onCreate inflates the layout,
 * registers with EventBus and installs the fragment with this activity as its Completable. When
 * the fragment calls complete(), the offline resource map starts loading and initView reads the
 * intent, styles the toolbar, installs a WebViewClient and loads the URL. The client serves cached
 * files keyed by the request's "version" parameter and sends special links out of the view.
 * EventBus subscribers act on requests from the page and answer by calling functions on the page's
 * web object through evaluateJavascript.
 */
package com.fenvatia.haoqing.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.media.UMImage;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.SoftInputAdjuster;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.valrotix.YmValroTixResource;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.ui.activity.main.ActivityCommomJs;
import com.fenvatia.haoqing.ui.activity.main.Completable;
import com.fenvatia.haoqing.ui.activity.main.NativeWebFragment;
import com.fenvatia.scale.R;
import com.fenvatia.lib.application.BaseApplication;

import advertisement.AdvertisementModel;

import webview.WebViewCallback;

import device.export.DeviceRouter;

import share.dialog.WeChatTextShareDialog;

import app.util2.NetworkUtil;
import app.util2.ShareImageUtil;

import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.locator.ProfileLocator;

import app.logging.FileLogger;

import app.report.MallUserService;
import app.report.ReportServiceKt;

import app.share.ShareHolders;
import app.share.WebImageSaver;

import app.di4.PlusMemberService;
import app.di4.RepositoryProvider;

import valrotix.ValroTixRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import common.Containers;

import app.permission.PermissionHelper;
import app.permission.PermissionRequester;

import app.registry.ServiceRegistry;

import report.ReportSink;

import app.reward.RewardAdManager;
import app.reward.RewardAdHandler;

import app.scale.config.ScaleModels;

import app.share2.ShareLauncher;
import app.share2.ShareMediaNames;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;

import app.date.BitmapUtil;
import app.date.StringUtil;

/**
 * The ARouter path lets other modules open this screen by route string instead of by class.
 */
@Route(path = "/webview/activity/main")
public class WebActivity extends YmBasicActivity implements Completable {

    /**
     * Dialog id for the managed-dialog callbacks onCreateDialog and onPrepareDialog; no other id
     * builds a dialog here.
     */
    public static final int PROGRESS_DIALOG_CONNECTING = 1000;
    public final static String TAG = "WebActivity";
    /**
     * App-config keys consulted only when the intent has no URL: PUSH_URL supplies the page to
     * open and PUSH_TITLE its title.
     */
    public final static String PUSH_URL = "push_url";
    public final static String PUSH_TITLE = "push_title";

    public ConstraintLayout contentLayout;
    public LinearLayout closeLayout;
    public LinearLayout backLayout;
    public ImageView backIcon;
    public ImageView backIcon2;
    public ImageView closeIcon;
    public TextView titleText;
    public View shareButton;
    public TextView rightText;
    /**
     * Created in onCreate and owns the WebView; initView copies the view into webView, so webView
     * stays null until complete() has run.
     */
    public NativeWebFragment nativeFragment;
    public WebView webView = null;
    /**
     * Starts as the "webUrl" extra and may then be replaced by the config fallback, extended by
     * appendDeviceId or swapped by loadCachedUrl before it is loaded.
     */
    public String url;
    public ProgressDialog progressDialog = null;

    /**
     * Maps a digest version to its downloaded resource; complete() fills it asynchronously while
     * shouldInterceptRequest reads it on the WebView's request thread, which is why it is a
     * synchronized map.
     */
    public Map<String, YmValroTixResource> offlineResources;
    public View toolbar;
    /**
     * Created lazily by appendDeviceId or onTaskClickEvent; both check for null first, so it is
     * added as a lifecycle observer at most once.
     */
    public RewardAdHandler lifecycleObserver;
    /**
     * Latest share payload parsed by doShare and shown when the share button is tapped; it is null
     * until a share event arrives, and showShareDialog then does nothing.
     */
    public ShareWebBean shareBean;

    public boolean fromActivityType;
    /**
     * Entry code from the intent, 0 when absent; it selects styling in initView and the share
     * module in showShareDialog. It also controls the close button (37 and 41 never show it),
     * member-status clearing on destroy (45) and closing after a scale bind (46).
     */
    public int fromType;
    /**
     * Set by onMemberPayEvent and never reset, so every later onResume clears the member status
     * again.
     */
    public boolean memberPaid;

    /**
     * 调用此方法跳转到WebActivity
     */
    public static void toActivity(Context con, String url) {
        Intent intent = new Intent(con, WebActivity.class);
        intent.putExtra("webUrl", url);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws; the same check appears in every
        // variant that takes a Context.
        if (!(con instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        con.startActivity(intent);
    }

    /**
     * 调用此方法跳转到WebActivity
     */
    public static void toActivity(Context con, String url, int fromType) {
        Intent intent = new Intent(con, WebActivity.class);
        intent.putExtra("webUrl", url);
        // fromType is read back in initView with 0 as the default, so the other variants behave as
        // code 0.
        intent.putExtra("fromType", fromType);
        if (!(con instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        con.startActivity(intent);
    }

    /**
     * 调用此方法跳转到WebActivity并等待返回结果
     */
    public static void toActivity(Activity con, String url, int fromType, int requestCode) {
        // Needs an Activity because the result comes back through onActivityResult; onBackPressed
        // sets RESULT_OK when the page is left, so a plain back press reports OK as well.
        Intent intent = new Intent(con, WebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("fromType", fromType);
        con.startActivityForResult(intent, requestCode);
    }

    /**
     * 调用此方法跳转到WebActivity
     */
    public static void toActivity(Context con, String url, int fromType, boolean fromActivityType) {
        Intent intent = new Intent(con, WebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("fromType", fromType);
        // When true, initView posts a PositionEvent carrying fromType as soon as it starts.
        intent.putExtra("fromActivityType", fromActivityType);
        if (!(con instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        con.startActivity(intent);
    }

    // 判断是否为有赞商城页面
    public static boolean isYouzanH5(String url) {
        // A plain substring test on the whole URL, so the marker counts in the query or path as
        // well as in the host; null gives false.
        return url != null && url.contains("youzan.com");
    }

    /**
     * Share payload filled in doShare from JSON keys of the same names. Integer flags mean "on"
     * only when they equal 1. As an inner non-static class, each instance holds its enclosing
     * activity.
     */
    public class ShareWebBean implements Serializable {
        /**
         * 1 builds a link share in showShareDialog; any other value builds an image share.
         */
        private int type;
        private String title;
        private String content;
        private String url;
        private String imgUrl;
        private String imgData;
        /**
         * 1 makes doShare open the share dialog at once, and this takes priority over the icon
         * flag.
         */
        private int isPopShareView;

        /**
         * 1 shows the toolbar share button instead of opening the dialog.
         */
        private int isShowShareIcon;
        /**
         * 1 lets imgData be shared as a full image when no imgUrl is given; doShare sets it only
         * when the key is present.
         */
        private int isShowImageData;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgData() {
            return imgData;
        }

        public void setImgData(String imgData) {
            this.imgData = imgData;
        }

        public int getIsPopShareView() {
            return isPopShareView;
        }

        public void setIsPopShareView(int isPopShareView) {
            this.isPopShareView = isPopShareView;
        }

        public int getIsShowShareIcon() {
            return isShowShareIcon;
        }

        public void setIsShowShareIcon(int isShowShareIcon) {
            this.isShowShareIcon = isShowShareIcon;
        }

        public int getIsShowImageData() {
            return isShowImageData;
        }

        public void setIsShowImageData(int isShowImageData) {
            this.isShowImageData = isShowImageData;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Resets the offline map and then starts the database load, but calls initView without
     * waiting, so the first requests can find the map empty and go to the network. Load errors are
     * ignored and leave the map empty.
     */
    @Override
    public void complete() {
        offlineResources = Collections.synchronizedMap(new HashMap<>());
        new ValroTixRepository().loadResourcesFromDb(getApplicationContext()).subscribe(new SimpleDisposableObserver<List<YmValroTixResource>>(getApplicationContext()) {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<YmValroTixResource> resources) {
                if (resources != null) {
                    for (YmValroTixResource resource : resources) {
                        // Keyed by digest version to match the "version" query parameter read in
                        // shouldInterceptRequest; if two resources share a version, the later one
                        // replaces the earlier.
                        offlineResources.put(resource.getDigestVer(), resource);
                    }
                }
            }
        });
        // Runs after the subscription is set up, because initView needs the fragment's WebView and
        // the map object already in place.
        initView();
    }

    /**
     * The close button appears only once there is history to go back through. For example, after a
     * second page loads with fromType 0, canGoBack is true and the button is shown. For fromType
     * 37 or 41 this method only ever hides it.
     */
    public final void updateBackButton() {
        if (webView == null || !webView.canGoBack()) {
            closeLayout.setVisibility(View.GONE);
        } else if (fromType != 37 && fromType != 41) {
            closeLayout.setVisibility(View.VISIBLE);
        }
    }

    // 根据URL参数设置导航栏、标题、返回按钮样式与颜色
    public final void applyNavBarFromUrl(String pageUrl) {
        // getQueryParameter throws on opaque URIs such as mailto:, so those and null URLs leave
        // the bar untouched.
        if (pageUrl == null) return;
        android.net.Uri uri = android.net.Uri.parse(pageUrl);
        if (uri.isOpaque()) return;
        try {
            String hideNavbar = uri.getQueryParameter("hideNavbar");
            String hideTitle = uri.getQueryParameter("hideTitle");
            String returnBtnStyle = uri.getQueryParameter("returnBtnStyle");
            String navBackgroundColor = uri.getQueryParameter("navBackgroundColor");
            String navTitleColor = uri.getQueryParameter("navTitleColor");
            // "2" removes the toolbar and pins the content to the parent's top. "1" keeps the
            // toolbar but makes it transparent and pins the content to the top, so the page draws
            // underneath it. Anything else gives a white toolbar with the content starting below
            // it.
            if ("2".equals(hideNavbar)) {
                contentLayout.setBackground(null);
                ConstraintSet set = new ConstraintSet();
                set.clone(contentLayout);
                set.clear(R.id.content, ConstraintSet.TOP);
                set.connect(R.id.content, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.applyTo(contentLayout);
            } else if ("1".equals(hideNavbar)) {
                contentLayout.setBackground(null);
                toolbar.setBackground(null);
                titleText.setVisibility(View.GONE);
                ConstraintSet set = new ConstraintSet();
                set.clone(contentLayout);
                set.clear(R.id.content, ConstraintSet.TOP);
                set.connect(R.id.content, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.applyTo(contentLayout);
            } else {
                contentLayout.setBackgroundColor(Color.TRANSPARENT);
                toolbar.setBackgroundColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white));
                titleText.setVisibility(View.VISIBLE);
                ConstraintSet set = new ConstraintSet();
                set.clone(contentLayout);
                set.clear(R.id.content, ConstraintSet.TOP);
                set.connect(R.id.content, ConstraintSet.TOP, R.id.tb_toolbar, ConstraintSet.BOTTOM);
                set.applyTo(contentLayout);
            }
            // Only "2" hides the toolbar view; with "1" it stays visible so the back button can
            // still be tapped.
            toolbar.setVisibility("2".equals(hideNavbar) ? View.GONE : View.VISIBLE);
            boolean hideTitleFlag = "1".equals(hideTitle);
            // Runs after the branches above, so it decides title visibility in every case; for
            // example, hideNavbar=1 without hideTitle=1 ends with the title visible.
            titleText.setVisibility(hideTitleFlag ? View.GONE : View.VISIBLE);

            // 返回按钮样式：1、2为对应样式，3为隐藏，其它为默认样式
            int backResId = com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_2;
            // A missing or non-digit value becomes style 0, the default icon. A digit string too
            // long for an int makes parseInt throw, and the catch below then drops the remaining
            // styling.
            int style = StringUtil.hasValue(returnBtnStyle) && StringUtil.isDigits(returnBtnStyle)
                    ? Integer.parseInt(returnBtnStyle) : 0;
            switch (style) {
                case 1: backResId = com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_3; break;
                case 2: backResId = com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_black_with_white_bg; break;
                // Style 3 marks "hidden" with -1; for example, returnBtnStyle=3 gives backResId
                // -1, and the whole back layout is hidden.
                case 3: backResId = -1; break;
                default: break;
            }
            if (backResId != -1) {
                // Style 2 uses the second image view, which carries its own white background, and
                // hides the first.
                if (style == 2) {
                    backIcon2.setImageResource(backResId);
                    backIcon2.setVisibility(View.VISIBLE);
                    backIcon.setVisibility(View.GONE);
                } else {
                    backIcon2.setVisibility(View.GONE);
                    backIcon.setVisibility(View.VISIBLE);
                    backIcon.setImageResource(backResId);
                }
                backLayout.setVisibility(View.VISIBLE);
            } else {
                backLayout.setVisibility(View.GONE);
            }

            // 背景色与标题色：URL 未携带时保持默认
            int defaultBg = ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white);
            // Colours arrive as bare hex because an unescaped '#' cannot sit inside a query value;
            // for example, navBackgroundColor=FF8800 is parsed as "#FF8800". A malformed value
            // makes parseColor throw, so the title colour below is skipped.
            int bgColor = StringUtil.hasValue(navBackgroundColor) ? Color.parseColor("#" + navBackgroundColor) : defaultBg;
            // With hideNavbar=1 the toolbar stays transparent even when a background colour is
            // given.
            if ("1".equals(hideNavbar)) {
                toolbar.setBackground(null);
            } else {
                toolbar.setBackgroundColor(bgColor);
            }

            int defaultTextColor = ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color);
            int titleColor = StringUtil.hasValue(navTitleColor) ? Color.parseColor("#" + navTitleColor) : defaultTextColor;
            titleText.setTextColor(titleColor);
        } catch (Exception e) {
        }
    }

    /**
     * Passes the link to whichever installed app handles ACTION_VIEW for it; this activity does no
     * downloading itself.
     */
    public final void downloadByBrowser(String url) {
        FileLogger.debug("dev5", "downloadByBrowser:" + url);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Called from both onReceivedError overloads; its body is empty, so load errors leave the
     * screen as it is.
     */
    public final void showLoadError(WebView view) {
    }

    // 页面加载完成后用网页标题更新标题栏，网址形式的标题不显示
    public final void updateTitle(String pageUrl, String title) {
        // An empty title or one containing about:blank leaves the current title unchanged.
        if (StringUtil.hasValue(title) && !title.contains("about:blank")) {
            if (!title.startsWith("http://") && !title.startsWith("https://")
                    && (!StringUtil.hasValue(pageUrl) || !pageUrl.contains(title))) {
                titleText.setText(title);
                return;
            }
            titleText.setText("");
        }
    }

    /**
     * Nullable because onCreate may not have run yet; after that it returns the tb_toolbar view.
     */
    @Nullable
    public View getToolbar() {
        return toolbar;
    }

    /**
     * Null until initView has taken the view from the fragment.
     */
    @Nullable
    public WebView getWebView() {
        return webView;
    }

    /**
     * Always true here.
     */
    public boolean shouldShowTitle() {
        return true;
    }

    /**
     * Returns the same field as getWebView, without the annotation.
     */
    public WebView getWeb() {
        return webView;
    }

    /**
     * Consulted first by shouldInterceptRequest; any non-null response skips both the offline
     * cache and the network. This version always returns null.
     */
    @Nullable
    public WebResourceResponse interceptWebRequest(WebResourceRequest request) {
        return null;
    }

    /**
     * The constructor that takes a status code and headers needs API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private WebResourceResponse readLocalResponse(StringBuffer truelyUrl, WebResourceRequest webResourceRequest) {
        Uri url = webResourceRequest.getUrl();
        String urlpath = url.getPath();
        // An empty path or a missing file returns null, so the WebView loads from the network as
        // usual.
        if (null != truelyUrl && truelyUrl.length() > 0) {
            try {
                FileLogger.debug("devcache", "InterruptedRequestHandle urlpath:" + urlpath);
                FileInputStream inputStream = new FileInputStream(truelyUrl.toString());
                // The MIME type comes from the text after the request path's last dot; for
                // "/h5/js/app.js" that is "js". A path with no dot passes the whole path and
                // usually gets null.
                String mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(urlpath.substring(urlpath.lastIndexOf(".") + 1));
                FileLogger.debug("devcache", "InterruptedRequestHandle mimeType:" + mimeType);
                HashMap<String, String> hashMap = new HashMap<>();
                // The permissive CORS headers let pages on other origins fetch the cached file as
                // if it came from the server.
                hashMap.put("Access-Control-Allow-Origin", "*");
                hashMap.put("Access-Control-Allow-Headers", "Content-Type");
                return new WebResourceResponse(
                        mimeType,
                        "",// 字符编码
                        200,
                        "ok",
                        hashMap,
                        inputStream
                );
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. Appending the separator
     * stops "/cache/abc" from counting as inside "/cache/ab". An IOException answers false, so the
     * request goes to the network.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    public final void appendDeviceId() {
        if (StringUtil.isNullOrEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return;
        }
        try {
            String isDeviceId = uri.getQueryParameter("isDeviceId");
            if ("1".equals(isDeviceId)) {
                // Reuses a handler created earlier by onTaskClickEvent, so only one observer is
                // ever attached.
                if (lifecycleObserver == null) {
                    lifecycleObserver = new RewardAdHandler();
                    getLifecycle().addObserver(lifecycleObserver);
                }
                String deviceId = RewardAdManager.Companion.getInstance().getDeviceId();
                url = url + "&deviceId=" + deviceId;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Used only for fromType 36. It replaces url with the advertisement model's unlock link when
     * one is stored and otherwise keeps the URL already chosen.
     */
    public final void loadCachedUrl() {
        AdvertisementModel advertisementModel = new AdvertisementModel();
        String cachedUrl = advertisementModel.getWeightUnlockLinkUrl();
        if (StringUtil.hasValue(cachedUrl)) {
            url = cachedUrl;
        }
    }

    public void initView() {
        // Must come first: every later step and the WebViewClient below act on this view.
        webView = nativeFragment.getWebView();

        url = getIntent().getStringExtra("webUrl");
        // Styles the bar from the URL as the intent gave it, before a device id is added; the
        // fromType styling further down can override it.
        applyNavBarFromUrl(url);
        FileLogger.error(TAG, "webUrl:" + url);
        appendDeviceId();
        String webTitle = getIntent().getStringExtra("webTitle");
        fromType = getIntent().getIntExtra("fromType", 0);
        fromActivityType = getIntent().getBooleanExtra("fromActivityType", false);
        if (fromActivityType) {
            EventBus.getDefault().post(new WebViewEventBusIds.PositionEvent(fromType));
        }

        // With no URL, the page from the pushed config is opened if one is stored, otherwise the
        // fixed home page; the title falls back to the official-site string.
        if (StringUtil.isNullOrEmpty(url)) {
            webTitle = getString(R.string.officalWebSite);
            if (!StringUtil.isNullOrEmpty(ServiceRegistry.getInstance().getAppConfig().getStr(PUSH_URL))) {
                url = ServiceRegistry.getInstance().getAppConfig().getStr(PUSH_URL);
                if (!StringUtil.isNullOrEmpty(ServiceRegistry.getInstance().getAppConfig().getStr(PUSH_TITLE))) {
                    webTitle = ServiceRegistry.getInstance().getAppConfig().getStr(PUSH_TITLE);
                }
            } else {
                url = "https://www.vendor.example/m/index.html?s=android";
            }
        } else {
            // Known URLs get fixed titles, compared case-insensitively; two of the branches leave
            // webTitle as the intent supplied it.
            if ("https://www.vendor.example/m/loginBbs.html?s=android".equalsIgnoreCase(url)) {
                webTitle = getString(R.string.fenvaTiaCommunity);
            } else if ("http://m.weibo.cn/u/1234567890".equalsIgnoreCase(url)) {
                webTitle = getString(R.string.officalWeibo);
            } else if ("https://www.vendor.example/m/index.html?s=android".equalsIgnoreCase(url)) {
                webTitle = getString(R.string.officalWebSite);
            } else if ("http://www.vendor.example/others/appHelp/index.html".equalsIgnoreCase(url)) {
                webTitle = getString(R.string.help);
            } else if ("http://www.vendor.example/m/appPrivacy.html".equalsIgnoreCase(url)) {

            } else if ("http://www.vendor.example/others/bbsStandard/index.html".equalsIgnoreCase(url)) {

            }
        }

        // Starts hidden; updateBackButton shows it after a page finishes with history behind it.
        closeLayout.setVisibility(View.GONE);
        StatusBarUtils.setLightStatusBarMode(this, true);
        // Per-entry styling runs after the URL styling, so it wins at first; the next
        // onPageFinished reapplies applyNavBarFromUrl and can undo it.
        if (fromType == 29) {
            backIcon.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back);
            toolbar.setBackgroundColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
            contentLayout.setBackgroundColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
            titleText.setTextColor(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        } else if (fromType == 32) {
            backIcon.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back);
        } else if (fromType == 35) {
            shareButton.setBackgroundResource(com.fenvatia.haoqing.base.view.R.drawable.btn_share);
            contentLayout.setBackgroundColor(Color.parseColor("#E6ECF8"));
            toolbar.setBackgroundColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.transparent));
        } else if (fromType == 22) {
            webTitle = getString(R.string.health_week_report);
            shareButton.setBackgroundResource(com.fenvatia.haoqing.base.view.R.drawable.btn_share);

        } else if (fromType == 36) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(getResources().getString(R.string.scale_guide_to_bind));
            rightText.setTextColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_integrall_normal_blue));
            rightText.setOnClickListener(v -> {
                DeviceRouter.startDeviceTypeList(WebActivity.this);
            });
            // Runs after the URL has been settled, so the cached link replaces both the intent URL
            // and any fallback.
            loadCachedUrl();
        } else if (fromType == 37) {
            backIcon.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_3);
            closeIcon.setBackground(ResourceUtils.getDrawable(com.fenvatia.haoqing.base.view.R.drawable.common_nav_close_3, null));
            // Passing false switches the status bar away from light mode for this dark-themed
            // entry.
            StatusBarUtils.setLightStatusBarMode(this, false);
            if (webView != null) {
                webView.setBackgroundColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.black_dark_75));
            }
        }
        titleText.setText(webTitle);
        // Back goes through onBackPressed, which steps back in history before it leaves.
        backLayout.setOnClickListener(view -> {
            onBackPressed();
        });
        // Close clears history before calling onBackPressed, so canGoBack is false and the
        // activity finishes instead of stepping back.
        closeLayout.setOnClickListener(view -> {
            imgViewOfficialeBack(view);
        });

        webView.setWebViewClient(new WebViewClient() {

            private boolean isWebCacheEnabled() {
                // Reads the switch on every intercepted request; only the exact value "1" enables
                // the offline cache.
                String webCacheEnable = ServiceRegistry.getInstance().getAppConfig().getStr(WEBCACHE_ENABLE_KEY);
                return webCacheEnable.equals("1");
            }

            // App-config key for the offline cache switch read above.
            public static final String WEBCACHE_ENABLE_KEY = "AC_webcache_enable";

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse response = interceptWebRequest(request);
                if (response != null) {
                    return response;
                }

                String version = request.getUrl().getQueryParameter("version");
                FileLogger.debug("dev webActivity", "shouldInterceptRequest view " + "view:" + request.getUrl().toString() + " version:" + version);

                // The map is checked before the config switch, so the switch is read only for
                // requests that have a cached match.
                if (offlineResources.containsKey(version) && isWebCacheEnabled()) {
                    YmValroTixResource ymValroTixResource = offlineResources.get(version);
                    String offlinePath = ymValroTixResource.getPath();

                    // The resource's own path is cut back to its parent directory;
                    // "/d/abc/bundle.zip" becomes "/d/abc", and that directory is searched.
                    int  lastIndex = offlinePath.lastIndexOf("/");
                    offlinePath = offlinePath.substring(0, lastIndex);
                    String truelyUrl;

                    String path = request.getUrl().getPath();

                    StringBuffer realUrl = new StringBuffer(offlinePath);
                    File sysDir = new File(offlinePath);
                    File[] files = sysDir.listFiles();
                    if (null != files && files.length > 0) {
                        // The first subdirectory whose name appears in the request path decides
                        // the mapping. With subdir "h5" and path "/static/h5/js/app.js", the file
                        // becomes "/d/abc/h5/js/app.js". The order of listFiles is not fixed, so
                        // when several names match, the choice can vary.
                        for (int i = 0; i < files.length; i++) {
                            File file = files[i];
                            if (file.isDirectory()) {
                                String fileName = file.getName();
                                if (!path.contains(fileName)) {
                                    continue;
                                }
                                realUrl.append("/").append(path.substring(path.indexOf(fileName)));

                                truelyUrl = realUrl.toString();
                                // The file is served only if it exists and resolves inside the
                                // directory; otherwise the first matching directory still ends the
                                // search and the network is used.
                                if (new File(truelyUrl).exists() && isInsideDir(sysDir, new File(truelyUrl))) {
                                    FileLogger.debug("devcache", "truelyUrl:" + truelyUrl);
                                    return readLocalResponse(realUrl, request);
                                }
                                FileLogger.debug("devcache", "truelyUrl error!!! :" + truelyUrl);
                                return super.shouldInterceptRequest(view, request);
                            }
                        }
                        return super.shouldInterceptRequest(view, request);
                    } else {
                        return super.shouldInterceptRequest(view, request);
                    }
                }

                return super.shouldInterceptRequest(view, request);
            }

            // The String overload is the one overridden; the default request-based overload
            // delegates to it on newer platforms. Returning true means this code handled the link
            // and the WebView must not load it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                FileLogger.debug("dev webActivity", "shouldOverrideUrlLoading url:" + url);
                if (isYouzanH5(url)) {
                    // Mall links are handed to the mall login flow with the target URL instead of
                    // being opened in this view.
                    ReportServiceKt.getReport(MallUserService.INSTANCE).login(WebActivity.this, url, 0);
                    return true;
                }
                try {
                    // Links in the app's own scheme are passed to the resolved ReportSink and
                    // never loaded as pages.
                    if (url.startsWith("haoqing://")) {
                        ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(url);
                        return true;
                    }
                    if (!url.startsWith("https://") && !url.startsWith("http://")) {
                        // The BROWSABLE category plus a cleared component and selector mean only
                        // apps that declare browsable handlers can receive the link, never a
                        // component named inside the URL.
                        Intent schemeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        schemeIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        schemeIntent.setComponent(null);
                        schemeIntent.setSelector(null);
                        startActivity(schemeIntent);
                        return true;
                    }
                } catch (Exception localException) {
                    return true;
                }
                // Matches ".apk" anywhere in the URL, query included, and this runs before the
                // origin check, so same-origin packages also go to the browser.
                if (url.contains(".apk")) {
                    downloadByBrowser(url);
                    return true;
                }
                // Links to other sites open in the browser, never in this view with its bridges.
                if (!nativeFragment.isSameOrigin(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Same-origin http(s) links fall through to the default, which lets the WebView
                // load them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            // After each page, in this order: the title is refreshed, the close button is updated,
            // the bar is restyled from this page's own query, the page's web.refreshNavbar() is
            // called and the fragment is notified. Empty URLs skip all of it.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (StringUtil.hasValue(url)) {
                    updateTitle(url, view.getTitle());
                    updateBackButton();
                    applyNavBarFromUrl(url);
                    refreshWebNavBar();
                    nativeFragment.notifyPageFinished();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The request-based overload also reports failed subresources such as images, so a
                // single broken asset still reaches showLoadError.
                if (request == null) {
                    return;
                }
                showLoadError(view);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showLoadError(view);
            }
        });
        // Loading goes through the fragment rather than straight to the WebView, using the URL
        // settled above.
        nativeFragment.loadUrl(url);
    }

    /**
     * Steps back through page history before leaving; any exception is swallowed, so a failing
     * back press does nothing.
     */
    @Override
    public void onBackPressed() {
        try {
            if (null != webView && webView.canGoBack()) {
                webView.goBack();
            } else {
                setResult(RESULT_OK);
                super.onBackPressed();
            }
        } catch (Exception ex) {
        }
    }

    public void imgViewOfficialeBack(View v) {
        if (webView != null) {
            // clearCache(true) clears the cache shared by all of the app's WebViews, including
            // files on disk, not only this view's.
            webView.clearCache(true); // 清空缓存
            webView.clearHistory(); // 清空浏览历史记录
        }
        onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws when an object registers twice, so registration is guarded; onDestroy
        // undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register((Object) this);
        }

        // Made transparent before the layout is set, so the content can draw behind the status
        // bar.
        StatusBarUtils.setStatusBarTransparent(WebActivity.this);
        setContentView(R.layout.officialewebsite);
        SoftInputAdjuster.Companion.attach(this);
        toolbar = super.findViewById(R.id.tb_toolbar);
        titleText = (TextView) super.findViewById(R.id.center_title_tv);
        closeIcon = (ImageView) super.findViewById(R.id.close_iv);
        closeLayout = (LinearLayout) super.findViewById(R.id.close_ll);
        backLayout = (LinearLayout) super.findViewById(R.id.back_ll);
        backIcon = (ImageView) super.findViewById(R.id.back_iv);
        backIcon2 = (ImageView) super.findViewById(R.id.back_iv2);
        rightText = (TextView) super.findViewById(R.id.rightText);
        shareButton = findViewById(R.id.bbs_share_button);
        contentLayout = (ConstraintLayout) super.findViewById(R.id.ll_content_bg);
        // Shows whatever payload doShare stored last; with none yet, showShareDialog returns at
        // once.
        shareButton.setOnClickListener(v -> {
            showShareDialog(shareBean);
        });
        // The factory receives the web view and binds an ActivityCommomJs for it to this activity.
        nativeFragment = NativeWebFragment.newInstance(view -> {
            return new ActivityCommomJs(WebActivity.this, view);
        });
        // Links the fragment back to complete(), which is what eventually runs initView.
        nativeFragment.setCompletable(this);
        // Every callback here does nothing, and shouldOverrideUrlLoading answers false; the
        // routing logic lives in the WebViewClient installed by initView.
        nativeFragment.setWebViewCallback(new WebViewCallback() {
            @Override
            public void onUpdateVisitedHistory(String url, boolean b) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onTitleChanged(String title) {

            }

            @Override
            public void onPageFinished(String url) {

            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, nativeFragment);
        // Commits even after state has been saved, which avoids an IllegalStateException but can
        // lose the transaction if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示带进度消息的 ProgressDialog
     **/
    @Override
    public Dialog onCreateDialog(int id) {
        // 创建进度框对象
        switch (id) {
            // Stores the new dialog in progressDialog so onPrepareDialog can reach it; any other
            // id returns null.
            case PROGRESS_DIALOG_CONNECTING: {
                ProgressDialog progress = new ProgressDialog(this);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setMessage(getResources().getString(com.fenvatia.haoqing.base.view.R.string.webLoding));
                progressDialog = progress;
                return progress;
            }
        }
        return null;
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        // The system creates a managed dialog before preparing it, so progressDialog is already
        // set when this id arrives.
        super.onPrepareDialog(id, dialog);
        switch (id) {
            case PROGRESS_DIALOG_CONNECTING: {
                // 设置最大进度值
                progressDialog.setMax(500);
                // 进度框开始
                dialog.show();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Entry 45 clears the member status before teardown; unregistering follows super so no
        // event reaches a destroyed activity.
        if (fromType == 45) {
            RepositoryProvider.getRepository(PlusMemberService.DEFAULT).clearMemberStatus();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebBackEvent(WebViewEventBusIds.IndexEvent event) {
        try {
            // -1 steps back one page when possible, 0 closes the screen, and any other index is
            // ignored.
            int index = event.getIndex();
            if (index == -1) {
                if (null != webView && webView.canGoBack()) {
                    webView.goBack();
                }
            } else if (index == 0) {
                finish();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 关闭web页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeWebEvent(WebViewEventBusIds.PlainEventB plainEvent) {
        // Every live WebActivity is registered, so this event closes all of them, not only the top
        // one.
        finish();
    }


    /**
     * 隐藏web title
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideWebTitleEvent(WebViewEventBusIds.PlainEventC plainEvent) {
        // Only hides the toolbar view; the next onPageFinished calls applyNavBarFromUrl, which
        // shows it again unless that page asks for hideNavbar=2.
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新web页面
     */
    @Subscribe
    public void refreshWebEvent(WebViewEventBusIds.PlainEventT plainEvent) {
        // With no thread mode, this runs on the thread that posted the event; the page's
        // web.refreshWeb() is called and any error is swallowed.
        if (webView != null) {
            try {
                webView.evaluateJavascript("javascript:web.refreshWeb()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        FileLogger.debug("webActivity", "RefreshWeb:" + value);
                    }
                });
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 重新加载web页面
     */
    @Subscribe
    public void onReloadWebEvent(WebViewEventBusIds.ReloadWebEvent plainEvent) {
        // Also uses the posting thread; it reloads the current page, whose URL may differ from the
        // one first loaded.
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * 刷新web页面NavBar状态
     */
    public void refreshWebNavBar() {
        // Called from onPageFinished so the page can redraw its own bar after the native bar has
        // been restyled.
        if (webView != null) {
            try {
                webView.evaluateJavascript("javascript:web.refreshNavbar()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        FileLogger.debug("webActivity", "RefreshWebNavBar:" + value);
                    }
                });
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 跳转到指定页面并关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPageEvent(WebViewEventBusIds.TitleEvent refreshPageEvent) {
        // The event's title is a route that goes to the resolved ReportSink before this page
        // closes; an empty title leaves everything as is.
        if (StringUtil.hasValue(refreshPageEvent.getTitle())) {
            ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(refreshPageEvent.getTitle());
            finish();
        }
    }

    /**
     * 刷新web页面 支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPaymentCallback(Containers.Options plainEvent) {
        // Fired after a member payment succeeds; it tells the page through web.paymentCallback().
        if (webView != null) {
            try {
                webView.evaluateJavascript("javascript:web.paymentCallback()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        FileLogger.debug("webActivity", "轻享会员支付成功:" + value);
                    }
                });
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 激励视频回调通知web
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRewardVideo(WebViewEventBusIds.AdRewardEvent plainEvent) {
        // Tells the page through web.videoCallback() that the reward video has finished.
        if (webView != null) {
            try {
                webView.evaluateJavascript("javascript:web.videoCallback()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        FileLogger.debug("webActivity", "RefreshRewardVideo:" + value);
                    }
                });
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 任务完成通知web刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeTaskCompleteEvent(WebViewEventBusIds.CountEvent countEvent) {
        if (webView != null) {
            try {
                // The count is quoted into the call; a count of 5 produces
                // "javascript:web.completeTask('5')".
                String url = "javascript:web.completeTask('" + countEvent.getCount() + "')";
                webView.evaluateJavascript(url, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        FileLogger.debug("webActivity", "onRechargeTaskCompleteEvent:" + value);
                    }
                });
            } catch (Exception ex) {
            }
        }
    }

    /**
     * web任务点击，跳转到对应的 任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskClickEvent(WebViewEventBusIds.NumberedTextEvent event) {
        try {
            // The reward-ad task is shown through the shared lifecycle handler, created if needed.
            // Every other task number goes to the task listener together with its text.
            if (event.getNumber() == EnumIntegralTaskV2.TASK_REWARD_AD.getType()) {
                if (lifecycleObserver == null) {
                    lifecycleObserver = new RewardAdHandler();
                    getLifecycle().addObserver(lifecycleObserver);
                }
                lifecycleObserver.showRewardAd();
            } else {
                ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion).onTaskResult(event.getNumber(), event.getText());
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 会员支付事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberPayEvent(WebViewEventBusIds.OnMemberPayEvent event) {
        // Records the payment for onResume and passes type, package and pay methods to the member
        // repository for tracking.
        memberPaid = true;
        RepositoryProvider.getRepository(PlusMemberService.DEFAULT).trackMemberEvent(event.getType(), event.getPackageId(), event.getPayMethods());

    }

    /**
     * 秤绑定成功后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleBindSuccessEvent(ScaleModels.StringFlagResult plainEvent) {
        // Only the scale-binding entry (46) closes on this event; other entries ignore it.
        if (fromType == 46) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // While online, each resume asks the task listener for the open-notification task
            // dialog, using the application context.
            if (NetworkUtil.isConnected(this)) {
                ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion).showTaskDialog(BaseApplication.mContext, EnumIntegralTaskV2.TASK_UNLOCK_OPEN_NOTIFICATION, false);
            }
            if (memberPaid) {
                RepositoryProvider.getRepository(PlusMemberService.DEFAULT).clearMemberStatus();
            }

        } catch (Exception ex) {
        }
    }

    /**
     * web邀请活动分享
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webShareInviteActivityEvent(WebViewEventBusIds.LabelEvent event) {
        // The label is JSON with "watchwordText" and a "share" object holding title, desc, img and
        // link. An empty label, or a screen that is inactive or finishing, ends the handling.
        if (StringUtil.isNullOrEmpty(event.getLabel())) {
            return;
        }

        if (!isActive() || isFinishing()) {
            return;
        }

        boolean isWeb = ActivityStack.getInstance().getTopActivity() instanceof WebActivity;
        FileLogger.debug(TAG, "webShareInviteActivityEvent:" + event.getLabel() + " isActice:" + isActive() + " isWeb:" + isWeb);
        if (!isActive() && !isWeb) {
            return;
        }
        try {
            JSONObject bean = JSON.parseObject(event.getLabel());
            if (bean != null) {
                String watchword = bean.getString("watchwordText");
                // A payload without "share" leaves share null; the call below then throws and the
                // broad catch drops the dialog silently.
                JSONObject share = bean.getJSONObject("share");
                WeChatTextShareDialog.newInstance(
                        watchword,
                        share.getString("title"),
                        share.getString("desc"),
                        share.getString("img"),
                        share.getString("link")
                ).show(getSupportFragmentManager(), "shareInviteActivityDialog");
            }
        } catch (Throwable e) {
        }
    }

    /**
     * webview分享接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webShareEvent(WebViewEventBusIds.NameEvent event) {
        if (StringUtil.isNullOrEmpty(event.getName())) {
            return;
        }
        PermissionRequester requester = new PermissionRequester(this);
        // Below Android 13 the storage permission is checked first, with an explanation dialog
        // before the system request and a toast on denial. From 13 on, that permission is no
        // longer granted, so sharing goes ahead directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (requester.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                doShare(event);
            } else {
                PermissionHelper.showRequestPermissionDialog(getSupportFragmentManager(), com.fenvatia.haoqing.base.view.R.string.permission_storage_request_desc,
                        () -> requester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                            if (granted) {
                                doShare(event);
                            } else {
                                showToast("亲，需要读写权限才能分享噢～");
                            }
                        }));
            }
        } else {
            doShare(event);
        }
    }

    public void doShare(WebViewEventBusIds.NameEvent event) {
        try {
            // Proceeds when this screen is active or when a WebActivity is on top of the stack.
            boolean isWeb = ActivityStack.getInstance().getTopActivity() instanceof WebActivity;
            FileLogger.debug(TAG, "WebShareEvent:" + event.getName() + " isActice:" + isActive() + " isWeb:" + isWeb);
            if (!isActive() && !isWeb) {
                return;
            }
            JSONObject bean = JSON.parseObject(event.getName());
            if (bean != null) {
                // Each event replaces the previous payload. getIntValue yields 0 for missing keys,
                // so any flag the page omits counts as off.
                shareBean = new ShareWebBean();
                shareBean.setContent(bean.getString("content"));
                shareBean.setImgData(bean.getString("imgData"));
                shareBean.setImgUrl(bean.getString("imgUrl"));
                shareBean.setIsPopShareView(bean.getIntValue("isPopShareView"));
                shareBean.setIsShowShareIcon(bean.getIntValue("isShowShareIcon"));
                shareBean.setTitle(bean.getString("title"));
                shareBean.setType(bean.getIntValue("type"));
                shareBean.setUrl(bean.getString("url"));
                if (bean.containsKey("isShowImageData")) {
                    shareBean.setIsShowImageData(bean.getIntValue("isShowImageData"));
                }
                if (shareBean != null) {
                    // Opening the dialog takes priority over the icon; for example,
                    // {"isPopShareView":0,"isShowShareIcon":1} shows the button, and tapping it
                    // opens the dialog with this payload. Neither flag hides the button.
                    if (shareBean.getIsPopShareView() == 1) {
                        showShareDialog(shareBean);
                    } else if (shareBean.getIsShowShareIcon() == 1) {
                        shareButton.setVisibility(View.VISIBLE);
                    } else {
                        shareButton.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception ex) {
            // Parse and UI failures are logged with the raw payload and otherwise ignored.
            FileLogger.error(TAG, "WebShareEvent:" + event.getName() + " error: " + ex.getMessage());
        }

    }

    /**
     * webview保存图片接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webSaveImgEvent(WebViewEventBusIds.CodeMessageEvent event) {
        if (StringUtil.isNullOrEmpty(event.getMessage())) {
            return;
        }
        PermissionRequester requester = new PermissionRequester(this);
        // Same permission flow as sharing, but denial shows the image-save tip string instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (requester.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveImage(event);
            } else {
                PermissionHelper.showRequestPermissionDialog(getSupportFragmentManager(), com.fenvatia.haoqing.base.view.R.string.permission_storage_request_desc,
                        () -> requester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                            if (granted) {
                                saveImage(event);
                            } else {
                                showToast(com.fenvatia.haoqing.base.view.R.string.img_save_to_local_permission_tip);
                            }
                        }));
            }
        } else {
            saveImage(event);
        }
    }

    public final void saveImage(WebViewEventBusIds.CodeMessageEvent event) {
        // The event's code and message go straight to WebImageSaver, which writes the image and
        // reports through the callback.
        new WebImageSaver().saveImage(this, event.getCode(), event.getMessage(), new WebImageSaver.SaveCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                showToast(R.string.web_save_image_success);
                String platform = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.save);
                // On success the page's shareCallback receives the "save" label, so saving is
                // reported to the page like a share.
                shareCallbackRefresh(platform);
            }

            @Override
            public void onError() {
                showToast(R.string.web_save_image_failure);
            }
        });
    }


    public void showShareDialog(ShareWebBean bean) {
        // A null payload, or a screen that is inactive or finishing, shows nothing.
        if (bean == null || !isActive() || isFinishing()) {
            return;
        }
        String shardTxt = bean.getContent() + bean.getUrl();
        ShareModuleBean moduleBean;
        // The tracking module depends on the entry: 22 is the weekly health report, 35 is health
        // Q&A with the page title, and everything else is a generic web share.
        if (fromType == 22) {
            moduleBean = new ShareModuleBean(35, "健康周报", "健康周报");
        } else if (fromType == 35) {
            moduleBean = new ShareModuleBean(1, "健康问答", bean.getTitle());
        } else {
            moduleBean = new ShareModuleBean(1, "网页", bean.getTitle());
        }

        YMShareConfig config;
        // Type 1 builds a link card from the image URL, title, jump URL and content.
        if (bean.getType() == 1) {
            config = new YMShareConfig.Builder(this, 1, moduleBean, ShareCategoryEnum.WEB)
                    .withShareTitle(bean.getTitle())
                    .withImageUrl(bean.getImgUrl())
                    .withJumpUrl(bean.getUrl())
                    .withShareDescription(bean.getContent())
                    .withShareDescriptionInSina(shardTxt).build();
        } else {
            // 要求展示图片数据，且不存在链接图片，且存在图片数据
            boolean isShowImageData = bean.getIsShowImageData() == 1;
            // A full-image share happens only when the flag is 1, there is no image URL and data
            // is present. The data URL is decoded into a bitmap and saved to a fixed picture path,
            // and the return stops the card path below.
            if (isShowImageData && StringUtil.isNullOrEmpty(bean.getImgUrl()) && StringUtil.hasValue(bean.getImgData())) {
                Bitmap shareBitmap;
                try {
                    shareBitmap = BitmapUtil.decodeDataUrl(bean.getImgData());
                } catch (Exception e) {
                    FileLogger.error(TAG, "web imageData share decode error:" + e.getMessage());
                    return;
                }
                // A null or recycled bitmap would fail later in the share flow, so the share is
                // abandoned with a log entry.
                if (shareBitmap == null || shareBitmap.isRecycled()) {
                    FileLogger.error(TAG, "web imageData share decode bitmap invalid");
                    return;
                }

                YMShareKeyboardConfig shareKeyboardConfig = new YMShareKeyboardConfig(true, true);
                YMShareConfig imageConfig = new YMShareConfig.Builder(this, 2, moduleBean, ShareCategoryEnum.SCROLL, PublishTypeEnum.NORMAL, shareKeyboardConfig)
                        .withImagePath(ShareImageUtil.createCustomPicPath(this, "shareWebImageDataPic.png"))
                        .withShareBitmap(shareBitmap)
                        .withHQCommunityRamMode(13)
                        .withShareMaxSize(800)
                        .build();
                new ShareLauncher(this, getSupportFragmentManager(), imageConfig).showShare();
                return;
            }

            UMImage wxImage = null;
            // For the card, the image URL is preferred and the decoded data is the fallback;
            // without either, no dialog opens.
            if (StringUtil.hasValue(bean.getImgUrl())) {
                wxImage = new UMImage(this, bean.getImgUrl());
            } else if (StringUtil.hasValue(bean.getImgData())) {
                try {
                    wxImage = new UMImage(this, BitmapUtil.decodeDataUrl(bean.getImgData()));
                } catch (Exception e) {
                    FileLogger.error(TAG, "web imageData share decode error:" + e.getMessage());
                    return;
                }
            }
            if (wxImage == null) {
                return;
            }
            config = new YMShareConfig.Builder(this, 2, moduleBean, ShareCategoryEnum.WEB)
                    .withShareTitle(bean.getTitle())
                    .withUMImage(wxImage)
                    .withJumpUrl(bean.getUrl())
                    .withShareDescription(bean.getContent())
                    .withShareDescriptionInSina(shardTxt).build();
        }
        // Both card variants end here with the config built above.
        new ShareLauncher(this , getSupportFragmentManager(), config).showShare();
    }

    public void shareCallbackRefresh(String type) {
        if (webView != null) {
            try {
                // The platform label is quoted into the call; a label "X" produces
                // "javascript:web.shareCallback('X')". Errors are swallowed.
                String url = "javascript:web.shareCallback('" + type + "')";
                webView.evaluateJavascript(url,
                        value -> FileLogger.debug("webActivity", "shareCallback:" + value));
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 分享好轻社区回调
     */
    @Subscribe
    public void refreshWebShareHQCommunityEvent(ShareHolders.IntPair shareCount) {
        // Posted after a share to the app's own community; the page receives that community's
        // display string as the platform.
        String platform = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.ym_share_hq_community);
        shareCallbackRefresh(platform);
    }

    /**
     * 分享第三方 回调
     */
    @Subscribe
    public void refreshWebShareThirdPlatformEvent(ShareHolders.ShareCount shareCount) {
        // Posted after a third-party share; the media value is turned into its display name before
        // it is sent to the page.
        String platform = ShareMediaNames.getDisplayName(shareCount.getMedia());
        shareCallbackRefresh(platform);
    }

}
