/*
 * Receives scale results over BLE, turns a finished weighing into a HealthRecord for the current
 * user, and then either saves it, asks the user to confirm it, or asks whether the reading belongs
 * to this user. onCreate registers this fragment as a BLE listener and starts a BleScanController.
 * onBleResponse tracks the connection state and handles two result types: 1013 payloads go to the
 * progress view and restart a 5-second timeout, while 1014 payloads are parsed and passed to
 * refreshWeightData. Saving runs through saveWeightData, which either records a first weighing or
 * calls compareWithHistory, where a jump of more than 2 from the basis weight raises a question
 * dialog. MSG_LOAD_DATA and MSG_SHOW_DIALOG are sent through BaseActivityManager with this
 * fragment as the handler and dispatched in handleMessage. onPause schedules idleTask to stop
 * scanning after 30 s without a connection, and onResume posts resumeTask to restart scanning.
 */
package com.fenvatia.scale.ui.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.BleDataUtil;
import com.fenvatia.scale.common.DataSourceType;
import text.format.NameFormatter;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.scale.common.PhoneUtils;
import com.fenvatia.scale.common.PreferenceUtil;
import app.date.StringUtil;
import com.fenvatia.scale.common.TargetHelper;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.WeightInfoConverter;
import com.fenvatia.utils.log.LogHelper;
import logging.Logger;
import com.fenvatia.scale.component.CustomDialog;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.scale.framework.net.Response;
import com.fenvatia.scale.logic.bean.HealthData;
import com.fenvatia.scale.logic.bean.HealthRecord;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightBleInfo;
import com.fenvatia.scale.logic.ble.BleCommandSender;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.scale.logic.ble.BleResponseListener;
import com.fenvatia.scale.logic.ble.data.BleScanResult;
import com.fenvatia.scale.logic.manager.BleScanController;
import com.fenvatia.scale.logic.manager.WeightRecordManager;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.logic.thirdparty.ThirdPartyLogicManager;
import com.fenvatia.scale.logic.user.UserChangeNotifier;
import com.fenvatia.scale.logic.user.WeightResetEvent;
import com.fenvatia.scale.service.UserRepository;
import com.fenvatia.scale.service.UserService;
import com.fenvatia.scale.settings.ProfileSettings;
import com.fenvatia.scale.settings.WeightOffsetSettings;
import com.fenvatia.scale.ui.basic.BaseActivityManager;
import com.fenvatia.scale.ui.dialog.WeightConfirmDialog;
import com.fenvatia.scale.ui.dialog.WeightInputDialog;
import com.fenvatia.scale.ui.view.CustomWeightinfoProgressLayout;
import com.fenvatia.scale.ui.view.customcircleview.CircleStaticView;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows the current user's weight data and handles weighing results from the scale.
 */
