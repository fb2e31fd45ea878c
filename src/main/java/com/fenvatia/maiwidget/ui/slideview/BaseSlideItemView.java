/*
 * Abstract FrameLayout for one slide page. Every constructor funnels into the three-argument one,
 * which calls initView so subclasses build their content during construction. BaseSlideView.stop
 * calls release on each item view it created.
 */
package com.fenvatia.maiwidget.ui.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseSlideItemView extends FrameLayout {

    public BaseSlideItemView(@NonNull Context context) {
        this(context,null);
    }

    public BaseSlideItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseSlideItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs before subclass field initializers, so overrides must not rely on subclass
        // fields being set yet.
        initView();
    }

    public abstract void initView();

    public abstract void release();

}
