/*
 * Hosts a community web page in a NativeWebFragment and adds native title, back navigation and
 * sharing around it. The intent supplies the URL and an optional title; onCreate builds the
 * fragment, and initView loads the URL when complete is called or an EventBus refresh of type 1
 * arrives. Each URL seen in shouldOverrideUrl or onPageLoaded is scanned for returnPage,
 * shouldReload and jumpNewPage parameters. Those decide how back presses move through history,
 * whether the main screen is told to refresh and whether navigation is overridden. Share data
 * comes from the page as a wrapped, URL-encoded JSON string and drives the share button and
 * dialog.
 */
package com.fenvatia.scale.ui.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ActivityTransitionUtil;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.HeightFormatter;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.sensors.ShareModuleBean;
import com.fenvatia.scale.logic.share.ShareDialog;
import com.fenvatia.scale.logic.share.config.YMShareConfig;
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.StringUtils;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventMessages;
import logging.Logger;

/**
 * “社区”H5
 */
public class BBSActivity extends FenvatiaBaseActivity implements WebCallbacks.WebCallback, View.OnClickListener {
  /**
   * Marks that the last scanned URL had no usable returnPage; any other value is a history offset
   * for goBackOrForward, and 0 means close the activity.
   */
  private static final int NO_RETURN_PAGE = -999;
  private static final int BACK_REQUEST_CODE = 13;

  private CustomTitleView titleView;
  private NativeWebFragment webFragment;

  private Button shareButton;
  private String shareImage;
  private String shareContent;
  private String shareTitle;
  private int pageType;
  private String shareUrl = "";

  /**
   * Set by a share tap and cleared when share info arrives, so repeated taps before share info
   * arrives send a single request.
   */
  private Boolean shareRequested = false;
  private String webUrl;
  private final String tag = "BBSActivity";
  /**
   * Set from the shouldReload parameter of the last scanned URL; it gates both the failed-load
   * retry and the main-screen broadcast.
   */
  private boolean shouldReload;
  private Boolean updateTitle = true;
  private int returnPage = NO_RETURN_PAGE;
  private boolean fromMessageFlow;
  private boolean jumpedNewPage;// 只能跳转一次新页面

  public static final String KEY_USE_NATIVE_WEBVIEW = "use_native_webview";
  public static final String KEY_IS_MAIN = "isMain";

  public static final String FROM_MESSAGE_FLOW = "from_message_flow";

  private void sendMainRefresh() {
    // Broadcasts only when the last scanned URL asked for shouldReload=1.
    if (shouldReload) {
      Intent intent = new Intent("com.fenvatia.scale.bbs.mainrefresh");
      BBSActivity.this.sendBroadcast(intent);
    }
  }

  private void initView() {
    webUrl = getIntent().getStringExtra("webUrl");

    String trim = getIntent().getStringExtra("articleTitle");
    webUrl = DensityUtil2.processUrl(webUrl);
    if (getIntent().hasExtra("fromType")) {
      int fromType = getIntent().getIntExtra("fromType", 0);
      // A fromType of 1024 refreshes the account state before the page loads.
      if (fromType == 1024) {
        AccountLogicManager.getInstance().refresh();
      }
    }
    Logger.debug("tubage", "bbasactivity initView:" + webUrl);

    updateTitle = true;
    // An intent title is shown cut to 13 through truncate and locks the header, so page titles
    // arriving later are ignored.
    if (StringUtils.isNotEmpty(trim)) {
      titleView.setTitleResource(HeightFormatter.truncate(trim, 13));
      updateTitle = false;
    }
    if (webFragment != null) {
      webFragment.loadUrl(webUrl);
    }
  }

