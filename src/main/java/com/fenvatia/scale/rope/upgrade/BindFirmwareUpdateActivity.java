/*
 * Runs the firmware upgrade screen for a rope device. It shows whether an update is available,
 * starts the upgrade over Bluetooth, draws progress and reports the result. The presenter sets the
 * first layout state and the change list through refreshUpgradeState and refreshUpgradeText.
 * Tapping the update text calls startUpdate, which switches to the progress layout and asks the
 * presenter to begin. Progress and results then arrive as UpgradeEvent objects on the EventBus.
 * In-progress events feed the progress bar, and other states go through refreshFoatState on the UI
 * thread, which reports success or failure and shows a dialog. The upgrade start time is shared
 * between the start, retry and report steps.
 */
package com.fenvatia.scale.rope.upgrade;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ContextSubscriber;
import app.util7.ResourceUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.logic.bean.FotaState;
import com.fenvatia.scale.logic.bean.LocalDevicesBean;
import com.fenvatia.scale.logic.bean.UpgradeState;
import com.fenvatia.scale.logic.ropeble.RopeBleManager;
import com.fenvatia.scale.rope.RopeEvents;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.taldalix.upgrade.UpgradeSuccessDialog;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.UpgradeFailDialog;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.scale.ui.view.UpdateProgressView;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import logging.Logger;
import unnamed.PermissionHelper;
import unnamed.RxConsumer;

