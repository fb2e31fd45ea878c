/*
 * Shows one leg device's card: position name, battery, connection state, mode, strength, pulse and
 * remaining time, plus a run/pause control and a hold-to-stop strip. Other code drives the card by
 * calling setType and the refresh methods. The card reports back only through EventBus:
 * LegControlClick on a control tap, LegControlStop when the hold-to-stop bar fills, and
 * ReInitDevices plus refreshPremission after a permission request is granted. The hold-to-stop
 * strip works through shared fields: the touch listener sets isClick and resets mCurrentProgress,
 * and startplay runs a self-reposting UI runnable that reads them on each tick.
 */
package com.fenvatia.haoqing.ems.activity.home.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.common.BlePermissionUtils;
import com.fenvatia.haoqing.common.EnumDevicePermission;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.activity.home.devices.DevicesFragment;
import com.fenvatia.haoqing.ems.activity.home.devices.leg.LegDevicesContract;
import com.fenvatia.haoqing.ems.ble.TimeHandler;
import com.fenvatia.haoqing.ems.databinding.EmsDeviceInfoChildsControlBinding;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;

import com.fenvatia.haoqing.ui.ActivityStack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;

import app.permission.PermissionHelper;

public class DevicesChildLegView extends RelativeLayout {
    TextView emsDevicesPositionName;
    ProgressBar emsBatteryPb;
    TextView emsDevicesConnState;
    TextView emdDevicesInfoChildControlTv;
    TextView emsDevicesModelValueTv;
    TextView emsDevicesStrengthValueTv;
    TextView emsDevicesUsetimeValueTv;
    TextView emsDevicesIntervalValueTv;
    RelativeLayout emdDevicesInfoChildControlLyaout;
    ProgressBar emsDevicesStopPb;
    RelativeLayout emsDevicesLegStopLayout;
    LinearLayout mOpenPermissLayout;
    ImageView modeindicator;
    ImageView strengthindicator;
    ImageView intervalindicator;
    ImageView usettimeindicator;
    TextView permissionTv;
    EmsDeviceInfoChildsControlBinding vb;
    /**
     * Device subtype set through setType. 4 picks the left-leg labels and any other value the
     * right-leg ones, and the value is copied into every posted control event; it stays 0 until
     * setType is called.
     */
    private int subType;
    private LegDevicesContract.View view;
    /**
     * True while a finger is down on the stop strip; written by the touch listener and read on
     * each tick of the startplay loop.
     */
    private boolean isClick = false;
    /**
     * Set while a startplay loop is scheduled, so a second press cannot start a parallel loop;
     * cleared only by the loop's two ending branches.
     */
    private boolean isPlaying;
    /**
     * Hold-to-stop progress from 0 up to mTotalProgress; the loop posts LegControlStop once it
     * reaches 100.
     */
    private int mCurrentProgress = 0;
    private int mTotalProgress = 100;

    public DevicesChildLegView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DevicesChildLegView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DevicesChildLegView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflates the layout into this view and caches its children in fields so the refresh methods
     * can reach them. Both click targets share onViewClicked, which tells them apart by id, and
     * the stop strip's touch listener is attached only after its field has been set.
     */
    private void initView(Context context) {
        vb = EmsDeviceInfoChildsControlBinding.inflate(LayoutInflater.from(context), this, true);
        emsDevicesPositionName = vb.emsDevicesLegPositionName;
        emsBatteryPb = vb.emsLegBatteryPb;
        emsDevicesConnState = vb.emsDevicesLegConnState;
        emsDevicesModelValueTv = vb.emsDevicesModelValueTv;
        emsDevicesStrengthValueTv = vb.emsDevicesStrengthValueTv;
        emsDevicesUsetimeValueTv = vb.emsDevicesUsetimeValueTv;
        emsDevicesIntervalValueTv = vb.emsDevicesIntervalValueTv;
        emdDevicesInfoChildControlLyaout = vb.emsDevicesInfoChildControlAyout;
        emdDevicesInfoChildControlTv = vb.emdDevicesInfoChildControlTv;
        emsDevicesStopPb = vb.emsDevicesStopChildpb;
        emsDevicesLegStopLayout = vb.emsDevicesLegStopChildlayout;
        strengthindicator = vb.emsDeviceLegStrengthInfoIndicator;
        intervalindicator = vb.emsDeviceLegIntervalInfoIndicator;
        usettimeindicator = vb.emsDeviceLegUsettimeInfoIndicator;
        modeindicator = vb.emsDeviceLegModelInfoIndicator;
        mOpenPermissLayout = vb.llOpenPermiss;
        permissionTv = vb.emsPermissTv;
        emdDevicesInfoChildControlLyaout.setOnClickListener(this::onViewClicked);
        mOpenPermissLayout.setOnClickListener(this::onViewClicked);
        setAllStoplayout();
    }

