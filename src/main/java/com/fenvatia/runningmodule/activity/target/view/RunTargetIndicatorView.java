/*
 * A tab indicator that inflates a child layout into itself and shows a label chosen by its
 * position. Every constructor calls initView, so both TextView fields are set before setPosition
 * can run. setPosition stores the index and picks one of three string resources for the name text.
 */
package com.fenvatia.runningmodule.activity.target.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 目标指示器view
 */
public class RunTargetIndicatorView extends RelativeLayout  {

    private int position;
    
    TextView tabName;
    TextView tabIndex;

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

    private void initView(Context context) {
        // The layout is attached to this view, so the returned root is this view itself and both
        // lookups search its new children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.run_target_tab_child, this);
        tabName = (TextView) rootView.findViewById(R.id.run_target_tab_name);
        tabIndex = (TextView) rootView.findViewById(R.id.run_target_tab_index);
    }

    public void unregister(){
        EventBus.getDefault().unregister(this);
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


    }

    public void setPosition(int position) {
        this.position = position;
        // Only positions 0, 1 and 2 change the label. Any other value is still stored but leaves
        // the previous text in place.
        if (position == 0) {
            tabName.setText(getResources().getString(R.string.run_target_tab_name));
        } else if(position ==1){
            tabName.setText(getResources().getString(R.string.run_target_tab_name1));
        }else if(position ==2){
            tabName.setText(getResources().getString(R.string.run_target_tab_name2));
        }
    }

}
