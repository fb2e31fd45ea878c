/*
 * Hosts a WebFragment page under a custom title bar whose background and title fade from
 * transparent to white as the page scrolls, or stay opaque when scroll listening is turned off by
 * intent extra. onCreate builds the views, starts loading the "url" extra, registers with EventBus
 * and then attaches JavaScript bridges once the web view reports ready. Through the bridge the
 * page can request a WeChat subscription, open WeChat or a mini program, or open a url. A
 * confirmed WXSubscribeMessageEvent is sent to the server and the outcome is reported back to the
 * page by calling web.intoGroupMsg. Other EventBus events either reload the page or close the
 * activity.
 */
package com.fenvatia.scale.app.student.ui.activity.customWeb;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.common.CommonEvents;
import com.fenvatia.scale.app.student.common.net.ResponseTransformer;
import com.fenvatia.scale.app.student.ui.activity.WebFragment;
import com.fenvatia.scale.app.student.ui.activity.customWeb.wxsubscribemessage.WXSubscribeMessageJavascript;
import com.fenvatia.scale.app.student.ui.activity.customWeb.wxsubscribemessage.WXSubscribeMessageNetService;
import com.fenvatia.scale.app.student.ui.activity.order.model.Nothing;
import app.mall.MallManager;
import app.util2.NetworkUtil;
import app.util7.ApiManager2;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.web.WebJsBridge;
import app.date.DensityUtils;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Registers itself as the fragment's TitleAlphaListener in initViews, so page scroll offsets
 * arrive through onTitleAlphaChange.
 */
public class CustomWebActivity extends YmBasicActivity implements View.OnClickListener, WebFragment.TitleAlphaListener {
    public static final String TAG = "CustomWebActivity";

    /**
     * Read back in setupJsBridge with a default of 0; the "fenvatia" bridge is attached only when
     * both this and USER_ID are nonzero.
     */
    public static final String REGISTER_TYPE = "REGISTERTYPE";
    public static final String USER_ID = "USER_ID";


    /**
     * 是否开启滚动监听，即H5页面滑动过程中，title背景渐渐变色
     */
    public static final String ENABLE_SCROLL_LISTENING = "ENABLE_SCROLL_LISTENING";
    /**
     * Updated to titleView's measured height on every global layout pass, but setTitleBarStyle
     * assigns 128 to it before each use.
     */
    public float titleViewHeight;

    /**
     * One evaluator is kept and reused on every scroll callback to blend from fully transparent
     * (0) to opaque white.
     */
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();


    private View titleBgView;
    private View statusBgView;
    /**
     * title
     */
    private RelativeLayout titleView;
    private LinearLayout titleBackLayout;
    private ImageView titleBackIv;
    private TextView titleCenterTv;
    private WebFragment webFragment;
    //微信订阅消息网络服务
    @Inject
    WXSubscribeMessageNetService netService;
    /**
     * Kept so onDestroy can dispose an in-flight subscribe request.
     */
    private Disposable subscribeDisposable;

    /**
     * Set in onCreate before initViews runs, since both initViews and setWebViewBelowTitle read it
     * to decide whether to add the status bar height.
     */
    private boolean immersiveEnabled;
    private boolean purchaseSuccess;
    /**
     * 是否开启滚动监听，即H5页面滑动过程中，title背景渐渐变色
     */
    public boolean mIsEnableScrollListening = true;
    private FrameLayout webFragmentLayout;


