/*
 * Methods exposed to a WebView's JavaScript. Survey and course pages report status through
 * EventBus events. jumpUrl opens a shopping link in an installed Taobao, Tmall or JD app, or else
 * hands a plain URL to the LoadUrlCallback, and onSubmitKeFu opens a fixed chat page through
 * MallManager. Only methods marked @JavascriptInterface are callable from the page, and WebView
 * calls them on a background thread rather than the UI thread.
 */
package com.fenvatia.scale.app.student.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.app.student.common.CommonEvents;
import com.fenvatia.scale.app.student.common.SurveyEvents;
import app.mall.MallManager;
import app.date.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 *
 *         页面所有网页事件的控制
 */
public class MJavaScriptInterface {

    public final static String TAG = "MJavaScriptInterface";

    private static final String TAO_PACKAGE_ID = "com.taobao.taobao";
    private static final String TMALL_PACKAGE_ID = "com.tmall.wireless";
    private static final String JD_PACKAGE_ID = "com.jingdong.app.mall";

    /**
     * Request code passed to startActivityForResult when another app is opened, so the hosting
     * Activity can tell that result apart.
     */
    public static final int LAUNCHER_WEB_REQUESTCODE = 102;

    /**
     * Must be an Activity whenever jumpUrl reaches jumpApp, since jumpApp casts it to start the
     * target app.
     */
    private Context context;
    private LoadUrlCallback mLoadUrlCallback;

    public MJavaScriptInterface(Context context, LoadUrlCallback loadUrlCallback) {
        this.context = context;
        mLoadUrlCallback = loadUrlCallback;
    }


    /**
     * Only logs; its arguments are ignored.
     */
    @JavascriptInterface
    public void studentEntrance(int uid, int ctp, int eid) {
        Log.d(TAG, "studentEntrance");
    }

    /**
     * 设置问卷调查状态
     */
    @JavascriptInterface
    public void setSurveyStatus(int surveyStatus) {
        // Subscribers on the default EventBus receive the status; nothing is stored here.
        EventBus.getDefault().post(new SurveyEvents.SurveyStatusEvent(surveyStatus));
    }

    /**
     * 问卷调查提交调查问卷事件
     */
    @JavascriptInterface
    public void onSubmitSurveyCallback(boolean isSuccess) {
        EventBus.getDefault().post(new SurveyEvents.SurveySubmitEvent(isSuccess, null));
    }

    /**
     * 调查问卷课程列表 提交课程
     */
    @JavascriptInterface
    public void onSubmitCourseList() {
        Log.d(TAG, "JavascriptInterface onSubmitCourseList");
        EventBus.getDefault().post(new CommonEvents.CustomWebDestroyEvent());
    }

    /**
     * 优先用已安装的淘宝、天猫、京东打开链接，否则在网页中加载
     */
    @JavascriptInterface
    public void jumpUrl(String data) {
        // data is a JSON object with optional tbUrl, tmUrl, jdUrl and url keys. Apps are tried in
        // that order, and the first non-empty link whose app is installed wins; e.g. an empty
        // tbUrl plus a tmUrl with Tmall installed opens Tmall. The plain url is loaded only if no
        // app matched and a callback was given, otherwise nothing happens.
        JSONObject obj = JSONObject.parseObject(data);
        String tb = obj.getString("tbUrl");
        String tm = obj.getString("tmUrl");
        String jd = obj.getString("jdUrl");
        String null_url = obj.getString("url");
        if (StringUtil.isNotEmpty(tb) && isAppInstalled(context, TAO_PACKAGE_ID)) {
            jumpApp(tb);
        } else if (StringUtil.isNotEmpty(tm) && isAppInstalled(context, TMALL_PACKAGE_ID)) {
            jumpApp(tm);
        } else if (StringUtil.isNotEmpty(jd) && isAppInstalled(context, JD_PACKAGE_ID)) {
            jumpApp(jd);
        } else if (StringUtil.isNotEmpty(null_url) && mLoadUrlCallback != null) {
            mLoadUrlCallback.onLoadUrl(null_url);
        }
    }

    @JavascriptInterface
    public void onSubmitEvaluateEvent() {
    }

    @JavascriptInterface
    public void sendUrlMessage(String url) {
    }

    @JavascriptInterface
    public void onSubmitKeFu() {
        Log.d(TAG,"onSubmitKeFu");
        String url = "https://h5.youzan.com/v2/im?c=wsc&v=2&o=https%3A%2F%2Fh5.youzan.com&kdt_id=YOUR_KDT_ID";
        MallManager.getInstance().openUrl(context, url, 1);
    }


    private boolean isAppInstalled(Context context,String uri) {
        if (uri == null || "".equals(uri)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // GET_UNINSTALLED_PACKAGES also finds packages removed with their data kept; an
            // unknown name throws NameNotFoundException, which counts as not installed.
            pm.getApplicationInfo(uri, PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    /**
     * A VIEW intent lets the system pick the app registered for the link's scheme or host.
     */
    private void jumpApp(String data) {
        Uri uri = Uri.parse(data);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        ((Activity) context).startActivityForResult(intent, LAUNCHER_WEB_REQUESTCODE);
    }

    public interface LoadUrlCallback {
        void onLoadUrl(@NonNull String url);
    }

}
