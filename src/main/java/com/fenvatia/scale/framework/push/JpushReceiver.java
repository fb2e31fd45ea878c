/*
 * Handles JPush broadcasts: each action is logged, and received and opened notifications are
 * reported to DataReportManager with codes 1 and 2. For notification broadcasts, formatExtras
 * parses the JSON extras into the static fields extraKey, extraValue and extraVal and collects
 * unread-message notification ids. On an opened notification, openPushTarget then reads those
 * fields and hands them to routeByKey, which starts the matching screen. Because this static state
 * carries parsing results from formatExtras to openPushTarget, formatExtras must run first within
 * the same onReceive call. The values persist across broadcasts until a later payload overwrites
 * them.
 */
package com.fenvatia.scale.framework.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.fenvatia.blesdk.bluetooh.service.BluetoothServiceManager;
import account.di.LoginManager;
import display.DensityUtil;
import com.fenvatia.scale.common.PushStateCleaner;
import com.fenvatia.scale.common.WebLauncher;
import logging.Logger;
import app.date.StringUtil;
import com.fenvatia.scale.logic.datareport.DataReportManager;
import com.fenvatia.scale.service.push.PushFlagManager;
import com.fenvatia.scale.ui.WelcomeActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

    private static final String TAG = "JpushReceiver";

    public static final String B1YT_SHORT_HOST = "http://c.b1yt.com";
    public static final String TB_SHORT_HOST = "http://c.tb.cn";

    public static final String JD_M_ITEM_HOST = "https://item.m.jd.com";   // 商品页 https
    public static final String JD_ITEM_HOST = "https://item.jd.com";

    public static final String TMALL_DETAIL_HOST = "https://detail.m.tmall.com";    // 商品页 https
    public static final String TMALL_APP_PREFIX = "tmall://tmallclient/?{action:”item:id=";
    public static final String TMALL_APP_SUFFIX = "”}";

    public static final String JD_APP_PREFIX = "openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22";
    public static final String JD_APP_SUFFIX = "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D";

    /**
     * Holds the literal JSON key name "key" once a payload carrying it has been parsed; an empty
     * value makes openPushTarget fall back to a plain app launch.
     */
    private static String extraKey = "";
    /**
     * Value of the payload's "val" entry, passed to routeByKey as the route argument.
     */
    private static String extraVal = "";
    /**
     * Value of the payload's "key" entry, used by routeByKey as the route name.
     */
    private static String extraValue = "";
    /**
     * Notification ids of unread comment or like messages, stored as strings; emptied each time a
     * notification is opened.
     */
    private static ArrayList<String> unreadIds = new ArrayList<>();

    // Builds a log dump of the bundle; also records the jump key/value and unread notification ids.
    private static String formatExtras(Bundle bundle) {
        // Returns an empty dump for a null bundle, with no static field touched.
        StringBuilder sb = new StringBuilder();
        if (bundle == null) {
            return sb.toString();
        }
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extras string is skipped without JSON parsing, so the jump fields keep
                // their earlier values.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Logger.info(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");

                        // Example: extras {"key":"C_Post","val":"17"} leave extraKey "key",
                        // extraValue "C_Post" and extraVal "17".
                        switch (myKey) {
                            case "key":
                                extraKey = myKey;
                                extraValue = json.getString(myKey); // 表示具现化界面入口key
                                break;
                            case "val":
                                extraVal = json.getString(myKey);
                                break;
                        }
                        // Every JSON value is checked, so an unread marker under any key records
                        // the notification id.
                        String val=json.optString(myKey);
                        if (val.equals("unread_message_comment") || val.equals("unread_message_zan")) {
                            Logger.error(TAG, "receiver unread.");
                            // String concatenation turns the notification id, e.g. 42, into "42".
                            unreadIds.add(bundle.get(JPushInterface.EXTRA_NOTIFICATION_ID)+"");
                        }
                    }

                } catch (JSONException e) {
                    // A malformed payload stops parsing at the failing entry; fields set before
                    // the failure keep their new values.
                    Logger.error(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // While a Bluetooth sync is running, any incoming broadcast clears the push flag, before
        // the action is even checked.
        if (BluetoothServiceManager.getInstance().isSyncing()) {
            Logger.info(TAG, "接收收到前台消息");
            PushFlagManager.getInstance().setFlag(false);
        }

        // Broadcasts without an action are ignored after the sync check.
        if (StringUtil.isEmpty(intent.getAction())) {
            return;
        }

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            if (bundle != null) {
                Logger.info(TAG, "接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            }
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            if (bundle != null) {
                Logger.info(TAG, "接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            if (bundle != null) {
                Logger.info(TAG, "接收到推送下来的通知");
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Logger.info(TAG, "接收到推送下来的通知的ID: " + notifactionId);
                Logger.info(TAG, "onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle));

                // Receipt is reported with code 1; opening reports the same id with code 2.
                DataReportManager.reportPush(bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID), 1);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.info(TAG, "用户点击打开了通知");
            if (bundle != null) {
                // formatExtras runs here to refresh the jump fields, so openPushTarget below
                // routes on this notification's payload.
                Logger.info(TAG, "Open - " + intent.getAction() + ", extras: " + formatExtras(bundle));
                DataReportManager.reportPush(bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID), 2);
            }
            // Routing runs even when the bundle is null, using whatever jump fields an earlier
            // broadcast left.
            openPushTarget(context);
            PushStateCleaner.clear(context);
            JPushInterface.clearAllNotifications(context);
            // Clearing after the open means unreadIds only gathers ids seen since the last opened
            // notification.
            if(unreadIds!=null)
                unreadIds.clear();

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            if (bundle != null) {
                Logger.info(TAG, "用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            }
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // A missing extra is read as disconnected.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Logger.info(TAG, intent.getAction() + " connected state change to "+connected);
        } else {
            Logger.info(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Routes to the screen named by the stored payload, or launches WelcomeActivity when no key
     * was parsed.
     */
    private static void openPushTarget(Context context) {
        if (!extraKey.equals("")) {
            Logger.debug(TAG, "go jump!" + extraValue + " extravalue:" + extraValue);
            // formatExtras only ever stores "key" here, so the "key" case is the path taken for
            // parsed payloads.
            switch (extraKey) {
                case "key":
                    routeByKey(context, extraValue, extraVal);
                    break;
            }
        } else {
            Intent intent = new Intent(context, WelcomeActivity.class);
            // NEW_TASK is required to start an activity from a receiver context, and CLEAR_TOP
            // drops activities above an existing WelcomeActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Most routes start WelcomeActivity with a "tabTo" type and optional "tabToValue", so the
     * app's start screen performs the final navigation. A recognised key whose value check fails
     * starts nothing; only unknown keys reach the default launch.
     */
    public static void routeByKey(final Context context, String keyStr, String value) {
        Logger.debug(TAG, "key：" + keyStr + " value:" + value);

        switch (keyStr) {
            case "C_Post":
                if (!TextUtils.isEmpty(value)) {
                    // The value must be a decimal integer; otherwise Integer.valueOf throws
                    // NumberFormatException. For "17" the extra is the int 17.
                    int postId = Integer.valueOf(value);

                    Intent it = new Intent(context, WelcomeActivity.class);
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_TOPICS_DETAIL_ACTIVITY);
                    it.putExtra("tabToValue", postId);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;
            case "C_Hg":
                // Only the exact value "0" opens this screen; any other value does nothing.
                if (!TextUtils.isEmpty(value) && (value.equals("0"))) {
                    Intent it = new Intent(context, WelcomeActivity.class);
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_BBS_HOT_MAINACTIVITY);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;

            case "C_Group":
                if (!TextUtils.isEmpty(value)) {
                    int groupId = Integer.valueOf(value);

                    Intent it = new Intent(context, WelcomeActivity.class);
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_ACTIVITIES_ACTIVITY);
                    it.putExtra("tabToValue", groupId);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;

            case "C_Card":
                if (!TextUtils.isEmpty(value)) {
                    int cardId = Integer.valueOf(value);

                    Intent it = new Intent(context, WelcomeActivity.class);
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_CARD_DETAIL_ACTIVITY);
                    it.putExtra("tabToValue", cardId);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;

            // The int extra here is parsed from the stored extraVal, with the value argument only
            // checked for emptiness.
            case"C_Subject":
                if (!TextUtils.isEmpty(value)) {
                    Intent it = new Intent(context, WelcomeActivity.class);
                    if(!value.isEmpty())
                        it.putExtra("tabToValue", Integer.valueOf(extraVal));
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_KNOWLEDGE_LISTS_CONTENT_ACTIVITY);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;

            case "C_UC":
                if (!TextUtils.isEmpty(value)) {
                    int uId = Integer.valueOf(value);

                    Intent it = new Intent(context, WelcomeActivity.class);
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_OTHER_MAINACTIVITY);
                    it.putExtra("tabToValue", uId);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;

            case "M_Web_YZ":
                // A logged-in user opens the page directly with the URL from
                // DensityUtil.buildWebUrl. Otherwise the raw value and page type 10 go to
                // WelcomeActivity to open later.
                if (LoginManager.getInstance().isLoggedIn()) {
                    String val = DensityUtil.buildWebUrl(value);
                    DensityUtil.openWebPage(context,val,10);
                } else {
                    Intent it = new Intent(context, WelcomeActivity.class);
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_YOUZAN_OR_H5);
                    it.putExtra("tabToValue", value);
                    it.putExtra("tabToValue1", 10);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;
            case "M_YZ":
                // Same split as M_Web_YZ, but the value is passed without buildWebUrl and with
                // page type 4.
                if (LoginManager.getInstance().isLoggedIn()) {
                    DensityUtil.openWebPage(context,value,4);
                } else {

                    Intent it = new Intent(context, WelcomeActivity.class);
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_YOUZAN_OR_H5);
                    it.putExtra("tabToValue", value);
                    it.putExtra("tabToValue1", 4);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;
            case "C_Center":
                if(!TextUtils.isEmpty(value)&& (value.equals("0"))) {
                    Intent it = new Intent(context, WelcomeActivity.class);
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_MESSAGECENTER_ACTIVITY);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;

            case "A_Web":
                if (!TextUtils.isEmpty(value)) {
                    // With the main screen running, the page opens straight away. Otherwise the
                    // URL goes through WelcomeActivity as BBS content.
                    if (DensityUtil.isMainRunning(context)) {
                        WebLauncher.open(context, value);
                    }else{
                        Intent it = new Intent();
                        it.setClass(context, WelcomeActivity.class);
                        it.putExtra("tabToValue", value);
                        it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_BBS_CONTENT_ACTIVITY);
                        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(it);
                    }
                 }
                break;
            //体重简报
            case "A_WBrief":
                // The value must be "0" to open the weight report; for a null value, equals throws
                // a NullPointerException.
                if (value.equals("0")) {
                    Intent it = new Intent(context, WelcomeActivity.class);
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_WEIGHED_REPORT);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;
            //运动饮食记录
            case "A_SDiet":
                if (value.equals("0")) {
                    Intent it = new Intent(context, WelcomeActivity.class);
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_SPORTANDIET_AVTIVITY);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;
            //wifi秤测量
            case "A_Weight_Msg":
                if (value.equals("0")) {
                    Intent it = new Intent(context, WelcomeActivity.class);
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_WIFI_WEIGHT_ACTIVITY);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;

            case "A_Activity":
                Logger.debug(TAG,"A_Activity start!"+value);
                // Targets NewMainActivity directly when it is running, skipping the welcome
                // screen; both paths pass the value unparsed.
                if (DensityUtil.isMainRunning(context)) {
                    Intent it = new Intent(context, NewMainActivity.class);
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_ALISPORT);
                    it.putExtra("tabToValue", value);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                } else {
                    Intent it = new Intent(context, WelcomeActivity.class);
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_ALISPORT);
                    it.putExtra("tabToValue", value);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;
            case "ymmsg":
                // Any non-empty value is forwarded as a string for WelcomeActivity to handle as a
                // scheme.
                if (!TextUtils.isEmpty(value)) {
                    Intent it = new Intent(context, WelcomeActivity.class);
                    it.putExtra("tabTo", NewMainActivity.TabtoType.FROM_JPUSH_SCHEME);
                    it.putExtra("tabToValue", value);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;
            default:
                // Unknown keys, including an empty one, fall back to a plain app launch.
                Intent it = new Intent(context, WelcomeActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
                break;

        }
    }
}
