/*
 * Receives push-service callbacks and turns some of them into app actions, while most callbacks
 * only call the parent and log. A custom message of type "transmission" becomes a local
 * notification. An opened notification is first reported to the login session and then routed to a
 * screen: payloads with "sf_data" go through PushLandingHandler, other payloads are read for a
 * "ymmsg" value, and a blank payload opens the main screen. Screen changes are posted to
 * ActivityStack and end in gotoTargetActivity or AppRouter. Registration sends the push id to
 * analytics, command 2008 binds the alias again, and alias results are logged as a resource
 * string.
 */
package com.fenvatia.haoqing.push;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.alibaba.fastjson.JSON;
import logging.AppLogger;
import app.locator.AppRouter;
import analytics2.SensorsTracker;
import analytics2.PushLandingHandler;
import analytics2.SensorsAnalytics;
import app.account.session.GateProvider;
import app.account.session.LoginSession;
import com.fenvatia.haoqing.ui.ActivityStack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageService extends JPushMessageService {
    /**
     * Log tag shared by every callback and by the static gotoTargetActivity.
     */
    private static final String TAG = "JPush-YM";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        AppLogger.info(TAG,"自定义消息回调 -> PushMessageService onMessage customMessage = " + customMessage);
        String payload = customMessage.extra;
        // Null or whitespace-only extras skip parsing entirely and are only logged.
        if(payload != null && !payload.trim().isEmpty()){
            try{
                // Parsing into a JSONObject first checks that the text is JSON and gives access to
                // "type". A malformed payload throws here, and the Throwable catch below logs it,
                // so the callback never rethrows.
                JSONObject jo = new JSONObject(payload);
                AppLogger.info(TAG," extra json = " + jo);
                // optString returns "" for a missing key, so only an exact "transmission" value
                // passes. The contains check only skips the lookup when the word is absent.
                if (payload.contains("type") && jo.optString("type").equals("transmission")) {
                    // The same text is parsed a second time, by fastjson, into the bean that the
                    // receiver displays. A failure in this step is caught by the same handler.
                    TransmissionBean trsBean = JSON.parseObject(payload, TransmissionBean.class);
                    // Receiving is posted to ActivityStack and given the application context, so the
                    // queued work holds no reference to this service.
                    ActivityStack.getInstance().post(() -> new TransmissionReceiver().showNotification(context.getApplicationContext(), trsBean));
                }
            }catch (Throwable e){
                AppLogger.error(TAG,"Get message extra JSON error!");
            }
        }else{
            AppLogger.error(TAG,"receiver payload = null");
        }

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        AppLogger.info(TAG,"点击通知回调 -> PushMessageService onNotifyMessageOpened " + notificationMessage);
        if (notificationMessage == null)
            return;
        // The report is sent before the payload is read, so every non-null opened notification is
        // reported even when routing later finds nothing to open.
        GateProvider.gateOf(LoginSession.Companion).reportNotificationOpened(context,notificationMessage.msgId);

        String payload = notificationMessage.notificationExtras;
        if(payload != null && !payload.trim().isEmpty()){
            AppLogger.info(TAG,"receiver payload = " + payload);
            // Payloads containing "sf_data" are handed to PushLandingHandler, which picks one of
            // the callbacks below. All other payloads are read directly for a "ymmsg" key.
            if (payload.contains("sf_data")) {
                AppLogger.debug("上报推送点击采集 service,   extra = " + payload + " title = " + notificationMessage.notificationTitle + "  content = " + notificationMessage.notificationContent);
                // The listener decides the destination. onOpenApp is empty, so that case starts no
                // screen from here.
                PushLandingHandler.handleLanding(payload, new PushLandingHandler.PushLandingListener() {
                    @Override
                    public void onLink(String url) {
                        if (!TextUtils.isEmpty(url)) {
                            try {
                                String jumpUrl = "haoqing://web?url=" + URLEncoder.encode(url, "UTF-8");
                                ActivityStack.getInstance().post(() -> gotoTargetActivity(context.getApplicationContext(),jumpUrl));
                            } catch (UnsupportedEncodingException e) {
                                // Every Java platform supports UTF-8, so this branch only prints
                                // the trace and opens nothing.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCustomized(JSONObject jo) {
                        // Without a "ymmsg" key this callback does nothing. With the key, the
                        // value is passed unchanged as the target.
                        if (jo.has("ymmsg")) {
                            String ymmsg = jo.optString("ymmsg");
                            ActivityStack.getInstance().post(() -> gotoTargetActivity(context.getApplicationContext(),ymmsg));
                        }
                    }

                    @Override
                    public void onOpenApp() {

                    }
                });
            }else {
                try{
                    JSONObject jo = new JSONObject(payload);
                    AppLogger.info(TAG," extra json = " + jo);
                    // This follows the same "ymmsg" rule as onCustomized: a payload without the
                    // key opens nothing, and an empty value is dropped by gotoTargetActivity.
                    if (jo.has("ymmsg")) {
                        String ymmsg = jo.optString("ymmsg");
                        ActivityStack.getInstance().post(() -> gotoTargetActivity(context.getApplicationContext(),ymmsg));
                    }
                }catch (Throwable e){
                    AppLogger.error(TAG,"Get message extra JSON error!");
                }
            }
        }else{
            AppLogger.error(TAG,"receiver payload = null");
            // Even with a blank payload, the tap still brings the user into the app through the
            // main screen, using the same flags value as gotoTargetActivity.
            ActivityStack.getInstance().post(() -> AppRouter.openMainWithFlags(context, 335544320));
        }
    }

    public static void gotoTargetActivity(Context context, String extraPayload) {
        AppLogger.info(PushMessageService.TAG,"gotoTargetActivity key： value:" + extraPayload);
        if (!TextUtils.isEmpty(extraPayload)) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_tab_to", 15);
            bundle.putString("key_tab_to_value", extraPayload);
            AppRouter.openWelcomeWithBundle(context,335544320,bundle);
        }
    }

    @Override
    public void onInAppMessageShow(Context context, NotificationMessage notificationMessage) {
        super.onInAppMessageShow(context, notificationMessage);
        AppLogger.info(TAG,"应用内消息展示回调 -> PushMessageService onInAppMessageShow notificationMessage = " + notificationMessage);
    }

    @Override
    public void onInAppMessageClick(Context context, NotificationMessage notificationMessage) {
        super.onInAppMessageClick(context, notificationMessage);
        AppLogger.info(TAG,"应用内消息点击回调 -> PushMessageService onInAppMessageClick notificationMessage = " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        AppLogger.info(TAG,"清除通知回调 -> PushMessageService onNotifyMessageDismiss " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        AppLogger.info(TAG,"注册成功回调 -> PushMessageService onRegister registerId = " + registrationId);
        // The registration id goes out twice: once stored with SensorsAnalytics and once written
        // into the tracked user profile under "pushid".
        SensorsAnalytics.setJiguangId(registrationId);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pushid", registrationId);
            SensorsTracker.getInstance().setUserProfile(jsonObject);
        } catch (JSONException e) {
            AppLogger.debug("设定用户上报神策pushid异常");
        }

    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        AppLogger.info(TAG,"长连接状态回调 -> PushMessageService onConnected isConnected = " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);

        AppLogger.info(TAG,"交互事件回调 -> PushMessageService onCommandResult CmdMessage = " + cmdMessage);

        // Command 2008 asks the push service to refresh: the push session binds this user's alias
        // and tags again, as the main screen's start-up refresh does. Other commands only log
        // here, except 10000 below.
        if (cmdMessage != null && cmdMessage.cmd == 2008){
            GateProvider.gateOf(LoginSession.Companion).bindAlias();
        }

        // Command 10000 carries a vendor push token in extra under "token", together with a
        // "platform" number. It is only logged.
        if (cmdMessage != null && cmdMessage.cmd == 10000){
            if (cmdMessage.extra != null){
                String token = cmdMessage.extra.getString("token");
                int platform = cmdMessage.extra.getInt("platform");
                String factor;
                // Codes 1 to 8 map to a channel label and any other value maps to the fallback
                // label. For example, platform 8 logs "FCM", and platform 0 or 9 logs the
                // fallback.
                switch (platform){
                    case 1:
                        factor = "小米";
                        break;
                    case 2:
                        factor = "华为";
                        break;
                    case 3:
                        factor = "魅族";
                        break;
                    case 4:
                        factor = "OPPO";
                        break;
                    case 5:
                        factor = "VIVO";
                        break;
                    case 6:
                        factor = "ASUS";
                        break;
                    case 7:
                        factor = "荣耀";
                        break;
                    case 8:
                        factor = "FCM";
                        break;
                    default:
                        factor = "unkown";
                        break;
                }
                AppLogger.info(TAG,"获取到" + factor+"的 token:"+ token);
            }
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        AppLogger.info(TAG,"收到通知回调 -> PushMessageService onNotifyMessageArrived " + notificationMessage);
    }

    @Override
    public void onNotifyMessageUnShow(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageUnShow(context, notificationMessage);
        AppLogger.info(TAG,"通知未展示回调 -> PushMessageService onNotifyMessageUnShow " + notificationMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        AppLogger.info(TAG,"标签操作回调 -> PushMessageService onTagOperatorResult " + jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        AppLogger.info(TAG,"查询标签绑定状态 -> PushMessageService onCheckTagOperatorResult " + jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Runs before the raw-message log, so the resolved bind outcome is logged first.
        bindAliasResult(jPushMessage);
        AppLogger.info(TAG,"别名操作回调 -> PushMessageService onAliasOperatorResult " + jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        AppLogger.info(TAG,"通知开关状态回调 -> PushMessageService onNotificationSettingsCheck isOn = " + isOn + "  source = " + source);
    }



    /**
     * 绑定结果
     */
    private void bindAliasResult(JPushMessage jPushMessage){
        //根据返回状态码判断返回结果
        int errorCode = jPushMessage.getErrorCode();
        // Any non-zero error code keeps the unknown-exception text and only 0 switches to the
        // success text. For example, a code of 6002 logs the unknown-exception string.
        int tipText = R.string.bind_alias_unknown_exception;
        if (errorCode == 0) {
            AppLogger.info(TAG, "BIND_ALIAS_SUCCESS ....");
            tipText = R.string.bind_alias_success;
        }
        // getResources works here because the service is itself a Context.
        AppLogger.info(TAG,"bindAlias result " + " code = " + errorCode + ", text = " +  this.getResources().getString(tipText));
    }
}
