package app.alert3;

import observer.HttpObserver;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.EnumAlertBooleanType;
import com.fenvatia.haoqing.common.EnumAlertTimesType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.AlertInfo;

import app.alert2.AlertRepository;
import app.logging.FileLogger;
import app.storage.AlertFlagStore;
import app.util7.AlertAlarmHelper;
import app.util7.UserInfoUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import app.date.StringUtil;

public class AlertService {
    public static final String TAG = "AlertService";

    /**
     * Loads alert settings, stores each type's hour, minute and flag, fills defaults for missing
     * types, then reschedules alarms.
     */
    public void fetchAlarms(final Context context, int i) {
        FileLogger.i(TAG, "getAlarmData!");
        new AlertRepository().loadAlertList().subscribe(new HttpObserver<HttpResponse<JSONObject>>() {
            @Override
            public void onNext(HttpResponse<JSONObject> response) {
                // A response without rows is ignored entirely: no defaults are written and alarms
                // are not rescheduled.
                if (response == null || response.getData() == null || !response.getData().containsKey("rows")) {
                    return;
                }
                JSONArray rows = response.getData().getJSONArray("rows");
                List<AlertInfo> alertInfos = JSON.parseArray(rows.toJSONString(), AlertInfo.class);
                // An empty list also returns before the default step, leaving stored times
                // untouched.
                if (alertInfos == null || alertInfos.size() == 0) {
                    return;
                }
                // The raw rows are stored before any time is parsed, so they are kept even if a
                // later row aborts the loop.
                AlertFlagStore.saveJson(rows.toJSONString());
                for (AlertInfo alertInfo : alertInfos) {
                    short alertTypeId = alertInfo.getmTypeId();
                    String startTime = alertInfo.getStartTime();
                    String hour = "";
                    String minute = hour;

                    // An unset or malformed start time aborts the whole sync
                    if ("0".equals(startTime)

                             ||startTime.length() < 3) {
                        return;
                    }
                    // Times are HMM or HHMM: "930" becomes "09" and "30", "1745" becomes "17" and
                    // "45". Longer values keep both parts empty, which the default step below then
                    // replaces.
                    if (startTime.length() == 3) {
                        hour = "0" + alertInfo.getStartTime().charAt(0);
                        minute = alertInfo.getStartTime().substring(1, 3);
                    } else if (startTime.length() == 4) {
                        hour = alertInfo.getStartTime().substring(0, 2);
                        minute = alertInfo.getStartTime().substring(2, 4);
                    }
                    // The stored flag is the inverse of isOpen; saveAlertToServer inverts it back.
                    boolean enabled = !alertInfo.getIsOpen();
                    // Type ids other than 1, 2 and 3 are skipped.
                    if (alertTypeId == 1) {
                        AlertFlagStore.saveStringPair(EnumAlertTimesType.ALERT_MONING_HOUR.getName(), hour, EnumAlertTimesType.ALERT_MONING_MINUTE.getName(), minute);
                        AlertFlagStore.saveBoolean(EnumAlertBooleanType.ALERT_MONING_BOOLEAN.getName(), enabled);
                    } else if (alertTypeId == 2) {
                        AlertFlagStore.saveStringPair(EnumAlertTimesType.ALERT_MIDDAY_HOUR.getName(), hour, EnumAlertTimesType.ALERT_MIDDAY_MINUTE.getName(), minute);
                        AlertFlagStore.saveBoolean(EnumAlertBooleanType.ALERT_MIDDAY_BOOLEAN.getName(), enabled);
                    } else if (alertTypeId == 3) {
                        AlertFlagStore.saveStringPair(EnumAlertTimesType.ALERT_AFTERNOON_HOUR.getName(), hour, EnumAlertTimesType.ALERT_AFTERNOON_MINUTE.getName(), minute);
                        AlertFlagStore.saveBoolean(EnumAlertBooleanType.ALERT_AFTERNOON_BOOLEAN.getName(), enabled);
                    }
                }
                // Any type still lacking an hour or minute gets a default, stored locally and sent
                // to the server: morning 0900, midday 1300, afternoon 1700.
                String[] twoStrings = AlertFlagStore.getTwoStrings(EnumAlertTimesType.ALERT_MONING_HOUR.getName(), EnumAlertTimesType.ALERT_MONING_MINUTE.getName());
                String morningHour = twoStrings[0];
                String morningMinute = twoStrings[1];
                if (StringUtil.isNullOrEmpty(morningHour) || StringUtil.isNullOrEmpty(morningMinute)) {
                    FileLogger.i(TAG, "setMorningInitAlarm:9:00");
                    AlertFlagStore.saveStringPair(EnumAlertTimesType.ALERT_MONING_HOUR.getName(), "09", EnumAlertTimesType.ALERT_MONING_MINUTE.getName(), "00");
                    AlertFlagStore.saveBoolean(EnumAlertBooleanType.ALERT_MONING_BOOLEAN.getName(), true);
                    AlertService.this.saveAlertToServer("09".concat("00"), true, (short) 1);
                }
                String[] twoStrings2 = AlertFlagStore.getTwoStrings(EnumAlertTimesType.ALERT_MIDDAY_HOUR.getName(), EnumAlertTimesType.ALERT_MIDDAY_MINUTE.getName());
                String middayHour = twoStrings2[0];
                String middayMinute = twoStrings2[1];
                if (StringUtil.isNullOrEmpty(middayHour) || StringUtil.isNullOrEmpty(middayMinute)) {
                    FileLogger.i(TAG, "setMiddayInitAlarm:13:00");
                    AlertFlagStore.saveStringPair(EnumAlertTimesType.ALERT_MIDDAY_HOUR.getName(), "13", EnumAlertTimesType.ALERT_MIDDAY_MINUTE.getName(), "00");
                    AlertFlagStore.saveBoolean(EnumAlertBooleanType.ALERT_MIDDAY_BOOLEAN.getName(), true);
                    AlertService.this.saveAlertToServer("13".concat("00"), true, (short) 2);
                }
                String[] twoStrings3 = AlertFlagStore.getTwoStrings(EnumAlertTimesType.ALERT_AFTERNOON_HOUR.getName(), EnumAlertTimesType.ALERT_AFTERNOON_MINUTE.getName());
                String afternoonHour = twoStrings3[0];
                String afternoonMinute = twoStrings3[1];
                if (StringUtil.isNullOrEmpty(afternoonHour) || StringUtil.isNullOrEmpty(afternoonMinute)) {
                    FileLogger.i(TAG, "setAfternoonInitAlarm:17:00");
                    AlertFlagStore.saveStringPair(EnumAlertTimesType.ALERT_AFTERNOON_HOUR.getName(), "17", EnumAlertTimesType.ALERT_AFTERNOON_MINUTE.getName(), "00");
                    AlertFlagStore.saveBoolean(EnumAlertBooleanType.ALERT_AFTERNOON_BOOLEAN.getName(), true);
                    AlertService.this.saveAlertToServer("17".concat("00"), true, (short) 3);
                }
                // Alarms are rescheduled only after all three types have stored times.
                AlertAlarmHelper.initAlarms(context);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * startTime is an HHMM start time, enabled is the local flag and is inverted into isOpen, and
     * typeId is the type id. The save result is not observed.
     */
    public void saveAlertToServer(String startTime, boolean enabled, short typeId) {
        FileLogger.i(TAG, "saveAlertDataToServer");
        AlertInfo alertInfo = new AlertInfo();
        alertInfo.setUserId(UserInfoUtil.getInstance().getStoredUId());
        alertInfo.setIsOpen(!enabled);
        alertInfo.setmTypeId(typeId);
        alertInfo.setStartTime(startTime);
        new AlertRepository().saveAlert(alertInfo).subscribe();
    }
}
