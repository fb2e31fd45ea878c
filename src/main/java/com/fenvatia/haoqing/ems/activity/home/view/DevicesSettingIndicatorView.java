/*
 * A tab header for the device settings screen that inflates its child layout straight into itself
 * and keeps the name and indicator text views from that binding. setPosition stores the tab index,
 * labelling tab 0 with the left-leg string and tab 1 with the right-leg string.
 */
package com.fenvatia.haoqing.ems.activity.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.databinding.EmsDeviceSettingTabChildBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备设置中顶部的切换指示器
 */
public class DevicesSettingIndicatorView extends RelativeLayout {


    private int position;

    TextView tabname;
    TextView tabindicator;
    private EmsDeviceSettingTabChildBinding vb;

    public DevicesSettingIndicatorView(Context context) {
        super(context);
        initView(context);
    }

    public DevicesSettingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DevicesSettingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this with attach set to true makes the inflated layout a child of this view, so
        // the constructors need no addView.
        vb  = EmsDeviceSettingTabChildBinding.inflate(LayoutInflater.from(context),this,true);
        tabname = vb.emsSettingTabName;
        tabindicator = vb.emsSettingTabIndex;
    }

    /**
     * Removes this view from the default EventBus.
     */
    public void destory() {
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }


    public int getPosition() {
        return position;
    }

    /**
     * Any other position is stored, but the current label stays as it was.
     */
    public void setPosition(int pos) {
        position = pos;
        if (pos == 0) {
            tabname.setText(getResources().getString(R.string.ems_devices_leftleg));
        } else if (pos == 1) {
            tabname.setText(getResources().getString(R.string.ems_devices_rightleg));
        }
    }
}
