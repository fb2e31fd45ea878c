/*
 * Combines a target-type bar on the left and a normal-type bar on the right with a day label
 * below, acting as one clickable day cell. Clicks always reach this view's own onClick, which
 * forwards them to the listener kept by the overridden setOnClickListener only for days not after
 * today, then marks the cell selected. The analytics tracking call runs on both click paths.
 */
package com.fenvatia.haoqing.ui.view.sportreport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

import app.date.DateUtils2;

public class TwoEllipseView extends RelativeLayout implements View.OnClickListener {

    public EllipseView leftView;
    public EllipseView rightView;
    public TextView bottomText;
    public int limitDay;
    public boolean selected;
    public OnClickListener clickListener;

    public TwoEllipseView(Context context) {
        super(context);
        init();
    }

    public TwoEllipseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TwoEllipseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_two_ellipseview, this, true);
        leftView = (EllipseView) findViewById(R.id.left_ev);
        rightView = (EllipseView) findViewById(R.id.right_ev);
        leftView.setType(EllipseView.TYPE_TARGET);
        rightView.setType(EllipseView.TYPE_NORMAL);

        bottomText = (TextView) findViewById(R.id.bottom_tv);
        // Registers onClick on the superclass, since the overridden setOnClickListener below only
        // stores the caller's listener.
        super.setOnClickListener(this);
    }

    public void hideBottomText() {
        if (bottomText != null) {
            bottomText.setVisibility(View.GONE);
        }
    }

    /**
     * Values are cast to int, dropping fractions (12.9 becomes 12), and the bars are not
     * invalidated here.
     */
    public void setValues(float normalValue, float targetValue, int day) {
        if (leftView == null) {
            return;
        }
        leftView.setValue((int) targetValue);
        rightView.setValue((int) normalValue);
        limitDay = day;
    }

    public void setText(String text) {
        if (bottomText == null) {
            return;
        }
        bottomText.setText(text);
    }

    public void setDaySelected(boolean selected) {
        if (bottomText == null) {
            return;
        }
        // The selected flag is only updated when the label exists.
        this.selected = selected;
        if (selected) {
            bottomText.setTextColor(0xffffffff);
            bottomText.setBackgroundResource(R.drawable.calendar_text_circle_bg);
        } else {
            // Unselected: translucent white text and a transparent background in place of the
            // circle drawable.
            bottomText.setTextColor(0x28FFFFFF);
            bottomText.setBackgroundColor(0);
        }
    }


    public String getText() {
        if (bottomText == null) {
            return "0";
        }
        return bottomText.getText().toString();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A day later than today's number, such as limitDay 15 with today 14, skips both the
        // listener and the selection.
        if (limitDay > DateUtils2.getTodayNum()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        // Selects this cell after the listener returns; nothing here clears selection on other
        // cells.
        setDaySelected(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void setOnClickListener(OnClickListener l) {
        // Keeps the listener rather than installing it, so it is reached only through onClick's
        // day check.
        this.clickListener = l;
    }

}
