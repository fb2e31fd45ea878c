/*
 * Shows a popup of three linked wheel pickers for choosing a year, month and day between startDate
 * and endDate, and reports the choice to an OnDateSelectedListener. The outer class holds all the
 * state: the pickers, their item lists, each wheel's selected index, and the first month and first
 * day of the current lists. The inner popup fills in that state when it builds its layout.
 * Changing the year rebuilds the months, which in turn rebuilds the days, and the header text is
 * recomposed after each change. Saving passes the same derived date to the listener, and hiding
 * fades and slides the content out before dismissing the popup and clearing it.
 */
package com.fenvatia.haoqing.ui.activity.menstruation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.logging.FileLogger;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.maiutils.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import app.date.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MenstruationLastTimeWeel {

    public static final String USER_INFO_POPUP_HEIGHT = "UserInfoPopupHeight";
    private Context context;
    private RelativeLayout bgView;
    private View popupView = null;
    private MenstruationDatePopup popupWindow;
    private TextView valuesText;
    private OnDateSelectedListener listener;
    private View heightContent;
    private Animation slideAnimation;
    private Animation fadeAnimation;

    /**
     * Both bounds are set in initData, so any code reading them must run after the popup has built
     * its layout.
     */
    private CustomDate startDate;
    private CustomDate endDate;
    /**
     * startMonth and startDay are the values at index 0 of monthItems and dayItems, so a wheel's
     * value is its first value plus its position. They start at 1 to match the 1-based lists that
     * initData builds.
     */
    private int startMonth = 1;
    /**
     * The last month of the month list; read only while onYearChanged rebuilds that list.
     */
    private int endMonth = 12;
    private int startDay = 1;
    private WheelPicker dayPicker;
    private WheelPicker monthPicker;
    private WheelPicker yearPicker;
    /**
     * The positions are indices into the matching item lists, kept in step with the wheels by the
     * listeners.
     */
    private int yearPosition;
    private List<String> yearItems;
    private int monthPosition;
    private List<String> monthItems;
    private int dayPosition;
    private List<String> dayItems;


    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int dayOfMonth);
    }

    /**
     * The popup object is created here, but its views stay null until getLayout runs initView.
     */
    public MenstruationLastTimeWeel(Context context) {
        initPopup(context);
    }

    public class MenstruationDatePopup extends AbstractPopupWindow implements View.OnClickListener {

        public MenstruationDatePopup(Context context) {
            super(context);
        }

        @Override
        public View getLayout() {
            // Sets a full-size window with a transparent background, so the layout's own views
            // cover the screen and top_view can catch taps outside the picker.
            setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
            initView();
            return popupView;
        }

        @Override
        public void showBottom() {
            super.showBottom();
        }

        private void initView() {
            popupView = LayoutInflater.from(context).inflate(com.fenvatia.haoqing.menstruation.R.layout.input_guide_menstrul_last_time, null);
            heightContent = popupView.findViewById(com.fenvatia.haoqing.menstruation.R.ViewIds.height_content);
            valuesText = popupView.findViewById(com.fenvatia.haoqing.menstruation.R.ViewIds.tv_values);
            bgView = popupView.findViewById(com.fenvatia.haoqing.menstruation.R.ViewIds.bg_view);
            popupView.findViewById(com.fenvatia.haoqing.menstruation.R.ViewIds.btn_back_tv).setOnClickListener(this);
            popupView.findViewById(com.fenvatia.haoqing.menstruation.R.ViewIds.btn_save_tv).setOnClickListener(this);
            popupView.findViewById(com.fenvatia.haoqing.menstruation.R.ViewIds.top_view).setOnClickListener(this);

            yearPicker = popupView.findViewById(com.fenvatia.haoqing.menstruation.R.ViewIds.mWheelYear);
            monthPicker = popupView.findViewById(com.fenvatia.haoqing.menstruation.R.ViewIds.mWheelMonth);
            dayPicker = popupView.findViewById(com.fenvatia.haoqing.menstruation.R.ViewIds.mWheelDay);

            // initData must run after the picker lookups because it fills the pickers.
            // showValuesText then shows endDate, since every wheel starts at its last item.
            initData();
            showValuesText();
            startShowAnimation();
        }


        private void initData() {
            endDate = new CustomDate();
            // Same month and day one year earlier, so yearItems always has exactly two entries.
            startDate = new CustomDate(endDate.getYear() - 1, endDate.getMonth(), endDate.getDay());

            yearItems = new ArrayList<>();
            for (int i = startDate.getYear(); i <= endDate.getYear(); i ++) {
                yearItems.add(i + context.getResources().getString(R.string.year));
            }

            yearPosition = yearItems.size() - 1;
            yearPicker.setData(yearItems);
            yearPicker.setSelectedItemPosition(yearPosition);

            monthItems = new ArrayList<>();

            // Month and day lists start at 1, matching the initial startMonth and startDay. For
            // example, an endDate of month 3, day 15 gives months 1..3 selected at index 2 and
            // days 1..15 at index 14. These show as 1+2=3 and 1+14=15.
            for (int i = 1; i <= endDate.getMonth(); i ++) {
                monthItems.add(i + context.getResources().getString(R.string.month));
            }
            monthPosition = monthItems.size() - 1;
            monthPicker.setData(monthItems);
            monthPicker.setSelectedItemPosition(monthPosition);

            dayItems = new ArrayList<>();
            for (int i = 1; i <= endDate.getDay(); i ++) {
                dayItems.add(i + context.getResources().getString(R.string.day_of_month));
            }
            dayPosition = dayItems.size() - 1;
            dayPicker.setData(dayItems);
            dayPicker.setSelectedItemPosition(dayPosition);

            // The year wheel rebuilds the month list and the month wheel rebuilds the day list.
            yearPicker.setOnItemSelectedListener((picker, data, position) -> onYearChanged(position));
            monthPicker.setOnItemSelectedListener((picker, data, position) -> onMonthChanged(position));
            // The day wheel only stores its index and refreshes the text, since no other list
            // depends on it.
            dayPicker.setOnItemSelectedListener((picker, data, position) -> {
                dayPosition = position;
                refreshText();
            });
        }

        public final void onMonthChanged(int position) {
            FileLogger.debug("mira ", " setDayData position = " + position);
            if (isShowing()) {
                if (yearPicker != null) {
                    monthPosition = position;
                    // The year comes from the wheel's own index, while the first/last checks below
                    // use yearPosition. onYearChanged sets yearPosition before calling here.
                    int currentYear = startDate.getYear() + yearPicker.getCurrentItemPosition();
                    int currentMonth = startMonth + position;
                    // The day of month of the calendar that DateUtils2 returns for this year and
                    // month is taken as the month's upper bound.
                    Calendar calendar = DateUtils2.getMonthCalendar(currentYear, currentMonth);
                    int maxDay = calendar.get(Calendar.DAY_OF_MONTH);

                    FileLogger.debug("mira ", " setDayData xxx maxDay = " + maxDay);
                    // The last selectable month ends at today's date
                    if (yearPosition == (yearItems.size() - 1)
                            && position == (monthItems.size() - 1)) {
                        maxDay = endDate.getDay();
                    }
                    FileLogger.debug("mira ", " setDayData maxDay = " + maxDay);
                    // The first selectable month starts at the start date's day
                    startDay = (yearPosition == 0 && position == 0) ? startDate.getDay() : 1;

                    dayItems = new ArrayList<>();
                    for (int i = startDay; i <= maxDay; i ++) {
                        dayItems.add(i + context.getResources().getString(R.string.day_of_month));
                    }
                    // The day index is kept rather than the day value, then clamped to the new
                    // last index. For example, index 30 (day 31) in a 30-day month becomes 29 (day
                    // 30). Because startDay can change, the same index can map to a different day:
                    // index 0 is startDate's day in the first month but day 1 elsewhere.
                    dayPosition = dayPicker.getCurrentItemPosition();
                    if (dayPosition >= dayItems.size()) {
                        dayPosition = dayItems.size() - 1;
                    }
                    // The data is set before the position, so the position refers to the new list.
                    dayPicker.setData(dayItems);
                    dayPicker.setSelectedItemPosition(dayPosition);
                    refreshText();
                }
            }
        }

        /**
         * The position is a year index. It sets yearPosition and the month range, then rebuilds
         * the days. onMonthChanged reads both values, so they must be set first.
         */
        public final void onYearChanged(int position) {
            FileLogger.debug("mira ", " setMonthData position = " + position);
            if (isShowing()) {
                if (monthPicker != null) {
                    // yearPosition is stored first because onMonthChanged's first/last checks read
                    // it.
                    yearPosition = position;
                    startMonth = 1;
                    endMonth = 12;
                    // First year starts at the start month, last year ends at the current month
                    if (position == 0) {
                        startMonth = startDate.getMonth();
                    } else if (position == yearItems.size() - 1) {
                        endMonth = endDate.getMonth();
                    }
                    FileLogger.debug("mira ", " setMonthData startMonth = " + startMonth + "  endMonth = " + endMonth);
                    monthItems = new ArrayList<>();
                    for (int i = startMonth; i <= endMonth; i ++) {
                        monthItems.add(i + context.getResources().getString(R.string.month));
                    }
                    // The month index is kept and clamped. For example, index 9 (month 12 in the
                    // first year) becomes index 2 when moving to a last year whose end month is 3.
                    monthPosition = monthPicker.getCurrentItemPosition();
                    if (monthPosition >= monthItems.size()) {
                        monthPosition = monthItems.size() - 1;
                    }
                    monthPicker.setData(monthItems);
                    monthPicker.setSelectedItemPosition(monthPosition);

                    refreshText();
                    // Rebuilds the day list for the new month range and refreshes the text again
                    // with the final startDay.
                    onMonthChanged(monthPosition);
                }
            }
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // Back and top_view close without reporting, while save reports and then closes. The
            // analytics tracking call runs after every click.
            int id = v.getId();
            if (id == com.fenvatia.haoqing.menstruation.R.ViewIds.btn_back_tv
                    || id == com.fenvatia.haoqing.menstruation.R.ViewIds.top_view) {
                startHideAnimation();
            } else if (id == com.fenvatia.haoqing.menstruation.R.ViewIds.btn_save_tv) {
                submit();
                startHideAnimation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void startHideAnimation() {
        // The content slides down by its own height (RELATIVE_TO_SELF 1.0) while the background
        // fades from 1 to 0, both over 250 ms. The slide is started from the fade's
        // onAnimationStart, so the two run together.
        slideAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,  Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 1.0f);
        slideAnimation.setDuration(250);
        fadeAnimation = new AlphaAnimation(1, 0);
        fadeAnimation.setDuration(250);
        bgView.startAnimation(fadeAnimation);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                heightContent.startAnimation(slideAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting lets the dismiss run after the animation callback returns. Clearing
                // popupWindow makes isPopupShowing false and refreshText a no-op, and a fresh
                // popup then needs initPopup.
                bgView.post(new Runnable() {
                    @Override
                    public void run() {
                        if(getPopupWindow() != null) {
                            getPopupWindow().dismiss();
                            popupWindow = null;
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void startShowAnimation() {
        // The reverse of the hide motion: the content slides up from one own-height below into
        // place while the background fades in from 0 to 1.
        slideAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,  Animation.RELATIVE_TO_SELF, 1.0f, Animation.ABSOLUTE, 0f);
        slideAnimation.setDuration(250);
        fadeAnimation = new AlphaAnimation(0, 1);
        fadeAnimation.setDuration(250);
        bgView.startAnimation(fadeAnimation);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                heightContent.startAnimation(slideAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    public MenstruationDatePopup initPopup(Context context) {
        // Stores the context used for inflation and string lookups, and replaces any earlier popup
        // reference.
        this.context = context;
        popupWindow = new MenstruationDatePopup(context);
        return popupWindow;
    }


    public MenstruationDatePopup getPopupWindow() {
        return popupWindow;
    }

    public boolean isPopupShowing() {
        // A cleared popup counts as not showing, which is the state after a hide has dismissed it.
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }


    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The shown date is derived from indices. The year is startDate year + yearPosition, the month
     * is startMonth + monthPosition, and the day is startDay + dayPosition.
     */
    private void refreshText() {
        // Skips updates when the popup is gone or not yet shown. The handlers that call this are
        // also guarded by isShowing.
        if (!isPopupShowing()) {
            return;
        }
        showValuesText();
    }

    private void showValuesText() {
        // valuesText is null until initView runs. The text is each derived value followed by its
        // suffix string, in year, month, day order.
        if (valuesText != null) {
            valuesText.setText((startDate.getYear() + yearPosition) + context.getResources().getString(R.string.year) + (startMonth + monthPosition)
                    + context.getResources().getString(R.string.month) + (startDay + dayPosition) + context.getResources().getString(R.string.day_of_month));
        }
    }

    private void submit() {
        // Without a listener nothing is reported. Otherwise the reported date is derived from the
        // positions, e.g. startDate's year plus 1 when the last year is selected.
        if (listener == null) {
            return;
        }
        if (listener != null) {
            startHideAnimation();
        }
        listener.onDateSelected(startDate.getYear() + yearPosition, startMonth + monthPosition, startDay + dayPosition);
    }
}
