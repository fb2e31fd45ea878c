/*
 * Hosts a mall web page in a YouzanBrowser inside a fragment and adds a native toolbar,
 * pull-to-refresh, a popup ad and JavaScript bridges around it. onCreateView builds everything
 * once: it reads the url and fromType arguments, sets up views, browser clients and bridges,
 * registers with EventBus and loads the url. The WebViewClient routes each navigation: some links
 * are swallowed or handed to other pages, activities or apps, mall links can get signed user
 * parameters, and the rest load in place while page info is recorded. Each finished page updates
 * the title, close, share and right-title controls, and evaluateYouzanJavascript injects scripts
 * that edit the loaded DOM. File picks, login token sync, red dots and search return come back
 * through WebChromeClient callbacks, onActivityResult and EventBus subscriptions.
 */
package com.fenvatia.scale.app.youzan.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.account.Token;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.mall.logic.bean.AdBean;
import com.fenvatia.scale.app.youzan.ActivityJsBridge;
import com.fenvatia.scale.app.youzan.MallUserManager;
import com.fenvatia.scale.app.youzan.YouzanDeviceBridge;
import com.fenvatia.scale.app.youzan.api.KeywordApi;
import com.fenvatia.scale.app.youzan.cache.SearchKeywordCache;
import com.fenvatia.scale.app.youzan.logic.event.IntegralRedDotEvent;
import com.fenvatia.scale.app.youzan.logic.event.OpenLoginPageEvent;
import com.fenvatia.scale.app.youzan.logic.event.SearchReturnEvent;
import com.fenvatia.scale.app.youzan.logic.event.YouzanLoginSuccessEvent;
import com.fenvatia.scale.app.youzan.model.AdModel;
import com.fenvatia.scale.app.youzan.model.MallUserInfo;
import com.fenvatia.scale.app.youzan.model.YouzanMode;
import app.util7.StatusBarUtils;
import com.fenvatia.scale.common.config.ConfigStore;
import logging.Logger;
import com.fenvatia.scale.common.store.PageInfoStore;
import com.fenvatia.scale.lib.util.AppInstallUtil;
import com.fenvatia.scale.lib.util.Md5Util;
import com.fenvatia.scale.lib.util.PreferenceUtil;
import com.fenvatia.scale.lib.util.StringUtils2;
import com.fenvatia.scale.logic.event.TabSwitchEvent;
import com.fenvatia.scale.logic.share.ShareHelper;
import com.fenvatia.scale.logic.share.content.ShareContent;
import com.fenvatia.scale.logic.share.stat.EventTracker;
import com.fenvatia.scale.logic.share.view.ShareDialog;
import com.fenvatia.scale.ui.ActivityHelper;
import com.fenvatia.scale.ui.UIClient;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that owns one YouzanBrowser for its whole life; most behaviour branches on the fromType
 * argument and on substrings of the current or requested URL.
 */
@Instrumented
public class YouzanMallFragment extends Fragment {

    /**
     * Argument keys read back in initArguments; newInstance is the intended way to fill them.
     */
    public static final String WEB_URL_KEY = "web_url";
    public static final String FROM_TYPE_KEY = "fromType";

    /**
     * Request code for the single-Uri file callback; onActivityResult answers filePathCallback
     * only for this code.
     */
    public static final int REQUEST_CODE_FILE = 1;
    /**
     * Request code for the Uri[] callback; every chooser intent started in this class uses it.
     */
    public static final int REQUEST_CODE_FILE_ANDROID5 = 2;

    /**
     * Pending page file-input callbacks; each must receive exactly one value (a Uri, or null on
     * cancel) so the page's file input completes.
     */
    public ValueCallback<Uri> filePathCallback;
    public ValueCallback<Uri[]> filePathCallbackAndroid5;
    /**
     * Cached root view; onCreateView returns it as is on later calls, so setup and EventBus
     * registration run only once per fragment instance.
     */
    private View rootView;
    private String webUrl;

    /**
     * Stays 0 when there are no arguments, and -1 when the key is missing from them; every
     * fromType check compares against fixed values only.
     */
    private int fromType;

    /**
     * Foreground/background listener, created only for fromType 15 and unregistered in onDestroy
     * when present.
     */
    private UIClient.LifecycleListener networkListener;

    /**
     * Current cart-status subscription; subscribeCartStatus disposes it before replacing it so at
     * most one is live.
     */
    private DisposableObserver<Boolean> cartStatusObserver;

    /**
     * Shared model used for the cart and order status queries.
     */
    private YouzanMode youzanMode = new YouzanMode();

    /**
     * Set when the user taps the commit-evaluation title; handleBack then finishes the activity
     * directly instead of asking through the exit dialog.
     */
    private boolean evaluateSubmitted = false;//参与评论设置提交状态用
    /*******************view声明**********************************/
    private PullToRefreshWebView refreshLayout;
    YouzanBrowser youzanBrowser;
    ImageView backImage;
    LinearLayout backLayout;
    ImageView closeImage;
    TextView centerTitle;
    TextView rightTitle;
    private RelativeLayout adLayout;
    private ImageView adCloseButton;
    private SimpleDraweeView adImage;
    private RelativeLayout shopHomeLayout;
    private TextView searchValueText;
    private LinearLayout searchLayout;
    private ImageView integralButton;
    private View integralRedDot;
    private ImageView searchImage;
    private ImageView shareButton;
    private RelativeLayout toolbar;
    private View titleBelowLine;
    /**
     * Item id remembered from the last tmall or taobao detail URL seen in
     * shouldOverrideUrlLoading; openTaobaoDetail builds its link from it.
     */
    private String taobaoItemId;

    /**
     * Posted with a 300 ms delay by evaluateDelayed on goods pages; replaces the page's right-icon
     * block with a cart link and hides the review tab bar.
     */
    Runnable cartIconRunnable = new Runnable() {
        @Override
        public void run() {
            String str =
                    "document.getElementById(\"right-icon\").innerHTML='<div class=\"js-right-icon-container right-icon-container clearfix\" style=\"width: 50px;\"><a id=\"global-cart\" href=\"https://h5.youzan.com/v2/trade/cart?kdt_id=40125072\" class=\"icon s1\" style=\"\"><p class=\"icon-img\"></p><p class=\"icon-txt\">购物车</p></a><a class=\"js-show-more-btn icon show-more-btn hide\"></a></div>'";

            // Both scripts index element [0] directly, so on a page without those elements the
            // script throws inside the page and the Java side only logs the result.
            evaluateYouzanJavascript(str);

            String tabberUrl = "document.getElementsByClassName('js-review-tabber')[0].style.display='none'";
            evaluateYouzanJavascript(tabberUrl);
        }
    };


