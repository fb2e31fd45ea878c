/*
 * Subclasses ImageDraweeView without adding fields or methods. Each of its four constructors
 * passes its arguments straight to the matching superclass constructor.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class CustomDraweeView extends ImageDraweeView {

    public CustomDraweeView(Context context) {
        super(context);
    }

    public CustomDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
