/*
 * Shows a full-width dialog pinned to the bottom of the screen, with one wheel for minutes and one
 * for seconds. The wheels start at the stored target from RopePrefs, which the code treats as a
 * number of seconds. When the minute is 0, the second wheel lists only 30 to 59, so 30 seconds is
 * the shortest time that can be picked. Confirming turns the two wheel positions back into total
 * seconds and passes that value, with its formatted text, to the listener. The lifecycle and click
 * hooks also report to the Sensors Data tracking helpers.
 */
package com.fenvatia.haoqing.rope.exercise.time;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.R;
import app.rope3.RopePrefs;
import com.fenvatia.haoqing.rope.databinding.DialogRopeTargetTimeBinding;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import com.fenvatia.utils.common.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标时间设置弹框
 */
public class TargetTimeDialogFragment extends DialogFragment  {
    private List<String> minuteOptions;
    private List<String> secondOptions;
    private int totalMinutes;

    private OnTargetTimeSelectedListener listener;

    public void setOnTargetTimeSelectedListener(OnTargetTimeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTargetTimeSelectedListener {
        /**
         * Receives the total in seconds, together with that total formatted by
         * DateUtils.formatTime.
         */
        void onTargetTimeSelected(int second, String secondText);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() exists by this stage. Bottom gravity, full-width and full-height sizing and
        // a transparent window background leave the look of the dialog to the inflated layout.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);
    }

    TextView titleTv;
    TextView cancelTv;
    TextView sureTv;
    WheelPicker secondWheel;
    WheelPicker minWheel;

    DialogRopeTargetTimeBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRopeTargetTimeBinding.inflate(inflater, container, false);
        // requestFeature has to be called before the window gets its content, and onCreateView
        // runs before the DialogFragment sets the returned view as the dialog's content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.titleTv = binding.titleTv;
        this.cancelTv = binding.cancelTv;
        // Both buttons share onClick, which tells them apart by view id.
        this.cancelTv.setOnClickListener(this::onClick);
        this.sureTv = binding.sureTv;
        this.sureTv.setOnClickListener(this::onClick);
        this.secondWheel = binding.idSecondWheel;
        this.minWheel = binding.idMinWheel;

        initData();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    private void onMinuteSelected(WheelPicker picker, Object data, int position) {
        refreshSecondOptions(position);
    }

    private void onSecondSelected(WheelPicker picker, Object data, int position) {
        refreshSecondOptions(position);
    }

    private void refreshSecondOptions(int position) {
        // Skips the rebuild while the fragment is not added and shown.
        if (!isVisible()){
            return;
        }
        secondOptions = new ArrayList<>();
        // The minute list is 0 to 59 in order, so a wheel position equals the minute value, and
        // position 0 means zero minutes.
        if (position > 0) {
            // 若选择了分钟，秒数始终是0-59
            for (int i =0; i < 60; i++) {
                secondOptions.add(String.valueOf(i));
            }
        } else {
            // 若分钟为00，秒数只有30-59
            for (int i = 30; i < 60; i++) {
                if(i < 10) {
                    secondOptions.add("0"+i);
                } else {
                    secondOptions.add(String.valueOf(i));
                }
            }
        }
        // Replaces the whole second list. The selected position is not recomputed here.
        secondWheel.setData(secondOptions);
    }

    private void initData() {
        secondWheel.setTypeface(FontUtils.getTypeface(requireContext()));
        minWheel.setTypeface(FontUtils.getTypeface(requireContext()));

        // For example, a stored 90 gives minutes 1 and seconds 30, so the minute wheel selects
        // position 1 and the full second list selects position 30.
        int target = RopePrefs.getTargetTime();
        totalMinutes = target;
        int minutes = target / 60;
        int seconds = target % 60;

        minuteOptions = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minuteOptions.add(String.valueOf(i));
        }
        minWheel.setData(minuteOptions);
        minWheel.setSelectedItemPosition(minutes);

        if (minutes == 0) {
            //分钟为0，秒：30-59
            secondOptions = new ArrayList<>();
            for (int i = 30; i < 60; i++) {
                secondOptions.add(String.valueOf(i));
            }
            secondWheel.setData(secondOptions);
            // 设置秒钟的选中
            secondWheel.setSelectedItemPosition(seconds - 30);
        } else {
            secondOptions = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                if (i < 10) {
                    secondOptions.add("0" +i);
                } else {
                    secondOptions.add(String.valueOf(i));
                }
            }
            secondWheel.setData(secondOptions);
            //分钟配置不为0，直接设置秒数
            secondWheel.setSelectedItemPosition(seconds);
        }
        // Either listener reacts to a minute-wheel selection by calling refreshSecondOptions with
        // that position.
        minWheel.setOnItemSelectedListener((picker, data, position) -> onMinuteSelected(picker, data, position));
        minWheel.setOnItemSelectedListener((picker, data, position) -> onSecondSelected(picker, data, position));
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Cancel does nothing of its own and only reaches the dismiss below, as does confirm when
        // no listener is set.
        if (id == R.id.cancel_tv) {
        } else if (id == R.id.sure_tv) {
            if (listener != null) {
                // For example, minute position 0 with second position 5 gives 35 seconds, and
                // minute 2 with second position 7 gives 127 seconds.
                int selectMinute = minWheel.getCurrentItemPosition();
                int selectSecond = secondWheel.getCurrentItemPosition();
                // 分钟为0时秒数列表从30开始
                int totalSecond = selectMinute * 60 +( selectMinute == 0 ? selectSecond + 30 : selectSecond);
                listener.onTargetTimeSelected(totalSecond, DateUtils.formatTime(totalSecond));
            }
        }
        // Runs for every click, after the listener has been called.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }
}
