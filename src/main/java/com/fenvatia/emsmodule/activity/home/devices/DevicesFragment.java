/*
 * Shows the screen for one EMS device position: its name and body picture, battery level, current
 * training config, connection state and a start/pause/stop control, and forwards taps to a
 * DevicesPresenter. The presenter is created in onCreate and then drives the screen through the
 * DevicesContract.View callbacks, switching it between disconnected, connected, running and paused
 * looks. Stopping needs a press-and-hold on the stop strip: a UI-thread runnable that reposts
 * itself fills a progress bar and calls controlStop when the bar reaches 100. When location
 * permission or Bluetooth is missing, a prompt layout takes the place of the connection state, and
 * tapping it leads to turning on Bluetooth or requesting the permission.
 */
package com.fenvatia.emsmodule.activity.home.devices;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.ble.TimeHandler;
import com.fenvatia.emsmodule.databinding.EmsFragmentChildBinding;
import com.fenvatia.emsmodule.db.EmsConfigBean;
import com.fenvatia.emsmodule.net.EmsDailyBean;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.dialog.PermissionDialogBuilder;
import com.fenvatia.utils.common.DensityUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import unnamed.LocationUtils;
import unnamed.PermissionHelper;

public class DevicesFragment extends
        BasicDevicesFragment<DevicesPresenter, EmsFragmentChildBinding>
        implements DevicesContract.View {

    /**
     * Argument key whose int value becomes mType; Bundle.getInt returns 0 when the key is absent.
     */
    public static final String KEY_F_TYPE = "KEY_DEVICE_TYPE";

    private DevicesPresenter presenter;

    private ConfirmDialog checkDialog;
    /**
     * Set when a refused location request sends the user to system settings; onResume only clears
     * it again.
     */
    private boolean isHandlePremission;                     // 是否开启情况

    public EmsDailyBean dailyBean;

    /**
     * Progress of the hold-to-stop bar, from 0 to mTotalProgress; reaching the total triggers
     * presenter.controlStop.
     */
    private int mCurrentProgress = 0;
    private int mTotalProgress = 100;
    /**
     * True while a finger is down on the stop strip; the animation reads it on each step to decide
     * between filling and draining.
     */
    private boolean isClick;                                // 控制 stop 是否点击中
    /**
     * Guards startplay so only one chain of the animation runnable runs at a time.
     */
    private boolean isPlaying;

    /**
     * Number of valid modes: refreshConfig accepts modes 1 to 3 and ignores anything else.
     */
    private int max = 3;

    /**
     * Config shown before the presenter supplies one: mode 1, strength 15, a duration of 10
     * minutes (shown as 600 seconds) and a pulse of 2 with an interval of 2.
     */
    private EmsConfigBean getDefaultBean(){
        EmsConfigBean bean = new EmsConfigBean();
        {
            bean.setMode(1);
            bean.setStrength(15);
            bean.setDuration(10);
            bean.setPulseTime(2);
            bean.setPulseInterval(2);
        }
        return bean;
    }

    @Override
    public int getType(){
        return mType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is registered before super.onCreate, and initArguments runs before
        // initData, so getType already returns the argument's type by the time the presenter is
        // initialised.
        presenter = new DevicesPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        initArguments();
        presenter.initData();
        Timber.e("tubage:DevicesFragment onCreate!" + mType);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt(KEY_F_TYPE);
        }
    }

    @Override
    public void onDestroy() {
        // Closes an open no-cache dialog before the presenter is torn down.
        if ( checkDialog != null && checkDialog.isShowing()) {
            checkDialog.dismiss();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        Timber.e("tubage:devicesFragment ondestory()");
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHandlePremission) {
            isHandlePremission = false;
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.e("tubage:DevicesFragment onCreateView!"+ mType);
        // Needs both the binding and the presenter, because setDevicesInfoByType ends by asking
        // the presenter for the connection state.
        setDevicesInfoByType();
        isShowOpenPermissLayout();

        // All three views share onViewClick, which picks the action by view id.
        getBinding().emsDevicesControlLayout.setOnClickListener(this::onViewClick);
        getBinding().emsDevicesSettingBtn.setOnClickListener(this::onViewClick);
        getBinding().llOpenPermiss.setOnClickListener(this::onViewClick);
    }


    /**
     * Has three outcomes. With permission and Bluetooth on, the prompt is hidden and the
     * connection state is shown (returns false). With permission but Bluetooth off, the prompt
     * asks the user to connect (returns false). Without permission, the prompt asks for it
     * (returns true). Neither caller shown uses the result.
     */
    private boolean isShowOpenPermissLayout() {
        if(LocationUtils.hasLocationPermission(getContext())){
            if(!BleManager.getInstance().isBluetoothEnabled()){
                getBinding().llOpenPermiss.setVisibility(View.VISIBLE);
                getBinding().emsPermissTv.setText(getString(R.string.ems_connect_click_permission));
                getBinding().emsDevicesConnState.setVisibility(View.GONE);
            }else{
                Timber.e("tubage:isShowOpenPermissLayout location ok ok !");
                getBinding().llOpenPermiss.setVisibility(View.GONE);
                getBinding().emsPermissTv.setText(getString(R.string.ems_give_permission));
                getBinding().emsDevicesConnState.setVisibility(View.VISIBLE);
            }
            return false;
        }else {
            Timber.e("tubage:isShowOpenPermissLayout error error .... :");
            getBinding().llOpenPermiss.setVisibility(View.VISIBLE);
            getBinding().emsPermissTv.setText(getString(R.string.ems_give_permission));
            getBinding().emsDevicesConnState.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public void refreshBattery(int pro) {
        // Clamps the level into the bar's 0–100 range, e.g. -5 becomes 0 and 120 becomes 100.
        if(pro < 0)
            pro = 0;
        if(pro > 100)
            pro = 100;
        getBinding().emsBatteryPb.setProgress(pro);
    }


    @Override
    public void refreshConfig(EmsConfigBean bean) {
        if(bean == null) return;
        String[] model1 = getResources().getStringArray(R.array.ems_model_position);
        // Modes are 1-based in the bean: mode 3 maps to index 2, while mode 0 or 4 gives -1 or 3
        // and returns before any view is touched.
        int mode = bean.getMode() - 1 ;
        if(mode < 0 || mode >= max){
            return ;
        }
        // 时间 化成秒
        int timeSecond = bean.getDuration() * 60;

        // 刷新强度
        List<EmsConfigBean.StrengthConfig> listStrength = JSON.parseArray(bean.getExactStrengthJson(), EmsConfigBean.StrengthConfig.class);
        // A null or empty exact-strength list falls back to the bean's single strength value.
        if(listStrength != null && listStrength.size() != 0) {
            // In exact mode the list is sorted highest first by ComparatorConfigStrength, so
            // element 0 is the maximum: values 12, 30 and 18 display as 30.
            if(bean.getIsExact() == 1) { // 精细化
                // 排序
                Collections.sort(listStrength, new ComparatorConfigStrength());
                int strength = listStrength.get(0).getValue();
                Timber.e("tubage:refresh config max:" + strength);
                getBinding().emsDevicesStrengthTv.setText(String.format(getString(R.string.ems_strength_x), strength));
            } else {
                getBinding().emsDevicesStrengthTv.setText(String.format(getString(R.string.ems_strength_x), bean.getStrength()));
            }
        } else {
            getBinding().emsDevicesStrengthTv.setText(String.format(getString(R.string.ems_strength_x), bean.getStrength()));
        }

        // 刷新模式
        getBinding().emsDevicesModelTv.setText(model1[mode]);
        // 刷新时间
        getBinding().emsDevicesUsetimeTv.setText(TimeHandler.secToTime(timeSecond));
        // 刷新间隔

        getBinding().emsDevicesIntervalTv.setText(String.format(getString(R.string.ems_pulsee_x), bean.getPulseTime(), bean.getPulseInterval()));

        // The body picture takes the screen width less 215dp, and its height keeps a fixed
        // width-to-height ratio: a 600px width gives 600 / 0.5780591 ≈ 1037.96, truncated to
        // 1037px.
        int width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 215.0f);
        int height = (int) (width / 0.5780591f);
        ViewGroup.LayoutParams params = getBinding().emsDevicesBodypic.getLayoutParams();
        params.height = height;
        getBinding().emsDevicesBodypic.getLayoutParams().width = width;
        Timber.e("tubage: 屏幕位置：" + width + " dP;" + DensityUtil.px2dip(getContext(), (float) width) + " height:" + height);
    }

    @Override
    public void refreshConnected() {
        if(getBinding().emsDevicesControlLayout == null){
            return;
        }
        // Connected look: white start label, stop strip hidden, battery bar shown, setting button
        // in its active colours and indicators lit.
        getBinding().emsDevicesControlStartTv.setText(getString(R.string.ems_start));
        getBinding().emsDevicesControlStartTv.setTextColor(getResources().getColor(R.color.white));
        getBinding().emsDevicesStopLayout.setVisibility(View.GONE);

        getBinding().emsBatteryPb.setVisibility(View.VISIBLE);
        getBinding().emsDevicesControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));

        getBinding().emsDevicesSettingBtn.setTextColor(getResources().getColor(R.color.ems_devices_name));
        getBinding().emsDevicesSettingBtn.setBackground(getResources().getDrawable(R.drawable.ems_devices_setting_shape_bg1));
        getBinding().emsDevicesConnState.setText(getString(R.string.connected));


        Timber.e("tubage:refreshConnected");
        refreshIndicator(true);
    }

    @Override
    public void refreshdissConnect() {
        refreshViewNoBind();
    }

    @Override
    public void refreshCountdown(int countdown) {
        getBinding().emsDevicesUsetimeTv.setText(TimeHandler.secToTime(countdown));
    }

    @Override
    public void refreshCountdownOver(int time) {
        // Unlike refreshCountdown, this posts the update to the UI thread through ActivityStack
        // before touching the view.
        ActivityStack.getInstance().runOnUiThread(()-> {
            getBinding().emsDevicesUsetimeTv.setText(TimeHandler.secToTime(time));
        });
    }

    /**
     * Swaps all four info indicators together between the training and non-training images.
     */
    public void refreshIndicator(boolean on){
        getBinding().emsDeviceStrengthInfoIndicator.setImageResource(on ?
                R.drawable.ems_train_color : R.drawable.ems_no_train_color);
        getBinding().emsDeviceIntervalInfoIndicator.setImageResource(on ?
                R.drawable.ems_train_color : R.drawable.ems_no_train_color);
        getBinding().emsDeviceUsettimeInfoIndicator.setImageResource(on ?
                R.drawable.ems_train_color : R.drawable.ems_no_train_color);
        getBinding().emsDeviceModelInfoIndicator.setImageResource(on ?
                R.drawable.ems_train_color : R.drawable.ems_no_train_color);
    }

    @Override
    public void refreshPremission(){
        isShowOpenPermissLayout();
    }

    @Override
    public void refreshViewNoBind() {
        // Disconnected look: dimmed run label, stop strip hidden, setting button in its inactive
        // colours and indicators off.
        getBinding().emsDevicesControlStartTv.setText(getString(R.string.ems_run));

        getBinding().emsDevicesControlStartTv.setTextColor(getResources().getColor(R.color.bg_ffffff30));

        getBinding().emsDevicesStopLayout.setVisibility(View.GONE);

        getBinding().emsDevicesControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg1));

        getBinding().emsDevicesConnState.setText(getString(R.string.disconnect));
        // INVISIBLE rather than GONE, so the battery bar keeps its space in the layout.
        getBinding().emsBatteryPb.setVisibility(View.INVISIBLE);

        getBinding().emsDevicesSettingBtn.setTextColor(getResources().getColor(R.color.ems_devices_name_b3));
        getBinding().emsDevicesSettingBtn.setBackground(getResources().getDrawable(R.drawable.ems_devices_setting_shape_bg));

        refreshIndicator(false);
    }

    @Override
    public void refreshViewPause() {
        // Paused: the label becomes continue, and the stop strip is shown with its hold bar reset.
        getBinding().emsDevicesControlStartTv.setText(getString(R.string.ems_contune));
        getBinding().emsDevicesControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));

        getBinding().emsDevicesStopPb.setProgress(0);
        getBinding().emsDevicesStopLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshViewStart(EmsConfigBean bean) {
        // Running: the label becomes pause, and the stop strip is shown with an empty hold bar.
        getBinding().emsDevicesControlStartTv.setText(getString(R.string.ems_pause));
        getBinding().emsDevicesControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));

        getBinding().emsDevicesStopLayout.setVisibility(View.VISIBLE);
        getBinding().emsDevicesStopPb.setProgress(0);
    }


    @Override
    public void refreshViewStop(int runTime, boolean toWebUpload) {
        getBinding().emsDevicesControlStartTv.setText(getString(R.string.ems_start));
        getBinding().emsDevicesControlStartTv.setTextColor(getResources().getColor(R.color.white));
        getBinding().emsDevicesControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));

        getBinding().emsDevicesSettingBtn.setTextColor(getResources().getColor(R.color.ems_devices_name));
        getBinding().emsDevicesSettingBtn.setBackground(getResources().getDrawable(R.drawable.ems_devices_setting_shape_bg1));

        getBinding().emsDevicesStopLayout.setVisibility(View.GONE);
        getBinding().emsDevicesStopPb.setProgress(0);

        getBinding().emsDevicesUsetimeTv.setText(TimeHandler.secToTime(runTime));

        if(!toWebUpload){
            refreshdissConnect();
        }
    }

    @SensorsDataInstrumented
    public void onViewClick(View v){



        if (v.getId() ==  R.id.ems_devices_control_layout) {
            presenter.controlClick();
        } else if (v.getId()== R.id.ems_devices_setting_btn) {
            // A fast repeat tap on the setting button is still tracked but does not open the
            // dialog.
            if(ClickUtils.isFastClick(R.id.ems_devices_setting_btn)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            presenter.gotoSettingDialog(getActivity());
        } else if (v.getId() == R.id.ll_open_permiss) {
            // With permission but Bluetooth off, the tap turns Bluetooth on. With both in place it
            // requests the permission again. Without permission it first shows an explanation
            // dialog, whose button makes the request.
            if (LocationUtils.hasLocationPermission(getContext())) {
                if (!BleManager.getInstance().isBluetoothEnabled()) {
                   BleManager.getInstance().openBluetooth();
                } else {
                    grantedPermission();
                }
            }else{
                    showOpenPermissDialog();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Requests fine location. When it is granted, the two EventBus events are posted and the
     * prompt layout is recomputed. When it is refused, isHandlePremission is set and the app's
     * permission settings are opened.
     */
    private void grantedPermission(){
        new PermissionHelper(getActivity())
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted->{
                    if (granted) {
                        EventBus.getDefault().post( new EmsEventBusIds.ReInitDevices());
                        EventBus.getDefault().post( new EmsEventBusIds.refreshPremission());
                        isShowOpenPermissLayout();
                    }else{
                        isHandlePremission = true;
                        LocationUtils.openPermissionSettings(getActivity());
                    }
                });
    }




    /**
     * Orders strength configs by descending value: comparing 30 with 12 gives a difference of 18 >
     * 0, so the result is -1 and 30 sorts first.
     */
    public static class ComparatorConfigStrength implements Comparator<EmsConfigBean.StrengthConfig> {
        @Override
        public int compare(EmsConfigBean.StrengthConfig configBean1, EmsConfigBean.StrengthConfig configBean2) {
            long subSteps = configBean1.getValue() - configBean2.getValue();
            if (subSteps > 0) {
                return -1;
            } else if (subSteps == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * Types 1 to 3 take names from positions 0 to 2 of the array and their own pictures; other
     * types, including 0, leave the layout's name and picture as they are. The default config is
     * drawn first, so the screen has values before the presenter reports anything, and the stop
     * strip's touch handling is attached before the connection state is requested.
     */
    protected void setDevicesInfoByType(){
        String[] position = getResources().getStringArray(R.array.ems_device_position);
        if(mType  == DEVICES_TYPE_JACKET){
            getBinding().emsDevicesPositionName.setText(position[0]);
            getBinding().emsDevicesBodypic.setImageResource(R.drawable.ems_train_jacket);
        }else if(mType  == DEVICES_TYPE_PANTS){
            getBinding().emsDevicesPositionName.setText(position[1]);
            getBinding().emsDevicesBodypic.setImageResource(R.drawable.ems_train_pants);
        }else if(mType  == DEVICES_TYPE_BELT){
            getBinding().emsDevicesPositionName.setText(position[2]);
            getBinding().emsDevicesBodypic.setImageResource(R.drawable.ems_train_belt);
        }

        refreshConfig(getDefaultBean());
        setAllStoplayout();



        // 刷新连接状态
        presenter.refreshConnState();
    }


    @Override
    public void showMessage(String message) {
        // Posted to the UI thread, so the presenter can call it from any thread.
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(message);
            }
        });
    }

    @Override
    public  synchronized void showNoCacheDataDialog(OneDevicesControlerListener listener) {

        if(checkDialog != null && checkDialog.isShowing()){
            return;
        }
        checkDialog = new ConfirmDialog(getContext(), getString(R.string.ems_nocache_dialog_message));
        checkDialog.setPositiveButton(getString(R.string.sure), (dialog1, which) -> {
            checkDialog.dismiss();
            listener.onChoiceWhat(1);
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        }).setNegativeButton(getString(R.string.ems_contune), (dialog12, which) -> {
            checkDialog.dismiss();
            listener.onChoiceWhat(0);
            SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
        });
        if(!getActivity().isFinishing()) {
            checkDialog.show();
        }
    }


    @Override
    public void showNoPowerDialog(int arrayType, Runnable runnable) {

        String[] position = getResources().getStringArray(R.array.ems_device_position);
        // Falls back to index 1 for 0 or values above the array length; e.g. 2 shows position[1].
        if(arrayType > position.length || arrayType == 0) arrayType = 1;

        String sureMessage = String.format(getString(R.string.ems_ble_low_power), position[arrayType - 1]);
        // A local dialog, separate from the checkDialog field, so showNoCacheDataDialog's
        // duplicate check does not see it. Back and outside taps are disabled, so only the button
        // closes it.
        ConfirmDialog checkDialog = new ConfirmDialog(getContext(), sureMessage);
        checkDialog.setCancelable(false);
        checkDialog.setPositiveButton(getString(R.string.sure), (dialog12, which) -> {
            checkDialog.dismiss();
            if(runnable != null){
                runnable.run();
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
        }).setOutsideCancelable(false).show();
    }

    /**
     * 弹出定位权限提示框
     */
    public void showOpenPermissDialog() {
        // No dialog is shown while the activity is finishing.
        if(getActivity().isFinishing()){
            return;
        }
        PermissionDialogBuilder.create(getContext(),
                getResources().getString(R.string.permission_dialog_title_ems),
                getResources().getString(R.string.permission_dialog_desc))
                .setPositiveButton(getResources().getString(R.string.permission_dialog_go_permiss), (dialog1, which) -> {
                    grantedPermission();
                    dialog1.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                }).setOutsideCancelable(true).show();
    }

    protected  void setAllStoplayout()
    {
        if(getBinding().emsDevicesStopLayout == null){
            return;
        }

        // Returning true for ACTION_DOWN consumes the press, so the later UP or CANCEL reaches
        // this listener and ends the hold.
        getBinding().emsDevicesStopLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ret = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isClick = true;
                        // Each new press restarts the fill from 0; if an animation is still
                        // running, it carries on from there because startplay returns early.
                        mCurrentProgress = 0;
                        startplay();
                        ret = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        isClick = false;
                        ret = false;
                        break;
                }
                return ret;
            }
        });
    }

    /**
     * While the finger is held, progress rises by 1 every 30 ms, so about 3 seconds fill the bar
     * to 100. On release at 50 or more it keeps rising every 10 ms and still stops, e.g. release
     * at 60 finishes in about 0.4 seconds. On release below 50 it snaps back to 0 and the chain
     * ends. At 100 it resets, clears isPlaying and calls presenter.controlStop.
     */
    protected void startplay(){
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mCurrentProgress < mTotalProgress){
                    if(isClick){
                        mCurrentProgress++;
                        // The runnable reposts itself before updating the bar, and the chain
                        // continues until one of the branches below clears isPlaying.
                        ActivityStack.getInstance().runOnUiThreadDelayed(this, 30);
                        getBinding().emsDevicesStopPb.setProgress(mCurrentProgress);
                    }else{
                        if(mCurrentProgress >= 50){
                            mCurrentProgress ++;
                            ActivityStack.getInstance().runOnUiThreadDelayed(this,10);
                            getBinding().emsDevicesStopPb.setProgress(mCurrentProgress);
                        }else{
                            mCurrentProgress = 0;
                            isPlaying = false;
                            getBinding().emsDevicesStopPb.setProgress(mCurrentProgress);
                        }
                    }
                }else{
                    Timber.e("tubage:mCurrentProgress 1000 0000" + mCurrentProgress);
                    mCurrentProgress = 0;
                    isPlaying = false;
                    presenter.controlStop();
                }
            }
        });
    }

}
