/*
 * Shows one week's target progress as a progress view with a success or fail icon that moves along
 * it. The constructor inflates the layout into this frame, and onFinishInflate looks up the two
 * child views. updateStatus returns early until they are found. Otherwise it picks the icon from
 * the latest week goal and current weight, hands the data to the progress view, and shifts the
 * icon to the x position the progress view computes for the last week.
 */
package com.fenvatia.scale.ui.activity.newtarge.charview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;

public class NewTargetProgressDotView extends FrameLayout {
    private ImageView statusIcon;
    private NewTargetProgressView progressView;
    private View rootView;

    public NewTargetProgressDotView(@NonNull Context context) {
        this(context, null);
    }

    public NewTargetProgressDotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetProgressDotView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this frame as root attaches the layout's children here, and rootView
        // refers to this frame.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_new_target_progress, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when this view is inflated from XML; built in code, it leaves the child views
        // null and updateStatus returns early.
        initViews();
    }

    public void initViews() {
        progressView = rootView.findViewById(R.id.progress_view);
        statusIcon = rootView.findViewById(R.id.iv_status);

    }

    public void updateStatus(NewTargetBean bean, float weightValue) {
        if (progressView == null) {
            return;
        }

        // The week goal list must be non-empty, since the last entry is read directly.
        NewTargetBean.WeekGoalsBean lastGoal = bean.getWeekGoals().get(bean.getWeekGoals().size() - 1);
        // Stays false unless the weight comparisons below pass, so any other case shows the fail
        // icon.
        boolean isSuccess = false;
        if (lastGoal.getStatus() == 0) {
            if (lastGoal.getStatus() == 1) {
                if (lastGoal.getStartWeight() - weightValue >= bean.getWeeklySubWeight()) {
                    isSuccess = true;
                }
            } else {
                if (weightValue - lastGoal.getStartWeight() >= bean.getWeeklySubWeight()) {
                    isSuccess = true;
                }
            }
        }

        if (isSuccess) {
            statusIcon.setImageResource(R.drawable.hq_new_target_week_succ);
        } else {
            statusIcon.setImageResource(R.drawable.hq_new_target_week_fail);
        }
        // The index passed below is the last goal's, the same goal whose values chose the icon.
        progressView.setData(bean, weightValue);
        // Moves the icon to the x that the progress view computes for the current week index out
        // of the total weeks.
        statusIcon.setTranslationX(progressView.computeItemX(bean.getTotalWeek(), bean.getWeekGoals().size() - 1));
    }
}