    /**
     * 检测定位权限是否打开
     */
    private boolean isShowOpenPermissLayout() {
        // Returns true only when the Bluetooth location permission is missing. With the permission
        // granted but Bluetooth off, the prompt is still shown with the click-to-enable text and
        // the battery bar is hidden, yet false is returned. With both on, the prompt is hidden and
        // the connection state shown.
        if (PermissionHelper.hasBluetoothLocationPermission(getContext())) {//开启
            if (!BleManager.getInstance().isBluetoothEnabled()) {//蓝牙没有打开
                mOpenPermissLayout.setVisibility(VISIBLE);
                permissionTv.setText(getContext().getString(R.string.ems_connect_click_permission));
                emsDevicesConnState.setVisibility(GONE);
                emsBatteryPb.setVisibility(View.INVISIBLE);
            } else {
                Logger.e("emsdev:isShowOpenPermissLayout location ok ok !");
                mOpenPermissLayout.setVisibility(GONE);
                permissionTv.setText(getContext().getString(R.string.ems_give_permission));//赋予权限
                emsDevicesConnState.setVisibility(VISIBLE);
            }
            return false;
        } else {
            Logger.e("emsdev:isShowOpenPermissLayout error error .... :");
            mOpenPermissLayout.setVisibility(VISIBLE);
            permissionTv.setText(getContext().getString(R.string.ems_give_permission));//赋予权限
            emsDevicesConnState.setVisibility(GONE);
            return true;
        }
    }

