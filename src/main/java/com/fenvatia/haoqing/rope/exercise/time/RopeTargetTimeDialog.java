/*
 * Shows a bottom dialog with a minutes wheel and a seconds wheel for picking a target duration,
 * and reports the choice in seconds to a registered listener. onViewCreated binds the views and
 * calls initData, which reads the stored target from RopePrefs, splits it into minutes and
 * seconds, and fills both wheels. When the minutes wheel is at zero, the seconds wheel lists only
 * 30 to 59, so its positions are offset by 30, and onButtonClick adds that offset back when it
 * builds the total. Scrolling the minutes wheel rebuilds the seconds list through
 * updateSecondWheel. Both buttons dismiss the dialog, and only confirm reaches the listener.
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
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.rope.databinding.DialogRopeTargetTimeBinding;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import app.date.DateUtils2;
import app.rope3.RopePrefs;
import com.fenvatia.haoqing.common.FontUtils;

public class RopeTargetTimeDialog extends DialogFragment  {
    /**
     * Assigned in onCreateView, so the views read from it in onViewCreated and initData already
     * exist.
     */
    public DialogRopeTargetTimeBinding binding;
    public OnTargetSelectedListener listener;
    /**
     * Holds the labels "0" to "59", so a position on the minutes wheel equals the number of
     * minutes.
     */
    public List<String> minuteList;
    /**
     * Replaced whenever the minutes wheel changes; its first entry is "30" while minutes are zero
     * and "0" or "00" otherwise.
     */
    public List<String> secondList;
    public WheelPicker secondWheel, minWheel;
    public TextView titleTv, cancelTv, sureTv;
    /**
     * Stored target in seconds, read from RopePrefs in initData and used there to place both
     * wheels.
     */
    public int targetSeconds;

    @SensorsDataInstrumented
    public void onButtonClick(View view) {
        if (view.getId() == R.id.cancel_tv) {
        } else if (view.getId() == R.id.sure_tv) {
            if (listener != null) {
                // Wheel positions are read as values rather than labels, which works because
                // minuteList starts at 0 and the seconds offset is added back below.
                int min = minWheel.getCurrentItemPosition();
                int sec = secondWheel.getCurrentItemPosition();
                // with 0 minutes the seconds wheel starts at 30
                int duration = min * 60 + (min == 0 ? sec + 30 : sec);
                // The formatted text is built by DateUtils2 from the same seconds total that is
                // passed as the first argument.
                listener.onTargetSelected(duration, DateUtils2.formatDurationHms(duration));
            }
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Receives the confirmed duration once for each press of the confirm button.
     */
    public interface OnTargetSelectedListener {
        /**
         * @param duration  总时间（秒）
         * @param formatted 格式化字符串
         */
        void onTargetSelected(int duration, String formatted);
    }

    /**
     * If no listener is set, confirm only dismisses the dialog and nothing is reported.
     */
    public void setOnTargetSelectedListener(OnTargetSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog window exists; it anchors the window to the bottom, makes it fill
        // the screen, and clears the background so only the inflated layout draws.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(wl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRopeTargetTimeBinding.inflate(inflater, container, false);
        // Window features must be requested before the dialog's content view is set, which is why
        // this happens while the view is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTv = binding.titleTv;
        cancelTv = binding.cancelTv;
        // Cancel and confirm share onButtonClick, which tells them apart by view id.
        cancelTv.setOnClickListener(this::onButtonClick);
        sureTv = binding.sureTv;
        sureTv.setOnClickListener(this::onButtonClick);
        secondWheel = binding.idSecondWheel;
        minWheel = binding.idMinWheel;
        // initData uses secondWheel and minWheel, so it must run after the two assignments above.
        initData();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    private void initData() {
        secondWheel.setTypeface(FontUtils.getBoldTypeface(requireContext()));
        minWheel.setTypeface(FontUtils.getBoldTypeface(requireContext()));
        // Example: a stored 95 gives minute position 1 and second position 35; a stored 45 gives
        // minute 0 and, in the 30-based list, position 15.
        targetSeconds = RopePrefs.getTargetTime();
        int min = targetSeconds / 60;
        int sec = targetSeconds % 60;
        minuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minuteList.add(String.valueOf(i));
        }
        minWheel.setData(minuteList);
        minWheel.setSelectedItemPosition(min);
        // With zero minutes the seconds list begins at 30, so the stored seconds are shifted down
        // by 30 to get the position.
        if (min == 0) {
            secondList = new ArrayList<>();
            for (int i = 30; i < 60; i++) {
                secondList.add(String.valueOf(i));
            }
            secondWheel.setData(secondList);
            secondWheel.setSelectedItemPosition(sec - 30);
        } else {
            // With one or more minutes, the seconds run "00" to "59", padded to two digits.
            secondList = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                if (i < 10) {
                    secondList.add("0" + i);
                } else {
                    secondList.add(String.valueOf(i));
                }
            }
            secondWheel.setData(secondList);
            secondWheel.setSelectedItemPosition(sec);
        }
        // Each time the minutes wheel settles, the seconds list is rebuilt for the new minute
        // position.
        minWheel.setOnItemSelectedListener((picker, item, position) -> updateSecondWheel(position));
        minWheel.setOnItemSelectedListener((picker, item, position) -> updateSecondWheel(position));
    }

    private void updateSecondWheel(int minPosition) {
        // The rebuild is skipped while the fragment is not visible.
        if (!isVisible()) {
            return;
        }
        secondList = new ArrayList<>();
        // Any minute above zero offers all 60 seconds, while zero offers 30 to 59, so a confirmed
        // total with zero minutes is at least 30 seconds.
        if (minPosition > 0) {
            for (int i = 0; i < 60; i++) {
                secondList.add(String.valueOf(i));
            }
        } else {
            for (int i = 30; i < 60; i++) {
                if (i < 10) {
                    secondList.add("0" + i);
                } else {
                    secondList.add(String.valueOf(i));
                }
            }
        }
        // Only the data is replaced here; the wheel's selected position is not set again.
        secondWheel.setData(secondList);
    }
}
