/*
 * Lets the user step a default strength by one within 0 to 99, or switch to reusing the last
 * strength, which makes the buttons do nothing and dims the value. The displayed text is the
 * working value: each tap parses it, steps it, clamps it, and writes it back along with
 * defaultStrength. Nothing is sent while the screen is open. onDestroy posts a
 * DefaultStrengthEvent carrying the final strength, the last-strength flag and the type.
 */
package com.fenvatia.emsmodule.activity.home.setting.defaultstrength;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.databinding.EmsDefaultStrengthBinding;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class EmsDefaultStrengthActivity extends BaseMVPViewBindingActivity<EmsDefaultStrengthPresenter,EmsDefaultStrengthBinding>
        implements EmsDefaultStrengthContract.View{

    /**
     * The type and state keys share their literal strings with the settings screen's keys.
     */
    private static final String KEY_F_TYPE = "KYTE_FROM_TYPE";
    private static final String KEY_F_STATE = "KYTE_FROM_STATE";
    private static final String KEY_F_D_STRENGTH = "KYTE_FROM_D_STRENGTH";
    private static final String KEY_F_D_LAST_STRENGTH = "KYTE_FROM_D_LAST_STRENGTH";

    private int mType;
    private int mState;
    private int defaultStrength;
    /**
     * 1 means the last strength is reused and the buttons do nothing. 0 means the manual default
     * applies.
     */
    private int isLastdefaultStrength;

    /**
     * Missing extras default to type 1, state 0, strength 1 and last-strength flag 0.
     */
    private void initArguments() {
        mType = getIntent().getIntExtra(KEY_F_TYPE, 1);
        mState = getIntent().getIntExtra(KEY_F_STATE, 0);
        defaultStrength = getIntent().getIntExtra(KEY_F_D_STRENGTH,1);
        isLastdefaultStrength = getIntent().getIntExtra(KEY_F_D_LAST_STRENGTH,0);
    }


    @NonNull
    @Override
    public EmsDefaultStrengthPresenter createPresenter() {
        return null;
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarTextMode(this, true);
        binding.emsTitleLayout.getBtnBack().setColorFilter(getResources().getColor(R.color.ems_devices_name));
        initArguments();
        initView();
        Timber.e("tubage:EmsDefaultStrengthActivity onCreateView!"+mType+" mt："+mState+" default:"+defaultStrength+" is:"+isLastdefaultStrength);
        // Ignored while the last-strength flag is 1. Otherwise the shown value drops by one and is
        // floored at 0, so 0 stays 0 (0 - 1 = -1, clamped back to 0).
        binding.emsDevicesDefaultStrengthStrengthdown.setOnClickListener(v -> {
            if (isLastdefaultStrength == 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Reads the on-screen text rather than defaultStrength. Only initView and these two
            // handlers write that text, and they always write whole numbers.
            int strength = Integer.valueOf(binding.emsSettingDefaultStrengthValue.getText().toString()).intValue();
            strength = strength - 1;
            if (strength <= 0) {
                strength = 0;
            }
            defaultStrength = strength;
            binding.emsSettingDefaultStrengthValue.setText(""+strength);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Mirror of the down button. It raises the value by one and caps it at 99, so 99 stays 99
        // (99 + 1 = 100, clamped to 99).
        binding.emsDevicesDefaultStrengthStrengthup.setOnClickListener(v -> {
            if (isLastdefaultStrength == 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int strength = Integer.valueOf(binding.emsSettingDefaultStrengthValue.getText().toString()).intValue();
            strength = strength + 1;
            if (strength >= 99) {
                strength = 99;
            }
            defaultStrength = strength;
            binding.emsSettingDefaultStrengthValue.setText(""+strength);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.e("tubage:onDestroy!defaultStrength :"+defaultStrength + " isLastdefaultStrength:"+isLastdefaultStrength);
        // This is the only place the chosen values leave this screen, so they are posted once,
        // when the activity is destroyed.
        EmsEventBusIds.DefaultStrengthEvent strengthEvent = new EmsEventBusIds.DefaultStrengthEvent(defaultStrength,isLastdefaultStrength,mType);
        EventBus.getDefault().post(strengthEvent);
    }

    private void initView() {
        binding.emsLastDefaultStrengthSwitch.initBitmaps();
        // The mapping is inverted. An unchecked switch sets the flag to 1 and dims the value, and
        // a checked one sets it to 0 and brightens it.
        binding.emsLastDefaultStrengthSwitch.setOnChangeListener((button, isChecked) -> {
            if(!isChecked) {
                Timber.e("tubage: open!");
                isLastdefaultStrength = 1;
                normalStrengthLayoutChange(true);
            } else {
                Timber.e("tubage: close!");
                isLastdefaultStrength = 0;
                normalStrengthLayoutChange(false);
            }
        });

        // Syncs the switch and colours to the incoming flag before the value is shown. Flag 0
        // calls setmSwitchOff(true) with bright text, and any other flag does the opposite.
        if (isLastdefaultStrength==0) {
            binding.emsLastDefaultStrengthSwitch.setmSwitchOff(true);
            normalStrengthLayoutChange(false);
            Timber.e("tubage:refresh close layout!");
        } else {
            binding.emsLastDefaultStrengthSwitch.setmSwitchOff(false);
            normalStrengthLayoutChange(true);
            Timber.e("tubage:refresh open layout!");
        }
        binding.emsSettingDefaultStrengthValue.setText(""+defaultStrength);
    }

    /**
     * True dims the value and its label to the inactive colour, and false restores the active
     * colour. Only colours change here, so the buttons are locked by the flag check in their
     * handlers.
     */
    private void normalStrengthLayoutChange(boolean isNotClick) {
        if (isNotClick) {
            binding.emsSettingDefaultStrengthValue.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
            binding.emsNormalSetengthTv.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
        } else {
            binding.emsSettingDefaultStrengthValue.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
            binding.emsNormalSetengthTv.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
        }
    }

    /**
     * Launches the screen with all four extras. No transition is overridden here.
     */
    public static void to(Activity activity,int type,int state,int defaultStrength,int lastDefaultStrength) {
        Intent intent = new Intent(activity, EmsDefaultStrengthActivity.class);
        intent.putExtra(KEY_F_TYPE, type);
        intent.putExtra(KEY_F_STATE, state);
        intent.putExtra(KEY_F_D_STRENGTH,defaultStrength);
        intent.putExtra(KEY_F_D_LAST_STRENGTH,lastDefaultStrength);
        activity.startActivity(intent);
    }

    @Override
    public int getType() {
        return 0;
    }
}
