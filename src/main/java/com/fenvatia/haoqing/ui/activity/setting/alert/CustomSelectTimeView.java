/*
 * Renders one of three alert rows (morning, midday, afternoon) with a time, two descriptions and a
 * switch. It keeps the stored flag, stored hour and minute, the scheduled alarm and a saved
 * AlertInfo in step with the row. applyTimeviewType must run after inflation to pick the slot and
 * load its state; after that the switch listener cancels or schedules the alarm, and a row click
 * opens CustomSelectTimePopWindow. handleMessage takes three codes: MSG_SET_TEXT previews a time,
 * MSG_RESTORE_TEXT reverts to savedTime and MSG_SAVE_DATA commits one. Throughout the class a
 * stored flag of true is handled as switched off: the row is dimmed and the alarm cancelled.
 */
package com.fenvatia.haoqing.ui.activity.setting.alert;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.EnumAlertBooleanType;
import com.fenvatia.haoqing.common.EnumAlertTimesType;
import com.fenvatia.haoqing.common.EnumAlertType;
import com.fenvatia.haoqing.logic.bean.AlertInfo;
import com.fenvatia.haoqing.ui.view.CustomerSwitchButton;
import com.fenvatia.lib.application.BaseApplication;

import task.TaskExecutor;

import app.util2.NetworkUtil;

import app.permission.PermissionHelper;

import app.date.StringUtil;

import app.storage.AlertFlagStore;

import app.util7.AlertAlarmHelper;
import app.util7.UserInfoUtil;

import app.logging.FileLogger;

import app.alert2.AlertRepository;

import analytics2.SensorsTracker;

public class CustomSelectTimeView extends RelativeLayout implements TaskExecutor.MessageCallback {
    public TextView timeText;
    public TextView descText;
    public CustomerSwitchButton switchButton;
    public TextView scaleDescText;
    public Context context;
    public static final String TAG = "CustomSelectTimeView";
    public Animation animation = null;
    /**
     * Cached copy of the stored flag for this slot, where true means switched off; refreshed by
     * applyTimeviewType and on each row click.
     */
    public boolean choiceState = false;
    public TimeviewType timeviewType;
    /**
     * Message codes read by handleMessage.
     */
    public static final int MSG_SET_TEXT = 1;
    public static final int MSG_RESTORE_TEXT = 2;
    public static final int MSG_SAVE_DATA = 3;


    /**
     * The argument is the off state: false brightens the row and also reports a push-function
     * click to analytics, while true dims it. The analytics call fires for every false, including
     * loads in applyTimeviewType and commits in MSG_SAVE_DATA, not only taps. Returns before any
     * change if bindViews has not found the switch.
     */
    public void setSwitchBtn(boolean swithon) {

        if (switchButton == null) {
            return;
        }
        if (!swithon) {
            SensorsTracker.getInstance().trackClickFunctionPush("称重提醒");
            setViewSelected(true);
        } else {
            setViewSelected(false);
        }
        switchButton.setmSwitchOff(swithon);

    }

    /**
     * Last committed "HH:MM" text, set when applyTimeviewType loads the time and on MSG_SAVE_DATA.
     * Until then it stays null and MSG_RESTORE_TEXT does nothing.
     */
    public String savedTime = null;

    public CustomSelectTimeView(Context context) {
        super(context);
        initialize();
    }

