/*
 * Inflates a layout holding five mood icons and reports a tap on any of them to a listener as a
 * zero-based position plus the mood from RunEnumMood.getMood for the one-based number. Every tap
 * also goes to the Sensors Data click tracker, whether or not a listener is set.
 */
package com.fenvatia.haoqing.running.activity.runfinish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.RunEnumMood;

import java.util.ArrayList;
import java.util.List;

public class RunMoodSelectLayout extends FrameLayout {

    public ImageView moodIcon1, moodIcon2, moodIcon3, moodIcon4, moodIcon5;
    public List<ImageView> moodIconList;
    public MoodSelectListener listener;

    public RunMoodSelectLayout(@NonNull Context context) {
        this(context, null);
    }

    public RunMoodSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunMoodSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.run_layout_select_mood, this);
        moodIcon1 = view.findViewById(R.id.iv_mood_1);
        moodIcon2 = view.findViewById(R.id.iv_mood_2);
        moodIcon3 = view.findViewById(R.id.iv_mood_3);
        moodIcon4 = view.findViewById(R.id.iv_mood_4);
        moodIcon5 = view.findViewById(R.id.iv_mood_5);
        initListeners();
    }

    public final void initListeners() {
        moodIconList = new ArrayList<>();
        // The list order fixes positions: icon 1 is position 0 and icon 5 is position 4.
        moodIconList.add(moodIcon1);
        moodIconList.add(moodIcon2);
        moodIconList.add(moodIcon3);
        moodIconList.add(moodIcon4);
        moodIconList.add(moodIcon5);
        for (int i = 0; i < moodIconList.size(); i++) {
            // Copied into a local so that each lambda captures its own row's value.
            int index = i;
            moodIconList.get(i).setOnClickListener(v -> {
                // The listener is read at tap time, so it can be set after construction; taps
                // before that are only tracked.
                if (null != listener) {
                    // Position 2, for example, maps to getMood(3).
                    listener.onMoodSelect(index, RunEnumMood.getMood(index + 1));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public void setMoodSelectLastener(MoodSelectListener listener) {
        // Replaces any previous listener; null stops notifications.
        this.listener = listener;
    }

    public interface MoodSelectListener {
        void onMoodSelect(int postion, RunEnumMood mood);
    }
}
