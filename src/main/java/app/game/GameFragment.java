/*
 * Hosts a web game inside an embedded web page fragment and feeds it control input from Bluetooth
 * device events. onCreate registers with EventBus, onViewCreated binds the title and close views,
 * and init installs the web fragment; complete() then loads the game URL. Wrist pressure data is
 * requested over Bluetooth when the visited history reaches the game's index page, on resume, and
 * when tab index 1 is selected. Incoming BLE data events become JavaScript calls to the page, but
 * only while the fragment is not paused and the guide dialog is not showing.
 */
package app.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.taldalix.databinding.FragmentTaldalixGameBinding;
import com.fenvatia.haoqing.ui.activity.main.Completable;
import com.fenvatia.haoqing.ui.activity.main.JsBridgeFactory;
import com.fenvatia.haoqing.ui.activity.main.JsNameProvider;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.haoqing.ui.activity.taldalix.game.GameCommonJs;
import com.fenvatia.haoqing.ui.activity.taldalix.game.GameDetailActivty;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.date.StringUtil;
import display.DensityUtil;
import app.device2.BindEvents;
import app.logging.FileLogger;
import app.routing.ServiceLocator;
import app.routing.WebPageFragment;
import app.routing.WebViewNavigator;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import webview.WebViewCallback;

import taldalix.bluetooth.BluetoothSender;
import taldalix.bluetooth.PressureBleManager;
import app.device.DeviceStatusUtils;

import org.greenrobot.eventbus.ThreadMode;

public class GameFragment extends BaseMVPViewBindingFragment<BasePresenter2, FragmentTaldalixGameBinding> implements Completable {

    /**
     * Created in init and placed in R.id.content; initData, sendStart and sendDirection use it
     * without a null check, so they rely on init having run first.
     */
    public WebPageFragment webFragment;
    public int direction;
    public LinearLayout closeLayout;
    public ImageView closeIcon;
    public FrameLayout titleBar;
    public RelativeLayout titleContainer;
    public ImageView rightCloseIcon;
    public FrameLayout rightCloseLayout;
    /**
     * Set in onPause and cleared in onResume; while it is true, BLE data events are dropped, so no
     * input reaches a game that is off screen.
     */
    public boolean paused;
    /**
     * Stays null until showGuideDialog creates a dialog; onBleDateEvent treats null as no guide
     * showing.
     */
    public GameGuideDialog guideDialog;