    /**
     * Posted by the cart-status observer when the cart reports true; adds the badge class to the
     * first floating nav item.
     */
    Runnable showBadgeRunnable = new Runnable() {
        @Override
        public void run() {
            String showBadgeUrl =
                    "document.getElementsByClassName('cap-floating-nav__item')[0].classList.add(\"cap-floating-nav__item--has-badge\");";
            evaluateYouzanJavascript(showBadgeUrl);
        }
    };


    /**
     * Counterpart of showBadgeRunnable, posted when the cart reports false; removes the same badge
     * class.
     */
    Runnable hideBadgeRunnable = new Runnable() {
        @Override
        public void run() {
            String hideBadgeUrl =
                    "document.getElementsByClassName('cap-floating-nav__item')[0].classList.remove(\"cap-floating-nav__item--has-badge\");";
            evaluateYouzanJavascript(hideBadgeUrl);
        }
    };

    /**
     * Handed to YouzanDeviceBridge; when it reports an image path, the path is passed to the
     * page's web.getImgUrl only on evaluation-post pages, otherwise it is dropped.
     */
    private YouzanDeviceBridge.ImageCallback jsCallback = new YouzanDeviceBridge.ImageCallback() {
        @Override
        public void onImageUrl(String filePath) {
            if (webUrl != null && webUrl.contains("yz-evaluate/post")) {
                String format = "javascript:web.getImgUrl('" + filePath + "');";
                evaluateYouzanJavascript(format);
            }

        }
    };

