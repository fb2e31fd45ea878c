/*
 * Runs a firmware upgrade screen for a Bluetooth rope device and shows the upgrade's progress and
 * outcome. The presenter starts the update and reports back through the UpgradeView callbacks.
 * Progress events arrive over EventBus in onUpGradeFileEvent and go either to refreshFoatProgress
 * or, on the UI thread, to refreshFoatState. Three screen states (update available, upgrading,
 * already newest) are made by toggling visibility on shared layouts. startTime and endTime bracket
 * each attempt in seconds, are passed to the presenter's report calls, and go back to zero when a
 * report emits a result.
 */
package com.fenvatia.haoqing.rope.upgrade;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.bean.FotaState;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UpgradeState;
import com.fenvatia.haoqing.rope.databinding.ActivityRopeFirmwareUpdateBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.BleUpgradeFailWindow;
import com.fenvatia.haoqing.ui.dialog.CommonToastWindow;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;
import com.fenvatia.haoqing.ui.view.UpdateProgressView;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.fenvatia.haoqing.ui.ActivityStack;

import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;

import app.permission.PermissionConstants;

import fold.FotaUpgradeEvents;

import upgrade.UpgradeView;

import logging.Logger;

import app.logging.FileLogger;

import app.permission.PermissionRequester;

import jaldelio.JaldeLio;

import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;

import app.date.DensityUtils;
import app.date.StringUtil;

/**
 * Registered under a router path so other modules can open it without a direct class reference.
 */
@Route(path = "/ropemodule1/activity/upgrade")
public class BindFirmwareUpdateActivity extends BaseMVPViewBindingActivity<RopeUpgradePresenter, ActivityRopeFirmwareUpdateBinding> implements UpgradeView {
    public static final String TAG = "BindFirmwareUpdateActivity";
    public MainTitleLayout titleLayout;
    public LocalDevicesBean devicesBean;
    public RopeUpgradePresenter presenter;
    public UpdateProgressView progressView;
    public AppCompatTextView updateText;
    public AppCompatTextView versionText;
    public RelativeLayout updateInfoLayout;
    public LinearLayout hasNewLayout;
    public LinearLayout updatingLayout;
    public LinearLayout alreadyNewestLayout;
    public AppCompatTextView alreadyNewestText;
    public ImageDraweeView productImage;
    public LinearLayout updateTextLayout;
    public LinearLayout updateTextAddLayout;
    /**
     * Set true when an attempt starts, from startUpdate or the fail window's retry, and cleared
     * when the fail window is shown.
     */
    public boolean isUpgrading;
    public boolean upgradeFlag;
    public int upgradeCode;
    public BleUpgradeFailWindow failWindow;
    public String upgradeInfo;
    /**
     * Seconds since the epoch (currentTimeMillis / 1000) at the start and end of an attempt; both
     * are reset to 0 in the report observers' onNext.
     */
    public long startTime = 0;
    public long endTime = 0;
    /**
     * Last progress value drawn; refreshFoatProgress skips a redraw when the new value equals it,
     * so a first refresh to 0 draws nothing.
     */
    public int currentProgress = 0;
    public String failReason;

    /**
     * Adds a one-pixel, full-width divider indented 15dp on the left; refreshUpgradeText calls it
     * only between entries, never after the last.
     */
    public final void addOneLine() {
        int left = DensityUtils.dp2px(getApplicationContext(), 15.0f);
        View itemPoint = new View(getBaseContext());
        itemPoint.setBackgroundColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(-1, 1);
        lineParam.setMargins(left, 0, 0, 0);
        this.updateTextAddLayout.addView(itemPoint, lineParam);
    }

