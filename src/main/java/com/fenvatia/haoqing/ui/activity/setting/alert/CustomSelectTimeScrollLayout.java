/*
 * Drives a two-wheel hour and minute picker inside a time popup. setupTime gives each wheel its
 * range and starting value for the morning, noon or afternoon slot, and points both wheels at the
 * shared handler. Each scroll message updates the zero-padded hour and minute strings and sends a
 * refresh carrying "hour:minute" to the attached CustomSelectTimeView through ActivityStack.
 * Submit sends the final time and closes the popup; cancel closes it and sends a dismiss message.
 * setupTime needs the wheels found in onFinishInflate, so it works only after inflation.
 */
package com.fenvatia.haoqing.ui.activity.setting.alert;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.EnumAlertTimesType;
import com.fenvatia.haoqing.component.AlertNumberScroller;
import com.fenvatia.haoqing.component.AlertNumberScrollerHour;
import com.fenvatia.lib.application.BaseApplication;

import app.logging.FileLogger;

import com.fenvatia.haoqing.ui.ActivityStack;

public class CustomSelectTimeScrollLayout extends LinearLayout {
    public static final String TAG = "CustomSelectTimeScrollLayout";
    public LinearLayout cancelButton;
    public Context context;
    public AlertNumberScrollerHour hourScroller;
    /**
     * Current hour text, set only by the handler and padded to two digits there.
     */
    public String hour;
    public AlertNumberScroller minuteScroller;
    /**
     * Current minute text, padded by the handler and set to "00" whenever no minute has arrived
     * yet.
     */
    public String minute;
    public LinearLayout submitButton;
    public CustomSelectTimeView timeView;
    /**
     * Optional popup owner; both buttons check it for null before asking it to close.
     */
    public CustomSelectTimePopWindow popWindowCallback;
    public CustomSelectTimeView.TimeviewType timeviewType;

    public CustomSelectTimeScrollLayout(Context context) {
        super(context);
        initContext(context);
    }

    public CustomSelectTimeScrollLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initContext(context);
    }

    public CustomSelectTimeScrollLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initContext(context);
    }

    /**
     * A null argument is replaced by BaseApplication.mContext, so each constructor leaves the
     * field set from one of the two.
     */
    public void initContext(Context context) {
        this.context = context;
        if (context == null) {
            this.context = BaseApplication.mContext;
        }
    }

    /**
     * Child views exist only once inflation has finished, so the lookups wait until here.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * findViewById gives null for an id missing from the inflated layout, and setting the
     * listeners below would then throw.
     */
    public final void initViews() {
        this.submitButton = (LinearLayout) findViewById(R.id.tv_alertsubmit);
        this.cancelButton = (LinearLayout) findViewById(R.id.tv_alertcancle);
        this.hourScroller = (AlertNumberScrollerHour) findViewById(R.id.alertnumberscroller1);
        this.minuteScroller = (AlertNumberScroller) findViewById(R.id.alertnumberscrollerMin1);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Code 3 carries the chosen time as "hour:minute"; for example, hour "07" and
                // minute "05" give "07:05". Codes 1 and 2 are the refresh and dismiss messages
                // sent elsewhere in this class.
                Message message = new Message();
                message.what = 3;
                message.obj = String.valueOf(CustomSelectTimeScrollLayout.this.hour + ":" + CustomSelectTimeScrollLayout.this.minute);
                ActivityStack.getInstance().sendToView(message, 0L, CustomSelectTimeScrollLayout.this.timeView);
                if (CustomSelectTimeScrollLayout.this.popWindowCallback != null) {
                    CustomSelectTimeScrollLayout.this.popWindowCallback.dismissPopup();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Cancel closes the popup first and then tells the time view with code 2, sending
                // no time.
                if (CustomSelectTimeScrollLayout.this.popWindowCallback != null) {
                    CustomSelectTimeScrollLayout.this.popWindowCallback.dismissPopup();
                }
                CustomSelectTimeScrollLayout.this.sendDismissMessage();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void sendDismissMessage() {
        Message message = new Message();
        message.what = 2;
        ActivityStack.getInstance().sendToView(message, 0L, this.timeView);
    }

    /**
     * Receives value messages from both wheels. Created without a Looper argument, it is bound to
     * the looper of the thread that builds this layout.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Morning and midday hours are kept as sent, except that 0..9 gain a leading zero, so
            // "7" becomes "07" and "11" stays "11".
            if (message.what == EnumAlertTimesType.ALERT_MONING_HOUR.getVal() || message.what == EnumAlertTimesType.ALERT_MIDDAY_HOUR.getVal()) {
                CustomSelectTimeScrollLayout.this.hour = message.obj.toString();
                int hourValue = Integer.parseInt(CustomSelectTimeScrollLayout.this.hour);
                if (hourValue >= 0 && hourValue <= 9) {
                    CustomSelectTimeScrollLayout.this.hour = String.valueOf("0" + CustomSelectTimeScrollLayout.this.hour);
                } else {
                    CustomSelectTimeScrollLayout customSelectTimeScrollLayout = CustomSelectTimeScrollLayout.this;
                    customSelectTimeScrollLayout.hour = String.valueOf(customSelectTimeScrollLayout.hour);
                }
                if (message.what == EnumAlertTimesType.ALERT_MONING_HOUR.getVal() && (CustomSelectTimeScrollLayout.this.hour == null || CustomSelectTimeScrollLayout.this.hour.equals("null"))) {
                    CustomSelectTimeScrollLayout.this.minute = "03";
                }
            } else if (message.what == EnumAlertTimesType.ALERT_AFTERNOON_HOUR.getVal()) {
                // Cast rather than toString, so the afternoon wheel must send a String; with the
                // mapping below, a wheel value of 25 ends as "01" and 18 stays "18".
                CustomSelectTimeScrollLayout.this.hour = (String) message.obj;
                int hourValue = Integer.parseInt(CustomSelectTimeScrollLayout.this.hour);
                // hours after midnight are scrolled as 24..26
                if (hourValue == 24) {
                    CustomSelectTimeScrollLayout.this.hour = "00";
                } else if (hourValue == 25) {
                    CustomSelectTimeScrollLayout.this.hour = "01";
                } else if (hourValue == 26) {
                    CustomSelectTimeScrollLayout.this.hour = "02";
                } else if (hourValue >= 0 && hourValue <= 9) {
                    CustomSelectTimeScrollLayout.this.hour = String.valueOf("0" + CustomSelectTimeScrollLayout.this.hour);
                } else {
                    CustomSelectTimeScrollLayout customSelectTimeScrollLayout2 = CustomSelectTimeScrollLayout.this;
                    customSelectTimeScrollLayout2.hour = String.valueOf(customSelectTimeScrollLayout2.hour);
                }
            } else if (message.what == EnumAlertTimesType.ALERT_MONING_MINUTE.getVal() || message.what == EnumAlertTimesType.ALERT_MIDDAY_MINUTE.getVal() || message.what == EnumAlertTimesType.ALERT_AFTERNOON_MINUTE.getVal()) {
                // If a minute arrives before any hour, the hour defaults to the lowest value of
                // that slot's hour wheel as set in setupTime: 3, 11 or 16.
                if (CustomSelectTimeScrollLayout.this.hour == null) {
                    if (message.what == EnumAlertTimesType.ALERT_MONING_MINUTE.getVal()) {
                        CustomSelectTimeScrollLayout.this.hour = "03";
                    } else if (message.what == EnumAlertTimesType.ALERT_MIDDAY_MINUTE.getVal()) {
                        CustomSelectTimeScrollLayout.this.hour = "11";
                    } else if (message.what == EnumAlertTimesType.ALERT_AFTERNOON_MINUTE.getVal()) {
                        CustomSelectTimeScrollLayout.this.hour = "16";
                    }
                }
                CustomSelectTimeScrollLayout.this.minute = (String) message.obj;
                int minuteValue = Integer.parseInt(CustomSelectTimeScrollLayout.this.minute);
                if (CustomSelectTimeScrollLayout.this.minute == null || CustomSelectTimeScrollLayout.this.minute.equals("null")) {
                    minuteValue = 0;
                }
                // Minutes 0..9 gain a leading zero, so "5" becomes "05"; 10..59 are kept as sent.
                if (minuteValue >= 0 && minuteValue <= 9) {
                    CustomSelectTimeScrollLayout.this.minute = String.valueOf("0" + CustomSelectTimeScrollLayout.this.minute);
                } else {
                    CustomSelectTimeScrollLayout customSelectTimeScrollLayout3 = CustomSelectTimeScrollLayout.this;
                    customSelectTimeScrollLayout3.minute = String.valueOf(customSelectTimeScrollLayout3.minute);
                }
                FileLogger.debug(CustomSelectTimeScrollLayout.TAG, "minuteStr:" + CustomSelectTimeScrollLayout.this.minute);
            }
            // Runs for every message, so an hour change before any minute change still yields a
            // full time such as "07:00".
            if (CustomSelectTimeScrollLayout.this.minute == null || CustomSelectTimeScrollLayout.this.minute.equals("null")) {
                CustomSelectTimeScrollLayout.this.minute = "00";
            }
            // Code 1 asks the time view to redraw with the current text. It is sent after every
            // message, including one whose code matched no branch above.
            Message refreshMessage = new Message();
            refreshMessage.obj = String.valueOf(CustomSelectTimeScrollLayout.this.hour + ":" + CustomSelectTimeScrollLayout.this.minute);
            FileLogger.debug(CustomSelectTimeScrollLayout.TAG, "refresh minuteStr:" + CustomSelectTimeScrollLayout.this.minute + " msg.what:" + message.what + " text:" + refreshMessage.obj);
            refreshMessage.what = 1;
            ActivityStack.getInstance().sendToView(refreshMessage, 0L, CustomSelectTimeScrollLayout.this.timeView);
        }
    };

    /**
     * Target of all three message codes this layout sends through ActivityStack.
     */
    public void setTimeView(CustomSelectTimeView customSelectTimeView) {
        this.timeView = customSelectTimeView;
    }

    /**
     * strArr holds the current hour at index 0 and the minute at index 1, both as numeric strings.
     * Each slot sets its own hour range (morning 3..10, noon 11..15, afternoon 16..26), a minute
     * range of 0..59 and a distinct setCurrentData code per wheel from 1 to 6, then positions the
     * wheels. Any other slot type only attaches the handler.
     */
    public void setupTime(CustomSelectTimeView.TimeviewType timeviewType, String[] strArr) {
        this.timeviewType = timeviewType;
        this.hourScroller.setmHandler(this.handler);
        this.hourScroller.setFocusable(true);
        this.hourScroller.setFocusableInTouchMode(true);
        this.minuteScroller.setmHandler(this.handler);
        this.minuteScroller.setFocusable(true);
        this.minuteScroller.setFocusableInTouchMode(true);
        String hourText = strArr[0];
        String minuteText = strArr[1];
        if (timeviewType == CustomSelectTimeView.TimeviewType.morning) {
            this.hourScroller.setMaxValue(10);
            this.hourScroller.setMinValue(3);
            this.hourScroller.setCurrentData(1);
            this.hourScroller.setCurrentPosition(Integer.parseInt(hourText));
            this.minuteScroller.setMaxValue(59);
            this.minuteScroller.setMinValue(0);
            this.minuteScroller.setCurrentData(2);
            this.minuteScroller.setCurrentPosition(Integer.parseInt(minuteText));
        } else if (timeviewType == CustomSelectTimeView.TimeviewType.nooning) {
            this.hourScroller.setMaxValue(15);
            this.hourScroller.setMinValue(11);
            this.hourScroller.setCurrentData(3);
            this.hourScroller.setCurrentPosition(Integer.parseInt(hourText));
            this.minuteScroller.setMaxValue(59);
            this.minuteScroller.setMinValue(0);
            this.minuteScroller.setCurrentData(4);
            this.minuteScroller.setCurrentPosition(Integer.parseInt(minuteText));
        } else if (timeviewType == CustomSelectTimeView.TimeviewType.aftenoon) {
            // the afternoon scroller shows hours after midnight as 24..26
            if (hourText.equals("00")) {
                hourText = "24";
            } else if (hourText.equals("01")) {
                hourText = "25";
            } else if (hourText.equals("02")) {
                hourText = "26";
            }
            this.hourScroller.setMaxValue(26);
            this.hourScroller.setMinValue(16);
            this.hourScroller.setCurrentData(5);
            // For example, a stored "01" positions the afternoon wheel on 25.
            this.hourScroller.setCurrentPosition(Integer.parseInt(hourText));
            this.minuteScroller.setMaxValue(59);
            this.minuteScroller.setMinValue(0);
            this.minuteScroller.setCurrentData(6);
            this.minuteScroller.setCurrentPosition(Integer.parseInt(minuteText));
        }
    }

    /**
     * Optional; without it the buttons still send their messages, but no popup is closed.
     */
    public void setCustomPopwindows(CustomSelectTimePopWindow customSelectTimePopWindow) {
        this.popWindowCallback = customSelectTimePopWindow;
    }
}
