/*
 * Shows one leg EMS device as a card with its position name, battery, connection text, mode,
 * strength, pulse and time values, a control button and a hold-to-stop bar. Callers pick the leg
 * with setType and then drive the card through the refresh methods as the device connects, runs,
 * pauses, stops or loses binding. refreshconfig updates the card when the settings change. Taps
 * become EventBus posts that carry subType, and the permission banner walks the user through
 * location permission and Bluetooth. Holding the stop layout runs a progress loop on the UI thread
 * that posts LegControlStop when the loop reaches the total.
 */
package com.fenvatia.emsmodule.activity.home.view;

import android.Manifest;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.activity.home.devices.DevicesFragment;
import com.fenvatia.emsmodule.activity.home.devices.leg.LegDevicesContract;
import com.fenvatia.emsmodule.ble.TimeHandler;
import com.fenvatia.emsmodule.databinding.EmsDeviceInfoChildsControlBinding;
import com.fenvatia.emsmodule.db.EmsConfigBean;
import com.fenvatia.scale.ui.dialog.PermissionDialogBuilder;
import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import unnamed.RxConsumer;
import unnamed.PermissionHelper;
import unnamed.LocationUtils;

public class DevicesChildLegView extends RelativeLayout {
    /**
     * Binding inflated in initView; the view fields below are aliases into it, so none can be used
     * before initView has run, which each constructor does.
     */
    EmsDeviceInfoChildsControlBinding vb;
    TextView emsDevicesPositionName;
    ProgressBar emsBatteryPb;
    TextView emsDevicesConnState;
    TextView emsDevicesModelValueTv;
    TextView emsDevicesStrengthValueTv;
    TextView emsDevicesUsetimeValueTv;
    TextView emsDevicesIntervalValueTv;

    RelativeLayout emdDevicesInfoChildControlLyaout;
    TextView emdDevicesInfoChildControlTv;
    ProgressBar emsDevicesStopPb;
    RelativeLayout emsDevicesLegStopLayout;

    LinearLayout mOpenPermissLayout;
    TextView permissionTv;

    ImageView strengthindicator;
    ImageView intervalindicator;
    ImageView usettimeindicator;
    ImageView modeindicator;

    private LegDevicesContract.View view;
    /**
     * Hold-to-stop counter from 0 to mTotalProgress; startplay advances it one step per tick,
     * posts the stop event when it reaches 100 and then sets it back to 0.
     */
    private int mCurrentProgress = 0;                  // 当前进度
    private int mTotalProgress = 100;                  // 总进度
    private int subType;                                //左腿 右腿
    /**
     * True only while a finger is down on the stop layout; startplay reads it on each tick to
     * choose between the held pace and the release path.
     */
    private boolean isClick;
    /**
     * Set while a startplay loop is scheduled, so a second ACTION_DOWN does not start another
     * loop; cleared when the loop completes or resets.
     */
    private boolean isPlaying;

    public DevicesChildLegView(Context context) {
        super(context);
        initView(context);
    }