  private void checkNeedBack(String url) {
    Logger.debug(tag, "tttt:checkNeedBack " + url);

    // Splits on & only, so in page?returnPage=-2&shouldReload=1 the first piece is
    // page?returnPage=-2, which split on = still gives -2 as tmp[1]; the keys match anywhere in a
    // piece.
    String[] split = url.split("&");
    if (split != null && split.length >= 1) {
      boolean hasTag = false;
      for (int i = 0; i < split.length; i++) {
        if (split[i] != null && split[i].contains("returnPage")) {
          String[] tmp = split[i].split("=");
          if (tmp != null && tmp.length > 1) {
            try {
              // A non-numeric value is logged and leaves the previous returnPage in place.
              returnPage = Integer.valueOf(tmp[1]);
              hasTag = true;
            } catch (NumberFormatException e) {
              Logger.debug(tag, "tttt:checkNeedBack invalid returnPage:" + tmp[1]);
            }
          }
        }
        if (split[i] != null && split[i].contains("shouldReload")) {
          String[] tmp = split[i].split("=");
          if (tmp != null && tmp.length > 1) {
            try {
              shouldReload = Integer.valueOf(tmp[1]) == 1;
            } catch (NumberFormatException e) {
              Logger.debug(tag, "tttt:checkNeedBack invalid shouldReload:" + tmp[1]);
            }
          }
        }
      }

      // Both are reset only when no valid returnPage appeared, so a URL with shouldReload=1 but no
      // returnPage still ends with shouldReload false.
      if (!hasTag) {
        returnPage = NO_RETURN_PAGE;
        shouldReload = false;
      }

      Logger.debug(tag, "tttt:checkNeedBack hasTag:" + hasTag + " returnPage:" + returnPage + " shouldReload:" + shouldReload);
    }
  }

  /**
   * Returns true only while no jumpNewPage URL has been seen and this URL lacks it; the first URL
   * containing jumpNewPage and every URL after it get false.
   */
  private boolean checkNeedJumpNewPage(String url) {
    // 只能跳转一次新页面
    if (jumpedNewPage) {
      return false;
    }

    Logger.debug(tag, "tttt:checkNeedJumpNewPage " + url);

    String[] split = url.split("&");
    if (split != null && split.length >= 1) {
      for (int i = 0; i < split.length; i++) {
        if (split[i] != null && split[i].contains("jumpNewPage")) {
          jumpedNewPage = true;
          return false;
        }
      }
    }
    return true;
  }

