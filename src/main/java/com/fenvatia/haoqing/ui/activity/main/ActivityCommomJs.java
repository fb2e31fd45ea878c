/*
 * Receives calls from web page script and turns each one into native work. Most methods log the
 * call and post an event object on the default EventBus, leaving the action to whichever
 * subscriber listens. A few act directly through the report service, the profile locator, the
 * WeChat launcher or the clipboard. JSON string arguments are parsed with fastjson, and absent
 * keys leave values null or -1. Parse failures are caught and logged, so nothing is thrown back to
 * the page. Android invokes these methods on a WebView background thread rather than the main
 * thread.
 */
package com.fenvatia.haoqing.ui.activity.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;

import java.io.Serializable;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.logging.FileLogger;
import app.report.MallUserService;
import app.report.ReportServiceKt;
import org.greenrobot.eventbus.EventBus;
import report.ReportSink;
import app.locator.ProfileLocator;
import app.share.WeChatMiniProgramLauncher;
import toast.AppToast;
import app.date.StringUtil;

/**
 * 功能描述：WebView JavaScriptInterface
 */
public class ActivityCommomJs implements JsNameProvider, Serializable {

    /**
     * Used as the log tag only in getCopy.
     */
    public final static String TAG = "ActivityJavaScriptInterface";
    /**
     * Used by getJumpUrl to open links, and by getCopy to decide whether the toast is shown.
     */
    private Activity               mActivity;
    private android.webkit.WebView nativeWebView;

    public ActivityCommomJs(Activity activity, WebView webView) {
        super();
        mActivity = activity;
        nativeWebView = webView;
    }

    /**
     * Returns the fixed bridge name fenvatia_activity that JsNameProvider requires.
     */
    @Override
    public String jsName() {
        return "fenvatia_activity";
    }

    @JavascriptInterface
    public void goBack(int code) {
        FileLogger.logDebug("收到web返回事件");
        // The code from the page is passed through unchanged in IndexEvent.
        EventBus.getDefault().post(new WebViewEventBusIds.IndexEvent(code));
    }

    @JavascriptInterface
    public void refreshPage(String value) {
        try {
            FileLogger.logDebug("收到web 关闭当前页面 开启新页面事件" + value);
            String relaUrl = null;
            // Only the url key is read. When it is absent, TitleEvent is still posted with a null
            // url, while malformed JSON ends in the catch and posts nothing.
            JSONObject jsonObject = JSON.parseObject(value);
            if (jsonObject.containsKey("url")) {
                relaUrl = jsonObject.getString("url");
            }
            WebViewEventBusIds.TitleEvent newPageEvent = new WebViewEventBusIds.TitleEvent(relaUrl);
            EventBus.getDefault().post(newPageEvent);
        } catch (Exception e) {
            FileLogger.logError("收到web 关闭当前页面 开启新页面事件 error " + e.getMessage());
        }
    }

    @JavascriptInterface
    public void closeWeb() {
        FileLogger.logDebug("收到web关闭事件");
        EventBus.getDefault().post(new WebViewEventBusIds.PlainEventB());
    }

    @JavascriptInterface
    public void payment(String jsonResult) {
        try {
            FileLogger.logDebug("收到web payment会员购买事件" + jsonResult);
            // The whole payload maps straight onto OnMemberPayEvent, so its field names must match
            // the JSON keys; that object itself is posted.
            WebViewEventBusIds.OnMemberPayEvent memberPayBean = JSON.parseObject(jsonResult, WebViewEventBusIds.OnMemberPayEvent.class);
            // Posting happens inside the try, so a payload that fails to map is only logged.
            EventBus.getDefault().post(memberPayBean);
        } catch (Exception e) {
            FileLogger.logError("收到web payment会员购买事件 error " + e.getMessage());
        }
    }

    @JavascriptInterface
    public void hideNavbar() {
        FileLogger.logDebug("收到web隐藏标题栏事件");
        EventBus.getDefault().post(new WebViewEventBusIds.PlainEventC());
    }

