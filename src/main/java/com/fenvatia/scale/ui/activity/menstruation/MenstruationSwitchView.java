/*
 * Compound view showing a Switch with a start label and an end label, inflated from
 * menstruation_switch_view into this FrameLayout. setChecked and updateCheckedColors set the
 * switch state and recolor the labels. When checked, the end label is white and the start label
 * theme_text_color_30; when unchecked, the reverse. setOnCheckedChangeListener forwards user
 * toggles to a caller's listener without recoloring, so callers must call one of those two methods
 * to keep the colors in step.
 */
package com.fenvatia.scale.ui.activity.menstruation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import app.util7.ResourceUtils;

import logging.Logger;

public class MenstruationSwitchView extends FrameLayout {


    @BindView(R.id.switch_start_text)
    TextView start_value;
    @BindView(R.id.switch_end_text)
    TextView end_value;
    @BindView(R.id.switch_start)
    Switch aSwitch ;

    public MenstruationSwitchView(Context context) {
        super(context);
        initView(context);
    }

    public MenstruationSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MenstruationSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * Inflating with this as the root attaches the layout's children directly, so
     * ButterKnife.bind(this) can find the three ids. Every constructor calls this before any
     * method can use the fields.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.menstruation_switch_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Same effect as setChecked, without its first log line. aSwitch.setChecked fires the
     * forwarded listener only when the state actually changes.
     */
    public void updateCheckedColors(boolean checked) {
        aSwitch.setChecked(checked);
        if (checked) {
            Logger.debug("mira","onCheckedChanged ischecked");
            start_value.setTextColor(ResourceUtils.getColor(R.color.theme_text_color_30));
            end_value.setTextColor(ResourceUtils.getColor(R.color.white));
        } else {
            Logger.debug("mira","onCheckedChanged ischecked false");
            start_value.setTextColor(ResourceUtils.getColor(R.color.white));
            end_value.setTextColor(ResourceUtils.getColor(R.color.theme_text_color_30));
        }
    }

    public void  setChecked(boolean isOpen){
        Logger.debug("mira"," setChecked " + isOpen);
        aSwitch.setChecked(isOpen);
        if (isOpen) {
            Logger.debug("mira","onCheckedChanged ischecked");
            start_value.setTextColor(ResourceUtils.getColor(R.color.theme_text_color_30));
            end_value.setTextColor(ResourceUtils.getColor(R.color.white));
        } else {
            Logger.debug("mira","onCheckedChanged ischecked false");
            start_value.setTextColor(ResourceUtils.getColor(R.color.white));
            end_value.setTextColor(ResourceUtils.getColor(R.color.theme_text_color_30));
        }
    }

    /**
     * The wrapper calls listener unconditionally, so passing null causes a NullPointerException on
     * the next toggle. Each call replaces the previous listener.
     */
    public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });

    }
}
