/*
 * Shows a bottom-sheet dialog with an hour wheel and a minute wheel, and reports the chosen hour
 * and minute to a listener when the save button is tapped. setTimeRange and the listener must be
 * set before the view is created, because onCreateView runs init, and init reads the min day and
 * the preselected time only once. init first decides whether the min day is today. setupHourWheel
 * then fills the hours, and setupMinuteWheel rebuilds the minutes for the given hour; it is called
 * from setupHourWheel and again on every hour change. When the day is today, times after now are
 * left off both wheels.
 */
package com.fenvatia.haoqing.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.base.view.databinding.DialogInputWeightSelectTimeBinding;
import com.fenvatia.utils.common.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class InputWeightTimeWheel extends BaseDialogFragment {
    private DialogInputWeightSelectTimeBinding binding;
    private OnTimeSelectedListener listener;
    private Calendar minCalendar;
    private Calendar nowCalendar;


    /**
     * Preselected time. When it is null, both wheels start from the current time instead.
     */
    private Calendar selectedCalendar;
    /**
     * The defaults 9 and 30 are replaced in init, so they only hold until the wheels are built.
     */
    private int selectedHour = 9;
    private int selectedMinute = 30;

    /**
     * Stays true when no min day is set, so the wheels are then limited to times up to now.
     */
    private boolean isToday = true;


    /**
     * Wheel positions equal the values because both lists start at 00, so the selection handlers
     * store positions directly as hour and minute.
     */
    ArrayList<String> hourItems;
    ArrayList<String> minuteItems;


    private void setupHourWheel() {
        hourItems = new ArrayList<>();
        int hourSize = 24;
        // On today the list stops at the current hour. At 14:25 hourSize is 15, which gives 00 to
        // 14.
        if (isToday) {
            hourSize = nowCalendar.get(Calendar.HOUR_OF_DAY) + 1;
        }
        if (selectedCalendar != null) {
            selectedHour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
        } else {
            selectedHour = nowCalendar.get(Calendar.HOUR_OF_DAY);
        }

        for (int i = 0; i < hourSize; i++) {
            hourItems.add(DateUtils.formatTimeUnit(i));
        }

        binding.idHourWheel.setData(hourItems);
        binding.idHourWheel.setSelectedItemPosition(selectedHour);
        // Must run after hourItems is filled, because the minute wheel compares the hour against
        // the last hour entry.
        setupMinuteWheel(selectedHour);

    }

    private void setupMinuteWheel(int hour) {
        minuteItems = new ArrayList<>();
        int minuteSize = 60;
        // Only the last hour of today is cut short. At 14:25, minutes 00 to 24 are listed, so the
        // current minute itself is excluded. At the start of an hour, minute 00 is still listed.
        if (isToday && hour == hourItems.size() - 1) {
            minuteSize = Math.max(nowCalendar.get(Calendar.MINUTE), 1);
        }
        // The preselected minute is read again on each hour change, so switching hours resets the
        // minute wheel instead of keeping the minute the user had picked.
        if (selectedCalendar != null) {
            selectedMinute = selectedCalendar.get(Calendar.MINUTE);
        } else {
            // With no preselected time, the default is one minute before now, floored at 0. At
            // 14:25 this gives 24.
            selectedMinute = Math.max(nowCalendar.get(Calendar.MINUTE) - 1, 0);
        }
        // Clamps the minute into the list. For example, a preselected minute of 40 on a 25-entry
        // list becomes 24.
        selectedMinute = Math.min(selectedMinute, minuteSize - 1);
        for (int i = 0; i < minuteSize; i++) {
            minuteItems.add(DateUtils.formatTimeUnit(i));
        }
        binding.idMinuteWheel.setData(minuteItems);
        binding.idMinuteWheel.setSelectedItemPosition(selectedMinute);


    }

    private void onHourSelected(WheelPicker picker, Object data, int position) {
        selectedHour = position;
        // Rebuilds the minute list for the new hour, which shortens it when the new hour is the
        // current hour of today.
        setupMinuteWheel(selectedHour);

    }

    private void onMinuteSelected(WheelPicker picker, Object data, int position) {
        selectedMinute = position;
    }


    private void init() {
        nowCalendar = Calendar.getInstance();
        binding.btnSaveLayout.setOnClickListener(v -> {

            // The dialog is dismissed only after a listener has received the values.
            if (listener != null) {
                listener.onTimeSelected(selectedHour, selectedMinute);

                dismiss();
            }
        });
        if (minCalendar != null) {
            // Both times are passed to isSameDay as whole seconds cast to int.
            long nowTime = nowCalendar.getTime().getTime() / 1000;
            isToday = DateUtils.isSameDay((int) (minCalendar.getTime().getTime() / 1000), (int) nowTime);
        }


        setupHourWheel();
        binding.idHourWheel.setOnItemSelectedListener((picker, data, position) -> onHourSelected(picker, data, position));
        binding.idMinuteWheel.setOnItemSelectedListener((picker, data, position) -> onMinuteSelected(picker, data, position));

    }


    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    // 设置可选范围
    public void setTimeRange(Calendar minTime, Calendar at) {
        this.minCalendar = minTime;
        this.selectedCalendar = at;

    }

    // 定义回调接口
    public interface OnTimeSelectedListener {
        void onTimeSelected(int hour, int minute);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 透明背景,底部弹出,宽度铺满
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Applies the dialog's enter and exit animation style to the bottom-aligned window.
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated before init because init wires listeners and data onto its
        // views.
        binding = DialogInputWeightSelectTimeBinding.inflate(inflater, container, false);
        init();
        // Removes the dialog's title bar so that only the inflated layout is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

}
