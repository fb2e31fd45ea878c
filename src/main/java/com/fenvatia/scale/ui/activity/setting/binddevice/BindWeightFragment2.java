/*
 * Runs the weigh-in step of device binding. It receives scale responses as an AccountManager
 * listener, sends live readings to MeasurePresenter and turns a finished reading into a
 * WeightInfo. It then saves that reading, asks whether the person on the scale is the current
 * user, or asks again when no body fat was measured. Dialog requests travel as ActivityHelper
 * messages into handleMessage, and the confirm dialog is deferred through pendingShow until the
 * fragment is resumed. Saving updates the user remotely, writes the record locally and plays the
 * completion animation, which opens the main screen and finishes the bind activity.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.blesdk.bluetooh.BleConnector;
import com.fenvatia.blesdk.bluetooh.BleDeviceUtil;
import com.fenvatia.blesdk.bluetooh.bean.ConnType;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.blesdk.core.BleResponseData;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.BleNameUtil;
import display.DensityUtil;
import com.fenvatia.scale.common.EnumDataSource;
import com.fenvatia.scale.common.EnumFormulaFromType;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.ResultCallback;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.WeightDataParser;
import com.fenvatia.scale.common.WeightFormulaCalculator;
import com.fenvatia.scale.common.event.AppEvents;
import logging.Logger;
import com.fenvatia.scale.common.log.Logger2;
import com.fenvatia.scale.lib.util.StringUtils2;
import com.fenvatia.scale.logic.bean.ScaleReading;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.logic.ble.AccountManager;
import com.fenvatia.scale.logic.device.BindedDeviceChecker;
import com.fenvatia.scale.logic.health.HealthSyncManager;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.stats.events.EventTracker;
import com.fenvatia.scale.logic.weight.WeightRecordSaver;
import com.fenvatia.scale.prefs.AlertPrefs;
import com.fenvatia.scale.prefs.WifiConnectState;
import com.fenvatia.scale.device.DeviceManager;
import com.fenvatia.scale.service.HabitTaskManager;
import com.fenvatia.scale.service.HttpCallback;
import com.fenvatia.scale.service.UserService;
import com.fenvatia.scale.ui.ActivityHelper;
import com.fenvatia.scale.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.activity.main.measure.MeasureListener;
import com.fenvatia.scale.ui.activity.main.measure.MeasurePresenter;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.dialog.BleChoiceDialog;
import com.fenvatia.scale.ui.dialog.SaveWeightDialog;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.main.WeighingLayout;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as an AccountManager listener from onCreateView until onDestroy, and passed to
 * ActivityHelper as the target of the dialog-request messages.
 */
public class BindWeightFragment2 extends AbstractBindDeviceFragment implements ActivityHelper.BindStepListener {
    private static final int MSG_IS_YOU = 1;
    private static final int MSG_NO_FAT = 4;
    private MeasurePresenter measurePresenter;
    private UserBase userBase;
    /**
     * Static, so every instance shares it; this class only ever sets it to zero, in initView and
     * at the start of each finished-result handler.
     */
    public static int weighingCount = 0;
    private final String tag = "BindWeightFragment2";
    private WeightInfo weightInfo = null;
    private WeightChart existingChart = null;
    private YmDevicesBean devicesBean = null;
    /**
     * Used only to load the user's stored weight chart; a null chart marks a first weigh-in in
     * checkWhoIsWeighing.
     */
    private HabitTaskManager weightInfoDao = null;
    private UserService userService = null;
    private SaveWeightDialog saveDialog = null;
    private WeightRecordSaver weightSaver = null;
    /**
     * When true, successful responses are dropped before any parsing.
     */
    private boolean ignoreResponse = false;
    private WeighingLayout weighingLayout = null;
    private BleChoiceDialog confirmDialog = null;
    private MeasureListener measureListener = null;
    /**
     * Follows onResume and onPause so that tryShowWeighing shows the dialog only while the
     * fragment is in the foreground.
     */
    private boolean isResumed = false;
    /**
     * Set when a confirm-dialog request arrives while the dialog can't be shown; onResume replays
     * it, and a successful show clears it.
     */
    private boolean pendingShow = false;
    /**
     * Recomputed from the device name on every successful response; when true, a zero fat reading
     * is saved without the no-fat prompt, and onResume does not replay a deferred dialog.
     */
    private boolean isIsseDevice = false;
    /**
     * Last finished-result string that was handled; an identical string arriving again is skipped,
     * so repeated notifications of one measurement are processed once.
     */
    private String lastResultData = "";
    private boolean hasReceivedData = false;
    private boolean isNewUser = false;
    /**
     * Posted 20 s after a new user opens the page; because it passes the negation of
     * hasReceivedData, the tips appear only if no reading has arrived by then.
     */
    private Runnable helpTipsTask = new Runnable() {
        @Override
        public void run() {
            if (BindWeightFragment2.this.buttonInterface != null) {
                BindWeightFragment2.this.buttonInterface.showHelpTips(!BindWeightFragment2.this.hasReceivedData);
            }
        }
    };
    /**
     * Holds the address of the scale that sent the first live reading, and other addresses are
     * ignored until a finished result clears it; only the keys are used.
     */
    private HashMap<String, Boolean> notifiedMacs = new HashMap<>();

