package com.fenvatia.haoqing.dralerex.main.train.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The group training's pager: one page per group, moved on by the training (setCurrentItem) as a
 * group ends, never by swiping, so touches pass through to the page.
 */
public class RopeV2GroupTrainViewPage extends ViewPager {

    public RopeV2GroupTrainViewPage(@NonNull Context context) {
        super(context);
    }

    public RopeV2GroupTrainViewPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
