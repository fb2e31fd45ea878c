/*
 * A tab label view that inflates its child layout into itself. Given a position, it shows the
 * left-leg text for 0 and the right-leg text for 1. Any other position is stored but leaves the
 * label text unchanged.
 */
package com.fenvatia.emsmodule.activity.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.databinding.EmsDeviceSettingTabChildBinding;

import org.greenrobot.eventbus.EventBus;

public class DevicesSettingIndicatorView extends RelativeLayout {

    TextView tabname;
    TextView tabindicator;

    private EmsDeviceSettingTabChildBinding vb;

    private int position;

    public DevicesSettingIndicatorView(Context context) {
        super(context);
        initView(context);
    }

    public DevicesSettingIndicatorView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context);

    }

    public DevicesSettingIndicatorView(Context context, AttributeSet attrs , int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this with attach true adds the inflated views as children of this
        // RelativeLayout. tabname and tabindicator then refer to those children.
        vb = EmsDeviceSettingTabChildBinding.inflate(LayoutInflater.from(context) , this , true);
        tabname = vb.emsSettingTabName;
        tabindicator = vb.emsSettingTabIndex;

    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * The stored position is returned by getPosition whether or not it chose a label.
     */
    public void setPosition(int position) {
        this.position = position;
        if (position == 0) {
            tabname.setText(getResources().getString(R.string.ems_devices_leftleg));
        } else if (position == 1 ) {
            tabname.setText(getResources().getString(R.string.ems_devices_rightleg));
        }
    }

    public void destory() {
        EventBus.getDefault().unregister(this);
    }

}
