/*
 * Shows a web page in a NativeWebFragment and lets markers in the page's URLs and share messages
 * steer back navigation, title and sharing. onCreate registers with EventBus and attaches the
 * fragment. complete, the Completable hook given to that fragment, and type 1 refresh events both
 * run initView, which sets the title and loads the webUrl extra. The WebViewCallback copies
 * returnPage, shouldReload and jumpNewPage markers from each URL into fields that onBackPressed
 * and URL loading then read. It also turns share JSON from the page into button state and, after a
 * tap, the share dialog.
 */
package com.fenvatia.scale.ui.activity.taldalix.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ActivityUtils;
import text.format.NameFormatter;
import com.fenvatia.utils.common.StatusBarUtil;
import unnamed.EventMessages;
import logging.AppLogger;
import app.login.AccountSync2;
import app.share2.ShareLauncher;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.ui.activity.main.ActivityCommomJs;
import com.fenvatia.haoqing.ui.activity.main.Completable;
import com.fenvatia.haoqing.ui.activity.main.NativeWebFragment;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import webview.WebViewCallback;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.utils.common.StringUtils;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/***
 *
 * Oriori游戏
 *
 */
public class TaldalixGameChildActivity extends FenvatiaBaseActivity implements Completable, View.OnClickListener {
    private final String logTag = "BBSActivity";

    public static final String KEY_USE_NATIVE_WEBVIEW = "use_native_webview";
    public static final String KEY_IS_MAIN = "isMain";
    public static final String FROM_MESSAGE_FLOW = "from_message_flow";  //来自消息列表

    /**
     * Cap for the title taken from the articleTitle extra; titles reported by the page are passed
     * to NameFormatter.truncate with 10 instead.
     */
    private static final int TITLE_MAX_LENGTH = 13;
    /**
     * Sentinel meaning the latest checked URL carried no usable returnPage; 0 instead means back
     * closes the activity.
     */
    private static final int NO_RETURN_PAGE = -999;
    private CustomTitleView titleView;
    private Boolean titleFromArticle = true;
    private String webUrl;
    private boolean fromMessageFlow;//从消息流转过来的

    private NativeWebFragment webFragment;
    private Button shareButton;
    private String shareImage, shareContent, shareTitle, shareUrl = "";
    private int pageType;
    private boolean jumpNewPage;
    private int returnPage = NO_RETURN_PAGE;//返回指定页面的标识
    private boolean shouldReload;
    /**
     * Set by a share tap and cleared by every onAppShare reply, so it tells whether a reply
     * answers a tap.
     */
    private Boolean shareClicked = false;

    /**
     * Reads the launch extras each time it runs, so a refresh event loads the same URL again;
     * nothing is loaded while webFragment is still null.
     */
    private void initView() {
        webUrl = getIntent().getStringExtra("webUrl");
        String articleTitle = getIntent().getStringExtra("articleTitle");
        // The user info is synced only when the extra is present and equals 1024. A missing extra
        // reads as 0.
        if (getIntent().hasExtra("fromType") && getIntent().getIntExtra("fromType", 0x00) == 1024) {
            AccountSync2.syncUserInfo(this, false);
        }
        // Reset first so a rerun without an articleTitle lets page titles show again.
        titleFromArticle = true;
        if (StringUtils.isNotEmpty(articleTitle)) {
            titleView.setTitleResource(NameFormatter.truncate(articleTitle, TITLE_MAX_LENGTH));
            titleFromArticle = false;
        }
        if(webFragment != null) {
            webFragment.loadUrl(webUrl);
        }
    }

    /**
     * Sent only when the latest checked URL set shouldReload=1.
     */
    private void sendRefreshBroadcast() {
        if (shouldReload) {
            sendBroadcast(new Intent("com.fenvatia.scale.bbs.mainrefresh"));
        }
    }

    /**
     * Hook passed to the fragment through setCompletable in showWebFragment.
     */
    @Override
    public void complete() {
        initView();
    }



    /**
     * Routes through onBackPressed so this handler follows the same returnPage and history rules.
     */
    public void imgViewOfficialeBack(View view) {
        onBackPressed();
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Example: returnPage=-2 from the URL tries goBackOrForward(-2), two history entries back;
        // if that many entries do not exist, the ordinary back handling below runs.
        if (returnPage != NO_RETURN_PAGE) {
            // 0 closes the activity outright, skipping the page's own history.
            if (returnPage == 0) {
                finish();
                sendRefreshBroadcast();
                return;
            }
            AppLogger.debug("onSaveAllMessage  returnPage  " + returnPage);

            if(webFragment != null && webFragment.getWebView().canGoBackOrForward(returnPage)){
                webFragment.getWebView().goBackOrForward(returnPage);
                return;
            }
        }
        // Without a returnPage the press walks the WebView history first and leaves the activity
        // only when none is left.
        if(webFragment != null && webFragment.getWebView().canGoBack()){
            webFragment.getWebView().goBack();
        } else{
            if(webFragment != null){
                super.onBackPressed();
                // Message-flow launches also ask ActivityUtils to refresh with code 13.
                if (fromMessageFlow) {
                    ActivityUtils.notifyRefresh(this, 13);
                }
                sendRefreshBroadcast();
            }
        }
    }

