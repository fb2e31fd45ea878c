/*
 * Hosts a NativeWebFragment that shows a grip-game ranking page and passes grip data from BLE
 * events to it. onCreate registers with EventBus, styles the title bar and attaches the fragment;
 * when complete() is called, initView loads the intent's webUrl. URLs seen by webViewListener set
 * webMode, which decides what onBleDateEvent sends to the page: the raw grip value in mode 1, a
 * running step count in mode 2. URLs of loaded pages set returnPage and shouldReload for
 * onBackPressed and onPageLoaded. A RankShareEvent renders a RankChallengeShareView to a bitmap
 * for the share dialog.
 */
package com.fenvatia.scale.ui.activity.taldalix.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.HeightFormatter;
import com.fenvatia.scale.lib.util.FileUtils;
import com.fenvatia.scale.logic.sensors.ShareModuleBean;
import com.fenvatia.scale.logic.share.config.YMShareConfig;
import com.fenvatia.scale.logic.share.ShareDialog;
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.scale.ui.activity.main.BBSActivity;
import com.fenvatia.scale.ui.activity.main.NativeWebFragment;
import com.fenvatia.scale.ui.activity.main.WebCallbacks;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BatteryRequest;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BleCommands;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BatteryEvents;
import logging.Logger;
import unnamed.MainScheduler;
import unnamed.RxConsumer;

public class TaldalixGameRankingActivity extends FenvatiaBaseActivity implements WebCallbacks.WebCallback, View.OnClickListener {

    /**
     * Titles from the intent are cut to 13 characters, while titles from the page are cut to 10 in
     * setTitleFromPage.
     */
    private static final int TITLE_MAX_LENGTH = 13;

    private String webUrl;
    private CustomTitleView titleView;
    private NativeWebFragment webFragment;
    private Button shareButton;

    private final String TAG = "TaldalixGameRankingActivity";

    private String lastUrl;

    /**
     * This sentinel means the page gave no back target, so onBackPressed uses ordinary web
     * history.
     */
    private static final int NO_RETURN_PAGE = -999;
    private Boolean titleEnabled = true;//为true时使用h5传回的标题，传入了标题时为false
    /**
     * 回退几页。为0时直接关闭页面
     */
    private int returnPage = NO_RETURN_PAGE;
    private String returnTag;

    /**
     * 判断是否需要重新加载当前webviewpage
     */
    private boolean shouldReload;
    private String shouldReloadTag;

    private String checkUrl;

    private int rankCount;

    private String shareKey;
    private final String defaultUrl = "";

    /**
     * webMode changes only in shouldOverrideUrl, and onBleDateEvent reads it to choose what to
     * forward.
     */
    private int webMode;//0 初始，1 最大力量，2 开始比赛
    private int rankSteps;//比赛时候的步数

    private Boolean shareClicked = false;

    /**
     * This holds the highest grip value seen since the activity started. Nothing shown here resets
     * it, so once it exceeds 5, every later reading with a zero getGripNumSub counts as a step in
     * mode 2.
     */
    float maxGrip;

