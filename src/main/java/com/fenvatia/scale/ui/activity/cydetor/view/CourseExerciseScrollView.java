/*
 * A NestedScrollView that passes each scroll-position change, new and old offsets, to one optional
 * listener after the base class has handled it.
 */
package com.fenvatia.scale.ui.activity.cydetor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CourseExerciseScrollView extends NestedScrollView {
    public CourseExerciseScrollView(Context context) {
        super(context);
    }

    private OnScrollChangeListener scrollListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChange(l, t, oldl, oldt);
        }
    }

    /**
     * The parameter is this class's own nested interface, so this overloads the NestedScrollView
     * setter rather than replacing it, and a listener set through the base setter is stored
     * separately. Each call replaces the previously stored listener.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public CourseExerciseScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseExerciseScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollChangeListener {
        public void onScrollChange(int l, int t, int oldl, int oldt);
    }
}
