/*
 * Hosts a web page inside a NativeWebFragment, with a title bar and a share button above it.
 * onCreate attaches the fragment, and only when the fragment calls complete() are the intent
 * extras read and the URL loaded. The WebViewCallback drives the page state: it sets the title,
 * reads returnPage and shouldReload from each visited URL, and takes share data that the page
 * sends back. Sharing is a round trip: onClick asks the page to share, the page answers through
 * onAppShare, and the dialog opens only if that answer follows a click. onBackPressed uses
 * returnPage to move through history or finish, and sends a refresh broadcast when shouldReload is
 * set.
 */
package com.fenvatia.haoqing.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.scale.R;

import app.logging.FileLogger;
import app.share2.ShareLauncher;
import webview.WebViewCallback;
import text.format.NameFormatter;
import app.date.StringUtil;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/appmodule/activity/bbsweb")
public class BBSActivity  extends FenvatiaBaseActivity implements Completable, View.OnClickListener{
    public final String TAG = "BBSActivity";

    public CustomTitleView titleView;
    public NativeWebFragment webFragment;

    /**
     * Limit for a title passed in the intent; titles that come from the page are cut to 10
     * characters instead.
     */
    public static final int TITLE_MAX_LENGTH  =13;

    public String webUrl;
    public Button shareButton;

    /**
     * Set by onClick and consumed by onAppShare, so share data the page pushes without a click
     * only updates the button.
     */
    public Boolean shareClicked = false;
    /**
     * Cleared when the intent supplies articleTitle, so later page titles don't overwrite it.
     */
    public Boolean titleFlag = true;

    //链接是否已跳转到新页面
    public boolean jumpNewPageFlag = false;
    //分享参数
    public String title;
    public String content;
    public String img;
    public String url = "";
    public int pageType;

    /**
     * Sentinel meaning the current URL carried no returnPage part; onBackPressed then falls back
     * to plain history navigation.
     */
    public static final int NO_RETURN_PAGE = -999;
    public int returnPage = NO_RETURN_PAGE;
    /**
     * True when a visited URL contains shouldReload=1; it causes a reload after the history update
     * and a refresh broadcast when the page is left.
     */
    public boolean shouldReload;
    /**
     * Marks a reload this class started, so the finished history update that the reload produces
     * is absorbed instead of reloading again in a loop.
     */
    private boolean reloadPending;

