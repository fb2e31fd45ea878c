/*
 * Edits three weighing-sign settings: the main switch, the compare switch, and a sign type picked
 * in WeighingSignSettingTypeActivity. initData saves the stored values as the originals, and the
 * UI then changes only the two switches and currentType. onBackPressed compares the current state
 * with the originals. If anything differs, it sends the new values; on success it writes them to
 * WeighingSignSettings and posts WeighingSettingEvent 1 and/or 2 before finishing. When nothing
 * changed, or when the save fails, it just finishes. Toggling the main switch animates the data
 * layout between 0 and 170dp and sets the compare switch.
 */
package com.fenvatia.scale.ui.activity.weighingsign;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import com.fenvatia.scale.preferences.WeighingSignSettings;
import app.date.DensityUtils;
import unnamed.EventMessages;
import com.fenvatia.scale.component.CustomerSwitchButton;
import com.fenvatia.scale.logic.bean.weighingsign.WeighingSignInfo;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class WeighingSignSettingActivity extends FenvatiaBaseActivity implements View.OnClickListener{

    public static final String TAG = "WeighingSignSettingActivity";

    /**
     * Request code for the type picker; onActivityResult accepts a result only when the code is
     * this value.
     */
    public static final int TYPE_REQUESTCODE = 106;

    private CustomerSwitchButton switchButton, compareSwitch;
    private LinearLayout dataShowLayout;
    private TextView typeText;
    private int currentType;
    private View rootView;

    /**
     * Indexed by the type value: 0 shows type_three, 1 shows type_one and 2 shows type_two. Any
     * type outside 0 to 2 throws when the name is looked up.
     */
    private int typeNames[] = new int[]{R.string.weighingsign_setting_type_three, R.string.weighingsign_setting_type_one, R.string.weighingsign_setting_type_two};
    private int originalType;
    private boolean originalSwitchOn;
    private boolean originalCompareOn;

    /**
     * The expanded height of the data layout, turned from 170dp into pixels once when the activity
     * is built.
     */
    private final int expandedHeight = DensityUtils.dp2px(170.0F);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = View.inflate(this, R.layout.activity_weighingsign_setting, null);
        setContentView(rootView);
        initViews();

        initData();
    }

    private void initViews(){
        switchButton = (CustomerSwitchButton) findViewById(R.id.weighingsign_switch);
        compareSwitch = findViewById(R.id.compare_switch);
        dataShowLayout = (LinearLayout) findViewById(R.id.weighing_data_show_layout);
        typeText = (TextView) findViewById(R.id.weighingsign_setting_type);


        switchButton.setOnChangeListener(new CustomerSwitchButton.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(CustomerSwitchButton btn, boolean isOn) {
                // The data layout stays disabled during the 400 ms animation; it is enabled again
                // when the animated fraction reaches 1.
                dataShowLayout.setEnabled(false);
                if(isOn) {
                    // With isOn true, the compare switch is made unclickable and set off through
                    // setmSwitchOff(isOn). With isOn false, it becomes clickable and is set on.
                    compareSwitch.setEnableClick(false);
                }else{
                    compareSwitch.setEnableClick(true);
                }
                compareSwitch.setmSwitchOff(isOn);

                // With isOn true, the layout shrinks from expandedHeight to 0; with isOn false, it
                // grows from 0 to expandedHeight.
                int start = expandedHeight, end = 0;
                if(!isOn){
                    start = 0;
                    end = expandedHeight;
                }
                ValueAnimator animator = ValueAnimator.ofInt(start, end).setDuration(400L);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator animation) {
                        ViewGroup.LayoutParams params = dataShowLayout.getLayoutParams();
                        params.height = (int) animation.getAnimatedValue();
                        dataShowLayout.setLayoutParams(params);
                        if(animation.getAnimatedFraction() == 1){
                            dataShowLayout.setEnabled(true);
                        }
                    }
                });
                animator.start();
            }
        });

    }

    private void initData(){
        originalSwitchOn = WeighingSignSettings.isSwitchOn();
        originalType = WeighingSignSettings.getSignType();
        originalCompareOn = WeighingSignSettings.isCompareOn();
        currentType = originalType;
        // Shows the stored type by name; the stored value must be 0 to 2 for the typeNames lookup.
        typeText.setText(getString(typeNames[originalType]));

        // Waits until the layout has a width, then removes itself so it runs once. It collapses
        // the data layout when the stored switch is off. Before JELLY_BEAN only the older removal
        // method exists.
        dataShowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(dataShowLayout.getWidth() > 0){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        dataShowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }else{
                        dataShowLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    if(!originalSwitchOn){
                        ViewGroup.LayoutParams params = dataShowLayout.getLayoutParams();
                        params.height = 0;
                        dataShowLayout.setLayoutParams(params);
                    }
                }
            }
        });

        switchButton.setmSwitchOff(!originalSwitchOn);
        compareSwitch.setmSwitchOff(!originalCompareOn);

        // A tap on the data layout opens the type picker, and the current type is passed so the
        // picker can show it.
        dataShowLayout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.weighing_data_show_layout:
                Intent intent = new Intent(this, WeighingSignSettingTypeActivity.class);
                intent.putExtra("type", currentType);
                startActivityForResult(intent, TYPE_REQUESTCODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TYPE_REQUESTCODE && resultCode == Activity.RESULT_OK && null != data){
            // A result without a "type" extra falls back to type 1.
            currentType = data.getIntExtra("type", 1);
            typeText.setText(getString(typeNames[currentType]));
        }
    }

    @Override
    public void onBackPressed() {
        // Both switches store an "off" flag, so each one is inverted to get the on state.
        final boolean isSwitchOn = !switchButton.isSwitchOff();
        final boolean isCompareOn = !compareSwitch.isSwitchOff();

        // A request is sent only if a switch or the type differs from its original. The parameters
        // are "1", the current type, and both switch states as "true" or "false".
        if(originalSwitchOn != isSwitchOn || originalCompareOn != isCompareOn || originalType != currentType) {
            String params[] = new String[]{new String("1") ,new String("" + currentType),
                    new String(""+isSwitchOn), new String(""+isCompareOn)};
            AppOkHttpManager.getInstance().send(311,
                    new HttpCallback<WeighingSignInfo>() {
                        @Override
                        protected void onSuccess(WeighingSignInfo data, HttpResponse2 response) {
                            if(response.getResponseCode() == ResponseCode.Succeed && response.getErrorCode() == 0){
                                WeighingSignSettings.setSwitchOn(isSwitchOn);
                                // This comparison must come before setCompareOn stores the new
                                // value; afterwards the stored and new values would always match
                                // and event 1 would never be posted.
                                if(WeighingSignSettings.isCompareOn() != isCompareOn)
                                    EventBus.getDefault().post(new EventMessages.WeighingSettingEvent(1));
                                if(originalSwitchOn != isSwitchOn)
                                    EventBus.getDefault().post(new EventMessages.WeighingSettingEvent(2));

                                WeighingSignSettings.setCompareOn(isCompareOn);

                                WeighingSignSettings.setSignType(currentType);
                                finish();
                            }else{
                                // A failed save leaves WeighingSignSettings unchanged, so the
                                // edits are lost once the screen finishes.
                                showToast(getString(R.string.hotgroup_attent_fail));
                                finish();
                            }
                        }

                        @Override
                        protected void onFailure(IOException e) {
                            showToast(getString(R.string.hotgroup_attent_fail));
                            finish();
                        }
                    },
                    852, params,
                    CacheType.fromcached_network);
        }else{
            finish();
        }

    }

}