    /**
     * Appends one release-note row 44dp tall with 15dp side margins: a single line of 14sp text,
     * vertically centred and cut with an ellipsis at the end.
     */
    private void addOneText(String text) {
        AppCompatTextView msgText = new AppCompatTextView(getBaseContext());
        msgText.setText(text);
        msgText.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        msgText.setTextSize(2, 14.0f);
        msgText.setGravity(16);
        msgText.setSingleLine(true);
        msgText.setLines(1);
        msgText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        int left = DensityUtils.dp2px(getApplicationContext(), 15.0f);
        int pointWidth = DensityUtils.dp2px(getApplicationContext(), 44.0f);
        LinearLayout.LayoutParams msgParam = new LinearLayout.LayoutParams(-1, pointWidth);
        msgParam.setMargins(left, 0, left, 0);
        this.updateTextAddLayout.addView(msgText, msgParam);
    }

    /**
     * Caches the binding's views in fields so the state methods can switch them; onCreate calls it
     * before setDefaultTitle and initData, which use these fields.
     */
    private void initView() {
        this.titleLayout = ((ActivityRopeFirmwareUpdateBinding) this.binding).includeLayout.idTitleLayout;
        this.progressView = ((ActivityRopeFirmwareUpdateBinding) this.binding).firmwareUpdateProgressView;
        this.updateText = ((ActivityRopeFirmwareUpdateBinding) this.binding).firmwareUpdateText;
        this.versionText = ((ActivityRopeFirmwareUpdateBinding) this.binding).version;
        this.updateInfoLayout = ((ActivityRopeFirmwareUpdateBinding) this.binding).firmwareUpdateInfoLayout;
        this.updatingLayout = ((ActivityRopeFirmwareUpdateBinding) this.binding).firmwareUpdatingLayout;
        this.alreadyNewestLayout = ((ActivityRopeFirmwareUpdateBinding) this.binding).firmwareUpdateAlreadyNewestLayout;
        this.hasNewLayout = ((ActivityRopeFirmwareUpdateBinding) this.binding).firmwareUpdateHasNewLayout;
        this.alreadyNewestText = ((ActivityRopeFirmwareUpdateBinding) this.binding).firmwareUpdateAlreadyNewest;
        this.productImage = ((ActivityRopeFirmwareUpdateBinding) this.binding).firmwareUpdateImage;
        this.updateTextLayout = ((ActivityRopeFirmwareUpdateBinding) this.binding).firmwareUpdateTextLayout;
        this.updateTextAddLayout = ((ActivityRopeFirmwareUpdateBinding) this.binding).firmwareUpdateTextAddlayout;
        ((ActivityRopeFirmwareUpdateBinding) this.binding).firmwareUpdateText.setOnClickListener(this::startUpdate);
    }