    /**
     * Once set, shouldJumpNewPage returns false for every later URL.
     */
    private boolean jumpedNewPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity registers before super.onCreate and unregisters in onDestroy, so its three
        // @Subscribe handlers run on the main thread for the whole activity lifetime.
        EventBus.getDefault().register(this);
        setTransparentWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taldalix_ranking);

        getIntent();
        titleView = (CustomTitleView) findViewById(R.id.title);
        findViewById(R.id.main_bbs_iew).setBackgroundColor(0xFFFFFFFF);//设置页面背景
        titleView.setBackgroundColor(getResources().getColor(R.color.alpha));
        titleView.setTitleColor(0xFF000000);
        titleView.setBackIconDrawable(getResources().getDrawable(R.drawable.btn_title_g_back));
        titleView.setFitsSystemWindows(true);
        // The fragment is attached here, but no URL is loaded until complete() calls initView.
        initFragment();
    }


    /**
     * 监测是否需要返回指定页数
     * url:h5传回的地址
     */
    private void checkNeedBack(String url) {
        // Splits the url on '&' and matches keys with contains, so "xreturnPage=1" also counts.
        // For "...&returnPage=-2&shouldReload=1", returnPage becomes -2 and shouldReload becomes
        // true. Only the text after the first '=' up to the next '=' is read, and a non-numeric
        // value is skipped.
        Logger.i("TaldalixGameRankingActivity", "tttt:checkNeedBack " + url);
        String[] checkArr = url.split("&");
        if (checkArr != null && checkArr.length >= 1) {
            boolean hasTag = false;
            for (int i = 0; i < checkArr.length; i++) {
                if (checkArr[i] != null && checkArr[i].contains("returnPage")) {
                    String[] checks = checkArr[i].split("=");
                    if (checks != null && checks.length > 1) {
                        try {
                            returnPage = Integer.valueOf(checks[1]);
                            hasTag = true;
                        } catch (NumberFormatException e) {
                            Logger.i("TaldalixGameRankingActivity", "tttt:checkNeedBack bad returnPage " + checks[1]);
                        }
                    }
                }

                if (checkArr[i] != null && checkArr[i].contains("shouldReload")) {
                    String[] checks = checkArr[i].split("=");
                    if (checks != null && checks.length > 1) {
                        try {
                            shouldReload = (Integer.valueOf(checks[1]) == 1 ? true : false);
                        } catch (NumberFormatException e) {
                            Logger.i("TaldalixGameRankingActivity", "tttt:checkNeedBack bad shouldReload " + checks[1]);
                        }
                    }
                }
            }
            // hasTag tracks only returnPage. A URL with shouldReload=1 but no returnPage therefore
            // ends with shouldReload false and returnPage back at the sentinel, so every loaded
            // page's URL replaces the previous settings.
            if (!hasTag) {
                returnPage = NO_RETURN_PAGE;
                shouldReload = false;
            }
            Logger.i("TaldalixGameRankingActivity", "tttt:checkNeedBack hasTag:" + hasTag + " returnPage:" + returnPage + " shouldReload:" + shouldReload);
        }
    }

    private void initView() {

        Intent intent = getIntent();
        webUrl = intent.getStringExtra("webUrl");
        final String articleTitle = intent.getStringExtra("articleTitle");

        titleEnabled = true;

        // A non-empty intent title takes priority: setting titleEnabled to false makes
        // setTitleFromPage ignore titles that come from the page.
        if (StringUtils.isNotEmpty(articleTitle)) {
            titleView.setTitleResource(HeightFormatter.truncate(articleTitle, TITLE_MAX_LENGTH));
            titleEnabled = false;
        }

        // If the fragment is missing, webUrl is still stored but nothing is loaded.
        if (webFragment != null) {
            String url = webUrl;
            webFragment.loadPage(url);
        }
    }

    /**
     * 判断这次请求是否包含jumpNewPage参数，包含时记录下来并返回false
     */
    private boolean shouldJumpNewPage(String url) {
        // It returns true only when no jumpNewPage parameter has been seen before or in this URL.
        // The first URL that contains the parameter sets the flag and returns false.
        if (jumpedNewPage) {
            return false;
        }
        Logger.i(TAG, "tttt:checkNeedJumpNewPage " + url);
        String[] checkArr = url.split("&");
        if (checkArr != null && checkArr.length >= 1) {
            for (int i = 0; i < checkArr.length; i++) {
                if (checkArr[i] != null && checkArr[i].contains("jumpNewPage")) {
                    jumpedNewPage = true;
                    return false;
                }
            }
        }
        return true;
    }

    private void initFragment() {
        webFragment = new NativeWebFragment();
        webFragment.setHostActivity(this);
        webFragment.setBbsListener(webViewListener);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, webFragment);
        // commitAllowingStateLoss lets the transaction run even after the state has been saved, at
        // the cost of the change being lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
        // A battery request goes out as the fragment is attached. Its result is not used here, and
        // errors reach an empty onError.
        new BatteryRequest().request(BleCommands.BATTERY.getCommand(), 100).subscribe(new ContextSubscriber<String>(this) {
            @Override
            public void onError(Throwable e) {

            }
        });

    }

    private void setTransparentWindow() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    private final BBSActivity.WebViewCallback webViewListener = new BBSActivity.WebViewCallback() {
        @Override
        public boolean shouldOverrideUrl(WebView view, String url) {
            String type = null;
            // The substring from the first "type" onward is tested. For "...?type=2&id=7", webMode
            // becomes 2 and rankSteps restarts at 0; a URL with neither value leaves webMode
            // unchanged. The method always returns false.
            if (url.contains("type")) {
                type = url.substring(url.indexOf("type"));
            }
            if (type != null && type.contains("type=1")) { // 最大力量测试
                webMode = 1;
            } else if (type != null && type.contains("type=2")) {
                webMode = 2;
                rankSteps = 0;
            }

            Logger.i("fenvatia1", "shouldOverrideUrlLoading url:" + type);
            return false;
        }

        @Override
        public void onPageLoaded(String url, boolean shouldOverride) {
            checkNeedBack(url);
            // The page reloads only when the URL just parsed asked for it, the fragment passes
            // shouldOverride as true, and a WebView exists.
            if (shouldReload && shouldOverride && webFragment != null && webFragment.getWebView() != null) {
                webFragment.getWebView().reload();
            }
        }

        @Override
        public void setTitleFromPage(String title) {
            if (title != null && StringUtils.isNotEmpty(title)) {
                // When the title came from the intent, page titles are dropped; otherwise they
                // replace the current title after truncation.
                if (titleEnabled) {
                    String truncateTitle = HeightFormatter.truncate(title, 10);
                    titleView.setTitleResource(truncateTitle);
                }
            }
        }

        @Override
        public void onShareInfo(String shareData) {

        }


    };

    @Override
    public void complete() {
        initView();
    }

    public void imgViewOfficialeBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.i("fenvatia", "onActivityResult: " + resultCode + " requestCode:" + requestCode);
    }


    @Override
    public void onBackPressed() {
        // A returnPage of 0 finishes the activity with result code 1. A value such as -2 moves two
        // pages back when history allows; otherwise the ordinary path below runs.
        if (returnPage != NO_RETURN_PAGE) {
            if (returnPage == 0) {
                setResult(1);
                finish();
                return;
            }
            Logger.d("onSaveAllMessage  returnPage  " + returnPage);
            if (webFragment != null && webFragment.getWebView().canGoBackOrForward(returnPage)) {
                webFragment.getWebView().goBackOrForward(returnPage);
                return;
            }
        }
        // Without a fragment, a back press does nothing at all, not even finishing the activity.
        if (webFragment != null && webFragment.getWebView().canGoBack()) {
            webFragment.getWebView().goBack();
        } else if (webFragment != null) {
            super.onBackPressed();
        }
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
     * 接收手柄数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleDateEvent(BatteryEvents.BleDataEvent event) {
        TaldalixBleDataBean bleDataBean = event.getBean();
        if (bleDataBean == null) {
            return;
        }
        // Example: a reading with gripNum 8 and getGripNumSub 3 raises maxGrip to 8 and sends 8 in
        // mode 1. A following reading with getGripNumSub 0 sends 0 in mode 1, or in mode 2 adds
        // one step and sends it.
        double progress = bleDataBean.getGripNum();
        maxGrip = progress > maxGrip ? (float) bleDataBean.getGripNum() : maxGrip;
        progress = bleDataBean.getGripNum();

        // A zero getGripNumSub forces the forwarded progress to 0, whatever the grip value is.
        if (bleDataBean.getGripNumSub() == 0) {
            progress = 0;
        }
        if (webMode == 1) {
            //最大力量测试
            webFragment.sendChallengeProgress(progress);
        } else if (webMode == 2) {
            // In mode 2, each reading with a zero getGripNumSub adds one step, but only after
            // maxGrip has passed 5.
            if (bleDataBean.getGripNumSub() == 0) {
                if (maxGrip > 5) {
                    rankSteps++;
                    webFragment.sendChallengeProgress(rankSteps);
                }
            }
        }
    }

    /**
     * 接收比赛状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankingGripEvent(BatteryEvents.RankingGripEvent event) {
        if (event == null) {
            return;
        }
        // Statuses 1 and 2 both reset the step count; status 3 steps the page back one entry when
        // history allows, and any other status is ignored.
        if (event.getStatus() == 1) {
            // start
            rankSteps = 0;
            Logger.i("fenvatia1", "ranking start!");
        } else if (event.getStatus() == 2) {
            // 取消ranking
            Logger.i("fenvatia1", "ranking end!");
            rankSteps = 0;
        } else if (event.getStatus() == 3) {
            // finish
            if (webFragment.getWebView().canGoBack()) {
                webFragment.getWebView().goBack();
            }
            Logger.i("fenvatia1", "ranking finish。。。。。!");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void shareRankImage(int rankType, List<RankBean> list) {
        // The card is built with the application context and is never attached to a window. Its
        // bitmap is rendered on the main thread after a 200 ms timer.
        RankChallengeShareView shareView = new RankChallengeShareView(getApplicationContext(), rankType, list);
        String imagePath = FileUtils.createShareFile(this);
        // shareKey keeps the file path the image is shared under.
        this.shareKey = imagePath;
        Observable.timer(200L, TimeUnit.MILLISECONDS)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new RxConsumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // isFinishing is checked before and after rendering, so no dialog opens on
                        // an activity that is finishing.
                        if (shareView!= null && !isFinishing()) {
                            Bitmap shareBitmap = FileUtils.viewToBitmap(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                            if (shareBitmap!= null && !shareBitmap.isRecycled() && !isFinishing()) { // 防止activity已经销毁了
                                ShareModuleBean shareModuleBean = new ShareModuleBean(2, "捏捏球", "捏捏球");
                                YMShareConfig ymShareConfig = new YMShareConfig.Builder(TaldalixGameRankingActivity.this,
                                        2,
                                        shareModuleBean, ShareCategoryEnum.IMAGE_SHOW)
                                        .withImagePath(imagePath)
                                        .withShareBitmap(shareBitmap)
                                        .build();

                                ShareDialog dialog = new ShareDialog(TaldalixGameRankingActivity.this, getSupportFragmentManager(), ymShareConfig);
                                dialog.show();

                            }
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bbs_share_button:
                // shareClicked becomes true after the first tap and nothing shown here resets it,
                // so callAppShare runs at most once per activity instance.
                if (!shareClicked) {
                    if (webFragment != null) {
                        webFragment.callAppShare();
                    }
                }
                shareClicked = true;
                break;
            default:
                break;
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rankShareEvent(BatteryEvents.RankShareEvent event) {
        Logger.i("fenvatia1", "rankShareEvent ");
        int type = event.getType();
        List<RankBean> rankBeans = event.getRankList();
        // The type and list pass unchanged to RankChallengeShareView, so the list must hold at
        // least one entry.
        if (!isFinishing())
            shareRankImage(type, rankBeans);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