  private void initWebFragment() {
    webFragment = new NativeWebFragment();
    webFragment.setWebCallback(BBSActivity.this);
    webFragment.setBbsListener(webViewCallback);
    androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.content, webFragment);
    // commitAllowingStateLoss lets the replace go through even if the activity state was already
    // saved.
    fragmentTransaction.commitAllowingStateLoss();
  }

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
  }

  @Override
  public void onBackPressed() {
    // With returnPage -2 a back press jumps two entries if history allows; otherwise it falls
    // through to the one-step goBack below.
    if (returnPage != NO_RETURN_PAGE) {
      //返回到指定的webview页面
      if (returnPage == 0) {
        // 0 closes at once, without looking at history, and still sends the refresh broadcast.
        finish();
        sendMainRefresh();
        return;
      }
      Logger.print("onSaveAllMessage  returnPage  " + returnPage);
      if (webFragment != null && webFragment.getWebView().canGoBackOrForward(returnPage)) {
        webFragment.getWebView().goBackOrForward(returnPage);
        return;
      }
    }

    if (webFragment != null && webFragment.getWebView().canGoBack()) {
      webFragment.getWebView().goBack();  // goBack()表示返回WebView的上一页面
    } else {
      if (webFragment != null) {
        // Only when no history is left does the activity close, using the message-flow transition
        // if it came from there.
        super.onBackPressed();
        if (fromMessageFlow) {
          ActivityTransitionUtil.applyTransition(BBSActivity.this, BACK_REQUEST_CODE);
        }
        sendMainRefresh();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Registered before super.onCreate; unregistered in onDestroy or by a refresh event of any
    // type other than 1.
    EventBus.getDefault().register(this);
    onPreCreate();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bbs);
    fromMessageFlow = getIntent().getBooleanExtra(FROM_MESSAGE_FLOW, false);

    if (fromMessageFlow) {
      StatusBarUtil.setTranslucentStatusBar(this);
    }

    titleView = (CustomTitleView) findViewById(R.id.title);
    shareButton = (Button) findViewById(R.id.bbs_share_button);

    if (fromMessageFlow) {//消息流新闻需要透明背景，和白色title上的文字状态栏
      titleView.setBackgroundColor(getResources().getColor(R.color.alpha));
      titleView.setTitleColor(Color.WHITE);
      titleView.setBackIconDrawable(getResources().getDrawable(R.drawable.btn_title_back));
      titleView.setFitsSystemWindows(true);
      // Outside message flow the listener is attached only once share info arrives.
      shareButton.setOnClickListener(this);
    }
    initWebFragment();
  }

  private void onPreCreate() {

  }

  @org.greenrobot.eventbus.Subscribe
  public void onCalorieViewHolderRefresh(EventMessages.RefreshEvent ev) {
    int which = ev.getType();
    // Type 1 reloads the page through initView; any other type unregisters this activity, so later
    // refresh events are no longer delivered.
    if (which == 1) {
      initView();
    } else {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bbs_share_button:
        // The first tap asks the page for share info; the flag blocks repeat requests until
        // onShareInfo clears it, and tells onShareInfo whether to open the dialog.
        if (!shareRequested) {
          if (webFragment != null) {
            webFragment.requestShareInfo();
          }
        }
        shareRequested = true;
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  private WebViewCallback webViewCallback = new WebViewCallback() {
    @Override
    public boolean shouldOverrideUrl(WebView webView, String url) {
      // Updates the back settings first, then returns checkNeedJumpNewPage's answer as the
      // override decision.
      checkNeedBack(url);
      return checkNeedJumpNewPage(url);
    }

    @Override
    public void onPageLoaded(String url, boolean loadFailed) {
      checkNeedBack(url);
      // A failed load is retried only when the URL asked for shouldReload=1.
      if (shouldReload && loadFailed && webFragment != null && webFragment.getWebView() != null) {
        webFragment.getWebView().reload();
      }
    }

    @Override
    public void setTitleFromPage(String title) {
      if (StringUtils.isNotEmpty(title)) {
        // Page titles are cut to 10 through truncate and shown only when no intent title was
        // given.
        if (updateTitle) {
          String substr = HeightFormatter.truncate(title, 10);
          titleView.setTitleResource(substr);
        }
      }
    }

    @Override
    public void onShareInfo(String wetShareInfo) {
      // The flag is captured and cleared at once, so a new request can go out even if this payload
      // turns out empty or invalid.
      final boolean wasRequested = shareRequested;
      shareRequested = false;
      if (!StringUtils.isNotEmpty(wetShareInfo)) {
        return;
      }
      shareButton.setOnClickListener(BBSActivity.this);

      int end = wetShareInfo.length() - 1;
      // Drops the first and last characters, URL-decodes the rest and strips every backslash
      // before parsing it as JSON.
      String decoded = URLDecoder.decode(wetShareInfo.substring(1, end));
      String shareInfoData = decoded.replaceAll("\\\\", "");
      try {
        JSONObject shareInfo = new JSONObject(shareInfoData);
        // Payloads lacking img, content, title or url are ignored, and nothing is applied unless
        // the swich key is present too.
        if (!shareInfo.has("img") || !shareInfo.has("content") || !shareInfo.has("title") || !shareInfo.has("url")) {
          return;
        }
        if (shareInfo.has("swich")) {
          int switchValue = shareInfo.optInt("swich");
          shareImage = shareInfo.optString("img");
          shareContent = shareInfo.optString("content");
          pageType = shareInfo.optInt("pageType");
          shareTitle = shareInfo.optString("title");
          shareUrl = shareInfo.optString("url");
          Logger.debug(tag, "ttt:loadshareinfo:" + switchValue + "  " + shareUrl);
          if (shareImage != null && shareContent != null && shareTitle != null) {
            if (fromMessageFlow) {
              shareButton.setBackgroundResource(R.drawable.message_flow_news_share);
            } else {
              shareButton.setBackgroundResource(R.drawable.topics_share_icon);
            }
            // 1 shows the button and 0 hides it; any other value leaves its visibility as it was.
            if (switchValue == 1) {
              shareButton.setVisibility(View.VISIBLE);
            } else if (switchValue == 0) {
              shareButton.setVisibility(View.GONE);
            }
          }
          // The dialog opens only when a tap was waiting for this info.
          if (switchValue == 1 && wasRequested) {
            showShareDialog();
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  };

  public void showShareDialog() {
    String shareTxt = shareTitle + shareUrl;
    ShareModuleBean moduleBean = new ShareModuleBean(1, "网页", shareTitle);
    YMShareConfig shareConfig = new YMShareConfig.Builder(this, 1, moduleBean, ShareCategoryEnum.WEB)
        .setTitle(shareTitle)
        .setImageUrl(shareImage)
        .setUrl(shareUrl)
        .setContent(shareContent)
        .setShareText(shareTxt).build();

    new ShareDialog(BBSActivity.this, getSupportFragmentManager(), shareConfig).show();
  }

  public interface WebViewCallback {
    boolean shouldOverrideUrl(WebView webView, String url);

    void onPageLoaded(String url, boolean loadFailed);

    void setTitleFromPage(String title);

    void onShareInfo(String wetShareInfo);
  }
}
