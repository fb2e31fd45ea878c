/*
 * Hosts a web-based grip-ball game page in an embedded web view fragment and drives it with
 * readings from a Bluetooth grip device. init creates the web fragment with a GameCommonJs bridge
 * and places it in R.id.content, but the page URL is loaded only when complete() is called. Device
 * readings arrive as BleDataEvent on the main thread through EventBus. Sideways acceleration
 * becomes web.control(1 or -1), and a grip becomes web.url(). Readings are ignored while paused,
 * while the app state is not 1, or while the guide dialog shows. Navigations to known game pages
 * are sent to GameDetailActivty or a separate web page. Reaching the game index, resuming, or
 * switching to tab index 1 sends a pressure-data request to the device.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.game;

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
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.eventbus.EventBusEvents;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.taldalix.databinding.FragmentTaldalixGameBinding;
import com.fenvatia.haoqing.ui.activity.main.CompleteListener;
import com.fenvatia.haoqing.ui.activity.main.JsBridge;
import com.fenvatia.haoqing.ui.activity.main.JsBridgeFactory;
import taldalix.bluetooth.PressureBleManager;
import taldalix.bluetooth.BluetoothSender;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.webview.export.aroute.NativeFragmentExtKt;
import com.fenvatia.haoqing.webview.export.aroute.WebRouter;
import com.fenvatia.haoqing.webview.export.aroute.WebViewExport;
import com.fenvatia.haoqing.webview.export.aroute.WebViewFragment;
import app.date.DensityUtils;
import com.fenvatia.utils.common.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import appstate.AppStateUtil;
import logging.Logger;
import webclient.WebViewClientCallback;

public class GameFragment extends BaseMVPViewBindingFragment<IBasePresenter, FragmentTaldalixGameBinding> implements CompleteListener {

    /**
     * Created in init and used by every method that talks to the page; its web view can be null,
     * which the script helpers check before calling into it.
     */
    private WebViewFragment webFragment;
    /**
     * Kept so onBleDateEvent can ignore device input while the guide is on screen; it stays null
     * when the guide was already shown before.
     */
    private GameGuideDialog guideDialog;

    LinearLayout closeLayout;
    ImageView closeButton;

    FrameLayout titleBar;

    RelativeLayout titleLayout;

    ImageView rightCloseIcon;

    FrameLayout rightCloseLayout;

    private int lastDirection;

    /**
     * True between onPause and onResume; while set, device readings are not forwarded to the game.
     */
    private boolean paused;

    private final WebViewClientCallback webCallback = new WebViewClientCallback() {
        @Override
        public void onPageStarted(String url) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the navigation, so an empty URL loads nothing.
            if (StringUtils.isEmpty(url)) {
                return true;
            }
            Logger.debug("GameFragment", "shouldOverrideUrlLoading url:" + withoutQuery(url));
            // The rank page opens as a separate web page, and returning true keeps the game page
            // in this web view.
            if (url.contains("gripBallGame/rank/index.html")) {
                Logger.debug("GameFragment", "startActivity url:" + withoutQuery(url));
                WebRouter.openWebPage(getLifecycleActivity(), url, 0);
                return true;
            } else if (url.contains("game_ssrz") || url.contains("game_flappypp") || url.contains("game_skyscraper") || url.contains("game_slip") || url.contains("game_push") || url.contains("gripBallGame/egg/") || url.contains("game_inout")|| url.contains("coreBall")|| url.contains("game_bpbtz")) {
                GameDetailActivty.to(getLifecycleActivity(), url);
                return true;
            }
            return false;
        }

        @Override
        public void doUpdateVisitedHistory(String url, boolean isReload) {
            Logger.debug("app1", "doUpdateVisitedHistory url:" + withoutQuery(url) + " isReload ");
            // Landing on the game index again, including by reload or history navigation,
            // re-requests device data.
            if (url.contains("gripBallGame/index.html")) {
                fetchGameData();
                Logger.error("app", "gamefragment index。。。。。");
            }
        }

        @Override
        public void onPageFinished(String url) {

        }
    };

    // Drops the query string so the access token in game URLs does not reach the log
    private static String withoutQuery(String url) {
        if (url == null) {
            return null;
        }
        // For a URL such as "…/index.html?userId=7&accessToken=x", the result is "…/index.html". A
        // URL with no '?' comes back unchanged.
        int queryStart = url.indexOf('?');
        return queryStart < 0 ? url : url.substring(0, queryStart);
    }

    private void fetchGameData() {
        // A new sender is built on each call; only errors are handled here, and they are just
        // logged.
        BluetoothSender request = new BluetoothSender();
        request.sendData(PressureBleManager.Companion.getPressureData(), 100)
                .subscribe(new SimpleDisposableObserver<String>(getContext()) {

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("app", "gamefragment error:" + e.getMessage());
                    }
                });
    }

    private void showGuideDialog() {
        // Once AppStateUtil records the guide as shown it never appears again. The flag is set
        // only when the dialog is actually shown, so a finishing activity leaves it for a later
        // attempt.
        if (!AppStateUtil.isGameGuideShown()) {
            guideDialog = new GameGuideDialog();
            if (!getLifecycleActivity().isFinishing()) {
                guideDialog.show(getChildFragmentManager(), "GameGuideDialog");
                AppStateUtil.setGameGuideShown(true);
            }
        }
    }

    private void initData() {
        // User id, access token and the unit (cast to int) are read from UserManager at the moment
        // complete() triggers the load.
        String webUrl = "https://restapi.app.example/nienieh5/gripBallGame/index.html?userId=" + UserManager.getInstance().getUserId() +
                "&accessToken=" + UserManager.getInstance().getUserToken().getAccessToken() + "&unit=" + (int) UserManager.getInstance().getUserBase().getUnit() + "&v=1";

        webFragment.loadUrl(webUrl);
    }

    private void init() {

        // The callback decides how navigations are handled, and the factory attaches a
        // GameCommonJs bridge to the web view the fragment creates.
        webFragment = NativeFragmentExtKt.nativeFragmentProvider(WebViewExport.Companion)
                .createFragment(this, webCallback, new JsBridgeFactory() {
            @Override
            public JsBridge create(WebView webView) {
                return new GameCommonJs(webView);
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content, (Fragment) webFragment);
        // commitAllowingStateLoss keeps the replace from throwing if it runs after the host's
        // state has been saved.
        transaction.commitAllowingStateLoss();

        closeButton.setColorFilter(getResources().getColor(R.color.taldalix_num_color));

        ViewGroup.LayoutParams layoutParams2 = titleBar.getLayoutParams();
        // The title bar is 50dp plus the status bar height, so its content sits below the status
        // bar. For example, on a 3x screen with a 72px status bar, the height is 150 + 72 = 222px.
        layoutParams2.height = DensityUtils.dpToPx(50) + StatusBarUtils.getStatusBarHeight(getLifecycleActivity());
        titleBar.setLayoutParams(layoutParams2);

        ConstraintLayout.LayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) rightCloseLayout.getLayoutParams();
        // Same offset for the close button: status bar height plus 30dp, for example 72 + 90 =
        // 162px on a 3x screen.
        marginLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getLifecycleActivity()) + DensityUtils.dpToPx(30);
        rightCloseLayout.setLayoutParams(marginLayoutParams);

        StatusBarUtils.setStatusBarDarkText(getLifecycleActivity(), true);

        // Both close controls end up GONE after setup.
        hideCloseViews(false);

    }

    /**
     * Steps back through the web view's history while it has any, and only then hands back to the
     * activity.
     */
    private void goBackInWeb() {
        if (webFragment != null && webFragment.getWebView() != null) {
            if (webFragment.getWebView().canGoBack()) {
                webFragment.getWebView().goBack();
                return;
            }
        }
        getLifecycleActivity().onBackPressed();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be taken from the binding before init runs, because init reads closeButton,
        // titleBar and rightCloseLayout, and hideCloseViews reads closeLayout and rightCloseIcon.
        closeLayout = getBinding().llCloseButton;
        closeLayout.setOnClickListener(this::onCloseClick);
        closeButton = getBinding().closeButton;
        titleBar = getBinding().flTitleBar;
        titleLayout = getBinding().flTitle;
        rightCloseIcon = getBinding().ivRightClose;
        rightCloseIcon.setOnClickListener(this::onCloseClick);

        rightCloseLayout = getBinding().flRightClose;
        init();
    }

    @SensorsDataInstrumented
    public void onCloseClick(View v) {
        goBackInWeb();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void hideCloseViews(boolean show) {
        closeLayout.setVisibility(View.GONE);
        rightCloseIcon.setVisibility(View.GONE);
    }

    public void toGameDirection(int direction) {
        if (this.webFragment.getWebView() == null) {
            return;
        }
        try {
            Logger.debug("app10", "toGameDirectionNew 1111111111");
            // The number is placed inside a quoted string, so a direction of -1 sends
            // "javascript:web.control('-1')". The page's return value is only logged.
            this.webFragment.getWebView().evaluateJavascript("javascript:web.control('" + direction + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Logger.debug("app10", "toGameDirectionNew:" + value);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toGameStart() {

        Logger.debug("app1", "toGameStartNew start!");
        if (this.webFragment.getWebView() == null) {
            return;
        }
        try {
            // Called for a grip reading; the page's return value is only logged.
            this.webFragment.getWebView().evaluateJavascript("javascript:web.url()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Logger.debug("app1", "toGameStartNew:" + value);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void complete() {
        // The page is not loaded until this callback fires, so the game stays blank until then.
        initData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleDateEvent(EventBusEvents.BleDataEvent event) {
        TaldalixBleDataBean bean = event.getBleData();
        if (bean != null) {

            // Guards run in order: null data is ignored, then anything outside app state 1 or
            // while paused, then anything while the guide dialog is showing.
            if (AppStateUtil.getAppState() != 1 || paused) {
                return;
            }
            if (guideDialog != null && guideDialog.isShowing()) {
                return;
            }

            // Direction readings use only the horizontal value. For example, MaxAccH 3.2 sends
            // web.control('1'), -0.5 sends web.control('-1'), and exactly 0 sends nothing. The
            // vertical value is only logged.
            if (bean.isDirection()) {
                Logger.debug("app1", "onBleDateEvent toGameDirectionOld:" + ( bean.getMaxAccH()+ " v:"+bean.getMaxAccV()) );
                if (bean.getMaxAccH() > 0) {
                    Logger.debug("app1", "onBleDateEvent getMaxAccH:" + ( lastDirection));
                    toGameDirection(1);
                } else if (bean.getMaxAccH() < 0) {
                    Logger.debug("app1", "onBleDateEvent getMaxAccH111111111:" + ( lastDirection));
                    toGameDirection(-1);
                }
            } else {
                // A non-direction reading with a positive grip count starts the game.
                if (bean.getGripNum() > 0.0) {
                    Logger.debug("app1", "onGripEvent:");
                    if (!paused) {
                        toGameStart();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(EventBusEvents.HomeTabChangeEvent homeTabChangeEvent) {
        // Only tab index 1 triggers the guide check and a device data request.
        if (homeTabChangeEvent.getTabIndex() == 1) {
            showGuideDialog();
            fetchGameData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events still arrive while
        // paused; the paused flag is what mutes them. The isRegistered check avoids a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        Logger.debug("app", "gamefragment onResume。。。。。。");
        // Each resume re-requests device data and may show the guide if it has never been shown.
        fetchGameData();
        showGuideDialog();
    }
}
