package com.fenvatia.scale.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvatia.scale.logic.bean.AlertTime;
import com.fenvatia.scale.prefs.PreferenceHelper;

/**
 * 启动开机提醒
 */
public class BootReceiver extends BroadcastReceiver {

    /**
     * Static so that other code can reach the context of the last received broadcast.
     */
    public static  Context  appContext;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The scheduling below uses this stored context, so it is the same context passed in here.
        this.appContext = context;
        String action = intent.getAction();
        // Only boot-completed broadcasts reschedule alerts. Any other action is ignored.
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            boolean morningBoolean = PreferenceHelper.getBoolean(context, SettingKey.ALERT_MONING_BOOLEAN.getName());// 早晨提醒
            boolean middayBoolean = PreferenceHelper.getBoolean(context, SettingKey.ALERT_MIDDAY_BOOLEAN.getName());// 中午提醒
            boolean afternoonBoolean = PreferenceHelper.getBoolean(context, SettingKey.ALERT_AFTERNOON_BOOLEAN.getName());// 下午提醒
            
            // An alarm is set for a slot only when its stored boolean is false. A true flag skips
            // that slot.
            if (!morningBoolean) {
                // The hour and minute come from their own preference keys for this slot and are
                // passed to the scheduler as strings.
                AlertTime today = PreferenceHelper.getAlertTime(appContext, AlertTimeKey.ALERT_MONING_HOUR.getName(), AlertTimeKey.ALERT_MONING_MINUTE.getName());
                String hour = String.valueOf(today.getHour());
                String minute = String.valueOf(today.getMinute());
                if (!StringUtils.isEmpty(hour) && !StringUtils.isEmpty(minute)) {
                    AlertScheduler.setAlarm(appContext, hour, minute, AlertType.ALERT_MONING.getName());
                }
            }
            
            // This is the same pattern for the midday slot, with its own keys and alert type.
            if(!middayBoolean){
                AlertTime today = PreferenceHelper.getAlertTime(appContext, AlertTimeKey.ALERT_MIDDAY_HOUR.getName(), AlertTimeKey.ALERT_MIDDAY_MINUTE.getName());
                String hour = String.valueOf(today.getHour());
                String minute = String.valueOf(today.getMinute());
                if (!StringUtils.isEmpty(hour) && !StringUtils.isEmpty(minute)) {
                    AlertScheduler.setAlarm(appContext, hour, minute, AlertType.ALERT_MIDDAY.getName());
                }
            }
            
            // This is the same pattern for the afternoon slot, with its own keys and alert type.
            if(!afternoonBoolean){
                AlertTime today = PreferenceHelper.getAlertTime(appContext, AlertTimeKey.ALERT_AFTERNOON_HOUR.getName(), AlertTimeKey.ALERT_AFTERNOON_MINUTE.getName());
                String hour = String.valueOf(today.getHour());
                String minute = String.valueOf(today.getMinute());
                if (!StringUtils.isEmpty(hour) && !StringUtils.isEmpty(minute)) {
                    AlertScheduler.setAlarm(appContext, hour, minute, AlertType.ALERT_AFTERNOON.getName());
                }
            }
        }
    }
}
