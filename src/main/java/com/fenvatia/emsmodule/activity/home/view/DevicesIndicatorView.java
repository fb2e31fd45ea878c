/*
 * Draws one tab of the device tab strip and lights its working indicator from EventBus
 * WorkingEvent posts. initEventBus sets the tab's position and registers it, and destory
 * unregisters it. Event types 1 to 3 map to positions 0 to 2. Every type of 4 or more is gathered
 * on position 3, which stays lit while any such type is still working. refreshByPosition marks the
 * selected tab and, together with setTextColor, hides the dividers beside the selection and on
 * position 3.
 */
package com.fenvatia.emsmodule.activity.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.databinding.EmsDeviceTabContentBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DevicesIndicatorView extends RelativeLayout {
    View tabbg_value;
    TextView tabname_value;
    View ems_tabindicator;
    View ems_diliver;

    private EmsDeviceTabContentBinding vb;
    private int position;
    /**
     * Types of 4 or more that reported working and have not yet reported stopping; used only by
     * position 3.
     */
    private final List<Integer> typelist = new ArrayList<>();


    public DevicesIndicatorView(Context context) {
        super(context);
        initView(context);
    }

    public DevicesIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DevicesIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }


    private void initView(Context context) {
        vb = EmsDeviceTabContentBinding.inflate(LayoutInflater.from(context), this, true);
        tabbg_value = vb.emsTabBg;
        tabname_value = vb.emsTabName;
        ems_tabindicator = vb.emsTabIndicator;
        ems_diliver = vb.emsTabDiliver;
    }

    /**
     * Selected tabs get full color and no divider; unselected tabs show a divider, except at
     * position 3.
     */
    private void setTextColor(boolean isSelect) {
        if (isSelect) {
            tabname_value.setTextColor(getResources().getColor(R.color.ems_devices_name));
            ems_diliver.setVisibility(INVISIBLE);
        } else {
            tabname_value.setTextColor(getResources().getColor(R.color.ems_devices_name_60));
            if (position == 3) {
                ems_diliver.setVisibility(INVISIBLE);
            } else {
                ems_diliver.setVisibility(VISIBLE);
            }
        }
    }


    public void destory() {
        EventBus.getDefault().unregister(this);
    }


    public void initEventBus(int position) {
        this.position = position;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Timber.e("emslog:DevicesIndicatorView initEventBus。。。。" + position);
        }
        if (position == 3) {
            ems_diliver.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }


    /**
     * E.g. type 2 working lights position 1. Type 5 working lights position 3 and is remembered,
     * and that tab goes dark only after every remembered type has reported not working.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkingEventEvent(EmsEventBusIds.WorkingEvent workingEvent) {
        Integer type = workingEvent.getType();
        if ((workingEvent.getType() - 1 == position) && (workingEvent.getType() < 4)) {
            if (workingEvent.isWorking()) {
                ems_tabindicator.setVisibility(VISIBLE);
            } else {
                ems_tabindicator.setVisibility(INVISIBLE);
            }
            setTextColor(ems_tabindicator.getVisibility() == VISIBLE ? true : false);
        } else if ((workingEvent.getType() >= 4) && (position == 3)) {
            Timber.e("emslog:onWorkingEventEvent type:" + workingEvent.getType() + " working:" + workingEvent.isWorking());
            if (workingEvent.isWorking()) {
                if (!typelist.contains(type)) {
                    typelist.add(type);
                }
                ems_tabindicator.setVisibility(VISIBLE);
            } else {
                // type is an Integer, so this removes the value rather than the element at that
                // index; removing a type that is absent does nothing.
                typelist.remove(type);
                if (typelist.size() > 0) {
                    ems_tabindicator.setVisibility(VISIBLE);
                } else {
                    ems_tabindicator.setVisibility(INVISIBLE);
                }
            }
            setTextColor(ems_tabindicator.getVisibility() == VISIBLE ? true : false);
        }
    }


    /**
     * The position argument shadows the field, while setTextColor still checks the field. The tab
     * right after the current one also hides its divider, e.g. current 1 hides the divider of tab
     * 2, so no divider appears beside the selection.
     */
    public void refreshByPosition(int position, int currentposition) {
        if (position == currentposition) {
            setTextColor(true);
            tabbg_value.setVisibility(VISIBLE);
        } else {
            setTextColor(false);
            tabbg_value.setVisibility(INVISIBLE);
        }
        if (position > 0) {
            if (currentposition + 1 == position) {
                ems_diliver.setVisibility(INVISIBLE);
            }
        }

    }
}
