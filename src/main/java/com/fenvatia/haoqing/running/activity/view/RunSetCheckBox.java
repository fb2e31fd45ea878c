/*
 * Adds no behaviour to AppCompatCheckBox; its three constructors only forward to the parent, so it
 * can be created from code or inflated from XML, with or without a default style attribute.
 */
package com.fenvatia.haoqing.running.activity.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class RunSetCheckBox extends AppCompatCheckBox {


    public RunSetCheckBox(Context context) {
        super(context);
    }

    public RunSetCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunSetCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