    @Override
    public int getTagint() {
        return 106;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventTracker.track("c_regist_noviceguide_weigh");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.bind_weight_device2, viewGroup, false);
        // Must run before initView, because init hands weighingLayout to the MeasurePresenter.
        ensureWeighingLayout();
        // Captured once here; saveWeightLocally reads it later.
        this.devicesBean = DeviceManager.getCurrentDevice();
        initView();
        // Paired with removeListener in onDestroy; from this point onResult receives scale
        // responses.
        AccountManager.getInstance().addListener(this);
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResumed = true;
        // Nothing is replayed unless a show was deferred, and a deferred show is not replayed
        // while the last device was the ISSE one.
        if (!this.pendingShow || this.isIsseDevice) {
            return;
        }
        tryShowWeighing(true);
    }

    /**
     * With isResumed cleared, later dialog requests are deferred through pendingShow.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.isResumed = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A connection is started only when none exists, 500 ms later through ActivityHelper.
        if (!AccountManager.getInstance().isConnected()) {
            ActivityHelper.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AccountManager.getInstance().connect(0, ConnType.BLEON);
                }
            }, 500L);
        }
    }

    /**
     * Creates the overlay once, hidden, and attaches it to the activity's decor view so it spans
     * the whole window; later calls keep the existing view.
     */
    private void ensureWeighingLayout() {
        if (this.weighingLayout == null) {
            this.weighingLayout = new WeighingLayout(getActivity());
            this.weighingLayout.setVisibility(8);
            ((ViewGroup) getActivity().getWindow().getDecorView()).addView(this.weighingLayout);
        }
    }

    /**
     * The flag goes straight to WeighingLayout.hide; onCancel passes true, and the delayed close
     * after navigation passes false.
     */
    public void closeWeighingIfNeed(boolean z) {
        if (this.weighingLayout != null) {
            this.weighingLayout.hide(z);
        }
    }

    /**
     * When the overlay was never created, nothing plays and the callback is not run.
     */
    public void doWeightCompleteAnimation(ResultCallback resultCallback) {
        if (this.weighingLayout != null) {
            this.weighingLayout.playAnimation(resultCallback);
        }
    }

    public void initView() {
        ((ImageDraweeView) this.rootView.findViewById(R.id.bind_weight_image_center)).showLocalImage(R.drawable.hq_register_search_usescale);
        // Reset every time the view is built, because the counter is static.
        weighingCount = 0;
        init();
        initData();
        Logger.info(this.tag, "eee:init view。。。。。");
    }

    public void init() {
        this.measurePresenter = new MeasurePresenter(getContext(), this.weighingLayout);
        this.measurePresenter.setPageTag(this.tag);
        // The timeout is armed only when the flag is true; otherwise isNewUser stays false.
        if (getArguments() != null && getArguments().getBoolean("new_user")) {
            this.isNewUser = getArguments().getBoolean("new_user");
            startNewUserTimeout();
        }
    }

    public void initData() {
        // Takes the current user once; later steps read this snapshot, so a user change after this
        // point is not seen.
        this.userBase = UserManager.getInstance().getCurrentUser();
        this.weightInfoDao = new HabitTaskManager(getActivity());
        this.userService = new UserService(getActivity());
        this.weightSaver = new WeightRecordSaver(getActivity());
        // onComplete ends a successful weigh-in. It is called from saveWeightLocally after a local
        // write, from handleReading for visitors, and early from the result handlers when fat is
        // above zero.
        this.measureListener = new MeasureListener() {
            @Override
            public void onPreview(WeightChart weightChart) {
            }

            @Override
            public void onComplete(final WeightChart weightChart, boolean z) {
                // Navigation waits until the overlay animation reports its end.
                BindWeightFragment2.this.doWeightCompleteAnimation(new ResultCallback() {
                    @Override
                    public void onResult(Object obj) {
                        EventTracker.track("c_regist_noviceguide_weigh_success");
                        Intent intent = new Intent(BindWeightFragment2.this.getActivity(), NewMainActivity.class);
                        intent.setFlags(131072);
                        intent.putExtra("checkTab", 0);
                        BindWeightFragment2.this.getActivity().startActivity(intent);
                        ((BindDeviceActivity) BindWeightFragment2.this.getContext()).finish();
                        // The overlay is hidden one second later on the shared handler, with false
                        // passed to hide.
                        ActivityHelper.getInstance().getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BindWeightFragment2.this.closeWeighingIfNeed(false);
                            }
                        }, 1000L);
                        // Other screens learn of the new weight through EventBus; the event is
                        // marked for refresh.
                        AppEvents.WeightChangeEvent weightChangeEvent = new AppEvents.WeightChangeEvent(weightChart);
                        weightChangeEvent.setRefresh(true);
                        EventBus.getDefault().post(weightChangeEvent);
                        EventBus.getDefault().post(new AppEvents.DeviceEvent(3, 0));
                        HealthSyncManager.getInstance(BindWeightFragment2.this.getContext()).syncWeight(weightChart.getWeight());
                    }
                });
            }
        };
        // Builds the confirm dialog; it must exist before any tryShowWeighing call, which reads it
        // without a null check.
        c();
    }

    /**
     * Handles dialog requests: what 1 (MSG_IS_YOU) opens the save dialog, and what 4 (MSG_NO_FAT)
     * shows the confirm dialog even while the fragment is not visible. All other codes are
     * ignored.
     */
    @Override
    public void handleMessage(Message message) {
        if (message == null) {
            return;
        }
        switch (message.what) {
            case 1:
                showSaveDialog();
                return;
            case 2:
            case 3:
            case 5:
            default:
                return;
            case 4:
                tryShowWeighing(true);
                return;
        }
    }

    @Override
    public void preMessage(Message message) {
    }

    /**
     * Entry point for a finished reading that passed a result handler. weightInfo must already be
     * calculated from it; only its weight is overwritten with the raw reading before the stored
     * chart is loaded for checkWhoIsWeighing.
     */
    private void handleReading(ScaleReading scaleReading) {
        if (scaleReading == null || this.userBase == null) {
            return;
        }
        this.userBase.setSyncBle(true);
        this.weightInfo.setWeight(scaleReading.getWeight());
        this.existingChart = this.weightInfoDao.getWeightChart(this.userBase.getUserId());
        // visitor account: show the result without saving it
        if (this.userBase.getUserId() == 88888888) {
            this.measureListener.onComplete(this.weightInfo.entityToWeightChart(), true);
            Logger2.debug(this.tag, "  user is default user,visitor.....return");
            return;
        }
        // Manually added data is not tracked as a weigh-in.
        if (this.weightInfo.getDataSource() != EnumDataSource.TYPE_MANUALLY_ADD.getVal()) {
            EventTracker.track("e_chengzhong");
        }
        checkWhoIsWeighing();
    }

    /**
     * With no stored chart, the reading is saved directly when fat is non-zero, the user is under
     * 18 or the device is the ISSE one; otherwise the no-fat prompt follows. With a chart, adults
     * pass the is-you check and then the fat check, while minors pass only the is-you check.
     */
    private void checkWhoIsWeighing() {
        if (this.existingChart == null) {
            if (this.weightInfo.getFat() != 0.0f || this.userBase.getAge() < 18 || this.isIsseDevice) {
                saveWeightAndUpdateUser();
            } else {
                notifyNoFatDialog();
            }
            Logger2.debug(this.tag, "user handleWeight firstweight,fat:" + this.weightInfo.getFat() + " return");
            return;
        }
        Logger2.debug(this.tag, "user handleWeight firstweight,fat:" + (this.weightInfo != null ? "" + this.weightInfo.getFat() : ""));
        // more than 2 off the user's basis weight: ask whether it is really this user
        boolean z = this.weightInfo.getWeight() - this.userBase.getBasisWeight() < -2.0f || this.weightInfo.getWeight() - this.userBase.getBasisWeight() > 2.0f;
        Logger2.debug(this.tag, "  user handleWeight isYou:" + z + " currentUserBase.getAge():" + this.userBase.getAge());
        if (this.userBase.getAge() >= 18) {
            if (z) {
                notifyIsYouDialog();
            } else if (this.weightInfo.getFat() != 0.0f || this.isIsseDevice) {
                saveWeightAndUpdateUser();
            } else {
                notifyNoFatDialog();
            }
        } else if (z) {
            notifyIsYouDialog();
        } else {
            saveWeightAndUpdateUser();
        }
    }

    /**
     * Only posts the request; handleMessage turns what 4 into tryShowWeighing(true).
     */
    public void notifyNoFatDialog() {
        Message message = new Message();
        message.what = 4;
        ActivityHelper.getInstance().sendMessage(message, this);
    }

    /**
     * z lets a request through while the fragment is not visible, but the fragment must still be
     * resumed, and each deferral sets pendingShow for onResume. A dialog already on screen makes
     * the call return without setting pendingShow.
     */
    private void tryShowWeighing(boolean z) {
        if (this.confirmDialog.isShowing()) {
            return;
        }
        if (!isVisible() && !z) {
            this.pendingShow = true;
            return;
        }
        if (!this.isResumed) {
            this.pendingShow = true;
            return;
        }
        this.confirmDialog.showDialog();
        // The presenter stays in its waiting state until one of the dialog buttons clears it.
        this.measurePresenter.setWaiting(true);
        this.pendingShow = false;
    }

    /**
     * Wires both buttons of the confirm dialog. Button 0 closes it and passes the reading's mac to
     * onMacResult; button 1 closes it and saves the current reading anyway. Both clear the waiting
     * state that tryShowWeighing set.
     */
    private void c() {
        this.confirmDialog = new BleChoiceDialog(getActivity());
        this.confirmDialog.setButtonListener(0, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                BindWeightFragment2.this.confirmDialog.closeDialog();
                BindWeightFragment2.this.measurePresenter.setWaiting(false);
                BindWeightFragment2.this.measurePresenter.onMacResult(BindWeightFragment2.this.weightInfo.getMacNo());
            }
        });
        this.confirmDialog.setButtonListener(1, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                BindWeightFragment2.this.confirmDialog.closeDialog();
                BindWeightFragment2.this.measurePresenter.setWaiting(false);
                BindWeightFragment2.this.saveWeightAndUpdateUser();
            }
        });
    }

    /**
     * handleMessage maps what 1 to showSaveDialog.
     */
    public void notifyIsYouDialog() {
        Message message = new Message();
        message.what = 1;
        ActivityHelper.getInstance().sendMessage(message, this);
    }

    /**
     * Any open save dialog is dismissed first so only one is on screen, and nothing is shown when
     * the activity is gone or finishing.
     */
    private void showSaveDialog() {
        if (this.saveDialog != null && this.saveDialog.isShowing()) {
            this.saveDialog.dismiss();
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        EventTracker.track("c_home_saveweight");
        this.saveDialog = new SaveWeightDialog(getActivity(), this.weightInfo);
        this.saveDialog.setListener(new SaveWeightDialog.SaveDialogListener() {
            @Override
            public void onSave() {
                // Confirming the reading still applies the same fat rule as checkWhoIsWeighing: an
                // adult's zero fat reading on a non-ISSE device goes to the confirm dialog instead
                // of being saved.
                if (BindWeightFragment2.this.weightInfo.getFat() == 0.0f && BindWeightFragment2.this.userBase.getAge() >= 18 && !BindWeightFragment2.this.isIsseDevice) {
                    BindWeightFragment2.this.notifyNoFatDialog();
                    EventTracker.track("c_home_saveweight_n");
                } else {
                    EventTracker.track("c_home_saveweight_y");
                    BindWeightFragment2.this.saveWeightAndUpdateUser();
                }
            }

            @Override
            public void onCancel() {
                EventTracker.track("c_home_saveweight_n");
                BindWeightFragment2.this.measurePresenter.setWaiting(true);
                BindWeightFragment2.this.measurePresenter.setWaiting(false);
                // Cancelling drops the reading and hides the overlay with true passed to hide.
                BindWeightFragment2.this.closeWeighingIfNeed(true);
            }

            @Override
            public void onRetry() {
                BindWeightFragment2.this.measurePresenter.onMacResult(BindWeightFragment2.this.weightInfo.getMacNo());
            }
        });
        this.saveDialog.setCanceledOnTouchOutside(false);
        this.saveDialog.show();
        VdsAgent.showDialog((Dialog) this.saveDialog);
    }

    @Override
    public void onResult(final BleResponse bleResponse) {
        // A detached fragment has no context, so the response is dropped.
        if (getContext() == null) {
            return;
        }
        if (bleResponse == null) {
            return;
        }
        if (bleResponse.getResponseCode() == BleResponse.BleResponseCode.SUCCESS) {
            if (this.ignoreResponse) {
                return;
            }
            BleResponseData data = bleResponse.getData();
            if (data == null || this.measurePresenter == null) {
                return;
            }
            // Runs before the empty-result check, so the device flag follows the latest responding
            // device even when it carries no result.
            checkIsseDevice(data);
            String result = data.getResult();
            if (StringUtils2.isEmpty(result)) {
                return;
            }
            boolean isNewFormat = data.isNewFormat();
            // The 1013 branch feeds live readings to the presenter, and the 1014 branch handles
            // finished results.
            switch (isNewFormat ? data.getCode() : BleNameUtil.getTypeByName(result)) {
                case 1013:
                    this.hasReceivedData = true;
                    // For a new user, the first reading hides the help tips and cancels the
                    // pending timeout.
                    if (this.isNewUser && this.buttonInterface != null) {
                        this.buttonInterface.showHelpTips(!this.hasReceivedData);
                        ActivityHelper.getInstance().getHandler().removeCallbacks(this.helpTipsTask);
                    }
                    // only follow the scale that sent the first reading
                    if (this.notifiedMacs.size() > 0) {
                        if (!this.notifiedMacs.containsKey(data.getBleAddress())) {
                            return;
                        }
                    } else {
                        this.notifiedMacs.put(data.getBleAddress(), true);
                    }
                    if (isNewFormat) {
                        handleWeightWithMac(result, data.getBleAddress());
                        return;
                    } else {
                        handleWeightReading(result, data.getBleAddress());
                        return;
                    }
                case 1014:
                    // A finished result releases the lock on a single scale, so the next weigh-in
                    // may come from any scale.
                    this.notifiedMacs.clear();
                    if (isNewFormat) {
                        handleManualData(data);
                        return;
                    } else {
                        handleAutoData(data);
                        return;
                    }
                default:
                    return;
            }
        } else if (bleResponse.getResponseCode() == BleResponse.BleResponseCode.BLEGATTSUCCESS) {
            Logger.info("tubage1", " checkBindMini2wifi BLEGATTSUCCESS 。。。。");
            // The response is captured for the delayed call, which is skipped if the connection
            // dropped in the meantime.
            ActivityHelper.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AccountManager.getInstance().isConnected()) {
                        Logger.info("tubage1", " checkBindMini2wifi starht resetFactoryUser 。。。。");
                        BindWeightFragment2.this.resetFactoryUser(bleResponse.getData());
                    }
                }
            }, 10000L);
        }
    }

    private void doNothing(Context context, int i) {
    }

    /**
     * The result string must be at least 44 characters, or substring throws; characters 18 to 30
     * are only logged. For example, if characters 40 to 44 are 1D4C, that is 7500, which gives a
     * reading of 75.0.
     */
    private void handleWeightWithMac(String str, String str2) {
        final String substring = str.substring(18, 30);
        // reading is a hex value in hundredths
        final float parseInt = Integer.parseInt(str.substring(40, 44), 16) * 0.01f;
        Logger.info("handlerbr", "稱重中 mac:" + substring + " readingweight:" + parseInt + "result:" + str);
        ActivityHelper.getInstance().post(new Runnable() {
            @Override
            public void run() {
                BindWeightFragment2.this.measurePresenter.onReading(parseInt, str2);
            }
        });
        this.hasReceivedData = true;
    }

    /**
     * Older layout of handleWeightWithMac: the weight sits at characters 16 to 20, so the string
     * must be at least 20 characters. For example, 1F40 is 8000, which gives 80.0.
     */
    private void handleWeightReading(String str, String str2) {
        // reading is a hex value in hundredths
        final float parseInt = Integer.parseInt(str.substring(16, 20), 16) * 0.01f;
        ActivityHelper.getInstance().post(new Runnable() {
            @Override
            public void run() {
                BindWeightFragment2.this.measurePresenter.onReading(parseInt, str2);
            }
        });
        Logger2.debug(this.tag, "result weightinfoReading:" + str + " readingweight:" + parseInt);
        this.hasReceivedData = true;
    }

    /**
     * Processes a finished new-format result. Results under 12 characters are ignored, an exact
     * repeat of the last one is skipped, and a zero weight goes to onMacResult instead of being
     * calculated. A non-zero weight from source 0 is calculated, shown on the presenter and passed
     * to handleReading; any other source only resets the presenter.
     */
    private void handleManualData(BleResponseData bleResponseData) {
        String result = bleResponseData.getResult();
        // The static counter restarts on every finished result, including one rejected just below.
        weighingCount = 0;
        if (result.length() < 12) {
            return;
        }
        // Set before the duplicate check, so even a repeated result counts as received data for
        // the help tips.
        this.hasReceivedData = true;
        if (result.equals(this.lastResultData)) {
            Logger2.debug(this.tag, "weighting over same data return...");
            return;
        }
        this.lastResultData = result;
        Logger2.debug(this.tag, "weighting over ,hand data...");
        ScaleReading parseBle = WeightDataParser.parseBle(result, bleResponseData.getBleName(), bleResponseData.getBleAddress());
        if (parseBle == null) {
            return;
        }
        // A missing user id is only logged; processing continues.
        if (parseBle.getUserId() == 0) {
            Logger.warn(this.tag, "weighting over ,userid is null" + parseBle.toString());
        }
        Logger2.debug(this.tag, " first weightble:" + parseBle.toString());
        if (parseBle.getWeight() != 0.0f) {
            DensityUtil.clear();
            // Unlike handleAutoData, the reading is calculated with the final flag set to true.
            this.weightInfo = WeightFormulaCalculator.calculate(this.userBase, parseBle, EnumFormulaFromType.FROM_MAIN, true);
            if (parseBle.getSource() == 0) {
                if (this.weightInfo == null) {
                    return;
                }
                // When fat was measured, completion runs at once with false, before handleReading
                // decides whether to save.
                if (this.weightInfo.getFat() > 0.0f) {
                    this.measureListener.onComplete(this.weightInfo.entityToWeightChart(), false);
                    Logger.info(this.tag, "ttt entityToWeightChart:" + this.weightInfo.toString());
                }
                ActivityHelper.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        BindWeightFragment2.this.measurePresenter.onWeightResult(BindWeightFragment2.this.weightInfo, null);
                    }
                });
                handleReading(parseBle);
                return;
            }
            this.measurePresenter.reset();
            return;
        }
        this.measurePresenter.onMacResult(bleResponseData.getBleAddress());
    }

    /**
     * Older-format counterpart of handleManualData with extra steps. A source-0 result starts a
     * BleConnector, a future measure time is clamped to now and followed by a clock sync, and a
     * match error re-syncs the user over BLE. An implausible create time is replaced. A null
     * calculation resets the presenter only for sources other than 0.
     */
    private void handleAutoData(BleResponseData bleResponseData) {
        String result = bleResponseData.getResult();
        weighingCount = 0;
        if (result.length() < 12) {
            return;
        }
        this.hasReceivedData = true;
        if (result.equals(this.lastResultData)) {
            Logger2.debug(this.tag, "weighting over same data return...");
            return;
        }
        this.lastResultData = result;
        Logger2.debug(this.tag, "weighting over ,hand data...");
        ScaleReading parseBleAlt = WeightDataParser.parseBleAlt(result, bleResponseData.getBleName(), bleResponseData.getBleAddress());
        if (parseBleAlt == null) {
            return;
        }
        if (parseBleAlt.getUserId() == 0) {
            Logger.warn(this.tag, "weighting over ,userid is null" + parseBleAlt.toString());
        }
        Logger2.debug(this.tag, " first weightble:" + parseBleAlt.toString());
        if (parseBleAlt.getSource() == 0) {
            new BleConnector(getActivity()).connect(6, null, null);
        }
        Date measureTime = parseBleAlt.getMeasureTime();
        // A missing measure time becomes 0, so it never counts as being in the future.
        long time = measureTime != null ? measureTime.getTime() : 0L;
        // a measure time in the future means the scale clock is wrong
        if (parseBleAlt.getSource() == 0 && time > System.currentTimeMillis()) {
            parseBleAlt.setMeasureTime(new Date(System.currentTimeMillis()));
            AccountManager.getInstance().syncTime();
            Logger2.debug(this.tag, " first weightble check time is error,reset");
        }
        if (parseBleAlt.getWeight() != 0.0f) {
            DensityUtil.clear();
            this.weightInfo = WeightFormulaCalculator.calculate(this.userBase, parseBleAlt, EnumFormulaFromType.FROM_MAIN, false);
            if (this.weightInfo == null) {
                if (parseBleAlt.getSource() != 0) {
                    this.measurePresenter.reset();
                }
                return;
            }
            if (this.weightInfo.ismatchError()) {
                syncUserByBle();
            }
            // Readings of 150 or more are sent to the tracker, with the raw string, the parsed
            // reading, the name and the address as the event label and the weight as its value.
            if (parseBleAlt.getWeight() >= 150.0f) {
                EventTracker.trackWithValue("userinfofragment:" + result + " " + parseBleAlt + " bleName:" + bleResponseData.getBleName() + " bleAddress:" + bleResponseData.getBleAddress(), parseBleAlt.getWeight());
                Logger2.debug(this.tag, "  weight out of range,return");
            }
            // Calendar field 1 is YEAR, so a create time from a year before the cutoff is replaced
            // by the current time.
            Calendar instance = Calendar.getInstance();
            instance.setTime(this.weightInfo.getCreateTime());
            int i = instance.get(1);
            new Date(System.currentTimeMillis());
            if (i < 2014) {
                this.weightInfo.setCreateTime(new Date());
            }
            if (parseBleAlt.getSource() == 0) {
                if (this.weightInfo == null) {
                    return;
                }
                if (this.weightInfo.getFat() > 0.0f) {
                    this.measureListener.onComplete(this.weightInfo.entityToWeightChart(), false);
                    Logger.info(this.tag, "ttt entityToWeightChart:" + this.weightInfo.toString());
                }
                ActivityHelper.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        BindWeightFragment2.this.measurePresenter.onWeightResult(BindWeightFragment2.this.weightInfo, null);
                    }
                });
                handleReading(parseBleAlt);
                return;
            }
            this.measurePresenter.reset();
            return;
        }
        this.measurePresenter.onMacResult(bleResponseData.getBleAddress());
    }

    /**
     * A null name or a name without the marker clears the flag; any name containing it sets the
     * flag.
     */
    private void checkIsseDevice(BleResponseData bleResponseData) {
        if (bleResponseData.getBleName() == null || !bleResponseData.getBleName().contains("FENVATIA-ISSE")) {
            this.isIsseDevice = false;
        } else {
            this.isIsseDevice = true;
        }
    }

    /**
     * The host must be a FenvatiaBaseActivity; the user is pushed through it only while that
     * activity is alive.
     */
    private void syncUserByBle() {
        FenvatiaBaseActivity fenvatiaBaseActivity = (FenvatiaBaseActivity) getActivity();
        if (fenvatiaBaseActivity == null || fenvatiaBaseActivity.isFinishing()) {
            return;
        }
        fenvatiaBaseActivity.setCurrentUserByBle(this.userBase);
    }

    /**
     * Acts only when the name is present, BleDeviceUtil reports device type 7, WifiConnectState
     * reports no connection and the address is not among the bound devices.
     */
    private void resetFactoryUser(BleResponseData bleResponseData) {
        if (bleResponseData == null || bleResponseData.getBleName() == null) {
            return;
        }
        Logger.info("tubage1", " resetFactoryUser bean.getBleName() 。。。。" + bleResponseData.getBleName());
        if (BleDeviceUtil.getDeviceType(bleResponseData.getBleName()) == 7 && !WifiConnectState.isConnected() && !new BindedDeviceChecker().isBinded(bleResponseData.getBleAddress())) {
            Logger.info("tubage1", " checkBindMini2wifi no no no bindedMini2wifi 。。。。");
            AccountManager.getInstance().post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Also reached from the confirm dialog and the save dialog, so weightInfo and userBase must
     * already be set. A basis of zero, or a change of more than 2, resets the user's basis weight,
     * first weight and first fat to this reading: a basis of 0 and a reading of 70.3 make both the
     * basis and the first weight 70.3.
     */
    public void saveWeightAndUpdateUser() {
        boolean z = this.weightInfo.getWeight() - this.userBase.getBasisWeight() < -2.0f || this.weightInfo.getWeight() - this.userBase.getBasisWeight() > 2.0f;
        try {
            if (this.userBase.getBasisWeight() == 0.0f || z) {
                this.userBase.setSyncBle(false);
                this.userBase.setBasisWeight(this.weightInfo.getWeight());
                this.userBase.setFirstWeight(this.weightInfo.getWeight());
                this.userBase.setFirstFat(this.weightInfo.getFat());
            }
            // On success, the updated user profile is pushed to the scale over BLE; the local save
            // below does not depend on this callback.
            this.userService.updateUser(this.userBase, new HttpCallback<HttpResponse>() {
                @Override
                public void onSuccess() {
                    BleDeviceUtil.syncUserInfo(BindWeightFragment2.this.getActivity(), null, BindWeightFragment2.this.userBase.getBleUserbase());
                    Logger2.debug(BindWeightFragment2.this.tag, "user saveWeightAndUpdateUser ,sync userunit by ble");
                }
            });
            // A zero weight skips the local save, and with it the completion callback.
            if (this.weightInfo.getWeight() > 0.0f) {
                saveWeightLocally();
            }
        } catch (Exception e) {
            Logger.error("e " + e.toString());
        }
    }

    /**
     * An SQLException is printed and ends the save; the saved-weight flag and the completion
     * callback only run after a successful local write.
     */
    private void saveWeightLocally() {
        try {
            // A fresh saver using the application context replaces the one from initData on each
            // save.
            this.weightSaver = new WeightRecordSaver(MainApplication.mContext);
            if (this.devicesBean != null && this.devicesBean.isHaveWifi()) {
                this.weightSaver.save(this.weightInfo, true);
            } else {
                this.weightSaver.save(this.weightInfo, true);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }
        AlertPrefs.setWeightSaved(true);
        // onComplete with true leads to the animation and then the switch to the main screen.
        this.measureListener.onComplete(this.weightInfo.entityToWeightChart(), true);
    }

    /**
     * Undoes the setup: resets the presenter, calls AppOkHttpManager.clear(307), removes the
     * listener added in onCreateView and cancels the help-tips task.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.measurePresenter.reset();
        AppOkHttpManager.getInstance().clear(307);
        AccountManager.getInstance().removeListener(this);
        ActivityHelper.getInstance().getHandler().removeCallbacks(this.helpTipsTask);
    }

    /**
     * Removing first keeps at most one help-tips task pending; it fires 20 s later.
     */
    private void startNewUserTimeout() {
        ActivityHelper.getInstance().getHandler().removeCallbacks(this.helpTipsTask);
        ActivityHelper.getInstance().postDelayed(this.helpTipsTask, 20000L);
    }
}
