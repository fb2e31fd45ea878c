/*
 * Hosts a web page for a grip challenge ranking, feeds live grip readings from Bluetooth events
 * into it through JavaScript, and shares a ranking image on request. onCreate registers with
 * EventBus and attaches a WebPageFragment with a GameCommonJs bridge; complete() later loads the
 * URL from the intent. Each history update is parsed for returnPage and shouldReload, which steer
 * the back button and one-time reloads. Each intercepted URL can set gameMode, which decides what
 * the Bluetooth events send to the page.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.game;

import io.reactivex.Observable;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.logging.FileLogger;
import app.routing.WebPageFragment;
import app.routing.ServiceLocator;
import app.share2.ShareLauncher;
import app.date.StringUtil;
import app.util2.ShareImageUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.activity.main.Completable;
import com.fenvatia.haoqing.ui.activity.main.JsBridgeFactory;
import com.fenvatia.haoqing.ui.activity.main.JsNameProvider;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import app.device2.BindEvents;

import io.reactivex.functions.Consumer;

import webview.WebViewCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

import taldalix.bluetooth.BluetoothSender;
import taldalix.bluetooth.PressureBleManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import text.format.NameFormatter;

public class TaldalixGameRankingActivity extends YmBasicActivity implements Completable, View.OnClickListener {

    /**
     * Maximum length of a title taken from the intent; titles reported by the page are cut to 10
     * instead.
     */
    public static final int TITLE_LENGTH = 13;
    /**
     * Sentinel for no special back step, so back falls through to normal history navigation.
     */
    public static final int NO_RETURN_PAGE = -999;
    public final String tag = "TaldalixGameRankingActivity";

    public CustomTitleView titleView;
    public String bbsUrl;
    public String webUrl;
    public Button backButton;
    public Boolean needDefaultTitle = true;
    public String lastUrl;
    public boolean jumpNewPage;
    /**
     * History offset handed to goBackOrForward on back; 0 instead finishes the activity with
     * result 1. Set from the URL by checkNeedBack.
     */
    public int returnPage = NO_RETURN_PAGE;
    public final String defaultParam = "";

    public Boolean hasCheckedBack = false;
    /**
     * 1 sends live grip values and 2 counts squeezes. Any other value, including the initial 0,
     * makes Bluetooth events send nothing.
     */
    public int gameMode;
    /**
     * Squeeze count for mode 2. It is reset when mode 2 is entered and on ranking start and end
     * events.
     */
    public int rankProgress;
    public int unusedCount;
    public String shareKey;
    /**
     * Highest grip value seen since the activity was created. It is never lowered, so once it
     * passes 5, every zero reading counts in mode 2.
     */
    public float maxGripValue;
    public boolean shouldReload;
    /**
     * Set just before this activity calls reload, so the refresh that reload causes passes through
     * instead of starting another reload.
     */
    private boolean reloadPending;

    public String tempUrl;
    public String tempUrl2;

   public WebPageFragment webFragment;

    private void initView() {
        // A non-empty title from the intent is fixed here and stops titles from the page from
        // replacing it.
        webUrl = getIntent().getStringExtra("webUrl");
        String articleTitle = getIntent().getStringExtra("articleTitle");
        needDefaultTitle = true;
        if (StringUtil.hasValue(articleTitle)) {
            titleView.setTitleResource(NameFormatter.truncate(articleTitle, TITLE_LENGTH));
            needDefaultTitle = false;
        }

        if (webFragment != null) {
            webFragment.loadUrl(webUrl);
        }
    }

    @Override
    public void complete() {
        // The URL is loaded only when complete() is called, not in onCreate.
        initView();
    }

    public void imgViewOfficialeBack(View v) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FileLogger.debug("fenvatia", "onActivityResult: " + resultCode + " requestCode:" + requestCode);
    }

    @Override
    public void onBackPressed() {
        // Order matters: an offset of 0 finishes the activity, and a nonzero offset moves that far
        // in history if it can. Only after that do plain back history or the default back action
        // apply. For example, returnPage -2 with enough history steps back two pages at once.
        if (returnPage != NO_RETURN_PAGE) {
            if (returnPage == 0) {
                setResult(1);
                finish();
                return;
            }
            FileLogger.logError("onSaveAllMessage  returnPage  " + returnPage);
            if (webFragment != null && webFragment.getWebView() != null && webFragment.getWebView().canGoBackOrForward(returnPage)) {
                webFragment.getWebView().goBackOrForward(returnPage);
                return;
            }
        }

        if (webFragment != null && webFragment.getWebView() != null && webFragment.getWebView().canGoBack()) {
            webFragment.getWebView().goBack();
        } else {
            if (webFragment != null) {
                super.onBackPressed();
            }
        }
    }

    public void onBackClick(View v) {
        onBackPressed();
    }

    public final void initWebView() {
        // The factory builds a GameCommonJs for whatever WebView the fragment creates. webCallback
        // receives its history, URL and title events.
        webFragment = ServiceLocator.serviceOf().createFragment(this, webCallback, new JsBridgeFactory() {
            @Override
            public JsNameProvider create(WebView webView) {
                return new GameCommonJs(webView);
            }
        });
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.content, (Fragment) webFragment);
        // Allows the commit even after state has been saved; the transaction may then be lost if
        // the activity is restored.
        tx.commitAllowingStateLoss();

        new BluetoothSender().sendData(PressureBleManager.Companion.getPressureData(), 100).subscribe(new SimpleDisposableObserver<String>(this) {
            @Override
            public void onError(Throwable e) {
            }
        });
    }


    public final WebViewCallback webCallback = new WebViewCallback() {
        // Parsing comes first, so returnPage and shouldReload match the URL just visited before
        // the reload decision.
        @Override public void onUpdateVisitedHistory(String url, boolean isRefresh) {
            checkNeedBack(url);
            // Trace with shouldReload true: the first refresh sets reloadPending and reloads, and
            // the refresh caused by that reload only clears the flag. The next refresh reloads
            // again. Without the flag, each reload would trigger another.
            if (isRefresh && reloadPending) {
                reloadPending = false;
            } else if (shouldReload && isRefresh && webFragment != null && webFragment.getWebView() != null) {
                reloadPending = true;
                webFragment.getWebView().reload();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String newUrl = null;
            // Only the text from the first "type" onward is checked. "...?type=2&id=5" becomes
            // "type=2&id=5", which sets mode 2 and resets the count. A URL with neither value
            // keeps the current mode.
            if (url.contains("type")) {
                newUrl = url.substring(url.indexOf("type"));
            }
            if (newUrl != null && newUrl.contains("type=1")) {
                gameMode = 1;
            } else if (newUrl != null && newUrl.contains("type=2")) {
                gameMode = 2;
                rankProgress =0;
            }
            FileLogger.debug("fenvatia1", "shouldOverrideUrlLoading url:" + newUrl);
            // Returning false lets the WebView load every URL itself; this hook only observes.
            return false;
        }

        @Override
        public void onTitleChanged(String title) {
            if (title == null) {
                return;
            }

            // Page titles apply only when the intent gave none, and they are cut to 10 characters.
            if (StringUtil.hasValue(title) && needDefaultTitle) {
                final String result = NameFormatter.truncate(title, 10);
                titleView.setTitleResource(result);
            }

        }

        @Override
        public void onPageFinished(String url) {
        }
    };


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleDateEvent(BindEvents.BleDataEvent event) {
        TaldalixBleDataBean dataBean = event.getBean();  //蓝牙信息刷新
        if (dataBean != null) {
            // Updates the running maximum before the zero override below changes gripValue.
            maxGripValue = dataBean.getGripNum() > maxGripValue ? (float) dataBean.getGripNum() : maxGripValue;
            double gripValue = dataBean.getGripNum();
            //模拟握力下降到零
            if (dataBean.getGripNumSub() == 0) {
                gripValue = 0;
            }
            if (gameMode == 1) {
                toGameRanking(gripValue);
            } else if(gameMode ==2){
                 // A count is sent only on readings with a zero sub value after the maximum has
                 // passed 5. Each such reading adds one, so three of them send 1, 2 and 3.
                 if(dataBean.getGripNumSub()==0&&maxGripValue > 5){
                    toGameRanking(++rankProgress);
                }
            }
        }
    }

    public void toGameRanking(double progress) {
        // webFragment must already exist, since it is dereferenced here. A missing WebView only
        // skips the update.
        if (webFragment.getWebView() != null) {
            try {
                // The number is concatenated as a double, so a count of 1 is sent as
                // "javascript:web.challengeProgress(1.0)". The Subscribe callbacks run on the main
                // thread, which evaluateJavascript requires.
                webFragment.getWebView().evaluateJavascript("javascript:web.challengeProgress(" + progress + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        FileLogger.debug("fenvatia1", "toGameRanking:" + value);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankingGripEvent(BindEvents.PageStateEvent event) {
        if (event != null) {
            // States 1 and 2 both clear the squeeze count, and state 3 steps the page back one
            // entry when possible.
            if (event.getState() == 1) {
                rankProgress = 0;
                FileLogger.debug("fenvatia1", "ranking start!");
                return;
            } else if (event.getState() == 2) {
                FileLogger.debug("fenvatia1", "ranking end!");
                rankProgress = 0;
                return;
            } else if (event.getState() == 3) {

                if (webFragment.getWebView() != null && webFragment.getWebView().canGoBack()) {
                    webFragment.getWebView().goBack();
                }
                FileLogger.debug("fenvatia1", "ranking finish。。。。。!");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rankShareEvent(final BindEvents.ShareEvent event) {
        FileLogger.debug("fenvatia1", "rankShareEvent ");
        int type = event.getType();
        List<RankBean> rankList = event.getRankList();
        if (!isFinishing()) {
            shareRank(type, rankList);
        }
    }

    /**
     * Parses "&"-separated URL parts. For "...?x=1&returnPage=-2&shouldReload=1", returnPage
     * becomes -2 and shouldReload becomes true. A part like "&returnPage" with no value is
     * skipped, and so is a non-numeric value.
     */
    public final void checkNeedBack(String url) {
        FileLogger.debug("TaldalixGameRankingActivity","tttt:checkNeedBack "+url);
        String[] params = url.split("&");
        if(params == null || params.length < 1){
            return;
        }
        boolean hasTag = false;
        for(int i = 0;i < params.length;i++){
            if(params[i] != null && params[i].contains("returnPage")){
                String[] values = params[i].split("=");
                //判断是空的url没有返回参数returnPage,例如: ...&returnPage
                if(values != null && values.length > 1){
                    try {
                        returnPage = Integer.valueOf(values[1]);
                        hasTag = true;
                    } catch (NumberFormatException e) {
                        FileLogger.debug("TaldalixGameRankingActivity","tttt:checkNeedBack bad returnPage "+values[1]);
                    }
                }
            }
            if(params[i] != null && params[i].contains("shouldReload")){
                String[] values = params[i].split("=");
                if(values != null && values.length > 1){
                    try {
                        int value = Integer.valueOf(values[1]);
                        shouldReload = (value == 1);
                    } catch (NumberFormatException e) {
                        FileLogger.debug("TaldalixGameRankingActivity","tttt:checkNeedBack bad shouldReload "+values[1]);
                    }
                }
            }
        }
        // Only a parsed returnPage sets hasTag. So a URL with "shouldReload=1" but no valid
        // returnPage still ends with shouldReload false and returnPage reset.
        if(!hasTag){
            returnPage = NO_RETURN_PAGE;
            shouldReload = false;
        }
        FileLogger.debug("TaldalixGameRankingActivity","tttt:checkNeedBack hasTag:"+hasTag+" returnPage:"+returnPage+" shouldReload:"+shouldReload);
    }


    public final boolean checkNeedJumpNewPage(String url) {
        // Once any URL has carried jumpNewPage, the flag stays set and every later call returns
        // false without parsing.
        if (jumpNewPage) {
            return false;
        }
        FileLogger.debug("TaldalixGameRankingActivity","tttt:checkNeedJumpNewPage "+url);
        String[] params = url.split("&");
        if (params == null || params.length < 1) {
            return true;
        }
        for (int i = 0; i < params.length; i++) {
            if (params[i] != null && params[i].contains("jumpNewPage")) {
                jumpNewPage = true;
                return false;
            }
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and unregistered in onDestroy, so the Subscribe methods
        // get events for the whole life of the activity.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        setWindowTransparent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taldalix_ranking);
        titleView = (CustomTitleView) findViewById(R.id.title);
        findViewById(R.id.main_bbs_iew).setBackgroundColor(Color.WHITE);
        titleView.setBackgroundColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.alpha));
        titleView.setTitleColor(Color.BLACK);
        titleView.setBackIconDrawable(getResources().getDrawable(com.fenvatia.haoqing.base.view.R.drawable.btn_title_g_back));
        titleView.setFitsSystemWindows(true);
        initWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    public final void setWindowTransparent() {
        Window win = getWindow();
        win.setFormat(PixelFormat.TRANSLUCENT);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    public final void shareRank(int type, List<RankBean> rankList) {
        // Built with the application context and not attached to any window here.
        final RankChallengeShareView shareView = new RankChallengeShareView(getApplicationContext(), type, rankList);
        // The same path is kept in shareKey and passed to the share config.
        final String imagePath = shareKey = ShareImageUtil.createTrainReportPicPath(this);
        // Waits 200 ms and then captures on the main thread, so avatar loads that finish within
        // that time can appear in the image.
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (shareView == null || isFinishing()) {
                    return;
                }
                // The width is MATCH_PARENT and the height WRAP_CONTENT, so the image height
                // follows the card's content.
                Bitmap bitmap = ShareImageUtil.captureViewWithMeasureSpec(shareView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                if (bitmap != null && !bitmap.isRecycled()) {
                    if (isFinishing()) {
                        return;
                    }

                    ShareModuleBean shareModuleBean = new ShareModuleBean(2, "捏捏球", "捏捏球");
                    YMShareConfig shareConfig = new YMShareConfig.Builder(TaldalixGameRankingActivity.this, 2, shareModuleBean, ShareCategoryEnum.IMAGE_SHOW)
                        .withImagePath(imagePath)
                        .withShareBitmap(bitmap)
                        .build();
                    // Opens the share sheet with both the captured bitmap and the image path.
                    new ShareLauncher(TaldalixGameRankingActivity.this, getSupportFragmentManager(), shareConfig).showShare();
                }
            }
        });
    }
}
