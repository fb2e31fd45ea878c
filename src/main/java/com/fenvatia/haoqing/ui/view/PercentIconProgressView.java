/*
 * Shows a percentage as a progress bar, a "N%" label, and a marker layout that slides along the
 * bar through its horizontal constraint bias. Every constructor inflates the same layout into this
 * view and looks up the children. setProgress clamps its input to 0..100 and either applies it at
 * once or animates from the last shown value, depending on animFlag.
 */
package com.fenvatia.haoqing.ui.view;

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

    public static final int MIN_PROGRESS = 0;
    public static final int MAX_PROGRESS = 100;
    public static final int ANIM_DURATION = 1000;

    public ConstraintLayout progressLayout;
    public TextView percentText;
    public ProgressBar progressBar;
    public RelativeLayout transLayout;

    /**
     * The value last shown. Animation starts from here, so an interrupted animation continues from
     * where it stopped.
     */
    public int currentProgress = 0;
    public boolean animFlag = false;

    private ValueAnimator progressAnimator;

    public PercentIconProgressView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this view as the parent, so the layout's children become children of this
        // view.
        View view = inflater.inflate(R.layout.layout_icon_progress_view, this);
        progressLayout = view.findViewById(R.id.progress_layout);
        percentText = view.findViewById(R.id.icon_progress_tv);
        progressBar = view.findViewById(R.id.icon_progress_bar);
        transLayout = view.findViewById(R.id.icon_progress_trans_layout);
    }

    @SuppressLint("SetTextI18n")
    public void setProgress(int progress) {
        // Clamps to 0..100: 150 becomes 100 and -5 becomes 0.
        progress = Math.min(Math.max(progress, MIN_PROGRESS), MAX_PROGRESS);
        if (animFlag) {
            // Cancels any running animation first, so two animators never write competing values.
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            ValueAnimator valueAnimator =
                    ValueAnimator.ofInt(currentProgress, progress);
            progressAnimator = valueAnimator;
            // Each frame updates the label, the bar and the marker position together.
            valueAnimator.addUpdateListener(animation -> {
                currentProgress = (int) animation.getAnimatedValue();
                percentText.setText(currentProgress + "%");
                progressBar.setProgress(currentProgress);
                // The bias is the fraction of the way across: 42 gives 0.42.
                applyHorizontalBias(currentProgress * 1.0f / 100);
            });
            valueAnimator.setDuration(ANIM_DURATION);
            valueAnimator.setInterpolator(new AccelerateInterpolator());
            valueAnimator.start();
        } else {
            percentText.setText(progress + "%");
            progressBar.setProgress(progress);
            // Without animation, currentProgress jumps straight to the target.
            currentProgress = progress;
            applyHorizontalBias(currentProgress * 1.0f / 100);
        }
    }

    public final void applyHorizontalBias(float bias) {
        // Copies progressLayout's current constraints, changes only the marker's horizontal bias,
        // and applies them back. This happens on every call, including each animation frame.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(progressLayout);
        constraintSet.setHorizontalBias(R.id.icon_progress_trans_layout, bias);
        constraintSet.applyTo(progressLayout);
    }

    public void setAnimFlag(boolean flag) {
        // Affects only later setProgress calls; a running animation keeps going.
        animFlag = flag;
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
}
