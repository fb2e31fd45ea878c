/*
 * Pairs a weekly progress strip with a status icon. `updateStatus` judges the latest week, picks
 * the success or fail icon, hands the data to the strip for drawing, and slides the icon over that
 * week's cell. Child views are bound in `onFinishInflate`, and `updateStatus` does nothing until
 * `progressView` has been bound.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.charview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.R;

public class NewTargetProgressDotView extends FrameLayout {

    public View rootView;
    public NewTargetProgressView progressView;
    public ImageView statusIcon;


    public NewTargetProgressDotView(@NonNull Context context) {
        this(context, null);
    }

    public NewTargetProgressDotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetProgressDotView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.view_new_target_progress, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        initViews();

    }

    public void initViews(){
        progressView = rootView.findViewById(R.id.progress_view);
        statusIcon = rootView.findViewById(R.id.iv_status);
    }

    public void updateStatus(NewTargetBean newTargetBean, float currentWeight) {
        if(progressView == null){
            return;
        }

        // The last week entry decides the icon. Status 0 is judged from `currentWeight`; any other
        // status shows the fail icon. Target type 1 counts a weight drop as progress: start 70,
        // current 69.4 and a weekly amount of 0.5 give 0.6 ≥ 0.5, which is a success.
        NewTargetBean.WeekGoalsBean weekGoalsBean = newTargetBean.getWeekGoals().get(newTargetBean.getWeekGoals().size()-1);
        if(weekGoalsBean.getStatus() == 0){
            boolean isSuccess = false;
            if(newTargetBean.getTargetType() == 1) {
                isSuccess = weekGoalsBean.getStartWeight() - currentWeight >= newTargetBean.getWeeklySubWeight();
            }else {
                isSuccess = currentWeight - weekGoalsBean.getStartWeight() >= newTargetBean.getWeeklySubWeight();
            }
            if(isSuccess){
                statusIcon.setImageResource(R.drawable.hq_new_target_week_succ);
            }else {
                statusIcon.setImageResource(R.drawable.hq_new_target_week_fail);
            }
        }else {
            statusIcon.setImageResource(R.drawable.hq_new_target_week_fail);
        }

        progressView.setData(newTargetBean, currentWeight);
        // The x of the current (last drawn) week. It depends on the width, which is 0 before
        // layout.
        float w = progressView.getWeekOffsetX(newTargetBean.getTotalWeek(), newTargetBean.getWeekGoals().size() - 1);

        // Translation shifts the icon from its laid-out position by the cell's left offset inside
        // the strip.
        statusIcon.setTranslationX(w);
    }


}
