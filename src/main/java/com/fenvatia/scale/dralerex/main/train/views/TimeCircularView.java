/*
 * Pairs a CircularView ring with an elapsed-duration label and a target description, all inflated
 * from one layout by every constructor. setTarget stores the target that setCurrentDuration
 * divides by and resets the label. setCurrentDuration maps elapsed time against the target to a
 * ring percentage, filling the ring once elapsed time passes the target. setBurnMode re-renders
 * the description from the stored target and switches the ring gradient and the text colour.
 */
package com.fenvatia.scale.dralerex.main.train.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;

import unnamed.TimeFormatter;

public class TimeCircularView extends ConstraintLayout {

    private CircularView circularView;
    private TextView descriptionText;
    private TextView durationText;
    /**
     * Kept from initView and used only to fetch the typeface.
     */
    private Context context;


    /**
     * Zero until setTarget is called.
     */
    private int targetDuration = 0;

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
        View view = LayoutInflater.from(context).inflate(R.layout.layout_time_circular_view, this);
        circularView = view.findViewById(R.id.time_circular_view);
        durationText = view.findViewById(R.id.time_circular_view_target_duration_tv);
        descriptionText = view.findViewById(R.id.time_circular_view_target_duration_description);

        // Goes through the 1000 ms animated path, from 0 to 0.
        circularView.setProgress(0);
        durationText.setTypeface(FontUtils.getTypeface(this.context));

    }


    public void setCurrentDuration(int currentDuration) {
        // Example: a target of 600 and a current value of 150 give 25 percent; a current value of
        // 700 takes the else branch and fills the ring. Each call animates for 1000 ms from the
        // ring's current value.
        if (targetDuration >= currentDuration) {
            durationText.setText(TimeFormatter.formatTime(currentDuration));
            circularView.setProgress((float) currentDuration / (float) targetDuration * 100);
        } else {
            circularView.setProgress(100);
            durationText.setText(TimeFormatter.formatTime(currentDuration));
        }

    }

    public void setTarget(int target) {
        this.targetDuration = target;


        String time = TimeFormatter.formatTime(target);
        // Only the label resets; the ring keeps its progress.
        durationText.setText("00:00");
        descriptionText.setText(Html.fromHtml("目标 <font color='#00BEC5'>" + time + "</font>"));
    }

    public void setBurnMode(boolean isBurnMode) {
        // Formats targetDuration as it stands at call time, so call this after setTarget.
        String time = TimeFormatter.formatTime(targetDuration);
        if (isBurnMode) {
            descriptionText.setText(Html.fromHtml("目标 <font color='#FF9927'>" + time + "</font>"));
            circularView.setGradientColors(R.color.dralerex_heart_rate_burn_start, R.color.dralerex_heart_rate_burn_end);
            durationText.setTextColor(ContextCompat.getColor(getContext(), R.color.dralerex_heart_rate_burn_text_color));

        } else {
            descriptionText.setText(Html.fromHtml("目标 <font color='#00BEC5'>" + time + "</font>"));
            circularView.setGradientColors(R.color.dralerex_heart_rate_normal_start, R.color.dralerex_heart_rate_normal_end);
            durationText.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_text_color));

        }
    }
}
