/*
 * An appcompat checkbox subclass with no added behaviour. Each constructor forwards to the
 * matching super constructor, so it can be built in code or inflated from XML.
 */
package com.fenvatia.runningmodule.activity.view;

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