    /**
     * Sets only the url, so scroll listening stays on and the "fenvatia" bridge is not attached,
     * because USER_ID and REGISTER_TYPE read as 0.
     */
    public static void toActivity(Context activity, String url) {
        Intent intent = new Intent(activity, CustomWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public static void toActivity(Activity activity, String url, int ID, int REGISTERTYPE) {
        Intent intent = new Intent(activity, CustomWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(USER_ID, ID);
        intent.putExtra(REGISTER_TYPE, REGISTERTYPE);
        activity.startActivity(intent);
    }

    public static void toActivity(Activity activity, boolean enableScrollListening, String url, int ID, int REGISTERTYPE) {
        Intent intent = new Intent(activity, CustomWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(USER_ID, ID);
        intent.putExtra(REGISTER_TYPE, REGISTERTYPE);
        intent.putExtra(CustomWebActivity.ENABLE_SCROLL_LISTENING, enableScrollListening);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The service is taken from ApiManager2's Retrofit instance before super.onCreate runs.
        netService = ApiManager2.getInstance().getRetrofitService(WXSubscribeMessageNetService.class);
        super.onCreate(savedInstanceState);
        immersiveEnabled = StatusBarUtils.supportsTransparentStatusBar();
        setContentView(R.layout.activity_custom_web);
        initViews();
        initData();
        EventBus.getDefault().register(this);
        // Must follow initViews, which creates webFragment; the listener set here attaches the
        // bridges only once the web view is ready.
        setupJsBridge();
    }

    private void initData() {

    }

    private void initViews() {
        titleView = findViewById(R.id.titleView);
        titleBgView = findViewById(R.id.titleBgView);
        statusBgView = findViewById(R.id.statusBgView);

        webFragmentLayout = findViewById(R.id.webFragment_layout);
        titleCenterTv = findViewById(R.id.title_center_tv);

        webFragment = new WebFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.webFragment_layout, webFragment)
                .commit();

        // With a transparent status bar the shadow view grows by the status bar height, and the
        // title background gets a top margin of that height so it sits below the status bar.
        if (immersiveEnabled) {
            int statusH = StatusBarUtils.getStatusBarHeight(this);
            statusBgView.getLayoutParams().height = statusH + getResources().getDimensionPixelSize(R.dimen.app_title_height);
            statusBgView.setBackgroundResource(R.drawable.signphotoview_top_shadow);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBgView.getLayoutParams();
            layoutParams.topMargin = statusH;
            titleBgView.setLayoutParams(layoutParams);
        } else {
            statusBgView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.app_title_height);
            statusBgView.setBackgroundResource(R.drawable.signphotoview_top_shadow);
        }

        titleBackLayout = findViewById(R.id.title_back_layout);
        titleBackIv = findViewById(R.id.title_back_iv);


        titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleViewHeight = titleView.getHeight();

            }
        });

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // Read before the branch below, which either fixes the bar style once or leaves it to
        // scroll callbacks.
        mIsEnableScrollListening = intent.getBooleanExtra(CustomWebActivity.ENABLE_SCROLL_LISTENING, true);
        webFragment.setUrl(url);