    public CustomSelectTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();

    }

    public CustomSelectTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Called by every constructor. The context field holds the application context, not this
     * view's, while most calls below use getContext() instead.
     */
    public void initialize() {

        context = BaseApplication.mContext;
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(250);
    }


    /**
     * Runs from onFinishInflate, so the four child views exist only once inflation is done;
     * applyTimeviewType and setViewSelected rely on them being non-null.
     */
    public final void bindViews() {
        timeText = (TextView) findViewById(R.id.setingtime);
        switchButton = (CustomerSwitchButton) findViewById(R.id.wiperSwitch1);
        descText = (TextView) findViewById(R.id.alertmorningdesc);
        scaleDescText = (TextView) findViewById(R.id.alertmorningscaledesc);

        switchButton.setOnChangeListener(new CustomerSwitchButton.SwitchChangeListener() {
            @Override
            public void onSwitchChanged(CustomerSwitchButton sliderView, boolean isOn) {

                // Here isOn false is the turn-on direction. Without network the switch is put back
                // to off and a tip is shown; no flag, alarm or AlertInfo changes.
                if (!isOn && !NetworkUtil.isNetworkAvailable(getContext())) {
                    setSwitchBtn(true);

                    NetworkUtil.showNetworkTip(getContext());
                    return;
                }

                // Same revert when exact alarms cannot be scheduled, after which the permission
                // request starts; the user must toggle again once it is granted.
                if (!isOn && !PermissionHelper.canScheduleExactAlarms(getContext())) {
                    setSwitchBtn(true);
                    PermissionHelper.grantedAlarmPermission(getContext());
                    return;
                }

                // The flag is stored with the raw isOn value, so switching off saves true. If
                // applyTimeviewType was never called no branch matches, nothing is stored and
                // typeint stays 0.
                boolean userClose = false;
                int typeint = 0;
                if (timeviewType == TimeviewType.morning) {
                    AlertFlagStore.saveBoolean(EnumAlertBooleanType.ALERT_MONING_BOOLEAN.getName(), isOn);
                    typeint = EnumAlertType.ALERT_MONING.getVal();
                } else if (timeviewType == TimeviewType.nooning) {
                    AlertFlagStore.saveBoolean(EnumAlertBooleanType.ALERT_MIDDAY_BOOLEAN.getName(), isOn);
                    typeint = EnumAlertType.ALERT_MIDDAY.getVal();
                } else if (timeviewType == TimeviewType.aftenoon) {
                    AlertFlagStore.saveBoolean(EnumAlertBooleanType.ALERT_AFTERNOON_BOOLEAN.getName(), isOn);
                    typeint = EnumAlertType.ALERT_AFTERNOON.getVal();
                }

                // Off: cancel this slot's alarm and dim the row; userClose marks the saved
                // AlertInfo as closed.
                if (isOn) {
                    userClose = true;
                    AlertAlarmHelper.cancelAlarm(context, typeint);
                    FileLogger.debug(TAG, "switchButton close !");
                    setViewSelected(false);
                } else {
                    FileLogger.debug(TAG, "switchButton open !");
                    userClose = false;

                    // On: schedule the slot's alarm and brighten the row.
                    if (timeviewType == TimeviewType.morning) {
                        AlertAlarmHelper.scheduleMorningAlert(getContext());
                    } else if (timeviewType == TimeviewType.nooning) {
                        AlertAlarmHelper.scheduleMiddayAlert(getContext());
                    } else if (timeviewType == TimeviewType.aftenoon) {
                        AlertAlarmHelper.scheduleAfternoonAlert(context);
                    }

                    setViewSelected(true);
                }

                // Rebuilds the start time as digits only, so "07:30" becomes "0730". The text must
                // contain a colon, otherwise arr[1] throws.
                if (timeText != null) {
                    String [] arr = timeText.getText().toString().split(":");
                    String timetext = arr[0].concat(arr[1]);
                    saveAlert(timetext, userClose, (short) typeint);
                }

            }
        });

        // A tap opens a new picker popup anchored to the fragment's static root view and seeded
        // with this row's time, then brightens the row. The popup's dismiss listener dims it again
        // if the slot is off.
        setOnClickListener(new OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                choiceState = getChoicestate();
                // Split the same way as in the switch handler, so the shown text must be in "H:M"
                // form.
                String timetext =  timeText.getText().toString();
                String [] arr = timetext.split(":");
                CustomSelectTimePopWindow popview = new CustomSelectTimePopWindow(
                        getContext(), NewAlertActivityFragment.rootView,timeviewType,
                        CustomSelectTimeView.this,
                        arr);
                popview.showPopup();
                String logStr = "";
                if (timeviewType == TimeviewType.morning) {
                    logStr = " morning ";
                } else if (timeviewType == TimeviewType.nooning) {
                    logStr = " noonig ";
                } else if (timeviewType == TimeviewType.aftenoon) {
                    logStr = " afternoon ";
                }

                FileLogger.debug(TAG, "onclick !timeviewType:" + timeviewType  + " timetext:" + timetext);

                setViewSelected(true);

                FileLogger.debug(TAG,"onclick !scroll view is null/.....");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    /**
     * Each branch loads the flag, sets both description texts and shows the stored hour and
     * minute, falling back to resource defaults when either is null or empty. All three branches
     * take the default minute from the same alertmoningmin string.
     */
    public void applyTimeviewType(TimeviewType type) {
        timeviewType = type;
        if (type == TimeviewType.morning) {
            choiceState = AlertFlagStore.isAlertEnabled(EnumAlertBooleanType.ALERT_MONING_BOOLEAN.getName());
            descText.setText(getResources().getText(R.string.alertmoningadvice));
            scaleDescText.setText(getResources().getText(R.string.alertmoningdesc));
            String [] arrays = AlertFlagStore.getTwoStrings(EnumAlertTimesType.ALERT_MONING_HOUR.getName(), EnumAlertTimesType.ALERT_MONING_MINUTE.getName());
            String hour = arrays[0];
            String minute = arrays[1];
            if (StringUtil.isNullOrEmpty(hour) || StringUtil.isNullOrEmpty(minute)) {
                hour = getResources().getString(R.string.alertmoning);
                minute = getResources().getString(R.string.alertmoningmin);
            }

            // "%1s" and "%2s" are minimum widths padded with spaces, not zeros: hour "7" and
            // minute "5" give "7: 5".
            timeText.setText(  String.format("%1s:%2s"  ,hour , minute));

        } else if (type == TimeviewType.nooning) {
            choiceState = AlertFlagStore.isAlertEnabled(EnumAlertBooleanType.ALERT_MIDDAY_BOOLEAN.getName());

            descText.setText(getResources().getText(R.string.alertmiddayadvice));
            scaleDescText.setText(getResources().getText(R.string.alertmiddaydesc));
            String [] arrays = AlertFlagStore.getTwoStrings(EnumAlertTimesType.ALERT_MIDDAY_HOUR.getName(), EnumAlertTimesType.ALERT_MIDDAY_MINUTE.getName());
            String hour = arrays[0];
            String minute = arrays[1];
            if (StringUtil.isNullOrEmpty(hour) || StringUtil.isNullOrEmpty(minute)) {
                hour = getResources().getString(R.string.alertmidday);
                minute = getResources().getString(R.string.alertmoningmin);
            }

            timeText.setText(  String.format("%1s:%2s"  ,hour , minute));
        } else if (type == TimeviewType.aftenoon) {
            choiceState = AlertFlagStore.isAlertEnabled(EnumAlertBooleanType.ALERT_AFTERNOON_BOOLEAN.getName());

            descText.setText(getResources().getText(R.string.alertafternoonadvice));
            scaleDescText.setText(getResources().getText(R.string.alertafternoondesc));

            String [] arrays = AlertFlagStore.getTwoStrings(EnumAlertTimesType.ALERT_AFTERNOON_HOUR.getName(), EnumAlertTimesType.ALERT_AFTERNOON_MINUTE.getName());
            String hour = arrays[0];
            // Stored afternoon hours 24, 25 and 26 are shown as 00, 01 and 02. This runs before
            // the empty check, so hour must not be null here.
            if (hour.equals("24")) {
                hour = "00";
            } else if (hour.equals("25")){
                hour = "01";
            } else if (hour.equals("26")) {
                hour = "02";
            }

            String minute = arrays[1];
            if (StringUtil.isNullOrEmpty(hour) || StringUtil.isNullOrEmpty(minute)) {
                hour = getResources().getString(R.string.alertafternoon);
                minute = getResources().getString(R.string.alertmoningmin);
            }

            timeText.setText(  String.format("%1s:%2s"  ,hour , minute));
        }



        // Sets the switch and the row's opacity from the flag, then snapshots the shown text as
        // the value MSG_RESTORE_TEXT returns to.
        setSwitchBtn(choiceState);

        savedTime = timeText.getText().toString();
        FileLogger.debug(TAG, "timetext:" + savedTime + " noChoice:" + choiceState + " timeviewType:" + timeviewType.toString());
    }

    /**
     * Reads the store each time instead of using the cached choiceState. With no type set it
     * returns true, which the popup's dismiss listener treats as off, so it dims the row.
     */
    public boolean getChoicestate() {

        if (timeviewType == TimeviewType.morning) {
            return AlertFlagStore.isAlertEnabled(EnumAlertBooleanType.ALERT_MONING_BOOLEAN.getName());
        } else if (timeviewType == TimeviewType.nooning) {
            return AlertFlagStore.isAlertEnabled(EnumAlertBooleanType.ALERT_MIDDAY_BOOLEAN.getName());
        } else if (timeviewType == TimeviewType.aftenoon) {
            return AlertFlagStore.isAlertEnabled(EnumAlertBooleanType.ALERT_AFTERNOON_BOOLEAN.getName());
        }
        return true;
    }


    @Override
    public void preMessage(Message msg) {

    }

    /**
     * Builds an AlertInfo for the stored user id, with isOpen as the inverse of userClose, the
     * type code, and value as the start time such as "0730". subscribe() is given no callbacks, so
     * this method neither waits for nor reads the outcome.
     */
    public final void saveAlert(String value, boolean userClose, short alerttype) {
        // 保存闹铃
        AlertInfo alertInfo = new AlertInfo();
        alertInfo.setUserId(UserInfoUtil.getInstance().getStoredUId());
        alertInfo.setIsOpen(!userClose);
        alertInfo.setmTypeId(alerttype);
        alertInfo.setStartTime(value);

        AlertRepository alertRepository = new AlertRepository();
        alertRepository.saveAlert(alertInfo).subscribe();
    }

    @Override
    public void handleMessage(final Message msg) {
        // A null message is ignored. For codes 1 and 3, obj must be a String.
        if (msg != null && msg.getData() != null) {
            String saveData;
            switch (msg.what) {
                // Shows a time without storing it, scheduling an alarm or updating savedTime.
                case MSG_SET_TEXT:
                    saveData = (String) msg.obj;
                    if (timeText != null) {
                        timeText.setText(saveData);
                    }


                    break;
                case MSG_RESTORE_TEXT:
                    if (savedTime != null && timeText != null) {
                        timeText.setText(savedTime);
                    }
                    break;
                // Commits a picked "HH:MM": for "21:05", hourstr is "21", minutestr is "05",
                // savedTime is "21:05" and the start time is "2105". The slot is forced on by
                // scheduling the daily alert, storing the pair, saving its flag as false and
                // saving an open AlertInfo with type 1, 2 or 3. With no type set, only savedTime,
                // the switch and the opacity change.
                case MSG_SAVE_DATA:
                    String data = (String) msg.obj;
                    String [] arr = data.split(":");
                    String timetext = arr[0].concat(arr[1]);
                    String hourstr = arr[0];
                    String minutestr = arr[1];
                    savedTime = hourstr + ":" + minutestr;
                    setSwitchBtn(false);
                    FileLogger.debug(TAG, "save data!timeviewType:" + timeviewType  + " saveData:" + data);

                    if (timeviewType == TimeviewType.morning) {

                        AlertAlarmHelper.scheduleDailyAlert(this.getContext(),hourstr, minutestr, EnumAlertType.ALERT_MONING.getName());

                        AlertFlagStore.saveStringPair(EnumAlertTimesType.ALERT_MONING_HOUR.getName(), hourstr, EnumAlertTimesType.ALERT_MONING_MINUTE.getName(), minutestr);
                        AlertFlagStore.saveBoolean(EnumAlertBooleanType.ALERT_MONING_BOOLEAN.getName(), false);
                        saveAlert(timetext, false, (short) 1);
                    } else if (timeviewType == TimeviewType.nooning) {

                        AlertAlarmHelper.scheduleDailyAlert(this.getContext(), hourstr, minutestr, EnumAlertType.ALERT_MIDDAY.getName());

                        AlertFlagStore.saveStringPair(EnumAlertTimesType.ALERT_MIDDAY_HOUR.getName(), hourstr, EnumAlertTimesType.ALERT_MIDDAY_MINUTE.getName(), minutestr);
                        AlertFlagStore.saveBoolean(EnumAlertBooleanType.ALERT_MIDDAY_BOOLEAN.getName(), false);
                        saveAlert(timetext, false, (short) 2);
                    } else if (timeviewType == TimeviewType.aftenoon) {

                        AlertAlarmHelper.scheduleDailyAlert(this.getContext(),hourstr, minutestr, EnumAlertType.ALERT_AFTERNOON.getName());

                        AlertFlagStore.saveStringPair(EnumAlertTimesType.ALERT_AFTERNOON_HOUR.getName(), hourstr, EnumAlertTimesType.ALERT_AFTERNOON_MINUTE.getName(), minutestr);
                        AlertFlagStore.saveBoolean(EnumAlertBooleanType.ALERT_AFTERNOON_BOOLEAN.getName(), false);
                        saveAlert(timetext, false, (short) 3);
                        FileLogger.debug(TAG, "data aftenoon:" + hourstr + " minutestr:" + minutestr);
                    }

                    setViewSelected(true);
                    break;
            }


        }
    }


    /**
     * true restores full opacity on all four views. false dims three of them to half and leaves
     * the switch's alpha alone, so the switch is never dimmed here.
     */
    public void setViewSelected(boolean click) {
        if (click) {
            timeText.setAlpha(1f);
            switchButton.setAlpha(1f);
            descText.setAlpha(1f);
            scaleDescText.setAlpha(1f);
        } else {
            timeText.setAlpha(0.5f);
            descText.setAlpha(0.5f);
            scaleDescText.setAlpha(0.5f);
        }
    }

    /**
     * Selects which flag, time keys, alarm and texts a row uses; set through applyTimeviewType.
     */
    public enum TimeviewType {
        morning, nooning, aftenoon
    }
}
