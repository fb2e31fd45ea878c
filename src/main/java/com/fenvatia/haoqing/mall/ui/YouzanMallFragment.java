/*
 * Shows a mall web page in an SDK browser that sits inside a pull-to-refresh container, with a
 * native title bar and back, close and share controls around it. onCreateView runs the setup chain
 * once per instance: it reads the arguments, binds the views, starts the browse timer, binds the
 * WebView callbacks, adds the JS interfaces, registers with EventBus, sets a cookie and loads the
 * URL. Each navigation goes through shouldOverrideUrlLoading, which can block a URL, hand it to
 * another app, open it as a new page, or append signed user parameters. onPageFinished updates the
 * title-bar widgets, reports analytics and injects scripts. The flags isDestroyed, isPaused,
 * isPendingCouponDialog and isEvaluating coordinate delayed tasks, coupon-dialog timing and back
 * handling across the lifecycle callbacks.
 */
package com.fenvatia.haoqing.mall.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.account.Token;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAddToCartEvent;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsPaymentFinishedEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.model.goods.GoodsOfCartModel;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdk.model.trade.TradePayFinishedModel;
import com.fenvatia.haoqing.app.mall.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.web.WebJsBridge;
import com.fenvatia.haoqing.db.preferences.mall.MallPreferences;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.mall.JumpActivityJavaScript;
import com.fenvatia.haoqing.mall.bean.MallCouponsDataBean;
import com.fenvatia.haoqing.mall.model.MallUserInfo;
import com.fenvatia.haoqing.mall.model.YouzanMode;
import com.fenvatia.haoqing.ui.UIClient;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.lib.application.BaseApplication;

