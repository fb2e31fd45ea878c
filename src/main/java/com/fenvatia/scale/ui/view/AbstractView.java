/*
 * A minimal base View that keeps the constructor's Context in a public field and hands out new
 * paints with dither and anti-aliasing turned on. It sets up nothing else, and it does no drawing
 * or measuring of its own.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class AbstractView extends View {
    public Context context;
    public Paint getBasePaint(){
        // Each call returns a new Paint object, so a caller that changes one paint does not affect
        // any other.
        Paint p  = new Paint();
        p.setDither(true);
        p.setAntiAlias(true);
        return  p;
    }

    public AbstractView(Context context) {
        super(context);
        this.context = context;
    }

    public AbstractView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context =context;
    }

    public AbstractView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context =context;
    }

}