    /**
     * Packs the url and type into arguments so they survive fragment re-creation; the type becomes
     * fromType.
     */
    public static YouzanMallFragment newInstance(String youzanUrl, int type) {
        Bundle args = new Bundle();
        args.putString(WEB_URL_KEY, youzanUrl);
        args.putInt(FROM_TYPE_KEY, type);
        YouzanMallFragment fragment = new YouzanMallFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null rootView means setup already ran, so the same view is returned without
        // re-inflating, re-registering or reloading.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_youzan_mall, container, false);//加载不会每次销毁重建
            initArguments();
            initViews(rootView);
            setupBrowser();
            setupJsInterfaces();
            // Registration happens here and the matching unregister in onDestroy; a second
            // register call is avoided by the rootView guard.
            EventBus.getDefault().register(this);
            if (StringUtils2.isNotEmpty(webUrl)) {
                // The current mall user info is saved as JSON under a preference named by the url
                // before loading it.
                MallUserInfo mallUserInfo = MallUserManager.getInstance().getUserInfo();
                PreferenceUtil.save(getContext(), webUrl, "userInfo", JSON.toJSONString(mallUserInfo));

                youzanBrowser.loadUrl(webUrl);
                // VdsAgent.loadUrl is paired with every loadUrl call in this class.
                VdsAgent.loadUrl((View) youzanBrowser, webUrl);
            }
            // Called after loadUrl so the close button reflects the browser's back history at this
            // point.
            updateCloseButton();
        }
        return rootView;
    }



    /**
     * Without arguments webUrl stays null and fromType 0, so nothing is loaded in onCreateView.
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            webUrl = arguments.getString(WEB_URL_KEY);
            fromType = arguments.getInt(FROM_TYPE_KEY, -1);
        }

    }

    /**
     *  监听应用前后台切换
     */
    private void registerNetworkListener() {
        // lastPauseTime lives inside the anonymous listener and is 0 until the app goes to
        // background once.
        networkListener = new UIClient.LifecycleListener() {
            long lastPauseTime;

            @Override
            public void onAppCreate() {

            }

            @Override
            public void onAppForeground() {
                //长时间暂停重新加载
                if (lastPauseTime == 0 || System.currentTimeMillis() - lastPauseTime <= 10 * 60 * 1000 || youzanBrowser == null) {

                } else {
                    youzanBrowser.reload();
                }

                // The cart status is refreshed on every foreground, whether or not the page
                // reloaded.
                subscribeCartStatus();
                lastPauseTime = 0;
            }

            @Override
            public void onAppBackground() {
                lastPauseTime = System.currentTimeMillis();
            }

            @Override
            public void onAppDestroy() {
            }
        };
        UIClient.getInstance().registerLifecycleListener(networkListener);
    }



    /**
     * Order matters: initArguments must have run first because fromType and webUrl drive most of
     * the branches here.
     */
    private void initViews(View view) {
        // The status bar is made translucent for every fromType; only fromType 15 pads the root
        // view below it.
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.setLightStatusBar(getActivity(), true);

        refreshLayout = (PullToRefreshWebView) view.findViewById(R.id.youzan_webview);
        // The browser is the refreshable child of the pull-to-refresh wrapper, so both refer to
        // the same WebView.
        youzanBrowser = (YouzanBrowser) refreshLayout.getRefreshableView();
        backImage = (ImageView) view.findViewById(R.id.back_iv);
        shareButton = (ImageView) view.findViewById(R.id.btn_share);
        backLayout = (LinearLayout) view.findViewById(R.id.back_ll);
        closeImage = (ImageView) view.findViewById(R.id.close_iv);
        centerTitle = (TextView) view.findViewById(R.id.center_title_tv);
        rightTitle = (TextView) view.findViewById(R.id.right_title_tv);
        adLayout = (RelativeLayout) view.findViewById(R.id.layout_image_ad);
        adCloseButton = (ImageView) view.findViewById(R.id.btn_ad_close);
        adImage = (SimpleDraweeView) view.findViewById(R.id.sdv_ad);
        shopHomeLayout = (RelativeLayout) view.findViewById(R.id.rl_shop_home);
        searchValueText = (TextView) view.findViewById(R.id.tv_search_value);
        searchLayout = (LinearLayout) view.findViewById(R.id.ll_search);
        integralButton = (ImageView) view.findViewById(R.id.right_getintegral_img);
        integralRedDot = view.findViewById(R.id.getintegral_red_dot);
        searchImage = (ImageView) view.findViewById(R.id.right_search_img);
        toolbar = (RelativeLayout) view.findViewById(R.id.tb_toolbar);
        titleBelowLine = view.findViewById(R.id.title_below_line);
        // Close, share, right title and back start hidden and are shown later by
        // updateCloseButton, updateShareButton, updateRightTitle and the isMallPage check.
        closeImage.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        rightTitle.setVisibility(View.GONE);
        backLayout.setVisibility(View.GONE);

        integralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventTracker.track("c_market_gold_click");

                openIntegralPage();
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventTracker.track("c_market_search_click");
                // Search opens a separate mall page for a fixed feature URL with type 28; that
                // type is what onPageFinished and onSearchReturnClick check for.
                MallUserManager.getInstance().openMallPage(getContext(), "https://h5.youzan.com/v2/feature/vCKhf5bPam",
                        28);
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                handleBack();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                getActivity().finish();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                youzanBrowser.sharePage();
            }
        });
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {//动态更换rightTitle根据webUrl
                VdsAgent.onClick(this, v);
                // The button's meaning is taken from its current text, which updateRightTitle sets
                // per URL: on evaluation pages it submits through the page's web.postEvaluate,
                // otherwise it loads the old-order page in this browser.
                if (rightTitle.getText().equals(getString(R.string.commit_evaluation))) {
                    evaluateSubmitted = true;
                    evaluateYouzanJavascript("javascript:web.postEvaluate()");
                } else {
                    youzanBrowser.loadUrl("https://sq.scale-mall.example/mall-oldOrder/");
                    VdsAgent.loadUrl((View) youzanBrowser, "https://sq.scale-mall.example/mall-oldOrder/");
                }
            }
        });

        // isMallPage is evaluated here after fromType is known, so the back control is visible for
        // the mall activity host or fromType 22.
        if (isMallPage()) {
            backLayout.setVisibility(View.VISIBLE);
        }
        if (fromType != 22) {
            EventTracker.track("c_store_total_click");
        }

        if (fromType == 27) {
            EventBus.getDefault().post(new TabSwitchEvent(1));
        }

        // fromType 15 alone gets the lifecycle listener, status-bar padding, popup ad, search
        // keywords and pull-to-refresh; every other type disables refresh and hides the shop home
        // bar.
        if (fromType == 15) {
            EventBus.getDefault().post(new TabSwitchEvent(1));
            registerNetworkListener();

            // Padding by the status bar height keeps content below the translucent status bar set
            // at the top of this method.
            view.setPadding(0, getStatusBarHeight(view.getContext()), 0, 0);

            showAdPopup();

            loadSearchKeywords();

            // The shop home bar (and with it the search keyword in showSearchKeyword) appears only
            // when the loaded url is exactly this home page.
            if ("https://shop40317240.m.youzan.com/v2/showcase/homepage?alias=fVtq8XTITg".equals(webUrl)) {
                shopHomeLayout.setVisibility(View.VISIBLE);
            }

            refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<YouzanBrowser>() {

                @Override
                public void onPullDownToRefresh(PullToRefreshBase<YouzanBrowser> refreshView) {
                    // Pulling down reloads the original webUrl, not the page currently shown;
                    // onPageFinished later calls onRefreshComplete to end the spinner.
                    if (refreshView.getRefreshableView() != null) {
                        if (StringUtils2.isNotEmpty(webUrl)) {
                            YouzanBrowser browser = refreshView.refreshableView;
                            browser.loadUrl(webUrl);
                            VdsAgent.loadUrl((View) browser, webUrl);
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

        // Colour themes for two fromType values; other types keep the layout's defaults.
        if (fromType == 29) {
            backImage.setBackground(getResources().getDrawable(R.drawable.btn_back));
            toolbar.setBackgroundColor(getResources().getColor(R.color.rope_web_tab));
            centerTitle.setTextColor(getResources().getColor(R.color.white));
        } else if (fromType == 20) {
            toolbar.setBackgroundColor(Color.parseColor("#ca395a"));
            centerTitle.setTextColor(getResources().getColor(R.color.white));
            backImage.setBackground(getResources().getDrawable(R.drawable.btn_back));
            titleBelowLine.setVisibility(View.GONE);
        }
    }

    /**
     * Integral opening is delegated to whoever handles OpenLoginPageEvent, and the red dot is
     * cleared at the same time by posting a false IntegralRedDotEvent.
     */
    private void openIntegralPage() {
        EventBus.getDefault().post(new OpenLoginPageEvent("https://sq.scale-mall.example/qianDaoLingJiFen_v2/?"));
        EventBus.getDefault().post(new IntegralRedDotEvent(false));
    }

    /**
     * The check uses webUrl, the url this fragment was created with, not the page currently shown.
     */
    private void handleBack() {
        if (webUrl != null && webUrl.contains("yz-evaluate/post")) {
            if (!evaluateSubmitted) {
                showExitDialog();
            } else {
                getActivity().finish();
            }
        } else {
            onBackPressed();
        }
    }

    /**
     *  显示弹窗广告
     */
    private void showAdPopup() {
        // Without an activity the ad model cannot be queried, so the popup is skipped.
        if (getActivity() == null) {
            return;
        }
        AdModel adModel = new AdModel();
        // Slot 3 is used for the check, the lookup and banCurrentImageAd alike; any change must
        // keep all three in step.
        if (!adModel.isShowImageAd(getActivity(), 3)) {
            return;
        }
        final AdBean adBean = adModel.getLocalAdBean(getActivity(), 3);
        // banCurrentImageAd runs before the ad is displayed, right after it is chosen.
        adModel.banCurrentImageAd(getActivity(), 3);
        EventTracker.trackWithValue("s_home_popup_show", "" + adBean.getStartTime());
        adLayout.setVisibility(View.VISIBLE);
        adImage.setImageURI(adBean.getImgurl());
        adCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                adLayout.setVisibility(View.GONE);
            }
        });
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                adLayout.setVisibility(View.GONE);
                EventTracker.trackWithValue("c_home_popup_click", "" + adBean.getStartTime());
                // Tapping the image always hides the popup and tracks the click; it only navigates
                // when the ad has a link.
                if (TextUtils.isEmpty(adBean.getLinkurl())) {
                    return;
                }
                MallUserManager.getInstance().openMallPage(getContext(), adBean.getLinkurl(), 17);
            }
        });
    }

    /**
     * 刷新购物车显示状态
     */
    private void subscribeCartStatus() {
        // Disposing first stops an older subscription from still posting badge updates.
        if (cartStatusObserver != null) {
            cartStatusObserver.dispose();
        }
        cartStatusObserver = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                // Results that arrive after the fragment is detached are ignored.
                if (getActivity() == null) {
                    return;
                }
                // removeCallbacks before post keeps at most one pending copy of each runnable, so
                // repeated status updates do not queue duplicate scripts.
                if (value) {
                    ActivityHelper.getInstance().getHandler().removeCallbacks(showBadgeRunnable);
                    ActivityHelper.getInstance().getHandler().post(showBadgeRunnable);
                } else {
                    ActivityHelper.getInstance().getHandler().removeCallbacks(hideBadgeRunnable);
                    ActivityHelper.getInstance().getHandler().post(hideBadgeRunnable);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.error("YouzanMallFragment", "onError " + e);
            }

            @Override
            public void onComplete() {
            }
        };
        // Results are observed on the main thread, where the handler posts and WebView calls
        // belong.
        youzanMode.checkCartStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(cartStatusObserver);
    }

    private void setupBrowser() {
        // Mixed content mode exists from API 21; compatibility mode lets an https page load some
        // http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            youzanBrowser.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            //解决https页面中请求http
        }
        youzanBrowser.subscribe(new AbsAuthEvent() {
            @Override
            public void call(final Context context, boolean isWXAuth) {
                // When the SDK asks for authorization, login is requested through MallUserManager;
                // the token is applied later in onYouzanLoginSuccessEvent.
                MallUserManager.getInstance().requestLogin();
            }
        });

        //有赞sdk 使用示例
        youzanBrowser.subscribe(new AbsStateEvent() {
            @Override
            public void call(final Context context) {
                // On each SDK state change the close button is refreshed and footer cleanup is
                // scheduled 500 ms later.
                updateCloseButton();
                evaluateDelayed(500);
            }
        });

        //有赞sdk 使用示例
        youzanBrowser.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsShareModel) {
                if (goodsShareModel == null) {
                    return;
                }
                // No dialog is shown while the activity is finishing.
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                String sub = goodsShareModel.getDesc();
                String url;
                // The share text prefers the description, falling back to the title, then two
                // spaces and the link: with description "Soft socks" and link L the text is "Soft
                // socks  L".
                if (!TextUtils.isEmpty(sub)) {
                    url = sub + "  " + goodsShareModel.getLink();
                } else {
                    url = goodsShareModel.getTitle() + "  " + goodsShareModel.getLink();
                }
                final ShareContent shareContent = new ShareContent.Builder(getActivity(), 1)
                        .setTitle(goodsShareModel.getTitle())
                        .setImageUrl(goodsShareModel.getImgUrl())
                        .setDescription(sub)
                        .setText(url)
                        .setUrl(goodsShareModel.getLink())
                        .build();

                ShareHelper shareWrapper = new ShareHelper(shareContent);
                shareWrapper.setMode(9);
                Dialog dialog = new ShareDialog(getActivity(), shareWrapper, 9);
                dialog.show();
                VdsAgent.showDialog(dialog);

            }
        });

        // The chooseFile overloads are not WebChromeClient overrides, so the framework calls them
        // only through some other caller; onShowFileChooser is the override the WebView itself
        // uses.
        youzanBrowser.setWebChromeClient(new WebChromeClient() {
            public void chooseFile(ValueCallback<Uri> valueCallback) {
                openFileChooserImpl(valueCallback, null);
            }

            public void chooseFile(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooserImpl(uploadMsg, acceptType);
            }

            public void chooseFile(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooserImpl(uploadMsg, acceptType);
            }

            // For Android 5.0+
            @Override
            @SuppressLint("NewApi")
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
                // The callback is stored first and is answered in onActivityResult under
                // REQUEST_CODE_FILE_ANDROID5.
                filePathCallbackAndroid5 = uploadMsg;
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    // Only the first accept type is used: one containing "image" opens the gallery
                    // picker, "video" a video picker, anything else a generic openable-content
                    // chooser of that type.
                    String type = fileChooserParams.getAcceptTypes()[0];
                    if (type.contains("image")) {
                        Intent i = new Intent(Intent.ACTION_PICK, null);
                        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(i, REQUEST_CODE_FILE_ANDROID5);
                    } else if (type.contains("video")) {
                        Intent o = new Intent(Intent.ACTION_PICK);
                        o.setType("video/*");
                        startActivityForResult(o, REQUEST_CODE_FILE_ANDROID5);
                    } else {
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType(type);
                        startActivityForResult(
                                Intent.createChooser(i, "File Chooser"),
                                REQUEST_CODE_FILE_ANDROID5);
                    }
                } else {
                    // With no accept types the chooser allows any file type.
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    startActivityForResult(
                            Intent.createChooser(i, "File Chooser"),
                            REQUEST_CODE_FILE_ANDROID5);
                }
                // Returning true tells the WebView this code will deliver the result through the
                // callback.
                return true;
            }

            // The custom view is reported hidden right after being shown, so fullscreen video
            // never stays up.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // 立即结束全屏视图
                callback.onCustomViewHidden();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        });
        youzanBrowser.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                Logger.debug("mallweb5", "OverrideUrl:" + url + " mFromType = " + fromType);
                // Checks run in this order and the first match decides: support-logo link
                // swallowed, integral links rerouted, non-http schemes sent to other apps, apk
                // links sent to the browser, then goods tracking, signed mall links, fromType 15
                // hand-off and the taobao rules; true means the WebView does not load the url.
                if (StringUtils2.isNotEmpty(url)) {
                    // 拦截有赞底部标识链接
                    if (url.contains("youzan.com/?from_source=support_logo")) {
                        return true;
                    }

                    if (url.contains("shop40317240.youzan.com/v2/ump/pointsstore") || url.contains("qianDaoLingJiFen_v2")) {
                        openIntegralPage();
                        return true;
                    }

                    try {
                        if (!(url.contains("https://") || url.contains("http://"))) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }


                    if (url.contains(".apk")) {
                        downloadByBrowser(url);
                        return true;
                    }

                    // Goods page visits are reported and switch the tab to 2, except for fromType
                    // 13 and 12; loading continues afterwards.
                    if (url.contains("v2/goods/") || url.contains("v2/showcase/goods")) {
                        if (fromType != 13 && fromType != 12) {
                            browseCollect2(url);
                            EventBus.getDefault().post(new TabSwitchEvent(2));
                        }
                    }
                    String function = ConfigStore.getString(getContext(), "fenvatia", "mall_comment");

                    // The remote mall_comment flag must be "1" for the signed-link rules to run at
                    // all.
                    if ("1".equals(function)) {
                        // These types skip the signed-link and later rules: the page info is
                        // recorded and the url loads as normal.
                        if (fromType == 19
                                || fromType == 13
                                || fromType == 12) {
                            recordPageInfo(url);
                            return super.shouldOverrideUrlLoading(view, url);
                        }

                        String mallRegex = ConfigStore.getString(getContext(), "fenvatia", "mall_regex");
                        if (StringUtils2.isNotEmpty(mallRegex)) {
                            // mall_regex is a comma-separated list of plain substrings, not
                            // regular expressions; a url containing any one of them qualifies.
                            String regexUrl[] = mallRegex.split(",");
                            if (regexUrl != null) {
                                for (String url1 : regexUrl) {
                                    if (url.contains(url1)) {
                                        // Parameters are added when any of the four is missing and
                                        // a user is logged in; a url that already carries all four
                                        // falls through to the later rules.
                                        if ((!url.contains("userId=") || !url.contains("deviceNo=") || !url.contains("time=") || !url.contains("token="))
                                                && MallUserManager.getInstance().getUserInfo() != null) {
                                            int userId = MallUserManager.getInstance().getUserInfo().getUserId();
                                            long time = System.currentTimeMillis() / 1000;
                                            String token = buildSignedToken(userId, time);
                                            String uuid = YouzanDeviceBridge.getUUID(getContext());
                                            url = (!url.contains("?") ? (url + "?") : url) +
                                                    "&userId=" + userId +
                                                    "&token=" + token +
                                                    "&time=" + time +
                                                    "&deviceNo=" + uuid;
                                            // For these types the signed url opens on a new mall
                                            // page with type 16; otherwise it loads in place, and
                                            // either way the original navigation is cancelled.
                                            if (fromType == 13
                                                    || fromType == 15
                                                    || fromType == 27) {
                                                Logger.debug("mallweb5", "FRAGMENT_SECOND mFromType = " +
                                                        fromType);
                                                MallUserManager.getInstance().openMallPage(getActivity(),
                                                        url, 16);
                                            } else {
                                                youzanBrowser.loadUrl(url);
                                                VdsAgent.loadUrl((View) youzanBrowser, url);
                                                return true;
                                            }
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // For fromType 15 any url that does not contain the shop home url is opened on
                    // a separate mall page, so this fragment stays on the home page.
                    if (fromType == 15 && !url.contains("https://shop40317240.m.youzan.com/v2/showcase/homepage?alias=fVtq8XTITg") && StringUtils2.isNotEmpty("https://shop40317240.m.youzan.com/v2/showcase/homepage?alias=fVtq8XTITg") && !url.contains("https://shop40317240.m.youzan.com/v2/showcase/homepage?alias=fVtq8XTITg")) {
                        MallUserManager.getInstance().openMallPage(getActivity(), url,
                                16);
                        return true;
                    }

                    // The detail page's id parameter is remembered for a later order or login link
                    // that redirects to the app.
                    if (url.contains("https://detail.m.tmall.com/item.htm") ||
                            url.contains("h5.m.taobao.com/awp/core/detail.htm")) {
                        taobaoItemId = Uri.parse(url).getQueryParameter("id");
                    }

                    if (url.contains("buy.m.tmall.com/order") || url.contains("login.tmall.com") ||
                            url.contains("h5.m.taobao.com/bcec/downloadTaobao") ||
                            url.contains("h5.m.taobao.com/awp/base")
                            || url.contains("m.tmall.com/shop") || url.contains("m.tmall" +
                            ".com/?spm") || url.contains("h5.m.taobao.com/ww")) {
                        // When the app is installed it opens the remembered item and the WebView
                        // load is cancelled; otherwise a toast is shown and the url still loads in
                        // the WebView.
                        if (AppInstallUtil.isInstalled(getContext(), "com.taobao.taobao")) {
                            openTaobaoDetail();
                            return true;
                        } else {
                            Toast toast = Toast.makeText(getContext(), "未安装淘宝App", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                    // Reached for every non-empty url that no earlier rule consumed.
                    recordPageInfo(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Deprecated overload: from API 21 the request-based overload below handles errors, so
            // this one only acts on older devices.
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);


                if (Build.VERSION.SDK_INT >= 21) {
                } else {// 5.0 以下情况下
                    // Blanking the page hides the error content before the no-network toast.
                    webView.loadUrl("about:blank");
                    VdsAgent.loadUrl((View) webView, "about:blank");
                    showToast(R.string.noNetwork);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Only main-frame failures blank the page; a failed image or script leaves the
                // page as it is.
                if (request == null) {
                    return;
                }

                if (Build.VERSION.SDK_INT >= 21) {
                    if (request.isForMainFrame()) {//加载失败是否是主页故障，请求页面加载失败广告页面 显示空白
                        view.loadUrl("about:blank");
                        VdsAgent.loadUrl((View) view, "about:blank");
                        showToast(R.string.noNetwork);
                    }
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.debug("mall-page", "onPageFinished: Url:" + url);
                // setTitleText ignores empty or about:blank titles, so the error blank page keeps
                // the previous title.
                if (StringUtils2.isNotEmpty(url)) {
                    setTitleText(view.getTitle());
                    updateCloseButton();
                }

                // Ends any pull-to-refresh spinner started in onPullDownToRefresh.
                if (refreshLayout != null) {
                    refreshLayout.onRefreshComplete();
                }
                updateShareButton(url);
                updateRightTitle(url);

                if (url != null) {
					String function = ConfigStore.getString(getActivity(), "fenvatia", "mall_comment");
					if("1".equals(function)){
						// With mall_comment "1", every finished page gets an extra script element
						// appended to its head.
						evaluateYouzanJavascript("document.head.appendChild(document.createElement('script')).src='https://sq.scale-mall.example/js/yz/index.js';");
						if(url.contains("h5.youzan.com/v2/usercenter")){

						}
					}
					// On the search feature page opened with type 28, the page's cancel button is
					// rebound to the fenvatia_activity bridge's cancelreturn, which leads back to
					// onSearchReturnClick through SearchReturnEvent.
					if(fromType == 28 && url.equals("https://h5.youzan.com/v2/feature/vCKhf5bPam")){
						Logger.debug("mallweb6",
								"搜索页面注入可修改主页面的主JS"+url);
						evaluateYouzanJavascript("document.getElementsByClassName(\'cap-search__action\')[0]" +
								".onclick=function(){window.fenvatia_activity.cancelreturn()};");

				}
                }


            }
        });
    }

    /**
     * 通过默认浏览器下载
     *
     * @param downloadUrl
     */
    private void downloadByBrowser(String downloadUrl) {
        // The .apk link is opened with ACTION_VIEW so another app handles the download;
        // startActivity throws if no activity can handle it.
        Logger.debug("mallweb5", "downloadByBrowser:" + downloadUrl + " mFromType = " + fromType);
        Uri url = Uri.parse(downloadUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        startActivity(intent);
    }

    // 按类型打开文件选择
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg, String acceptType) {
        // Chooser for the older single-Uri callback; the accept-type branches match those in
        // onShowFileChooser.
        Logger.debug("mallweb5", "openFileChooserImpl:");
        filePathCallback = uploadMsg;
        if (StringUtils2.isNotEmpty(acceptType)) {
            if (acceptType.contains("image")) {
                Intent i = new Intent(Intent.ACTION_PICK, null);
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(i, REQUEST_CODE_FILE_ANDROID5);
            } else if (acceptType.contains("video")) {
                Intent o = new Intent(Intent.ACTION_PICK);
                o.setType("video/*");
                startActivityForResult(o, REQUEST_CODE_FILE_ANDROID5);
            } else {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(acceptType);
                startActivityForResult(
                        Intent.createChooser(i, "File Chooser"),
                        REQUEST_CODE_FILE_ANDROID5);
            }
        } else {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    REQUEST_CODE_FILE_ANDROID5);
        }
    }

    // 通过图片选择器选取图片
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        // Picks through PhotoPicker instead of an intent; the result goes to the Uri[] callback
        // only when both the callback and the path are non-null.
        Log.e("mallweb5", "openFileChooserImplForAndroid5:" + fromType);
        filePathCallbackAndroid5 = uploadMsg;
        com.fenvatia.scale.app.mall.logic.photo.PhotoPicker.getInstance().pick(getActivity(),
                new com.fenvatia.scale.app.mall.logic.photo.PhotoPickCallback() {
                    @Override
                    public void onPicked(String path, String name) {

                        super.onPicked(path, name);
                        if (filePathCallbackAndroid5 != null && path != null) {
                            // The picked path is wrapped as a file Uri in a one-element array, as
                            // the Uri[] callback expects.
                            Uri uri = Uri.fromFile(new File(path));
                            filePathCallbackAndroid5.onReceiveValue(new Uri[]{uri});
                        }
                    }
                });
    }

    private void setupJsInterfaces() {
        // Without a logged-in user none of the settings and bridges below are applied.
        if(MallUserManager.getInstance().getUserInfo() == null){
            return;
        }
        youzanBrowser.getSettings().setJavaScriptEnabled(true);
        youzanBrowser.getSettings().setDomStorageEnabled(true);
        YouzanDeviceBridge bridge = new YouzanDeviceBridge(getActivity(), MallUserManager.getInstance()
                .getUserInfo().getUserId(), 1, jsCallback);
        // "fenvatia" and "fenvatia_activity" are the names page scripts use, as in
        // window.fenvatia_activity.cancelreturn() injected in onPageFinished; renaming them breaks
        // those scripts.
        youzanBrowser.addJavascriptInterface(bridge, "fenvatia");
        ActivityJsBridge activityJsBridge = new ActivityJsBridge(getActivity());
        youzanBrowser.addJavascriptInterface(activityJsBridge, "fenvatia_activity");
    }

    private void setTitleText(String title) {
        // Empty, null or about:blank titles leave the current text unchanged.
        if (!StringUtils2.isNotEmpty(title) || title.contains("about:blank")) {
            return;
        }
        centerTitle.setText(title);
    }



    /**
     * 隐藏评论部分元素
     *
     * @param time
     */
    private void evaluateDelayed(int time) {
        ActivityHelper.getInstance().runDelayed(new Runnable() {

            @Override
            public void run() {
                if (android.os.Build.VERSION.SDK_INT >= 19) {
                    if (youzanBrowser != null) {
                        youzanBrowser.evaluateJavascript("javascript:" +
                                "document.getElementsByClassName('ft-copyright')" +
                                "" +
                                "[0].innerHTML=\"\"", new ValueCallback<String>() {

                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                }
            }
        }, time);
        // Goods pages also get cartIconRunnable 300 ms later, with any pending copy removed first.
        if (webUrl != null && webUrl.contains("/goods/")) {
            Logger.debug("mallweb6",
                    "屏蔽评论等级。。。。。");
            ActivityHelper.getInstance().getHandler().removeCallbacks(cartIconRunnable);
            ActivityHelper.getInstance().getHandler().postDelayed(cartIconRunnable, 300);
        }
    }

    public void evaluateYouzanJavascript(String js) {
        // evaluateJavascript exists from API 19; below that, and when the browser is null, the
        // script is silently skipped.
        if (Build.VERSION.SDK_INT >= 19 && youzanBrowser != null) {
            Logger.debug("mallweb6", "evaluateJavascript javascript:" + js);
            youzanBrowser.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Logger.debug("mallweb6", "evaluateJavascript value:" + value);
                }
            });
        }
    }

    @Override
    public void onResume() {
        // Both onResume and onPause forward to the WebView so its timers and scripts follow the
        // fragment's state.
        VdsAgent.onFragmentResume(this);
        super.onResume();
        if (youzanBrowser != null) {
            youzanBrowser.onResume();
        }


        // The user-center branch reads the config flag but does nothing with it.
        if (webUrl != null && webUrl.contains("h5.youzan.com/v2/usercenter")) {
            String function = ConfigStore.getString(getContext(), "fenvatia", "mall_comment");
            if ("1".equals(function)) {
            }
        }
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        if (youzanBrowser != null) {
            youzanBrowser.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The browser is destroyed here while rootView still holds it.
        if (youzanBrowser != null) {
            youzanBrowser.destroy();
        }
        if (networkListener != null) {
            UIClient.getInstance().unregisterLifecycleListener(networkListener);
        }
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * goBack runs first and already navigates the page back when it can; only when it could not
     * (or there is no browser) and this is a mall page does the activity handle back.
     */
    public void onBackPressed() {

        if (goBack() && isMallPage()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * 网页无法后退时返回 true
     */
    public boolean goBack() {
        // pageGoBack reporting false means there was no history step, which this method reports as
        // true.
        if (youzanBrowser != null) {
            return !youzanBrowser.pageGoBack();
        }
        return true;
    }

    @Subscribe
    public void onYouzanLoginSuccessEvent(YouzanLoginSuccessEvent event) {
        // The SDK token fields are copied into a YouzanToken and synced into the browser; a failed
        // event or a missing browser shows the no-network toast.
        if (youzanBrowser != null && event.isSuccess()) {
            YouzanToken youzanToken = new YouzanToken();
            youzanToken.setAccessToken(Token.getAccessToken());
            youzanToken.setCookieKey(Token.getCookieKey());
            youzanToken.setCookieValue(Token.getCookieValue());
            youzanBrowser.sync(youzanToken);
        } else {
            showToast(R.string.noNetwork);
        }
    }

    @Subscribe
    public void onShowIntegralReddotEvent(IntegralRedDotEvent event) {
        // The dot is shown only when the event asks for it and the integral button is visible; a
        // null event hides it.
        if (event != null && event.isShow() && integralButton.getVisibility() == View.VISIBLE) {
            integralRedDot.setVisibility(View.VISIBLE);
        } else {
            integralRedDot.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchReturnClick(SearchReturnEvent event) {
        // Only the search page (type 28) reacts, since that is where the cancel button was
        // rebound.
        if(fromType == 28){
            Logger.debug("mallweb6","cancelreturn onBackPressed");
            handleBack();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed pick sends null, which still completes the page's file request.
        if (requestCode == REQUEST_CODE_FILE) {
            if (filePathCallback == null) {
                return;
            }
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent
                    .getData();
            filePathCallback.onReceiveValue(result);
            // The legacy callback is cleared after use; the Uri[] callback below is kept as is.
            filePathCallback = null;
        } else if (requestCode == REQUEST_CODE_FILE_ANDROID5) {
            if (filePathCallbackAndroid5 == null) {
                return;
            }
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent
                    .getData();
            // Only the single Uri from getData is delivered; multiple selections in clip data are
            // not read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && result != null) {
                filePathCallbackAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                filePathCallbackAndroid5.onReceiveValue(null);
            }
        }
    }

    /**
     * Stores the host, and for youzan urls a page id and goods flag, in PageInfoStore; a malformed
     * url is only logged.
     */
    private void recordPageInfo(String url) {
        try {
            URL u = new URL(url);
            String host = u.getHost();
            PageInfoStore.put(getActivity(), "pageDomain", host);
            if (isYouzanUrl(url)) {
                String pageId;
                // With an alias the id is its value up to the next "&":
                // ".../homepage?alias=ab12&x=1" gives "ab12". Without one it is the last path part
                // before "?": ".../v2/goods/xy9?from=1" gives "xy9".
                if (url.contains("alias")) {
                    int startIndex = url.indexOf("alias=") + 6;
                    pageId = url.substring(startIndex);
                    if (pageId.contains("&")) {
                        int endIndex = pageId.indexOf("&");
                        pageId = pageId.substring(0, endIndex);
                    }
                } else {
                    String[] split = url.split("/");
                    pageId = split[split.length - 1];
                    if (pageId.contains("?")) {
                        int endIndex = pageId.indexOf("?");
                        pageId = pageId.substring(0, endIndex);
                    }
                }
                PageInfoStore.put(getActivity(), "pageId", pageId);

                String hasGoods = "0";
                // Any url containing "goods" anywhere counts, so hasGoods is "1" for the goods
                // example above.
                if (hasGoodsUrl(url)) {
                    hasGoods = "1";
                }
                PageInfoStore.put(getActivity(), "hasGoods", hasGoods);
            }
        } catch (MalformedURLException e) {
            Logger.info(e.getMessage());
        }
    }


    private boolean isYouzanUrl(String url) {
        return url.contains("youzan.com");
    }

    private boolean hasGoodsUrl(String url) {
        return url.contains("goods");
    }

    public void showToast(int resource) {
        ToastUtil.show(resource, getContext());
    }

    public void showToast(String text) {
        ToastUtil.show(text, getContext());
    }

    private boolean isMallPage() {
        // && binds tighter than ||, so this reads (activity non-null and a YouzanMallActivity) or
        // fromType 22; fromType 22 counts even without an activity.
        return getActivity() != null && getActivity() instanceof YouzanMallActivity || fromType == 22;
    }

    /** 是否展示关闭键 */
    private void updateCloseButton() {
        // Close appears only when the browser has history to go back through on a mall page.
        if (youzanBrowser != null && youzanBrowser.canGoBack() && isMallPage()) {
            closeImage.setVisibility(View.VISIBLE);
        } else {
            closeImage.setVisibility(View.GONE);
        }
    }

    private void updateRightTitle(String url) {
        // The right title doubles as a mode switch read by its click listener: order list pages
        // get the history-order text, evaluation pages the commit text, all other urls hide it.
        if (url != null && url.contains("h5.youzan.com/v2/orders/all?")) {
            rightTitle.setVisibility(View.VISIBLE);
            rightTitle.setText(R.string.history_order);
        } else if (url != null && url.contains("yz-evaluate/post")) {
            rightTitle.setVisibility(View.VISIBLE);
            rightTitle.setText(R.string.commit_evaluation);
        } else {
            rightTitle.setVisibility(View.GONE);
        }
    }

    private void updateShareButton(String url) {
        if (TextUtils.isEmpty(url)) {
            shareButton.setVisibility(View.GONE);
            return;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        List<String> pathSegments = uri.getPathSegments();
        String lastPathSegment = uri.getLastPathSegment();
        // An unparsable host returns without touching the button, so it keeps its previous
        // visibility.
        if (host == null || pathSegments == null) {
            return;
        }

        final boolean isYouZan = host.contains("youzan.com");//是否有赞地址
        final boolean isDynamicAdd = pathSegments.contains("home") || (pathSegments.contains("showcase") && pathSegments.contains("homepage")) || pathSegments.contains("feature");
        // Pages whose last segment is "im" never show share, even if another rule matches.
        final boolean isIM = "im".equals(lastPathSegment);//是否客服页
        final boolean addShare = pathSegments.contains("goods");//普通商品

        final boolean adTag = pathSegments.contains("tag");
        boolean needShow = isMallPage() && isDynamicAdd;

        if (isYouZan && !isIM && (addShare || adTag || needShow)) {//有赞  不是客服 （商品，头条）
            shareButton.setVisibility(View.VISIBLE);
        } else {//其他 隐藏分享按钮
            shareButton.setVisibility(View.GONE);
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return
     */
    public int getStatusBarHeight(Context context) {
        // The status bar height comes from the platform "status_bar_height" dimen in the android
        // package.
        Resources myResources = context.getResources();
        int idStatusBarHeight = myResources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = myResources.getDimensionPixelSize(idStatusBarHeight);
        return statusBarHeight;
    }

    private void showExitDialog() {
        // Confirming dismisses the dialog and goes through onBackPressed, so the web history is
        // stepped back before the activity itself closes.
        EvaluateExitDialog alertDialog2 = new EvaluateExitDialog.Builder(getContext()).setOnConfirmListener(new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(android.content.DialogInterface dialogInterface, int i) {
                VdsAgent.onClick(this, dialogInterface, i);
                dialogInterface.dismiss();
                onBackPressed();
            }
        }).create();
        Dialog dialog = alertDialog2;
        alertDialog2.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * The token is the MD5 of userId, device uuid, time in seconds and the sign key concatenated:
     * userId 42 at time 1000 hashes "42" + uuid + "1000" + key. Any exception yields null.
     */
    private String buildSignedToken(int userid, long timeSeconds) {
        try {
            String uuId = YouzanDeviceBridge.getUUID(getContext());
            String time = timeSeconds + "";
            String sign = userid + uuId + time
                    + com.fenvatia.scale.common.lib.SignKeyUtil.getSignKey(getContext());
            return Md5Util.md5(sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void refreshOrderBadges() {
        if (youzanMode != null) {
            // Both counts are required; a response missing either key changes nothing.
            youzanMode.checkOrderStatus(0l).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<JSONObject>() {
                @Override
                public void onNext(JSONObject response) {
                    if (response == null || !response.containsKey("waitBuyerCommentGoodsNum") || !response
                            .containsKey("waitBuyerComfirmGoodsNum")) {
                        return;
                    }
                    int orderNum = response.getIntValue("waitBuyerCommentGoodsNum");
                    int confirmNum = response.getIntValue("waitBuyerComfirmGoodsNum");
                    Logger.debug("mallweb_5", "orderNum : " + orderNum + " confirmNum : " + confirmNum);
                    // Each positive count is appended as a title-num span to the first matching
                    // element: a comment count of 2 appends a span with text 2 to link-sign.
                    if (orderNum > 0) {
                        String waitBuyerCommentGoods = "document.getElementsByClassName('link-sign')[0].innerHTML = document.getElementsByClassName('link-sign')[0].innerHTML + '<span class=\"title-num\">" + orderNum + "</span>';";
                        evaluateYouzanJavascript(waitBuyerCommentGoods);
                    }
                    if (confirmNum > 0) {
                        String waitBuyerConfirmGoods = "document.getElementsByClassName('link-send')[0].innerHTML = document.getElementsByClassName('link-send')[0].innerHTML + '<span class=\"title-num\">" + confirmNum + "</span>';";
                        evaluateYouzanJavascript(waitBuyerConfirmGoods);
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
    }

    /**
     * 上报商品浏览记录
     */
    private void browseCollect2(String goodUrl) {
        // A fresh YouzanMode is created per report, separate from the field; the result is only
        // logged.
        final YouzanMode youzanMode = new YouzanMode();
        youzanMode.browseCollect(goodUrl)
                .subscribe(new DisposableObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject obj) {
                        Logger.debug("YouzanMallFragment", "Success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug("YouzanMallFragment", "fail");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void openTaobaoDetail() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The app's detail activity is opened directly by class name, with the item id taken from
        // the last detail url seen.
        Uri data = Uri.parse("https://item.taobao.com/item.htm?id=" + taobaoItemId);
        intent.setData(data);
        intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
        startActivity(intent);
    }

    private void loadSearchKeywords() {
        KeywordApi.getBuyKeywords()
                .subscribe(new Observer<ArrayList<String>>() {
                    @Override
                    public void onNext(ArrayList<String> infoList) {
                        // Every non-null list is cached as JSON, while the display step decides
                        // whether it is shown.
                        if (infoList != null) {
                            SearchKeywordCache.saveKeywords(getContext(), JSON.toJSONString(infoList));
                            showSearchKeyword(infoList);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    private void showSearchKeyword(ArrayList<String> infoList) {
        // The first keyword is shown and stored only when the field is still empty, the shop home
        // bar is visible and the list has entries, so a later list never replaces one already
        // shown.
        if (StringUtils2.isEmpty(searchValueText.getText().toString()) && shopHomeLayout.getVisibility() == View.VISIBLE
                && infoList != null && infoList.size() > 0) {
            String searchKeyword = infoList.get(0);
            SearchKeywordCache.saveCurrentKeyword(getContext(), searchKeyword);
            searchValueText.setText(searchKeyword);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both overrides only forward visibility changes to VdsAgent after the default handling.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

}