    @SensorsDataInstrumented
    public void startUpdate(View view) {
        // With no rope connected the tap is only tracked and nothing starts; the click is recorded
        // on both paths.
        if (!RopeLocalBluetoothInstance.Companion.getConnected()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The UI switches to the upgrading state and the timer starts before the presenter is
        // asked to begin, so startTime covers the whole attempt.
        setUpgradeing();
        this.isUpgrading = true;
        this.startTime = System.currentTimeMillis() / 1000;
        this.presenter.startUpdate();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Resets the ring to 0 first; after a finished attempt at 100 this redraws 0, but when
     * currentProgress is already 0 nothing is redrawn.
     */
    private void setUpgradeing() {
        refreshFoatProgress(0);
        this.updateInfoLayout.setVisibility(8);
        this.hasNewLayout.setVisibility(8);
        this.updatingLayout.setVisibility(0);
        this.updateTextLayout.setVisibility(0);
        this.alreadyNewestLayout.setVisibility(8);
    }

    private void showUpdateSucc() {
        refreshFoatProgress(100);
        setHadNewest();
        CommonToastWindow toastWindow = new CommonToastWindow(this);
        toastWindow.setImage(getResources().getDrawable(com.fenvatia.haoqing.base.view.R.drawable.ts_common_tips_success));
        toastWindow.setContent(getString(com.fenvatia.haoqing.base.view.R.string.bind_device_update_succ));
        toastWindow.show();
    }

    /**
     * Sets up the title bar in one builder chain: back icon, hidden right icon, invisible bottom
     * line, white bar and the firmware title. The listener finishes the activity only for the left
     * icon's id, and every click is tracked.
     */
    private void setDefaultTitle() {
        this.titleLayout.setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back).setRightIconVisibility(8).setBottomLineVisibility(4).setTitleBarColor(ContextCompat.getColor(this, com.fenvatia.haoqing.resource.skin.R.color.white)).setTitleText(getString(com.fenvatia.haoqing.base.view.R.string.bind_device_update_firmware_title)).setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color)).setOnClickListener(view -> {
            if (view.getId() == com.fenvatia.scale.R.id.id_left_iv) {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void setHadNewest() {
        this.updateInfoLayout.setVisibility(0);
        this.hasNewLayout.setVisibility(8);
        this.updatingLayout.setVisibility(8);
        this.updateTextLayout.setVisibility(8);
        this.alreadyNewestLayout.setVisibility(0);
    }

    /**
     * Update-available state, also restored when the user cancels a failed upgrade so the update
     * button can be tapped again.
     */
    private void setNewesting() {
        this.updateInfoLayout.setVisibility(0);
        this.hasNewLayout.setVisibility(0);
        this.updatingLayout.setVisibility(8);
        this.updateTextLayout.setVisibility(0);
        this.alreadyNewestLayout.setVisibility(8);
    }

    @Override
    public void showUpdateFailWindow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Acts only while the upgrading layout is VISIBLE, so failure callbacks arriving
                // after the screen has left that state show nothing; one window object is reused
                // across failures.
                if (BindFirmwareUpdateActivity.this.updatingLayout.getVisibility() != 0) {
                    return;
                }
                Logger.e("owen:showUpdateFailWindow ......");
                BindFirmwareUpdateActivity.this.isUpgrading = false;
                BindFirmwareUpdateActivity.this.upgradeFlag = false;
                if (BindFirmwareUpdateActivity.this.failWindow == null) {
                    BindFirmwareUpdateActivity bindFirmwareUpdateActivity = BindFirmwareUpdateActivity.this;
                    bindFirmwareUpdateActivity.failWindow = new BleUpgradeFailWindow(bindFirmwareUpdateActivity);
                }
                BindFirmwareUpdateActivity.this.failWindow.show(new BleUpgradeFailWindow.ActionListener() {
                    // Retry restarts the timer and the default scan rather than calling the
                    // presenter's startUpdate, then puts the UI back into the upgrading state.
                    @Override
                    public void again() {
                        Logger.e("owen:showUpdateFailWindow again......");
                        BindFirmwareUpdateActivity.this.startTime = System.currentTimeMillis() / 1000;
                        BindFirmwareUpdateActivity.this.failWindow.dismiss();
                        RopeLocalBluetoothInstance.Companion.getInstance().startDefaultScan();
                        BindFirmwareUpdateActivity.this.setUpgradeing();
                        BindFirmwareUpdateActivity.this.isUpgrading = true;
                    }

                    @Override
                    public void cancel() {
                        Logger.e("owen:showUpdateFailWindow cannel......");
                        BindFirmwareUpdateActivity.this.failWindow.dismiss();
                        BindFirmwareUpdateActivity.this.setNewesting();
                    }
                });
            }
        });
    }

    @Override
    public void refreshFoatProgress(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress comes from event callbacks, hence the UI-thread post. The ring is
                // redrawn only on change, always against a maximum of 100 and labelled with the
                // number, so 37 followed by 37 draws once.
                if (progress != BindFirmwareUpdateActivity.this.currentProgress) {
                    BindFirmwareUpdateActivity.this.currentProgress = progress;
                    BindFirmwareUpdateActivity.this.progressView.setMaxValue(100L).setCurrentValue(progress).setValueText(String.valueOf(progress)).resetDrawing();
                }
            }
        });
    }

    @Override
    public void refreshUpgradeText(final String[] texts) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] textArray = texts;
                // A null or empty array hides the release-note layout. Otherwise each text is
                // appended with a divider after every entry but the last, so three texts give
                // text, line, text, line, text. Rows are added to those already present.
                if (textArray != null && textArray.length != 0) {
                    BindFirmwareUpdateActivity.this.updateTextLayout.setVisibility(0);
                    int index = 0;
                    while (true) {
                        String[] items = texts;
                        if (index < items.length) {
                            BindFirmwareUpdateActivity.this.addOneText(items[index]);
                            if (index + 1 != texts.length) {
                                BindFirmwareUpdateActivity.this.addOneLine();
                            }
                            index = index + 1;
                        } else {
                            return;
                        }
                    }
                } else {
                    BindFirmwareUpdateActivity.this.updateTextLayout.setVisibility(8);
                }
            }
        });
    }

    @Override
    public void refreshFoatState(final int progress, final FotaState fotaState) {
        // Handles the non-progress upgrade events, which onUpGradeFileEvent delivers on the UI
        // thread; states not listed here are ignored.
        switch (fotaState) {
            case BT_UPGRADE_CONN_LOST:
                // When the link drops mid-upgrade, Bluetooth permissions are requested from
                // whichever activity is on top. On grant, a scan for the current device's MAC runs
                // with a 30000 ms timeout and 5 retries; on denial, the toast names the
                // nearby-devices permission on API 31 and later and the location permission below
                // that.
                new PermissionRequester((FragmentActivity) ActivityStack.getInstance().getTopActivity()).request(PermissionConstants.BLUETOOTH_PERMISSIONS).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            String reconectMac = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getMac();
                            Logger.e("owen:BT_UPGRADE_CONN_LOST reconnect mac:" + reconectMac);
                            RopeLocalBluetoothInstance.Companion.getInstance().startScanWithRetry("", reconectMac, 30000L, 5);
                        } else if (Build.VERSION.SDK_INT >= 31) {
                            JaldeLio.INSTANCE.makeLongToast(com.fenvatia.haoqing.base.view.R.string.scandevice_permission_tip);
                        } else {
                            JaldeLio.INSTANCE.makeLongToast(com.fenvatia.haoqing.base.view.R.string.location_permission_tip);
                        }
                    }
                });
                return;
            case BT_UPDATE_SUCCESS:
                this.endTime = System.currentTimeMillis() / 1000;
                // The success UI shows only when progress is exactly 100, but the transfer report
                // and the version refresh after 1000 ms run either way.
                if (progress == 100) {
                    showUpdateSucc();
                }
                this.presenter.startUpgradeTransfer(this.startTime, this.endTime).subscribe(new SimpleDisposableObserver<Boolean>(getApplicationContext()) {
                    @Override
                    public void onNext(Boolean boolNext) {
                        BindFirmwareUpdateActivity.this.startTime = 0L;
                        BindFirmwareUpdateActivity.this.endTime = 0L;
                    }

                    @Override
                    public void onError(Throwable e2) {
                    }
                });
                refreshVersion(1000);
                return;
            case BT_CONN_LOST:
                this.endTime = System.currentTimeMillis() / 1000;
                // Keeps the localized reason and reports the failed attempt; the fail window
                // appears only below 100, so a drop right at 100 is reported without a window.
                String connLostReason = getString(com.fenvatia.haoqing.rope.res.R.string.upgrade_fail_conn_lost);
                this.failReason = connLostReason;
                this.presenter.retryUpgrade(this.startTime, this.endTime, connLostReason).subscribe(new SimpleDisposableObserver<Boolean>(getApplicationContext()) {
                    @Override
                    public void onNext(Boolean boolNext) {
                        BindFirmwareUpdateActivity.this.startTime = 0L;
                        BindFirmwareUpdateActivity.this.endTime = 0L;
                    }

                    @Override
                    public void onError(Throwable e2) {
                    }
                });
                if (progress < 100) {
                    showUpdateFailWindow();
                    return;
                }
                return;
            // An init timeout shows the fail window whatever the progress.
            case INIT_TIMOUT:
                this.endTime = System.currentTimeMillis() / 1000;
                String timeoutReason = getString(com.fenvatia.haoqing.rope.res.R.string.upgrade_fail_timeout);
                this.failReason = timeoutReason;
                this.presenter.retryUpgrade(this.startTime, this.endTime, timeoutReason).subscribe(new SimpleDisposableObserver<Boolean>(getApplicationContext()) {
                    @Override
                    public void onNext(Boolean boolNext) {
                        BindFirmwareUpdateActivity.this.startTime = 0L;
                        BindFirmwareUpdateActivity.this.endTime = 0L;
                    }

                    @Override
                    public void onError(Throwable e2) {
                    }
                });
                showUpdateFailWindow();
                return;
            default:
                return;
        }
    }

    @Override
    public void showVer(final String version) {
        // Prefixes the text with a fixed label; refreshVersion passes the version with a leading
        // V.
        this.versionText.setText("版本： " + version);
    }

    /**
     * Maps the presenter's upgrade states onto the three layout states; any other state leaves the
     * layouts unchanged.
     */
    @Override
    public void refreshUpgradeState(UpgradeState upgradeState) {
        if (upgradeState == UpgradeState.HASUPGRADE) {
            setNewesting();
        } else if (upgradeState == UpgradeState.UPGRADED) {
            setHadNewest();
        } else if (upgradeState == UpgradeState.UPGRADEING) {
            setUpgradeing();
        }
    }

    @Override
    public LocalDevicesBean getDevicesBean() {
        return this.devicesBean;
    }

    public void refreshVersion(int delay) {
        // After delay ms, reloads the stored device and shows its version if it has one; the
        // isFinishing check skips this on a closing screen. onCreate uses 10 ms and a successful
        // update uses 1000 ms.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BindFirmwareUpdateActivity.this.isFinishing()) {
                    return;
                }
                BindFirmwareUpdateActivity bindFirmwareUpdateActivity = BindFirmwareUpdateActivity.this;
                bindFirmwareUpdateActivity.devicesBean = RopeUpgradeManager2.UpgradeRepository.getLocalDevice(bindFirmwareUpdateActivity);
                Logger.info("owen:version :" + BindFirmwareUpdateActivity.this.devicesBean.getVersionName());
                if (StringUtil.hasValue(BindFirmwareUpdateActivity.this.devicesBean.getVersionName())) {
                    BindFirmwareUpdateActivity.this.showVer("V" + BindFirmwareUpdateActivity.this.devicesBean.getVersionName());
                }
            }
        }, delay);
    }

    @Override
    public RopeUpgradePresenter createPresenter() {
        // Kept in a field as well as returned, since other methods call the presenter through that
        // field.
        RopeUpgradePresenter ropeUpgradePresenter = new RopeUpgradePresenter(this, this);
        this.presenter = ropeUpgradePresenter;
        return ropeUpgradePresenter;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the screen on while the firmware is updated
        getWindow().addFlags(128);
        StatusBarUtils.setStatusBarColorWithDarkText(this, ContextCompat.getColor(this, com.fenvatia.haoqing.resource.skin.R.color.white), true);
        initView();
        setDefaultTitle();
        // EventBus throws when the same subscriber registers twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.productImage.setImageResourceId(com.fenvatia.haoqing.rope.R.drawable.ropev1_product_img);
        refreshVersion(10);
        this.presenter.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpGradeFileEvent(final FotaUpgradeEvents.UpgradeEvent upgradeEvent) {
        if (upgradeEvent == null) {
            return;
        }
        FileLogger.debug("tubage", "current11:" + Thread.currentThread().getName() + "event.getProgress():" + upgradeEvent.getProgress() + " event.getUpgradeState():" + upgradeEvent.getUpgradeState());
        // Non-negative progress events go straight to refreshFoatProgress, which posts to the UI
        // thread itself. Every other event, including BT_UPDATE_ING with negative progress, goes
        // to refreshFoatState on the UI thread, where that state falls to the default branch.
        if (upgradeEvent.getUpgradeState() == FotaState.BT_UPDATE_ING && upgradeEvent.getProgress() >= 0) {
            refreshFoatProgress(upgradeEvent.getProgress());
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BindFirmwareUpdateActivity.this.refreshFoatState(upgradeEvent.getProgress(), upgradeEvent.getUpgradeState());
                }
            });
        }
    }
}
