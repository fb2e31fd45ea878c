/*
 * An EditText that reports each selection change to an optional listener as start and end offsets,
 * after the platform has handled it.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressWarnings("ALL")
public  class CustomEditText extends EditText {
    private SelectionChangedListener mSelectedChangedListener = null;

    public SelectionChangedListener getOnSelectionChangedListener() {
        return mSelectedChangedListener;
    }

    @Override
    protected void onSelectionChanged(int start, int end) {
        super.onSelectionChanged(start, end);

        // With no listener, only the platform handling runs.
        if (null != mSelectedChangedListener) {
            mSelectedChangedListener.onSelectionChanged2(start, end);
        }
    }


    /**
     * Passing null stops the callbacks.
     */
    public void setOnSelectionChangedListener(SelectionChangedListener onSelectedChangedListener) {
        this.mSelectedChangedListener = onSelectedChangedListener;
    }

    /**
     * selStart and selEnd are the offsets received by onSelectionChanged; they are equal when only
     * the cursor is placed.
     */
    public interface SelectionChangedListener {
        void onSelectionChanged2(int selStart, int selEnd);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context) {
        super(context);
    }


}
