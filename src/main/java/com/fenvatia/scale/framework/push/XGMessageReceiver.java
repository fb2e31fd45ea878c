/*
 * Handles Tencent XG push callbacks for registration, unregistration, tags, shown and clicked
 * notifications, and pass-through messages. When a notification is shown, its JSON custom content
 * is inspected. A url is saved to preferences, and a weekly-report marker sets the profile flag
 * and notifies red-dot listeners. The static weekReportNotify flag carries that state from the
 * shown callback to the click callback, where it triggers one analytics event and is cleared. Most
 * other callbacks only log. Toasts go through showToast, which is off by default.
 */
package com.fenvatia.scale.framework.push;

import android.app.Notification;
import android.content.Context;
import android.media.RingtoneManager;
import android.util.Log;
import android.widget.Toast;

import com.tencent.android.tpush.XGBasicPushNotificationBuilder;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.umeng.analytics.MobclickAgent;
import app.date.StringUtil;
import com.ly.fastdevelop.utils.PreferenceUtil;
import logging.Logger;
import com.fenvatia.scale.settings.ProfileSettings;
import com.fenvatia.scale.logic.bean.report.WeekReportHelper;
import com.fenvatia.scale.logic.login.AccountLogicManager;

import org.json.JSONException;
import org.json.JSONObject;

public class XGMessageReceiver extends XGPushBaseReceiver {
	public static final String TAG = "XGMessageReceiver";

	/**
	 * Starts false and is not changed anywhere in this class, so every showToast call shows
	 * nothing; only the Log output remains.
	 */
	private boolean toastEnabled = false;

	// 当前通知是否为周报通知
	private static Boolean weekReportNotify = false;

	// 通知展示
	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult notifiShowedRlt) {
		
		// Both arguments are used below, so a null one ends handling before any preference or flag
		// is touched.
		if (context == null || notifiShowedRlt == null) {
			return;
		}

		XGBasicPushNotificationBuilder builder = new XGBasicPushNotificationBuilder();
		String customContent = notifiShowedRlt.getCustomContent();

		// url and title go into the "fenvatia" preferences only when url is present. title is
		// written even if it is empty.
		if (! StringUtil.isEmpty(customContent)) {
			if (!StringUtil.isEmpty(FDJsonUtil.getJsonString(customContent, "url"))) {
				PreferenceUtil.putString(context, "fenvatia", "push_url", FDJsonUtil.getJsonString(customContent, "url"));
				PreferenceUtil.putString(context, "fenvatia", "push_title", FDJsonUtil.getJsonString(customContent, "title"));

			}

			// Reset only when custom content is present. A notification with empty content leaves
			// the flag from an earlier notification unchanged.
			weekReportNotify = false;
			if (!StringUtil.isEmpty(FDJsonUtil.getJsonString(customContent, "weekreport"))) {
				WeekReportHelper dataBeanHelper = new WeekReportHelper(context);
				// The report flag, red-dot update and click tracking happen only when weekly data
				// is available.
				if (dataBeanHelper.isWeekDataAvaliable()) {
					weekReportNotify = true;
					// 周报通知
					ProfileSettings.init(context);
					ProfileSettings.setWeekReportFlag(Boolean.TRUE);
					// 通知更新
					AccountLogicManager.getInstance().notifyRedDotListeners();
				} else {
					// With the weekreport key present but no data, the method returns early, so
					// neither the toast nor the notification builder below is set up.
					return;
				}
			}
		}

		showToast(context, "收到通知");
		// Uses the logo icon, the device's default notification sound and default vibration.
		// FLAG_NO_CLEAR means the notification cannot be dismissed with clear-all.
		builder.setIcon(R.drawable.logo).setSound(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION))
				.setDefaults(Notification.DEFAULT_VIBRATE).setFlags(Notification.FLAG_NO_CLEAR);
		// Registers the builder under id 2 on every shown notification that gets this far.
		XGPushManager.setPushNotificationBuilder(context, 2, builder);
	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (context == null) {
			return;
		}
		String text = "";
		// 0 means success; any other value is appended to the failure text.
		if (errorCode == 0) {
			text = "反注册成功";
		} else {
			text = "反注册失败" + errorCode;
		}
		Log.d(TAG, text);
		showToast(context, text);

	}

	// 设置tag
	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		// errorCode is ignored, so success and failure both just log the tag name.
		Log.d(TAG, "onSetTagResult tagName:" + tagName);
	}

	// 删除tag
	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
	}

	// 通知点击回调 actionType=2为该消息被清除，actionType=0为该消息被点击
	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = null;
		// Any action type other than 0 or 2 leaves text null.
		if (message.getActionType() == 0L) {
			// 通知在通知栏被点击
			text = "通知被打开 :" + message;

			// The flag is cleared right after the event, so the analytics event fires at most once
			// per weekly-report notification shown.
			if (weekReportNotify) {
				MobclickAgent.onEvent(context, "c_set_weekreport_notify");
				weekReportNotify = false;
			}

		} else if (message.getActionType() == 2L) {
			// 通知被清除
			text = "通知被清除 :" + message;
		}

		showToast(context, "广播接收到通知被点击:" + message.toString());
		// 获取自定义key-value
		String customContent = message.getCustomContent();

		// customContent is logged at error level whether or not it is present.
		Logger.error(TAG, "customContent:  " + customContent);

		if (customContent != null && customContent.length() != 0) {
			try {
				JSONObject obj = new JSONObject(customContent);
				// isNull is true for both a missing key and a JSON null, so getString here cannot
				// throw on either case. The url is only logged here.
				if (!obj.isNull("url")) {
					String vaule = obj.getString("url");
					Logger.error(TAG, "get custom value:" + vaule);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.d(TAG, text);
		showToast(context, text);
	}

	// 注册回调
	@Override
	public void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = "";
		if (errorCode == 0) {
			text = message + "注册成功";
		} else {
			text = message + "注册失败，错误码：" + errorCode;
		}
		Log.d(TAG, text);
		showToast(context, text);
	}

	// 消息透传回调
	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		// The message is turned into text before any check, and only the "key" entry of its custom
		// content is read, just for logging.
		String text = "收到消息:" + message.toString();

		// 获取自定义key-value
		String customContent = message.getCustomContent();
		if (customContent != null && customContent.length() != 0) {
			try {
				JSONObject obj = new JSONObject(customContent);
				if (!obj.isNull("key")) {
					String value = obj.getString("key");
					Log.d(TAG, "get custom value:" + value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.d(TAG, text);
		showToast(context, text);
	}

	// toast 提示
	private void showToast(Context context, String log) {
		// Every toast in this receiver is gated on this flag, so callers need no check of their
		// own.
		if (toastEnabled) {
			Toast.makeText(context, log, Toast.LENGTH_SHORT).show();
		}
	}
}
