/*
 * One strength row with a name, a number and down/up buttons, filled from a StrengthConfig. When
 * the config's sub type is 100, the number is hidden and the buttons post StrengthDown or
 * StrengthUp events on the default EventBus. Any other row steps its own number within 0..99 and
 * reports it through OnDataChangeEvent. Rows registered on the bus answer those events by pressing
 * their own matching button, so one sub-type-100 row drives every registered row. setConfigBean
 * and setOnDataChangeEvent must come before any click, since onclick reads both without null
 * checks.
 */
package com.fenvatia.emsmodule.activity.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.databinding.EmsDeviceSettingStrengthItemBinding;
import com.fenvatia.emsmodule.db.EmsConfigBean;
import com.fenvatia.scale.lib.util.FontUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevicesSettingItemView extends RelativeLayout {

    TextView strength_name;
    TextView strength_value;
    LinearLayout indxeline;
    ImageView down;
    ImageView up;

    /**
     * True for the final row in a list, whose divider line is hidden by refreshData.
     */
    private boolean last;

    private EmsDeviceSettingStrengthItemBinding vb;
    EmsConfigBean.StrengthConfig config;

    private OnDataChangeEvent eventlistener;

    public DevicesSettingItemView(Context context) {
        super(context);
        initView(context);
    }

    public DevicesSettingItemView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    public DevicesSettingItemView(Context context, AttributeSet attrs , int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        vb = EmsDeviceSettingStrengthItemBinding.inflate(LayoutInflater.from(context) , this , true);
        strength_name = vb.emsItemStrengthName;
        strength_value = vb.emsItemStrengthValue;
        indxeline = vb.emsItemIndexline;
        down = vb.emsItemStrengthdown;
        up = vb.emsItemStrengthup;

        // Both buttons share one handler, which tells them apart by view id.
        down.setOnClickListener(this::onclick);
        up.setOnClickListener(this::onclick);
        if (strength_value != null) {
            strength_value.setTypeface(FontUtil.getTypeface(getContext()));
        }
    }

    /**
     * Sets the divider's layout width in pixels and requests a new layout so it takes effect.
     */
    public void setIndxeline(int width) {
        indxeline.getLayoutParams().width = width;
        indxeline.requestLayout();
    }

    /**
     * Only stores the values. refreshData must be called to show them.
     */
    public void setConfigBean(EmsConfigBean.StrengthConfig config , boolean last) {
        this.config = config;
        this.last = last;
    }

    public void setOnDataChangeEvent(OnDataChangeEvent listener) {
        this.eventlistener = listener;
    }

    public void refreshData() {
        if (config != null) {
            strength_name.setText(config.getName());
            // INVISIBLE keeps the number's space in the row, so a sub-type-100 row lines up with
            // the others even though its value text is still set.
            if (config.getSubType() == 100) {
                strength_value.setVisibility(INVISIBLE);
            } else {
                strength_value.setVisibility(VISIBLE);
            }
            strength_value.setText(config.getValue() + "");
        }
        if (last) {
            indxeline.setVisibility(GONE);
        }
    }

    @SensorsDataInstrumented
    public void onclick(View view) {
        // A sub-type-100 row changes no number of its own. It broadcasts the step to every
        // registered row.
        if (config.getSubType() == 100) {
            if (view.getId() == R.id.ems_item_strengthdown) {
                EventBus.getDefault().post(new EmsEventBusIds.StrengthDownEvent());
            } else if (view.getId() == R.id.ems_item_strengthup) {
                EventBus.getDefault().post(new EmsEventBusIds.StrengthUpEvent());
            }
        } else {
            if (view.getId() == R.id.ems_item_strengthdown) {
                // The displayed text holds the current value, so it must stay a plain integer
                // string.
                int value = Integer.valueOf(strength_value.getText().toString());
                // Clamps at zero: 0 pressed down stays 0, and 1 pressed down gives 0.
                if (--value <= 0) {
                    value = 0;
                }
                strength_value.setText(value + "");
                eventlistener.onDataChange(config.getSubType(), value);
            } else if (view.getId() == R.id.ems_item_strengthup) {
                int value = Integer.valueOf(strength_value.getText().toString());
                // Clamps at 99: 98 pressed up gives 99, and 99 pressed up stays 99.
                if (++value >= 99) {
                    value = 99;
                }
                strength_value.setText(value + "");
                eventlistener.onDataChange(config.getSubType(), value);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The sub-type-100 row ignores its own broadcast. Every other registered row steps down as if
     * pressed, each reporting through its own listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStrengthDownEvent(EmsEventBusIds.StrengthDownEvent event) {
        if (config.getSubType() == 100) {
            return;
        }
        onclick(down);
    }

    /**
     * Same as the down handler, stepping up instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStrengthUpEvent(EmsEventBusIds.StrengthUpEvent event) {
        if (config.getSubType() == 100) {
            return;
        }
        onclick(up);
    }

    /**
     * Pair each call with unRegisterEventBus. EventBus rejects registering the same subscriber
     * twice.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public interface OnDataChangeEvent {
        void onDataChange(int subType , int value);
    }
}
