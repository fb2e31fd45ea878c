/*
 * Shows elapsed time against a target on a circular progress ring, with a description line that
 * repeats the target. setTarget stores the target in seconds and resets the display.
 * setProgressTime fills the ring as a percentage of the target, holds it at 100 once the time
 * passes the target, and always shows the elapsed time. applyTheme rebuilds the description and
 * colors from the stored target, so it reflects the latest setTarget.
 */
package com.fenvatia.haoqing.dralerex.main.train.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;

import app.rope.train.TimeFormatUtils;

import app.util7.FontCache;

public class TimeCircularView extends ConstraintLayout {
    public CircularView circularView;
    public TextView targetDurationText;

    public TextView descriptionText;
    public Context context;
    /**
     * Target in seconds; it stays 0 until setTarget is called.
     */
    public int target = 0;

    public TimeCircularView(Context context) {
        super(context);
        initViews(context);
    }

    public TimeCircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TimeCircularView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.rope_common_time_circular_view_layout, this);
        circularView = rootView.findViewById(R.id.time_circular_view);
        targetDurationText = rootView.findViewById(R.id.time_circular_view_target_duration_tv);
        descriptionText = rootView.findViewById(R.id.time_circular_view_target_duration_description);
        // The ring starts empty, and the time label uses the cached bold typeface.
        circularView.setProgress(0);
        targetDurationText.setTypeface(FontCache.getBoldTypeface(this.context));
    }


    public void setProgressTime(int time) {
        // Example: with target 300 and time 120, 120 × 1.0f / 300 × 100 = 40; the float factor
        // avoids integer division to 0. A time equal to the target gives exactly 100.
        if (target >= time){
            targetDurationText.setText(TimeFormatUtils.formatClock(time));
            circularView.setProgress(time*1.0f/target*100);
        } else {
            // 当前进度大于目标，给大进度 。显示当前的值
            circularView.setProgress(100);
            targetDurationText.setText(TimeFormatUtils.formatClock(time));
        }

    }


    public void applyTheme(boolean isBurnMode) {
        // Reads the stored target, so calling this before setTarget shows the old value, or
        // 00:00-style zero formatting when no target was set.
        String duration = TimeFormatUtils.formatClock(target);
        if (isBurnMode) {
            descriptionText.setText(Html.fromHtml("目标 <font color='#FF9927'>"+duration+"</font>"));
            // Burn mode switches the ring gradient, the accent in the description and the time
            // label to the burn colors; the else branch restores the normal ones.
            circularView.setGradientColors(com.fenvatia.haoqing.dralerex.R.color.dralerex_heart_rate_burn_start, com.fenvatia.haoqing.dralerex.R.color.dralerex_heart_rate_burn_end);
            targetDurationText.setTextColor(ContextCompat.getColor(getContext(),com.fenvatia.haoqing.dralerex.R.color.dralerex_heart_rate_burn_text_color));
        } else {
            descriptionText.setText(Html.fromHtml("目标 <font color='#0EBBCB'>"+duration+"</font>"));
            circularView.setGradientColors(com.fenvatia.haoqing.dralerex.R.color.dralerex_heart_rate_normal_start, com.fenvatia.haoqing.dralerex.R.color.dralerex_heart_rate_normal_end);
            targetDurationText.setTextColor(ContextCompat.getColor(getContext(),com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        }
    }

    public void setTarget(int secs) {
        String duration = TimeFormatUtils.formatClock(secs);
        target = secs;
        // setTarget always writes the normal-mode accent, so applyTheme(true) has to be called
        // after it for burn colors to show.
        targetDurationText.setText("00:00");
        descriptionText.setText(Html.fromHtml("目标 <font color='#0EBBCB'>"+duration+"</font>"));

    }


}