        webFragment.setOnTitleAlphaListener(this);
        if (!mIsEnableScrollListening) {
            //关闭滚动监听
            setTitleBarStyle(150);
            setWebViewBelowTitle(true);
        } else {
            //开启滚动监听
            setTitleBarStyle(0);
        }
        titleBackLayout.setOnClickListener(this);
        // Only warns; the url is still handed to the fragment above.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.server_error_tips2, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops a pending subscribe request, so its callbacks do not run after the activity is
        // gone.
        if (subscribeDisposable != null && !subscribeDisposable.isDisposed()) {
            subscribeDisposable.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks back through the web history first and only leaves the activity when
        // there is no page to return to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webFragment.canGoBack()) {
            webFragment.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back_layout) {
            if (webFragment.canGoBack()) {
                webFragment.goBack();
            } else {
                finish();
            }
        }
    }


    /**
     * Maps a scroll offset to an alpha in 0..1 by clamping it to 0..128 and dividing by 128. For
     * example, 64 gives 0.5, 200 clamps to 128 and gives 1, and -20 clamps to 0 and gives 0. The
     * title text takes that alpha and both backgrounds take the color blended between transparent
     * and white.
     */
    public void setTitleBarStyle(float offset) {
        // 根据滚动偏移计算标题栏的透明度和背景色
        titleViewHeight = 128.0F;
        if (offset > titleViewHeight) {
            offset = titleViewHeight;
        } else if (offset < 0) {
            offset = 0;

        }
        float alpha = offset <= 0 ? (titleViewHeight + offset) / titleViewHeight : Math.abs(offset) / titleViewHeight;
        // Once clamped, an offset of 0 always yields alpha 0, whatever the line above computed.
        if (offset <= 0) {
            alpha = 0;
        } else {
            alpha = alpha >= 1 ? 1 : alpha;
        }
        int finalAlphaColor;
        // At alpha 0 the title background is set to color 0, which is fully transparent, matching
        // the status view.
        if (alpha == 0) {
            finalAlphaColor = 0;
            statusBgView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        } else {
            finalAlphaColor = (int) argbEvaluator.evaluate(alpha, 0, 0xFFFFFFFF);
            statusBgView.setBackgroundColor((int) argbEvaluator.evaluate(alpha, 0, 0xFFFFFFFF));
        }

        titleCenterTv.setAlpha(alpha);
        titleBgView.setBackgroundColor(finalAlphaColor);
        if (alpha > 0.5) {
            titleBackIv.setImageResource(R.drawable.back);
        } else {
            titleBackIv.setImageResource(R.drawable.back);
        }
    }

    @Override
    public void onTitleAlphaChange(float offset) {
        // With scroll listening off, the bar keeps the opaque style set in initViews.
        if (!mIsEnableScrollListening) {
            return;
        }
        setTitleBarStyle(offset);
    }

    @Subscribe
    public void onCoursePurchaseSuccess(CommonEvents.CoursePurchaseSuccessEvent event) {
        // Records the purchase and closes the activity.
        purchaseSuccess = true;
        finish();
    }

    @Subscribe
    public void onCustomWebDestroy(CommonEvents.CustomWebDestroyEvent event) {
        Log.d(TAG, "CustomWebActivity OnSubmitCourseList");
        // Finishes, then posts SubmitCourseListEvent; this activity is still registered at this
        // point because unregistering happens only in onDestroy.
        CustomWebActivity.this.finish();
        EventBus.getDefault().post(new CommonEvents.SubmitCourseListEvent());

    }


    @Subscribe
    public void onCancelOrderEvent(CommonEvents.CancelOrderEvent event) {
        // Reloads the page so it shows the order state after a cancel; the payment-return handler
        // below does the same.
        if (webFragment != null) {
            webFragment.reload();
        }
    }

    @Subscribe
    public void onPayOrderBack(CommonEvents.PayOrderBackEvent event) {
        if (webFragment != null) {
            webFragment.reload();
        }
    }


    /**
     * 设置WebView是否在title下面
     */
    public void setWebViewBelowTitle(boolean below) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webFragmentLayout.getLayoutParams();

        if (immersiveEnabled){
            StatusBarUtils.getStatusBarHeight(this);
        }

        // The offset is 50dp plus the status bar height when the status bar is transparent, and
        // 50dp alone otherwise. When below is false the top margin is 0, so the page runs under
        // the title bar.
        float statusBarHeight = immersiveEnabled ? DensityUtils.dpToPx(this, 50) + StatusBarUtils.getStatusBarHeight(this) : DensityUtils.dpToPx(this, 50);
        layoutParams.setMargins(0, below ? (int) statusBarHeight : 0, 0, 0);
        webFragmentLayout.setLayoutParams(layoutParams);
    }


    public void setCenterText(int resId) {
        titleCenterTv.setText(resId);
    }

    public void setCenterText(String text) {
        titleCenterTv.setText(text);
    }

    @Subscribe
    public void onWXSubscribeMessage(CommonEvents.WXSubscribeMessageEvent event){
        // A failed event shows its error text. A successful but declined event tells the page the
        // subscription failed. Only a confirmed event reaches the server call.
        if (event.isSuccess()) {
            if (event.isConfirmed()) {
                String templateId = event.getTemplateId();
                String openId = event.getOpenId();
                subscribeWechatMessage(templateId, openId);
            } else {
                onSubscribeFailed();
            }
        } else {
            Toast.makeText(this, event.getErrorMessage(), Toast.LENGTH_LONG).show();
        }
    }


    private void requestSubscribeMessage(int groupId) {
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.templateID = "YOUR_WX_TEMPLATE_ID"; // 订阅消息模板id
        req.scene = 1000;
        // The group id goes in reserved as a string, so it comes back with the WeChat response.
        req.reserved = String.valueOf(groupId); // 自定义数据，最终返回
        // IWXAPI 是第三方app和微信通信的openapi接口
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        api.sendReq(req);
    }

    private void launchMiniProgram(String miniProgramId, String page, int miniprogramType) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;

        req.path = page;
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        api.sendReq(req);
    }

    /**
     * 订阅微信消息
     */
    private void subscribeWechatMessage(String templateId, String openId) {
        // Sends "1000", the same scene value as the request above. Results are observed on the
        // main thread because both outcomes call evaluateJavascript on the fragment.
        subscribeDisposable = netService.sendSubscribeMessage(openId, "1000", templateId)
                .compose(new ResponseTransformer<Nothing>(this, new Nothing()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Nothing>() {
                    @Override
                    public void accept(Nothing data) throws Exception {
                        onSubscribeSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the page is told the subscription failed, and the throwable's
                        // message is shown.
                        Timber.e(throwable);
                        onSubscribeFailed();
                        Toast.makeText(CustomWebActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setupJsBridge() {
        webFragment.setWebViewListener(new WebFragment.WebViewListener() {
            @Override
            public void onWebViewReady() {
                // The bridge is added only after onWebViewReady, when the fragment's web view
                // exists.
                webFragment.addJavascriptInterface(new WXSubscribeMessageJavascript(new WXSubscribeMessageJavascript.JavascriptCallback() {
                    @Override
                    public void intoGroup(int groupId) {
                        requestSubscribeMessage(groupId);
                    }

                    @Override
                    public void openWeiXinApp() {
                        openWeixin();
                    }

                    @Override
                    public void jumpToUrl(int type, String url) {
                        // Only type 0 with a non-null url is handled; every other type is ignored.
                        if (type == 0 && url != null) {
                            MallManager.getInstance().openUrl(CustomWebActivity.this, url, 14);
                        }
                    }

                    @Override
                    public void openMiniprogram(String miniProgramId, String page, int miniprogramType) {
                        launchMiniProgram(miniProgramId, page, miniprogramType);
                    }
                }), WXSubscribeMessageJavascript.name());

                Intent intent = getIntent();
                int ID = intent.getIntExtra(USER_ID, 0);
                int REGISTERTYPE = intent.getIntExtra(REGISTER_TYPE, 0);
                // The second bridge is added only when both extras were set to nonzero values, as
                // the four- and five-argument toActivity overloads allow.
                if (ID != 0 && REGISTERTYPE != 0) {

                    webFragment.addJavascriptInterface(new WebJsBridge(getApplicationContext(), ID, REGISTERTYPE), "fenvatia");
                }
            }
        });
    }

    /**
     * 打开微信
     */
    private void openWeixin() {
        Intent intent = new Intent("android.intent.action.VIEW");
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.plugin.base.stub.WXCustomSchemeEntryActivity");
        intent.setData(Uri.parse("weixin://"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    /**
     * 订阅消息成功的回调
     */
    private void onSubscribeSuccess() {
        // Calls the page's web.intoGroupMsg with 1 for success; onSubscribeFailed below passes 2.
        webFragment.evaluateJavascript("web.intoGroupMsg(1)", null);
    }

    /**
     * 订阅消息失败的回调
     */
    private void onSubscribeFailed() {
        webFragment.evaluateJavascript("web.intoGroupMsg(2)", null);
    }

}
