/*
 * Shows a rope device's firmware version and update state, starts an update on tap, and reacts to
 * upgrade progress and result events. The presenter decides the initial state and calls back
 * refreshUpgradeState and refreshUpgradeText, and the activity switches between three layout sets:
 * newest, has-update and updating. During an update, UpgradeEvent messages arrive over EventBus
 * and go either to the progress view or to refreshFoatState, which reports success or failure
 * through the presenter and shows a result dialog. startTime and endTime hold epoch seconds shared
 * between startUpdate and those reports, and both are zeroed once a report emits.
 */
package com.fenvatia.scale.dralerex.setting.upgrade;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.ContextSubscriber;
import app.util7.ResourceUtils;
import com.fenvatia.scale.logic.bean.FotaState;
import com.fenvatia.scale.logic.bean.HardwareUpgradeBean;
import com.fenvatia.scale.logic.bean.LocalDevicesBean;
import com.fenvatia.scale.logic.bean.UpgradeState;
import com.fenvatia.scale.logic.ropeble.RopeBleManager;
import com.fenvatia.scale.rope.RopeEvents;
import com.fenvatia.scale.rope.upgrade.UpgradeHelper;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.taldalix.upgrade.UpgradeTipsDialog;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.UpgradeFailDialog;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.UpdateProgressView;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import logging.Logger;
import unnamed.PermissionHelper;
import unnamed.DeviceStateUtils;
import unnamed.RxConsumer;

/**
 * Acts as the BindFirmwareUpdateView that the presenter drives, and also subscribes itself to
 * EventBus for upgrade events.
 */
public class RopeV2BindFirmwareUpdateActivity extends BaseMVPActivity implements BindFirmwareUpdateView {
    public static final String TAG = "BindFirmwareUpdateActivity";

    @BindView(R.id.firmware_update_progress_view)
    UpdateProgressView progressView;
    @BindView(R.id.firmware_update_text)
    AppCompatTextView updateTextView;
    @BindView(R.id.version)
    AppCompatTextView versionTv;
    @BindView(R.id.firmware_update_info_layout)
    LinearLayout firmwareInfoLayout;
    @BindView(R.id.firmware_updating_layout)
    LinearLayout updatingLayout;
    @BindView(R.id.firmware_update_already_newest_layout)
    LinearLayout newestLayout;
    @BindView(R.id.firmware_update_has_new_layout)
    LinearLayout hasUpdateLayout;
    @BindView(R.id.firmware_update_already_newest)
    AppCompatTextView newestTextView;
    @BindView(R.id.firmware_update_image)
    ImageDraweeView firmwareImage;
    @BindView(R.id.firmware_update_text_layout)
    LinearLayout updatetextLayout;
    @BindView(R.id.firmware_update_text_addlayout)
    LinearLayout updatetextaddlayout;

    /**
     * Epoch seconds, set when an update starts and when a result arrives; the presenter reports
     * their difference as the duration, and both go back to 0 once a report emits.
     */
    private long startTime;
    private long endTime;
    /**
     * Localized text of the latest failure, sent as the reason in reportFailure.
     */
    private String failReason;
    /**
     * Bound device loaded by refreshVersion; null until that delayed task has run and found a
     * device.
     */
    private LocalDevicesBean devicesBean;
    private RopeV2BindFirmwareUpdatePresenter presenter;
    private boolean isUpdating;
    private boolean updateCancelled;
    private String deviceMac;
    private int fotaStateCode;

    /**
     * Last progress drawn on progressView; it starts at 0, so a first call with 0 leaves the view
     * untouched.
     */
    private int progress;
    /**
     * Created on the first failure and then reused, with its listener replaced on each show.
     */
    private UpgradeFailDialog updateFailDialog;


    @Override
    public LocalDevicesBean getDevicesBean() {
        return devicesBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rope_v2_firmware_update;
    }

