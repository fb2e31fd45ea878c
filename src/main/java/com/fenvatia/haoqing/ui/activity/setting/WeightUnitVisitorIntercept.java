/*
 * Handles the visitor prompt opened from the settings unit picker. When the prompt intercepts, it
 * resets the weight unit label from the stored unit and sets the activity's resumed flag back to
 * true so the prompt can appear again.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import android.view.View;

import app.util2.ClickInterceptListener;
import app.util7.WeightUnitHelper;

import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

public class WeightUnitVisitorIntercept extends ClickInterceptListener {

    private SettingActivity activity;

    public WeightUnitVisitorIntercept(SettingActivity activity, VisitorInterceptType type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onValidClick(View v) {

    }

    @Override
    public void onIntercept() {
        //刷新ui
        SettingActivity.bindingOf(activity).tvWeightUnit.setText(WeightUnitHelper.getWeightUnitName(activity.getApplicationContext()));
        SettingActivity.setResumedOf(activity, true);
    }
}