    @SensorsDataInstrumented
    public void onViewClicked(View view) {
        // The card does not change its own look on this tap; it only posts LegControlClick
        // carrying subType.
        if (view.getId() == R.id.ems_devices_info_child_control_ayout) {
            EventBus.getDefault().post(new EmsEventBusIds.LegControlClick(subType));
        } else if (view.getId() == R.id.ll_open_permiss) {
            // The permission request takes a FragmentActivity, so the activity on top of
            // ActivityStack is cast to one. The result is observed on the main thread because the
            // callback updates views.
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            BlePermissionUtils.Companion.requestPermission((FragmentActivity) activity, EnumDevicePermission.PERMISSION_EMS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // On a grant, listeners are told to re-initialise devices and refresh
                            // permission state, and this card re-checks its own prompt; a denial
                            // changes nothing.
                            if (granted) {//再次同意了连接设备权限
                                EventBus.getDefault().post(new EmsEventBusIds.ReInitDevices());
                                EventBus.getDefault().post(new EmsEventBusIds.refreshPremission());
                                isShowOpenPermissLayout();
                            }
                        }
                    });
        }
        // Click tracking runs for either target, after its branch has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void refreshBattery(int battery) {
        // Clamps to the bar's 0 to 100 range, e.g. -5 shows as 0 and 130 as 100.
        if (battery < 0) {
            battery = 0;
        }
        if (battery > 100) {
            battery = 100;
        }
        emsBatteryPb.setProgress(battery);
    }

    /**
     * Connected idle look: run label in white, stop strip hidden, battery shown, permission prompt
     * hidden and all four indicators set to the active image.
     */
    public void refreshConnected() {
        if (emdDevicesInfoChildControlLyaout != null) {
            if (subType == 4) {
                emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_leftleg_run));
            } else {
                emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_rightleg_run));
            }
            emdDevicesInfoChildControlTv.setTextColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
            emsDevicesLegStopLayout.setVisibility(GONE);
            emdDevicesInfoChildControlLyaout.setBackground(getResources().getDrawable(R.drawable.ems_devices_info_child_control_bg));
            emsDevicesConnState.setText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.connected));
            emsBatteryPb.setVisibility(VISIBLE);
            mOpenPermissLayout.setVisibility(GONE);
            Logger.e("emsdev:refreshConnected" + subType);
            refreshIndicator(true);
        }
    }

    /**
     * Sets the text directly, so it must run on the main thread; refreshCountdownOver posts the
     * same update to the UI thread instead.
     */
    public void refreshCountdown(int sec) {
        emsDevicesUsetimeValueTv.setText(TimeHandler.secToTime(sec));
    }

    public void refreshCountdownOver(final int sec) {
        ActivityStack.getInstance().runOnUiThread(() -> {
            emsDevicesUsetimeValueTv.setText(TimeHandler.secToTime(sec));
        });
    }

    /**
     * All four indicators share one image: the active one when connected, the inactive one
     * otherwise.
     */
    public void refreshIndicator(boolean connect) {
        strengthindicator.setImageResource(connect ? R.drawable.ems_train_color : R.drawable.ems_no_train_color);
        intervalindicator.setImageResource(connect ? R.drawable.ems_train_color : R.drawable.ems_no_train_color);
        usettimeindicator.setImageResource(connect ? R.drawable.ems_train_color : R.drawable.ems_no_train_color);
        modeindicator.setImageResource(connect ? R.drawable.ems_train_color : R.drawable.ems_no_train_color);
    }

    /**
     * Re-runs the permission and Bluetooth check so the prompt matches the current state.
     */
    public void refreshPremission() {
        isShowOpenPermissLayout();
    }

    /**
     * Disconnected look: same run label as when connected, but in a dim colour, on a different
     * background, with disconnect text, battery hidden and inactive indicators. The permission
     * prompt is left as it is.
     */
    public void refreshViewNoBind() {
        if (subType == 4) {
            emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_leftleg_run));
        } else {
            emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_rightleg_run));
        }
        emdDevicesInfoChildControlTv.setTextColor(getResources().getColor(R.color.bg_ffffff30));
        emsDevicesLegStopLayout.setVisibility(GONE);
        emdDevicesInfoChildControlLyaout.setBackground(getResources().getDrawable(R.drawable.ems_devices_leg_control_shape_bg1));
        emsDevicesConnState.setText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.disconnect));
        emsBatteryPb.setVisibility(INVISIBLE);
        refreshIndicator(false);
    }

    /**
     * Paused state: the label offers continue, and the stop strip appears with an empty bar so a
     * new hold starts from 0.
     */
    public void refreshViewPause() {
        emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_contune));
        emdDevicesInfoChildControlLyaout.setBackground(getResources().getDrawable(R.drawable.ems_devices_info_child_control_bg));
        emsDevicesStopPb.setProgress(0);
        emsDevicesLegStopLayout.setVisibility(VISIBLE);

    }

    /**
     * Running state: the label offers pause, and the stop strip is shown with an empty bar.
     */
    public void refreshViewStart() {
        emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_pause));
        emdDevicesInfoChildControlLyaout.setBackground(getResources().getDrawable(R.drawable.ems_devices_info_child_control_bg));
        emsDevicesLegStopLayout.setVisibility(VISIBLE);
        emsDevicesStopPb.setProgress(0);
    }

    /**
     * Returns the card to idle and shows useTime, in seconds, as the time value. When isConnect is
     * false, refreshViewNoBind runs afterwards and overrides the colour, background, state text
     * and battery set here.
     */
    public void refreshViewStop(int useTime, boolean isConnect) {
        if (subType == 4) {
            emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_leftleg_run));
        } else {
            emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_rightleg_run));
        }
        emdDevicesInfoChildControlTv.setTextColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        emdDevicesInfoChildControlLyaout.setBackground(getResources().getDrawable(R.drawable.ems_devices_info_child_control_bg));
        emsDevicesLegStopLayout.setVisibility(GONE);
        emsDevicesStopPb.setProgress(0);
        emsDevicesUsetimeValueTv.setText(TimeHandler.secToTime(useTime));
        if (!isConnect) {//未连接
            refreshViewNoBind();
        }
    }

    public void refreshconfig(EmsConfigBean emsConfigBean) {
        String[] strMode = getResources().getStringArray(R.array.ems_model_position);
        String[] strPos = getResources().getStringArray(R.array.ems_device_position);
        // Mode is 1-based and the mode array 0-based, so mode 1 reads strMode[0]. Only modes 1 to
        // 4 pass; any other value logs and returns before any text on the card changes.
        int index = emsConfigBean.getMode() - 1;
        if (index < 0 || index > 3) {
            Logger.e("emsdev:leg refreshconfig error!" + emsConfigBean.getMode());
            return;
        }
        // Type 4 uses the fourth position name and type 5 the fifth; any other type leaves the
        // name unchanged.
        if (emsConfigBean.getType() == 4) {
            emsDevicesPositionName.setText(strPos[3]);
        } else if (emsConfigBean.getType() == 5) {
            emsDevicesPositionName.setText(strPos[4]);
        }
        List<EmsConfigBean.StrengthConfig> strengthConfigs =
                JSON.parseArray(emsConfigBean.getExactStrengthJson(), EmsConfigBean.StrengthConfig.class);
        // The exact strengths are used only when the JSON yields a non-empty list and isExact is
        // 1. The value shown is then the first entry after sorting with
        // DevicesFragment.ComparatorConfigStrength; every other case shows the single configured
        // strength.
        if (strengthConfigs != null && strengthConfigs.size() != 0) {
            if (emsConfigBean.getIsExact() == 1) {
                Collections.sort(strengthConfigs, new DevicesFragment.ComparatorConfigStrength());
                int strength = strengthConfigs.get(0).getValue();
                Logger.e("emsdev:leg refresh config max:" + strength);
                emsDevicesStrengthValueTv.setText(String.format(getResources().getString(R.string.ems_strength_x), strength));
            } else {
                emsDevicesStrengthValueTv.setText(String.format(getResources().getString(R.string.ems_strength_x), emsConfigBean.getStrength()));
            }
        } else {
            emsDevicesStrengthValueTv.setText(String.format(getResources().getString(R.string.ems_strength_x), emsConfigBean.getStrength()));

        }
        emsDevicesModelValueTv.setText(strMode[index]);
        // Duration is in minutes and secToTime takes seconds, so 15 becomes 900.
        int time = emsConfigBean.getDuration() * 60;
        emsDevicesUsetimeValueTv.setText(TimeHandler.secToTime(time));
        // The pulse template receives the pulse time first, then the pulse interval.
        emsDevicesIntervalValueTv.setText(String.format(getResources().getString(R.string.ems_pulsee_x), emsConfigBean.getPulseTime(), emsConfigBean.getPulseInterval()));
    }

    /**
     * Attaches the hold-to-stop gesture. Each press resets the count to 0 and calls startplay; if
     * a loop is still active, startplay returns at once and that loop continues with the reset
     * count.
     */
    public void setAllStoplayout() {
        if (emsDevicesLegStopLayout != null) {
            emsDevicesLegStopLayout.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true on ACTION_DOWN keeps the later MOVE and UP events coming to
                    // this listener, and UP or CANCEL is what clears isClick.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN://手指按下
                            isClick = true;
                            mCurrentProgress = 0;
                            startplay();
                            return true;
                        case MotionEvent.ACTION_MOVE://手指移动
                            break;
                        case MotionEvent.ACTION_UP://手指抬起
                        case MotionEvent.ACTION_CANCEL:
                            isClick = false;
                            break;
                    }
                    return false;
                }
            });
        }
    }

    public void setType(int type) {
        this.subType = type;
    }

    /**
     * Drives the stop bar with one runnable that reposts itself on the UI thread. While the finger
     * stays down it adds 1 every 30 ms, so a full hold reaches 100 in about 3 s. After release,
     * progress under 50 snaps back to 0 and ends the loop; from 50 up the bar finishes by itself
     * at 1 every 10 ms. For example, a bar released at 60 needs 40 more ticks, about 0.4 s.
     */
    public void startplay() {
        // Keeps one loop at a time; the flag is cleared only where the loop ends.
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCurrentProgress < mTotalProgress) {
                    Logger.e("emsdev:leg mCurrentProgress" + mCurrentProgress);
                    if (isClick) {//继续
                        mCurrentProgress += 1;
                        ActivityStack.getInstance().postDelayed(this, 30);
                        emsDevicesStopPb.setProgress(mCurrentProgress);
                    } else if (mCurrentProgress < 50) {
                        mCurrentProgress = 0;
                        isPlaying = false;
                        emsDevicesStopPb.setProgress(mCurrentProgress);
                    } else {
                        mCurrentProgress += 1;
                        ActivityStack.getInstance().postDelayed(this, 10);
                        emsDevicesStopPb.setProgress(mCurrentProgress);
                    }
                } else {
                    // Reached the total: progress resets for the next hold and listeners are told
                    // this leg should stop.
                    Logger.e("emsdev:leg mCurrentProgress 1000 0000" + mCurrentProgress);
                    mCurrentProgress = 0;
                    isPlaying = false;
                    EventBus.getDefault().post(new EmsEventBusIds.LegControlStop(subType));
                }
            }
        });
    }

}