public class UserInfoFragment extends UserBaseFragment implements BleResponseListener,
        WeightInputDialog.OnWeightInputListener, BaseActivityManager.MessageHandler {

    private static final String TAG = "UserInfoFragment";

    /**
     * The two message codes that handleMessage dispatches: MSG_SHOW_DIALOG opens the ownership
     * question, and MSG_LOAD_DATA reloads the user and last weight.
     */
    private static final int MSG_SHOW_DIALOG = 1;
    private static final int MSG_LOAD_DATA = 2;

    UserService deviceService;
    WeightRecordManager weightLogic;
    ThirdPartyLogicManager thirdPartyManager;
    /**
     * Set when the confirmation dialog could not be shown at once; onResume then retries
     * showOrDeferDialog.
     */
    private boolean showDialogOnResume;
    private CustomDialog conflictDialog;
    private Context appContext;
    UserBase userBase;
    HealthRecord weightInfo;
    HealthData previousChart;
    HealthData currentChart;
    private ListView weightListView;
    WeightInfoListAdapter listAdapter;
    private CircleStaticView bmiCircleView;
    private CircleStaticView fatCircleView;
    private CustomWeightinfoProgressLayout progressLayout;
    /**
     * Both listener fields point at the same progress layout once onCreateView runs; until then
     * they are null, which is why the SUCCESS branch of onBleResponse checks progressCallback.
     */
    ConflictListener progressCallback;
    WeightListener weightInfoListener;
    private UserRepository weightDataService;
    /**
     * Set by CONNECTED and cleared by DISCONNECT or FAIL; idleTask and resumeTask touch the
     * scanner only while this is false.
     */
    private boolean bleConnected = false;
    /**
     * Time of the last CONNECTED event; recordDisconnect compares against it and sometimes resets
     * it.
     */
    private long connectedTime = 0L;
    private long disconnectCount = 0L;
    /**
     * Cleared by scheduleTimeout while readings are still arriving, and set back to true when a
     * finished reading arrives, when the timeout fires, or when a dialog is declined.
     */
    boolean refreshPending = true;
    /**
     * Set to null in onDestroy, after which scheduleTimeout and cancelTimeout do nothing.
     */
    private Handler uiHandler = null;
    private BleScanController bleManager = null;
    /**
     * Written onto each record that arrives through onHealthRecordUpdated.
     */
    String deviceName = "FENVATIA-UNKNOWN";
    /**
     * The last 1014 payload that was handled; an identical payload arriving next is dropped, and
     * onDestroy clears the value.
     */
    private String lastReceivedData = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getActivity().getApplicationContext();
        uiHandler = BaseActivityManager.getInstance().getHandler();
        // Paired with removeListener in onDestroy, so BLE callbacks stop once the fragment is
        // destroyed.
        BleManager.getInstance().addListener(this);

        userBase = UserManager.getInstance().getCurrentUser();
        weightDataService = new UserRepository(appContext);
        deviceService = new UserService(appContext);
        weightLogic = new WeightRecordManager(appContext);
        thirdPartyManager = new ThirdPartyLogicManager(getActivity(), appContext);

        thirdPartyManager.start2();
        bleConnected = false;
        // Stops any earlier controller before replacing it, so two controllers never scan at once.
        if (bleManager != null) {
            bleManager.stop();
        }
        bleManager = new BleScanController(getActivity());
        bleManager.attach(getActivity());
        bleManager.start();

        // The input dialog listener is wired only for users other than the tourist id 88888888,
        // the same check used by isTouristUser.
        if (UserManager.getInstance().getCurrentUser().getUserId() != 88888888) {
            WeightInputDialog.getInstance(getActivity()).init();
            WeightInputDialog.getInstance(getActivity()).setListener(this);
        }

        AppOkHttpManager.getInstance().send(44, null, 157);
    }

    @Override
    public void onResume() {
        super.onResume();

        // While disconnected, a pending idle stop from onPause is cancelled and scanning restarts
        // after 10 ms.
        if (!bleConnected) {
            BaseActivityManager.getInstance().getHandler().removeCallbacks(idleTask);
            BaseActivityManager.getInstance().getHandler().postDelayed(resumeTask, 10);
        }
        final Message msg = new Message();
        msg.what = 0;
        BaseActivityManager.getInstance().sendMessage(msg, bleManager);

        // Retries a confirmation dialog that was deferred earlier; passing true lets it show even
        // while isVisible() is still false.
        if (showDialogOnResume) {
            showOrDeferDialog(true);
        }

        Logger.info(TAG, "userinfofragment onResume2.....");

        MobclickAgent.onPageStart(TAG);
        startBleScan();
        stopBleScan();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info(TAG, "onCreateView.....");

        // Inflated without a parent, so the top padding below is set by hand.
        rootView = inflater.inflate(R.layout.fragment_userinfo, null);

        // The tourist view has no top padding; other users get it offset by the title bar height.
        if (isTouristUser()) {
            rootView.setPadding(0, 0, 0, 0);// 游客模式
        } else {
            rootView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.app_title_height), 0, 0);
        }

        weightListView = (ListView) rootView.findViewById(R.id.weightinfo_basic_listview);
        bmiCircleView = (CircleStaticView) rootView.findViewById(R.id.bmistatus_circleview);
        fatCircleView = (CircleStaticView) rootView.findViewById(R.id.fatstatus_circleview);
        progressLayout = (CustomWeightinfoProgressLayout) rootView.findViewById(R.id.weightinfo_progress_layout);
        // The progress layout implements both listener interfaces and receives progress and chart
        // callbacks through these two fields.
        progressCallback = progressLayout;
        weightInfoListener = progressLayout;

        listAdapter = new WeightInfoListAdapter(getActivity());
        weightListView.setAdapter(listAdapter);
        weightListView.setOnItemClickListener(listAdapter);
        // Opens the detail pages at page 2 in BMI-only mode for the current chart; the fat circle
        // below does the same for page 1.
        bmiCircleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewMainListActivity.class);
                intent.putExtra("weightChar", currentChart);
                intent.putExtra("currPage", 2);
                intent.putExtra("onlyBMI", true);
                getActivity().startActivity(intent);
            }
        });

        fatCircleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewMainListActivity.class);
                intent.putExtra("weightChar", currentChart);
                intent.putExtra("currPage", 1);
                intent.putExtra("onlyBMI", true);
                getActivity().startActivity(intent);

            }
        });

        // Queues loadLastWeight through the message handler instead of calling it here.
        final Message msgLoadData = new Message();
        msgLoadData.what = MSG_LOAD_DATA;
        BaseActivityManager.getInstance().sendMessage(msgLoadData, this);

        // Must run before any call to showOrDeferDialog, because confirmDialog is only created
        // here.
        initDialog();
        ThirdPartyLogicManager.handleQqIntent(getActivity());
        // Registers for user-change callbacks; onDestroy removes the registration.
        requestData();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a pending scan restart and schedules idleTask, which stops scanning 30 s later
        // if no scale has connected by then.
        BaseActivityManager.getInstance().getHandler().removeCallbacks(resumeTask);
        BaseActivityManager.getInstance().getHandler().removeCallbacks(idleTask);
        BaseActivityManager.getInstance().getHandler().postDelayed(idleTask, 30 * 1000);
        MobclickAgent.onPageEnd(TAG);
        Logger.info(TAG, "userinfofragment onPause.....");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "userinfofragment onDestroy.....");
        lastReceivedData = "";
        uiHandler = null;
        cancelTimeout();
        if (thirdPartyManager != null) {
            thirdPartyManager.stop();
        }
        if (bleManager != null) {
            bleManager.stop();
        }
        UserChangeNotifier.getInstance().removeListener(this);
        WeightInputDialog.getInstance(getActivity()).setListener(null);

        BleManager.getInstance().removeListener(this);
    }

    @Override
    public void onBleResponse(BleResponse bleResponse) {
        // Null responses and NOSUPPORT are ignored, and so is everything before onCreate has set
        // appContext.
        if (appContext != null && bleResponse != null
                && bleResponse.getCode() != BleResponse.BleResponseCode.NOSUPPORT) {
            if (bleResponse.getCode() == BleResponse.BleResponseCode.CONNECTED) {
                this.bleConnected = true;
                this.connectedTime = System.currentTimeMillis();
            } else if (bleResponse.getCode() == BleResponse.BleResponseCode.DISCONNECT) {
                this.bleConnected = false;
                // Both DISCONNECT and FAIL mark the link as down and go through the same
                // disconnect counting.
                recordDisconnect();
            } else if (bleResponse.getCode() == BleResponse.BleResponseCode.FAIL) {
                this.bleConnected = false;
                recordDisconnect();
            } else if (bleResponse.getCode() == BleResponse.BleResponseCode.SUCCESS &&
                    progressCallback != null) {
                BleScanResult scanResult = bleResponse.getScanResult();
                if (scanResult == null) {
                    return;
                }
                final String result = scanResult.getData();
                if (result != null && result.length() > 0) {
                    // 1014 is handled as a finished weighing ("weighting over" in the logs) and
                    // 1013 as an intermediate reading for the progress view; any other type is
                    // ignored.
                    int resultType = BleDataUtil.getResultType(result);
                    LogHelper.debug(TAG, "result data:" + result + " type1014:" + resultType);

                    switch (resultType) {
                        case 1014:
                            // A finished payload needs at least 12 characters, and it is ignored
                            // while the manual weight input dialog is active.
                            if (result != null && result.length() >= 12
                                    && !WeightInputDialog.getInstance(getActivity()).isActive()) {

                                // A repeat of the payload just handled is dropped, so one weighing
                                // is not saved twice.
                                if (result.equals(lastReceivedData)) {
                                    LogHelper.info(TAG, "weighting over same data return...");
                                    return;
                                }
                                lastReceivedData = result;
                                LogHelper.info(TAG, "weighting over ,hand data...");
                                WeightBleInfo bodyInfo = NameFormatter.parseWeightInfo(result, scanResult.getName(),
                                        scanResult.getAddress());
                                if (bodyInfo != null) {
                                    // Record type 0 is a new weighing and gets BleCommandSender
                                    // command 6 ("send finish data" in the log); other types are
                                    // history records and send nothing.
                                    if (bodyInfo.getRecordType() == 0) {
                                        // new weight record data
                                        Logger.info(TAG,
                                                "weighting over,send finish data....mWeightBle:"
                                                        + bodyInfo.getBleValue());

                                        new BleCommandSender(appContext)
                                                .send(6, null, null);
                                    } else {
                                        Logger.info(TAG,
                                                "weighting over,send finish historydate ...............");
                                    }
                                    Date recordDate = bodyInfo.getDate();
                                    long recordTime = 0;
                                    if (recordDate != null) {
                                        recordTime = recordDate.getTime();
                                    }
                                    // A new record dated in the future is stamped with the current
                                    // time, and the device clock is synced.
                                    if (bodyInfo.getRecordType() == 0 &&
                                            recordTime > System.currentTimeMillis()) {
                                        bodyInfo.setDate(new Date(System.currentTimeMillis()));
                                        BleManager.getInstance().syncDeviceTime();
                                    }
                                    // The weighing is finished, so any pending 5-second timeout is
                                    // cancelled.
                                    this.refreshPending = true;
                                    this.cancelTimeout();

                                    // 设置显示的体重
                                    if (bodyInfo.getWeight() != 0) {
                                        PhoneUtils.notifyWeightResult();

                                        weightInfo = WeightInfoConverter
                                                .convert(userBase,
                                                        bodyInfo);
                                        // Readings of 150 or more are reported as abnormal
                                        // together with the raw payload and the scale's name and
                                        // address.
                                        if (bodyInfo.getWeight() >= 150 && scanResult != null) {
                                            MobclickAgent.reportAbnormalWeight(
                                                    result + " " + bodyInfo + " bleName:"
                                                            + scanResult.getName() + " bleAddress:"
                                                            + scanResult.getAddress(),
                                                    bodyInfo.getWeight());
                                            Logger.info(TAG,
                                                    "weighting over error report.....");
                                        }


                                        Calendar cal = Calendar.getInstance();
                                        cal.setTime(weightInfo.getCreateTime());
                                        int year = cal.get(Calendar.YEAR);
                                        LogHelper
                                                .info(TAG,
                                                        "taday.getTime()<cal.getTimeInMillis():"
                                                                + new Date(System
                                                                .currentTimeMillis()).getTime()
                                                                + " "
                                                                + cal.getTimeInMillis());
                                        // A record dated before 2014 gets the current time, for
                                        // example when the scale clock was never set.
                                        if (year < 2014) {
                                            // 如果时间小于2014年，用当前时间
                                            weightInfo.setCreateTime(new Date());
                                        }

                                        if (bodyInfo.getRecordType() == 0) {
                                            if (weightInfo == null) {
                                                return;
                                            }
                                            Logger.info(TAG, "weighting over,is new data,refresh....");
                                            // The progress view is updated through runOnUiThread,
                                            // and only for new weighings.
                                            BaseActivityManager.getInstance()
                                                    .runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (progressCallback != null) {
                                                                progressCallback
                                                                        .onWeightUpdated(weightInfo);
                                                            }
                                                        }
                                                    });
                                        }
                                        Logger.error(
                                                "ConnectedBleName",
                                                bleResponse.getScanResult().getName() + " mid:"
                                                        + bleResponse.getScanResult().getAddress());
                                        // A scale whose name contains "FENVATIA-SIGNAL-M" sets the
                                        // flag that NewMainListActivity reads to show two extra
                                        // pages.
                                        updateSignalState(bleResponse.getScanResult().getName());
                                        // Decides whether the record is shown only, saved at once,
                                        // or held for confirmation.
                                        refreshWeightData(bodyInfo);
                                    } else {
                                        this.scheduleTimeout();
                                    }

                                }

                            }
                            break;
                        case 1013:
                            // While manual input is open, live readings are ignored and the
                            // pending timeout is cancelled.
                            if (WeightInputDialog
                                    .getInstance(getActivity()).isActive()) {
                                this.cancelTimeout();
                                return;
                            }
                            BaseActivityManager.getInstance()
                                    .runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (progressCallback != null) {
                                                progressCallback
                                                        .onDataReceived(result);
                                            }
                                        }
                                    });

                            // Each reading restarts the 5-second timeout; if 5 s pass with no
                            // further reading, timeoutTask pushes the last weightInfo to the
                            // progress view.
                            this.scheduleTimeout();
                            Logger.info(TAG, "result weightinfoReading:" + result);
                            break;
                        default:
                            break;
                    }

                }
            }
        }
    }

    @Override
    public void onResult(int requestCode, int status, Response response) {
        super.onResult(requestCode, status, response);
    }

    private void requestData() {
        // Registers and loads only while the fragment is attached to an activity.
        if (getActivity() != null) {
            LogHelper.info("", "getdata start.....");
            UserChangeNotifier.getInstance().addListener(this);
            UserChangeNotifier.getInstance().loadData();
        }
    }

    private void updateSignalState(String bleName) {
        // An empty name leaves the stored flag as it is; any other name overwrites it on every
        // finished weighing.
        if (StringUtil.isEmpty(bleName)) {
            return;
        }
        if (bleName.contains("FENVATIA-SIGNAL-M")) {
            ProfileSettings.getInstance(appContext).setSignalMScale(true);
        } else {
            ProfileSettings.getInstance(appContext).setSignalMScale(false);
        }
    }

    private void refreshWeightData(WeightBleInfo bodyData) {
        if (bodyData == null || userBase == null) {
            return;
        }
        // Only new weighings are processed; history records just restart the timeout.
        if (bodyData.getRecordType() == 0) {
            Logger.info(TAG, "refreshData .....");
            userBase.setWeighed(true);
            // weightInfo comes from WeightInfoConverter in onBleResponse; here its weight is
            // replaced by the parsed value.
            weightInfo.setWeight(bodyData.getWeight());

            PreferenceUtil.putString(getActivity(), "fenvatia", "is_clikck_report", "1");

            // previousChart is read before the new record is saved, so a null value in
            // saveWeightData means this is the user's first weighing.
            previousChart = weightDataService.getLastHealthData(userBase.getUserId());
            currentChart = weightInfo.toHealthData();

            // The tourist's result is shown but not saved.
            if (userBase.getUserId() == 88888888) {// 游客信息展示
                refreshListData();
                weightInfoListener.onChartSaved(weightInfo.toHealthData(), true, true);
            } else if (weightInfo.getFat() > 0 || userBase.getAge() < 18) { // 普通判断
                saveWeightData(true);
            } else {// 提示是否保存
                showOrDeferDialog(false);
            }
        } else {
            this.scheduleTimeout();
        }
    }

    final void refreshListData() {
        if (listAdapter == null || currentChart == null) {

            return;
        }
        // The third argument is true for users under 18 or when the chart has no fat value: age 16
        // gives true, while age 30 with fat 22 gives false.
        if (userBase.getAge() >= 18 && (currentChart == null || currentChart.getFat() != 0)) {
            listAdapter.setData(weightInfo, currentChart, false);
        } else {
            listAdapter.setData(weightInfo, currentChart, true);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    loadLastWeight();
                    break;
                case MSG_SHOW_DIALOG:
                    showConflictDialog();
                    break;
            }
        }
    }

    @Override
    public void preMessage(Message msg) {

    }

    private void showConflictDialog() {
        // A dialog already on screen is dismissed, so only one question shows at a time.
        if (conflictDialog != null && conflictDialog.isShowing()) {
            conflictDialog.dismiss();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.askwho)).append(userBase.getName()).append(getString(R.string.asksbyouself));
        conflictDialog = new CustomDialog.Builder(getActivity(), sb.toString()).setTitle(R.string.notKnowYou)
                .setPositiveButton(getString(R.string.btnYes), new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Confirming ownership saves the reading without a chart refresh.
                        saveAndRefresh(false);
                    }
                }).setNegativeButton(getString(R.string.btnCancel), new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (conflictDialog != null) {
                            conflictDialog.dismiss();
                        }
                        // Declining saves nothing and asks the chart view to refresh.
                        refreshPending = true;
                        if (weightInfoListener != null) {
                            weightInfoListener.onRefresh();
                        }
                    }
                }).create();
        // Taps outside the dialog do not close it, so the user must choose a button.
        conflictDialog.setCanceledOnTouchOutside(false);
        conflictDialog.show();
    }

    private void recordDisconnect() {
        // A disconnect within 10 s of connecting resets both values, and the counter then becomes
        // 1. Otherwise, once the count reaches 3 it restarts from 1 with connectedTime set to now.
        // For example, disconnects at 5 s, then at 20 s, 40 s and 60 s after connect give counts
        // 1, 2, 3 and then 1 again.
        if ((System.currentTimeMillis() - this.connectedTime) < 10000) {
            this.disconnectCount = 0L;
            this.connectedTime = 0L;
        } else if (this.disconnectCount >= 3) {
            this.disconnectCount = 0L;
            this.connectedTime = System.currentTimeMillis();
        }
        this.disconnectCount = 1 + this.disconnectCount;
    }


    private void scheduleTimeout() {
        if (this.uiHandler != null) {
            this.refreshPending = false;
            // Removing before posting keeps at most one timeout pending; the delay is 5000 ms.
            this.uiHandler.removeCallbacks(this.timeoutTask);
            this.uiHandler.postDelayed(this.timeoutTask, 5 * 1000);
        }
    }

    private void cancelTimeout() {
        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacks(this.timeoutTask);
        }
    }

    /**
     * Fires when readings stop arriving for 5 s, and shows the last weightInfo in the progress
     * view.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            refreshPending = true;
            if (progressCallback != null) {
                progressCallback.onWeightUpdated(weightInfo);
            }
        }
    };

    private void loadLastWeight() {
        // 提前获取上次的数据，准备显示
        weightDataService.queryUser(userBase, new LastUserCallback(this));

        Logger.info(TAG, "getLastWeightData currentUserBase:" + userBase.toString());
        weightDataService.queryLastWeight(userBase, new LastWeightCallback(this));
    }

    @Override
    public void reloadUser() {
        // Re-reads the current user, then reloads data 500 ms later through MSG_LOAD_DATA.
        userBase = UserManager.getInstance().getCurrentUser();
        final Message msgLoadData = new Message();
        msgLoadData.what = MSG_LOAD_DATA;
        BaseActivityManager.getInstance().sendMessageDelayed(msgLoadData, 500, this);
    }

    @Override
    public void onUserChanged(UserBase user, UserChangeNotifier.ChangeType action) {

        // Only RESET, ADD, DELETE_WEIGHT_DATA and RESETDATA trigger a reload, using the user
        // passed in; other change types are ignored.
        if (action == UserChangeNotifier.ChangeType.RESET || action == UserChangeNotifier.ChangeType.ADD ||
                action == UserChangeNotifier.ChangeType.DELETE_WEIGHT_DATA
                || action == UserChangeNotifier.ChangeType.RESETDATA) {
            userBase = user;

            final Message msgLoadData = new Message();
            msgLoadData.what = MSG_LOAD_DATA;
            BaseActivityManager.getInstance().sendMessageDelayed(msgLoadData, 500, this);

            Logger.info(TAG, "resetUser......");
        }
    }

    @Override
    public void onWeightDataReset(WeightResetEvent action) {
        Logger.info(TAG, "resetWeightData......");
        reloadUser();
    }

    /**
     * Saves the current weight record and refreshes the list.
     */
    final void saveWeightData(boolean isRefresh) {

        // For scale readings of a user with an offset, the offset divided by 1000 is subtracted:
        // weight 60.0 with offset 500 is saved as 59.5. Manual entries are not adjusted.
        if (WeightOffsetSettings.hasOffset(userBase.getUserId()) && weightInfo != null &&
                weightInfo.getDataSource() != DataSourceType.TYPE_MANUALLY_ADD.getVal()) {
            weightInfo.setWeight(weightInfo.getWeight() - WeightOffsetSettings.getOffset(userBase.getUserId()) / 1000.0F);
            MobclickAgent.onEvent("e_chengzhong_mobile");
        }

        // Only scale readings are counted in this event; manual entries are not.
        if (weightInfo.getDataSource() != DataSourceType.TYPE_MANUALLY_ADD.getVal()) {
            MobclickAgent.onEvent("e_chengzhong");// 手动输入体重不需要统计"真实"成功数据
        }

        // With no previous chart this is the first weighing, so the basis, current weight and fat
        // are all set from this reading before the user is saved.
        if (previousChart == null) {
            Logger.info(TAG, "is first weight,no weightchart data!");

            userBase.setBasisWeight(weightInfo.getWeight());
            userBase.setCurrentWeight(weightInfo.getWeight());
            userBase.setCurrentFat(weightInfo.getFat());

            deviceService.updateUser(userBase, new UserSavedCallback(this));

            if (currentChart != null) {
                try {
                    // Zero weights are neither saved nor uploaded. With isRefresh true the chart
                    // gets onChartSaved, otherwise onChartChanged.
                    if (weightInfo.getWeight() > 0) {// 0 数据不上传
                        weightLogic.save(weightInfo);
                        if (isRefresh) {
                            weightInfoListener.onChartSaved(weightInfo.toHealthData(), true, true);
                        } else {
                            weightInfoListener.onChartChanged(weightInfo.toHealthData());
                        }
                        thirdPartyManager.uploadHealthData(userBase, weightInfo);
                    }
                } catch (SQLException e) {
                    LogHelper.error(TAG, e.getLocalizedMessage());
                }
            }
        } else {
            compareWithHistory(isRefresh);
        }

        // The list is refreshed after both the first-weighing path and the comparison path.
        refreshListData();

    }

    /**
     * 归属认领有一些和历史误差
     */
    private void compareWithHistory(boolean isRefresh) {
        Logger.info(TAG, "is weight,compared weightchart data!");

        // A user without a basis weight takes this reading as the basis, so the difference below
        // is 0 and no conflict is raised.
        if (userBase.getBasisWeight() == 0) {
            userBase.setBasisWeight(weightInfo.getWeight());
            userBase.setCurrentWeight(weightInfo.getWeight());
            userBase.setCurrentFat(weightInfo.getFat());

            deviceService.updateUser(userBase, null);
        }
        // The conflict band is strictly more than 2 either way: basis 60 with a reading of 62.5
        // gives 2.5, a conflict, while 61.9 or exactly 62 does not.
        float extra = weightInfo.getWeight() - userBase.getBasisWeight();

        boolean isConfict = false;

        if (extra < -2 || extra > 2) {
            isConfict = true;
        }

        // Manually entered weights are always saved without the conflict check.
        if (weightInfo.getDataSource() == DataSourceType.TYPE_MANUALLY_ADD.getVal()) {
            saveAndRefresh(isRefresh);
        } else if (weightInfo.getFat() == 0 && userBase.getAge() < 18) {
            //脂肪率没有获取
            if (isConfict) {
                showConflictPrompt();
            } else {
                saveAndRefresh(isRefresh);
            }
        } else if (userBase.getAge() >= 18 || weightInfo.getFat() > 0) {
            if (isConfict) {
                showConflictPrompt();
            } else {
                this.saveAndRefresh(isRefresh);
            }
        }
    }

    public void showConflictPrompt() {
        Logger.info(TAG, "is weight,data is conflict,and you??");
        // The question dialog is built later in handleMessage, not inside this call.
        final Message msgShowDialog = new Message();
        msgShowDialog.what = MSG_SHOW_DIALOG;
        BaseActivityManager.getInstance().sendMessage(msgShowDialog, this);
    }

    public void saveAndRefresh(boolean isRefresh) {
        try {
            weightLogic.save(weightInfo);

        } catch (SQLException e) {
            e.printStackTrace();
            // A failed save returns early, so nothing is uploaded and the chart is not refreshed.
            return;
        }
        this.thirdPartyManager.uploadHealthData(this.userBase, this.weightInfo);
        // With isRefresh false the chart is not told about the save, as on the confirm-ownership
        // path.
        if (isRefresh) {
            this.weightInfoListener.onChartSaved(weightInfo.toHealthData(), true, true);
        }


        // The weight change is checked only when both weight and fat are positive.
        if (weightInfo.getWeight() > 0 && weightInfo.getFat() > 0) {
            checkWeightChange();
        }
    }

    private void initDialog() {
        confirmDialog = new WeightConfirmDialog(getActivity());
        // Button 0 confirms and saves with a full chart refresh; button 1 discards the reading and
        // returns the progress view to weightInfo.
        confirmDialog.setButtonListener(0,
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogHelper.info(TAG, "======btn_OK");
                        saveWeightData(true);
                    }
                });
        confirmDialog.setButtonListener(1,
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogHelper.info(TAG, "======btn_CANCEL");
                        refreshPending = true;
                        if (progressCallback != null) {
                            progressCallback.onWeightUpdated(weightInfo);
                        }
                    }
                });
    }

    /**
     * Created in initDialog, which is called from onCreateView; showOrDeferDialog needs it to be
     * set.
     */
    WeightConfirmDialog confirmDialog;

    /**
     * Show the dialog or mark it as ready to show when the user is back at the
     * last page.
     */
    private void showOrDeferDialog(boolean fromOnResume) {
        // A dialog already on screen is left alone and is not re-queued.
        if (confirmDialog.isShowing()) {
            return;
        }
        // Since && binds before ||, the dialog is deferred when the fragment is hidden and this is
        // not a resume, or when the main activity's isMain() is false. A call from onResume while
        // isMain() is true shows the dialog even if isVisible() is false.
        if (isVisible() == false && fromOnResume == false
                || NewMainActivity.getMainActivity().isMain() == false) {
            showDialogOnResume = true;
        } else {
            confirmDialog.showDialog();
            showDialogOnResume = false;
        }
    }

    public void checkWeightChange() {
        if (TargetHelper.getInstance().isOldTarget(getActivity())
                || weightInfo.getDataSource() == DataSourceType.TYPE_MANUALLY_ADD.getVal() || isTouristUser()) {
            float extarWeight = weightInfo.getWeight() - previousChart.getWeight();
        }
    }

    @Override
    public void onHealthRecordUpdated(HealthRecord record) {
        // The record is stamped with deviceName and compared with the last stored chart, then
        // saved with isRefresh false, so a first weighing gets onChartChanged and a later one gets
        // no chart callback from saveAndRefresh.
        record.setDeviceName(deviceName);
        weightInfo = record;
        previousChart = weightDataService.getLastHealthData(userBase.getUserId());
        currentChart = weightInfo.toHealthData();
        saveWeightData(false);
    }

    /**
     * Implemented by the progress layout and called for live readings, timeouts and dialog
     * choices.
     */
    public interface ConflictListener {
        void onConflict();

        void onDataReceived(String data);

        void onWeightUpdated(HealthRecord weightInfo);

        void onWeightSaved(HealthRecord weightInfo);
    }

    /**
     * Also implemented by the progress layout; it receives chart updates after saves and refresh
     * requests after a declined dialog.
     */
    public interface WeightListener {
        void onWeightInfoChanged(HealthRecord weightInfo);

        void onChartChanged(HealthData chartData);

        void onChartSaved(HealthData chartData, boolean addWeightInfo, boolean refreshAll);

        void onRefresh();
    }

    /**
     * Posted 30 s after onPause; it stops the scanner only if no scale has connected in the
     * meantime.
     */
    public Runnable idleTask = new Runnable() {
        @Override
        public void run() {
            if (!bleConnected) {
                bleManager.stop();
            }
        }
    };
    /**
     * Posted 10 ms after onResume while disconnected, and removed again in onPause.
     */
    public Runnable resumeTask = new Runnable() {
        @Override
        public void run() {
            if (!bleConnected) {
                bleManager.start();
            }
        }
    };

    private boolean isTouristUser() {
        // 88888888 is the tourist user id; several checks in this file compare against it.
        return UserManager.getInstance().getCurrentUser().getUserId() == 88888888;
    }

    private void startBleScan() {
        AppOkHttpManager.getInstance().send(0xff, null, 0x1ff, null);
    }

    private void stopBleScan() {
        AppOkHttpManager.getInstance().send(0xff, null, 0x1f5, null);
    }
}
