/*
 * Receives push-service callbacks, writes each one to the file logger, and turns a few into app
 * actions. Opened notifications are reported to analytics and the login gate, then their extras
 * choose a destination: payloads containing sf_data go through the analytics landing handler,
 * payloads with a ymmsg field route to that target, and blank extras open the main screen. Custom
 * messages of type transmission are parsed and shown as local notifications, and a new
 * registration id is passed to the analytics SDK. Navigation and notification work is wrapped in
 * Runnables handed to ActivityStack.getInstance().post instead of running in the callback.
 */
package com.fenvatia.haoqing.push;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.account.session.GateProvider;
import app.account.session.LoginSession;

import app.logging.FileLogger;

import app.locator.AppRouter;

import analytics2.PushLandingHandler;
import analytics2.SensorsAnalytics;
import analytics2.SensorsTracker;

import app.util7.ResourceUtils;

import com.fenvatia.haoqing.ui.ActivityStack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "JPush-YM";

    /**
     * Does nothing for a null or empty target; otherwise packs tab code 15 and the target into a
     * bundle and opens the welcome screen, passing the same 335544320 value that the blank-payload
     * path passes to the main screen.
     */
    public static void gotoTargetActivity(Context context, String target) {
        FileLogger.debug(TAG, "gotoTargetActivity key： value:" + target);
        if (!TextUtils.isEmpty(target)) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_tab_to", 15);
            bundle.putString("key_tab_to_value", target);
            AppRouter.openWelcomeWithBundle(context, 335544320, bundle);
        }
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Expects a non-null message, because bindAliasResult reads its error code without
        // checking.
        bindAliasResult(jPushMessage);
        FileLogger.debug(TAG, "别名操作回调 -> PushMessageReceiver onAliasOperatorResult " + jPushMessage);
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        FileLogger.debug(TAG, "查询标签绑定状态 -> PushMessageReceiver onCheckTagOperatorResult " + jPushMessage);
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        FileLogger.debug(TAG, "交互事件回调 -> PushMessageReceiver onCommandResult CmdMessage = " + cmdMessage);
        // Command 2008 unbinds the alias through the login-session gate; this check is separate
        // from the token branch below, which needs command 10000 and non-null extras.
        if (cmdMessage != null && cmdMessage.cmd == 2008) {
            GateProvider.gateOf(LoginSession.Companion).unbindAlias();
        }
        if (cmdMessage == null || cmdMessage.cmd != 10000 || cmdMessage.extra == null) {
            return;
        }
        String token = cmdMessage.extra.getString("token");
        // Bundle.getInt returns 0 for a missing key, and 0 falls outside the mapped range.
        int platform = cmdMessage.extra.getInt("platform");
        // Maps platform codes 1 to 8 to vendor names for the log line only. For example, platform
        // 2 passes the first != test and stops at the second, picking the second name. Any value
        // outside 1 to 8 gives "unkown". The token is only logged, not stored.
        String vendorName = platform != 1 ? platform != 2 ? platform != 3 ? platform != 4 ? platform != 5 ? platform != 6 ? platform != 7 ? platform != 8 ? "unkown" : "FCM" : "荣耀" : "ASUS" : "VIVO" : "OPPO" : "魅族" : "华为" : "小米";
        FileLogger.debug(TAG, "获取到" + vendorName + "的 token:" + token);
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        FileLogger.debug(TAG, "长连接状态回调 -> PushMessageReceiver onConnected isConnected = " + isConnected);
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onInAppMessageClick(Context context, NotificationMessage notificationMessage) {
        super.onInAppMessageClick(context, notificationMessage);
        FileLogger.debug(TAG, "应用内消息点击回调 -> PushMessageReceiver onInAppMessageClick notificationMessage = " + notificationMessage);
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onInAppMessageShow(Context context, NotificationMessage notificationMessage) {
        super.onInAppMessageShow(context, notificationMessage);
        FileLogger.debug(TAG, "应用内消息展示回调 -> PushMessageReceiver onInAppMessageShow notificationMessage = " + notificationMessage);
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        FileLogger.debug(TAG, "自定义消息回调 -> PushMessageReceiver onMessage customMessage = " + customMessage);
        // customMessage is dereferenced directly, so the SDK must pass a non-null message.
        final String extra = customMessage.extra;
        // Null or whitespace-only extras are logged as a null payload and dropped.
        if (extra == null || extra.trim().isEmpty()) {
            FileLogger.error(TAG, "receiver payload = null");
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(extra);
            FileLogger.debug(TAG, " extra json = " + jSONObject);
            // The contains check is a quick pre-test on the raw string; the real test is the
            // parsed field, and optString gives "" when type is missing.
            if (extra.contains("type") && jSONObject.optString("type").equals("transmission")) {
                // The same string is parsed a second time with fastjson, this time into the typed
                // bean the notification code needs.
                final TransmissionBean transmissionBean = (TransmissionBean) JSON.parseObject(extra, TransmissionBean.class);
                ActivityStack.getInstance().post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        // Shows the notification with the application context rather than the
                        // receiver's context.
                        new TransmissionReceiver().showNotification(context.getApplicationContext(), transmissionBean);
                    }
                });
            }
        } catch (Throwable th2) {
            FileLogger.error(TAG, "Get message extra JSON error!");
        }
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        FileLogger.debug(TAG, "通知开关状态回调 -> PushMessageReceiver onNotificationSettingsCheck isOn = " + isOn + "  source = " + source);
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        FileLogger.debug(TAG, "收到通知回调 -> PushMessageReceiver onNotifyMessageArrived " + notificationMessage);
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        FileLogger.debug(TAG, "清除通知回调 -> PushMessageReceiver onNotifyMessageDismiss " + notificationMessage);
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onNotifyMessageOpened(final Context context, NotificationMessage notificationMessage) {
        // Analytics tracking runs before super and before the null return below, but only when
        // both context and message are non-null.
        if (context != null && notificationMessage != null) {
            PushAutoTrackHelper.trackJPushAppOpenNotification(notificationMessage.notificationExtras, notificationMessage.notificationTitle, notificationMessage.notificationContent, null);
        }
        super.onNotifyMessageOpened(context, notificationMessage);
        FileLogger.debug(TAG, "点击通知回调 -> PushMessageReceiver onNotifyMessageOpened " + notificationMessage);
        // A null message is still logged above, but nothing is reported or opened.
        if (notificationMessage == null) {
            return;
        }
        String msgId = notificationMessage.msgId;
        // The open is reported with msgId whatever the extras hold, including when they are blank.
        GateProvider.gateOf(LoginSession.Companion).reportNotificationOpened(context, msgId);
        final String extras = notificationMessage.notificationExtras;
        // Blank or null extras skip this block and fall through to the main-screen route at the
        // end.
        if (extras != null && !extras.trim().isEmpty()) {
            FileLogger.debug(TAG, "receiver payload = " + extras);
            // sf_data is detected as a plain substring of the raw extras, before any JSON parsing.
            if (extras.contains("sf_data")) {
                FileLogger.logError("上报推送点击采集 service, " + ("  extra = " + extras) + " title = " + notificationMessage.notificationTitle + "  content = " + notificationMessage.notificationContent);
                // The listener chooses the action. onCustomized routes a ymmsg value, onOpenApp
                // does nothing, and onLink wraps the link in a web deep link.
                PushLandingHandler.handleLanding(extras, new PushLandingHandler.PushLandingListener() {
                    @Override // analytics2.PushLandingHandler.PushLandingListener
                    public void onCustomized(JSONObject jSONObject) {
                        if (jSONObject.has("ymmsg")) {
                            final String ymmsg = jSONObject.optString("ymmsg");
                            ActivityStack.getInstance().post(new Runnable() {
                                @Override // java.lang.Runnable
                                public final void run() {
                                    PushMessageReceiver.gotoTargetActivity(context.getApplicationContext(), ymmsg);
                                }
                            });
                        }
                    }

                    @Override // analytics2.PushLandingHandler.PushLandingListener
                    public void onOpenApp() {
                    }

                    @Override // analytics2.PushLandingHandler.PushLandingListener
                    public void onLink(String link) {
                        if (!TextUtils.isEmpty(link)) {
                            try {
                                // URLEncoder percent-encodes the link so it survives as one query
                                // value; for example, "a b?x=1" becomes "a+b%3Fx%3D1".
                                final String webUrl = "haoqing://web?url=" + URLEncoder.encode(link, "UTF-8");
                                ActivityStack.getInstance().post(new Runnable() {
                                    @Override // java.lang.Runnable
                                    public final void run() {
                                        PushMessageReceiver.gotoTargetActivity(context.getApplicationContext(), webUrl);
                                    }
                                });
                            } catch (UnsupportedEncodingException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                });
                // Returning here keeps sf_data payloads out of the plain ymmsg parse below.
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(extras);
                FileLogger.debug(TAG, " extra json = " + jSONObject);
                // Without a ymmsg key nothing is opened, yet the method still returns, so a
                // non-empty payload never reaches the main-screen fallback.
                if (jSONObject.has("ymmsg")) {
                    final String ymmsg = jSONObject.optString("ymmsg");
                    ActivityStack.getInstance().post(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            PushMessageReceiver.gotoTargetActivity(context.getApplicationContext(), ymmsg);
                        }
                    });
                }
                return;
            } catch (Throwable th2) {
                FileLogger.error(TAG, "Get message extra JSON error!");
                return;
            }
        }
        // Reached only when extras are null or blank. In that case the main screen is opened with
        // the receiver's context rather than the application context.
        FileLogger.error(TAG, "receiver payload = null");
        ActivityStack.getInstance().post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                AppRouter.openMainWithFlags(context, 335544320);
            }
        });
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onNotifyMessageUnShow(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageUnShow(context, notificationMessage);
        FileLogger.debug(TAG, "通知未展示回调 -> PushMessageReceiver onNotifyMessageUnShow " + notificationMessage);
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        FileLogger.debug(TAG, "注册成功回调 -> PushMessageReceiver onRegister registerId = " + registrationId);
        // The id is handed to analytics twice: once through the SDK setter and once as the pushid
        // profile property.
        SensorsAnalytics.setJiguangId(registrationId);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("pushid", registrationId);
            SensorsTracker.getInstance().setProfile(jSONObject);
        } catch (JSONException unused) {
            FileLogger.logError("设定用户上报神策pushid异常");
        }
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        FileLogger.debug(TAG, "标签操作回调 -> PushMessageReceiver onTagOperatorResult " + jPushMessage);
    }

    /**
     * Turns the alias result into a log line only. Error code 0 selects the success string, and
     * any other code keeps the unknown-exception string.
     */
    private void bindAliasResult(JPushMessage jPushMessage) {
        int errorCode = jPushMessage.getErrorCode();
        int textRes = R.string.bind_alias_unknown_exception;
        if (errorCode == 0) {
            FileLogger.debug(TAG, "BIND_ALIAS_SUCCESS ....");
            textRes = R.string.bind_alias_success;
        }
        FileLogger.debug(TAG, "bindAlias result  code = " + errorCode + ", text = " + ResourceUtils.getString(textRes));
    }
}