    @Override
    public BasePresenter createPresenter() {
        // The activity is passed as both context and view; the presenter's constructor runs
        // initData at once, which calls back into this activity's view methods.
        presenter = new RopeV2BindFirmwareUpdatePresenter(this, this);
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置屏幕常亮
        StatusBarUtil.setStatusBarDark(getActivity(), true);
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        firmwareImage.setImageResId(R.drawable.device_product_dralerex_pro_big);
        // Reads the version 10 ms later on the posted task rather than inline.
        refreshVersion(10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter releases whichever upgrade manager it created and its own EventBus
        // registration; the activity then unregisters itself.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpGradeFileEvent(final RopeEvents.UpgradeEvent event) {
        // With no thread mode given, EventBus calls this on the posting thread, so both branches
        // move to the UI thread: refreshFoatProgress posts itself, and the state branch is wrapped
        // here. Only BT_UPDATE_ING with a non-negative progress counts as progress; anything else,
        // including BT_UPDATE_ING with a negative value, goes to refreshFoatState.
        if (event == null) {
            return;
        }
        Logger.debug("tubage", "current11:" + Thread.currentThread().getName()
                + "event.getProgress():" + event.getProgress() + " event.getUpgradeState():" + event.getUpgradeState());
        if (event.getUpgradeState() == FotaState.BT_UPDATE_ING && event.getProgress() >= 0) {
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

    @Override
    public void refreshFoatProgress(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the redraw when the value repeats, so duplicate progress events don't
                // reset the view; the view is always drawn out of a total of 100.
                if (progress != RopeV2BindFirmwareUpdateActivity.this.progress) {
                    RopeV2BindFirmwareUpdateActivity.this.progress = progress;
                    progressView.setTotal(100L).setProgress(progress)
                            .setValueText(String.valueOf(progress)).reset();
                }
            }
        });
    }

