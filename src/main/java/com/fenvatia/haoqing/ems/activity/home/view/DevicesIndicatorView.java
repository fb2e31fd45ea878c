/*
 * Draws one device tab header and shows whether the device or devices behind it are working. The
 * owner calls initEventBus with the tab's position to register for WorkingEvent, refreshByPosition
 * when the selected tab changes, and destory to unregister. The event handler and
 * refreshByPosition both restyle through setTextColor, which reads the stored position. Position 3
 * is the last tab: it has no divider and collects every working event of type 4 or higher.
 */
package com.fenvatia.haoqing.ems.activity.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.databinding.EmsDeviceTabContentBinding;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevicesIndicatorView extends RelativeLayout {

    View tabbg_value;
    TextView tabname_value;
    View ems_tabindicator;
    View ems_diliver;
    private EmsDeviceTabContentBinding vb;

    /**
     * Types of 4 or above that are currently working, kept only by the position-3 tab so its dot
     * stays lit while any of them runs. For example, with 4 and 5 working, a stop from 4 leaves
     * [5] and the dot stays; a later stop from 5 empties the list and hides it.
     */
    private final List<Integer> typelist = new ArrayList<>();
    private int position;

    public DevicesIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DevicesIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DevicesIndicatorView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        vb = EmsDeviceTabContentBinding.inflate(LayoutInflater.from(context), this, true);
        tabbg_value = vb.emsTabBg;
        tabname_value = vb.emsTabName;
        ems_tabindicator = vb.emsTabIndicator;
        ems_diliver = vb.emsTabDiliver;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * Selected or working tabs get the full name colour and no divider. Others get the dimmer
     * colour and a divider, except the last tab at position 3.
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
        // The isRegistered check stops repeated calls from registering twice; the position is
        // still stored on every call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Logger.e("emsdev:DevicesIndicatorView initEventBus。。。。" + position);

        }
        if (position == 3) {  //最后一个tab隐藏分割线
            ems_diliver.setVisibility(INVISIBLE);
        }
    }

    /**
     * 根据tab的状态更新ui
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkingEventEvent(EmsEventBusIds.WorkingEvent mWorkingListdatatEvent) {

        Integer type = mWorkingListdatatEvent.getType();
        // Types 1 to 3 map one-to-one onto positions 0 to 2, e.g. type 2 drives the tab at
        // position 1.
        if (((mWorkingListdatatEvent.getType() - 1) == position) && mWorkingListdatatEvent.getType() < 4) {
            if (mWorkingListdatatEvent.isWorking()) {
                ems_tabindicator.setVisibility(VISIBLE);
            } else {
                ems_tabindicator.setVisibility(INVISIBLE);
            }
            setTextColor(ems_tabindicator.getVisibility() == VISIBLE);
        } else if (mWorkingListdatatEvent.getType() >= 4 && position == 3) {
            Logger.e("emsdev:onWorkingEventEvent type:" + mWorkingListdatatEvent.getType() + " working:" + mWorkingListdatatEvent.isWorking());
            if (mWorkingListdatatEvent.isWorking()) {
                if (!typelist.contains(type)) {
                    typelist.add(type);
                }
                ems_tabindicator.setVisibility(VISIBLE);
            } else {
                // type is an Integer, so this removes by value rather than by index.
                typelist.remove(type);
                if (typelist.size() > 0) {
                    ems_tabindicator.setVisibility(VISIBLE);
                } else {
                    ems_tabindicator.setVisibility(INVISIBLE);
                }
            }
            setTextColor(ems_tabindicator.getVisibility() == VISIBLE);
        }
    }

    public void refreshByPosition(int currentPosition, int position) {
        // The selected tab shows its background. The tab at currentPosition minus 1 also hides its
        // divider, e.g. with tab 2 selected, tab 1 hides it; when position 0 is selected that step
        // is skipped.
        if (currentPosition == position) {
            setTextColor(true);
            tabbg_value.setVisibility(VISIBLE);
        } else {
            setTextColor(false);
            tabbg_value.setVisibility(INVISIBLE);
        }
        if (currentPosition > 0 && position + 1 == currentPosition) {
            ems_diliver.setVisibility(INVISIBLE);
        }
    }
}
