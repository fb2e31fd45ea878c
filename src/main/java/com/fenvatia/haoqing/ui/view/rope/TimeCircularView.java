/*
 * Shows a progress ring with a bold time label and a goal line underneath, all inflated from one
 * layout into this ConstraintLayout. setTarget stores the goal, resets the label to 00:00 and
 * writes the formatted goal into the description with a tinted span. setCurrent then moves the
 * label and ring against that stored goal, so setTarget is expected to run first.
 */
package com.fenvatia.haoqing.ui.view.rope;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.views.CircularView;

import com.fenvatia.haoqing.dralerex.utils.RopeTimeFormatter;

import app.util7.FontCache;

public class TimeCircularView extends ConstraintLayout {
    public Context context;

    public CircularView circularView;
    public TextView durationText;
    public TextView descriptionText;

    /**
     * Stays 0 until setTarget runs; with 0, setCurrent accepts only values of 0 or less and leaves
     * the ring at 0.
     */
    public int target = 0;

    public TimeCircularView(Context context) {
        super(context);
        init(context);
    }

    public TimeCircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeCircularView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.rope_common_time_circular_view_layout, this);
        circularView = view.findViewById(R.id.time_circular_view);
        durationText = view.findViewById(R.id.time_circular_view_target_duration_tv);
        descriptionText = view.findViewById(R.id.time_circular_view_target_duration_description);

        circularView.setProgress(0f);
        durationText.setTypeface(FontCache.getBoldTypeface(this.context));
    }


    /**
     * Updates only while current does not exceed target. Progress is a percent, e.g. target 60 and
     * current 30 give 30 / 60 * 100 = 50.
     */
    public void setCurrent(int current) {
        if (target >= current) {
            durationText.setText(RopeTimeFormatter.formatTime(current));
            // The target > 0 test keeps the target 0, current 0 case from dividing by zero.
            circularView.setProgress(target > 0 ? (float) current / target * 100.0F : 0f);
        }
    }


    public void setTarget(int target) {
        this.target = target;
        String formatTime = RopeTimeFormatter.formatTime(target);
        // Only the label is reset; the ring keeps its last progress until setCurrent runs again.
        durationText.setText("00:00");
        descriptionText.setText(Html.fromHtml("目标 <font color='#0EBBCB'>" + formatTime + "</font>"));
    }

}