    @Override
    public void refreshFoatState(int progress, FotaState fotaState) {
        // Success and both failure kinds send a report and show a result; BT_UPGRADE_CONN_LOST
        // only tries to reconnect, and every other state is ignored. Report errors are swallowed,
        // and the start and end times are cleared only when a result is emitted.
        switch (fotaState) {
            case BT_CONN_LOST:
                endTime = System.currentTimeMillis() / 1000L;
                failReason = getString(R.string.upgrade_fail_conn_lost);
                presenter.reportFailure(startTime, endTime, failReason).subscribe(
                        new ContextSubscriber<Boolean>(getApplicationContext()) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                startTime = 0;
                                endTime = 0;
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
                // A lost link at 100% progress shows no fail dialog; the presenter's Bluetooth-off
                // event always arrives with 0, so it does show one.
                if (progress < 100) {
                    showUpdateFailWindow();
                }

                break;
            case INIT_TIMOUT:
                endTime = System.currentTimeMillis() / 1000L;
                failReason = getString(R.string.upgrade_fail_timeout);
                presenter.reportFailure(startTime, endTime, failReason).subscribe(
                        new ContextSubscriber<Boolean>(getApplicationContext()) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                startTime = 0;
                                endTime = 0;
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        });
                // Unlike a lost link, a timeout asks for the fail dialog at any progress; the
                // dialog still appears only while the updating layout is visible.
                showUpdateFailWindow();
                break;
            case BT_UPDATE_SUCCESS:
                endTime = System.currentTimeMillis() / 1000L;

                // The success dialog needs progress of exactly 100, but the report and the version
                // refresh below run for every success event.
                if (progress == 100) {// OTA进度100
                    Logger.debug("tubage", "BT_UPDATE_SUCCESS upgradeBean showUpdateSucc!");
                    showUpdateSucc();
                }
                presenter.reportSuccess(startTime, endTime).subscribe(
                        new ContextSubscriber<Boolean>(getApplicationContext()) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                startTime = 0;
                                endTime = 0;
                                Logger.debug("tubage", "BT_UPDATE_SUCCESS presenter reportSuccess!");
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        });
                // Re-reads the bound device and stored upgrade info after one second to update the
                // version label.
                refreshVersion(1000);
                break;

            case BT_UPGRADE_CONN_LOST:
                // Permission is requested through the top activity on the stack, cast to
                // FragmentActivity, which is not necessarily this one. When it is granted, the
                // code reconnects to the currently known device MAC with a 30-second timeout (30 *
                // 1000 ms); when it is denied, a toast is shown.
                new PermissionHelper((FragmentActivity) ActivityStack.getInstance().getTopActivity())
                        .requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new RxConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    String deviceMac = RopeBleManager.instance.getDeviceManager().getDeviceInfo().getMac();
                                    Timber.e("owen:BT_UPGRADE_CONN_LOST reconnect mac:" + deviceMac);
                                    long timeouts = 30 * 1000L;
                                    RopeBleManager.instance.getDeviceManager().connect("", deviceMac, timeouts, 5);
                                } else {
                                    Toast.makeText(RopeV2BindFirmwareUpdateActivity.this, R.string.taldalix_nopermission, Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }


    @Override
    public void refreshUpgradeState(UpgradeState state) {
        // Any other state leaves the layouts as they are.
        if (state == UpgradeState.HASUPGRADE) {
            setNewesting();
        } else if (state == UpgradeState.UPGRADED) {
            setHadNewest();
        } else if (state == UpgradeState.UPGRADEING) {
            setUpgradeing();
        }
    }

    @Override
    public void refreshUpgradeText(final String[] desc) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null or empty input hides the text section and adds nothing.
                if (desc == null || desc.length == 0) {
                    updatetextLayout.setVisibility(View.GONE);
                    return;
                }
                updatetextLayout.setVisibility(View.VISIBLE);
                // Each call appends to updatetextaddlayout. A divider follows every entry unless
                // there is exactly one. For three entries, i = 0 and 1 pass on the first test and
                // i = 2 on the second, giving text, line, text, line, text, line. For one entry
                // both tests are false.
                for (int i = 0; i < desc.length; i++) {
                    addOneText(desc[i]);
                    if ((i + 1) != desc.length || i != 0) {
                        // 1条就不加line了
                        addOneLine();
                    }
                }
            }
        });
    }

    /**
     * Adds a white divider 1 px tall spanning the width, inset 15 dp from the left.
     */
    private void addOneLine() {
        int oneLineMarginLeft = DensityUtil.dip2px(getApplicationContext(), 15.0F);
        View oneLine = new View(getBaseContext());
        oneLine.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        LinearLayout.LayoutParams oneLineLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        oneLineLayoutParams.setMargins(oneLineMarginLeft, 0, 0, 0);
        updatetextaddlayout.addView(oneLine, oneLineLayoutParams);
    }


    /**
     * Adds one 44 dp tall, 14 sp row with 15 dp side margins; longer text stays on one line and is
     * cut with an ellipsis at the end.
     */
    private void addOneText(String text) {
        AppCompatTextView oneText = new AppCompatTextView(getBaseContext());
        oneText.setText(text);
        oneText.setTextColor(ResourceUtils.getColor(R.color.guide_text_black));
        oneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        oneText.setGravity(Gravity.CENTER_VERTICAL);
        oneText.setSingleLine(true);
        oneText.setLines(1);
        oneText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        int oneTextMargin = DensityUtil.dip2px(getApplicationContext(), 15.0F);
        int oneTextHeight = DensityUtil.dip2px(getApplicationContext(), 44.0F);

        LinearLayout.LayoutParams oneTextLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, oneTextHeight);
        oneTextLayoutParams.setMargins(oneTextMargin, 0, oneTextMargin, 0);
        updatetextaddlayout.addView(oneText, oneTextLayoutParams);
    }

    /**
     * Runs after delay ms and does nothing once the activity is finishing or no bound device
     * exists; it also stores devicesBean. A stored upgrade bean whose isUpdate is false wins, and
     * its updateVer divided by 100 is shown: 123 becomes "V1.23" and 200 becomes "V2.0". Otherwise
     * versionName is shown if it isn't empty, and a device with an empty MAC shows nothing.
     */
    public void refreshVersion(int delay) {
        ActivityStack.getInstance().postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            devicesBean = UpgradeHelper.instance.getBindDevice(this);
            if (devicesBean == null) {
                return;
            }
            if (StringUtils.isNotEmpty(devicesBean.getMac())) {
                HardwareUpgradeBean upgradeBean = UpgradeHelper.instance.getUpgradeBean(this, devicesBean.getMac());
                if (upgradeBean != null && !upgradeBean.isUpdate()) {
                    Logger.debug("tubage", " upgradeBean:" + upgradeBean.getUpdateVer());
                    showVer("V" + (upgradeBean.getUpdateVer() / 100f));
                    return;
                }
                if (StringUtils.isNotEmpty(devicesBean.getVersionName())) {
                    showVer("V" + devicesBean.getVersionName());
                }
            }
        }, delay);
    }

    /**
     * Up-to-date state: the info and already-newest layouts are shown, and the has-update layout
     * and description are hidden.
     */
    private void setHadNewest() {
        firmwareInfoLayout.setVisibility(View.VISIBLE);
        updatingLayout.setVisibility(View.GONE);
        newestLayout.setVisibility(View.VISIBLE);
        hasUpdateLayout.setVisibility(View.GONE);
        updatetextLayout.setVisibility(View.GONE);
    }

    /**
     * Update-available state: the info layout, has-update layout and description are shown.
     */
    private void setNewesting() {
        firmwareInfoLayout.setVisibility(View.VISIBLE);
        updatingLayout.setVisibility(View.GONE);
        newestLayout.setVisibility(View.GONE);
        hasUpdateLayout.setVisibility(View.VISIBLE);
        updatetextLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Update-in-progress state, where only the updating layout and the description are visible;
     * showUpdateFailWindow checks this layout's visibility. The progress view resets to 0 unless 0
     * was already the last drawn value.
     */
    private void setUpgradeing() {
        refreshFoatProgress(0);

        firmwareInfoLayout.setVisibility(View.GONE);
        updatingLayout.setVisibility(View.VISIBLE);
        newestLayout.setVisibility(View.GONE);
        hasUpdateLayout.setVisibility(View.GONE);
        updatetextLayout.setVisibility(View.VISIBLE);
    }


    // 马上更新
    @OnClick(R.id.firmware_update_text)
    void startUpdate() {
        // A tap does nothing unless the device is ready. Otherwise the layout switches to updating
        // and startTime is taken before the presenter begins, so the reported duration counts from
        // the tap. The presenter checks readiness again before starting a manager.
        if (!DeviceStateUtils.isReady()) {
            return;
        }
        setUpgradeing();
        isUpdating = true;
        startTime = System.currentTimeMillis() / 1000L;
        presenter.startUpdate();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    private void showUpdateSucc() {
        // Forces progress to 100 before switching to the up-to-date layout and showing a success
        // dialog.
        refreshFoatProgress(100);
        setHadNewest();
        UpgradeTipsDialog dialog = new UpgradeTipsDialog(this);
        dialog.setIcon(getResources().getDrawable(R.drawable.ts_common_tips_success));
        dialog.setTitle(getString(R.string.bind_device_update_succ));
        dialog.show();
    }

    @Override
    public void showVer(String curversion) {
        // Puts a fixed label before the text; callers pass an already formatted "V..." string.
        versionTv.setText("版本： " + curversion);
    }

    @Override
    public void showUpdateFailWindow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ignores failures when no update is on screen, so events that arrive outside an
                // update raise no dialog.
                if (updatingLayout.getVisibility() != View.VISIBLE) {
                    return;
                }
                Timber.e("owen:showUpdateFailWindow ......");
                isUpdating = false;
                updateCancelled = false;
                if (updateFailDialog == null) {
                    updateFailDialog = new UpgradeFailDialog(RopeV2BindFirmwareUpdateActivity.this);
                }
                // "again" closes the dialog and finishes the activity; "cancel" returns to the
                // has-update layout so the user can tap update again.
                updateFailDialog.setListener(new UpgradeFailDialog.UpgradeFailDialogListener() {
                    @Override
                    public void again() {
                        Timber.e("owen:showUpdateFailWindow again......");
                        updateFailDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void cancel() {
                        Timber.e("owen:showUpdateFailWindow cannel......");
                        updateFailDialog.dismiss();
                        setNewesting();
                    }
                });
                updateFailDialog.show();
            }
        });
    }
}
