/*
 * Shows a week-goal bar chart with a status icon over the bar of the latest week. bindData judges
 * that week's goal from the current weight, picks the success or fail icon, forwards the data to
 * the chart, and shifts the icon to that bar's left edge.
 */
package com.fenvatia.scale.ui.activity.newtrage.charview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.newtrage.help.NewTargetBean;

public class NewTargetProgressDotView extends FrameLayout {
    private View rootView;
    private NewTargetProgressView progressView;//进度
    private ImageView statusImage;//DOT图

    public NewTargetProgressDotView(@NonNull Context context) {
        this(context, null);
    }

    public NewTargetProgressDotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetProgressDotView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_new_target_progress, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * 初始化数据
     */
    public void initViews() {
        progressView = rootView.findViewById(R.id.progress_view);
        statusImage = rootView.findViewById(R.id.iv_status);
    }

    public void bindData(NewTargetBean newTargetBean, float weight) {
        // Returns early when initViews has not yet found the chart, for example before inflation
        // finishes.
        if (progressView == null) {
            return;
        }
        // Takes the last week goal, so the plan must hold at least one.
        NewTargetBean.WeekGoalsBean itemBean = newTargetBean.getWeekGoals().get(newTargetBean.getWeekGoals().size() - 1);
        // Only status 0 can show success here. It needs the change since that week's start weight
        // to reach the weekly amount. Example: weight loss, week start 80, weight 79.4, weekly 0.5
        // gives 0.6 >= 0.5, so success.
        boolean isValid = itemBean.getStatus() == 0 && (newTargetBean.getTargetType() == 1 ? itemBean.getStartWeight() - weight >= newTargetBean.getWeeklySubWeight() : weight - itemBean.getStartWeight() >= newTargetBean.getWeeklySubWeight());
        if (isValid) {
            statusImage.setImageResource(R.drawable.hq_new_target_week_succ);
        } else {
            statusImage.setImageResource(R.drawable.hq_new_target_week_fail);
        }
        // getBarLeft reads the chart's current width, so before the chart is laid out the icon
        // offset is 0.
        progressView.bindData(newTargetBean, weight);
        // The left edge of the current (last drawn) bar.
        statusImage.setTranslationX(progressView.getBarLeft(newTargetBean.getTotalWeek(), newTargetBean.getWeekGoals().size() - 1));
    }
}