import analytics2.SensorsTracker;
import app.dialog.BaseDialogFragment;
import display.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.share.ShareHolders;
import flags.AppFlags;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.config2.ValueHolders;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import app.logging.FileLogger;
import app.mall.MallManager;
import app.permission.PermissionHelper;
import app.permission.PermissionRequester;
import observer.HttpObserver;
import app.registry.ServiceRegistry;
import schedulers.RxSchedulers;
import app.search.BrowseTimer;
import app.search.HotSearchFetcher;
import app.share2.ShareLauncher;
import security.SecretProvider;
import com.fenvatia.haoqing.ui.ActivityStack;
import jaldelio.JaldeLio;
import app.storage.UserDataFacade;
import app.date.CookieHelper;
import app.date.DateUtils2;
import app.date.DigestUtil;
import app.date.StringUtil;
import visitor.VisitorInterceptListener;
import mall.ui.WelfareDialog;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YouzanMallFragment extends Fragment {

    /**
     * Request codes for startActivityForResult. Code 1 sends the picked item to the single-Uri
     * filePathCallback set by the legacy openFileChooser path, and code 2 sends it to the array
     * filePathCallbacks set by onShowFileChooser. onActivityResult branches on these two values.
     */
    public static final int REQUEST_CODE_FILE_CHOOSER_LEGACY = 1;
    public static final int REQUEST_CODE_FILE_CHOOSER = 2;

    /**
     * Wraps the browser. Pull-to-refresh is enabled only when fromType is 15, and every
     * onPageFinished calls onRefreshComplete so the indicator stops after a reload.
     */
    public PullToRefreshWebView refreshLayout;
    /**
     * Assigned only by registerNetworkListener, which runs only on the fromType 15 path; onDestroy
     * removes it from UIClient when it is set.
     */
    public UIClient.AppStateListener resumeListener;

    /**
     * Taken from refreshLayout's refreshable view in initViews and destroyed in onDestroy; most
     * helpers check it for null before touching it.
     */
    public YouzanBrowser browser;

    public ImageView backIcon;
    public ImageView closeIcon;
    public TextView centerTitle;
    public TextView rightTitle;
    public ImageView shareButton;

    public LinearLayout backLayout;

    /**
     * Start URL read from the arguments; no shown code updates it as the page navigates. Checks on
     * this field in handleBack, hideCopyrightDelayed, onResume and pull-down refresh therefore
     * test the start URL, while the WebView callbacks use their own url parameter, which shadows
     * this field.
     */
    public String url;
    /**
     * Caller-supplied value from the arguments, -1 when the key is missing. Literal comparisons
     * against it across the class choose the pull-to-refresh mode, the header layout, URL
     * interception and where rewritten URLs open.
     */
    public int fromType;

    /**
     * Observer of the most recent cart-status request. checkCartStatus disposes the previous
     * observer first, so an older, slower response cannot toggle the badge after a newer one has
     * arrived.
     */
    public DisposableObserver cartDisposable;
    /**
     * Shared for the cart, order and coupon requests; recordBrowse and saveImage create their own
     * YouzanMode instead of using this one.
     */
    public final YouzanMode youzanMode = new YouzanMode();
    /**
     * Cached after the first inflate. onCreateView returns it unchanged on later calls, so the
     * whole setup chain runs only once for each fragment instance.
     */
    public View rootView;

    /**
     * Set to true when the commit-evaluation title is tapped. After that, handleBack on the
     * evaluation page finishes the activity directly instead of showing the evaluate dialog.
     */
    public boolean isEvaluating = false;
    public static final String LOG_TAG = "YouzanMallFragment";
    public boolean isDestroyed = false; // 标记 Fragment 是否被销毁

    /**
     * Toggled in onResume and onPause. A coupon response that arrives while this is true becomes a
     * pending dialog, which the next onResume shows.
     */
    public boolean isPaused = false; // 标记 Fragment 是否处于 paused 状态

    /**
     * Filled from the id query parameter of a product-detail URL in shouldOverrideUrlLoading, and
     * read later by openTaobaoDetail.
     */
    public String itemId;

    public ConstraintLayout shopHomeLayout;
    public LinearLayout searchLayout;
    public TextView searchText;
    public TextView homeTitle;
    public TextView homeSubTitle;
    public ImageView searchIcon;
    // 浏览计时器辅助类
    public BrowseTimer cartHelper;

    /**
     * Pending picker callbacks: the single-Uri form belongs to the legacy path and the array form
     * to onShowFileChooser. onActivityResult passes each one the picked Uri, or null when nothing
     * was picked.
     */
    public ValueCallback<Uri> filePathCallback;
    public ValueCallback<Uri[]> filePathCallbacks;

    /**
     * The static accessors and forwarders below take the fragment as an explicit argument. They
     * let the anonymous WebView clients and SaveImagePermissionObserver reach fields and methods,
     * including private ones such as buildSignature, updateCenterTitle and downloadByBrowser.
     */
    public static boolean isDestroyed(YouzanMallFragment fragment) {
        return fragment.isDestroyed;
    }

    public static boolean isPaused(YouzanMallFragment fragment) {
        return fragment.isPaused;
    }

    /**
     * 创建Fragment实例
     * @param url 要加载的URL
     * @param fromType 来源类型
     * @return YouzanMallFragment实例
     */
    public static YouzanMallFragment newInstance(String url, int fromType) {
        // Values travel in a Bundle rather than a constructor, so the framework can recreate the
        // fragment with the same arguments; initArguments reads them back under the same keys.
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putInt(KEY_FROM_TYPE, fromType);
        YouzanMallFragment fragment = new YouzanMallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static int getFromType(YouzanMallFragment fragment) {
        return fragment.fromType;
    }

    public static PullToRefreshWebView getRefreshLayout(YouzanMallFragment fragment) {
        return fragment.refreshLayout;
    }

    public static String getUrl(YouzanMallFragment fragment) {
        return fragment.url;
    }

    public static boolean isPendingCouponDialog(YouzanMallFragment fragment) {
        return fragment.isPendingCouponDialog;
    }

    /**
     * Skips empty titles and any title containing about:blank, which is the page the main-frame
     * error handler loads. On such a page the previous title stays on screen.
     */
    private void updateCenterTitle(String title) {
        if (StringUtil.hasValue(title) && !title.contains("about:blank")) {
            centerTitle.setText(title);
        }
    }

    public static void setEvaluating(YouzanMallFragment fragment, boolean evaluating) {
        fragment.isEvaluating = evaluating;
    }

    public static void setPendingCouponDialog(YouzanMallFragment fragment, boolean pending) {
        fragment.isPendingCouponDialog = pending;
    }

    private void showEvaluateDialog() {
        // Only the negative button is wired. It dismisses the dialog and runs goBack, so leaving
        // the evaluation page still goes through the WebView's back stack.
        new YmDialogEvaluate.Builder(getContext())
                // 设置 取消按钮和取消按钮监听
                .setNegativeListener((dialog, which) -> {
                    dialog.dismiss();
                    goBack();
                })
                .create()
                .show();
    }

    /**
     * The label set here also picks the click action in initViews. The commit_evaluation text runs
     * the page's postEvaluate script, and any other visible text loads the old-order page.
     */
    public final void updateRightTitle(String url) {
        if ((url != null && url.contains("h5.youzan.com/v2/orders/all?"))) {
            rightTitle.setVisibility(View.VISIBLE);
            rightTitle.setText(R.string.history_order);
        } else if (url != null && url.contains("yz-evaluate/post")) {
            rightTitle.setVisibility(View.VISIBLE);
            rightTitle.setText(R.string.commit_evaluation);
        } else {
            rightTitle.setVisibility(View.GONE);
        }
    }

    public static void setItemId(YouzanMallFragment fragment, String itemId) {
        fragment.itemId = itemId;
    }

    public static void handleBack(YouzanMallFragment fragment) {
        fragment.handleBack();
    }

    public static void checkCartStatus(YouzanMallFragment fragment) {
        fragment.checkCartStatus();
    }

    public static void updateCloseButton(YouzanMallFragment fragment) {
        fragment.updateCloseButton();
    }

    public static void updateRightTitle(YouzanMallFragment fragment, String url) {
        fragment.updateRightTitle(url);
    }

    public static void updateShareButton(YouzanMallFragment fragment, String url) {
        fragment.updateShareButton(url);
    }

    public static void recordBrowse(YouzanMallFragment fragment, String url) {
        fragment.recordBrowse(url);
    }

    public static void downloadByBrowser(YouzanMallFragment fragment, String url) {
        fragment.downloadByBrowser(url);
    }

    public static void saveImage(YouzanMallFragment fragment, String url) {
        fragment.saveImage(url);
    }

    public static String buildSignature(YouzanMallFragment fragment, int userId, long time) {
        return fragment.buildSignature(userId, time);
    }

    public static void openTaobaoDetail(YouzanMallFragment fragment) {
        fragment.openTaobaoDetail();
    }

    public static void checkStoragePermissionAndSave(YouzanMallFragment fragment, String url) {
        fragment.checkStoragePermissionAndSave(url);
    }

    public static void hideCopyrightDelayed(YouzanMallFragment fragment, int delay) {
        fragment.hideCopyrightDelayed(delay);
    }

    public static void openFileChooser(YouzanMallFragment fragment, ValueCallback uploadMsg, String acceptType) {
        fragment.openFileChooser(uploadMsg, acceptType);
    }

    public static void updateCenterTitle(YouzanMallFragment fragment, String title) {
        fragment.updateCenterTitle(title);
    }
    public static void showCouponDialog(YouzanMallFragment fragment) {
        fragment.showCouponDialog();
    }

    public static void updateSearchHint(YouzanMallFragment fragment, ArrayList list) {
        fragment.updateSearchHint(list);
    }

    public static void reportAddToCart(YouzanMallFragment fragment, GoodsOfCartModel goods) {
        fragment.reportAddToCart(goods);
    }

    public static void reportWscGoods(YouzanMallFragment fragment, String url, String title) {
        fragment.reportWscGoods(url, title);
    }

    public static void reportCheckoutPage(YouzanMallFragment fragment, String url, String title) {
        fragment.reportCheckoutPage(url, title);
    }

    public static void reportSearchKeyword(YouzanMallFragment fragment, String url) {
        fragment.reportSearchKeyword(url);
    }

    private static final String KEY_URL = "key_url";
    private static final String KEY_FROM_TYPE = "key_from_type";

    /**
     * 初始化Fragment参数
     */
    private void initArguments() {
        // With no arguments at all, url stays null and fromType keeps its field default of 0, not
        // the -1 fallback that applies when only the key is missing.
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString(KEY_URL);
            fromType = args.getInt(KEY_FROM_TYPE, -1);
        }
    }

    /**
     * 更新关闭按钮的可见性
     */
    private void updateCloseButton() {
        // The close button shows only while the WebView has history to go back through and
        // isMallPage holds; tapping it finishes the whole activity.
        if (browser != null && browser.canGoBack() && isMallPage()) {
            closeIcon.setVisibility(View.VISIBLE);
        } else {
            closeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 更新分享按钮的可见性
     * @param url 当前URL
     */
    public final void updateShareButton(String url) {
        // An empty URL hides the button. A URL with no host or no path segments returns early and
        // leaves the visibility as it was.
        if (TextUtils.isEmpty(url)) {
            shareButton.setVisibility(View.GONE);
            return;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        List<String> pathSegments = uri.getPathSegments();
        String lastPath = uri.getLastPathSegment();

        if (host == null || pathSegments == null) {
            return;
        }

        boolean isYouzanHost = host.contains("youzan.com");
        boolean isIm = "im".equals(lastPath);
        boolean isGoodsPage = pathSegments.contains("goods");
        boolean isTagPage = pathSegments.contains("tag");

        // Because && binds tighter than ||, this reads as home, or showcase together with
        // homepage, or feature, and all of it applies only when isMallPage holds.
        boolean isMallHome = isMallPage() && (
            pathSegments.contains("home")
                || pathSegments.contains("showcase") && pathSegments.contains("homepage")
                || pathSegments.contains("feature"));

        // Example: host shop.youzan.com with the path /v2/goods/abc shows the button. The same
        // host with last segment im hides it, whatever else matches.
        boolean showShare = isYouzanHost && !isIm && (isGoodsPage || isTagPage || isMallHome);
        shareButton.setVisibility(showShare ? View.VISIBLE : View.GONE);
    }

    /**
     * 记录浏览历史
     * @param url 当前URL
     */
    public final void recordBrowse(String url) {
        // Builds a fresh YouzanMode for each call and only logs success or failure; nothing on
        // screen depends on the result.
        new YouzanMode().browseCollect(url).subscribe(new DisposableObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject o) {
                FileLogger.debug(LOG_TAG, "Success");
            }

            @Override
            public void onError(Throwable e) {
                FileLogger.debug(LOG_TAG, "fail");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 下载并保存图片
     * @param url 图片URL
     */
    public final void saveImage(String url) {
        // A false result shows nothing. Only true shows the success toast, and an error shows the
        // failure toast with the exception's message.
        new YouzanMode().download(getContext(), url).subscribe(new SimpleDisposableObserver<Boolean>(getContext()) {
            @Override
            public void onNext(Boolean isSuccess) {
                if (isSuccess) {
                    showToast("保存成功！");
                }
            }

            @Override
            public void onError(Throwable e) {
                showToast("保存失败！" + e.getMessage());
            }
        });
    }

    /**
     * 计算签名
     * @param userId 用户ID
     * @return 签名字符串
     */
    private String buildSignature(int userId, long time) {
        // Hashes with MD5 the concatenation of userId, the device UUID, the timestamp in seconds
        // and the provider key, in that order. For example, userId 42 and time 1000 hash 42 + uuid
        // + 1000 + key. Any exception along the way returns null.
        try {
            String uuid = WebJsBridge.getUUID(getContext());
            String timestamp = time + "";
            String signature = userId + uuid + timestamp + SecretProvider.getSecretKey(getContext());
            return DigestUtil.stringMd5(signature);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从本地浏览器下载应用
     * @param url 下载链接
     */
    private void downloadByBrowser(String url) {
        // Hands the link to whichever app resolves ACTION_VIEW for it, so the download happens
        // outside the WebView.
        FileLogger.debug(LOG_TAG, "downloadByBrowser:" + url + " mFromType = " + fromType);
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 执行JavaScript
     */
    public void evaluateJavascript(String script) {
        // Does nothing when there is no browser. The callback only logs the value the script
        // returns, so callers never receive a result.
        if (browser != null) {
            FileLogger.debug(LOG_TAG, "evaluateJavascript javascript:" + script);
            browser.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    FileLogger.debug(LOG_TAG, "evaluateJavascript value:" + value);
                }
            });
        }
    }

    /**
     * 订阅搜索词条携带
     */
    public final void subscribeSearchHints() {
        // Errors and a null list are ignored. updateSearchHint then applies the first hint only
        // while the search text is empty and the shop header is visible.
        HotSearchFetcher.fetchHotSearchKeys().subscribe(new HttpObserver<ArrayList<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ArrayList<String> hints) {
                if (hints != null) {
                    updateSearchHint(hints);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 初始化视图
     * @param view 根视图
     */
    private void initViews(View view) {
        // 初始化 WebView
        refreshLayout = view.findViewById(R.id.youzan_webview);
        browser = refreshLayout.getRefreshableView();
        // 初始化控件
        backIcon = view.findViewById(R.id.back_iv);
        shareButton = view.findViewById(R.id.btn_share);
        backLayout = view.findViewById(R.id.back_ll);
        closeIcon = view.findViewById(R.id.close_iv);
        centerTitle = view.findViewById(R.id.center_title_tv);
        rightTitle = view.findViewById(R.id.right_title_tv);

        shopHomeLayout = view.findViewById(R.id.cl_shop_home);
        searchText = view.findViewById(R.id.tv_search_value);
        searchLayout = view.findViewById(R.id.ll_search);

        homeTitle = view.findViewById(R.id.tv_mall_home_title);
        homeSubTitle = view.findViewById(R.id.tv_mall_home_sub_title);
        searchIcon = view.findViewById(R.id.iv_mall_search);

        // 初始化状态
        closeIcon.setVisibility(View.GONE);
        // Every optional control starts hidden. isMallPage below and the later page callbacks turn
        // them on as the URLs allow.
        shareButton.setVisibility(View.GONE);
        rightTitle.setVisibility(View.GONE);
        backLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        // The search box and the search icon share this flow. The fixed user id 199999999 gets a
        // LOGIN_CONFIRM_INTERCEPT VisitorInterceptListener and nothing opens; any other user has
        // the search feature page passed to MallManager.openPage with type 28.
        searchLayout.setOnClickListener(v -> {
            // 游客账号拦截
            if (MallManager.getInstance().getMallUserInfo().getUserId() == 199999999){
                new VisitorInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onVisitorPass(View view) {

                    }
                }.intercept(null);
                return;
            }
            MallManager.getInstance().openPage(getContext(), "https://h5.youzan.com/v2/feature/vCKhf5bPam", 28);
        });

        searchIcon.setOnClickListener(v -> {
            if (MallManager.getInstance().getMallUserInfo().getUserId() == 199999999){
                new VisitorInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onVisitorPass(View view) {

                    }
                }.intercept(null);
                return;
            }
            MallManager.getInstance().openPage(getContext(), "https://h5.youzan.com/v2/feature/vCKhf5bPam", 28);
        });

        backLayout.setOnClickListener(v -> handleBack());
        closeIcon.setOnClickListener(v -> getActivity().finish());
        // The share button uses the same user-id gate before asking the SDK browser to share the
        // current page.
        shareButton.setOnClickListener(v -> {
            if (MallManager.getInstance().getMallUserInfo().getUserId() == 199999999){
                new VisitorInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onVisitorPass(View view) {

                    }
                }.intercept(null);
                return;
            }
            browser.sharePage();
        });
        rightTitle.setOnClickListener(v -> {
            // Setting isEvaluating before running the script means a later back press on the
            // evaluation page finishes the activity instead of prompting again.
            if (rightTitle.getText().equals(getString(R.string.commit_evaluation))) {
                isEvaluating = true;
                evaluateJavascript("javascript:web.postEvaluate()");
            } else {
                browser.loadUrl("https://portal.example/mall-oldOrder/");
            }
        });
        // The back arrow shows only on mall pages; goBack likewise leaves the activity only when
        // isMallPage holds.
        if (isMallPage()) {
            backLayout.setVisibility(View.VISIBLE);
        }
        if (fromType == 27) {
            EventBus.getDefault().post(new ShareHolders.ProgressHolder(1));
        }
        // Only fromType 15 gets the app-state listener, the status-bar top padding, hot-search
        // hints, pull-to-refresh and the scroll behavior in setupScrollListener. The shop header
        // appears only when url equals the fixed homepage address exactly.
        if (fromType == 15) {
            EventBus.getDefault().post(new ShareHolders.ProgressHolder(1));
            // 注册前后台切换监听
            registerNetworkListener();
            view.setPadding(0, getStatusBarHeight(view.getContext()), 0, 0);
            subscribeSearchHints();
            if ("https://m.mall-shop.example/v2/showcase/homepage?alias=fVtq8XTITg".equals(url)) {
                shopHomeLayout.setVisibility(View.VISIBLE);
            }
            refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // Pull-down reloads the start URL returned by getUrl, not the page currently shown;
            // onPageFinished ends the refresh state.
            refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<YouzanBrowser>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<YouzanBrowser> refreshView) {
                    if (refreshView.getRefreshableView() != null) {
                        if (StringUtil.hasValue(getUrl(YouzanMallFragment.this))) {
                            refreshView.getRefreshableView().loadUrl(getUrl(YouzanMallFragment.this));
                        }
                        refreshView.setRefreshing(true);
                    }
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<YouzanBrowser> refreshView) {

                }
            });
        } else {
            refreshLayout.setMode(PullToRefreshBase.Mode.DISABLED);
            shopHomeLayout.setVisibility(View.GONE);
        }

        if (browser != null) {
            browser.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false for hits that are not images leaves the long press to the
                    // WebView's default handling. For image hits it shows a one-item menu whose
                    // index 0 is the save action, and consumes the event.
                    final WebView.HitTestResult result = browser.getHitTestResult();
                    if (result.getType() != WebView.HitTestResult.IMAGE_TYPE &&
                            result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        return false;
                    }
                    new AlertDialog.Builder(getActivity())
                            .setItems(new String[]{"保存图片"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // For these two hit types, the hit's extra string is passed on
                                    // as the picture URL.
                                    String picUrl = result.getExtra();
                                    FileLogger.debug("devimg", " 获取到的图片地址为  ：" + picUrl);
                                    if (which == 0) {
                                        //保存图片
                                        checkStoragePermissionAndSave(picUrl);
                                    }
                                }
                            }).show();
                    return true;
                }
            });
        }

        setupScrollListener();
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        // Looks up the platform dimension resource status_bar_height by name and returns it in
        // pixels.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 绑定WebView回调
     */
    public final void bindWebViewCallbacks() {
        // 在绑定回调之前，重置 Fragment 的销毁状态
        isDestroyed = false;
        // Compatibility mixed-content mode lets an HTTPS page load some HTTP subresources that the
        // platform considers low risk, while still blocking others.
        if (browser != null && browser.getSettings() != null) {
            // 设置混合模式
            browser.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }
        // 再进行其他 WebView 回调的绑定
        if (browser == null) {
            return;
        }
        // When the SDK page asks for authentication, login starts through MallManager.login3.
        browser.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean isFromFrontend) {
                MallManager.getInstance().login3();
            }
        });
        browser.subscribe(new AbsStateEvent() {
            @Override
            public void call(Context context) {
                updateCloseButton(YouzanMallFragment.this);
                hideCopyrightDelayed(YouzanMallFragment.this, 500);
            }
        });
        browser.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel shareModel) {
                // Skips a null model or a finishing host activity. The text passed to
                // withShareDescriptionInSina is the description, or the title when the description
                // is empty, followed by two spaces and the link. The share sheet attaches to the
                // current top activity from ActivityStack, which must be a live FragmentActivity.
                if (shareModel == null || (getActivity() != null && getActivity().isFinishing())) {
                    return;
                }
                String text = "";
                if (!TextUtils.isEmpty(shareModel.getDesc())) {
                    text += shareModel.getDesc();
                } else {
                    text += shareModel.getTitle();
                }
                text += "  " + shareModel.getLink();
                Activity activity = ActivityStack.getInstance().getCurrentActivity();
                if (activity != null && !activity.isFinishing() && activity instanceof FragmentActivity) {
                    ShareModuleBean shareModuleBean = new ShareModuleBean(9, "有赞商城",
                        StringUtil.toStringOrDefault(shareModel.getTitle(), ""));
                    YMShareConfig config = new YMShareConfig.Builder(getActivity(), 1, shareModuleBean, ShareCategoryEnum.WEB)
                        .withShareTitle(shareModel.getTitle())
                        .withImageUrl(shareModel.getImgUrl())
                        .withJumpUrl(shareModel.getLink())
                        .withShareDescription(shareModel.getDesc())
                        .withShareDescriptionInSina(text)
                        .build();
                    ShareLauncher launcher = new ShareLauncher(activity, ((FragmentActivity)activity).getSupportFragmentManager(), config);
                    launcher.showShare();
                }
            }
        });
        browser.subscribe(new AbsAddToCartEvent() { //购物车获取数据
            @Override
            public void call(Context context, GoodsOfCartModel goodsOfCartModel) {
                FileLogger.debug("dev5", "add to cart event");
                // An add-to-cart event only feeds analytics through reportAddToCart.
                reportAddToCart(goodsOfCartModel);
            }
        });
        browser.subscribe(new AbsPaymentFinishedEvent() { //支付成功
            @Override
            public void call(Context context, TradePayFinishedModel payFinishedModel) {
                // A finished payment is broadcast as PlainEventT on the default EventBus for other
                // subscribers.
                EventBus.getDefault().post(new WebViewEventBusIds.PlainEventT());
            }
        });
        browser.setWebChromeClient(new WebChromeClient() {
            // These overloads are not part of the public WebChromeClient API, hence the missing
            // @Override. All three forward to the legacy path, and the capture argument is
            // dropped.
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                YouzanMallFragment.openFileChooser(YouzanMallFragment.this, uploadMsg, null);
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                YouzanMallFragment.openFileChooser(YouzanMallFragment.this, uploadMsg, acceptType);
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                YouzanMallFragment.openFileChooser(YouzanMallFragment.this, uploadMsg, acceptType);
            }
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Calling onCustomViewHidden right away ends any full-screen view request as soon
                // as it starts.
                super.onShowCustomView(view, callback);
                callback.onCustomViewHidden();
            }

            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Keeps the array callback for onActivityResult. Only the first accept type picks
                // the intent: image types open the gallery, video types a video picker, any other
                // type a chooser for that MIME type, and no type at all means any file.
                filePathCallbacks = filePathCallback;
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
                        && fileChooserParams.getAcceptTypes().length > 0) {
                    String acceptType = fileChooserParams.getAcceptTypes()[0];

                    if (acceptType.contains("image")) {
                        Intent imageIntent = new Intent(Intent.ACTION_PICK, null);
                        imageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(imageIntent, REQUEST_CODE_FILE_CHOOSER);
                    } else if (acceptType.contains("video")) {
                        Intent videoIntent = new Intent(Intent.ACTION_PICK);
                        videoIntent.setType("video/*");
                        startActivityForResult(videoIntent, REQUEST_CODE_FILE_CHOOSER);
                    } else {
                        Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        fileIntent.setType(acceptType);
                        startActivityForResult(Intent.createChooser(fileIntent, "File Chooser"), REQUEST_CODE_FILE_CHOOSER);
                    }
                } else {
                    Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    fileIntent.setType("*/*");
                    startActivityForResult(Intent.createChooser(fileIntent, "File Chooser"), REQUEST_CODE_FILE_CHOOSER);
                }
                // Returning true tells the WebView that the app will deliver the result through
                // the stored callback later.
                return true;
            }
        });
        browser.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                FileLogger.debug(LOG_TAG, "onPageFinished: Url:" + url);
                // The title, the close button and analytics update only for a non-empty url. The
                // refresh end, share button and right title run on every finish, each handling an
                // empty or null url itself.
                if (StringUtil.hasValue(url)) {
                    updateCenterTitle(YouzanMallFragment.this, view.getTitle());
                    updateCloseButton(YouzanMallFragment.this);
                    reportWscGoods(YouzanMallFragment.this, url, view.getTitle());
                    reportCheckoutPage(YouzanMallFragment.this, url, view.getTitle());
                }
                if (getRefreshLayout(YouzanMallFragment.this) != null) {
                    getRefreshLayout(YouzanMallFragment.this).onRefreshComplete();
                }
                updateShareButton(YouzanMallFragment.this, url);
                updateRightTitle(YouzanMallFragment.this, url);
                if (url != null) {
                    // When the mall_comment preference equals 1, a script tag for an external
                    // script is appended to the head of every finished page.
                    if ("1".equals(MallPreferences.Companion.getInstance().resolve( "mall_comment"))) {
                        evaluateJavascript("document.head.appendChild(document.createElement('script')).src='https://portal.example/js/yz/index.js';");
                        url.contains("h5.youzan.com/v2/usercenter");
                    }
                    // With fromType 28 on the search feature page, the first cap-search__action
                    // element's onclick is rewritten to call cancelreturn on fenvatia_activity,
                    // the name initJsBridge registers JumpActivityJavaScript under.
                    if (getFromType(YouzanMallFragment.this) == 28) {
                        //搜索页面注入可修改主页面的主JS
                        if (url.equals("https://h5.youzan.com/v2/feature/vCKhf5bPam")) {
                            FileLogger.debug(LOG_TAG, "搜索页面注入可修改主页面的主JS" + url);
                            evaluateJavascript("document.getElementsByClassName('cap-search__action')[0].onclick=function(){window.fenvatia_activity.cancelreturn()};");
                        }
                    }
                }
            }

            @Override
            public void onReceivedError(final WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            // getApplicationInfo throws for an unknown package, and the catch turns that into
            // false. GET_UNINSTALLED_PACKAGES also counts packages that were removed but kept
            // their data.
            public boolean isAppInstalled(Context context, String packageName) {
                if (TextUtils.isEmpty(packageName)) {
                    return false;
                }
                ApplicationInfo info;
                try {
                    info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return info != null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, final String url) {
                // The checks run in order and the first one that returns decides the outcome.
                // Returning true means the WebView does not load the URL itself, while super lets
                // it load normally. Several checks only report or store data and then fall through
                // to the next.
                FileLogger.debug(LOG_TAG, "OverrideUrl:" + url + " mFromType = " + getFromType(YouzanMallFragment.this));
                if (!StringUtil.hasValue(url)) {
                    return super.shouldOverrideUrlLoading(webView, url);
                }

                // These URLs are swallowed: returning true with no other action makes the tap do
                // nothing.
                if (url.contains("youzan.com/?from_source=support_logo")) {
                    return true;
                }

                if (url.contains("mall-shop.example/v2/ump/pointsstore") || url.contains("qianDaoLingJiFen_v2")) {
                    return true;
                }

                try {
                    // A URL without an http(s) substring is sent to the system as an app link. If
                    // no app handles it, startActivity throws and the catch lets the WebView try
                    // it. This is a contains test, not a prefix test.
                    if (!url.contains("https://") && !url.contains("http://")) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                } catch (Exception e) {
                    return super.shouldOverrideUrlLoading(webView, url);
                }

                // Package-file links go to an external handler through downloadByBrowser rather
                // than loading in the page.
                if (url.contains(".apk")) {
                    downloadByBrowser(YouzanMallFragment.this, url);
                    return true;
                }
                // Goods links are recorded and ProgressHolder(2) is posted unless fromType is 13
                // or 12. This branch does not return, so the later checks still run.
                if (url.contains("v2/goods/") || url.contains("v2/showcase/goods")) {
                    if (getFromType(YouzanMallFragment.this) == 13 || getFromType(YouzanMallFragment.this) == 12) {
                        FileLogger.debug(LOG_TAG, "FROM_TYPE_MAIN_PAGE_MALL_CARD ........");
                    } else {
                        recordBrowse(YouzanMallFragment.this,url);
                        EventBus.getDefault().post(new ShareHolders.ProgressHolder(2));
                    }
                }
                if (url.contains("feature/search")) {
                    reportSearchKeyword(YouzanMallFragment.this, url);
                }
                // For fromType 19, 13 and 12 the URL loads as is. For other types, mall_regex is a
                // comma-separated list matched with plain contains, not as regular expressions.
                // For example, orders,cart matches any URL containing cart.
                if ("1".equals(MallPreferences.Companion.getInstance().resolve("mall_comment"))) {
                    if (getFromType(YouzanMallFragment.this) == 19
                            || getFromType(YouzanMallFragment.this) == 13
                            || getFromType(YouzanMallFragment.this) == 12) {
                        return super.shouldOverrideUrlLoading(webView, url);
                    } else {
                        final String regex = MallPreferences.Companion.getInstance().resolve("mall_regex");
                        if (StringUtil.hasValue(regex)) {
                            final String[] regexs = regex.split(",");
                            if (regexs != null) {
                                for (String reg : regexs) {
                                    FileLogger.debug(LOG_TAG, "regex:" + reg + " mFromType = " + getFromType(YouzanMallFragment.this));
                                    // A matching URL gets userId, token, time and deviceNo
                                    // appended unless all four are already present. That way the
                                    // rewritten URL does not match again when it comes back
                                    // through here.
                                    if (url.contains(reg)
                                            && !(url.contains("userId=") && url.contains("deviceNo=") && url.contains("time=") && url.contains("token="))) {
                                        int userId = MallManager.getInstance().getMallUserInfo().getUserId();
                                        long time = System.currentTimeMillis() / 1000;
                                        String parameterUrl = "";
                                        // A URL without a query gets ? first. So page/x becomes
                                        // page/x?&userId=..., while page/x?a=1 becomes
                                        // page/x?a=1&userId=....
                                        if (url.contains("?")) {
                                            parameterUrl += url;
                                        } else {
                                            parameterUrl += url + "?";
                                        }
                                        parameterUrl += "&userId=" + userId + "&token=" + buildSignature(YouzanMallFragment.this, userId, time) + "&time=" + time + "&deviceNo=" + WebJsBridge.getUUID(getContext());
                                        // For fromType 13, 15 and 27 the signed URL goes to
                                        // MallManager.openPage with type 16. Otherwise it loads in
                                        // this WebView in place of the original.
                                        if (getFromType(YouzanMallFragment.this) == 13 || getFromType(YouzanMallFragment.this) == 15 || getFromType(YouzanMallFragment.this) == 27) {
                                            FileLogger.debug(LOG_TAG, "FRAGMENT_SECOND:" + parameterUrl + " mFromType = " + getFromType(YouzanMallFragment.this));
                                            MallManager.getInstance().openPage(getActivity(), parameterUrl, 16);
                                            return true;
                                        } else {
                                            browser.loadUrl(parameterUrl);
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For fromType 15 and 21, any URL other than the fixed homepage is handled here.
                // The fixed user id 199999999 gets the login prompt and the load is cancelled.
                // fromType 21 then loads the URL in place, and fromType 15 passes it to openPage
                // with type 16.
                if (getFromType(YouzanMallFragment.this) == 15
                    || getFromType(YouzanMallFragment.this) == 21) {
                    if (!url.contains("https://m.mall-shop.example/v2/showcase/homepage?alias=fVtq8XTITg")) {
                        if (StringUtil.hasValue("https://m.mall-shop.example/v2/showcase/homepage?alias=fVtq8XTITg") && !url.contains("https://m.mall-shop.example/v2/showcase/homepage?alias=fVtq8XTITg")) {
                            if (MallManager.getInstance().getMallUserInfo().getUserId() == 199999999) {
                                new VisitorInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                                    @Override
                                    public void onVisitorPass(View view) {
                                    }
                                }.intercept(null);
                                return true;
                            }
                            if (getFromType(YouzanMallFragment.this) == 21) {
                                return super.shouldOverrideUrlLoading(webView, url);
                            }
                            MallManager.getInstance().openPage(getActivity(), url, 16);
                            return true;
                        }
                    }
                }
                // Product-detail links only store their id query parameter for a later
                // openTaobaoDetail; the page itself still loads.
                if (url.contains("https://detail.m.tmall.com/item.htm") || url.contains("h5.m.taobao.com/awp/core/detail.htm")) {
                    String itemId = Uri.parse(url).getQueryParameter("id");
                    setItemId(YouzanMallFragment.this, itemId);
                }
                // For these order, login and shop links, an installed com.taobao.taobao package
                // opens the stored item there instead. Without that package a toast shows and the
                // URL still loads in the WebView.
                if (url.contains("buy.m.tmall.com/order") || url.contains("login.tmall.com") || url.contains("h5.m.taobao.com/bcec/downloadTaobao")
                        || url.contains("h5.m.taobao.com/awp/base") || url.contains("m.tmall.com/shop") || url.contains("m.tmall.com/?spm") || url.contains("h5.m.taobao.com/ww")) {
                    if (isAppInstalled(getContext(), "com.taobao.taobao")) {
                        openTaobaoDetail(YouzanMallFragment.this);
                        return true;
                    } else {
                        showToast("未安装淘宝App");
                    }
                }

                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Only main-frame failures react: the page is replaced with about:blank and a
                // no-network toast shows. Failed subresources are ignored.
                if (request != null && request.isForMainFrame()) {
                    webView.loadUrl("about:blank");
                    showToast(com.fenvatia.haoqing.base.view.R.string.noNetwork);
                }
            }
        });
    }

    /**
     * Android端打开淘宝商详页面
     */
    public final void openTaobaoDetail() {
        // Builds an item URL from itemId and targets an explicit activity class in the
        // com.taobao.taobao package. startActivity throws if that class cannot be resolved, which
        // is why the caller checks the package first.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://item.taobao.com/item.htm?id=" + itemId));// 淘宝商品URL
        intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
        startActivity(intent);
    }

    /**
     * 检查存储权限后保存图片
     * @param url 图片URL
     */
    public final void checkStoragePermissionAndSave(String url) {
        // Below API 29, saving needs WRITE_EXTERNAL_STORAGE. If it is granted the image is saved
        // at once; otherwise an explanation dialog comes first, its confirm action starts the
        // request, and SaveImagePermissionObserver handles the answer. From API 29 on, no
        // permission is checked.
        if (Build.VERSION.SDK_INT < 29) {
            PermissionRequester requester = new PermissionRequester(getActivity());
            if (requester.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                saveImage(url);
                return;
            }
            PermissionHelper.showRequestPermissionDialog(getChildFragmentManager(), com.fenvatia.haoqing.base.view.R.string.permission_storage_request_desc,
                    () -> requester.requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                            .subscribe(new SaveImagePermissionObserver(this, getActivity(), url)));
            return;
        }
        saveImage(url);
    }

    public final void initJsBridge() {
        // Runs only when mall user info exists. onCreateView calls this before the first loadUrl,
        // because added JavaScript interfaces become visible only from the next page load onward.
        if (MallManager.getInstance().getMallUserInfo() != null) {
            if (browser != null) {
                // 启用javascript
                if (browser.getSettings() != null) {
                    browser.getSettings().setJavaScriptEnabled(true);
                    browser.getSettings().setDomStorageEnabled(true);
                }
                // The page sees fenvatia, a WebJsBridge built with the mall user id, and
                // fenvatia_activity, which the injected search script calls.
                browser.addJavascriptInterface(new WebJsBridge(getActivity(),
                    MallManager.getInstance().getMallUserInfo().getUserId(), 1), "fenvatia");
                browser.addJavascriptInterface(new JumpActivityJavaScript(getActivity()), "fenvatia_activity");
            }
        }
    }

    /**
     * 返回键按钮处理
     */
    public final void handleBack() {
        // 评价页面拦截退出
        if (url != null && url.contains("yz-evaluate/post")) {
            // On the evaluation start URL, an evaluation not yet submitted prompts with
            // showEvaluateDialog, and a submitted one finishes the activity. Every other start URL
            // goes through goBack.
            if (!isEvaluating) {
                showEvaluateDialog();
            } else {
                getActivity().finish();
            }
        } else {
            goBack();
        }
    }

    // 检查购物车
    public final void checkCartStatus() {
        // The fixed user id 199999999 skips the cart request entirely, so the badge is never
        // toggled for it.
        if (MallManager.getInstance().getMallUserInfo().getUserId() == 199999999){
            return;
        }
        if (cartDisposable != null) {
            cartDisposable.dispose();
        }
        cartDisposable = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                if (getActivity() == null) {
                    return;
                }
                // Removing before posting keeps at most one pending badge script of each kind on
                // the main handler.
                if (b) {
                    ActivityStack.getInstance().getMainHandler().removeCallbacks(showBadgeScript);
                    ActivityStack.getInstance().getMainHandler().post(showBadgeScript);
                } else {
                    ActivityStack.getInstance().getMainHandler().removeCallbacks(hideBadgeScript);
                    ActivityStack.getInstance().getMainHandler().post(hideBadgeScript);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                FileLogger.error(LOG_TAG, "onError " + e);
            }
        };

        // observeOn moves onNext to the main thread, where the fragment's activity and handler are
        // touched.
        youzanMode.checkCartStatus()
                .observeOn(RxSchedulers.mainThread())
                .subscribe(cartDisposable);
    }

    /**
     *
     *      <div class="cap-floating-nav cap-floating-nav--vertical" style="height: 224px; top: 153px;">
     *             …
     *             <div class="cap-floating-nav__item cap-floating-nav__item--has-badge">…</div>
     *             …
     *         </div>
     *
     *          document.getElementsByClassName('cap-floating-nav__item')[0].classList.add(\"cap-floating-nav__item--has-badge\");
     *
     *          document.getElementsByClassName('cap-floating-nav__item')[0].classList.remove(\"cap-floating-nav__item--has-badge\");
     */
    // 显示购物车角标
    public Runnable showBadgeScript = new Runnable() {
        // Adds the has-badge class only to the first cap-floating-nav__item element in the page.
        @Override
        public void run() {
            // 购物车角标
            evaluateJavascript("document.getElementsByClassName('cap-floating-nav__item')[0].classList.add(\"cap-floating-nav__item--has-badge\");");
        }
    };

    // 隐藏购物车角标
    public Runnable hideBadgeScript = new Runnable() {
        @Override
        public void run() {
            // 购物车角标
            evaluateJavascript("document.getElementsByClassName('cap-floating-nav__item')[0].classList.remove(\"cap-floating-nav__item--has-badge\");");
        }
    };


    /**
     * Posted 300 ms after hideCopyrightDelayed on goods start URLs. It replaces the right-icon
     * element's content with a cart link and hides the first review tab.
     */
    public Runnable cartIconScript = new Runnable() {
        @Override
        public void run() {
            // 替换右侧图标为购物车入口
            evaluateJavascript("document.getElementById(\"right-icon\").innerHTML='<div class=\"js-right-icon-container right-icon-container clearfix\" style=\"width: 50px;\"><a id=\"global-cart\" href=\"https://h5.youzan.com/v2/trade/cart?kdt_id=YOUR_KDT_ID\" class=\"icon s1\" style=\"\"><p class=\"icon-img\"></p><p class=\"icon-txt\">购物车</p></a><a class=\"js-show-more-btn icon show-more-btn hide\"></a></div>'");
            // 隐藏评价 tab
            evaluateJavascript("document.getElementsByClassName('js-review-tabber')[0].style.display='none'");
        }
    };

    /**
     * 检查新用户优惠券
     */
    public final void checkNewUserCoupon() {
        // Any of these exits skips the network request: no user info, the fixed id 199999999, a
        // user already marked in the cache, or a registration time later than today's start.
        MallUserInfo userInfo = MallManager.getInstance().getMallUserInfo();
        if (userInfo == null) {
            return;
        }
        if (userInfo != null && userInfo.getUserId() == 199999999) {
            return;
        }
        boolean registered = ServiceRegistry.getInstance().getCache().isValidIndex(userInfo.getUserId()); // 是否已领取或已过期
        int registerTime = UserDataFacade.getWifiMode(); // 当前UID注册时间
        int collectTime = DateUtils2.startOfDaySeconds(new Date());// 当前时间
        // countDays counts the registration day as day 1. If daysBetween gives 7, countDays is 8,
        // so the user is marked in the cache and no request is sent.
        int countDays = DateUtils2.daysBetween(registerTime,collectTime) + 1;
        if (registered || collectTime < registerTime) {// 已领取||小于注册时间
            FileLogger.logError("当前时间小于注册时间 不展示 or 已领取");
            return;
        }

        if (countDays > 7) {// 注册时间大于7天
            ServiceRegistry.getInstance().getCache().setEnabledAt(userInfo.getUserId(),true);
            FileLogger.logError("注册时间大于7天");
            return;
        }
        youzanMode.checkNewUserCouponsStatus()
                .subscribe(new SimpleDisposableObserver<HttpResponse<MallCouponsDataBean>>(BaseApplication.mContext) {
                    @Override
                    public void onNext(HttpResponse<MallCouponsDataBean> response) {
                        super.onNext(response);
                        // A hasReceived of 1 marks the cache so later checks stop before the
                        // request. Otherwise the pending flag takes isPaused: the dialog shows now
                        // if the fragment is resumed, or on the next onResume.
                        if (response.checkIsAskSuccess(false)) {
                            MallCouponsDataBean data = response.getData();
                            if (data.getHasReceived() == 1) {
                                ServiceRegistry.getInstance().getCache().setEnabledAt(userInfo.getUserId(),true);
                                return;
                            }
                            setPendingCouponDialog(YouzanMallFragment.this, isPaused(YouzanMallFragment.this));
                            if (!isPendingCouponDialog(YouzanMallFragment.this)) {
                                showCouponDialog(YouzanMallFragment.this);
                            }
                        }
                    }
                });
    }

    /**
     * Set while a coupon response arrived during a pause; onResume checks it first, and
     * showCouponDialog clears it once its guards pass.
     */
    public boolean isPendingCouponDialog = false; // 待展示优惠券弹窗标记

    public final void updateOrderBadges() {
        if (youzanMode == null) {
            return;
        }
        youzanMode.checkOrderStatus(0)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new DisposableObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject object) {
                        // Both counts must be present. Each positive count is appended as a span
                        // to the first link-sign or link-send element.
                        if (object != null && object.containsKey("waitBuyerCommentGoodsNum") && object.containsKey("waitBuyerComfirmGoodsNum")) {
                            int waitBuyerCommentGoodsNum = object.getIntValue("waitBuyerCommentGoodsNum");
                            int waitBuyerComfirmGoodsNum = object.getIntValue("waitBuyerComfirmGoodsNum");
                            FileLogger.debug("dev05", "orderNum : " + waitBuyerCommentGoodsNum + " confirmNum : " + waitBuyerComfirmGoodsNum);
                            if (waitBuyerCommentGoodsNum > 0) {
                                evaluateJavascript("document.getElementsByClassName('link-sign')[0].innerHTML = document.getElementsByClassName('link-sign')[0].innerHTML + '" +
                                    "<span class=\"title-num\">" + waitBuyerCommentGoodsNum +
                                    "</span>';");
                            }
                            if (waitBuyerComfirmGoodsNum > 0) {
                                evaluateJavascript("document.getElementsByClassName('link-send')[0].innerHTML = document.getElementsByClassName('link-send')[0].innerHTML + '" +
                                    "<span class=\"title-num\">" + waitBuyerComfirmGoodsNum +
                                    "</span>';");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public final void showCouponDialog() {
        // Needs a live, attached fragment and AppFlags.currentTabIndex equal to 3; when a guard
        // fails, the method returns and isPendingCouponDialog keeps its value.
        if (isDestroyed || !isAdded() || AppFlags.currentTabIndex != 3){
            return;
        }
        isPendingCouponDialog = false;
        String tag = WelfareDialog.class.getSimpleName();
        BaseDialogFragment dailyBrowseDialog = WelfareDialog.newInstance(MallManager.getInstance().getMallUserInfo().getUserId());
        if (getActivity() != null && !getActivity().isFinishing() && !dailyBrowseDialog.isShowing()) {
            dailyBrowseDialog.show(getChildFragmentManager(), tag);
        }
    }

    public final void updateSearchHint(ArrayList<String> hints) {
        // Fills only an empty search text, and only while the shop header is visible; the first
        // hint wins.
        if (StringUtil.isNullOrEmpty(searchText.getText().toString()) && shopHomeLayout.getVisibility() == View.VISIBLE) {
            if (hints != null && hints.size() > 0) {
                String hint = hints.get(0);
                searchText.setText(hint);
            }
        }
    }
    /**
     * 上报加入购物车（有赞原生事件）
     */
    public final void reportAddToCart(GoodsOfCartModel model) {
        if (model == null) {
            return;
        }
        // The last two digits become the fraction. For example, 1999 becomes 19.99, while a value
        // of two digits or fewer, such as 5, is divided by 100 to give 0.05.
        String priceStr = String.valueOf(model.getPayPrice());
        float price;
        if (priceStr.length() <= 2) {
            price = Float.parseFloat(priceStr) / 100f;
        } else
            price = Float.parseFloat(priceStr.substring(0, priceStr.length() - 2) + "." + priceStr.substring(priceStr.length() - 2));

        SensorsTracker.getInstance().trackShoppingAdd(model.getTitle(), price);
    }

    /**
     * 商品详情页上报商品标题
     */
    public final void reportWscGoods(String url, String title) {

        if (StringUtil.isNullOrEmpty(url)) {
            return;
        }
        // Reports the title only for goods-detail or goods-order URLs, and only when the title is
        // non-empty.
        if ((url.contains("wscgoods/detail") || url.contains("wscgoods_order")) && !StringUtil.isNullOrEmpty(title)) {
            SensorsTracker.getInstance().trackGoodsDetailView(title);
        }
    }

    // 结算页展示时启动计时器并上报
    public final void reportCheckoutPage(String url, String title) {

        // The match against the fixed address ignores case. A match starts the browse timer and
        // reports the title as a goods-detail view.
        if ("https://m.mall-shop.example/v2/feature/n8P0TRIT1e".equalsIgnoreCase(url)) {
            // 启动计时器
            if (cartHelper != null) {
                cartHelper.startCounting();
            }
            // 结算页面上报商品详情
            if (StringUtil.hasValue(title)) {
                SensorsTracker.getInstance().trackGoodsDetailView(title);
            }
        }
    }

    /**
     * 提取搜索关键词
     */
    public final void reportSearchKeyword(String url) {
        Uri uri = Uri.parse(url);
        // getQueryParameter throws on opaque URIs such as mailto:x, so non-hierarchical URLs
        // return before the keyword lookup.
        if (uri == null || !uri.isHierarchical()) {
            return;
        }

        String keyword = uri.getQueryParameter("q");
        if (StringUtil.hasValue(keyword)) {
            SensorsTracker.getInstance().trackYouzanSearch(keyword);
        }
    }

    /**
     * 默认的fragment返回效果
     */
    public boolean shouldExitOnBack() {
        // This is not a pure query: pageGoBack may navigate the WebView back, and only a false
        // result, or a missing browser, reports that the fragment should exit.
        if (browser == null || !browser.pageGoBack()) {
            return true;
        }
        return false;
    }

    /**
     * 启动fragment返回逻辑
     */
    public void goBack() {
        // Leaves the activity only when the WebView had nothing to go back to and isMallPage
        // holds; otherwise a back press on the root page does nothing.
        if (shouldExitOnBack() && isMallPage()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * 是否是商城页面
     */
    public final boolean isMallPage() {
        // True when the host activity is YouzanMallActivity or fromType is 22.
        return (getActivity() != null && getActivity() instanceof YouzanMallActivity) || fromType == 22;
    }

    /**
     * 是否是有赞URL
     */
    public final boolean isYouzanUrl(String url) {
        // A plain substring test, so the text matches anywhere in the URL, including the query
        // string.
        return url.contains("youzan.com");
    }

    /**
     * 是否是有赞商品
     */
    public final boolean isGoodsUrl(String url) {
        return url.contains("goods");
    }

    /**
     * 延迟隐藏版权
     */
    public final void hideCopyrightDelayed(final int delay) {
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (browser != null && !isDestroyed) { // 检查 browser 是否为空和 Fragment 是否被销毁
                    browser.evaluateJavascript("javascript:document.getElementsByClassName('ft-copyright')[0].innerHTML=\"\"", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
            }
        }, delay);

        // This tests the start URL field, not the current page, so the cart-icon script runs only
        // for fragments opened on a goods URL.
        if (url != null && url.contains("/goods/")) {
            FileLogger.debug(LOG_TAG, "屏蔽评论等级。。。。。");

            // 使用 removeCallbacks 取消之前的任务，防止重复
            ActivityStack.getInstance().getMainHandler().removeCallbacks(cartIconScript);
            ActivityStack.getInstance().getMainHandler().postDelayed(cartIconScript, 300); // 延迟300ms执行
        }
    }

    /**
     * 注册前后台切换监听器，后台超过10分钟回到前台时刷新页面
     */
    public final void registerNetworkListener() {
        // onHome stores the time the app left the foreground, and onRunning compares against it
        // and then resets it to 0. A foreground return with no earlier onHome therefore never
        // reloads.
        resumeListener = new UIClient.AppStateListener() {
            private long backgroundTimeMillis;

            @Override
            public void onHome() {
                backgroundTimeMillis = System.currentTimeMillis();
            }

            @Override
            public void onBackground() {

            }

            @Override
            public void onRunning() {
                // Example: left at t and back at t + 600001 ms is more than 600000 ms, so the page
                // reloads; the cart check runs on every return regardless.
                if (backgroundTimeMillis != 0) {
                    boolean needRead = System.currentTimeMillis() - backgroundTimeMillis > 10 * 60 * 1000;
                    if (needRead && browser != null) {
                        browser.reload();
                    }
                }
                checkCartStatus();
                backgroundTimeMillis = 0;
            }

            @Override
            public void onActivityResume() {

            }
        };
        UIClient.getInstance().addListener(resumeListener);
    }

    /**
     * 配置滚动监听器
     */
    public final void setupScrollListener() {
        // fromType 15 only. Scrolling switches the header between the title layout and the compact
        // search bar.
        if (fromType == 15) {
            if (browser != null) {
                browser.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    if (isDestroyed) return;
                    // At 170 dp of scroll or more, the titles and search icon hide and the search
                    // bar shows; scrolling back above 170 dp reverses this.
                    if (scrollY >= DensityUtil.dp2px(170.0F)) {
                        homeTitle.setVisibility(View.GONE);
                        homeSubTitle.setVisibility(View.GONE);
                        searchIcon.setVisibility(View.GONE);
                        searchLayout.setVisibility(View.VISIBLE);
                    } else {
                        homeTitle.setVisibility(View.VISIBLE);
                        homeSubTitle.setVisibility(View.VISIBLE);
                        searchIcon.setVisibility(View.VISIBLE);
                        searchLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * 创建视图
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: views must exist before the callbacks and bridges bind to the
        // browser, and both must be set before the first loadUrl so the first page gets them.
        if (rootView == null) {
            // 初始化 rootView
            rootView = inflater.inflate(R.layout.fragment_youzan_mall, container, false);
            // 初始化 Fragment 参数
            initArguments();
            // 初始化 View
            initViews(rootView);
            // 初始化浏览计时器
            cartHelper = new BrowseTimer();
            cartHelper.start();
            // 初始化 WebView 回调
            bindWebViewCallbacks();
            // 初始化JSBridge
            initJsBridge();
            // 注册EventBus
            EventBus.getDefault().register(this);
            // 检查URL，在initViews之后执行
            if (StringUtil.hasValue(url)) {
                FileLogger.debug(LOG_TAG, "youzan url value:" + url);
                // The userInfo cookie, with the user JSON and layout sizes in dp, is set before
                // loadUrl so the first request carries it.
                CookieHelper.setCookie(getContext(), url, "userInfo", JSON.toJSONString(MallManager.getInstance().getMallUserInfo()), UserInfoUtil.getInstance().getKgPrecision(), DensityUtil.px2dp(StatusBarUtils.getStatusBarHeight(BaseApplication.mContext)), 0, DensityUtil.px2dp(DensityUtil.dip2px(50.0F)));
                if (browser != null) {
                    browser.loadUrl(url);
                }
            }
            // 更新关闭按钮
            updateCloseButton();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so the light status-bar mode is reapplied whenever the
        // fragment's view is created.
        StatusBarUtils.setStatusBarLightMode(requireActivity(), true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The legacy callback is cleared after use. The array callback receives a one-element
        // array or null; a cancelled pick or a missing intent gives null.
        if (requestCode == REQUEST_CODE_FILE_CHOOSER_LEGACY) {
            if (null == filePathCallback) {
                return;
            }
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        } else if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            if (null == filePathCallbacks) {
                return;
            }
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            Uri[] results = null;
            if (result != null) {
                results = new Uri[]{result};
                filePathCallbacks.onReceiveValue(results);
            } else {
                filePathCallbacks.onReceiveValue(null);
            }
        }
    }

    /**
     * 旧版 WebView 文件选择
     */
    public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        FileLogger.debug(LOG_TAG, "openFileChooserImpl:");
        // Mirrors onShowFileChooser with the legacy request code. A null or empty accept type
        // opens an any-file chooser, and image/png, for example, opens the gallery.
        filePathCallback = uploadMsg;
        if (StringUtil.hasValue(acceptType)) {
            if (acceptType.contains("image")) {
                Intent imageIntent = new Intent(Intent.ACTION_PICK, null);
                imageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(imageIntent, REQUEST_CODE_FILE_CHOOSER_LEGACY);
                return;
            }
            if (acceptType.contains("video")) {
                Intent videoIntent = new Intent(Intent.ACTION_PICK);
                videoIntent.setType("video/*");
                startActivityForResult(videoIntent, REQUEST_CODE_FILE_CHOOSER_LEGACY);
                return;
            }
            Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
            fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
            fileIntent.setType(acceptType);
            startActivityForResult(Intent.createChooser(fileIntent, "File Chooser"), REQUEST_CODE_FILE_CHOOSER_LEGACY);
            return;
        }
        Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileIntent.setType("*/*");
        startActivityForResult(Intent.createChooser(fileIntent, "File Chooser"), REQUEST_CODE_FILE_CHOOSER_LEGACY);
    }

    public void showToast(String content) {
        // Both overloads delegate to JaldeLio's short toast, one with text and one with a string
        // resource.
        JaldeLio.INSTANCE.makeShortToast(content);
    }

    public void showToast(int resId) {
        JaldeLio.INSTANCE.makeShortToast(resId);
    }

    /**
     * 销毁时解绑
     */
    @Override
    public void onDestroy() {
        // EventBus is registered once in the first onCreateView and unregistered here. The
        // app-state listener exists only on the fromType 15 path.
        super.onDestroy();
        // 释放 WebView 资源
        isDestroyed = true; // 标记 Fragment 已销毁
        if (browser != null) {
            browser.destroy(); // 释放 WebView 资源
        }
        // 移除监听器等操作
        if (resumeListener != null) {
            UIClient.getInstance().removeListener(resumeListener);
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Releases the browse timer and drops any queued coupon check, so the check cannot run
        // while no view exists.
        if (cartHelper != null) {
            cartHelper.release();
        }
        // 清理定时任务
        ActivityStack.getInstance().getMainHandler().removeCallbacks(couponCheckTask);
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Clearing isPaused before the pending check lets showCouponDialog run now. Without a
        // pending dialog, a logged-in user gets a fresh check 500 ms later, with any earlier
        // queued check removed first.
        if (browser != null) {
            browser.onResume();
        }
        if (url != null && url.contains("h5.youzan.com/v2/usercenter")) {
            "1".equals(MallPreferences.Companion.getInstance().resolve("mall_comment"));
        }
        isPaused = false; // 更新 paused 状态
        if (isPendingCouponDialog) {
            showCouponDialog();
        } else if (MallManager.getInstance().isLoggedIn()) { // 只有已登录状态才定时检查
            ActivityStack.getInstance().getMainHandler().removeCallbacks(couponCheckTask);
            ActivityStack.getInstance().getMainHandler().postDelayed(couponCheckTask, 500); // 500ms后检查
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // After this, a coupon response defers its dialog through isPendingCouponDialog until
        // onResume.
        if (browser != null) {
            browser.onPause();
        }
        isPaused = true;
    }

    /**
     * Shared by onResume and the login event and removed in onDestroyView; each poster removes it
     * first, so only one check stays queued.
     */
    public final Runnable couponCheckTask = () -> checkNewUserCoupon();
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Delivered on the main thread; only a fragment with fromType 28 reacts, by running
     * handleBack.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onSearchReturnClick(ValueHolders.EmptyMarker event) {
        if (fromType == 28) {
            FileLogger.debug(LOG_TAG,"cancelreturn onBackPressed");
            handleBack();
        }
    }

    @Subscribe
    public void onYouzanLoginSuccessEvent(ValueHolders.BooleanHolder event) {
        // No thread mode is given, so EventBus uses POSTING and this runs on the poster's thread.
        // A true value syncs the SDK token globally and into this browser, then schedules a coupon
        // check after 500 ms; anything else shows the no-network toast.
        if (browser != null && event.getValue()) {
            YouzanToken youzanToken = new YouzanToken();
            youzanToken.setAccessToken(Token.getAccessToken());
            youzanToken.setCookieKey(Token.getCookieKey());
            youzanToken.setCookieValue(Token.getCookieValue());
            //登录成功后同步有赞的Token
            YouzanSDK.sync(getActivity().getApplicationContext(), youzanToken);
            FileLogger.debug(LOG_TAG,"onYouzanLoginSuccessEvent success!!");
            browser.sync(youzanToken);
            // 登录成功后延迟检查优惠券
            ActivityStack.getInstance().getMainHandler().removeCallbacks(couponCheckTask);
            ActivityStack.getInstance().getMainHandler().postDelayed(couponCheckTask, 500);
        } else {
            showToast(com.fenvatia.haoqing.base.view.R.string.noNetwork);
        }
    }

}