    public final WebViewCallback webCallback = new WebViewCallback() {
        @Override
        public void onTitleChanged(String webTitle) {
            if (StringUtil.hasValue(webTitle) && titleFlag) {
                String title = NameFormatter.truncate(webTitle, 10);
                titleView.setTitleResource(title);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //检查是否有back组件
            checkNeedBack(url);
            return checkNeedJumpNewPage(url);
        }

        @Override
        public void onUpdateVisitedHistory(String url, boolean isFinished) {
            checkNeedBack(url);
            // Order matters: the pending check comes first, so the pass caused by our own reload()
            // only clears the flag.
            if(isFinished && reloadPending){
                reloadPending = false;
            }else if(shouldReload && isFinished && webFragment!=null && webFragment.getWebView()!=null){
                reloadPending = true;
                webFragment.getWebView().reload();
            }
        }

        @Override
        public void onAppShare(String tag) {
            // The flag is copied before clearing so this call still knows whether a click asked
            // for it.
            final boolean wasClicked = shareClicked;
            shareClicked = false;
            if (!StringUtil.hasValue(tag)) {
                return;
            }
            shareButton.setOnClickListener(BBSActivity.this);
            // Drops one character at each end of the tag, then URL-decodes the rest.
            tag = URLDecoder.decode(tag.substring(1, tag.length() - 1));

            // Removes every backslash, which unescapes escaped quotes in the payload before JSON
            // parsing.
            String json = tag.replaceAll("\\\\", "");
            try {
                JSONObject object = new JSONObject(json);
                // All five keys must be present, or no share field or button state changes.
                if (object.has("img")  && object.has("content")
                     && object.has("title") && object.has("url") && object.has("swich")){

                    int swich = object.optInt("swich");// 0-代表 不显示分享按钮 1-代表显示分享按钮

                    img = object.optString("img");
                    content = object.optString("content");
                    pageType = object.optInt("pageType");
                    title = object.optString("title");
                    url = object.optString("url");

                    FileLogger.debug(TAG, "ttt:loadshareinfo:" + swich + "  " + url);

                    if(img != null && content != null  && title!= null){
                        shareButton.setBackgroundResource(R.drawable.topics_share_icon);
                        // Values other than 0 and 1 leave the button's visibility as it was.
                        if (swich == 1) {
                            shareButton.setVisibility(View.VISIBLE);
                        } else if (swich == 0) {
                            shareButton.setVisibility(View.GONE);
                        }
                    }
                    // The dialog opens only when the page allows sharing and this answer follows a
                    // button click.
                    if (swich == 1 ) {
                        if (wasClicked) {
                            showShareDialog();
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Splits the URL on '&' and matches parts by substring. For example,
     * "page?returnPage=-2&shouldReload=1" gives the parts "page?returnPage=-2" and
     * "shouldReload=1", so returnPage becomes -2 and shouldReload becomes true.
     */
    private void checkNeedBack(String url){
        FileLogger.debug(TAG,"tttt:checkNeedBack "+url);
        boolean hasTag = false;
        String[] s = url.split("&");

        if(s!=null && s.length>=1){
            for (int i = 0; i < s.length; i++) {
                String tag = s[i];
                if(tag!=null && tag.contains("returnPage")){
                    String[] strs = s[i].split("=");
                    if(strs!=null && strs.length>1){
                        try {
                            // A value that isn't a number is logged, leaves hasTag false, and so
                            // leads to the reset below.
                            returnPage = Integer.valueOf(strs[1]);
                            hasTag = true;
                        } catch (NumberFormatException e) {
                            FileLogger.debug(TAG,"tttt:checkNeedBack invalid returnPage:"+strs[1]);
                        }
                    }
                }
                tag = s[i];
                if(tag!=null && tag.contains("shouldReload")){
                    String[] strs = s[i].split("=");
                    if(strs!=null && strs.length>1){
                        try {
                            shouldReload = Integer.valueOf(strs[1])==1;
                        } catch (NumberFormatException e) {
                            FileLogger.debug(TAG,"tttt:checkNeedBack invalid shouldReload:"+strs[1]);
                        }
                    }
                }

            }
            // Without a valid returnPage both values return to their defaults, so shouldReload=1
            // on its own is dropped.
            if(!hasTag){
                returnPage = NO_RETURN_PAGE;
                shouldReload = false;
            }
            FileLogger.debug(TAG,"tttt:checkNeedBack hasTag:"+hasTag+" returnPage:"+returnPage +" shouldReload:"+shouldReload);

        }
    }

    /**
     * Returns false for the first URL containing jumpNewPage and for every URL after it, because
     * the flag is never cleared. Otherwise it returns true.
     */
    private boolean checkNeedJumpNewPage(String url){
        if(jumpNewPageFlag){
            return false;
        }
        FileLogger.debug(TAG,"tttt:checkNeedJumpNewPage "+url);
        String[] s = url.split("&");
        if(s!=null && s.length>=1){
            for (int i = 0; i < s.length; i++) {
                String tag = s[i];
                if(tag!=null && tag.contains("jumpNewPage")){
                    jumpNewPageFlag = true;
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * The factory builds an ActivityCommomJs bridge for the fragment's WebView. Registering this
     * activity as Completable is what later triggers initView.
     */
    private void setupFragment() {
        webFragment = NativeWebFragment.newInstance((view) -> new ActivityCommomJs(BBSActivity.this, view));
        webFragment.setCompletable(this);
        webFragment.setWebViewCallback(webCallback);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(com.meishu.sdk.R.id.content, webFragment);
        transaction.commitAllowingStateLoss();
    }

    private void initBeforeCreate() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBeforeCreate();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs);
        titleView = findViewById(cn.hzw.doodle.R.id.title);
        shareButton = findViewById(R.id.bbs_share_button);
        setupFragment();
    }

    private void initView(){
        // Reads the intent extras "key_weburl" and "articleTitle".
        webUrl = getIntent().getStringExtra("key_weburl");
        String articleTitle = getIntent().getStringExtra("articleTitle");
        FileLogger.debug("tubage", "bbasactivity initView:" + webUrl);
        titleFlag = true;
        if(StringUtil.hasValue(articleTitle)){
            articleTitle = NameFormatter.truncate(articleTitle, TITLE_MAX_LENGTH);
            titleView.setTitleResource(articleTitle);
            titleFlag = false;
        }
        if(webFragment != null){
            webFragment.loadUrl(webUrl);
        }
    }

    @Override
    public void complete() {
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {
        // A returnPage of 0 finishes the activity. Any other value is a history offset: for
        // example, -2 goes back two entries if the WebView can, and otherwise a normal one-step
        // back is tried.
        if (returnPage != NO_RETURN_PAGE ) { //有跳过的页面
            if (returnPage == 0) {
                finish();
                notifyRefreshIfNeeded();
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
            return;
        }

        // If the fragment is null, back press does nothing.
        if (webFragment != null) {
            super.onBackPressed();
            notifyRefreshIfNeeded();
        }
    }

    public final void notifyRefreshIfNeeded() {
        if (shouldReload) {
            // Broadcast with the action "com.fenvatia.scale.bbs.mainrefresh", sent only when the
            // last parsed URL asked for a reload.
            sendBroadcast(new Intent("com.fenvatia.scale.bbs.mainrefresh"));
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.bbs_share_button) { // 点击分享按钮
            // Only the first click asks the page to share. Further clicks before onAppShare
            // replies just keep the flag set.
            if(!shareClicked){
                if(webFragment!=null){
                    webFragment.shareApp();
                }
            }
            shareClicked = true;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 显示分享弹窗
    public void showShareDialog() {
        // The Sina description is the title followed directly by the URL, with no separator.
        String titleSinaUrl = title + url;
        ShareModuleBean shareModuleBean = new ShareModuleBean(1, "网页", title);

        YMShareConfig config = new YMShareConfig.Builder(this, 1, shareModuleBean, ShareCategoryEnum.WEB)
                .withShareTitle(title)
                .withImageUrl(img)
                .withJumpUrl(url)
                .withShareDescription(content)
                .withShareDescriptionInSina(titleSinaUrl)
                .build();
        new ShareLauncher(this, getSupportFragmentManager(), config)
                .showShare();
        // Resets the flag so a later share push from the page doesn't reopen the dialog.
        shareClicked = false;
    }

}
