/*
 * Schedules, reschedules and cancels a sport-plan reminder through AlarmManager, and offers the
 * dialog and time picker that configure it. Entries are stored as a JSON array through
 * UserDataFacade, and the alert time as seconds of the day. saveAndSchedule persists the list and
 * arms an alarm for its first entry; the receiver later advances through the list. Cancel and
 * schedule build the same receiver component, action and request code, so they address one alarm.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.notify;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean;
import com.fenvatia.haoqing.ui.dialog.NewYmDialogYesNo;
import com.fenvatia.maiwidget.ui.wheel.TimeWheelPickerView;

import app.storage.UserDataFacade;

import app.util2.NetworkUtil;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.permission.PermissionHelper;

import app.date.DateUtils2;

import app.util7.FontCache;

import toast.AppToast;

public class SportPlanAlertHelper {

    /**
     * 定时提醒的 PendingIntent 请求码
     */
    public static final int REQUEST_CODE = 1638;
    public static final String CLASS_NAME = "com.fenvatia.haoqing.ui.activity.cydetor.notify.a";

    public static void cancelSportPlanAlarm(Context context) {
        Intent intent = new Intent(context, SportPlanAlertReceiver.class);
        // Matches the component and action used in scheduleAlarm; PendingIntent matching ignores
        // extras, so this intent without the flag extra still targets the armed alarm.
        intent.setAction(SportPlanAlertReceiver.ACTION_NOTIFY);
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT;
        } else {
            flags = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        PushAutoTrackHelper.hookIntentGetBroadcast(context, REQUEST_CODE, intent, flags);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, REQUEST_CODE, intent, flags);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * 清理 通知提醒 相关信息
     */
    public static void clearSportPlanState(@NonNull Context context) {
        // 重置提醒时间
        UserDataFacade.setSportPlanAlertTime(70200);

        // 取消定时提醒
        cancelSportPlanAlarm(context);

        // Turns the stored switch off. The reset time of 70200 seconds is split by scheduleAlarm
        // into hour 70200 / 3600 = 19 and minute 1800 / 60 = 30.
        setSportPlanAlertSwitch(false);

        // 清除已设置的 sportPlanAlertBeans
        UserDataFacade.setSportPlanAlertData("");
    }

    /**
     * 开启通知提醒前，检查条件
     */
    public static boolean checkNotificationReady(@NonNull Context context) {
        // app 没有通知权限
        if (!NetworkUtil.isNotificationEnabled(context)) {
            // A missing notification permission returns false at once, so the exact-alarm check
            // runs only when notifications are enabled.
            NetworkUtil.openNotificationSetting(context);
            AppToast.INSTANCE.makeShortToast(R.string.need_notification_permission);
            return false;
        }
        // app 没有定时提醒和闹钟权限
        if (!PermissionHelper.canScheduleExactAlarms(context)) {
            PermissionHelper.grantedAlarmPermission(context);
            return false;
        }

        return true;
    }

    public static boolean isSportPlanEnabled() {
        return UserDataFacade.isSportPlanAlertOpen();
    }

    public static String formatRemindTime() {
        int time = UserDataFacade.getSportPlanAlertTime();
        // The stored value is seconds since midnight, which is how scheduleAlarm splits it.
        return DateUtils2.formatClock(time);
    }

    /**
     * 根据已保存的提醒数据，重新设置 Alarm
     */
    public static void rescheduleFromSaved(Context context) {
        // Re-arms from the first saved entry; nothing happens when the parse gives null or an
        // empty list.
        List<SportPlanAlertBean> sportPlanAlertBeans = JSON.parseArray(UserDataFacade.getSportPlanAlertData(), SportPlanAlertBean.class);
        if (sportPlanAlertBeans != null && sportPlanAlertBeans.size() > 0) {
            // 设置定时提醒(先取消，再设置 定时请求)
            cancelSportPlanAlarm(context);

            scheduleAlarm(context, sportPlanAlertBeans.get(0));
        }
    }

    /**
     * 保存 sportPlanAlertBeans 后，设置 Alarm
     */
    public static void saveAndSchedule(@NonNull Context context, List<SportPlanAlertBean> sportPlanAlertBeans) {
        // An empty list returns before saving, so the stored entries stay as they were.
        if (sportPlanAlertBeans.size() <= 0) {
            return;
        }
        // 缓存提醒数据
        UserDataFacade.setSportPlanAlertData(JSON.toJSONString(sportPlanAlertBeans));

        // 开启闹钟
        cancelSportPlanAlarm(context);
        // Only the first entry is armed here; the receiver arms later entries one at a time as
        // each reminder fires.
        scheduleAlarm(context, sportPlanAlertBeans.get(0));
    }

    public static void scheduleAlarm(@NonNull Context context, @NonNull SportPlanAlertBean bean) {
        // A non-positive timestamp returns with no alarm set, so an alarm the caller just
        // cancelled stays cancelled.
        if (bean.getTimeStamp() <= 0) {
            return;
        }

        // The entry's day is read in GMT+8 and its hour and minute are replaced by the alert time.
        // The reminder therefore fires at that clock time in GMT+8, whatever the device zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        int time = UserDataFacade.getSportPlanAlertTime();

        // Timestamps are stored in seconds. Example: alert time 27900 gives hour 27900 / 3600 = 7
        // and minute 2700 / 60 = 45, so the alarm is set for 07:45 on that day.
        calendar.setTimeInMillis(bean.getTimeStamp() * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, time / 3600);
        calendar.set(Calendar.MINUTE, time % 3600 / 60);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, SportPlanAlertReceiver.class);
        // The receiver reads this flag to choose the notification text.
        intent.putExtra("key_data_is_last_day_finish", bean.isLastDayFinish());

        // Same string as SportPlanAlertReceiver.ACTION_NOTIFY, which the receiver dispatches on.
        intent.setAction("notification_sport_plan_action");
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so
            // the latest flag value reaches the receiver.
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PushAutoTrackHelper.hookIntentGetBroadcast(context, REQUEST_CODE, intent, flags);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, REQUEST_CODE, intent, flags);

        // 设定的时间已过，则顺延一天
        long timeStamp = calendar.getTimeInMillis();
        // A time at or before now moves one day forward. Example: an entry for today at 07:45,
        // checked at 09:00, fires at 07:45 tomorrow.
        if (timeStamp <= System.currentTimeMillis()) {
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            timeStamp = calendar.getTimeInMillis();
        }
        // 定时设定alarm
        if (PermissionHelper.canScheduleExactAlarms(context)) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeStamp, pendingIntent);
        }
    }

    public static TimeWheelPickerView showTimePicker(@NonNull View v, @NonNull List<SportPlanAlertBean> sportPlanAlertBeans) {
        // Returns null when the view has no context, so callers must check the result.
        if (v.getContext() == null) {
            return null;
        }
        final TimeWheelPickerView timeWheelPickerView = new TimeWheelPickerView(v.getContext());
        timeWheelPickerView.getPopupWindow().showAtLocation(v, Gravity.BOTTOM, 0, 0);
        timeWheelPickerView.setBackgroundColor(v.getContext().getResources().getColor(com.fenvatia.haoqing.base.view.R.color.black_30));
        timeWheelPickerView.setTitle(v.getContext().getString(com.fenvatia.haoqing.cydetor.R.string.message_push_select_time));
        timeWheelPickerView.setTypeface(FontCache.getBoldTypeface(v.getContext()));
        timeWheelPickerView.setTimeFromSeconds(true, true, false, UserDataFacade.getSportPlanAlertTime());
        timeWheelPickerView.setNumInputListener((hour, minute, second) -> {
            // Seconds from the picker are dropped: picking 7:45 stores 7 * 3600 + 45 * 60 = 27900.
            // The given list is then saved and its first entry re-armed at the new time.
            UserDataFacade.setSportPlanAlertTime(hour * 3600 + minute * 60);
            saveAndSchedule(v.getContext(), sportPlanAlertBeans);
        });

        return timeWheelPickerView;
    }

    @SuppressLint("NonConstantResourceId")
    public static NewYmDialogYesNo buildNotifyDialog(@NonNull Context context, @NonNull TrainDetailBean sportPlanDetailBean) {
        NewYmDialogYesNo dialog = new NewYmDialogYesNo(context);
        dialog
                .builderTitleTvWord(context.getString(com.fenvatia.haoqing.cydetor.R.string.sport_plan_notify))
                .builderTitleTvSize(16)
                .builderContentTvWord(context.getString(com.fenvatia.haoqing.cydetor.R.string.sport_plan_alert_tips))
                .builderRightTvWord(context.getString(com.fenvatia.haoqing.cydetor.R.string.notification_open))
                .builderLeftTvWord(context.getString(com.fenvatia.haoqing.cydetor.R.string.no_yet));

        dialog.builderOnClickListener(v -> {
            int viewId = v.getId();
            // The right button opens the notify settings screen for this plan. The left button
            // dismisses and stores the switch as off. Clicks on any other view are only tracked.
            if (viewId == com.fenvatia.haoqing.base.view.R.ViewIds.id_right_tv) {

                // 进入设置通知页
                CydeTorNotifyActivity.Companion.start(context, sportPlanDetailBean);
                dialog.dismiss();
            } else if (viewId == com.fenvatia.haoqing.base.view.R.ViewIds.id_left_tv) {
                dialog.dismiss();

                // 记录不开启预约过
                setSportPlanAlertSwitch(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Shown only if not already visible; the dialog is returned so the caller keeps a handle
        // to it.
        if (!dialog.isShowing()) {
            dialog.showDialog();
        }

        return dialog;
    }

    public static void setSportPlanAlertSwitch(boolean bool) {
        UserDataFacade.setSportPlanAlertSwitch(bool);
    }

    public static void scheduleFromList(@NonNull Context context, @NonNull List<SportPlanAlertBean> beans) {
        saveAndSchedule(context, beans);
    }
}
