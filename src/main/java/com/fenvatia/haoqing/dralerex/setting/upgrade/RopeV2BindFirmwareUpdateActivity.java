/*
 * Shows a firmware upgrade screen for a bound rope device and drives it through an
 * UpgradePresenter built in createPresenter. onCreate caches view references, registers for
 * EventBus events, schedules a version lookup and asks the presenter to load data. The presenter
 * then switches between the new-version, updating and already-newest layouts through
 * refreshUpgradeState, and fills the changelog through refreshUpgradeText. Tapping the update text
 * records a start time and starts the upgrade. FOTA events then arrive at onUpGradeFileEvent,
 * which sends them to the progress ring or to refreshFoatState. Final states report the startTime
 * to endTime range to the presenter, and both times are reset to zero once that report emits.
 */
package com.fenvatia.haoqing.dralerex.setting.upgrade;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.bean.FotaState;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UpgradeState;
import com.fenvatia.haoqing.dralerex.databinding.ActivityRopeV2FirmwareUpdateBinding;
import com.fenvatia.haoqing.rope.upgrade.RopeUpgradeManager2;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.BleUpgradeFailWindow;
import com.fenvatia.haoqing.ui.dialog.CommonToastWindow;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.UpdateProgressView;

import upgrade.UpgradePresenter;
import upgrade.UpgradeView;

import app.date.DensityUtils;
import app.date.StringUtil;
import logging.Logger;
import app.logging.FileLogger;
import app.permission.PermissionRequester;
import com.fenvatia.biz.config.AppConfig;
import app.rope.train.DeviceCheckUtils;
import com.fenvatia.haoqing.ui.ActivityStack;
import toast.AppToast;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;

import fold.FotaUpgradeEvents;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path string
 * instead of by class reference.
 */
@Route(path = "/ropemodule2/activity/upgradev2")
public class RopeV2BindFirmwareUpdateActivity extends BaseMVPViewBindingActivity<UpgradePresenter, ActivityRopeV2FirmwareUpdateBinding> implements UpgradeView {

    public static final String TAG = "BindFirmwareUpdateActivity";
    public UpdateProgressView progressView;
    public boolean windowShowing;
    /**
     * Set when the user starts an upgrade, and cleared when the failure window is shown.
     */
    public boolean upgradeStarted;
    /**
     * Last value drawn on the ring. refreshFoatProgress redraws only when a new value differs, so
     * events of 40, 40, 41 cause two redraws. Because it starts at 0, a first event of 0 draws
     * nothing.
     */
    public int progress;

    public BleUpgradeFailWindow upgradeFailWindow;
    public AppCompatTextView updateText;
    public AppCompatTextView versionText;
    public LinearLayout infoLayout;
    public LinearLayout updatingLayout;
    public LinearLayout alreadyNewestLayout;
    public LinearLayout hasNewLayout;
    public AppCompatTextView alreadyNewestText;
    public ImageDraweeView updateImage;
    public LinearLayout textLayout;
    public LinearLayout textAddLayout;

    /**
     * Filled by the delayed refreshVersion task from the upgrade repository. It is null until that
     * task finds a device, and the presenter reads it through getDevicesBean.
     */
    public LocalDevicesBean devicesBean;

    /**
     * Assigned in createPresenter. onCreate, onDestroy and refreshFoatState use it directly, so it
     * must be set before onCreate reaches initData.
     */
    public UpgradePresenter presenter;
    public String deviceMac;
    /**
     * Localized text sent with a failed-range report, set just before startRangeUpgrade is called.
     */
    public String failReason;
    /**
     * Start and end of an upgrade, in seconds since the epoch (currentTimeMillis / 1000). Both
     * return to 0 only after a report emits a value. A report error leaves them as they are.
     */
    public long startTime;
    public long endTime;

    public int syncCount;