    @JavascriptInterface
    public void getJumpUrl(int code, String url) {
        // Only code 0 is handled: the url opens through the report service with the value 14, and
        // other codes are ignored.
        switch (code) {
            case 0:
                ReportServiceKt.getReport(MallUserService.INSTANCE).openUrl(mActivity, url, 14);
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void getGrowthReportBodyChange(String value) {
        try {
            // startTime and endTime are read independently, so either may be null in the posted
            // StringPairEvent.
            JSONObject jsonObject = JSON.parseObject(value);
            String startTime = null;
            if (jsonObject.containsKey("startTime")) {
                startTime = jsonObject.getString("startTime");
            }
            String endTime = null;
            if (jsonObject.containsKey("endTime")) {
                endTime = jsonObject.getString("endTime");
            }
            FileLogger.logDebug("收到web 获取成长报告身体变化数据事件 startTime = " + startTime + "   endTime = " + endTime);
            WebViewEventBusIds.StringPairEvent logEvent = new WebViewEventBusIds.StringPairEvent(startTime, endTime);
            EventBus.getDefault().post(logEvent);
        } catch (Exception e) {
            FileLogger.logError("收到web 获取成长报告身体变化数据事件 error " + e.getMessage());
        }
    }

    @JavascriptInterface
    public void getPetSkinState() {
        FileLogger.logDebug("收到web 查询 App 当前生效的宠物皮肤事件 ");
        WebViewEventBusIds.PlainEventK eventK = new WebViewEventBusIds.PlainEventK();
        EventBus.getDefault().post(eventK);
    }

    @JavascriptInterface
    public void reportPetLevelChange(String value) {
        try {
            // -1 marks a missing key. Only level is posted, while oldLevel is read just for the
            // log line.
            Integer level = -1;
            Integer oldLevel = -1;
            JSONObject jsonObject = JSON.parseObject(value);
            if (jsonObject.containsKey("level")) {
                level = jsonObject.getInteger("level");
            }
            if (jsonObject.containsKey("oldLevel")) {
                oldLevel = jsonObject.getInteger("oldLevel");
            }
            FileLogger.logDebug("收到web 宠物等级变化事件 levelInfo = " + value + " level = " + level + " oldLevel = " + oldLevel);
            // IntValueEvent holds level, which is -1 if the page omitted it.
            WebViewEventBusIds.IntValueEvent logEvent = new WebViewEventBusIds.IntValueEvent(level);
            EventBus.getDefault().post(logEvent);

        } catch (Exception e) {
            FileLogger.logError("收到web 宠物等级变化事件 error " + e.getMessage());
        }
    }

    @JavascriptInterface
    public void webShare(String name) {
        FileLogger.debug("robin", " webShare = " + name);
        // Posts only when StringUtil.hasValue accepts the name; otherwise the call is just logged.
        if (StringUtil.hasValue(name)) {
            WebViewEventBusIds.NameEvent logEvent = new WebViewEventBusIds.NameEvent(name);
            EventBus.getDefault().post(logEvent);
        }
    }

    @JavascriptInterface
    public void webToApp(String method) {
        FileLogger.debug("robin", " webToApp = " + method);
        // The raw method string goes to reportEvent unparsed; getFeedback takes the same route
        // with a fixed string.
        ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(method);
    }

    @JavascriptInterface
    public void belriMexPunch() {
        FileLogger.logDebug("收到web微计划打卡事件");
        // Plain events such as PlainEventE carry no payload; the event class alone tells
        // subscribers which page action happened.
        EventBus.getDefault().post(new WebViewEventBusIds.PlainEventE());
    }

    @JavascriptInterface
    public void belriMexStart() {
        FileLogger.logDebug("收到web微计划开始事件");
        EventBus.getDefault().post(new WebViewEventBusIds.PlainEventF());
    }

    @JavascriptInterface
    public void saveImg(int type, String url) {
        FileLogger.logDebug("ActivityJavaScriptInterfacesaveImg() type=" + type + " ：url=" + url);
        // A url rejected by StringUtil.hasValue posts nothing; type passes through unchanged.
        if (StringUtil.hasValue(url)) {
            EventBus.getDefault().post(new WebViewEventBusIds.CodeMessageEvent(type, url));
        }
    }

    @JavascriptInterface
    public void getFeedback() {
        FileLogger.logDebug("收到web 跳转意见反馈页面事件");
        ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent("haoqing://feedback");
    }

    @JavascriptInterface
    public void wxWatchword(String value) {
        FileLogger.logDebug("收到web 邀请有礼分享事件 shareJson = " + value);
        // Forwards the share JSON as raw text in LabelEvent without parsing it; a value that
        // hasValue rejects is dropped.
        if (StringUtil.hasValue(value)) {
            EventBus.getDefault().post(new WebViewEventBusIds.LabelEvent(value));
        }
    }

    @JavascriptInterface
    public void appToMiniprogram(String userName, String path) {
        // Forwards the mini program user name and path as given to the launcher, together with a
        // fixed app id.
        new WeChatMiniProgramLauncher().jumpToMiniProgram(userName, path, "YOUR_WECHAT_APP_ID");
    }

    @JavascriptInterface
    public void task(String value) {
        try {
            FileLogger.logDebug("收到web储值金任务点击事件" + value);
            String shareCode = null;
            JSONObject jsonObject = JSON.parseObject(value);
            if (jsonObject.containsKey("shareCode")) {
                shareCode = jsonObject.getString("shareCode");
            }
            // No event is posted without a type key. shareCode, when present and accepted by
            // hasValue, is attached as the event text.
            if (jsonObject.containsKey("type")) {
                WebViewEventBusIds.NumberedTextEvent finishC = new WebViewEventBusIds.NumberedTextEvent(jsonObject.getInteger("type"));
                if (StringUtil.hasValue(shareCode)) {
                    finishC.setText(shareCode);
                }
                EventBus.getDefault().post(finishC);
            }
        } catch (Exception e) {
            FileLogger.logError("收到web储值金任务点击事件 error " + e.getMessage());
        }
    }

    @JavascriptInterface
    public void touchFeedback() {
        FileLogger.logDebug("收到web 触摸反馈事件 ");
        WebViewEventBusIds.PlainEventR plainEvent = new WebViewEventBusIds.PlainEventR();
        EventBus.getDefault().post(plainEvent);
    }

    @JavascriptInterface
    public void alreadyClaimedBenefits() {
        FileLogger.logDebug("收到web领取轻享权益成功事件");
        EventBus.getDefault().post(new WebViewEventBusIds.PlainEventN());
    }

    @JavascriptInterface
    public void usePetSkin(String value) {
        try {
            // Stays null when skinId is absent, and subscribers receive that null in TextEvent.
            String skinId = null;
            JSONObject jsonObject = JSON.parseObject(value);
            if (jsonObject.containsKey("skinId")) {
                skinId = jsonObject.getString("skinId");
            }
            FileLogger.logDebug("收到web 通知 App 使用指定宠物皮肤， H5 传入skinId参数，skinId <= 0 或者不存在 表示恢复默认皮肤 事件 skinInfo = " + value + " skinId = " + skinId);
            WebViewEventBusIds.TextEvent logEvent = new WebViewEventBusIds.TextEvent(skinId);
            EventBus.getDefault().post(logEvent);
        } catch (Exception e) {
            FileLogger.logError("收到web 通知 App 使用指定宠物皮肤， H5 传入skinId参数 error " + e.getMessage());
        }
    }

    @JavascriptInterface
    public void openMemberExpiredPopup() {
        FileLogger.logDebug("收到web 打开会员过期弹窗事件 ");
        // Opening the popup is left to the EventBus subscriber for PlainEventL; nothing is shown
        // here.
        EventBus.getDefault().post(new WebViewEventBusIds.PlainEventL());
    }

    @JavascriptInterface
    public void openReceivePetPopup() {
        FileLogger.logDebug("收到web 打开领取宠物弹窗事件 ");
        EventBus.getDefault().post(new WebViewEventBusIds.PlainEventM());
    }

    @JavascriptInterface
    public void getCopy(String content) {
        FileLogger.debug(TAG, "getCopy content: " + content);
        // The clipboard service is taken from the top activity on ActivityStack rather than from
        // mActivity.
        ClipboardManager clipboard = (ClipboardManager) ActivityStack.getInstance().getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // TextUtils.isEmpty covers both null and empty, so either one leaves the clipboard
        // untouched.
        boolean hasClip = !TextUtils.isEmpty(content);
        if (hasClip) {
            ClipData clip = ClipData.newPlainText(null, content);
            clipboard.setPrimaryClip(clip);
            // The toast appears only while mActivity exists and is not finishing; the copy itself
            // happens regardless.
            if (mActivity != null && !mActivity.isFinishing()) {
                AppToast.INSTANCE.makeLongToast("复制成功");
            }
        }
    }
}
