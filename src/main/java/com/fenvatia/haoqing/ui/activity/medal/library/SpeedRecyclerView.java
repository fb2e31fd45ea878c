package com.fenvatia.haoqing.ui.activity.medal.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedRecyclerView extends RecyclerView {


    public static final float MAX_FLING_SCALE = 0.5F;
    // 最大滑动速度
    public static final int MAX_FLING_VELOCITY = 8000;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Keeps the sign and caps the magnitude: 12000 becomes 8000, -9000 becomes -8000, and 0 stays
     * 0.
     */
    public final int clampVelocity(int velocity) {
        if (velocity > 0) {
            return Math.min(velocity, MAX_FLING_VELOCITY);
        } else {
            return Math.max(velocity, -MAX_FLING_VELOCITY);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Both axes are capped before RecyclerView starts the fling, so very fast swipes travel no
        // farther than 8000.
        return super.fling(clampVelocity(velocityX), clampVelocity(velocityY));
    }
}
