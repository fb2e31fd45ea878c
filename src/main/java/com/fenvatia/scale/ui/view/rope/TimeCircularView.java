/*
 * Compound view that inflates a layout with a ring, a duration label and a description, and shows
 * elapsed time against a target time. setTarget stores the target and shows it formatted in the
 * description; updateTime then writes the formatted time and fills the ring by time divided by
 * target, ignoring any time past the target.
 */
package com.fenvatia.scale.ui.view.rope;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvatia.scale.lib.util.FontUtil;
import com.fenvatia.scale.R;

public class TimeCircularView extends ConstraintLayout {

    private Context context;
    private CircularView circularView;
    private TextView durationText;
    private TextView descriptionText;
    /**
     * Target in the same unit updateTime receives; stays 0 until setTarget is called.
     */
    private int target = 0;

    public TimeCircularView(Context context) {
        super(context);
        initView(context);
    }

    public TimeCircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeCircularView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.rope_common_time_circular_view_layout, this);
        circularView = (CircularView) rootView.findViewById(R.id.time_circular_view);
        durationText = (TextView) rootView.findViewById(R.id.time_circular_view_target_duration_tv);
        descriptionText = (TextView) rootView.findViewById(R.id.time_circular_view_target_duration_description);
        circularView.setProgress(0f);
        durationText.setTypeface(FontUtil.getTypeface(this.context));
    }

    public void updateTime(int time) {
        // Updates stop once time exceeds target, so label and ring keep their last values; with
        // target 60 and time 45 the ring shows 75.
        if (target >= time) {
            durationText.setText(TimeFormatter.formatTime(time));
            circularView.setProgress((float) time / (float) target * 100);
        }
    }

    public void setTarget(int target) {
        this.target = target;
        String text = TimeFormatter.formatTime(target);
        // Resets the label to zero time but leaves the ring at its previous progress until the
        // next updateTime.
        durationText.setText("00:00");
        descriptionText.setText(Html.fromHtml("目标 <font color='#00BEC5'>" + text + "</font>"));
    }
}
