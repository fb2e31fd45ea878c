/*
 * Receives Getui push SDK callbacks and turns them into analytics calls and screen navigation. A
 * click callback stores the notification title and content and raises a flag. The next
 * message-data callback consumes that flag to track the click and, for landing payloads, hands off
 * to PushLandingHandler. Other payloads are either transmission messages shown as notifications or
 * jump descriptions parsed into the static jump fields, and navigation is posted through
 * ActivityStack to resolveJumpTarget, which dispatches to gotoTargetActivity. Client-id and
 * command callbacks register the id for analytics, bind the user alias and log the bind result.
 */
package com.fenvatia.scale.framework.push.getui;
import com.fenvatia.haoqing.push.TransmissionReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.scale.R;
import app.locator.AppRouter;
import app.mall.MallManager;
import app.util7.UserInfoUtil;
import analytics2.PushLandingHandler;
import com.fenvatia.haoqing.push.TransmissionBean;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.WelcomeActivity;
import com.fenvatia.scale.ui.activity.main.presenter.NewMainConstant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtils;
import logging.Logger;

/**
 * Getui callback service. The jump fields are static, so they outlive one callback; the posted
 * runnables are given a copy, and only an empty payload later resolves with the stored fields.
 */
public class DemoIntentService extends GTIntentService {
    private static final String TAG = "getuipush";

    private static int sequenceNumber = 0;

    /**
     * Click state for one service instance: onNotificationMessageClicked sets all three, and the
     * next onReceiveMessageData with a non-null payload clears the flag after tracking the click.
     * A null payload leaves the flag raised for a later message.
     */
    private String notificationTitle;
    private String notificationContent;
    private boolean pendingNotificationClick = false;

    /**
     * All three start as empty strings, so until a payload sets them, a resolve with the stored
     * fields takes the empty-type branch and opens WelcomeActivity.
     */
    private static String jumpType = "";
    private static String jumpTarget = "";
    private static String jumpValue = "";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        // Each time the SDK reports its service pid, PushManager2 gets initialize and then
        // turnOnPush, both with the application context.
        Logger.b(TAG, "onReceiveServicePid -> " + pid);
        PushManager2.initialize(getApplicationContext());
        PushManager2.turnOnPush(getApplicationContext());
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Logger.e(TAG, "onReceiveClientId -> " + "clientid = " + clientId);

