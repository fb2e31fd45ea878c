/*
 * Combines a ring ProgressBar, a percent label and a layout that follows the progress, all taken
 * from an inflated layout. setProgress clamps the value to 0–100 and applies it directly or
 * animates from the last shown value over one second. Each applied value also updates the follower
 * layout through a ConstraintSet, as a fraction of 100.
 */
package com.fenvatia.scale.ui.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fenvatia.scale.R;

public class PercentIconProgressView extends RelativeLayout {

    private static final int MIN_PERCENT = 0;
    private static final int MAX_PERCENT = 100;
    private static final int ANIM_DURATION = 1000;

    //圆环
    private ProgressBar progressBar;
    //%文字
    private TextView percentText;
    //随进度移动的布局
    private RelativeLayout transLayout;

    //进度布局
    private ConstraintLayout progressLayout;
    //当前进度
    private int currentProgress = 0;

    private boolean animEnabled = false; //是否使用动画

    /**
     * Kept so the next setProgress call can cancel an animation that is still running.
     */
    private ValueAnimator progressAnimator;

    public PercentIconProgressView(Context context) {
        super(context);
        initView(context);
    }

    public PercentIconProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PercentIconProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PercentIconProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // search the new children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_icon_progress_view, this);
        progressLayout = view.findViewById(R.id.progress_layout);
        percentText = view.findViewById(R.id.icon_progress_tv);
        progressBar = view.findViewById(R.id.icon_progress_bar);
        transLayout = view.findViewById(R.id.icon_progress_trans_layout);


    }

    /**
     * set Progress layout.
     * @param percent
     */
    private void applyTransition(float percent) {
        // Builds a fresh ConstraintSet from progressLayout on each call. The fraction, for example
        // 0.42 for 42%, is passed with the icon_progress_trans_layout id.
        ConstraintSet set = new ConstraintSet();

        set.p(progressLayout); //把原layout拷贝到ConstraintSet中

        set.e0(R.id.icon_progress_trans_layout, percent);

        set.d(progressLayout);

    }

    @SuppressLint("SetTextI18n")
    public void setProgress(int progress){

        // Clamps to 0–100, so 130 shows 100 and -5 shows 0.
        progress = Math.min(Math.max(progress, MIN_PERCENT), MAX_PERCENT);

        if (!animEnabled) {
            //设置%
            percentText.setText(progress + "%");
            //圆环进度
            progressBar.setProgress(progress);
            //更新进度
            currentProgress = progress;

            applyTransition((float) progress / MAX_PERCENT);

        } else {
            // The animation starts from the value currently shown.
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            // Animates whole numbers from the last shown value to the target, speeding up as it
            // goes. If an earlier animation is cancelled mid-way, currentProgress holds its last
            // frame.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(currentProgress, progress);
            progressAnimator = valueAnimator;
            valueAnimator.addUpdateListener(animation -> {
                currentProgress = (int) animation.getAnimatedValue();
                //设置%
                percentText.setText(currentProgress + "%");
                //圆环进度
                progressBar.setProgress(currentProgress);

                applyTransition((float) currentProgress / MAX_PERCENT);
            });
            valueAnimator.setDuration(ANIM_DURATION);
            valueAnimator.setInterpolator(new AccelerateInterpolator());
            valueAnimator.start();
        }


    }

    /**
     * 设置动画标志，默认false
     * @param anim
     */
    public void setAnimFlag(boolean anim) {
        this.animEnabled = anim;
    }

}