    public DevicesChildLegView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DevicesChildLegView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Requests fine location through PermissionHelper, and the casts require the activity to be a
     * FragmentActivity. On grant it posts ReInitDevices and refreshPremission so other listeners
     * reload, then re-evaluates this card's banner. On denial it opens permission settings through
     * LocationUtils.
     */
    private void grantedPermission(Activity activity) {
        PermissionHelper rxPermissions = new PermissionHelper((FragmentActivity) activity);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new RxConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            //通知刷新界面
                            EventBus.getDefault().post(new EmsEventBusIds.ReInitDevices());
                            EventBus.getDefault().post(new EmsEventBusIds.refreshPremission());
                            isShowOpenPermissLayout();
                        } else {
                            LocationUtils.openPermissionSettings((FragmentActivity) activity);
                        }
                    }
                });
    }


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


        // Both clickable areas share onViewClicked, which tells them apart by view id.
        emdDevicesInfoChildControlLyaout.setOnClickListener(this::onViewClicked);
        mOpenPermissLayout.setOnClickListener(this::onViewClicked);

        // Installs the touch handler only after the stop layout field has been bound.
        setAllStoplayout();

    }

    /**
     * Chooses among three banner states. With permission granted and Bluetooth off, the banner
     * shows the Bluetooth prompt. With both ready, the banner is hidden and the connection text
     * shows. With permission missing, the banner shows the permission prompt. Returns true only in
     * that last case.
     */
    private boolean isShowOpenPermissLayout() {
        boolean isError = false;
        if (LocationUtils.hasLocationPermission(getContext())) {
            if (!BleManager.getInstance().isBluetoothEnabled()) {
                mOpenPermissLayout.setVisibility(VISIBLE);
                permissionTv.setText(getContext().getString(R.string.ems_connect_click_permission));
                emsDevicesConnState.setVisibility(GONE);
            } else {
                Timber.e("emslog:isShowOpenPermissLayout location ok ok !");
                mOpenPermissLayout.setVisibility(GONE);
                permissionTv.setText(getContext().getString(R.string.ems_give_permission));
                emsDevicesConnState.setVisibility(VISIBLE);
            }
        } else {
            Timber.e("emslog:isShowOpenPermissLayout error error .... :");
            isError = true;
            mOpenPermissLayout.setVisibility(VISIBLE);
            permissionTv.setText(getContext().getString(R.string.ems_give_permission));
            emsDevicesConnState.setVisibility(GONE);
        }
        return isError;
    }

    @SensorsDataInstrumented
    public void onViewClicked(View view) {
        // The receiver decides whether this means start, pause or resume; this view only reports
        // which leg through subType.
        if (view.getId() == R.id.ems_devices_info_child_control_ayout) {
            EventBus.getDefault().post(new EmsEventBusIds.LegControlClick(subType));
        } else if (view.getId() == R.id.ll_open_permiss) {
            // Mirrors isShowOpenPermissLayout. With permission granted and Bluetooth off it asks
            // to enable Bluetooth. With both granted it requests the permission again. Without
            // permission it first shows an explanation dialog.
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            if (LocationUtils.hasLocationPermission(getContext())) {
                if (!BleManager.getInstance().isBluetoothEnabled()) {
                    BleManager.getInstance().enableBluetooth();
                } else {
                    //自动引导用户打开权限
                    grantedPermission(activity);
                }
            } else {
                showOpenPermissDialog(activity);
            }
        }
        // Reported for every click, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clamps to the 0..100 bar range, e.g. -5 shows 0 and 120 shows 100.
     */
    public void refreshBattery(int batteryState) {
        if (batteryState < 0) {
            batteryState = 0;
        }
        if (batteryState > 100) {
            batteryState = 100;
        }
        emsBatteryPb.setProgress(batteryState);
    }


    /**
     * Switches to the connected look. subType 4 gives the left leg label and any other value the
     * right leg label. It also sets white text, hides the stop layout and banner, shows the
     * battery and sets all four indicators to the trained drawable.
     */
    public void refreshConnected() {
        if (emdDevicesInfoChildControlLyaout != null) {
            if (subType == 4) {
                emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_leftleg_run));
            } else {
                emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_rightleg_run));
            }
            emdDevicesInfoChildControlTv.setTextColor(getResources().getColor(R.color.white));
            emsDevicesLegStopLayout.setVisibility(GONE);
            emdDevicesInfoChildControlLyaout.setBackground(getResources().getDrawable(R.drawable.ems_devices_info_child_control_bg));
            emsDevicesConnState.setText(getResources().getString(R.string.connected));
            emsBatteryPb.setVisibility(VISIBLE);
            mOpenPermissLayout.setVisibility(GONE);
            Timber.e("emslog:refreshConnected" + subType);
            refreshIndicator(true);
        }

    }


    /**
     * Writes the view directly, so the caller must already be on the main thread;
     * refreshCountdownOver posts the same update to the UI thread.
     */
    public void refreshCountdown(int countdown) {
        emsDevicesUsetimeValueTv.setText(TimeHandler.secToTime(countdown));
    }

    public void refreshCountdownOver(int countdown) {
        ActivityStack.getInstance().runOnUiThread(() ->
                emsDevicesUsetimeValueTv.setText(TimeHandler.secToTime(countdown))
        );

    }

    /**
     * isBind picks one drawable for all four indicators: trained when true, untrained when false.
     */
    public void refreshIndicator(boolean isBind) {
        strengthindicator.setImageResource(isBind ? R.drawable.ems_train_color : R.drawable.ems_no_train_color);
        intervalindicator.setImageResource(isBind ? R.drawable.ems_train_color : R.drawable.ems_no_train_color);
        usettimeindicator.setImageResource(isBind ? R.drawable.ems_train_color : R.drawable.ems_no_train_color);
        modeindicator.setImageResource(isBind ? R.drawable.ems_train_color : R.drawable.ems_no_train_color);
    }

    public void refreshPremission() {
        isShowOpenPermissLayout();
    }

    /**
     * 重置View
     */
    public void refreshViewNoBind() {
        // Unlike refreshConnected, this uses a dimmed text color and another background, and makes
        // the battery INVISIBLE so it keeps its space in the layout.
        if (subType == 4) {
            emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_leftleg_run));
        } else {
            emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_rightleg_run));
        }
        emdDevicesInfoChildControlTv.setTextColor(getResources().getColor(R.color.bg_ffffff30));
        emsDevicesLegStopLayout.setVisibility(GONE);
        emdDevicesInfoChildControlLyaout.setBackground(getResources().getDrawable(R.drawable.ems_devices_leg_control_shape_bg1));
        emsDevicesConnState.setText(getResources().getString(R.string.disconnect));
        emsBatteryPb.setVisibility(INVISIBLE);
        refreshIndicator(false);
    }

    /**
     * Pause and start differ only in the button label. Both show the stop layout with its bar
     * reset to 0, so a new hold starts from empty.
     */
    public void refreshViewPause() {
        emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_contune));
        emdDevicesInfoChildControlLyaout.setBackground(getResources().getDrawable(R.drawable.ems_devices_info_child_control_bg));
        emsDevicesStopPb.setProgress(0);
        emsDevicesLegStopLayout.setVisibility(VISIBLE);
    }

    public void refreshViewStart() {
        emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_pause));
        emdDevicesInfoChildControlLyaout.setBackground(getResources().getDrawable(R.drawable.ems_devices_info_child_control_bg));
        emsDevicesLegStopLayout.setVisibility(VISIBLE);
        emsDevicesStopPb.setProgress(0);
    }

    /**
     * Restores the idle run button and shows the remaining countdown. When the device is not
     * bound, refreshViewNoBind then overrides the color, background, connection text and battery.
     */
    public void refreshViewStop(int countdown, boolean isBind) {
        //恢复控制按钮的ui
        if (subType == 4) {
            emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_leftleg_run));
        } else {
            emdDevicesInfoChildControlTv.setText(getResources().getString(R.string.ems_rightleg_run));
        }
        emdDevicesInfoChildControlTv.setTextColor(getResources().getColor(R.color.white));
        emdDevicesInfoChildControlLyaout.setBackground(getResources().getDrawable(R.drawable.ems_devices_info_child_control_bg));
        emsDevicesLegStopLayout.setVisibility(GONE);
        emsDevicesStopPb.setProgress(0);
        emsDevicesUsetimeValueTv.setText(TimeHandler.secToTime(countdown));
        if (!isBind) {
            refreshViewNoBind();
        }
    }


    /**
     * Mode 1..4 maps to model names 0..3. Any other mode logs and returns before any view changes,
     * e.g. mode 0 gives modex -1 and nothing is updated.
     */
    public void refreshconfig(EmsConfigBean emsConfigBean) {
        String[] modelNames = getResources().getStringArray(R.array.ems_model_position);
        String[] positionNames = getResources().getStringArray(R.array.ems_device_position);
        int mode = emsConfigBean.getMode();
        int modex = mode - 1;
        if (modex < 0 || modex > 3) {
            Timber.e("emslog:leg refreshconfig error!" + mode);
            return;
        }

        // Types 4 and 5 take position names 3 and 4; other types leave the current name.
        if (emsConfigBean.getType() == 4) {
            emsDevicesPositionName.setText(positionNames[3]);
        } else if (emsConfigBean.getType() == 5) {
            emsDevicesPositionName.setText(positionNames[4]);
        }


        // Exact per-channel strengths come as JSON; a null or empty result falls back to the
        // single strength value.
        List<EmsConfigBean.StrengthConfig> strengthConfigs = JSON.parseArray(emsConfigBean.getExactStrengthJson(),
                EmsConfigBean.StrengthConfig.class);

        if (strengthConfigs == null || strengthConfigs.size() == 0) {
            emsDevicesStrengthValueTv.setText(String.format(getResources().getString(R.string.ems_strength_x), emsConfigBean.getStrength()));
        } else {
            // The list is used only when isExact is 1: it is sorted with the fragment's comparator
            // and the first entry's value is shown.
            if (emsConfigBean.getIsExact() == 1) {
                Collections.sort(strengthConfigs, new DevicesFragment.ComparatorConfigStrength());
                //取强度设置的最大值的一组来显示在列表页
                int max = strengthConfigs.get(0).getValue();
                Timber.e("emslog:leg refresh config max:" + max);
                emsDevicesStrengthValueTv.setText(String.format(getResources().getString(R.string.ems_strength_x), max));
            } else {
                emsDevicesStrengthValueTv.setText(String.format(getResources().getString(R.string.ems_strength_x), emsConfigBean.getStrength()));
            }
        }
        emsDevicesModelValueTv.setText(modelNames[modex]);

        // Duration is multiplied by 60 before secToTime, e.g. 15 becomes 900.
        int time = emsConfigBean.getDuration() * 60;
        emsDevicesUsetimeValueTv.setText(TimeHandler.secToTime(time));
        emsDevicesIntervalValueTv.setText(String.format(getResources().getString(R.string.ems_pulsee_x), emsConfigBean.getPulseTime(), emsConfigBean.getPulseInterval()));

    }


    /**
     * ACTION_DOWN resets the counter and starts the loop. It returns true so the layout keeps
     * receiving this gesture's UP or CANCEL, which clear isClick and let startplay decide whether
     * to finish or reset.
     */
    protected void setAllStoplayout() {
        if (emsDevicesLegStopLayout != null) {
            emsDevicesLegStopLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        isClick = true;
                        mCurrentProgress = 0;
                        startplay();
                        return true;
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        isClick = false;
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
     * Skips a finishing activity so no dialog is attached to it. The positive button runs the
     * permission request before dismissing.
     */
    public void showOpenPermissDialog(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        PermissionDialogBuilder.create(getContext(), getResources().getString(R.string.permission_dialog_title_taldalix),
                getResources().getString(R.string.permission_dialog_desc))
                .setPositiveButton(getResources().getString(R.string.permission_dialog_go_permiss), (dialog, which) -> {
                    grantedPermission(activity);
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setCancelable(true)
                .show();
    }

    /**
     * Ticks on the UI thread through ActivityStack, rescheduling itself each time. While the
     * finger is held, each tick adds 1 with a delay of 30, so 100 ticks reach the total. After
     * release, progress of 50 or more keeps going with a delay of 10 until the total. Progress
     * below 50 snaps back to 0 and ends the loop. Reaching mTotalProgress resets the state and
     * posts LegControlStop with subType.
     */
    protected void startplay() {
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCurrentProgress < mTotalProgress) {
                    Timber.e("emslog:leg mCurrentProgress" + mCurrentProgress);
                    if (isClick) {
                        ++mCurrentProgress;
                        ActivityStack.getInstance().runOnUiThreadDelayed(this, 30);
                        emsDevicesStopPb.setProgress(mCurrentProgress);
                    } else {
                        // E.g. released at 60, the loop still runs 40 more quick ticks and stops
                        // the leg; released at 30, it resets.
                        if (mCurrentProgress >= 50) {
                            ++mCurrentProgress;
                            ActivityStack.getInstance().runOnUiThreadDelayed(this, 10);
                            emsDevicesStopPb.setProgress(mCurrentProgress);
                        } else {
                            mCurrentProgress = 0;
                            isPlaying = false;
                            emsDevicesStopPb.setProgress(mCurrentProgress);
                        }

                    }
                } else {
                    Timber.e("emslog:leg mCurrentProgress 1000 0000" + mCurrentProgress);
                    mCurrentProgress = 0;
                    isPlaying = false;
                    EventBus.getDefault().post(new EmsEventBusIds.LegControlStop(subType));
                }
            }
        });
    }


}
