package com.fenvatia.maiwidget.ui.round.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout whose content is clipped to rounded corners (radius in px, 0 = square). */
public class GeneralRoundConstraintLayout extends ConstraintLayout {

    private float radius;

    public GeneralRoundConstraintLayout(Context context) {
        super(context);
    }

    public GeneralRoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeneralRoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        if (radius <= 0) {
            setClipToOutline(false);
            return;
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), GeneralRoundConstraintLayout.this.radius);
            }
        });
        setClipToOutline(true);
    }
}