    /**
     * Order matters here. Views are cached before the click listener and image are set.
     * presenter.initData runs last, so any layout or changelog callback it triggers finds the
     * fields assigned.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置屏幕不息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        StatusBarUtils.setDarkStatusBar(getActivity(),true);


        progressView = getBinding().firmwareUpdateProgressView;
        updateText = getBinding().firmwareUpdateText;
        versionText = getBinding().version;
        infoLayout = getBinding().firmwareUpdateInfoLayout;
        updatingLayout = getBinding().firmwareUpdatingLayout;
        alreadyNewestLayout = getBinding().firmwareUpdateAlreadyNewestLayout;
        hasNewLayout = getBinding().firmwareUpdateHasNewLayout;
        alreadyNewestText = getBinding().firmwareUpdateAlreadyNewest;
        updateImage = getBinding().firmwareUpdateImage;
        textLayout = getBinding().firmwareUpdateTextLayout;
        textAddLayout = getBinding().firmwareUpdateTextAddlayout;

        getBinding().firmwareUpdateText.setOnClickListener(this::startUpdate);

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        updateImage.setImageResourceId(com.fenvatia.haoqing.dralerex.R.drawable.device_product_dralerex_pro_big);

        // Schedules the device and version lookup 10 ms later instead of running it inside
        // onCreate.
        refreshVersion(10);

        presenter.initData();

    }

    /**
     * The presenter is destroyed first, then the activity unregisters so no later FOTA event
     * reaches it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public UpgradePresenter createPresenter() {
        presenter = new UpgradePresenter(this, this);
        return presenter;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Returns null until the delayed refreshVersion task has found a local device.
     */
    @Override
    public LocalDevicesBean getDevicesBean() {
        return devicesBean;
    }


    /**
     * Already-newest state: the info area and the newest badge are shown, while the changelog and
     * progress area are hidden.
     */
    private void setHadNewest(){
        infoLayout.setVisibility(View.VISIBLE);
        hasNewLayout.setVisibility(View.GONE);
        updatingLayout.setVisibility(View.GONE);
        textLayout.setVisibility(View.GONE);
        alreadyNewestLayout.setVisibility(View.VISIBLE);
    }

    /**
     * New-version state: the info area, the has-new block and the changelog are shown, and
     * progress is hidden. Cancelling the failure window also returns the screen to this state.
     */
    private void setNewesting(){
        infoLayout.setVisibility(View.VISIBLE);
        hasNewLayout.setVisibility(View.VISIBLE);
        updatingLayout.setVisibility(View.GONE);
        textLayout.setVisibility(View.VISIBLE);
        alreadyNewestLayout.setVisibility(View.GONE);
    }

