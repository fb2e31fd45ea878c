/*
 * Lets the user pick a default strength from 0 to 99 with down and up buttons. A last-strength
 * switch instead locks those buttons and dims the value. Type, state, the starting strength and
 * the switch flag arrive as extras set by to(). The chosen strength, the flag and the type leave
 * only through a DefaultStrengthEvent posted on EventBus when the activity is destroyed, so
 * listeners receive the value only after the screen is gone.
 */
package com.fenvatia.haoqing.ems.activity.home.setting.defaultstrength;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.databinding.EmsDefaultStrengthBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;

import app.util7.StatusBarUtils;

public class EmsDefaultStrengthActivity extends BaseMVPViewBindingActivity<EmsDefaultStrengthPresenter, EmsDefaultStrengthBinding> implements EmsDefaultStrengthContract.View {


    private static final String KEY_F_TYPE = "KYTE_FROM_TYPE";
    private static final String KEY_F_STATE = "KYTE_FROM_STATE";
    private static final String KEY_F_D_STRENGTH = "KYTE_FROM_D_STRENGTH";
    private static final String KEY_F_D_LAST_STRENGTH = "KYTE_FROM_D_LAST_STRENGTH";


    private int mType;
    private int mState;

    private int defaultStrength;
    private int isLastdefaultStrength;


    private void initArguments() {
        // Missing extras give type 1, state 0, strength 1 and the flag off (0), so the manual
        // buttons start unlocked.
        mType = getIntent().getIntExtra(KEY_F_TYPE, 1);
        mState = getIntent().getIntExtra(KEY_F_STATE, 0);
        defaultStrength = getIntent().getIntExtra(KEY_F_D_STRENGTH, 1);
        isLastdefaultStrength = getIntent().getIntExtra(KEY_F_D_LAST_STRENGTH, 0);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparentStatusBarStyle(this, true);
        getBinding().emsTitleLayout.getBtnBack().setColorFilter(getResources().getColor(R.color.ems_devices_name));
        // initArguments must precede initView, which shows defaultStrength and sets the switch
        // from isLastdefaultStrength.
        initArguments();
        initView();
        Logger.e("ems_dev:EmsDefaultStrengthActivity onCreateView!" + mType + " mt：" + mState + " default:" + defaultStrength + " is:" + isLastdefaultStrength);

        getBinding().emsDevicesDefaultStrengthStrengthdown.setOnClickListener(v -> {
            // 1: the last used strength is applied, manual value is locked
            if (isLastdefaultStrength == 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The value is parsed from the displayed text rather than the field; this works while
            // only this activity writes digits into that view.
            int strength = Integer.valueOf(getBinding().emsSettingDefaultStrengthValue.getText().toString());
            strength = strength - 1;
            // Clamps at the floor, e.g. 0 becomes -1 and then 0 again. A starting value above 99
            // from the intent is shown unclamped, so 150 steps down to 149.
            if (strength <= 0) {
                strength = 0;
            }
            defaultStrength = strength;
            getBinding().emsSettingDefaultStrengthValue.setText("" + strength);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        getBinding().emsDevicesDefaultStrengthStrengthup.setOnClickListener(v -> {
            if (isLastdefaultStrength == 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int strength = Integer.valueOf(getBinding().emsSettingDefaultStrengthValue.getText().toString());
            strength = strength + 1;
            // Clamps at the ceiling, e.g. 99 becomes 100 and then 99; a starting 150 jumps
            // straight to 99 on the first press.
            if (strength >= 99) {
                strength = 99;
            }
            defaultStrength = strength;
            getBinding().emsSettingDefaultStrengthValue.setText("" + strength);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initView() {
        getBinding().emsLastDefaultStrengthSwitch.initBitmaps();
        // The switch reports isOff, so "not off" means last-strength mode: the flag becomes 1,
        // which locks both buttons and dims the manual value.
        getBinding().emsLastDefaultStrengthSwitch.setOnChangeListener((view, isOff) -> {
            if (!isOff) {
                Logger.e("ems_dev: open!");
                isLastdefaultStrength = 1;
                normalStrengthLayoutChange(true);
            } else {
                Logger.e("ems_dev: close!");
                isLastdefaultStrength = 0;
                normalStrengthLayoutChange(false);
            }
        });
        // Sets the switch and colours to match the flag taken from the intent before the user
        // touches anything.
        if(isLastdefaultStrength == 0){
            getBinding().emsLastDefaultStrengthSwitch.setmSwitchOff(true);
            normalStrengthLayoutChange(false);
            Logger.e("ems_dev:refresh close layout!");
        }else {
            getBinding().emsLastDefaultStrengthSwitch.setmSwitchOff(false);
            normalStrengthLayoutChange(true);
            Logger.e("ems_dev:refresh open layout!");
        }
        getBinding().emsSettingDefaultStrengthValue.setText(""+defaultStrength);
    }

    /**
     * Only changes text colours; the actual locking is the flag check in the button listeners.
     */
    private void normalStrengthLayoutChange(boolean isLast) {
        if (isLast) {
            getBinding().emsSettingDefaultStrengthValue.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
            getBinding().emsNormalSetengthTv.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
        } else {
            getBinding().emsSettingDefaultStrengthValue.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
            getBinding().emsNormalSetengthTv.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
        }
    }

    @Override
    @Nullable
    public EmsDefaultStrengthPresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.e("ems_dev:onDestroy!defaultStrength :"+defaultStrength+" isLastdefaultStrength:"+isLastdefaultStrength);
        // Posted on every destroy, carrying whatever strength and flag were last set, even if the
        // user changed nothing.
        EventBus.getDefault().post(new EmsEventBusIds.DefaultStrengthEvent(defaultStrength,isLastdefaultStrength,mType));
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity, so it cannot be used for anything
        // that needs this activity's theme or window.
        return getApplicationContext();
    }

    /**
     * strength is the starting strength, and lastStrength the last-strength flag, where 1 is on.
     */
    public static void to(Activity activity, int type, int state, int strength, int lastStrength) {
        // Plain startActivity with no custom transition, unlike EmsSettingActivity.toActivity.
        Intent intent = new Intent(activity, EmsDefaultStrengthActivity.class);
        intent.putExtra(KEY_F_TYPE, type);
        intent.putExtra(KEY_F_STATE, state);
        intent.putExtra(KEY_F_D_STRENGTH, strength);
        intent.putExtra(KEY_F_D_LAST_STRENGTH, lastStrength);
        activity.startActivity(intent);
    }
}
