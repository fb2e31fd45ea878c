/*
 * An ArrowRoundRectView whose only change is that getViewWidthscale returns 10. All three
 * constructors pass straight to the parent.
 */
package com.fenvatia.emsmodule.activity.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class EmsArrowRoundRectView extends ArrowRoundRectView {

    public EmsArrowRoundRectView(Context context) {
        super(context);
    }

    public EmsArrowRoundRectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmsArrowRoundRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewWidthscale(){
        return 10;
    }

}