    //webview的回调
    public final WebViewCallback webCallback = new WebViewCallback() {
        @Override
        public void onUpdateVisitedHistory(final String url, boolean isReload) {
            FileLogger.debug("game1", "doUpdateVisitedHistory url:" + withoutQuery(url) + " isReload ");
            //index.html 是游戏的首页
            if (url.contains("gripBallGame/index.html")) {
                // Only the game's own index matches: the rank page has "rank/" between the two
                // parts, so it does not contain this substring.
                onIndexLoaded(GameFragment.this);
                FileLogger.error("game", "gamefragment index。。。。。");
            }
        }

        @Override
        public void onPageStarted(String url) {

        }

        @Override
        public void onPageFinished(String url) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is reported as handled, so the WebView loads nothing for it.
            if (StringUtil.isNullOrEmpty(url)) return true;
            FileLogger.debug("GameFragment", "shouldOverrideUrlLoading url:" + withoutQuery(url));
            //拦截游戏的排行页面
            if (url.contains("gripBallGame/rank/index.html")) {
                // This check runs before the game list, so the rank page opens through the main
                // activity with type 0 instead of loading in this WebView.
                FileLogger.debug("GameFragment", "startActivity url:" + withoutQuery(url));
                WebViewNavigator.openMainWithType(getLifecycleActivity(), url, 0);
                return true;
            }
            //还是拦截了这几个游戏
            if (url.contains("game_ssrz")
                    || url.contains("game_flappypp")
                    || url.contains("game_skyscraper")
                    || url.contains("game_slip")
                    || url.contains("game_push")
                    || url.contains("gripBallGame/egg/")
                    || url.contains("game_inout")
                    || url.contains("coreBall")
                    || url.contains("game_bpbtz")
            ) {
                //跳转游戏的详情页面
                GameDetailActivty.to(getLifecycleActivity(), url);
                // Returning true after opening the detail activity keeps these game pages out of
                // this WebView; any listed substring anywhere in the URL is enough to match.
                return true;
            }
            // Everything else on the page's own site, the index page included, loads inside this
            // WebView; FragmentWebViewClient opens a link to another site in the browser.
            return false;
        }
    };

    /**
     * Static entry point for the history callback; it only starts the Bluetooth data request on
     * the given fragment.
     */
    public static void onIndexLoaded(GameFragment gameFragment) {
        gameFragment.fetchGameData();
    }

    // 去掉查询参数，避免把 accessToken 写进日志
    private static String withoutQuery(String url) {
        if (url == null) {
            return null;
        }
        // For example, "a/index.html?userId=1" has '?' at index 12 and becomes "a/index.html"; a
        // URL without '?' is returned unchanged, and null stays null.
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The left close layout and the right close icon share onCloseClick, so either one steps
        // back through the web history first.
        closeLayout = getBinding().llCloseButton;
        closeLayout.setOnClickListener(this::onCloseClick);
        closeIcon = getBinding().closeButton;
        titleBar = getBinding().flTitleBar;
        titleContainer = getBinding().flTitle;
        rightCloseIcon = getBinding().ivRightClose;
        rightCloseIcon.setOnClickListener(this::onCloseClick);
        rightCloseLayout = getBinding().flRightClose;
        // init needs the views bound above, because it tints closeIcon and resizes titleBar and
        // rightCloseLayout.
        init();
    }

    /**
     * Steps back through the game page's history while there is any; the activity gets the back
     * press only when the WebView cannot go back or does not exist yet.
     */
    private void handleBack() {
        if (webFragment != null && webFragment.getWebView() != null && webFragment.getWebView().canGoBack()) {
            webFragment.getWebView().goBack();
            return;
        }
        getLifecycleActivity().onBackPressed();
    }

    @SensorsDataInstrumented
    public void onCloseClick(View v) {
        handleBack();
        // Records the click for analytics after the back handling has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void hideCloseViews(boolean showLeftCloseView) {
        closeLayout.setVisibility(View.GONE);
        rightCloseIcon.setVisibility(View.GONE);
    }

    /**
     * Creates the web page fragment from this fragment, the URL callback and a bridge factory that
     * attaches GameCommonJs to each WebView it receives.
     */
    private void init() {
        //创建webpage WebPageFragment
        this.webFragment = ServiceLocator.serviceOf().createFragment(this, webCallback, new JsBridgeFactory() {
            //JSBridge 进而创建 GameCommonJs
            @Override
            public JsNameProvider create(WebView webView) {
                return new GameCommonJs(webView);
            }
        });
        //替换 当前的 Fragment  id 是 content
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content, (Fragment) webFragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // replacement can then be lost when the state is restored.
        transaction.commitAllowingStateLoss();

        //关闭按钮的颜色
        closeIcon.setColorFilter(getResources().getColor(R.color.taldalix_num_color));
        // 设置 导航高度
        ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
        // The title bar is 50dp plus the status bar height, so its content sits below the status
        // bar; for example, 150px from dpToPx plus a 72px status bar gives 222px.
        layoutParams.height = DensityUtil.dpToPx(50.0F) + StatusBarUtils.getStatusBarHeight(getLifecycleActivity());
        titleBar.setLayoutParams(layoutParams);
        //右侧关闭按钮的上边距
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) rightCloseLayout.getLayoutParams();
        // The right close button is placed 30dp below the status bar, measured the same way.
        lp.topMargin = StatusBarUtils.getStatusBarHeight(getLifecycleActivity()) + DensityUtil.dpToPx(30.0F);
        rightCloseLayout.setLayoutParams(lp);
        //手机顶部的状态栏
        StatusBarUtils.setLightStatusBarMode(getLifecycleActivity(), true);
        //隐藏关闭的按钮
        hideCloseViews(false);
    }

    @Override
    public void complete() {
        // The game URL is loaded only when this callback runs, not in init.
        initData();
    }

    private void initData() {
        //拼接 游戏的网址
        String url = "https://h5.example/nienieh5/gripBallGame/index.html?userId=" + UserInfoUtil.getInstance().getUserId() + "&accessToken=" + UserInfoUtil.getInstance().getActiveUser().getAccessToken() + "&unit=" + (int) UserInfoUtil.getInstance().getCurrentUser().getUnit() + "&v=1";
        // The query carries the user id, the active user's access token, the current unit cast to
        // int and a fixed v=1; withoutQuery strips this part before any URL is logged.
        webFragment.loadUrl(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(BindEvents.HomeTabChangeEvent event) {
        // Only tab index 1 shows the guide and refreshes the device data; changes to any other tab
        // are ignored.
        if (event.getIndex() == 1) {
            showGuideDialog();
            fetchGameData();
        }
    }

    public final void showGuideDialog() {
        if (!DeviceStatusUtils.isGuideShown()) {//引导没有显示 开始有引导弹窗引导
            guideDialog = new GameGuideDialog();
            // The guide is marked as shown only after it is actually shown, so a finishing
            // activity leaves it to be offered again later.
            if (!getLifecycleActivity().isFinishing()) {// 展示 页面
                guideDialog.show(getChildFragmentManager(), "GameGuideDialog");
                DeviceStatusUtils.setGuideShown(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleDateEvent(BindEvents.BleDataEvent event) {
        TaldalixBleDataBean bean = event.getBean();
        // The event is ignored when the bean is null, the device mode is anything other than 1, or
        // the fragment is paused.
        if (bean != null && DeviceStatusUtils.getDeviceMode() == 1 && !paused) {
            // While the guide dialog is showing, device input is left to the guide and not sent to
            // the game.
            if (guideDialog == null || !guideDialog.isShowing()) {
                //方向 左右
                if (bean.isDirection()) {
                    FileLogger.debug("game1", "onBleDateEvent toGameDirectionOld:" + bean.getMaxAccH() + " v:" + bean.getMaxAccV());
                    // A positive horizontal peak sends 1 and a negative one sends -1; a value of
                    // exactly zero sends nothing.
                    if (bean.getMaxAccH() > 0) {
                        FileLogger.debug("game1", "onBleDateEvent getMaxAccH:" + direction);
                        sendDirection(1);
                    } else if (bean.getMaxAccH() < 0) {
                        FileLogger.debug("game1", "onBleDateEvent getMaxAccH111111111:" + direction);
                        sendDirection(-1);
                    }
                    //游戏开始
                } else if (event.getBean().getGripNum() > 0) {
                    // A bean that is not a direction event starts the game when its grip count is
                    // above zero.
                    FileLogger.debug("game1", "onGripEvent:");
                    if (!paused) {
                        sendStart();
                    }
                }
            }
        }

    }

    public void sendStart() {
        FileLogger.debug("game1", "toGameStartNew start!");
        // Nothing is sent while the WebView is unavailable; the page's return value is only
        // logged.
        if (webFragment.getWebView() != null) {
            try {
                webFragment.getWebView().evaluateJavascript("javascript:web.url()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        FileLogger.debug("game1", "toGameStartNew:" + value);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void fetchGameData() {
        // Subscribing starts the send; success values are not used, and errors are only logged.
        new BluetoothSender().sendData(PressureBleManager.Companion.getWristPressureData(), 100)// 返回一个 Observable
                .subscribe(new SimpleDisposableObserver<String>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        FileLogger.error("game", "gamefragment error:" + e.getMessage());
                    }
                });
    }

    public void sendDirection(int dir) {
        if (webFragment.getWebView() != null) {
            try {
                FileLogger.debug("game10", "toGameDirectionNew 1111111111");
                // The direction is quoted into the script, so 1 becomes
                // javascript:web.control('1') and -1 becomes web.control('-1').
                webFragment.getWebView().evaluateJavascript("javascript:web.control('" + dir + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        FileLogger.debug("game10", "toGameDirectionNew:" + value);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag re-enables BLE input; a fresh data request and the guide check then
        // run each time the fragment comes back.
        paused = false;
        FileLogger.debug("game", "gamefragment onResume。。。。。。");
        fetchGameData();
        showGuideDialog();
    }
}
