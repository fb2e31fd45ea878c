package com.fenvatia.scale.component;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvatia.haoqing.component.AlertNumberScroller;

/**
 * Older version's height wheel of the register guide (it stands nowhere else; written from
 * GuideSetHeightActivity's calls). The live number wheel AlertNumberScroller does the work: each
 * height scrolled to goes to the handler set with setmHandler, its obj the value as text. Each
 * value shows with the unit set by setRightDesc; the label set by setSexName names the wheel.
 */
public class HeightScroller extends AlertNumberScroller {

    private String rightDesc = "";

    public HeightScroller(Context context) {
        super(context);
    }

    public HeightScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSexName(String name) {
        setContentDescription(name);
    }

    public void setRightDesc(String desc) {
        rightDesc = desc == null ? "" : desc;
        setFormatter(value -> value + rightDesc);
    }
}