public class BindFirmwareUpdateActivity extends BaseMVPActivity
        implements BindFirmwareUpdateView {
    public static final String TAG = "BindFirmwareUpdateActivity";
    private BindFirmwareUpdatePresenter presenter;
    /**
     * Set true when an upgrade starts or is retried, and false when the failure dialog opens.
     */
    private boolean isUpgrading;
    private LocalDevicesBean devicesBean;
    private int pendingState;
    /**
     * Seconds since the epoch, captured on start and on retry. It is sent with the end time so the
     * presenter can compute the duration, and both are reset to 0 once a report's onNext runs.
     */
    private long upgradeStartTime;
    private long upgradeEndTime;
    /**
     * Created on the first failure and reused afterwards. Its listener is replaced each time it is
     * shown.
     */
    private UpgradeFailDialog failDialog;
    /**
     * Text of the last failure reason, read from a string resource and passed to the failure
     * report.
     */
    private String failReason;
    private boolean isUpdating;
    @BindView(R.id.id_title_layout)
    MainTitleLayout mMainTitleLayout;
    @BindView(R.id.firmware_update_progress_view)
    UpdateProgressView progressView;
    @BindView(R.id.firmware_update_text)
    AppCompatTextView updateTextView;
    @BindView(R.id.firmware_update_info_layout)
    RelativeLayout firmwareInfoLayout;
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
    @BindView(R.id.version)
    AppCompatTextView versionTv;
    @BindView(R.id.firmware_update_text_layout)
    LinearLayout updatetextLayout;
    @BindView(R.id.firmware_update_text_addlayout)
    LinearLayout updatetextaddlayout;
    private String firmwareVersion;

    /**
     * Last percentage drawn. It starts at 0, and refreshFoatProgress redraws only when a new value
     * differs from it.
     */
    private int currentProgress;

    // 添加一行
    private void addOneLine() {
        int width = DensityUtil.dp2px(getApplicationContext(), 15);
        View view = new View(getBaseContext());
        view.setBackgroundColor(ResourceUtils.getColor(R.color.appBg_color_dark));
        LinearLayout.LayoutParams lineParmas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
        lineParmas.setMargins(width, 0, 0, 0);
        updatetextaddlayout.addView(view,lineParmas);
    }
    /**
     * Appends a single-line row to the same container. The row is 44dp tall, has 15dp side margins
     * and is cut with an ellipsis at the end. Rows accumulate, and nothing here removes earlier
     * ones.
     */
    private void addOneText(String text){
            AppCompatTextView textView = new AppCompatTextView(getBaseContext());
        textView.setText(text);
        textView.setTextColor(ResourceUtils.getColor(R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        int height = DensityUtil.dp2px(getApplicationContext(), 44);
        int width = DensityUtil.dp2px(getApplicationContext(), 15);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.setMargins(width, 0, width, 0);

        updatetextaddlayout.addView(textView,layoutParams);
    }
    @Override
    public BasePresenter createPresenter() {
        // Building the presenter runs its initData. That reads the stored device and may call back
        // into refreshUpgradeState, showVer and refreshUpgradeText on this activity.
        presenter = new BindFirmwareUpdatePresenter(this, this);
        return presenter;
    }

    @Override
    public LocalDevicesBean getDevicesBean() {
        // Stays null until the first delayed refreshVersion callback has run.
        return devicesBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rope_firmware_update;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), true);


        setDefaultTitle();

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        firmwareImage.setImageResId(R.drawable.ropev1_product_img);
        // Reads the stored device version after a 10 ms delay.
        refreshVersion(10);
    }

    private void setDefaultTitle() {
        mMainTitleLayout.setLeftImageResource(R.drawable.btn_title_b_back)
                .setRightImageVisibility(View.GONE)
                .setBottomLineVisibility(View.INVISIBLE)
                .setBarColor(ContextCompat.getColor(this, R.color.white))
                .setTitleText(getString(R.string.bind_device_update_firmware_title))
                .setTitleColor(ContextCompat.getColor(this, R.color.theme_text_color))
                .setOnClickListener(v -> {
                    // Only the back icon closes the screen, but a click on any view is still
                    // passed to the click tracker.
                    if(v.getId() == R.id.id_left_iv){
                        finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
    }

    /**
     * The "already newest" state: the device info and the newest notice are shown, and the update
     * button, progress and change list are hidden.
     */
    private void setHadNewest() {
        firmwareInfoLayout.setVisibility(View.VISIBLE);
        hasUpdateLayout.setVisibility(View.GONE);
        updatingLayout.setVisibility(View.GONE);
        updatetextLayout.setVisibility(View.GONE);
        newestLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The "update available" state: the device info, the update button and the change list are
     * shown.
     */
    private void setNewesting() {
        firmwareInfoLayout.setVisibility(View.VISIBLE);
        hasUpdateLayout.setVisibility(View.VISIBLE);
        updatingLayout.setVisibility(View.GONE);
        updatetextLayout.setVisibility(View.VISIBLE);
        newestLayout.setVisibility(View.GONE);
    }

    /**
     * Resets the bar to 0 before swapping layouts. If currentProgress is already 0, that call
     * draws nothing. The device info is hidden, and the progress and change list are shown.
     */
    private void setUpgradeing() {
        refreshFoatProgress(0);
        firmwareInfoLayout.setVisibility(View.GONE);
        hasUpdateLayout.setVisibility(View.GONE);
        updatingLayout.setVisibility(View.VISIBLE);
        updatetextLayout.setVisibility(View.VISIBLE);
        newestLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.firmware_update_text)
    void startUpdate() {
        // Without a Bluetooth connection the tap does nothing: no layout change and no start time.
        if(!RopeBleManager.instance.isConnected()) {
            return;
        }
        setUpgradeing();
        isUpgrading = true;
        // Whole seconds, which the presenter later casts to int.
        upgradeStartTime = System.currentTimeMillis() / 1000;
        presenter.startUpdate();
    }

    /**
     * fota 更新事件
     */
    @Subscribe
    public void onUpGradeFileEvent(final RopeEvents.UpgradeEvent event) {
        // EventBus uses the default posting mode here, so this handler runs on the posting thread
        // and hands all UI work to the UI thread.
        if (event == null) {
            return;
        }
        Logger.log("tubage", "current11:" + Thread.currentThread().getName() + "event.getProgress():" + event.getProgress()  + " event.getUpgradeState():" + event.getUpgradeState());

        // Only in-progress events with a non-negative percentage reach the bar. BT_UPDATE_ING with
        // -1 falls through to refreshFoatState, which has no case for it, so it changes nothing.
        if(event.getUpgradeState() == FotaState.BT_UPDATE_ING && event.getProgress() >= 0) {
            refreshFoatProgress(event.getProgress());
        }else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshFoatState(event.getProgress(), event.getUpgradeState());
                }
            });
        }
    }

    /**
     * 升级过程中 进度条处理
     */
    @Override
    public void refreshFoatProgress(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips redrawing when the same percentage arrives again.
                if(progress != currentProgress) {
                    currentProgress = progress;
                    // The total is 100, so the value shown is a percentage and the text is just
                    // the number.
                    progressView.setTotal(100L).setProgress(progress).setValueText(String.valueOf(progress)).reset();
                }
            }
        });
    }

    /**
     * 升级状态处理
     */
    @Override
    public void refreshFoatState(final int progress,final FotaState state) {
            // Shows dialogs and touches views, so it must run on the UI thread; onUpGradeFileEvent
            // posts it there.
            switch (state) {
                case BT_UPDATE_SUCCESS:
                    upgradeEndTime = System.currentTimeMillis() / 1000;
                    // The success dialog appears only when progress is exactly 100. The report and
                    // the version refresh happen either way.
                    if (progress == 100) {
                        showUpdateSucc();
                    }
                    // A report that succeeds clears both timestamps. Errors are ignored, which
                    // leaves the old timestamps in place.
                    presenter.reportUpgradeSuccess(upgradeStartTime, upgradeEndTime)
                            .subscribe(new ContextSubscriber<Boolean>(getApplicationContext()) {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    upgradeStartTime = 0;
                                    upgradeEndTime = 0;
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                    // Re-reads the stored device version after a 1000 ms delay.
                    refreshVersion(1000);
                    break;
                case BT_CONN_LOST:
                    upgradeEndTime = System.currentTimeMillis() / 1000;
                    failReason = getString(R.string.upgrade_fail_conn_lost);
                    presenter.reportUpgradeFailure(upgradeStartTime, upgradeEndTime, failReason)
                            .subscribe(new ContextSubscriber<Boolean>(getApplicationContext()) {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    upgradeStartTime = 0;
                                    upgradeEndTime = 0;
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                    // A connection lost at 100 percent is still reported as a failure, but no
                    // failure dialog is shown.
                    if (progress < 100) {
                        showUpdateFailWindow();
                    }
                    break;
                case INIT_TIMOUT:
                    upgradeEndTime = System.currentTimeMillis() / 1000;
                    // A timeout is always reported and always opens the failure dialog.
                    failReason = getString(R.string.upgrade_fail_timeout);
                    presenter.reportUpgradeFailure(upgradeStartTime, upgradeEndTime, failReason)
                            .subscribe(new ContextSubscriber<Boolean>(getApplicationContext()) {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    upgradeStartTime = 0;
                                    upgradeEndTime = 0;
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                    showUpdateFailWindow();
                    break;
                // Nothing is reported here. The code asks for fine location through the topmost
                // activity. If granted, it reconnects to the current device's MAC with the values
                // shown; if denied, it shows a long toast.
                case BT_UPGRADE_CONN_LOST:
                    new PermissionHelper((FragmentActivity) ActivityStack.getInstance().getTopActivity())
                            .request(Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(new RxConsumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        String mac = RopeBleManager.instance.getInstance().getCurrentDevice().getMac();
                                        Timber.e("owen:BT_UPGRADE_CONN_LOST reconnect mac:" + mac);
                                        RopeBleManager.instance.getInstance().reconnect("", mac, 30000L, 5);
                                    } else {
                                        Toast.makeText(BindFirmwareUpdateActivity.this, R.string.taldalix_nopermission, Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                    break;
            }
    }

    /**
     * 升级相关信息
     */
    @Override
    public void refreshUpgradeState(UpgradeState upgradeState) {
        // Any other state leaves the layouts unchanged.
        if (upgradeState == UpgradeState.HASUPGRADE) {
            setNewesting();
        } else if (upgradeState == UpgradeState.UPGRADED) {
            setHadNewest();
        } else if(upgradeState == UpgradeState.UPGRADEING) {
            setUpgradeing();
        }
    }

    @Override
    public void refreshUpgradeText(final String[] upgradeText){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] text = upgradeText;
                // A null or empty array hides the change-list section.
                if (text != null && text.length != 0) {

                    updatetextLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < upgradeText.length; i++) {
                        addOneText(upgradeText[i]);
                        // Adds a divider after every row, except when the list has exactly one
                        // item. For example, 3 items give text, line, text, line, text, line,
                        // while 1 item gives only the text.
                        if (!(i + 1 == upgradeText.length && i == 0)){
                            addOneLine();
                        }
                    }

                }else {
                    updatetextLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * The delay is in milliseconds and is scheduled through ActivityStack. The callback does
     * nothing if the activity is finishing. Otherwise it replaces devicesBean and updates the
     * label only when the version name is non-empty.
     */
    public void refreshVersion(int time) {
        ActivityStack.getInstance().runDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    devicesBean = UpgradeHelper.instance.getLocalDevice(BindFirmwareUpdateActivity.this);
                    Timber.d("owen:version :" + devicesBean.getVersionName());
                    if (StringUtils.isNotEmpty(devicesBean.getVersionName())) {
                        showVer("V" + devicesBean.getVersionName());
                    }
                }
            }
        }, time);
    }
    @Override
    public void showUpdateFailWindow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the dialog only while the progress layout is visible. A failure that
                // arrives in any other state is not shown.
                if (updatingLayout.getVisibility() != View.VISIBLE) {
                    return;
                }
                Timber.e("owen:showUpdateFailWindow ......");
                isUpgrading = false;
                isUpdating = false;
                if (failDialog == null) {
                    failDialog = new UpgradeFailDialog(BindFirmwareUpdateActivity.this);
                }
                // Retry takes a new start time and restarts through the BLE manager directly, not
                // through the presenter, then returns to the progress layout. Cancel returns to
                // the update-available state.
                failDialog.setListener(new UpgradeFailDialog.UpgradeFailDialogListener() {
                    @Override
                    public void again() {
                        Timber.e("owen:showUpdateFailWindow again......");
                        upgradeStartTime = System.currentTimeMillis() / 1000;
                        failDialog.dismiss();
                        RopeBleManager.instance.getInstance().restartUpgrade();
                        setUpgradeing();
                        isUpgrading = true;
                    }

                    @Override
                    public void cancel() {
                        Timber.e("owen:showUpdateFailWindow cannel......");
                        failDialog.dismiss();
                        setNewesting();
                    }
                });
                failDialog.show();
            }
        });
    }

    @Override
    public void showVer(final String version) {
        // Adds a fixed label in front of the version. Callers pass values that already start with
        // "V".
        versionTv.setText("版本： " + version);
    }

    /**
     * 升级成功提示
     */
    private void showUpdateSucc() {
        // Fills the bar to 100 before switching to the newest layout.
        refreshFoatProgress(100);
        setHadNewest();
        UpgradeSuccessDialog dialog = new UpgradeSuccessDialog(this);
        dialog.setIcon(getResources().getDrawable(R.drawable.ts_common_tips_success));
        dialog.setMessage(getString(R.string.bind_device_update_succ));
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // The presenter releases the UpgradeManager. Unregistering stops the bus from delivering
        // events to the destroyed activity.
        super.onDestroy();
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
