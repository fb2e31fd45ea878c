/*
 * Bottom-anchored dialog where the user picks an hour and a minute on two wheels, reported to
 * OnTimeSelectedListener when the save button is tapped. Callers set the listener and, optionally,
 * setTimeRange before showing it. onCreateView inflates the binding and runs init, which decides
 * limitToNow; updateHours then fills the hour wheel and chains into updateMinutes. When limitToNow
 * holds, both lists stop at the present hour and minute so a later time cannot be picked.
 * selectedHour and selectedMinute are shared: the list builders reset them from selectedTime or
 * the clock, and the wheel listeners overwrite them with the picked positions.
 */
package com.fenvatia.haoqing.ui.view;

import app.dialog.BaseDialogFragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.databinding.DialogInputWeightSelectTimeBinding;
import com.fenvatia.haoqing.res.common.R;

import java.util.ArrayList;
import java.util.Calendar;

import app.date.DateUtils2;

/**
 * @description:  选择称重时间弹窗
 */
public class WeightTimeSelectDialog extends BaseDialogFragment {
    public DialogInputWeightSelectTimeBinding binding;
    public OnTimeSelectedListener listener;

    public ArrayList<String> hourList;
    public ArrayList<String> minuteList;
    /**
     * updateHours and updateMinutes overwrite these during init, before any tap can reach the save
     * button.
     */
    public int selectedHour = 9;  // 默认值
    public int selectedMinute = 30;
    public Calendar nowTime;
    /**
     * Stays true unless minTime is set and DateUtils2.isSameDay returns false for it and now; when
     * true the wheels stop at the present hour and minute.
     */
    public boolean limitToNow = true;
    /**
     * Preselected time; only its hour and minute are read.
     */
    public Calendar selectedTime;
    public Calendar minTime;

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hour, int minute);

    }

    private void init() {
        nowTime = Calendar.getInstance();

        // With no listener set, the tap neither reports a time nor closes the dialog.
        binding.btnSaveLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimeSelected(selectedHour, selectedMinute);
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        if (minTime != null) {
            // Both instants go to DateUtils2.isSameDay as whole epoch seconds cast to int.
            long minTimeByDateTime = minTime.getTime().getTime() / 1000;
            long nowTimeByDateTime = nowTime.getTime().getTime() / 1000;
            limitToNow = DateUtils2.isSameDay((int)minTimeByDateTime,(int) nowTimeByDateTime);
        }
        // Must run after limitToNow is decided, since the hour range depends on it.
        updateHours();
        // 小时选择器监听
        binding.idHourWheel.setOnItemSelectedListener((picker, data, position) -> {
            // Both lists start at 00 with one entry per value, so a wheel position is the hour
            // itself; picking an hour rebuilds the minute list, which also resets selectedMinute.
            selectedHour = position;
            updateMinutes(position);
        });

        // 分钟选择器监听
        binding.idMinuteWheel.setOnItemSelectedListener((picker, data, position) -> {
            selectedMinute = position;
        });
    }

    // 更新小时选择器
    public final void updateHours() {
        hourList = new ArrayList<>();
        // 如果限制为今日，小时范围为 0 到当前小时
        int maxHour = limitToNow ? nowTime.get(Calendar.HOUR_OF_DAY) + 1 : 24;

        if(selectedTime!=null){
            selectedHour = selectedTime.get(Calendar.HOUR_OF_DAY);
        }else {
            selectedHour = nowTime.get(Calendar.HOUR_OF_DAY);
        }

        for (int i = 0; i < maxHour; i++) {
            hourList.add(DateUtils2.padTwoDigits(i));
        }


        // setData comes before setSelectedItemPosition, and updateMinutes runs last because it
        // compares the hour with hourList's final index.
        binding.idHourWheel.setData(hourList);
        binding.idHourWheel.setSelectedItemPosition(selectedHour);
        updateMinutes(selectedHour); // 初始化对应分钟
    }

    // 更新分钟选择器
    public final void updateMinutes(int selectedHour) {
        // The minute cap applies only when the chosen hour is the last entry, which is the current
        // hour when capped. At 14:25 with hour 14 chosen, the list is 00 to 24, so the current
        // minute itself is not offered; at the start of an hour, 00 is still offered. Each rebuild
        // resets selectedMinute to selectedTime's minute, or to one before now, capped at the last
        // listed minute.
        minuteList = new ArrayList<>();
        // 如果当前小时为限制的最大小时，则分钟范围为 0 到当前分钟之前
        int maxMinute = (limitToNow && selectedHour == hourList.size() - 1) ? Math.max(nowTime.get(Calendar.MINUTE), 1) : 60;

        if(selectedTime!=null){
            selectedMinute = selectedTime.get(Calendar.MINUTE);
        }else {
            selectedMinute = Math.max(nowTime.get(Calendar.MINUTE) - 1, 0);
        }
        selectedMinute = Math.min(selectedMinute, maxMinute - 1);

        // Index equals minute value, which the minute wheel listener relies on.
        for (int i = 0; i < maxMinute; i++) {
            minuteList.add(DateUtils2.padTwoDigits(i));
        }

        binding.idMinuteWheel.setData(minuteList);
        binding.idMinuteWheel.setSelectedItemPosition(selectedMinute);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Only stored; init reads them when the view is created, so call this before the dialog is
     * shown.
     */
    public void setTimeRange(Calendar minTime,Calendar time) {
        this.minTime = minTime;
        this.selectedTime = time;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Window attributes are set once the dialog exists: anchored to the bottom, full width,
        // content height, transparent background.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogInputWeightSelectTimeBinding.inflate(inflater, container, false);
        // init reads binding, so it must follow the inflate.
        init();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

}
