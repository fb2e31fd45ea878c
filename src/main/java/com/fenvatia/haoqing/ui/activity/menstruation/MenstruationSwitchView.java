/*
 * Wraps one switch and two text labels in a frame. Setting the state also swaps the two label
 * colors between a theme color and white. Listeners given to this view are wrapped so that each
 * change is also reported to analytics click tracking.
 */
package com.fenvatia.haoqing.ui.activity.menstruation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.menstruation.databinding.MenstruationSwitchViewBinding;

import app.logging.FileLogger;
import app.util7.ResourceUtils;

public class MenstruationSwitchView extends FrameLayout {
    public MenstruationSwitchViewBinding binding;

    public MenstruationSwitchView(Context context) {
        super(context);
        inflateBinding(context);
    }

    public MenstruationSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public MenstruationSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    /**
     * Inflates the layout into this frame. Every constructor calls it, so binding is set once
     * construction finishes.
     */
    public final void inflateBinding(Context context) {
        binding = MenstruationSwitchViewBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Has the same effect as setChecked apart from its first log line. Checked gives the start
     * label theme_text_color_30 and the end label white; unchecked gives the reverse.
     */
    public void updateCheckedColors(boolean isChecked){
        binding.switchStart.setChecked(isChecked);
        if(isChecked){
            FileLogger.debug("mira", "onCheckedChanged ischecked");
            binding.switchStartText.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_30));
            binding.switchEndText.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        }else{
            FileLogger.debug("mira", "onCheckedChanged ischecked false");
            binding.switchStartText.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white));
            binding.switchEndText.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_30));
        }
    }

    /**
     * If the state actually changes, this also runs any listener set through
     * setOnCheckedChangeListener.
     */
    public void setChecked(boolean isChecked){
        FileLogger.debug("mira"," setChecked " + isChecked);
        binding.switchStart.setChecked(isChecked);
        if(isChecked){
            FileLogger.debug("mira", "onCheckedChanged ischecked");
            binding.switchStartText.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_30));
            binding.switchEndText.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        }else{
            FileLogger.debug("mira", "onCheckedChanged ischecked false");
            binding.switchStartText.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white));
            binding.switchEndText.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_30));
        }
    }

    /**
     * Each call replaces the previous listener. The given listener runs first, and then the click
     * is reported to analytics tracking.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
        binding.switchStart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(buttonView, isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }
}