        // The same client id is recorded twice: as the Sensors push id under "getui_id", and as
        // the "pushid" user-profile property. A JSONException from put is swallowed, so only the
        // profile property is skipped.
        SensorsDataAPI.sharedInstance().profilePushId("getui_id", clientId);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pushid", clientId);
            SensorsTracker.getInstance().setUserProfile(jsonObject);
        } catch (JSONException ignored) {
        }

        // The empty-string prefix makes the alias the string form of the stored uid, whatever type
        // getStoredUId returns.
        PushManager2.bindAlias(getApplicationContext(), "" + UserInfoUtil.getInstance().getStoredUId());
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Auto-tracking runs before the null checks, so it sees every callback, even one that is
        // then dropped.
        PushAutoTrackHelper.onGeTuiReceiveMessageData(msg);

        if (context == null || msg == null) {
            return;
        }
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // Feedback is sent for every non-null message before its payload is looked at, including
        // one whose payload is null or fails to parse.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Logger.b(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));
        Logger.b(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);

        if (payload == null) {
            Logger.e(TAG, "receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset.
            String data = new String(payload);
            Logger.b(TAG, "receiver payload = " + data);
            // Click tracking applies only to the first payload after a click. The flag is cleared
            // before anything else, so a second message does not count the same click.
            if (pendingNotificationClick) {
                pendingNotificationClick = false;
                PushLandingHandler.trackPushClick(data, notificationTitle, notificationContent);
                // A landing payload after a click is handled only by the listener below, and the
                // return skips the empty, transmission and jump-key handling. Without a click
                // pending, the same payload falls through to the JSON parsing.
                if (data.contains("sf_landing_type")) {
                    PushLandingHandler.handleLanding(data, new PushLandingHandler.PushLandingListener() {
                        @Override
                        public void onLink(String url) {
                            if (!TextUtils.isEmpty(url)) {
                                jumpType = "key";
                                jumpTarget = "ymmsg";
                                try {
                                    jumpValue = "haoqing://web?url=" + URLEncoder.encode(url, "UTF-8");
                                    final String value = jumpValue;
                                    // Resolving with type "key" and target "ymmsg" reaches the
                                    // "ymmsg" case of gotoTargetActivity, which opens
                                    // WelcomeActivity with this scheme string as tabToValue.
                                    ActivityStack.getInstance().post(() -> resolveJumpTarget(context.getApplicationContext(), "key", "ymmsg", value));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onCustomized(JSONObject taskInfo) {
                            // A customized task without a "ymmsg" entry changes no jump field and
                            // navigates nowhere.
                            if (taskInfo.has("ymmsg")) {
                                jumpType = "key";
                                jumpTarget = "ymmsg";
                                jumpValue = taskInfo.optString("ymmsg");
                                final String value = jumpValue;
                                ActivityStack.getInstance().post(() -> resolveJumpTarget(context.getApplicationContext(), "key", "ymmsg", value));
                            }
                        }

                        @Override
                        public void onOpenApp() {

                        }
                    });
                    return;
                }
            }
            // An empty payload carries no jump of its own. The runnable resolves with whatever the
            // static fields hold when it runs, such as the values left by an earlier landing or
            // jump-key payload.
            if (data.length() == 0) {
                ActivityStack.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        launchPushTarget(context.getApplicationContext());
                    }
                });
                return;
            }

            try {
                // A payload that is not a JSON object throws here, and only the error in the catch
                // is logged.
                JSONObject json = new JSONObject(data);

                Logger.b(TAG, " extra json = " + json);
                // The contains check only looks at raw text. If "type" is not a top-level key,
                // optString returns an empty string and the jump keys are parsed instead.
                if (data.contains("type") && json.optString("type").equals("transmission")) {
                    // JsonUtils.a maps the raw payload text onto TransmissionBean. The bean is
                    // built on this thread and only the notification is posted.
                    TransmissionBean bean = JsonUtils.a(data, TransmissionBean.class);
                    ActivityStack.getInstance().post(() -> new TransmissionReceiver().showNotification(context.getApplicationContext(), bean));
                } else {
                    // Known keys update the static jump fields, while other keys are ignored and
                    // fields not named in this payload keep their earlier values. For example,
                    // {"key":"A_Web","val":"x"} gives type "key", target "A_Web" and value "x",
                    // which leads to the A_Web case with "x".
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String key = it.next();

                        switch (key) {
                            case "key":
                                jumpType = key;
                                jumpTarget = json.getString(key);
                                break;
                            // A "ymmsg" key sets target and value together. With both "key" and
                            // "ymmsg" present, the target is whichever of the two the iterator
                            // reaches last.
                            case "ymmsg":
                                jumpType = "key";
                                jumpTarget = key;
                                jumpValue = json.getString(key);
                                break;
                            case "val":
                                jumpValue = json.getString(key);
                                break;
                            default:
                                break;
                        }
                    }
                    // Navigation is posted rather than run here, so it is given the jump state as it
                    // stands after this payload is parsed.
                    final String type = jumpType;
                    final String target = jumpTarget;
                    final String value = jumpValue;
                    ActivityStack.getInstance().post(() -> resolveJumpTarget(context.getApplicationContext(), type, target, value));
                }
            } catch (JSONException e) {
                Logger.e(TAG, "Get message extra JSON error!");
            }
        }
        Logger.b(TAG, "----------------------------------------------------------------------------------------------");

    }

    /**
     * Reads the static fields when it runs, not when it is posted, so it sees the latest state.
     */
    private static void launchPushTarget(Context context) {
        resolveJumpTarget(context, jumpType, jumpTarget, jumpValue);
    }

    /**
     * An empty type opens WelcomeActivity. Type "key" routes through gotoTargetActivity, and
     * any other type does nothing.
     */
    private static void resolveJumpTarget(Context context, String type, String target, String value) {
        // A null type would throw at equals; the static fields start as empty strings.
        if (!type.equals("")) {
            Logger.b(TAG, "go jump!" + target + " extravalue:" + target + " extraTargetActivity:" + type);
            switch (type) {
                case "key":
                    gotoTargetActivity(context, target, value);
                    break;
                default:
                    break;
            }
        } else {
            Intent intent = new Intent(context, WelcomeActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the callers pass the application context,
            // not an activity. CLEAR_TOP drops activities above an existing WelcomeActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    //跳转指定页面
    public static void gotoTargetActivity(Context context, String key, String value) {
        Logger.b(TAG, "gotoTargetActivity key：" + key + " value:" + value);
        // Most cases start WelcomeActivity with a tabTo extra naming the target. The first three
        // cases call value.equals directly, so value must be non-null there; later cases check it
        // with TextUtils.isEmpty first.
        switch (key) {
            case "A_SDiet":
                // Only a value of "0" navigates. Any other value, such as "1", opens nothing,
                // unlike an unknown key, which falls to the default welcome screen.
                if (value.equals("0")) {
                    Intent intent = new Intent(context, WelcomeActivity.class);
                    intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_SPORTANDIET_AVTIVITY);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case "A_WBrief":
                if (value.equals("0")) {
                    Intent intent = new Intent(context, WelcomeActivity.class);
                    intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_WEIGHED_REPORT);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case "A_Weight_Msg":
                if (value.equals("0")) {
                    Intent intent = new Intent(context, WelcomeActivity.class);
                    intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_WIFI_WEIGHT_ACTIVITY);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case "C_UC":
                if (!TextUtils.isEmpty(value)) {
                    // The value must be a decimal integer, since Integer.valueOf throws
                    // NumberFormatException otherwise. For example, "2" is passed as the int extra
                    // 2.
                    int index = Integer.valueOf(value);
                    Intent intent = new Intent(context, WelcomeActivity.class);
                    intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_OTHER_MAINACTIVITY);
                    intent.putExtra("tabToValue", index);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case "C_Hg":
                // Same effect as value.equals("0"), but it also tolerates a null value.
                if (!TextUtils.isEmpty(value) && value.equals("0")) {
                    Intent intent = new Intent(context, WelcomeActivity.class);
                    intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_BBS_HOT_MAINACTIVITY);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case "C_Center":
                if (!TextUtils.isEmpty(value) && value.equals("0")) {
                    Intent intent = new Intent(context, WelcomeActivity.class);
                    intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_MESSAGECENTER_ACTIVITY);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case "A_Web":
                if (!TextUtils.isEmpty(value)) {
                    // When the main screen is not running, the URL goes through WelcomeActivity
                    // as BBS content. Otherwise the web page opens directly.
                    if (!ActivityStack.getInstance().hasActivity(NewMainActivity.class)) {
                        Intent intent = new Intent();
                        intent.setClass(context, WelcomeActivity.class);
                        intent.putExtra("tabToValue", value);
                        intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_BBS_CONTENT_ACTIVITY);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    } else {
                        AppRouter.openBbsWeb(context, value);
                    }
                }
                break;
            case "M_YZ":
                // When the shop user is signed in, the value opens directly with mode 4. Otherwise
                // WelcomeActivity gets the value with the same 4 as tabToValue1.
                if (MallManager.getInstance().isLoggedIn()) {
                    MallManager.getInstance().openUrl(context, value, 4);
                } else {
                    Intent intent = new Intent(context, WelcomeActivity.class);
                    intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_YOUZAN_OR_H5);
                    intent.putExtra("tabToValue", value);
                    intent.putExtra("tabToValue1", 4);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case "M_Web_YZ":
                if (MallManager.getInstance().isLoggedIn()) {
                    // Both paths pass the value as given, with mode 10.
                    MallManager.getInstance().openUrl(context, value, 10);
                } else {
                    Intent intent = new Intent(context, WelcomeActivity.class);
                    intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_YOUZAN_OR_H5);
                    intent.putExtra("tabToValue", value);
                    intent.putExtra("tabToValue1", 10);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case "ymmsg":
                if (!TextUtils.isEmpty(value)) {
                    Intent intent = new Intent(context, WelcomeActivity.class);
                    intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_JPUSH_SCHEME);
                    intent.putExtra("tabToValue", value);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            default:
                // An unrecognised key still opens WelcomeActivity, with no tabTo extra.
                Intent intent = new Intent(context, WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Logger.b(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Logger.b(TAG, "onReceiveCommandResult -> " + cmdMessage);

        // Only action 10010 is acted on, and its message is cast to BindAliasCmdMessage; every
        // other action is only logged above.
        int action = cmdMessage.getAction();
        switch (action) {
            case 10010:
                handleBindAlias((BindAliasCmdMessage) cmdMessage);
                break;

            default:
                break;
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Logger.b(TAG, "onNotificationMessageArrived -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\n" +
                "messageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg
                .getTitle() + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        PushAutoTrackHelper.onGeTuiNotificationClicked(msg);
        Logger.b(TAG, "onNotificationMessageClicked -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\n" +
                "messageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg
                .getTitle() + "\ncontent = " + msg.getContent());
        // The title and content are kept for the next payload in onReceiveMessageData, which
        // tracks the click with them.
        notificationTitle = msg.getTitle();
        notificationContent = msg.getContent();
        pendingNotificationClick = true;
    }

    private void handleFeedbackResult(FeedbackCmdMessage cmdMessage) {
        // Logs the feedback fields under the command-result label and does nothing else.
        String appid = cmdMessage.getAppid();
        String taskid = cmdMessage.getTaskId();
        String actionid = cmdMessage.getActionId();
        String result = cmdMessage.getResult();
        long timestamp = cmdMessage.getTimeStamp();
        String cid = cmdMessage.getClientId();

        Logger.b(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " +
                result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    private void handleBindAlias(BindAliasCmdMessage bindAliasCmdMessage) {
        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();

        int textId = R.string.bind_alias_unknown_exception;
        // The code must parse as a decimal integer or parseInt throws. A code not listed keeps the
        // unknown-exception text, and the chosen text is only written to the log.
        switch (Integer.parseInt(code)) {
            case 0:
                Logger.b(TAG, "BIND_ALIAS_SUCCESS ....");
                textId = R.string.bind_alias_success;
                break;
            case 30001:
                textId = R.string.bind_alias_error_frequency;
                break;
            case 30002:
                textId = R.string.bind_alias_error_param_error;
                break;
            case 30003:
                textId = R.string.bind_alias_error_request_filter;
                break;
            case 30005:
                textId = R.string.bind_alias_error_cid_lost;
                break;
            case 30006:
                textId = R.string.bind_alias_error_connect_lost;
                break;
            case 30007:
                textId = R.string.bind_alias_error_alias_invalid;
                break;
            case 30008:
                textId = R.string.bind_alias_error_sn_invalid;
                break;
        }

        Logger.b(TAG, "bindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(textId));
    }

    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();
    }

    private void handleUnbindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {
        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();
    }

    private void buildMessage(String text, int showtime) {
        Message msg = Message.obtain();
        msg.what = showtime;
        msg.obj = text;
    }

}
