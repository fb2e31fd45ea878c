/*
 * Inflates run_target_tab_child into itself, keeps its name and index text views, and shows one of
 * three tab names chosen by position. Every constructor calls initView first, so nameView exists
 * before setPosition can set its text.
 */
package com.fenvatia.haoqing.running.activity.target.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 跑步目标选择器控件
 */

public class RunTargetIndicatorView extends RelativeLayout {

    public TextView nameView;
    public TextView indexView;
    public int position;


    public RunTargetIndicatorView(Context context) {
        super(context);
        initView(context);
    }

    public RunTargetIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RunTargetIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Detaches this view from the default EventBus instance.
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }


    public final void initView(Context context) {
        // Passing this as the root attaches the inflated children to this layout, so the returned
        // view is this and the lookups below search its new children.
        View root = LayoutInflater.from(context).inflate(R.layout.run_target_tab_child, this);
        nameView = (TextView) root.findViewById(R.id.run_target_tab_name);

        indexView = (TextView) root.findViewById(R.id.run_target_tab_index);
    }


    public int getPosition() {
        return position;
    }

    /**
     * Positions 0, 1 and 2 each pick a string. Any other value is stored but leaves the previous
     * text in place.
     */
    public void setPosition(int pos) {
        this.position = pos;
        if (pos == 0) {
            nameView.setText(getResources().getString(R.string.run_target_tab_name));
        } else if (pos == 1) {
            nameView.setText(getResources().getString(R.string.run_target_tab_name1));
        } else if (pos == 2) {
            nameView.setText(getResources().getString(R.string.run_target_tab_name2));
        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
}