    /**
     * Progress state. The ring is first set back to 0, then the info area is hidden and the
     * progress area is shown, with the changelog still visible.
     */
    private void setUpgradeing(){
        refreshFoatProgress(0);

        infoLayout.setVisibility(View.GONE);
        hasNewLayout.setVisibility(View.GONE);
        updatingLayout.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.VISIBLE);
        alreadyNewestLayout.setVisibility(View.GONE);
    }

    /**
     * Forces the ring to 100, switches to the already-newest layout and shows a success toast
     * window.
     */
    private void showUpdateSucc(){
        refreshFoatProgress(100);
        setHadNewest();

        CommonToastWindow window = new CommonToastWindow(this);
        window.setImage(getResources().getDrawable(com.fenvatia.haoqing.base.view.R.drawable.ts_common_tips_success));
        window.setContent(getString(com.fenvatia.haoqing.base.view.R.string.bind_device_update_succ));
        window.show();

    }

    /**
     * After delay ms, and only if the activity is not finishing, reads the local device and shows
     * its version. A stored upgrade bean whose isUpdate() is false wins: its numeric updateVer is
     * divided by 100, so 105 shows as V1.05. Otherwise the device's versionName is used. With no
     * device, an empty MAC or no usable value, the label is left unchanged.
     */
    public void refreshVersion(int delay) {
        RopeV2BindFirmwareUpdateActivity finalActivity = this;
        ActivityStack.getInstance().postDelayed(() -> {
            if (!finalActivity.isFinishing()) {
                devicesBean = RopeUpgradeManager2.UpgradeRepository.getLocalDevice(finalActivity);

                if (devicesBean != null && StringUtil.isNotEmpty(devicesBean.getMac())) {
                    HardwareUpgradeBean upgradeBean = RopeUpgradeManager2.UpgradeRepository.getUpgradeBean(finalActivity, devicesBean.getMac());
                    if (upgradeBean != null && !upgradeBean.isUpdate()) {
                        FileLogger.debug("milo", " upgradeBean:" + upgradeBean.getUpdateVer());
                        showVer("V" + upgradeBean.getUpdateVer() / 100f);
                        return;
                    } else if (StringUtil.isNotEmpty(devicesBean.getVersionName())) {
                        showVer("V" + devicesBean.getVersionName());
                    }
                }
            }
        }, delay);
    }

    /**
     * Posts to the UI thread and does nothing unless the progress layout is visible, so a failure
     * outside an upgrade shows no window. The window is built once and reused. In that window,
     * again closes the screen, and cancel returns to the new-version layout.
     */
    @Override
    public void showUpdateFailWindow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(updatingLayout.getVisibility() != View.VISIBLE) {
                    return;
                }
                Logger.e("ivan:showUpdateFailWindow ......");
                upgradeStarted = false;
                windowShowing = false;

                if(upgradeFailWindow == null) {
                    upgradeFailWindow = new BleUpgradeFailWindow(RopeV2BindFirmwareUpdateActivity.this);
                }
                upgradeFailWindow.show(new BleUpgradeFailWindow.ActionListener() {
                    @Override
                    public void again() {
                        Logger.e("ivan:showUpdateFailWindow again......");

                        upgradeFailWindow.dismiss();
                        finish();
                    }

                    @Override
                    public void cancel() {
                        Logger.e("ivan:showUpdateFailWindow cannel......");

                        upgradeFailWindow.dismiss();
                        setNewesting();
                    }
                });
            }
        });
    }

    @Override
    public void showVer(String ver) {
        versionText.setText("版本： " + ver);

    }


    /**
     * EventBus calls this on the posting thread by default. An event in BT_UPDATE_ING with
     * non-negative progress goes to the ring. Every other event, including negative progress, goes
     * to refreshFoatState on the UI thread.
     */
    @Subscribe
        public void onUpGradeFileEvent(FotaUpgradeEvents.UpgradeEvent event) {
        if(event == null) {
            return;
        }

        FileLogger.debug("milo", "current11:" + Thread.currentThread().getName() + "event.getProgress():" + event.getProgress() + " event.getUpgradeState():" + event.getUpgradeState());

        if(event.getUpgradeState() == FotaState.BT_UPDATE_ING && event.getProgress() >= 0) {
            refreshFoatProgress(event.getProgress());
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshFoatState(event.getProgress(), event.getUpgradeState());
                }
            });
        }
    }

    /**
     * The comparison with the last drawn value and the redraw both run on the UI thread.
     */
    @Override
    public void refreshFoatProgress(int foatProgress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (foatProgress != progress) {
                    progress = foatProgress;

                    // A maximum of 100 makes the value a percentage, and the same number is
                    // printed as the ring's text.
                    progressView.setMaxValue(100L).setCurrentValue(foatProgress).setValueText(String.valueOf(foatProgress)).resetDrawing();
                }
            }
        });
    }

    /**
     * Handles the timeout, connection-lost, success and reconnect states; any other state falls
     * through the switch and does nothing. Because it uses startTime, the reported range covers
     * the time since the user tapped update.
     */
    @Override
    public void refreshFoatState(int progress, FotaState state) {
        switch (state) {
            case INIT_TIMOUT:
                // In seconds, to match startTime from startUpdate.
                endTime = System.currentTimeMillis() / 1000;
                failReason = getString(com.fenvatia.haoqing.rope.res.R.string.upgrade_fail_timeout);

                presenter.startRangeUpgrade(startTime, endTime, failReason).subscribe(new SimpleDisposableObserver<Boolean>(this.getApplicationContext()) {
                    @Override
                    public void onNext(Boolean o) {
                        startTime = 0;
                        endTime = 0;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

                // A timeout asks for the failure window whatever the progress, unlike a lost
                // connection below.
                showUpdateFailWindow();
                break;
            case BT_CONN_LOST:
                endTime = System.currentTimeMillis() / 1000;
                failReason = getString(com.fenvatia.haoqing.rope.res.R.string.upgrade_fail_conn_lost);

                presenter.startRangeUpgrade(startTime, endTime, failReason).subscribe(new SimpleDisposableObserver<Boolean>(this.getApplicationContext()) {
                    @Override
                    public void onNext(Boolean o) {
                        startTime = 0;
                        endTime = 0;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

                // A lost connection is still reported as a failed range, but the window appears
                // only below 100: at 57 it is shown, at 100 it is not.
                if (progress < 100) {
                    showUpdateFailWindow();
                }
                break;
            case BT_UPDATE_SUCCESS:
                endTime = System.currentTimeMillis() / 1000;
                // The success toast and layout change need progress of exactly 100. A success
                // event with any other value still reports the range and refreshes the version,
                // but keeps the current layout.
                if (progress == 100) {
                    FileLogger.debug("milo", "BT_UPDATE_SUCCESS upgradeBean showUpdateSucc!");
                    showUpdateSucc();
                }

                presenter.startDefaultUpgrade(startTime, endTime).subscribe(new SimpleDisposableObserver<Boolean>(this.getApplicationContext()) {
                    @Override
                    public void onNext(Boolean o) {
                        startTime = 0;
                        endTime = 0;
                        FileLogger.debug("milo", "BT_UPDATE_SUCCESS presenter reportSuccess!");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
                // Re-reads the local device and upgrade bean after 1000 ms, so the version label
                // is updated after the success.
                refreshVersion(1000);

                break;
            case BT_UPGRADE_CONN_LOST:
                // reconnect to the current device once the bluetooth permissions are granted
                PermissionRequester requester = new PermissionRequester((FragmentActivity) ActivityStack.getInstance().getCurrentActivity());
                requester.request(AppConfig.BLE_PERMISSIONS)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    RopeLocalBluetoothInstance.Companion companion = RopeLocalBluetoothInstance.Companion;
                                    // The MAC comes from the bluetooth singleton's current device,
                                    // which must be non-null at this point.
                                    String currentMac = companion.getInstance().getCurrentDevice().getMac();
                                    Logger.e("ivan:BT_UPGRADE_CONN_LOST reconnect mac:" + currentMac);
                                    companion.getInstance().startScanWithRetry("", currentMac, 30000L, 5);
                                } else {
                                    // Android 12 (API 31) and newer get the scan-permission hint,
                                    // and older versions get the generic no-permission message.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        AppToast.INSTANCE.makeLongToast(com.fenvatia.haoqing.base.view.R.string.scandevice_permission_tip);
                                    } else {
                                        AppToast.INSTANCE.makeLongToast(com.fenvatia.haoqing.base.view.R.string.nopermission);
                                    }
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Maps presenter states to layouts. Any other state, including null, leaves the screen as it
     * is. Unlike the other refresh methods, this one does not post to the UI thread itself, so
     * callers must call it there.
     */
    @Override
    public void refreshUpgradeState(UpgradeState state) {
        if (state == UpgradeState.HASUPGRADE) {
            setNewesting();
        } else if (state == UpgradeState.UPGRADED) {
            setHadNewest();
        } else if (state == UpgradeState.UPGRADEING) {
            setUpgradeing();
        }
    }


    /**
     * Null or empty input hides the changelog. Otherwise each entry becomes a text row, with a
     * divider between rows, so three entries give text, line, text, line, text. Rows are appended
     * to textAddLayout.
     */
    @Override
    public void refreshUpgradeText(String[] fotaText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fotaText == null || fotaText.length == 0) {
                    textLayout.setVisibility(View.GONE);
                    return;
                }

                textLayout.setVisibility(View.VISIBLE);
                for(int i = 0; i < fotaText.length; i++) {
                    addOneText(fotaText[i]);

                    // the last entry gets no separator line, so a single entry gets none
                    if((i + 1) == fotaText.length) {

                    } else {
                        addOneLine();
                    }
                }
            }
        });
    }

    /**
     * A 1 px white divider, indented 15 dp on the left only, so it starts where the text rows'
     * left margin does.
     */
    private void addOneLine() {
        int dp15= DensityUtils.dpToPx(getApplicationContext(), 15f);

        View lenView = new View(getBaseContext());
        lenView.setBackgroundColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        LinearLayout.LayoutParams lenLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lenLp.setMargins(dp15, 0,0,0);

        textAddLayout.addView(lenView, lenLp);
    }

    /**
     * Each row is 44 dp tall with 15 dp side margins and 14 sp text. It is held to one line and
     * cut with an ellipsis at the end.
     */
    private void addOneText(String text) {
        AppCompatTextView textView = new AppCompatTextView(getBaseContext());
        textView.setText(text);
        textView.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

        int dp15= DensityUtils.dpToPx(getApplicationContext(), 15f);
        int dp44= DensityUtils.dpToPx(getApplicationContext(), 44f);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp44);
        lp.setMargins(dp15, 0,dp15,0);

        textAddLayout.addView(textView, lp);
    }


    /**
     * Click handler for the update text. If the current device is not bound, only the click is
     * tracked and nothing starts. Otherwise the progress layout is shown, upgradeStarted and the
     * start time are set, and then the presenter starts the upgrade. The analytics call runs on
     * both paths.
     */
    @SensorsDataInstrumented
    public void startUpdate(View view){
        if (!DeviceCheckUtils.isCurrentDeviceBound()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        setUpgradeing();

        upgradeStarted = true;
        // Seconds since the epoch. It is paired with endTime in the range reports sent from
        // refreshFoatState.
        startTime = System.currentTimeMillis() / 1000;
        presenter.startUpdate();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
