/*
 * One row of the strength settings: it shows a StrengthConfig's name and value and steps the value
 * with down and up buttons. A row whose sub type is 100 hides its number and instead posts
 * StrengthDownEvent or StrengthUpEvent on EventBus. Each registered row of another sub type
 * receives those events and steps itself as if its own button were pressed. Each step is reported
 * through OnDataChangeEvent. setConfigBean must come before refreshData and before any click or
 * event, since those read config.
 */
package com.fenvatia.haoqing.ems.activity.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.databinding.EmsDeviceSettingStrengthItemBinding;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util7.FontCache;

/**
 * 每一项的内容
 */
public class DevicesSettingItemView extends RelativeLayout {


    TextView   strength_name;
    TextView   strength_value;

    LinearLayout indxeline;
    ImageView   down;
    ImageView   up;


    /**
     * Row data; null until setConfigBean is called.
     */
    EmsConfigBean.StrengthConfig config;


    private EmsDeviceSettingStrengthItemBinding vb;

    /**
     * Marks the final row, whose divider line refreshData hides.
     */
    private boolean last;

    public DevicesSettingItemView(Context context) {
        super(context);
        initView(context);
    }

    public DevicesSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DevicesSettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        vb = EmsDeviceSettingStrengthItemBinding.inflate(LayoutInflater.from(context),this,true);
        strength_name = vb.emsItemStrengthName;
        strength_value = vb.emsItemStrengthValue;
        indxeline = vb.emsItemIndexline;
        down = vb.emsItemStrengthdown;
        up = vb.emsItemStrengthup;
        // Both buttons share onclick, which tells them apart by view id.
        down.setOnClickListener(this::onclick);
        up.setOnClickListener(this::onclick);

        if (strength_value != null) {
            strength_value.setTypeface(FontCache.getRegularTypeface(getContext()));
        }
    }

    /**
     * Events reach a row only between registerEventBus and unRegisterEventBus. A 100 row ignores
     * them, so its own post cannot make it post again in a loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStrengthDownEvent(EmsEventBusIds.StrengthDownEvent event) {
        if (config.getSubType() == 100) {
            return;
        }
        onclick(down);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStrengthUpEvent(EmsEventBusIds.StrengthUpEvent event) {
        if (config.getSubType() == 100) {
            return;
        }
        onclick(up);
    }

    /**
     * Receives the row's sub type and its new value after each step.
     */
    public interface OnDataChangeEvent {

        public void onDataChange(int SubType, int value);
    }

    private OnDataChangeEvent eventlistener;

    public void setOnDataChangeEvent(OnDataChangeEvent listener) {
        eventlistener = listener;
    }

    @SensorsDataInstrumented
    public void onclick(View view) {
        if (config.getSubType() != 100) {
            if (view.getId() == R.id.ems_item_strengthdown) {
                // Reads the current number back from the text, so the text must hold an integer; 0
                // becomes -1 and is clamped to 0.
                int value = Integer.valueOf(strength_value.getText().toString()) - 1;
                if (value <= 0) {
                    value = 0;
                }
                strength_value.setText(value + "");
                // eventlistener must be set by this point, or the call throws a
                // NullPointerException.
                eventlistener.onDataChange(config.getSubType(), value);

            } else if (view.getId() == R.id.ems_item_strengthup) {
                // Clamped at 99: text "99" gives 100, which is set back to 99 and still reported.
                int value = Integer.valueOf(strength_value.getText().toString()) + 1;
                if (value >= 99) {
                    value = 99;
                }
                strength_value.setText(value + "");
                eventlistener.onDataChange(config.getSubType(), value);
            }
        } else {
            if (view.getId() == R.id.ems_item_strengthdown) {
                //直接发送的消息，等于是底部的一个down
                EventBus.getDefault().post(new EmsEventBusIds.StrengthDownEvent());
            } else if (view.getId() == R.id.ems_item_strengthup) {
                ///直接发送的消息，等于是底部的一个up
                EventBus.getDefault().post(new EmsEventBusIds.StrengthUpEvent());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fills the name and value from config and hides the number for sub type 100 while keeping its
     * space (INVISIBLE, not GONE).
     */
    public void refreshData() {
        if (config != null) {
            strength_name.setText(config.getName());
            if (config.getSubType()==100){
                strength_value.setVisibility(INVISIBLE);
            }else {
                strength_value.setVisibility(VISIBLE);
            }
            strength_value.setText(config.getValue() + "");
        }
        if (last) {
            indxeline.setVisibility(GONE);
        }
    }


    /**
     * Only changes the width in the existing layout params, then requests a layout so the new
     * width applies.
     */
    public void setIndxeline(int width) {
        ViewGroup.LayoutParams layoutParams = indxeline.getLayoutParams();
        layoutParams.width = width;
        indxeline.requestLayout();
    }

    public void setConfigBean(EmsConfigBean.StrengthConfig strengthConfig, boolean last) {
        this.config = strengthConfig;
        this.last = last;
    }


    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus throws if the same object registers twice, so each call must be paired with
     * unRegisterEventBus.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }
}