    @Subscribe
    public void onCalorieViewHolderRefresh(EventMessages.RefreshEvent event) {
        // Type 1 reruns initView; any other type unregisters this activity, so later events, type
        // 1 included, no longer reach it.
        if (event.getType() == 1) {
            initView();
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Repeated taps before the reply send only one request. The dialog opens from onShareInfo,
        // and each reply clears the flag.
        if (v.getId() == R.id.bbs_share_button) {
            if(!shareClicked && webFragment != null){
                webFragment.shareApp();
            }
            shareClicked = true;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before any view exists; onDestroy unregisters, and a refresh event with a
        // type other than 1 can unregister earlier.
        EventBus.getDefault().register(this);
        setWindowTransparent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taldalix_game_child);
        fromMessageFlow = getIntent().getBooleanExtra(FROM_MESSAGE_FLOW, false);

        if (fromMessageFlow) {
            StatusBarUtil.setStatusBarMode(this, true);
        }

        titleView = (CustomTitleView) this.findViewById(R.id.title);
        shareButton = (Button) findViewById(R.id.bbs_share_button);

        // Only message-flow launches get the share listener here; other launches get it on the
        // first non-empty share reply from the page.
        if (fromMessageFlow) {
            titleView.setBackgroundColor(getResources().getColor(R.color.alpha));
            titleView.setTitleColor(Color.WHITE);
            titleView.setBackIconDrawable(getResources().getDrawable(R.drawable.btn_title_back));
            titleView.setFitsSystemWindows(true);
            shareButton.setOnClickListener(this);
        }
        showWebFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private final WebViewCallback webViewListiener = new WebViewCallback() {

        // Each URL is checked for returnPage and shouldReload first; the return value is true
        // until some URL has carried jumpNewPage, and false from then on.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            checkNeedBack(url);
            return checkNeedJumpNewPage(url);
        }

        @Override
        public void onAppShare(final String jsValue) {
            // The tap state must be read before the flag is cleared, since the dialog below
            // depends on it.
            final boolean wasClicked = shareClicked;
            shareClicked = false;
            if (!StringUtils.isNotEmpty(jsValue)) {
                return;
            }
            shareButton.setOnClickListener(TaldalixGameChildActivity.this);
            // Drops the first and last characters of the value, URL-decodes the rest and removes
            // every backslash, so a decoded {\"title\":\"a\"} becomes {"title":"a"} before JSON
            // parsing.
            String shareInfoJsonString = URLDecoder.decode(jsValue.substring(1, jsValue.length() - 1));
            String unescapedJson = shareInfoJsonString.replaceAll("\\\\", "");
            try {
                JSONObject jsonObject = new JSONObject(unescapedJson);
                // A reply missing any of img, content, title or url changes nothing, not even
                // button visibility.
                if (!jsonObject.has("img") || !jsonObject.has("content") || !jsonObject.has("title") || !jsonObject.has("url")) {
                    return;
                }

                // Without swich the fields are not stored and the button is left as it was.
                if (jsonObject.has("swich")) {
                    int intValue = jsonObject.optInt("swich");
                    shareImage = jsonObject.optString("img");
                    shareContent = jsonObject.optString("content");
                    pageType = jsonObject.optInt("pageType");
                    shareTitle = jsonObject.optString("title");
                    shareUrl = jsonObject.optString("url");
                    AppLogger.info(logTag, "ttt:loadshareinfo:" + intValue + "  " + shareUrl);
                    if (shareImage != null && shareContent != null && shareTitle != null) {
                        if (fromMessageFlow) {
                            shareButton.setBackgroundResource(R.drawable.message_flow_news_share);
                        } else {
                            shareButton.setBackgroundResource(R.drawable.topics_share_icon);
                        }
                        // swich 1 shows the button and 0 hides it; any other value leaves
                        // visibility unchanged.
                        if (intValue == 1) {
                            shareButton.setVisibility(View.VISIBLE);
                        } else if (intValue == 0) {
                            shareButton.setVisibility(View.GONE);
                        }
                    }
                    // The dialog opens only when the page allows sharing and this reply follows a
                    // tap; replies the page sends on its own only update the button.
                    if (intValue == 1 && wasClicked) {
                        showShareDialog();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUpdateVisitedHistory(String url, boolean shouldOverrideUrl) {
            checkNeedBack(url);
            // Reloads only if the URL just checked set shouldReload=1 together with a valid
            // returnPage, and the caller passed shouldOverrideUrl as true.
            if (shouldReload && shouldOverrideUrl) { //返回指定页面后，如果有刷新，则刷新
                if(webFragment != null && webFragment.getWebView() != null){
                    webFragment.getWebView().reload();
                }
            }
        }

        @Override
        public void onTitleChanged(String title) {
            // Page titles apply only while titleFromArticle is true, that is when initView found
            // no articleTitle extra.
            if (StringUtils.isNotEmpty(title) && titleFromArticle) {
                String showTitle = NameFormatter.truncate(title, 10);
                titleView.setTitleResource(showTitle);
            }
        }
    };

    public void showShareDialog() {
        // Title and URL are joined with no separator, so title "Race" and url "u" give "Raceu".
        String shareContentSmart = shareTitle + shareUrl;
        ShareModuleBean shareModuleBean = new ShareModuleBean(1, "网页", shareTitle);
        YMShareConfig config = new YMShareConfig.Builder(TaldalixGameChildActivity.this, 1, shareModuleBean, ShareCategoryEnum.WEB)
                .withShareTitle(shareTitle) // 标题
                .withImageUrl(shareImage) // 图片
                .withJumpUrl(shareUrl) // 链接
                .withShareDescription(shareContent) // 内容
                .withShareDescriptionInSina(shareContentSmart)
                .build();
        new ShareLauncher(this, getSupportFragmentManager(), config).showShare();
    }

    private void setWindowTransparent() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * Splits on & and scans every piece; for ...?a=1&returnPage=-1&shouldReload=1, returnPage
     * becomes -1 and shouldReload true.
     */
    private void checkNeedBack(String url) {
        AppLogger.info(logTag, "tttt:checkNeedBack " + url);
        boolean hasReturnData = false;
        String[] urlParams = url.split("&");
        if (urlParams != null && urlParams.length >= 1) {
            for (int i = 0; i < urlParams.length; i++) {
                // contains matches the name anywhere in the piece, and the value is the second
                // part after splitting on =, so a piece returnPage=3 gives 3.
                if (urlParams[i] != null && urlParams[i].contains("returnPage")) {
                    String[] returnPageParams = urlParams[i].split("=");
                    if (returnPageParams != null && returnPageParams.length > 1) {
                        try {
                            returnPage = Integer.valueOf(returnPageParams[1]);
                            hasReturnData = true;
                        } catch (NumberFormatException e) {
                            // A non-numeric value leaves returnPage as it was and hasReturnData
                            // false, so the reset below still applies.
                            AppLogger.info(logTag, "tttt:checkNeedBack bad returnPage " + returnPageParams[1]);
                        }
                    }
                }
                if (urlParams[i] != null && urlParams[i].contains("shouldReload")) {
                    String[] valueParams = urlParams[i].split("=");
                    if (valueParams != null && valueParams.length > 1) {
                        try {
                            // Any integer other than 1, or a non-numeric value, turns reloading
                            // off.
                            shouldReload = Integer.valueOf(valueParams[1]) == 1;
                        } catch (NumberFormatException e) {
                            shouldReload = false;
                        }
                    }
                }

            }

            // Without a valid returnPage both fields reset, so shouldReload=1 on its own has no
            // effect.
            if (!hasReturnData) {
                returnPage = NO_RETURN_PAGE;
                shouldReload = false;
            }
            AppLogger.info(logTag, "tttt:checkNeedBack hasTag:" + hasReturnData + " returnPage:" + returnPage + " shouldReload:" + shouldReload);

        }
    }

    /**
     * Once a URL containing jumpNewPage is seen, the flag stays set for the activity's life, since
     * nothing clears it.
     */
    private boolean checkNeedJumpNewPage(String url) {
        if (jumpNewPage) {
            return false;
        }
        AppLogger.info(logTag, "tttt:checkNeedJumpNewPage " + url);
        String[] urlParams = url.split("&");
        if (urlParams != null && urlParams.length >= 1) {
            for (int i = 0; i < urlParams.length; i++) {
                if (urlParams[i] != null && urlParams[i].contains("jumpNewPage")) {
                    jumpNewPage = true;
                    return false;
                }
            }
        }
        return true;
    }

    private void showWebFragment() {
        // The factory gives the fragment an ActivityCommomJs bound to this activity and to the
        // view it is passed.
        webFragment = NativeWebFragment.newInstance((view) -> new ActivityCommomJs(TaldalixGameChildActivity.this, view));
        webFragment.setCompletable(this);
        webFragment.setWebViewCallback(webViewListiener);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, webFragment);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // transaction may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
