/*
 * A NestedScrollView that passes each scroll-position change on to one optional OnScrollListener,
 * after the parent has handled it. Only the last listener set is kept, and null turns the callback
 * off.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CourseExerciseScrollView extends NestedScrollView {

    public OnScrollListener scrollListener;

    public CourseExerciseScrollView(Context context) {
        super(context);
    }

    public CourseExerciseScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseExerciseScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null){
            scrollListener.onScrolled(l,t,oldl,oldt);
        }

    }

    /**
     * Overloads the inherited setOnScrollChangeListener by parameter type; listeners given to the
     * inherited versions are kept apart from this field.
     */
    public void setOnScrollChangeListener(OnScrollListener l){
        scrollListener = l;
    }

    public interface OnScrollListener{
        void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
