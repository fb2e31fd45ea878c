/*
 * Hosts a web-based grip-ball game in a WebView fragment and steers it from Bluetooth sensor data.
 * onCreate builds the fragment with the GameCommonJs bridge and registers with EventBus, and the
 * page URL from the intent is loaded only when complete() calls initData. Each visited URL sets
 * gameType and may send a Bluetooth command. The game start and end events toggle isGaming.
 * onBleDateEvent reads both fields to turn tilt and grip readings into JavaScript calls or to
 * close the screen. Disconnect and Bluetooth-off events show a dialog whose only button finishes
 * the activity.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.date.DensityUtils;
import app.date.StringUtil;
import app.logging.FileLogger;
import app.routing.ServiceLocator;
import app.routing.WebPageFragment;
import app.share.ShareHolders;
import app.util7.StatusBarUtils;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.taldalix.databinding.FragmentTaldalixGameBinding;
import com.fenvatia.haoqing.ui.activity.main.Completable;
import com.fenvatia.haoqing.ui.activity.main.JsBridgeFactory;
import com.fenvatia.haoqing.ui.activity.main.JsNameProvider;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import app.device2.BindEvents;

import webview.WebViewCallback;

import app.device.DeviceStatusUtils;

import taldalix.bluetooth.BluetoothSender;
import taldalix.bluetooth.PressureBleManager;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import display.DensityUtil;

public class GameDetailActivty extends BaseMVPViewBindingActivity<BasePresenter2, FragmentTaldalixGameBinding> implements Completable {

    /**
     * Set once in onCreate; every JavaScript call below goes through its WebView and skips the
     * call when getWebView() returns null.
     */
    public WebPageFragment webFragment;

    public LinearLayout closeButtonLayout;
    public ImageView rightCloseImage;
    public FrameLayout rightCloseLayout;

    public LinearLayout contentLayout;
    /**
     * 当前的游戏类型
     * 0，首页
     * 1，蛋
     * 2，游戏
     */
    public int gameType;
    /**
     * Written by the game start and end handlers on the thread that posted the event, and read on
     * the main thread by onBleDateEvent to pick between direction control and exit.
     */
    public boolean isGaming;

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * The url extra is what initData reads back; callers must pass a non-null url, since initData
     * calls contains on it.
     */
    public static void to(Activity activity, String url) {
        Intent intent = new Intent(activity, GameDetailActivty.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        activity.overridePendingTransition(com.fenvatia.scale.R.anim.acrivity_in_from_up, android.R.anim.fade_out);
    }

    public final WebViewCallback webViewCallback = new WebViewCallback() {
        @Override
        public void onPageStarted(String url) {
        }

        @Override
        public void onPageFinished(String url) {
        }


        // The first matching branch wins, and a URL matching none of them leaves gameType
        // unchanged. Index and egg pages also send their Bluetooth command each time the history
        // updates, including reloads.
        @Override
        public void onUpdateVisitedHistory(String url, boolean isReload) {
            FileLogger.debug("fenvatia1", "doUpdateVisitedHistory url:" + url + " isReload ");
            if(url.contains("gripBallGame/index.html")){
                gameType = 0;
                loadGameIndex();
                FileLogger.error("fenvatia", "gamefragment1 index。。。。。");
            }else if(url.contains("gripBallGame/egg/")){
                gameType = 1;
                FileLogger.error("fenvatia", "gamefragment1 egg。。。。。");
                loadGameEgg();
            }else if(url.contains("game_ssrz")
                    || url.contains("game_flappypp")
                    || url.contains("game_skyscraper")
                    || url.contains("game_slip")
                    || url.contains("game_bpbtz")
                    || url.contains("game_inout")
                    || url.contains("coreBall")
                    || url.contains("game_push")
            ){
                gameType = 2;
                FileLogger.error("fenvatia", "gamefragment1 game_flappypp。。。。。");
            }
            // Example for a 1080 x 2340 screen: 2340 / 1080 is about 2.17, above 1.6, so
            // userHeight = 1728 and topMargin = (2340 - 1728) / 2 = 306. The content is then inset
            // 306 px at top and bottom, and the close button moves to 20 dp plus 306 px, replacing
            // the margin set in onCreate.
            if(url.contains("game_ssrz")){
                // 捏一捏适配

                int screenHeight = DensityUtils.getScreenHeight(getApplicationContext());
                int screenWidth = DensityUtils.getScreenWidth(getApplicationContext());
                FileLogger.error("DensityUtils", "gamefragment1 ssrz。screenHeight = " + screenHeight + " screenWidth= " + screenWidth);
                // 屏幕高宽比大于 1.6 时调整布局
                if((screenHeight / (float)screenWidth) > 1.6f) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) contentLayout.getLayoutParams();
                    // 按 1.6 比例计算的区域高度
                    float userHeight = screenWidth * 1.6f;
                    // The cast applies to the difference before the division by 2, so the halving
                    // is integer division.
                    int topMargin = (int) (screenHeight - userHeight) / 2;
                    params.topMargin = topMargin;
                    params.bottomMargin = topMargin;
                    contentLayout.setLayoutParams(params);

                    ConstraintLayout.LayoutParams rightCloseLayoutParams = (ConstraintLayout.LayoutParams) rightCloseLayout.getLayoutParams();
                    rightCloseLayoutParams.topMargin = DensityUtil.dpToPx(20.0F) + topMargin;
                    rightCloseLayout.setLayoutParams(rightCloseLayoutParams);
                }
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself, except a link to another site,
            // which opens in the browser; only a null or empty URL is swallowed.
            return StringUtil.isNullOrEmpty(url);
        }
    };

    /**
     * Views are cached before registering with EventBus because the handlers and the history
     * callback use contentLayout and rightCloseLayout.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarTransparent(this);

        rightCloseImage = getBinding().ivRightClose;
        rightCloseLayout = getBinding().flRightClose;
        rightCloseLayout.setOnClickListener(this::backEvent);
        closeButtonLayout = getBinding().llCloseButton;
        contentLayout = getBinding().content;

        EventBus.getDefault().register(this);

        // The factory hands the bridge the fragment's own WebView, so page scripts can post the
        // events this activity subscribes to.
        webFragment = ServiceLocator.serviceOf()
                .createFragment(this, webViewCallback, new JsBridgeFactory() {
                    @Override
                    public JsNameProvider create(WebView webView) {
                        return new GameCommonJs(webView);
                    }
                });

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(com.fenvatia.haoqing.taldalix.R.id.content, (Fragment) webFragment);
        // commitAllowingStateLoss does not throw if the state is already saved, but the replace
        // can then be lost when the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();

        ConstraintLayout.LayoutParams rightCloseLayoutParams = (ConstraintLayout.LayoutParams) rightCloseLayout.getLayoutParams();
        // The status bar is transparent, so the close button is pushed below it by its height plus
        // 30 dp.
        rightCloseLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this) + DensityUtil.dpToPx(30.0F);
        rightCloseLayout.setLayoutParams(rightCloseLayoutParams);

        updateCloseButtons(true);
    }

    /**
     * Static entry points that let other code start the index command (loadGameIndex is private)
     * or set gameType on a given activity.
     */
    public static void callLoadGameEgg(GameDetailActivty gameDetailActivty) {
        gameDetailActivty.loadGameEgg();
    }

    public static void callLoadGameIndex(GameDetailActivty gameDetailActivty) {
        gameDetailActivty.loadGameIndex();
    }

    public static void setGameType(GameDetailActivty gameDetailActivty, int i) {
        gameDetailActivty.gameType = i;
    }


    /**
     * Egg and coreBall URLs are posted to the WebView's message queue so the load runs after work
     * already queued there; if the WebView is null at that moment, those URLs are not loaded at
     * all. The inner null check covers the delay before the posted task runs.
     */
    private void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // egg 和 coreBall 页面放到 WebView 的消息队列中再加载
        if (url.contains("gripBallGame/egg/") || url.contains("coreBall")) {
            if(webFragment.getWebView() != null){
                webFragment.getWebView().post(() -> {
                    if(webFragment != null) {
                        webFragment.loadUrl(url);
                    }
                });
            }
        }else {
            webFragment.loadUrl(url);
        }
    }

    /**
     * Sends the wrist pressure command with an argument of 100; the emitted string is ignored and
     * errors are only logged.
     */
    private void loadGameIndex() {
        new BluetoothSender().sendData(PressureBleManager.Companion.getWristPressureData(), 100)
                .subscribe(new SimpleDisposableObserver<String>(this) {
                    @Override
                    public void onError(Throwable e) {
                        FileLogger.error("fenvatia", "gamefragment error:" + e.getMessage());
                    }
                });
    }

    /**
     * Same flow as loadGameIndex but with the plain pressure command; public so the static helper
     * and the history callback can both reach it.
     */
    public final void loadGameEgg() {
        new BluetoothSender().sendData(PressureBleManager.Companion.getPressureData(), 100)
                .subscribe(new SimpleDisposableObserver<String>(this) {
                    @Override
                    public void onError(Throwable e) {
                        FileLogger.error("fenvatia", "gamefragment error:" + e.getMessage());
                    }
                });
    }

    /**
     * Click handler for the right close button; finish() adds the exit animation.
     */
    public void backEvent(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pauses and resumes the WebView together with the activity.
        if(webFragment != null && webFragment.getWebView() != null){
            webFragment.getWebView().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(webFragment != null && webFragment.getWebView() != null){
            webFragment.getWebView().onPause();
        }
    }

    /**
     * The two close controls are mutually exclusive: true shows the right close image and hides
     * closeButtonLayout, false does the opposite.
     */
    public final void updateCloseButtons(boolean rightClose) {
        closeButtonLayout.setVisibility(rightClose ? View.GONE : View.VISIBLE);
        rightCloseImage.setVisibility(rightClose ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops EventBus delivering to a finished activity; the WebView is then
        // destroyed and must not be used afterwards.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (webFragment != null && webFragment.getWebView() != null) {
            webFragment.getWebView().destroy();
        }
    }

    /**
     * The direction is sent as a quoted string, for example -1 becomes NieHandleDirection('-1').
     * evaluateJavascript must run on the UI thread, which holds when this is called from the
     * main-thread BLE handler. Exceptions are only printed.
     */
    public void toGameDirectionOld(int direction) {
        if(webFragment.getWebView() != null){
            try {
                FileLogger.debug("fenvatia10", "toGameDirectionOld 1111111111");
                webFragment.getWebView().evaluateJavascript("javascript:NieHandleDirection('" + direction + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        FileLogger.debug("fenvatia10", "toGameDirectionOld:" + value);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Default thread mode, so this runs on the thread that posted the event; when GameCommonJs
     * posts it, that is the JavaScript bridge thread.
     */
    @Subscribe
    public void onGameStartEvent(BindEvents.GameStartEvent event) {
        if (event == null) {
            return;
        }
        isGaming = true;
        FileLogger.debug("fenvatia1", "activity onGameStartEvent。。。。。!");
    }


    @Subscribe
    public void onGameEndEvent(BindEvents.GameEndEvent event) {
        if (event == null) {
            return;
        }
        isGaming = false;
        FileLogger.debug("fenvatia1", "activity onGameEndEvent。。。。。!");
    }


    /**
     * Only the disconnect and Bluetooth-off codes act; any other code is just logged.
     */
    @Subscribe
    public void bleStateEvent(ShareHolders.ResponseHolder event) {
        BleResponse.BleResponseCode code = event.getCode();
        FileLogger.debug("BaseHomeTabFragment + wenny", "bleStateEvent = " + code);
        if (code == BleResponse.BleResponseCode.DISCONNECT) {        // 设备断开
            showDisconnectDialog();             // 蓝牙设备断开
        }else if(code == BleResponse.BleResponseCode.BLEOFF){        // 蓝牙未开启
            showBleOffDialog();
        }
    }

    /**
     * Each call builds a new dialog whose single yes button dismisses it and finishes the
     * activity; the isFinishing checks keep a closing activity from showing the dialog or
     * finishing again.
     */
    private void showBleOffDialog() {
        YmDialogYesNo dialog = new YmDialogYesNo(this,
                getResources().getString(com.fenvatia.haoqing.taldalix.R.string.taldalix_ble_off_diaog_title),
                getResources().getString(com.fenvatia.haoqing.taldalix.R.string.taldalix_ble_off_diaog_message));
        dialog.setBtnNoVisible(false)
                .setBtnYesVisible(true)
                .setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog1, which) -> {
                    if (!isFinishing()) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        GameDetailActivty.this.finish();
                    }
                });

        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Same single-button flow as showBleOffDialog, with the disconnect title and message.
     */
    public final void showDisconnectDialog() {
        YmDialogYesNo dialog = new YmDialogYesNo(this,
                getResources().getString(com.fenvatia.haoqing.taldalix.R.string.taldalix_device_diconnect_diaog_title),
                getResources().getString(com.fenvatia.haoqing.taldalix.R.string.taldalix_device_diconnect_diaog_message));
        dialog.setBtnNoVisible(false)
                .setBtnYesVisible(true)
                .setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog1, which) -> {
                    if (!isFinishing()) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        GameDetailActivty.this.finish();
                    }
                });

        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * True when the latest BLE packet had gripNumSub equal to 1; it gates starting a type 2 game.
     */
    public boolean isGripSub = false;
    /**
     * Runs on the main thread, so it may call evaluateJavascript directly. Nothing happens unless
     * the home select index is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleDateEvent(BindEvents.BleDataEvent event) {
        TaldalixBleDataBean oriroiBlebean = event.getBean();
        FileLogger.debug("wenny", "onBleDateEvent MenstrualSharedPreferences.getOrioirHomeSelectIndex()  :" + DeviceStatusUtils.getHomeSelectIndex()
                + " bean:" + oriroiBlebean.toString() + "gametype:" + gameType + " isGameing: " + isGaming);
        if (DeviceStatusUtils.getHomeSelectIndex() == 1) {
            // 接入方向控制方法
            if (oriroiBlebean.isDirection()) {
                // In a type 2 game, only packets with exactly one non-zero axis are handled as
                // directions and end the method. Horizontal maps right to -1 and left to 1;
                // vertical maps up to 2 and down to -2. Packets with both axes zero or both
                // non-zero fall through to grip handling.
                FileLogger.debug("wenny", "onBleDateEvent toGameDirectionOld:" + oriroiBlebean.getMaxAccH() + " v:" + oriroiBlebean.getMaxAccV());
                // 上下左右 正反换向
                if(gameType == 2) {
                    // 游戏中换
                    if (isGaming) {
                        if (oriroiBlebean.getMaxAccH() != 0 && oriroiBlebean.getMaxAccV() == 0) { // 仅横向有值
                            if (oriroiBlebean.getMaxAccH() > 0) {                          // 向右，传 -1
                                FileLogger.debug("wenny", "onBleDateEvent toGameDirectionOld 往右:");
                                toGameDirectionOld(-1);
                            } else if (oriroiBlebean.getMaxAccH() < 0) {                    // 向左，传 1
                                FileLogger.debug("wenny", "onBleDateEvent toGameDirectionOld 往左:");
                                toGameDirectionOld(1);
                            }
                            return;
                        } else if (oriroiBlebean.getMaxAccH() == 0 && oriroiBlebean.getMaxAccV() != 0) { // 仅纵向有值
                            // 统一规划 朝上为正，朝下为负
                            if (oriroiBlebean.getMaxAccV() > 0) {
                                FileLogger.debug("wenny", "onBleDateEvent toGameDirectionOld 往上上:");
                                toGameDirectionOld(2);
                            } else if (oriroiBlebean.getMaxAccV() < 0) {
                                FileLogger.debug("wenny", "onBleDateEvent toGameDirectionOld 往下下:");
                                toGameDirectionOld(-2);
                            }
                            return;
                        }
                    }else {
                        // Outside a running type 2 game, a vertical-only packet pointing down
                        // finishes the activity, while one pointing up is consumed with no action.
                        if (oriroiBlebean.getMaxAccH() == 0 && oriroiBlebean.getMaxAccV() != 0) { // 仅纵向有值
                            // 上下换向
                            if (oriroiBlebean.getMaxAccV() < 0) {
                                FileLogger.debug("wenny", "game over , goback");
                                this.finish();
                            }
                            return;
                        }
                    }
                }
            }
            // Unlike the type 2 branch, this egg check does not depend on isDirection: any
            // vertical-only packet is consumed, and a downward one closes the screen.
            if(gameType == 1 && oriroiBlebean.getMaxAccH() == 0 && oriroiBlebean.getMaxAccV() != 0){
                // 上下换向
                if (oriroiBlebean.getMaxAccV() < 0) {
                    FileLogger.debug("wenny", "game over , goback");
                    this.finish();
                }
                return;
            }
            // Runs for packets that reached this point, so it updates for every gameType,
            // including 0.
            isGripSub = event.getBean().getGripNumSub() == 1;
            if (gameType == 1) {
                // Modifies the event's own bean, so any subscriber that handles this event
                // afterwards sees the zeroed value. Example: gripNum 5 with gripNumSub 1 sends 5,
                // gripNum 1 sends 0, and any value with gripNumSub 0 sends 0.
                if(event.getBean().getGripNum() < 2){
                    event.getBean().setGripNum(0);
                }
                if(event.getBean().getGripNumSub() == 0){
                    event.getBean().setGripNum(0);
                }
                toGameStartEgg(event.getBean().getGripNum());
            }else if (gameType == 2) {
                // 启动游戏
                if(isGripSub) {
                    toGameStart();
                }
            }
        }
    }

    /**
     * Every close path (close button, dialogs, downward tilt) goes through here, so each one gets
     * the exit animation, which pairs with the enter animation in to().
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, com.fenvatia.scale.R.anim.activity_out_to_down);
    }

    /**
     * The value is written unquoted, so a double such as 5 reaches the page as web.gripValue(5.0).
     */
    public void toGameStartEgg(double value) {
        if(webFragment.getWebView() != null){
            try {
                webFragment.getWebView().evaluateJavascript("javascript:web.gripValue(" + value + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        FileLogger.debug("fenvatia1", "toGameStartEgg:" + value);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * The concatenation sends the quoted text 'true', so the page receives a string, not a
     * boolean.
     */
    public void toGameStart() {
        FileLogger.debug("fenvatia1", "toGameStart start!");
        if(webFragment.getWebView() != null){
            try {
                webFragment.getWebView().evaluateJavascript("javascript:NieHandlePinch('" + true + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        FileLogger.debug("fenvatia1", "toGameStart:" + value);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * initData is reached only through this callback; until complete() runs, the fragment loads no
     * URL.
     */
    @Override
    public void complete() {
        initData();
    }
}
