/*
 * A dialog anchored to the bottom of the screen lets the user pick an hour and a minute on two
 * wheels, and passes the pair to a listener on save. setTimes must run before the view is created,
 * because onCreateView binds the views and then init reads the start and default times. init
 * decides whether the current time caps the choices and fills the hour wheel, which in turn fills
 * the minute wheel for the chosen hour. Scrolling the hour wheel refills the minutes. selectedHour
 * and selectedMinute hold the choice: the wheel listeners update them and the save button reports
 * them.
 */
package com.fenvatia.scale.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;

public class InputWeightTimeWheel extends BaseDialogFragment {

    public interface OnTimeSelectListener {
        void onTimeSelected(int hour, int minute);
    }

    @BindView(R.id.id_hour_wheel) WheelPicker mHourWheel;
    @BindView(R.id.id_minute_wheel) WheelPicker mMinuteWheel;
    @BindView(R.id.btn_save_Layout) TextView mSaveLayout;

    private View rootView;
    private Calendar startTime;
    private Calendar defaultTime;
    private OnTimeSelectListener timeListener;

    /**
     * populateHours and populateMinutes overwrite these starting values before the save button can
     * report them.
     */
    private int selectedHour = 9;
    private int selectedMinute = 30;
    private Calendar nowTime;
    ArrayList<String> hourItems;
    ArrayList<String> minuteItems;
    /**
     * This stays true unless a start time on a different day is set. While it is true, nothing
     * later than the moment the dialog opened can be picked.
     */
    private boolean limitToNow = true;

    private void populateHours() {
        hourItems = new ArrayList<>();
        // With the cap, the list ends at the current hour: at 14:20 it holds 0 to 14, which is 15
        // items.
        int maxHour = limitToNow ? nowTime.get(Calendar.HOUR_OF_DAY) + 1 : 24;
        if (defaultTime != null) {
            selectedHour = defaultTime.get(Calendar.HOUR_OF_DAY);
        } else {
            selectedHour = nowTime.get(Calendar.HOUR_OF_DAY);
        }
        for (int i = 0; i < maxHour; i++) {
            hourItems.add(DateUtils2.formatTimeUnit(i));
        }
        mHourWheel.setData(hourItems);
        mHourWheel.setSelectedItemPosition(selectedHour);
        // This must follow filling hourItems, because populateMinutes uses its size to find the
        // last allowed hour.
        populateMinutes(selectedHour);
    }

    private void populateMinutes(int hour) {
        minuteItems = new ArrayList<>();
        // Only the last hour is cut short, and the current minute is excluded: at 14:20, hour 14
        // offers minutes 0 to 19. At the start of an hour, minute 0 is still offered.
        int maxMinute = limitToNow && hour == hourItems.size() - 1 ? Math.max(nowTime.get(Calendar.MINUTE), 1) : 60;
        // Every call resets the minute choice, so changing the hour discards a minute the user
        // picked before.
        if (defaultTime != null) {
            selectedMinute = defaultTime.get(Calendar.MINUTE);
        } else {
            // With no default, the minute just before now is preselected.
            selectedMinute = Math.max(nowTime.get(Calendar.MINUTE) - 1, 0);
        }
        // This keeps a default minute inside a shortened list: a default of 14:45 opened at 14:20
        // selects minute 19.
        selectedMinute = Math.min(selectedMinute, maxMinute - 1);
        for (int i = 0; i < maxMinute; i++) {
            minuteItems.add(DateUtils2.formatTimeUnit(i));
        }
        mMinuteWheel.setData(minuteItems);
        mMinuteWheel.setSelectedItemPosition(selectedMinute);
    }

    private void init() {
        // nowTime is read only once, so the limits stay fixed at the opening time even if the
        // dialog is left open.
        nowTime = Calendar.getInstance();
        mSaveLayout.setOnClickListener(v -> {
            // Without a listener, the click is only tracked and the dialog stays open.
            if (timeListener != null) {
                timeListener.onTimeSelected(selectedHour, selectedMinute);
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only restrict the wheels to the current time when the start day is today
        if (startTime != null) {
            // Both times are passed to isSameDay as whole seconds cast to int.
            limitToNow = DateUtils2.isSameDay((int) (startTime.getTime().getTime() / 1000), (int) (nowTime.getTime().getTime() / 1000));
        }
        // limitToNow must be settled before this call, because both populate methods read it.
        populateHours();
        mHourWheel.setOnItemSelectedListener((picker, data, position) -> {
            // Wheel positions equal the values, since the hour and minute items start at 0.
            selectedHour = position;
            populateMinutes(position);
        });
        mMinuteWheel.setOnItemSelectedListener((picker, data, position) -> {
            selectedMinute = position;
        });
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeListener) {
        this.timeListener = timeListener;
    }

    public void setTimes(Calendar startTime, Calendar defaultTime) {
        this.startTime = startTime;
        this.defaultTime = defaultTime;
    };

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        // This must come before super, which sets the dialog's content, and a window feature can
        // only be requested before content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // A transparent background and full width at the bottom let the layout show as a sheet.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_weight_select_time, null);
        // Binding must happen before init, which reads the three bound views and sets listeners on
        // them.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }
}
